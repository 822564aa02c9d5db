package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.query.DatosNoVotaronQuery;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dao.DatosNoVotaronDAO;

/**
 * Read methods open and close their own connection around each call; the insert methods and
 * borrarInformacion use conn as it stands and leave it open. The query and resultado fields are
 * overwritten by every call, so one instance serves one call at a time.
 */
public class DatosNoVotaronDAOImpl extends DAOBase implements DatosNoVotaronDAO {

	private DatosNoVotaronQuery queries;
	private String query;
	private ResultSet resultado;
	
	{
		queries = new DatosNoVotaronQuery();
		query = null;
	}

	public DatosNoVotaronDAOImpl(String archivo)
	{
		super(archivo);
	}
	
	public DatosNoVotaronDAOImpl(Connection conn)
	{
		super(conn);
	}
	
	public DatosNoVotaronDAOImpl() {
	}

	/**
	 * Does not open or close the connection, so conn must already be usable. Any failure is
	 * printed and rethrown to the caller. This
	 * includes a null restriccion, which fails when unboxed for setInt.
	 */
	public void insert(byte [] id_estado,byte [] id_distrito,byte [] seccion,
						byte [] clave_de_elector, String codigo_unico_registro,
						byte [] nombre, byte [] apellido_paterno,byte [] apellido_materno,
						Integer restriccion)
						throws Exception 
	{
		try 
		{
			query = queries.insertElector();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			try {
			pstmnt.setBytes(1, id_estado);
			pstmnt.setBytes(2, id_distrito);
			pstmnt.setBytes(3, seccion);			
			pstmnt.setBytes(4, clave_de_elector);		
			pstmnt.setString(5, codigo_unico_registro);	
			pstmnt.setBytes(6, nombre);
			pstmnt.setBytes(7, apellido_paterno);
			pstmnt.setBytes(8, apellido_materno);
			pstmnt.setInt(9, restriccion);
			pstmnt.executeUpdate();			
			} finally {
				pstmnt.close();
			}
		} catch (Exception e) 
		{		
			e.printStackTrace();	
			throw e;
		}		
	}
	
	/**
	 * Same handling as insert: conn must already be open, and errors are printed and rethrown.
	 */
	public void insertNoEncontradoLN(byte [] id_estado,
			byte [] clave_de_elector, String codigo_unico_registro ,	
			Integer restriccion) throws Exception 
	{

		try 
		{	
			query = queries.insertNoEncontradoLN();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			try {
			pstmnt.setBytes(1, id_estado);
			pstmnt.setBytes(2, clave_de_elector);
			pstmnt.setString(3, codigo_unico_registro);
			pstmnt.setInt(4, restriccion);
			pstmnt.executeUpdate();			
			} finally {
				pstmnt.close();
			}
		} 
		catch (Exception e) 
		{		
			e.printStackTrace();	
			throw e;
		}		
	}
	/**
	 * Método que permite almacenar a los electores que no se encontraron en el listado nominal
	 * @param clave_de_elector Clave de elector del elector
	 * @param codigo_unico_registro OCR del elector
	 * @param restriccion Restricción que presenta el elector
	 * @throws Exception
	 */
	public void insertNoEncontradoLN(byte [] clave_de_elector, String codigo_unico_registro, Integer restriccion) throws Exception 
	{
		try 
		{	
			// This overload takes no state id and writes through a different statement than the
			// four-argument one.
			query = queries.insertRepresentanteNoEncontradoLN();
			
			PreparedStatement pstmnt = conn.prepareStatement(query);
			
			try {
			pstmnt.setBytes(1, clave_de_elector);
			pstmnt.setString(2, codigo_unico_registro);
			pstmnt.setInt(3, restriccion);
			pstmnt.executeUpdate();			
			} finally {
				pstmnt.close();
			}
		} 
		catch (Exception e) 
		{		
			e.printStackTrace();	
			throw e;
		}		
	}

	public mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl find(byte[] idEstado, byte[] clave, String ocr)
	{	
		ListaNominalDTOImpl result = null;
		try
		{						
			getConnection();
			query = queries.find();			
			PreparedStatement pstmnt  = conn.prepareStatement(query);			
			pstmnt.setBytes(1,idEstado);
			pstmnt.setBytes(2,clave);
			pstmnt.setString(3,ocr);
			// The fourth parameter is the ocr with a leading % wildcard, so under LIKE it matches
			// stored values ending in ocr; "1234" becomes "%1234".
			pstmnt.setString(4,"%" + ocr);			
			resultado = pstmnt.executeQuery();

			// Each row replaces the previous result, so if several rows match the last one wins;
			// no rows leaves null.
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
			// A failed lookup also returns null, so callers cannot tell an error from no match.
			result = null;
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
	 * Obtiene el listado de electores que no votaron
	 * @return Lista con los datos de los electores, o null si ocurre un error
	 */
	public List<DatosElectorDTO> getListaVotantes() 
	{		
		List<DatosElectorDTO> listValues = null;
		DatosElectorDTO elm = null;
		try 
		{
			// Created before the query runs, so an empty result gives an empty list; only a
			// failure turns it into null.
			listValues = new ArrayList<DatosElectorDTO>();
			getConnection();						
			query = queries.getListadoNoVotaron();
			Statement stmnt = conn.createStatement();			
			resultado = stmnt.executeQuery(query);
			while(resultado.next())
			{
				elm = new DatosElectorDTO();
				elm.setConsecutivoInteger(resultado.getInt("consecutivo"));
				elm.setIdEstadoBytes(resultado.getBytes("id_estado"));				
				elm.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				elm.setSeccionBytes(resultado.getBytes("seccion"));
				elm.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elm.setNombreBytes(resultado.getBytes("nombre"));
				elm.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elm.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elm.setRestriccionString(resultado.getString("descripcion_restriccion"));
				
				listValues.add(elm);
			}
				
		}
		catch (Exception e)
		{			
			e.printStackTrace();
			listValues = null;
		}
		finally
		{
			try 
			{
				closeConnection();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return listValues;
	}

	/**
	 * Uses conn without opening or closing it; a failure is printed and rethrown unchecked to the
	 * caller.
	 */
	public void borrarInformacion() 
	{
		try 
		{		
			query = queries.borrarDatosNoVotaron();
			Statement stmnt = conn.createStatement();			
			try {
				stmnt.executeUpdate(query);
			} finally {
				stmnt.close();
			}
		} 
		catch (Exception e) 
		{			
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
