package mx.org.ixdelix.sicce.commons.database.dao;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Clase base para los objetos de acceso a datos.
 * Se encarga de administrar la conexion y de
 * compartirla si se solicita el uso de una conexion externa
 * 
 *
 */
public abstract class DAOBase{
    protected String urlProps = null;
    protected String jdbcUrl = null;
    protected String jdbcUser = null;
    protected String jdbcPassword  = null;
    protected String jdbcDriver = null;
    protected Connection conn = null;
    protected Properties jdbcProps = null;
    
    /**
     * Constructor por default
     *
     */
    public DAOBase(){
	
    }
    
    /**
     * Constructor con parametro de path de propiedades
     * @param urlProps Path del archivo de propiedades de la coneccion a BD.
     */
    public DAOBase(String urlProps){
	this.urlProps = urlProps;
    }
    
    /**
     * Constructor donde se toma una conexion ya creada
     * @param conn Conexion a la BD
     */
    public DAOBase(Connection conn){
	this.conn = conn;
    }
    
    /**
     * Metodo que se encarga de abrir la conexion jdbc con la base de datos.
     * @return conn - referencia a la conexion abierta.
     */
    public Connection getConnection(){
	 
	 try{
		// An existing connection is reused, whether it came from outside or from an earlier call.
		// In that case the properties file is not read.
		if( conn != null ) return conn ;
		// Properties are loaded only while the url, user or password is missing. If loading fails,
		// the fields stay null, the driver lookup throws, and null is returned.
		if(this.jdbcUrl == null || this.jdbcUser == null || this.jdbcPassword == null){
		    loadJdbcProperties(this.urlProps);
		}

		// Loading the driver class registers it with DriverManager for drivers that do not
		// register themselves.
		Class.forName(jdbcDriver).newInstance();
		conn = DriverManager.getConnection(this.jdbcUrl, this.jdbcUser, this.jdbcPassword);

	 }catch(Exception e){
		e.printStackTrace();
		// On any failure this returns null, so callers must check for it before use.
		conn = null;
	 }
	 return conn;
    }
    /**
     * Metodo que establece una conexion externa a base de datos.
     * @param externalConnection- Conexion creada externamente como objeto.
     * @return set- variable que indica si se establecio correctamente la conexion o no.
     */
    public Boolean setConnection(Connection externalConnection){
	Boolean set = false;

	 try{
		// Any previous connection is replaced without being closed.
		conn = externalConnection;
		set = true;
	 }catch(Exception e){
		e.printStackTrace();
		set = false;
	 }
	 return set;
    }
    
    /**
     * Método para crear una conexión compartida entre el DAO
     * con el que se esta actualmente y otro DAO
     * @param dao
     * @return Connection
     */
    public Connection shareConnection(DAOBase dao){
	try{
	    // Both DAOs now hold the same Connection, so transactions and closeConnection on either
	    // one affect both.
	    dao.setConnection(this.conn);	
	}catch(Exception e){
	    e.printStackTrace();
	    return null;
	}
	return this.conn;
    }
    
    /**
     * Metodo donde se cargan las propiedades de conexion a base de datos.
     * @param urlProps- path hacia el archivo de propiedades.
     * */
    public void loadJdbcProperties(String urlProps){

	jdbcProps = new Properties();
	try (FileInputStream fis = new FileInputStream(urlProps))
	{
	    jdbcProps.load(fis);
	    // The keys are case-sensitive. A missing key leaves its field null.
	    jdbcUrl = jdbcProps.getProperty("JdbcUrl");
	    jdbcUser = jdbcProps.getProperty("JdbcUser");
	    jdbcPassword = jdbcProps.getProperty("JdbcPassword") ;
	    jdbcDriver = jdbcProps.getProperty("JdbcDriver");
	}catch(Exception e){
	    e.printStackTrace();
	}
    } 
    
    /**
     * Metodo para cerrar una conexion jdbc.
     * @return variable que indica si se realizo correctamente el cierre de conexion.
     * @throws SQLException 
     */
    public Boolean closeConnection() throws SQLException {
	 try{
		// conn is cleared after closing so that the next getConnection opens a new one. Calling
		// this with no connection returns true.
		if( conn != null ){
			conn.close();
			conn = null;
		}
		
		return true;
		
	 }catch(SQLException e){
		e.printStackTrace();
		System.out.println("Al cerrar la conexion " +e.toString());
		return false;
	 }
    }    

    public Boolean rollBackTransaction(){
	try{
	    // Rollback does not restore auto-commit; only endTransaction sets it back to true.
	    conn.rollback();
	    return true;
	}catch(Exception e){
	    e.printStackTrace();
	    return false;
	}
    }
    
    public Boolean startTransaction(){
	try{
	    // This stays in effect until endTransaction commits and turns auto-commit back on.
	    conn.setAutoCommit(false);
	    return true;
	}catch(Exception e){
	    e.printStackTrace();
	    return false;
	}
    }
    
    public Boolean endTransaction(){
	try{
	    conn.commit();
	    conn.setAutoCommit(true);
	    return true;
	}catch(Exception e){
	    e.printStackTrace();
	    return false;
	}
    }
}
