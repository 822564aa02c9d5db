package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.DomicilioIrregularQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Clase DAO que realiza consultas a la lista de domicilios irregulares
 *
 */
public class DomicilioIrregularDAO extends DAOBase implements LibroNegroDAO {

	/**
	 * Every method reuses the query and resultado fields, so their values belong only to the call
	 * that last set them.
	 */
	DomicilioIrregularQuery queryGenerator = new DomicilioIrregularQuery();
	private ResultSet resultado = null;
	private String query = null;

	public DomicilioIrregularDAO(String propertiesPath) {
		super(propertiesPath);
	}

	public DomicilioIrregularDAO(Connection conn) {
		super(conn);
	}

	public DomicilioIrregularDAO() {
		super();
	}

	/**
	 * Método que busca en la lista de domicilios irregulares
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		// Returns null when nothing matches; exceptions are rethrown unchecked, so callers can tell
		// these apart.
		ListaNominalDTO resultados = null;
		try {
			getConnection();
			query = queryGenerator.buscar();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			// Placeholder order: estado id first, clave second.
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);
			resultado = pstmnt.executeQuery();

			while (resultado.next()) {
				// A new SuspensionDerechosDTO per row means only the last matching row is
				// returned.
				resultados = new SuspensionDerechosDTO();
				resultados.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				resultados.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				resultados.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				resultados.setNombreBytes(resultado.getBytes("nombre"));
				resultados.setIdEstadoBytes(resultado.getBytes("id_estado"));
				resultados.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				resultados.setSeccionBytes(resultado.getBytes("seccion"));
				resultados.setOcr(resultado.getString("codigo_unico_registro"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultados;
	}

	/**
	 * Clave binds before the OCR string; same null-on-miss, throw-on-error and last-row-wins rules
	 * as the other buscar.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr) {
		ListaNominalDTOImpl resultados = null;
		try {
			getConnection();
			query = queryGenerator.buscarPorOCRCVE();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, clave);
			pstmnt.setString(2, ocr);
			resultado = pstmnt.executeQuery();

			while (resultado.next()) {
				resultados = new ListaNominalDTOImpl();
				resultados.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				resultados.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				resultados.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				resultados.setNombreBytes(resultado.getBytes("nombre"));
				resultados.setIdEstadoBytes(resultado.getBytes("id_estado"));
				resultados.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				resultados.setSeccionBytes(resultado.getBytes("seccion"));
				resultados.setOcr(resultado.getString("codigo_unico_registro"));

			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return resultados;
	}

	/**
	 * Método para insertar domicilios irregulares en la lista
	 * 
	 * @param claveElector
	 * @param numeroEmision
	 * @param ocr
	 * @param causa
	 * @param nombre
	 * @return true si se insertó el registro, false en caso de error
	 * @throws Exception
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr, byte[] causa, byte[] nombre)
			throws Exception {
		// Relies on a conn opened beforehand; this method neither opens nor closes it.
		query = queryGenerator.insert();
		PreparedStatement pstmnt = null;

		try {

			pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);
			pstmnt.executeUpdate();
			// Reached only if executeUpdate did not throw; any exception inside the try becomes
			// false.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (pstmnt != null) {
				try {
					pstmnt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void borrarInformacion() {

		try (Statement stmnt = conn.createStatement()) {
			// No getConnection here, so conn must already be open; failures are printed and
			// rethrown unchecked.
			query = queryGenerator.borrar();
			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void dropIndex() {
		try (Statement stmnt = conn.createStatement()) {
			// Uses the open conn as is and only prints errors.
			query = queryGenerator.dropIndex();
			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createIndex() {
		try (Statement stmnt = conn.createStatement()) {
			// Likewise for index creation.
			query = queryGenerator.createIndex();
			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
