/*
 * Looks up, adds and deletes records through SQL strings built by RobadosQuery, over the
 * connection held by DAOBase. Both buscar lookups call getConnection themselves and call
 * closeConnection in finally. insert, borrarInformacion, dropIndex and createIndex use conn as it
 * already is, so the caller must have it open and must close it. Each method overwrites the query
 * field, and the lookups also overwrite the resultado field, so both are per-call scratch state on
 * the instance.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.RobadosQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.RobadosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class RobadosDAO extends DAOBase implements LibroNegroDAO {

	/**
	 * Source of every SQL string; each of the three constructors creates it, so it is set before
	 * any method runs.
	 */
	RobadosQuery queryGenerator;

	/**
	 * Resultado de una consulta.
	 */
	private ResultSet resultado = null;

	/**
	 * Consulta.
	 */
	private String query = null;

	/**
	 * The three constructors differ only in what they pass to DAOBase for its connection; each
	 * then creates the query generator.
	 */
	public RobadosDAO(String propertiesPath) {
		super(propertiesPath);
		queryGenerator = new RobadosQuery();
	}

	public RobadosDAO(Connection conn) {
		super(conn);
		queryGenerator = new RobadosQuery();
	}

	public RobadosDAO() {
		super();
		queryGenerator = new RobadosQuery();
	}

	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		// Stays null when no row matches, so null means no match. A thrown exception means the
		// lookup failed.
		ListaNominalDTO listaNominalDTO = null;
		try {
			getConnection();
			query = this.queryGenerator.buscar();
			// idEstado and clave are bound to placeholders 1 and 2, so their order must match the
			// placeholders in queryGenerator.buscar().
			PreparedStatement pstmnt = this.conn.prepareStatement(query);
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);

			resultado = pstmnt.executeQuery();

			// Each row builds a fresh DTO and replaces the previous one, so if several rows match,
			// the last row read is returned.
			while (resultado.next()) {

				// The lookup by state builds a RobadosDTO, while the lookup by OCR returns a plain
				// ListaNominalDTOImpl.
				listaNominalDTO = new RobadosDTO();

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
				// This is the only column read as a String; every other field is copied as raw
				// bytes.
				listaNominalDTO.setOcr(resultado
						.getString("codigo_unico_registro"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A failure is thrown, so callers can tell a failed lookup from a missing record.
			throw new RuntimeException(e);
		} finally {
			try {
				// closeConnection runs after success and after failure; its own errors are only
				// printed, so they never replace the return value or the exception being thrown.
				closeConnection();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return listaNominalDTO;
	}

	/**
	 * Looks up by elector key and OCR. Unlike the other buscar, any error is printed and null is
	 * returned, the same value as no match.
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
	 * Uses the current conn without calling getConnection and leaves it open, so many inserts can
	 * share one connection. Any error while preparing or executing is caught and reported as
	 * false, so this never throws despite its throws clause.
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision,
			String ocr, byte[] causa, byte[] nombre) throws Exception {

		// This local Boolean hides the ResultSet field of the same name within this method.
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
			// pstmnt is still null when prepareStatement failed, so close is attempted only on a
			// statement that exists.
			if (pstmnt != null) {
				try {
					pstmnt.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		return resultado;
	}

	/**
	 * Runs on the current conn without opening it. Errors are printed and rethrown.
	 */
	public void borrarInformacion() {
		// try-with-resources closes the Statement even when the delete fails; the connection
		// itself stays open.
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.borrar();

			stmnt.executeUpdate(query);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Errors are only printed, so a failed drop, such as an index that does not exist, never
	 * reaches the caller.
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
	 * As in dropIndex, any error, such as the index already existing, is printed and then
	 * discarded.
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
