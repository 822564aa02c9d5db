/*
 * Inserts key-and-OCR entries into a query log and deletes the log, using SQL from
 * LogConsultasQuery. Neither method opens or closes conn, so a connection must already be open
 * when they run.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.LogConsultasQuery;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LogConsultasDAO;

/**
 * Implementa los métodos de LogConsultasDAO
 *
 */
public class LogConsultasDAOImpl extends DAOBase implements LogConsultasDAO {

	private LogConsultasQuery queries = new LogConsultasQuery();
	private String query = null;
	private ResultSet resultado = null;

	/**
	 * Constructor
	 * @param prop
	 */
	public LogConsultasDAOImpl(String prop){super(prop);}


	public LogConsultasDAOImpl(Connection con){super(con);}


	public LogConsultasDAOImpl(){super();}


	/**
	 * Declared to throw Exception, but the catch prints and swallows every error, so a failed
	 * insert returns normally and leaves no trace for the caller.
	 */
	public void insert(String claveElector, String ocr) throws Exception
	{
		try
		{
			query = queries.insert();

	    	try (PreparedStatement pstmnt = conn.prepareStatement(query))
	    	{
	    		pstmnt.setString(1, claveElector);
	    		pstmnt.setString(2, ocr);
	    		pstmnt.executeUpdate();
	    	}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Uses the current conn as it is. Errors are printed and rethrown unchecked.
	 */
	public void borrarInformacion()
	{
		try
		{
			query = queries.borrarLogConsultas();

			try (Statement stmnt = conn.createStatement())
			{
				stmnt.executeUpdate(query);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
