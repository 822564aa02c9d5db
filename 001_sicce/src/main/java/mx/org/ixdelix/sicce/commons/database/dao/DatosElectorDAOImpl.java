/*
 * Stores and reads voter records through SQL text supplied by a DatosElectorQuery, using the conn
 * field and the getConnection and closeConnection methods inherited from DAOBase. The insert and
 * delete methods use conn as it stands, so the caller must open it first and close it afterwards.
 * The lookup and count methods open a connection themselves and close it in a finally block. The
 * lookup and count methods print any failure and return null. The insert methods print and
 * rethrow. The fields query and resultado are shared by every method and overwritten on each call,
 * so they only ever hold the last call's SQL and result set.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.query.DatosElectorQuery;
import mx.org.ixdelix.sicce.commons.dto.CedulaDTO;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

/**
 * Componente que representa un DAO especifico para Datos elector.
 */
public class DatosElectorDAOImpl extends DAOBase 
	implements DatosElectorDAO {
	/**
	 * Source of the SQL text for every operation except findPrueba, which builds its own.
	 */
	private DatosElectorQuery queries=new DatosElectorQuery();
	/**
	 * Each method except findPrueba assigns this field just before preparing the statement.
	 * findPrueba declares a local variable of the same name, so this field keeps the previous
	 * call's SQL.
	 */
	private String query=null;
	/**
	 * Reassigned by every read method. The mapping loops read rows from this field rather than
	 * from a local variable.
	 */
	private ResultSet resultado;
	
	/**
	 * Passes the properties path on to DAOBase.
	 */
	public DatosElectorDAOImpl(String propertiesPath) {		
		super(propertiesPath);		
	}
	
	/**
	 * Passes an existing Connection on to DAOBase.
	 */
	public DatosElectorDAOImpl(Connection conn) {		
		super(conn);		
	}
	
	public DatosElectorDAOImpl() {		
	}
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#insert(byte[], byte[], byte[], byte[], java.lang.String, byte[], byte[], byte[], java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	public void insert(byte[] id_estado, byte[] id_distrito 
			, byte[] seccion , byte[] clave_de_elector 
			, String codigo_unico_registro , byte[] nombre 
			, byte[] apellido_paterno , byte[] apellido_materno 
			, Integer diputados_mr , Integer diputados_rp 
			, Integer senadores_mr , Integer senadores_rp 
			, Integer presidente) throws Exception {	

				// This method uses conn as it stands and never opens or closes it, so the caller
				// must supply an open connection. Failures are printed and passed on to the
				// caller.
				PreparedStatement pstmnt = null;
				try{
					query=queries.insertElector();
					pstmnt = conn.prepareStatement(query);
					// Placeholders 1 to 8 take the location, key, OCR code and name values in the
					// order the insert SQL lists its columns. Reordering these calls would store
					// values in the wrong columns.
					pstmnt.setBytes(1, id_estado);
					pstmnt.setBytes(2, id_distrito);
					pstmnt.setBytes(3, seccion);
					pstmnt.setBytes(4, clave_de_elector);
					pstmnt.setString(5, codigo_unico_registro);
					pstmnt.setBytes(6, nombre);
					pstmnt.setBytes(7, apellido_paterno);
					pstmnt.setBytes(8, apellido_materno);
					// Each Integer is unboxed here; a null one throws NullPointerException, which
					// the catch prints and rethrows, so no row is written.
					pstmnt.setInt(9,diputados_mr);
					pstmnt.setInt(10,diputados_rp);
					pstmnt.setInt(11,senadores_mr);
					pstmnt.setInt(12, senadores_rp);
					pstmnt.setInt(13,presidente);
					// Runs the insert once. The count of affected rows is not checked.
					pstmnt.executeUpdate();				
				}catch(Exception e){
					e.printStackTrace();
					throw e;
				}finally{
					// The finally block closes the statement whether the update succeeded or
					// failed. The null check covers a failure in prepareStatement, before any
					// statement exists.
					if(pstmnt!=null) pstmnt.close();
				}
			}
			
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#insertElectorNoEncontrado(byte[], java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	public void insertElectorNoEncontrado(byte[] claveElector 
			, String ocr
			, Integer diputados_mr , Integer diputados_rp 
			, Integer senadores_mr , Integer senadores_rp 
			, Integer presidente) throws Exception {	

				PreparedStatement pstmnt = null;
				try{
					// Same rules as insert: conn must already be open, a null Integer stops the
					// write, and errors are printed and rethrown.
					query=queries.insertElectorNoEncontrado();
					pstmnt = conn.prepareStatement(query);
					// The key and OCR code take placeholders 1 and 2, and the five counts follow
					// as 3 to 7.
					pstmnt.setBytes(1, claveElector);
					pstmnt.setString(2, ocr);
					pstmnt.setInt(3, diputados_mr);
					pstmnt.setInt(4, diputados_rp);
					pstmnt.setInt(5, senadores_mr);
					pstmnt.setInt(6, senadores_rp);
					pstmnt.setInt(7,presidente);
					pstmnt.executeUpdate();				
				}catch(Exception e){
					e.printStackTrace();
					throw e;
				}finally{
					if(pstmnt!=null) pstmnt.close();
				}
			}			

	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#insertContingencia(byte[])
	 */
	public void insertContingencia(byte[] nombre) throws Exception{	
		PreparedStatement pstmnt = null;
		try{
				// As in insert, conn must already be open and errors are printed and rethrown.
				query=queries.insertContingencia();
				pstmnt = conn.prepareStatement(query);
				// The single placeholder receives the raw name bytes, and a null array is passed
				// to the driver as given.
				pstmnt.setBytes(1, nombre);
				pstmnt.executeUpdate();				
			}catch(Exception e){
				e.printStackTrace();
				throw e;
			}finally{
				if(pstmnt!=null) pstmnt.close();
		}
	}

	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#insertSentencia(byte[], byte[], java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Integer)
	 */
	public void insertSentencia(byte[] nombre , byte[] claveElector
								, Integer diputados_mr , Integer diputados_rp 
								, Integer senadores_mr , Integer senadores_rp 
								, Integer presidente) throws Exception{	
		PreparedStatement pstmnt = null;
		// Follows the same rules as insert: conn must already be open, a null Integer throws
		// during unboxing, and any error is printed and rethrown.
		try{
				query=queries.insertSentencia();
				pstmnt = conn.prepareStatement(query);
				// The bind order differs from the parameter order: claveElector goes to
				// placeholder 1 and nombre to placeholder 2.
				pstmnt.setBytes(1, claveElector);
				pstmnt.setBytes(2, nombre);
				pstmnt.setInt(3, diputados_mr);
				pstmnt.setInt(4, diputados_rp);
				pstmnt.setInt(5, senadores_mr);
				pstmnt.setInt(6, senadores_rp);
				pstmnt.setInt(7,presidente);
				pstmnt.executeUpdate();				
			}catch(Exception e){
				e.printStackTrace();
				throw e;
			}finally{
				if(pstmnt!=null) pstmnt.close();
		}
	}
	
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#find(byte[], byte[], java.lang.String)
	 */
	public ListaNominalDTOImpl find(byte[] idEstado, byte[] clave, String ocr) {
		ListaNominalDTOImpl elector= null;		
		// getConnection opens the connection this lookup uses, and the finally block closes it on
		// every path.
		try {
			getConnection();
			query=queries.find();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1,idEstado);
			pstmnt.setBytes(2,clave);					
			pstmnt.setString(3,ocr);
			// Placeholder 4 receives the OCR value with a leading % sign, the same pair of values
			// findPrueba binds for its equality test and its LIKE test.
			pstmnt.setString(4,"%"+ocr);
			
			resultado=pstmnt.executeQuery();
			// Each row replaces elector, so several matches return only the last row read. With no
			// match, elector stays null.
			while(resultado.next()){				
				elector=new ListaNominalDTOImpl();
				elector.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elector.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elector.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elector.setNombreBytes(resultado.getBytes("nombre"));
				elector.setIdEstadoBytes(resultado.getBytes("id_estado"));
				elector.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				elector.setSeccionBytes(resultado.getBytes("seccion"));
				elector.setOcr(resultado.getString("codigo_unico_registro"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// A failure also returns null, the same result as no match. The finally block still
			// runs before the method returns.
			return null;
		}finally{
			try {
				// Closing is attempted even after an error, and a failure while closing is printed
				// and ignored so that the result is still returned.
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return elector;
	} 

	
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#find(byte[], java.lang.String)
	 */
	public ListaNominalDTOImpl find(byte[] clave, String ocr) {
		ListaNominalDTOImpl elector= null;		
		try {
			// Performs the same lookup as the three-argument find but without the state value, so
			// each placeholder moves down one position.
			getConnection();
			query=queries.findNoEstado();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1,clave);					
			pstmnt.setString(2,ocr);
			pstmnt.setString(3,"%"+ocr);
			
			resultado=pstmnt.executeQuery();
			while(resultado.next()){				
				elector=new ListaNominalDTOImpl();
				elector.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elector.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elector.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elector.setNombreBytes(resultado.getBytes("nombre"));
				elector.setIdEstadoBytes(resultado.getBytes("id_estado"));
				elector.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				elector.setSeccionBytes(resultado.getBytes("seccion"));
				elector.setOcr(resultado.getString("codigo_unico_registro"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return elector;
	} 
	
	
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#find(byte[])
	 */
	public ListaNominalDTOImpl find(byte[] clave) {
		ListaNominalDTOImpl elector= null;		
		try {
			// Matches on the voter key alone, with one placeholder. Any OCR code is accepted.
			getConnection();
			query=queries.findSoloClave();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1,clave);					
			
			resultado=pstmnt.executeQuery();
			while(resultado.next()){				
				elector=new ListaNominalDTOImpl();
				elector.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elector.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elector.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elector.setNombreBytes(resultado.getBytes("nombre"));
				elector.setIdEstadoBytes(resultado.getBytes("id_estado"));
				elector.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				elector.setSeccionBytes(resultado.getBytes("seccion"));
				elector.setOcr(resultado.getString("codigo_unico_registro"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return elector;
	} 
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#countVotos()
	 */
	public CedulaDTO countVotos() {
		CedulaDTO elm=null;
		
		try {
			// The DTO is created before the query runs, so a query that returns no rows yields an
			// empty CedulaDTO rather than null. Only a failure returns null.
			elm=new CedulaDTO();
			getConnection();
			query=queries.countVotos();
			Statement stmnt=conn.createStatement();			
			resultado=stmnt.executeQuery(query);
			while(resultado.next()){
				// Each total is read as a String. If there are several rows, the last row's values
				// remain.
				elm.setCantidadDiputadosMR(resultado.getString("diputados_mr"));				
				elm.setCantidadDiputadosRP(resultado.getString("diputados_rp"));
				elm.setCantidadSenadoresMR(resultado.getString("senadores_mr"));
				elm.setCantidadSenadoresRP(resultado.getString("senadores_rp"));
				elm.setCantidadPresidente(resultado.getString("presidente"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return elm;
	}

	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#countCausas()
	 */
	public List<ListValuesDTO> countCausas() {
		List<ListValuesDTO> listValues=null;
		ListValuesDTO elm=null;
		
		try {
			// An empty list means the query returned no rows, while null means the query failed.
			listValues=new ArrayList<ListValuesDTO>();
			getConnection();
			query=queries.countCausas();
			Statement stmnt=conn.createStatement();			
			resultado=stmnt.executeQuery(query);
			while(resultado.next()){
				elm=new ListValuesDTO();
				// Each row becomes one ListValuesDTO: the restriction id goes to id, the count
				// string to value, and the description to param.
				elm.setId(resultado.getString("id_restriccion"));
				elm.setValue(resultado.getString("cantidad"));
				elm.setParam(resultado.getString("descripcion_restriccion"));				
				listValues.add(elm);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listValues;
	}
	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#countVotantes()
	 */
	public Integer countVotantes() {
		Integer votantes=null;		

		try {
			getConnection();
			query=queries.countVotantes();
			Statement stmnt=conn.createStatement();
			// This call runs the query and discards its result. The next line runs the query again
			// and keeps the second result.
			stmnt.executeQuery(query);
			resultado=stmnt.executeQuery(query);
			while(resultado.next()){
				// getInt returns 0 for an SQL NULL. votantes stays null only when no row comes
				// back.
				votantes=resultado.getInt("votantes");		
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return votantes;
	}

	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#getListaVotantes()
	 */
	public List<DatosElectorDTO> getListaVotantes() {
		List<DatosElectorDTO> listValues=null;
		DatosElectorDTO elm=null;		

		try {
			listValues=new ArrayList<DatosElectorDTO>();
			getConnection();
			query=queries.listadoVotantes();
			Statement stmnt=conn.createStatement();			
			resultado=stmnt.executeQuery(query);
			while(resultado.next()){
				elm=new DatosElectorDTO();
				// consecutivo is read as an int, while the five counts are read as Strings so that
				// they can be shown as given.
				elm.setConsecutivoInteger(resultado.getInt("consecutivo"));				
				elm.setIdEstadoBytes(resultado.getBytes("id_estado"));				
				elm.setIdDistritoBytes(resultado.getBytes("id_distrito"));				
				elm.setSeccionBytes(resultado.getBytes("seccion"));				
				elm.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));				
				elm.setNombreBytes(resultado.getBytes("nombre"));		
				elm.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));		
				elm.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));		
				elm.setDiputadosMRString(resultado.getString("diputados_mr"));		
				elm.setDiputadosRPString(resultado.getString("diputados_rp"));		
				elm.setSenadoresMRString(resultado.getString("senadores_mr"));		
				elm.setSenadoresRPString(resultado.getString("senadores_rp"));		
				elm.setPresidenteString(resultado.getString("presidente"));				
				// One DTO is added per row, in the order the query returns the rows.
				listValues.add(elm);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listValues;
	}

	
	/**
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dao.DatosElectorDAO#borrarInformacion()
	 */
	public void borrarInformacion() {
		// Uses conn without opening or closing it, so a connection must already be open; a failure
		// is printed and rethrown unchecked.
		query=queries.borrarDatosElector();
		// try-with-resources closes the statement even when executeUpdate throws.
		try (PreparedStatement stmnt = conn.prepareStatement(query)) {
			stmnt.executeUpdate();
		}catch(Exception e){
			e.printStackTrace();
			// The checked exception is wrapped in a RuntimeException because this method declares
			// no throws clause.
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Performs the same lookup as the three-argument find, except that the SQL is written inline
	 * instead of coming from queries.
	 */
	public ListaNominalDTOImpl findPrueba(byte[] idEstado, byte[] clave,
			String ocr) {
		ListaNominalDTOImpl elector= null;
		try {
			getConnection();
			// The empty string pieces add nothing, so the text starts at SELECT. It matches by
			// state and key, and then by an OCR code that is either equal to the given value or
			// ends with it.
			String query="" +
							""+
							""+
							""+
							""+
							""+
							"SELECT * FROM " +						
							"sicce2009.lista_nominal  WHERE id_estado= ? AND numero_credencial_elector = ? AND (codigo_unico_registro=? OR " +
							"codigo_unico_registro LIKE ?)";
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1,idEstado);
			pstmnt.setBytes(2,clave);					
			pstmnt.setString(3,ocr);
			// With ocr "1234", placeholder 3 gets "1234" for the equality test and placeholder 4
			// gets "%1234". The LIKE test therefore also matches a stored code such as "00001234".
			pstmnt.setString(4,"%"+ocr);
			
			resultado=pstmnt.executeQuery();
			while(resultado.next()){				
				// As in find, each row replaces elector, so the last matching row is the one
				// returned.
				elector=new ListaNominalDTOImpl();
				elector.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elector.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elector.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elector.setNombreBytes(resultado.getBytes("nombre"));				
				elector.setIdEstadoBytes(resultado.getBytes("id_estado"));				
				elector.setIdDistritoBytes(resultado.getBytes("id_distrito"));				
				elector.setSeccionBytes(resultado.getBytes("seccion"));				
				elector.setOcr(resultado.getString("codigo_unico_registro"));				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return elector;
	}
	
	
}
