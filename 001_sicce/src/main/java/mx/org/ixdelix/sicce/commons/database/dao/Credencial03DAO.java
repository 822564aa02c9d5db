/*
 * Reads, inserts and deletes voter-list rows and rebuilds their index, with every SQL string taken
 * from Credencial03Query. Both buscar methods open the connection through getConnection and close
 * it in their finally block, so conn is null after each lookup, even when it was passed in from
 * outside. insert, borrarInformacion, dropIndex and createIndex use conn as it stands and never
 * close it, so the caller must open or set the connection first. The last three calls therefore
 * fail after any buscar unless a connection is set again.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.Credencial03Query;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class Credencial03DAO extends DAOBase implements LibroNegroDAO{
    
    /**
     * The placeholder order in each generated query must match the setBytes and setString calls
     * below, e.g. the state id and then the key for the first buscar.
     */
    Credencial03Query queryGenerator = new Credencial03Query(); 
    
    /**
     * resultado and query are fields that every call overwrites, so one instance serves one call
     * at a time.
     */
    private ResultSet resultado = null;
    
    private String query = null;
    
    public Credencial03DAO(String propertiesPath){
	super(propertiesPath);
    }
    
    public Credencial03DAO(Connection conn){
	super(conn);
    }

    /**
     * With neither a path nor a connection, getConnection finds no properties file and returns
     * null, so buscar throws until setConnection supplies one.
     */
    public Credencial03DAO(){
    }

    /**
     * This returns null when no row matches and throws an unchecked exception when any error
     * occurs, so callers can tell the two cases apart.
     */
    @Override
    public ListaNominalDTO buscar(byte[] idEstado, byte[] clave){
	ListaNominalDTO listaNominal = null;

	try{
	    // If conn is already set, it is reused rather than reopened.
	    this.getConnection();
	    query = queryGenerator.buscar();	

	    PreparedStatement pstmnt = conn.prepareStatement(query);
	    pstmnt.setBytes(1, idEstado);
	    pstmnt.setBytes(2, clave);
	    resultado = pstmnt.executeQuery();

	    // Each row replaces listaNominal, so the last row wins: with three matches, the third is
	    // returned.
	    while (resultado.next()) {
		SuspensionDerechosDTO ld = new SuspensionDerechosDTO();

		ld.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
		ld.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
		ld.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
		ld.setNombreBytes(resultado.getBytes("nombre"));
		ld.setIdEstadoBytes(resultado.getBytes("id_estado"));
		ld.setIdDistritoBytes(resultado.getBytes("id_distrito"));
		ld.setSeccionBytes(resultado.getBytes("seccion"));
		ld.setOcr(resultado.getString("codigo_unico_registro"));
		listaNominal = ld;

	    }

	}catch(Exception e){
	    e.printStackTrace();
	    throw new RuntimeException(e);
	}finally{
	    try{
		closeConnection();
	    }catch(Exception e){
		e.printStackTrace();
	    }
	}
	return listaNominal;
    }
    
    /**
     * This has the same single-result and throw-on-error rules as the other buscar method, but it
     * builds a ListaNominalDTOImpl.
     */
    public ListaNominalDTOImpl buscar(byte[] clave, String ocr){
	ListaNominalDTOImpl listaNominal = null;

	try{
	    this.getConnection();
	    query = queryGenerator.buscarPorOCRCVE();
	    
	    PreparedStatement pstmnt = conn.prepareStatement(query);
	    pstmnt.setBytes(1, clave);
	    pstmnt.setString(2, ocr);
	    resultado = pstmnt.executeQuery();

	    // The same last-row-wins rule applies here as in the other lookup.
	    while (resultado.next()) {
		ListaNominalDTOImpl ld = new ListaNominalDTOImpl() ;

		ld.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
		ld.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
		ld.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
		ld.setNombreBytes(resultado.getBytes("nombre"));
		ld.setIdEstadoBytes(resultado.getBytes("id_estado"));
		ld.setIdDistritoBytes(resultado.getBytes("id_distrito"));
		ld.setSeccionBytes(resultado.getBytes("seccion"));
		ld.setOcr(resultado.getString("codigo_unico_registro"));
		listaNominal = ld;

	    }

	}catch(Exception e){
	    e.printStackTrace();
	    throw new RuntimeException(e);
	}finally{
	    try{
		closeConnection();
	    }catch(Exception e){
		e.printStackTrace();
	    }
	}
	return listaNominal;
    }
    
    public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr, byte[] causa, byte[] nombre) throws Exception {
	query = queryGenerator.insert();
	Boolean rs = false;
	try{
	    
	    // If conn is null, prepareStatement throws, and the catch below turns that into false.
	    try (PreparedStatement pstmnt = conn.prepareStatement(query)) {
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, numeroEmision);
		pstmnt.setString(3, ocr);
		pstmnt.setBytes(4, causa);
		pstmnt.setBytes(5, nombre);
		pstmnt.executeUpdate();
	    }
	    
	    // True only means executeUpdate returned without an exception; the update count is not
	    // read.
	    rs = true;

	}catch(Exception e){
	    // Errors are printed and reported as false rather than thrown.
	    e.printStackTrace();
	    rs = false;
	}
	return rs;
    }

    /**
     * Errors are printed and rethrown unchecked, so the caller does not go on as if the delete ran.
     * dropIndex and createIndex only print theirs.
     */
    public void borrarInformacion(){
	try{
	    query = queryGenerator.borrar();
	    
	    // Runs on the current conn without opening or closing it, so a caller can group it with
	    // other calls on one connection.
	    try (Statement stmnt = conn.createStatement()) {
		stmnt.executeUpdate(query);
	    }
	}catch(Exception e){
	    e.printStackTrace();
	    throw new RuntimeException(e);
	}
    }
    
    public void dropIndex(){
    	try{
    	    query = queryGenerator.dropIndex();
    	    
    	    try (Statement stmnt = conn.createStatement()) {
    		stmnt.executeUpdate(query);
    	    }
    	}catch(Exception e){
    	    // A failure here is only printed, so the caller cannot tell whether the index was
    	    // dropped; createIndex behaves the same way.
    	    e.printStackTrace();
    	}
        }
        
        public void createIndex(){
    	try{
    	    query = queryGenerator.createIndex();
    	    
    	    try (Statement stmnt = conn.createStatement()) {
    		stmnt.executeUpdate(query);
    	    }
    	}catch(Exception e){
    	    e.printStackTrace();
    	}
        }

}
