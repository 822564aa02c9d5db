/*
 * Reads, adds and deletes records through SQL strings built by SuspensionDerechosQuery, using the
 * connection managed by DAOBase. The two buscar overloads open the connection and close it again
 * in finally. The write and index methods run on whatever conn is current, so the caller must open
 * it beforehand and close it afterwards. The query and resultado fields are overwritten on each
 * call, so one instance carries the state of its latest call only.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.SuspensionDerechosQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Data Access Object para los registros con suspension de derechos.
 */

public class SuspensionDerechosDAO extends DAOBase implements LibroNegroDAO {

	/**
	 * Every constructor assigns a fresh generator, so all methods can use it without a null check.
	 */
	SuspensionDerechosQuery queryGenerator;

	/**
	 * Resultado de una consulta.
	 */
	private ResultSet resultado = null;

	/**
	 * Consulta
	 */
	private String query = null;

	/**
	 * Each constructor forwards its argument, or nothing, to DAOBase to configure the connection,
	 * then creates the query generator.
	 */
	public SuspensionDerechosDAO(String propertiesPath) {
		super(propertiesPath);
		queryGenerator = new SuspensionDerechosQuery();
	}

	public SuspensionDerechosDAO(Connection conn) {
		super(conn);
		queryGenerator = new SuspensionDerechosQuery();
	}

	/**
	 * El constructor.
	 */
	public SuspensionDerechosDAO() {
		super();

		queryGenerator = new SuspensionDerechosQuery();
	}

	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		// null is returned only when the query matches no row; errors are thrown instead.
		ListaNominalDTO listaNominalDTO = null;
		try {
			getConnection();
			query = this.queryGenerator.buscar();
			// Placeholder 1 takes idEstado and placeholder 2 takes clave; the SQL from
			// queryGenerator.buscar() must list them in that order.
			PreparedStatement pstmnt = this.conn.prepareStatement(query);
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);

			resultado = pstmnt.executeQuery();

			// A new DTO is built for each row and overwrites the previous one, so with several
			// matches the caller gets the last row read.
			while (resultado.next()) {

				// This lookup returns a SuspensionDerechosDTO, while buscar by OCR returns a plain
				// ListaNominalDTOImpl.
				listaNominalDTO = new SuspensionDerechosDTO();

				listaNominalDTO.setClaveElectorBytes(resultado
						.getBytes("numero_credencial_elector"));
				listaNominalDTO.setApellidoPaternoBytes(resultado
						.getBytes("apellido_paterno"));
				listaNominalDTO.setApellidoMaternoBytes(resultado
						.getBytes("apellido_materno"));
				listaNominalDTO.setNombreBytes(resultado.getBytes("nombre"));
				listaNominalDTO.setIdEstadoBytes(resultado
						.getBytes("id_estado"));
				listaNominalDTO.setIdDistritoBytes(resultado
						.getBytes("id_distrito"));
				listaNominalDTO.setSeccionBytes(resultado.getBytes("seccion"));
				// codigo_unico_registro is read as a String; the other columns are copied as byte
				// arrays.
				listaNominalDTO.setOcr(resultado
						.getString("codigo_unico_registro"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, even one midway through reading a row, discards the partial DTO and
			// is thrown to the caller.
			throw new RuntimeException(e);
		} finally {
			try {
				// The connection is closed whether the lookup succeeded or threw; a close error is
				// printed and discarded, so it never masks the result or the original exception.
				closeConnection();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return listaNominalDTO;
	}

	/**
	 * Matches on elector key plus OCR. Here errors are printed and turned into null, so the caller
	 * sees a failure exactly as it sees a missing record.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr) {
		ListaNominalDTOImpl listaNominalDTO = null;
		try {
			getConnection();
			query = this.queryGenerator.buscarPorOCRCVE();
			PreparedStatement pstmnt = this.conn.prepareStatement(query);

			pstmnt.setBytes(1, clave);
			pstmnt.setString(2, ocr);

			resultado = pstmnt.executeQuery();

			while (resultado.next()) {

				listaNominalDTO = new ListaNominalDTOImpl();

				listaNominalDTO.setClaveElectorBytes(resultado
						.getBytes("numero_credencial_elector"));
				listaNominalDTO.setApellidoPaternoBytes(resultado
						.getBytes("apellido_paterno"));
				listaNominalDTO.setApellidoMaternoBytes(resultado
						.getBytes("apellido_materno"));
				listaNominalDTO.setNombreBytes(resultado.getBytes("nombre"));
				listaNominalDTO.setIdEstadoBytes(resultado
						.getBytes("id_estado"));
				listaNominalDTO.setIdDistritoBytes(resultado
						.getBytes("id_distrito"));
				listaNominalDTO.setSeccionBytes(resultado.getBytes("seccion"));
				listaNominalDTO.setOcr(resultado
						.getString("codigo_unico_registro"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			listaNominalDTO = null;
		} finally {
			try {
				closeConnection();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return listaNominalDTO;
	}

	/**
	 * Works on the connection as the caller left it, and never opens or closes it. Every exception
	 * from preparing or executing is caught and returned as false, so the declared throws never
	 * occurs in practice.
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision,
			String ocr, byte[] causa, byte[] nombre) throws Exception {

		// This local Boolean shadows the ResultSet field named resultado within this method only.
		Boolean resultado = false;

		query = this.queryGenerator.insert();

		PreparedStatement pstmnt = null;
		try {
			pstmnt = this.conn.prepareStatement(query);

			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);

			pstmnt.executeUpdate();

			resultado = true;
		} catch (Exception e) {
			resultado = false;
			e.printStackTrace();
		} finally {
			try {
				// pstmnt remains null if prepareStatement threw, so only a created statement is
				// closed.
				if (pstmnt != null) {
					pstmnt.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return resultado;
	}

	/**
	 * Deletes through the existing conn. A failure is printed and rethrown to the caller.
	 */
	public void borrarInformacion() {
		// The Statement is closed automatically by try-with-resources whether or not the delete
		// succeeds; conn is left open.
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.borrar();

			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * A failed drop, such as one on a missing index, is printed and discarded, so the caller
	 * continues.
	 */
	public void dropIndex() {
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.dropIndex();

			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like dropIndex, any failure, for example an index that already exists, is printed and
	 * ignored.
	 */
	public void createIndex() {
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.createIndex();

			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
