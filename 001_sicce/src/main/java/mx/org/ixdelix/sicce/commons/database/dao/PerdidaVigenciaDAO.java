package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.PerdidaVigenciaQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.PerdidaVigenciaDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/** 
 * Implementación de operaciones CRUD para la tabla "perdida_vigencia".
 */
public class PerdidaVigenciaDAO extends DAOBase implements LibroNegroDAO {
	
	/**
	 * Query text comes from this generator, and the parameter indexes set below must follow the
	 * placeholder order of each generated statement.
	 */
	PerdidaVigenciaQuery queryGenerator = new PerdidaVigenciaQuery();
	private ResultSet resultado = null;
	private String query = null;

	/** Instancia un nuevo objeto DAO para la clase PerdidaVigencia.
	 * @param propertiesPath Ruta de acceso al archivo properties de configuración general.
	 */
	public PerdidaVigenciaDAO(String propertiesPath){
		super(propertiesPath);
	}
	
	/** Instancia un nuevo objeto DAO para la clase PerdidaVigencia.
	 * @param conn Conexión abierta a la B.D.
	 */
	public PerdidaVigenciaDAO(Connection conn){
		super(conn);
	}
	
	/** Instancia un nuevo objeto DAO para la clase PerdidaVigencia. */
	public PerdidaVigenciaDAO() {
		super();
	}

	/**
	 * Looks up one elector by state and key. Returns null when nothing matches; any error is
	 * thrown as a RuntimeException, so callers can tell a miss from a failure.
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		try{
			ListaNominalDTO result = null;
			// Opens its own connection. The finally block closes it after the row has been copied
			// into the DTO.
			this.getConnection();
			
			this.query = queryGenerator.buscar();
			PreparedStatement pstmnt = this.conn.prepareStatement(query);
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);
			
			this.resultado = pstmnt.executeQuery();
			// Each row replaces the previous result, so when several rows match only the last one
			// is kept.
			while (resultado.next()) {
				result = new PerdidaVigenciaDTO();
				result.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				result.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				result.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				result.setNombreBytes(resultado.getBytes("nombre"));
				result.setIdEstadoBytes(resultado.getBytes("id_estado"));
				result.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				result.setSeccionBytes(resultado.getBytes("seccion"));
				result.setOcr(resultado.getString("codigo_unico_registro"));
			}
			return result;
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally{
			try {
				this.closeConnection();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Looks up an elector by key and OCR and fills a plain ListaNominalDTOImpl. It returns null on
	 * no match, rethrows an error unchecked, and keeps the last row when several match.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr) {
		try{
			ListaNominalDTOImpl result = null;
			this.getConnection();
			
			query = queryGenerator.buscarPorOCRCVE();
			PreparedStatement pstmnt = this.conn.prepareStatement(query);
			pstmnt.setBytes(1, clave);
			pstmnt.setString(2, ocr);
			
			this.resultado = pstmnt.executeQuery();
			while (resultado.next()) {
				result = new ListaNominalDTOImpl();
				result.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				result.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				result.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				result.setNombreBytes(resultado.getBytes("nombre"));
				result.setIdEstadoBytes(resultado.getBytes("id_estado"));
				result.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				result.setSeccionBytes(resultado.getBytes("seccion"));
				result.setOcr(resultado.getString("codigo_unico_registro"));
			}
			return result;
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}finally{
			try {
				this.closeConnection();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/** Inserta un elector en la base de datos.
	 * @param claveElector Clave de elector del registro.
	 * @param numeroEmision Año en el que se emitió la credencial.
	 * @param ocr Código Unico de Registro.
	 * @param causa Causa por la que se registró al elector.
	 * @param nombre Nombre completo en bytes del elector registrado (Concatenado).
	 * @return <code>true</code> en caso de éxito, <code>false</code> en caso contrario.
	 * @throws Exception
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr, byte[] causa, byte[] nombre) throws Exception {
		// This line is outside the try, so a failure here propagates instead of returning false.
		this.query = this.queryGenerator.insert();
		PreparedStatement pstmnt = null;
		try {
			// Uses the connection already held by this object and neither opens nor closes it, so
			// the caller must open it before and close it after.
			pstmnt = this.conn.prepareStatement(query);
			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);
			pstmnt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (pstmnt != null) {
				try {
					pstmnt.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	/** Elimina todos los datos de la tabla "perdida_vigencia". */
	public void borrarInformacion(){
		// Needs a connection that is already open. Errors are printed and rethrown, so the caller
		// learns that the delete failed.
		try (Statement stmnt = this.conn.createStatement()) {
			this.query = queryGenerator.borrar();
			stmnt.executeUpdate(query);
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/** Ejecuta la sentencia DDL que elimina el índice de la tabla. */
	public void dropIndex() {
		// Runs on the already open connection. A failing DDL statement is printed and otherwise
		// ignored.
		try (Statement stmnt = this.conn.createStatement()) {
			this.query = queryGenerator.dropIndex();
			stmnt.executeUpdate(query);
		}catch(Exception e){
			e.printStackTrace();
		}		
	}

	/** Ejecuta la sentencia DDL que crea el índice de la tabla. */
	public void createIndex() {
		try (Statement stmnt = this.conn.createStatement()) {
			this.query = queryGenerator.createIndex();
			stmnt.executeUpdate(query);
		}catch(Exception e){
			e.printStackTrace();
		}		
	}

	
}
