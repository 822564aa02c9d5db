package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.DatosPersonalesIrregularesQuery;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.LibroNegroDAO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Read methods open and close their own connection. Insert, borrarInformacion and the index
 * methods use conn as already set and leave it open. Shared query and resultado fields limit an
 * instance to one call at a time.
 */
public class DatosPersonalesIrregularesDAO extends DAOBase implements LibroNegroDAO 
{

	DatosPersonalesIrregularesQuery queryGenerator;
	private ResultSet resultado;
	private String query;
	
	{
		queryGenerator = new DatosPersonalesIrregularesQuery();
		resultado = null;
		query = null;
	}
	
	public DatosPersonalesIrregularesDAO(String propiedadesBd) 
	{
		super(propiedadesBd);
	}
	public DatosPersonalesIrregularesDAO(Connection conn) 
	{
		super(conn);
	}
	
	public DatosPersonalesIrregularesDAO() {
	
	}
	
	
	/**
	 * Builds a SuspensionDerechosDTO behind the ListaNominalDTO type. If several rows match, the
	 * last one is kept; no rows give null and an error is thrown as an unchecked exception.
	 */
	@Override
	public ListaNominalDTO buscar(byte[] idEstado, byte[] clave) 
	{
		ListaNominalDTO result = null;
		try
		{						
			getConnection();
			query = queryGenerator.buscar();
			PreparedStatement pstmnt = conn.prepareStatement(query);			
			pstmnt.setBytes(1,idEstado);
			pstmnt.setBytes(2,clave);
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
		catch (Exception e) 
		{									
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		finally
		{
			try 
			{
				closeConnection();
			} catch (Exception e) 
			{				
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * Método para consultar un elector en la lista de libro negro por OCR ó clave de elector
	 * @param clave Clave de elector del elector
	 * @param ocr OCR del elector
	 * @return Objeto con la información del elector en libro negro
	 */
	public ListaNominalDTOImpl buscar(byte[] clave, String ocr) 
	{
		// Unlike the state-keyed buscar, this returns a plain ListaNominalDTOImpl. The last
		// matching row wins; no match gives null and an error is thrown as an unchecked exception.
		ListaNominalDTOImpl result = null;
		try
		{						
			getConnection();
			query = queryGenerator.buscarPorOCRCVE();
			PreparedStatement pstmnt  = conn.prepareStatement(query);			
			pstmnt.setBytes(1,clave);
			pstmnt.setString(2,ocr);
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
		catch (Exception e) 
		{									
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		finally
		{
			try 
			{
				closeConnection();
			} catch (Exception e) 
			{				
				e.printStackTrace();
			}
		}
		return result;
	}

	public Boolean insert(byte[] claveElector, byte[] numeroEmision,
						  String ocr, byte[] causa, byte[] nombre) throws Exception 
	{
		// Built outside the try, so a failure here propagates to the caller instead of becoming
		// FALSE.
		query = queryGenerator.insert();
		try (PreparedStatement pstmnt = conn.prepareStatement(query))
		{		
			pstmnt.setBytes(1, claveElector);
			pstmnt.setBytes(2, numeroEmision);
			pstmnt.setString(3, ocr);
			pstmnt.setBytes(4, causa);
			pstmnt.setBytes(5, nombre);			
			pstmnt.executeUpdate();
		}
		catch (Exception e)
		{			
			e.printStackTrace();
			// Any statement failure surfaces only as this FALSE. TRUE means executeUpdate returned
			// without error, whatever the row count.
			return Boolean.FALSE;
		}		
		return Boolean.TRUE;
	}

	public void borrarInformacion() 
	{
		// Errors are printed and rethrown unchecked, so the caller does not go on as if the rows
		// were removed.
		try (Statement stmnt = conn.createStatement())
		{		
			query = queryGenerator.borrar();			
			stmnt.executeUpdate(query);
		}
		catch (Exception e)
		{			
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * As with createIndex, a failure is only printed, so the caller cannot tell whether the index
	 * changed.
	 */
	public void dropIndex() 
	{
		try (Statement stmnt = conn.createStatement())
		{		
			query = queryGenerator.dropIndex();			
			stmnt.executeUpdate(query);
		}
		catch (Exception e)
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
		catch (Exception e)
		{			
			e.printStackTrace();
		}		
		
	}

}
