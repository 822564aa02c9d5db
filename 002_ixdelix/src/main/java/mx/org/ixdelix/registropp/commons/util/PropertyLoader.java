/*
 * Loads bd-detalles.properties and registropp-core.properties from the classpath once, when the
 * class initializes, into two static tables; getProperty reads the first and getAppProperty the
 * second, each throwing ApplicationException for an absent key. setAppProperty changes only the
 * in-memory table, never the file.
 */
package mx.org.ixdelix.registropp.commons.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import mx.org.ixdelix.components.exception.ApplicationException;

import org.apache.log4j.Logger;

public final class PropertyLoader {

	private static Logger logger = Logger.getLogger(PropertyLoader.class);

	private static PropertyLoader instance;
	
	private static Properties propertyConn = new Properties();
	private static Properties propertyApp = new Properties();


	static {
		// This block must stay after the two Properties initializers, because static
		// initialization runs in textual order and the constructor loads into those fields.
		instance = new PropertyLoader();
	}

	private PropertyLoader() {
		try (InputStream connStream = getClass().getResourceAsStream("/bd-detalles.properties");
				InputStream appStream = getClass().getResourceAsStream("/registropp-core.properties")) {
			propertyConn.load(connStream);
			propertyApp.load(appStream);
		} catch (IOException e) {
			// The IOException is only logged, so later lookups on the unloaded keys throw
			// ApplicationException.
			logger.error("no se pudo cargar el archivo properties", e);
		}
	}

	public static PropertyLoader getInstance() {
		return instance;
	}

	public String getProperty(final String KEY) throws ApplicationException {
		if (propertyConn.containsKey(KEY)) {
			return (String) propertyConn.get(KEY);
		} else {
			throw new ApplicationException("No se puede encontrar el codigo sql mediante la llave " + KEY);
		}
	}
	
	public String getAppProperty(final String KEY) throws ApplicationException {
		if (propertyApp.containsKey(KEY)) {
			return (String) propertyApp.get(KEY);
		} else {
			throw new ApplicationException("No se puede encontrar el valor para la llave " + KEY);
		}		
	}
	
	public void setAppProperty(final String KEY, final String VALUE)  {
		propertyApp.setProperty(KEY, VALUE);
	}

}
