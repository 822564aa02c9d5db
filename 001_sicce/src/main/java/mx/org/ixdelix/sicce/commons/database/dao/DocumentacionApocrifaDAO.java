/*
 * Reads and loads one list of voter records, using SQL text from DocumentacionApocrifaQuery and
 * the conn held by DAOBase. Both buscar methods call getConnection, copy matching rows into a DTO
 * and call closeConnection in finally, so each can run alone. insert, borrarInformacion, dropIndex
 * and createIndex use conn as it stands and neither open nor close it, so the caller must open it
 * first and close it afterwards. The query and resultado fields are overwritten by every call.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.DocumentacionApocrifaQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * DAO en el que se accesan datos de la lista de documentación apócrifa
 * 
 */
public class DocumentacionApocrifaDAO extends DAOBase implements LibroNegroDAO {

	/**
	 * Each method asks this generator for its statement just before preparing it.
	 */
	DocumentacionApocrifaQuery queryGenerator = new DocumentacionApocrifaQuery();
	private ResultSet resultado = null;
	private String query = null;

	public DocumentacionApocrifaDAO(String propertiesPath) {
		super(propertiesPath);
	}

	public DocumentacionApocrifaDAO(Connection conn) {
		super(conn);
	}

	public DocumentacionApocrifaDAO() {
		super();
	}

	/**
	 * Método que busca entradas en la lista nominal de documentación apócrifa
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		// Null when no row matches; if any step throws, it is rethrown unchecked. With several
		// matches only the last row read survives.
		ListaNominalDTO resultados = null;
		try {
			// getConnection runs before conn is touched, and the finally block below always calls
			// closeConnection.
			getConnection();
			query = queryGenerator.buscar();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			// The first placeholder takes idEstado and the second clave, both as raw bytes.
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);
			resultado = pstmnt.executeQuery();

			while (resultado.next()) {
				// Built as SuspensionDerechosDTO but returned through the ListaNominalDTO
				// interface, so callers needing the concrete type must cast.
				resultados = new SuspensionDerechosDTO();
				resultados.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				resultados.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				resultados.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				resultados.setNombreBytes(resultado.getBytes("nombre"));
				resultados.setIdEstadoBytes(resultado.getBytes("id_estado"));
				resultados.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				resultados.setSeccionBytes(resultado.getBytes("seccion"));
				// Only the OCR is read as text, from codigo_unico_registro; every other field is
				// copied as bytes.
				resultados.setOcr(resultado.getString("codigo_unico_registro"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				// A failure while closing is only printed, so it neither hides the found row nor
				// replaces an exception already being thrown.
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultados;
	}
	
	
	
	
	/**
	 * Same contract by clave and OCR: null on no match, thrown on error, else the last matching row.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr){
		ListaNominalDTOImpl resultados = null;
		try {
			getConnection();
			query = queryGenerator.buscarPorOCRCVE();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, clave);
			pstmnt.setString(2, ocr);
			resultado = pstmnt.executeQuery();
			while(resultado.next()){
				// Returns a ListaNominalDTOImpl, not the SuspensionDerechosDTO built by the other
				// buscar.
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
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return resultados;
	}
	

	/**
	 * Inserta un registro a la lista nominal de documentación apócrifa
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr, byte[] causa, byte[] nombre)
			throws Exception {
		// No getConnection here: conn must already be open, and it is left open.
		query = queryGenerator.insert();

		// Declared outside the try so finally can close it; it stays null when prepareStatement
		// throws, hence the null check.
		PreparedStatement pstmnt = null;
		try {
			pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);
			pstmnt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Errors yield false instead of propagating, despite the throws clause, so callers
			// must check the result.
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
	
	
	public void borrarInformacion(){
		
		try (Statement stmnt = conn.createStatement()) {
			// Works on the current conn without opening or closing it; errors are printed and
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
			query = queryGenerator.dropIndex();
			stmnt.executeUpdate(query);
					
		} catch (Exception e) {
			// Failures are printed and swallowed, unlike borrarInformacion, so the caller gets no
			// signal that the drop failed.
			e.printStackTrace();
		}
		
	}

	public void createIndex() {
		try (Statement stmnt = conn.createStatement()) {
			query = queryGenerator.createIndex();
			// Runs on the existing conn like dropIndex and likewise only prints errors.
			stmnt.executeUpdate(query);
					
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
