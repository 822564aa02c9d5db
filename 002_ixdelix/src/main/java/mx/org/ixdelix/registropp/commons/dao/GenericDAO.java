/*
 * Base class for JDBC data-access objects that keeps the connection, prepared statement and result
 * set in protected fields for subclasses to fill and reuse. Connections come from
 * ResourceServiceLocator, and encryption comes from a Cifrador built over the key file that
 * KeyGeneratorSICCE finds. rollback and freeConexion give null-tolerant cleanup. Subclasses either
 * open a connection per call or receive one, and optionally a statement, through the constructors.
 */
package mx.org.ixdelix.registropp.commons.dao;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.components.exception.ServiceLocatorException;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.commons.util.ResourceServiceLocator;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

import org.apache.log4j.Logger;

public class GenericDAO {
	
	private static Logger log = Logger.getLogger(GenericDAO.class);
	protected KeyGeneratorSICCE keyGen = null;
	protected ResultSet rs;
	protected PreparedStatement pstmt;
	protected Connection sharedConn;
	/**
	 * Property loader
	 */
	protected PropertyLoader pL = PropertyLoader.getInstance();
	
	public GenericDAO(){
		keyGen = new KeyGeneratorSICCE();
	}
	
	/**
	 * Throws KeyNotFoundException when searchKey finds no file; otherwise it loads the file into a
	 * PersonalKeySICCE and wraps that in a new Cifrador.
	 */
	protected Cifrador getCifrador() throws KeyNotFoundException{
		Cifrador cifrador = null;
		
		File llave = keyGen.searchKey();
		if(llave!=null){
			PersonalKeySICCE personalKeySICCE = keyGen.loadKey(llave);
			cifrador = new Cifrador(personalKeySICCE);
		}else{
			throw new KeyNotFoundException();
		}
		
		return cifrador;
	}
	
	public GenericDAO(Connection connection){
		// Chaining to the no-argument constructor keeps keyGen created for every instance.
		this();
		this.sharedConn = connection;
	}
	
	public GenericDAO(Connection connection, PreparedStatement pstmt){
		this(connection);
		this.pstmt = pstmt;
	}
	
	/**
	 * obtiene la conexion a Base de datos
	 * @return conexion a Base de datos
	 * @throws ServiceLocatorException
	 */
	protected Connection getConnection() throws ServiceLocatorException {
		
		return ResourceServiceLocator.getInstance().getDBConnection();
	
	}
	
	/**
	 * rollback
	 * @param connection
	 * @throws DataAccessException
	 */
	protected void rollback(Connection connection) throws DataAccessException{
		try {
			// Null or already closed connections are skipped; an SQLException is wrapped in
			// DataAccessException.
			if (connection != null) {
				if (!connection.isClosed()) {
					connection.rollback();
				}
			}
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * libera la conexion a Base de datos
	 * @throws DataAccessException
	 */
	protected void freeConexion(Connection connection) throws DataAccessException{
		try {
			// Closes the result set, then the statement, then the connection; the first two are
			// the fields, so they are whichever objects last assigned those fields, not ones tied
			// to the argument.
			if (rs != null) {
				rs.close();
			}
			if (pstmt != null) {
				pstmt.close();
			}
			
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}
}
