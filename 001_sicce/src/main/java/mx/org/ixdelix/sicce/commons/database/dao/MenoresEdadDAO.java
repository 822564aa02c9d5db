/*
 * Looks up, inserts and deletes person records through SQL from MenoresEdadQuery, implementing the
 * LibroNegroDAO interface. The two buscar overloads open and close their own connection, while
 * insert, borrarInformacion and the index methods only use the conn already held. Both lookups
 * copy the last matching row into a DTO, but they differ on errors: the state-and-key overload
 * throws, while the key-and-OCR overload returns null.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.MenoresEdadQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Implementa los métodos de MenoresEdadDAO
 *
 */
public class MenoresEdadDAO extends DAOBase implements LibroNegroDAO {

	/**
	 * Package-private; supplies the SQL text for every method.
	 */
	MenoresEdadQuery queryGenerator = new MenoresEdadQuery();
	private ResultSet resultado = null;
	private String query = null;

	public MenoresEdadDAO(String prop){super(prop);}

	public MenoresEdadDAO(Connection con){super(con);}

	public MenoresEdadDAO(){super();}

	/**
	 * Opens and closes its own connection. Each matching row fills a SuspensionDerechosDTO
	 * returned through the ListaNominalDTO type. The last row wins, and the result is null when
	 * none match; an error is thrown as an unchecked exception.
	 */
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave)
	{
		ListaNominalDTO result = null;

		try
		{
			getConnection();

			query = queryGenerator.buscar();

			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);

			resultado = pstmnt.executeQuery();

			while(resultado.next())
			{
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
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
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
	 * Binds the key and the OCR as an exact value, without the '%' wildcard used in
	 * ListaNominalDAOImpl. A failure is printed and yields null rather than an exception, so null
	 * here means either no match or an error.
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr)
	{
		ListaNominalDTOImpl result = null;

		try
		{
			getConnection();

			query = queryGenerator.buscarPorOCRCVE();

			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, clave);
			pstmnt.setString(2, ocr);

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
	 * Runs on the current conn without opening it. It returns true only when executeUpdate
	 * completes; any exception, including a failed prepare, is printed and turns into false.
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr, byte[] causa, byte[] nombre) throws Exception
	{
		query = queryGenerator.insert();
		PreparedStatement pstmnt = null;
		try
		{
			pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);
			pstmnt.executeUpdate();
			// The finally block still closes the statement before true reaches the caller.
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// pstmnt stays null if prepareStatement throws, so the close is skipped in that case.
			if(pstmnt != null)
			{
				try
				{
					// An error while closing is only printed and does not change the true or false
					// result.
					pstmnt.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * This method and the two index methods use the current conn and neither open nor close it.
	 * Errors are printed; borrarInformacion rethrows them and the index methods swallow them.
	 */
	public void borrarInformacion()
	{
		try (Statement stmnt = conn.createStatement())
		{
			query = queryGenerator.borrar();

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
			query = queryGenerator.dropIndex();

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
			query = queryGenerator.createIndex();

			stmnt.executeUpdate(query);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
