/*
 * Looks up and loads rows of the duplicates list, using SQL text from DuplicadosQuery and the conn
 * kept by DAOBase. Both buscar methods call getConnection, copy each matching row into a DTO and
 * call closeConnection in finally, so they stand alone. insert, borrarInformacion, dropIndex and
 * createIndex run on conn as it is, neither opening nor closing it, so the caller must open the
 * connection first and close it when done. The query and resultado fields are overwritten on every
 * call.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.DuplicadosQuery;
import mx.org.ixdelix.sicce.commons.dto.DuplicadosDTO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Clase DAO que accede a los registros de la lista de registros duplicados
 *
 */
public class DuplicadosDAO extends DAOBase implements LibroNegroDAO {

	/**
	 * Supplies the statement text; each method fetches its own just before preparing it.
	 */
	DuplicadosQuery queryGenerator = new DuplicadosQuery();
	private ResultSet resultado = null;
	private String query = null;

	public DuplicadosDAO(String propertiesPath) {
		super(propertiesPath);
	}

	public DuplicadosDAO(Connection conn) {
		super(conn);
	}

	public DuplicadosDAO() {
		super();
	}

	/**
	 * Realiza la busqueda en la tabla de registros duplicados
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		// Null on no match; errors are thrown; with several matches the last row read is kept.
		ListaNominalDTO resultados = null;
		try {
			
			// Must run before conn is used; the finally block pairs it with closeConnection
			// whether or not the query succeeds.
			getConnection();
			query = queryGenerator.buscar();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, idEstado);
			// Placeholder order is idEstado first, then clave, both bound as bytes.
			pstmnt.setBytes(2, clave);
			resultado = pstmnt.executeQuery();

			while (resultado.next()) {
				// A DuplicadosDTO is created for each row and returned as a ListaNominalDTO, so
				// callers must cast to reach its own type.
				resultados = new DuplicadosDTO();
				resultados.setClaveElectorBytes(resultado
						.getBytes("numero_credencial_elector"));
				resultados.setApellidoPaternoBytes(resultado
						.getBytes("apellido_paterno"));
				resultados.setApellidoMaternoBytes(resultado
						.getBytes("apellido_materno"));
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
				// Close errors are only printed, so they cannot mask the result or an exception
				// already thrown.
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultados;
	}


	/**
	 * Searches by clave and OCR, in that placeholder order; null on no match, thrown on error.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr) {
		ListaNominalDTOImpl resultados = null;
		try {
			getConnection();
			query = queryGenerator.buscarPorOCRCVE();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, clave);
			// Only this second placeholder is bound as a String, not bytes.
			pstmnt.setString(2, ocr);
			resultado = pstmnt.executeQuery();

			while (resultado.next()) {
				// Returns a plain ListaNominalDTOImpl, unlike the DuplicadosDTO of the other
				// buscar.
				resultados = new ListaNominalDTOImpl();
				resultados.setClaveElectorBytes(resultado
						.getBytes("numero_credencial_elector"));
				resultados.setApellidoPaternoBytes(resultado
						.getBytes("apellido_paterno"));
				resultados.setApellidoMaternoBytes(resultado
						.getBytes("apellido_materno"));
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
	 * Inserta un registro en la tabla de la lista nominal de datos duplicados.
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr, byte[] causa, byte[] nombre)
			throws Exception {
		// conn is used without getConnection, so it must already be open and is not closed here.
		query = queryGenerator.insert();

		// try-with-resources closes the statement even when binding or the update fails.
		try (PreparedStatement pstmnt = conn.prepareStatement(query)) {

			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);
			// The affected-row count is ignored; any update that completes returns true.
			pstmnt.executeUpdate();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			// Errors become false rather than an exception, despite the throws clause.
			return false;
		}
	}

	public void borrarInformacion() {

		try (Statement stmnt = conn.createStatement()) {
			// Uses whatever conn is open; failures are printed and rethrown unchecked.
			query = queryGenerator.borrar();
			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void dropIndex() {
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.dropIndex();
			// Errors are printed and swallowed, so the caller cannot tell whether the drop
			// happened.
			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void createIndex() {
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.createIndex();
			// Like dropIndex, runs on the existing conn and only prints failures.
			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
