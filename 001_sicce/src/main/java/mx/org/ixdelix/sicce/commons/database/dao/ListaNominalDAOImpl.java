/*
 * Reads and writes voter-list rows through SQL text supplied by ListaNominalQuery, passing most
 * personal fields as byte arrays and the OCR code as a string. The lookup methods call
 * getConnection, run one query, copy the last matching row and always close the connection in
 * finally; they return null both when nothing matches and after any error. The insert, delete and
 * index methods only use the inherited conn as it already is and never open or close it, so the
 * caller must supply an open one, for example through the Connection constructor. Each call
 * overwrites the shared query and resultado fields.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.ListaNominalQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dao.ListaNominalDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.LibroNegroDTO;

/**
 * Implementa los métodos de ListaNominalDAO
 *
 */
public class ListaNominalDAOImpl extends DAOBase implements ListaNominalDAO {

	/**
	 * Only builds SQL strings; each method asks it for the statement text it runs.
	 */
	private ListaNominalQuery queries = new ListaNominalQuery();
	/**
	 * Package-private and reassigned by every method, so it only holds the text of the most recent
	 * statement.
	 */
	String query = null;
	/**
	 * Kept as a field and overwritten by each lookup.
	 */
	private ResultSet resultado = null;

	/**
	 * Constructor
	 * @param prop
	 */
	public ListaNominalDAOImpl(String prop) {
		super(prop);
	}

	/**
	 * Constructor.
	 * @param con
	 */
	public ListaNominalDAOImpl(Connection con) {
		super(con);
	}


	public ListaNominalDAOImpl() {
	}


	/**
	 * Always returns null without touching the database.
	 */
	public LibroNegroDTO buscar(String clave, String ocr) {
		return null;
	}


	/**
	 * Uses the current conn without opening it. The Boolean result is null on every path, so
	 * success shows only as a normal return and a database error propagates to the caller. The
	 * statement is closed in finally even when a bind or update fails.
	 */
	public Boolean insert(byte[] claveElector, byte[] apeliidoPaterno, byte[] apellidoMaterno, byte[] nombre, byte[] idEstado, byte[] idDistrito, byte[] seccion, String ocr) throws Exception
	{
		query = queries.insertListaNominal();

    	PreparedStatement pstmnt = conn.prepareStatement(query);
    	try
    	{
 	    pstmnt.setBytes(1, claveElector);
	    pstmnt.setBytes(2, apeliidoPaterno);
	    pstmnt.setBytes(3, apellidoMaterno);
	    pstmnt.setBytes(4, nombre);
	    pstmnt.setBytes(5, idEstado);
	    pstmnt.setBytes(6, idDistrito);
	    pstmnt.setBytes(7, seccion);
	    pstmnt.setString(8, ocr);
	    pstmnt.executeUpdate();
    	}
    	finally
    	{
    		pstmnt.close();
    	}
	    return null;
	}

	public byte[] find(byte[] idEstado, byte[] clave, String ocr)
	{
		byte[] result = null;

		try
		{
			// Replaces conn with a fresh connection, which the finally block closes again.
			getConnection();

			query  = queries.findAllParameters();

	    	PreparedStatement pstmnt = conn.prepareStatement(query);
     	    pstmnt.setBytes(1, idEstado);
	    	pstmnt.setBytes(2, clave);
	    	pstmnt.setString(3, ocr);

    	    // The fourth placeholder gets the OCR with a leading '%' wildcard, e.g. ocr "1234" is
    	    // bound as "%1234", alongside the exact value bound third.
    	    pstmnt.setString(4, "%" + ocr);

	    	resultado = pstmnt.executeQuery();

	    	// If several rows match, each overwrites result, so the last row's value is returned.
	    	while(resultado.next())
	    	{
	    		result = resultado.getBytes("numero_credencial_elector");
	    	}

		}
		catch(Exception e)
		{
			// Any failure, including a failed connection, is printed and turned into a null
			// result.
			e.printStackTrace();
			result = null;
		}
		finally
		{
			try
			{
				closeConnection();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Binds the key, the exact OCR and the '%'-prefixed OCR to the findFuncionario query and
	 * copies every column of the last matching row into a new DTO.
	 */
	public ListaNominalDTOImpl findComplete(byte[] clave, String ocr)
	{
		ListaNominalDTOImpl result = null;

		try
		{
			getConnection();

			query  = queries.findFuncionario();

	    	PreparedStatement pstmnt = conn.prepareStatement(query);
     	    pstmnt.setBytes(1, clave);
	    	pstmnt.setString(2, ocr);

    	    pstmnt.setString(3, "%" + ocr);

	    	resultado = pstmnt.executeQuery();

	    	while(resultado.next())
	    	{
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

		}
		catch(Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		finally
		{
			try
			{
				closeConnection();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}


	/**
	 * Same row mapping as the other overload but filtered by state and key only, with no OCR
	 * condition.
	 */
	public ListaNominalDTOImpl findComplete(byte[] idEstado, byte[] clave)
	{
		ListaNominalDTOImpl result = null;

		try
		{
			getConnection();

			query  = queries.find();

	    	PreparedStatement pstmnt = conn.prepareStatement(query);
     	    	pstmnt.setBytes(1, idEstado);
	    	pstmnt.setBytes(2, clave);

	    	resultado = pstmnt.executeQuery();

	    	while(resultado.next())
	    	{
	    		// A new DTO is built per row, so only the last matching row survives.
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

		}
		catch(Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		finally
		{
			try
			{
				closeConnection();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}


	/**
	 * Uses the current conn without opening or closing it. Errors are printed and rethrown
	 * unchecked, unlike the two index methods below, which only print them.
	 */
	public void borrarInformacion()
	{
		try (Statement stmnt = conn.createStatement())
		{
			query = queries.borrar();

			stmnt.executeUpdate(query);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void dropIndex()
	{
		try (Statement stmnt = conn.createStatement())
		{
			query = queries.dropIndex();

			stmnt.executeUpdate(query);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void createIndex()
	{
		try (Statement stmnt = conn.createStatement())
		{
			query = queries.createIndex();

			stmnt.executeUpdate(query);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
