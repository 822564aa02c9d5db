package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.NoRecogieronQuery;
import mx.org.ixdelix.sicce.commons.dto.DefuncionesDTO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Data access for the "NoRecogieron" records. The two buscar methods open and close their own
 * connection. The insert, delete and index methods use the connection DAOBase already holds and
 * leave it open.
 */
public class NoRecogieronDAO extends DAOBase implements LibroNegroDAO
{

	/**
	 * Objeto que contiene los metodos para obtener las cadenas con las instrucciones
	 * SQL para operar con la base de datos.
	 */
	private NoRecogieronQuery queryGenerator = new NoRecogieronQuery();

	/**
	 * El Objeto <code>ResultSet</code> consulta la información de la base de datos
	 */
	private	ResultSet resultado = null;

	/**
	 * Objeto <code>String</code> que almacena la consulta SQL 
	 */
	private String query = null;


	/**
	 * Constructor de la clase mediante la ruta de properties
	 * @param propertiesPath
	 */
	public NoRecogieronDAO(String propertiesPath)
	{
		super(propertiesPath);
	}
	
	
	/**
	 * Constructor de la clase mediante una conexion activa
	 * @param conn
	 */
	public NoRecogieronDAO(Connection conn)
	{
		super(conn);
	}
	

	/**
	 * Constructor vacio de la clase
	 */
	public NoRecogieronDAO()
	{
		super();
	}
	
	
	/**
	 * Looks up a record by state and elector key. Each matching row overwrites the previous one,
	 * so the last row returned wins. Returns null when nothing matches; a failure during the
	 * lookup is thrown as a RuntimeException.
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave)
	{
		ListaNominalDTO result = null;

		try
		{
			this.getConnection();
			
			query = this.queryGenerator.buscar();

			PreparedStatement pstmnt = conn.prepareStatement(query);
			
			pstmnt.setBytes(1, idEstado);
			pstmnt.setBytes(2, clave);

			resultado = pstmnt.executeQuery();
			
			while(resultado.next())
			{
				// The result is built as a DefuncionesDTO and handed back through the
				// ListaNominalDTO interface.
				result = new DefuncionesDTO();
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
			// The close runs on every path, including the exception thrown from the catch block. A
			// failure to close is only printed.
			try
			{
				this.closeConnection();
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return result;
	}
	
	
	/**
	 * Método para realizar la búsqueda digital por clave elector y ocr
	 * @param clave
	 * @param ocr
	 * @return el último registro encontrado, o null si no hay ninguno; un error se relanza sin verificar
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr)
	{
		ListaNominalDTOImpl result = null;
		
		try
		{
			this.getConnection();
			
			query = this.queryGenerator.buscarPorOCRCVE();
			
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
			throw new RuntimeException(e);
		}
		finally
		{
			try
			{
				this.closeConnection();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return result;
	}

	
	/**
	 * Metodo para insertar en la base de datos los registros del
	 * archivo de "NoRecogieron"
	 * 
	 * @param claveElector Campo de la clave del elector
	 * @param numeroEmision Campo que almacena el número de emisión
	 * @param ocr Campo que almacena el OCR del elector.
	 * @param causa Campo que almacena el id de la causa de la baja
	 * @param nombre Campo que almacena el nombre del estado
	 */
	public Boolean insert(byte[] claveElector, byte[] numeroEmision, String ocr,
			 byte[] causa, byte[] nombre) throws Exception
	{
		// Componemos la query a ejecutar
		query = queryGenerator.insert();
		
		// There is no getConnection call here, so conn must already be open. This lets a caller
		// run many inserts over one connection.
		PreparedStatement pstmnt = null;

		try
		{
			pstmnt = conn.prepareStatement(query);
			
			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);

			// Ejecución del query armado la base de datos.
			pstmnt.executeUpdate();

			return true;
		}
		catch (Exception e)
		{
			// Database errors come back as false rather than being thrown, so callers must check
			// the returned value.
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (pstmnt != null)
			{
				try
				{
					pstmnt.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	
	/**
	 * Método para borrar la información de un archivo en la BD
	 */
	public void borrarInformacion() 
	{
		// Runs on the open connection and does not close it. Errors are printed and rethrown
		// unchecked, so the caller does not go on as if the delete ran.
		try (Statement stmnt = conn.createStatement())
		{
			// Componemos la query a ejecutar
			query = queryGenerator.borrar();

			// Ejecución del query armado la base de datos.
			stmnt.executeUpdate(query);

		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	
	/**
	 * Método para borrar el índice
	 */
	public void dropIndex()
	{
		// Uses the open connection and only prints failures, so after the call the caller cannot
		// know whether the index still exists.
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

	
	/**
	 * Metodo para crear el índice
	 */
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
