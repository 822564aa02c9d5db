/*
 * Opens JDBC connections from settings in bd-detalles.properties, read through PropertyLoader, and
 * holds a single AES key loaded from a file. The three public connection methods only choose which
 * property keys give the user, password and database name; getConnection resolves them, appends
 * the name to the url.db.root value, loads the driver and asks DriverManager for a new Connection
 * that the caller must close. getPersonalKey returns null until loadKey succeeds.
 */
package mx.org.ixdelix.registropp.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import javax.sql.DataSource;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.ServiceLocatorException;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;

import org.apache.log4j.Logger;

public final class ResourceServiceLocator {

	private static Logger log = Logger.getLogger(ResourceServiceLocator.class);
	/**
	 * instance is built before propertiesConn is assigned; this works because the constructor
	 * touches only dataSourceCache, which has no initializer of its own that could later overwrite
	 * the map.
	 */
	private static ResourceServiceLocator instance = new ResourceServiceLocator();

	/** Caché de los objetos de acceso a los datos de los objetos */
	private static Map<String, DataSource> dataSourceCache;
	/** Nombre JNDI de escucha del servicio de base de datos */
	public static final String JNDI_NAME = "";
	
	private static PropertyLoader propertiesConn = PropertyLoader.getInstance();

	private PersonalKeySICCE personalKey;
	

	/**
	 * Múltiples recursos que pueden ser localizados.
	 * 
	 */
	public enum Resource {

		IFE_DB};

	private ResourceServiceLocator() {
		dataSourceCache = new HashMap<String, DataSource>();
	}

	public static ResourceServiceLocator getInstance() {
		return instance;
	}

	public Connection getSuperUserConnection() throws ServiceLocatorException {
		return getConnection("super.user.db", "super.user.password.db", "");
	}
	
	/**
	 * DB is a property key, not a database name; an empty key, as in the no-argument overload,
	 * leaves the root URL alone.
	 */
	public Connection getSuperUserConnection(String DB) throws ServiceLocatorException {
		return getConnection("super.user.db", "super.user.password.db", DB);
	}
	
	public Connection getDBConnection() throws ServiceLocatorException {
		return getConnection("registropp.user.db", "registropp.password.db", "registropp.db.name");
	}
	
	private Connection getConnection(final String USER, final String PWD, final String DB) throws ServiceLocatorException {

		Connection conex = null;
		
		try {
			String databaseName = "";
			if (DB != null && !DB.equals("")) {
				databaseName = propertiesConn.getProperty(DB);
			}
			
			// The name is appended with no separator, so any separator must already end the root
			// value.
			String CONNECT_TO_DATABASE = propertiesConn.getProperty("url.db.root") + databaseName;
			String userDB = propertiesConn.getProperty(USER);
			String pwd = propertiesConn.getProperty(PWD);

			// The driver class named by driver.class.postgres is loaded and instantiated on every
			// call.
			Class.forName(propertiesConn.getProperty("driver.class.postgres")).newInstance();
			
			conex = DriverManager.getConnection(CONNECT_TO_DATABASE, userDB,pwd);
			
		} catch (ApplicationException e) {
			log.error("Al cargar las propiedades");
			throw new ServiceLocatorException("Al cargar las propiedades", e);
		} catch (SQLException e) {
			log.error("Una excepcion SQL ocurrio en ServiceLocator.getConnection "+e.getMessage());
			throw new ServiceLocatorException("Una excepcion SQL ocurrio en ServiciLocato.getConnection", e);
		} catch (InstantiationException e) {
			log.error("Una excepcion grave en el driver de DB");
			throw new ServiceLocatorException("Una excepcion grave en el driver de DB", e);
		} catch (IllegalAccessException e) {
			log.error("Acceso ilegal en el driver de la conexion");
			throw new ServiceLocatorException("Acceso ilegal en el driver de la conexion", e);
		} catch (ClassNotFoundException e) {
			log.error("No se encontro el nombre del driver");
			throw new ServiceLocatorException("No se encontro el nombre del driver", e);
		} 
		return conex;
	}

	/**
	 * Conseguir el nombre del servicio para poder tener todos y cada uno de sus
	 * valores que requiere.
	 * 
	 * @param recurso
	 *            el recurso que se le debe dar un valor de JNDI
	 * @return nombre del servicio JNDI para el recurso en cuestion.
	 */
	private static String getServiceName(final Resource recurso) {

		// IFE_DB, the only Resource constant, maps to JNDI_NAME, which is the empty string.
		String nombreServicio = "";

		switch (recurso) {
		case IFE_DB:
			nombreServicio = JNDI_NAME;
			break;

		}

		return nombreServicio;
	}
	
	public void loadKey(File llave){
		
		byte[] llaveBys = null;
		SecretKeySpec llavePriv = null;
		SecretKeySpec llaveSecr = null;
		
		// Only the first successful load counts: later calls keep that key even for another file,
		// while after a failure personalKey stays null and a later call retries.
		if(personalKey == null){
		
			try {
				
				FileInputStream fis = new FileInputStream(llave);
				byte[] bytes;
				try {
					// available() gives a local file's length, and those raw bytes become the AES
					// key, so a 16-byte file yields a 128-bit key.
					bytes = new byte[fis.available()];
					int leido = fis.read(bytes);
					while (leido > 0) {
						leido = fis.read(bytes);
					}
				} finally {
					fis.close();
				}
				llaveBys = bytes;
				SecretKeySpec llaveSecrtSpcSICCE =  new SecretKeySpec(llaveBys, "AES");
				
				llavePriv = llaveSecrtSpcSICCE;
				llaveSecr = llavePriv;
				
				personalKey = new PersonalKeySICCE();
				personalKey.setPersonalKey(llaveSecr);
				personalKey.setPersonalKeySpec(llaveSecrtSpcSICCE);
				
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
			
		}
		
	}
	
	public PersonalKeySICCE getPersonalKey(){
		
		return personalKey;
		
	}

}
