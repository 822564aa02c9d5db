package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.ResidentesExtranjeroQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/** 
 * Implementación de operaciones CRUD para la tabla "ciudadanos_extranjero".
 */
public class ResidentesExtranjeroDAO extends DAOBase implements LibroNegroDAO {
	
	/**
	 * The parameter indexes set below must follow the placeholder order of the statements this
	 * generator returns.
	 */
	ResidentesExtranjeroQuery queryGenerator = new ResidentesExtranjeroQuery();
	private ResultSet resultado = null;
	private String query = null;

	/** Instancia un nuevo objeto DAO para la clase ResidentesExtranjero.
	 * @param propertiesPath Ruta de acceso al archivo properties de configuración general.
	 */
	public ResidentesExtranjeroDAO(String propertiesPath){
		super(propertiesPath);
	}
	
	/** Instancia un nuevo objeto DAO para la clase ResidentesExtranjero.
	 * @param conn Conexión abierta a la B.D.
	 */
	public ResidentesExtranjeroDAO(Connection conn){
		super(conn);
	}
	
	/** Instancia un nuevo objeto DAO para la clase ResidentesExtranjero. */
	public ResidentesExtranjeroDAO() {
		super();
	}

	/**
	 * Looks up one elector by state and key. Null means "no match" and an error is thrown as a
	 * RuntimeException; when several rows match only the last one is returned.
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) {
		try{
			ListaNominalDTO result = null;
			// Opens its own connection, which the finally block closes whether the query succeeds
			// or fails.
			this.getConnection();
			
			this.query = queryGenerator.buscar();
			PreparedStatement pstmnt = this.conn.prepareStatement(query);
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);
			
			this.resultado = pstmnt.executeQuery();
			while (resultado.next()) {
				result = new SuspensionDerechosDTO();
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
	 * Looks up by key and OCR and returns a ListaNominalDTOImpl. It returns null when nothing
	 * matches and rethrows any exception unchecked.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr) {
		try{
			ListaNominalDTOImpl result = null;
			// The connection opened here is closed in finally, after the result has been built.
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
		// This line is outside the try, so an exception while building the query propagates
		// instead of giving false.
		this.query = this.queryGenerator.insert();
		PreparedStatement pstmnt = null;
		try {
			// Relies on a connection the caller has already opened and leaves it open. The
			// true/false result reports only whether executeUpdate threw.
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
				pstmnt.close();
			}
		}
	}
	
	/** Elimina todos los datos de la tabla "ciudadanos_extranjero". */
	public void borrarInformacion(){
		// Needs an open connection that is not closed here. Errors are printed and rethrown, so a
		// failed delete reaches the caller.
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
		// ignored, the same as createIndex.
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
