/*
 * Reads and writes assembly records that belong to an organization, using plain JDBC. Each method
 * takes its own connection from GenericDAO, loads a named SQL statement from AsambleaSQLCode,
 * binds parameters by position and hands the connection back through freeConexion in a finally
 * block. The write methods turn off auto-commit, commit after their single statement and roll back
 * on failure. The read methods copy result-set columns onto AsambleaDTO objects.
 * getAll(OrganizacionDTO) and deleteAll use a pstmt that is not declared in this class, so it is
 * inherited from GenericDAO and shared by calls on the same instance.
 */
package mx.org.ixdelix.registropp.dao.impl;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.DistritoDTO;
import mx.org.ixdelix.registropp.commons.dto.EstadoDTO;
import mx.org.ixdelix.registropp.commons.dto.MunicipioDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.security.CifradorNew;
import mx.org.ixdelix.registropp.dao.AsambleaDAO;
import mx.org.ixdelix.registropp.dao.util.AsambleaSQLCode;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;


public class AsambleaDAOImpl extends GenericDAO implements AsambleaDAO{

	/**
	 * Used by eliminaAsamblea and actualizaEstatusAsamblea to trace the ids they act on.
	 */
	Logger log = Logger.getLogger( "AsambleaDAOImpl" );
	
	private Cifrador cifrador = null ;
	
	/**
	 * Lists the assemblies of one organization with "list.by.organizacion", binding the
	 * organization id as the only parameter. Each row's date is kept both as a Date and as a
	 * dd-MM-yyyy string. A query with no rows gives an empty list, never null.
	 */
	@Override
	public List<?> obtenListaAsambleas(int idOrganizacion)
																												throws DataAccessException, KeyNotFoundException {

		List<AsambleaDTO> asambleas = new ArrayList<AsambleaDTO>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String qry = "";
		SimpleDateFormat sdf = null ;
				
		try {
			
			
			conn = getConnection();
			
			qry = AsambleaSQLCode.getInstance().getSQLCode("list.by.organizacion");
			
			pstmt = conn.prepareStatement(qry);
			
			pstmt.setInt(1, idOrganizacion);
			
			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				
				AsambleaDTO asamblea = new AsambleaDTO();
				
				asamblea.setIdAsamblea(rs.getInt("id_asamblea"));
				asamblea.setNumeroAsamblea(rs.getInt("numero_asamblea"));
				sdf = new SimpleDateFormat("dd-MM-yyyy");
				asamblea.setFecha(rs.getDate("fecha_asamblea"));
				// A NULL fecha_asamblea makes format throw, which is wrapped below as
				// DataAccessException.
				asamblea.setFechaAsamblea( sdf.format(asamblea.getFecha()) );
				
				// getInt returns 0 for SQL NULL, so rows without an id are dropped from the list.
				if(asamblea.getIdAsamblea()!= 0) { 
					asambleas.add(asamblea);
				}
				
			} 
			
		} catch (Exception e) {
			// Any failure, including a mapping error, discards the partly built list.
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}
		
		
				return asambleas;
				
	}
	
	

	
	/**
	 * Inserts a new assembly with "guarda.asamblea" in its own transaction. It returns true only
	 * after commit and otherwise throws, so false never reaches the caller.
	 */
	@Override
	public boolean capturaAsamblea(AsambleaDTO asamblea) throws DataAccessException,
			KeyNotFoundException {

		boolean statusCaptura = false;

		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry = "";
		SimpleDateFormat sdf = null ;
		Date fecha2 = null ;

		try {

			sdf = new SimpleDateFormat("dd-MM-yyyy");
			cifrador = getCifrador();
			conn = getConnection();
			conn.setAutoCommit(false);

			
			
			qry = AsambleaSQLCode.getInstance().getSQLCode("guarda.asamblea");
			
			// A district id of -1 is stored as 0. intValue() throws if the id is null.
			if (asamblea.getIdDistrito().intValue() ==-1) {
				asamblea.setIdDistrito(0);
			}
			
			pstmt = conn.prepareStatement(qry);
			// The organization id is bound at positions 1, 2 and 9, so these positions must match
			// the order of placeholders in the SQL text.
			pstmt.setInt(1, asamblea.getIdOrganizacion());
			pstmt.setInt(2,asamblea.getIdOrganizacion() );
			pstmt.setInt(3, asamblea.getIdEstado());
			pstmt.setString(4, "2");
			pstmt.setInt(5, asamblea.getIdEstadoOrganizacion());
			// A municipal assembly ("M") stores -1 as its district and a district assembly ("D")
			// stores -1 as its municipality; any other type keeps both ids. For example, type "M"
			// with district 4 and municipality 12 binds -1 and 12.
			pstmt.setInt(6, (asamblea.getTipoAsamblea().equals("M") ? -1 : asamblea.getIdDistrito()));
			pstmt.setInt(7, (asamblea.getTipoAsamblea().equals("D") ? -1 : asamblea.getIdMunicipio()) );
			pstmt.setString(8, asamblea.getTipoAsamblea());
			pstmt.setInt(9, asamblea.getIdOrganizacion());
			pstmt.setInt(10, asamblea.getEstatusRegistro());
			
			// getFecha must not be null; a null date throws and rolls the transaction back.
			pstmt.setDate(11, new java.sql.Date(asamblea.getFecha().getTime() ) );
			pstmt.setString(12, "admin");
			
			
			
		
			pstmt.executeUpdate();
			conn.commit();
			statusCaptura = true;

			pstmt.close();
		} catch (Exception e) {
			// Rolls back the uncommitted insert before the cause is wrapped.
			rollback(conn);
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}
		return statusCaptura;

	}
	
	
	
	
	
	
	/**
	 * Updates state, district, municipality, type and date of the assembly matched by organization
	 * id and assembly id (positions 7 and 8). Unlike capturaAsamblea, district and municipality
	 * are bound exactly as given, without the -1 mapping. Returns true after commit or throws.
	 */
	@Override
	public boolean modificaAsamblea(AsambleaDTO asamblea)
			throws DataAccessException, KeyNotFoundException {
	
		boolean statusCaptura = false;
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry			= "";

		try {

			cifrador = getCifrador();
			conn 					= getConnection();
			conn.setAutoCommit(false);
			
			
			qry					= AsambleaSQLCode.getInstance().getSQLCode("update.data.asamblea");
			
			
			
			
			
			pstmt = conn.prepareStatement(qry);			
			pstmt.setInt(1, asamblea.getIdEstado());
			 pstmt.setInt(2, asamblea.getIdDistrito());
	         pstmt.setInt(3, asamblea.getIdMunicipio());
	         pstmt.setString(4, asamblea.getTipoAsamblea());
	         pstmt.setDate(5, new java.sql.Date(asamblea.getFecha().getTime()));
	         pstmt.setString(6, "admin");
	         pstmt.setInt(7, asamblea.getIdOrganizacion());
	         pstmt.setInt(8, asamblea.getIdAsamblea()	);
			
			
			
			pstmt.executeUpdate();
			conn.commit();
			statusCaptura = true;
					
			
			
			pstmt.close();
		} catch (Exception e) {
			rollback(conn);
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}
		
		return statusCaptura;
		
	
	}


	/**
	 * Deletes one assembly matched by assembly id and organization id. It returns "true" on
	 * success. On SQLException it rolls back and returns the SQL state text instead of throwing,
	 * so callers must compare strings; getSQLState may also yield null. Other exceptions, such as
	 * KeyNotFoundException from getCifrador, propagate unchanged.
	 */
	@Override
	public String eliminaAsamblea(AsambleaDTO asamblea)
			throws DataAccessException, KeyNotFoundException {
	
		String status = "false";
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry			= "";

		try {

			cifrador = getCifrador();
			conn 					= getConnection();
			conn.setAutoCommit(false);
			
			
			qry					= AsambleaSQLCode.getInstance().getSQLCode("delete.asamblea");
		
			pstmt = conn.prepareStatement(qry);
			
			log.info("entra a dao de asamblea para eliminar");
			log.info("org:" + asamblea.getIdOrganizacion());
			log.info("asm:" + asamblea.getIdAsamblea());
			
			pstmt.setInt(1, asamblea.getIdAsamblea());
			pstmt.setInt(2, asamblea.getIdOrganizacion());
			
			pstmt.executeUpdate();
			conn.commit();
								
			pstmt.close();
			status = "true";
		} catch (SQLException ex) {
			rollback(conn);
			status = ex.getSQLState();
			// Returning from the catch still runs the finally block, so the connection is
			// released.
			return status ;
			
			
		} finally {
			freeConexion(conn);
		}
		
		return status;
		
	}


	
	/**
	 * Loads one assembly by assembly id and organization id. When no row matches, it returns a
	 * fresh DTO whose id is 0 rather than null. If several rows match, the loop overwrites the
	 * same object, so the last row's values are kept.
	 */
	@Override
	public AsambleaDTO obtenDatosAsamblea(int idOrganizacion, int idAsamblea) throws DataAccessException, KeyNotFoundException{
		
		AsambleaDTO asamblea = new AsambleaDTO();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String qry = "";
		
		
	
		
		try {
			
			conn = getConnection();
			
			qry = AsambleaSQLCode.getInstance().getSQLCode("get.data.asamblea");
			
			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, idAsamblea);
			pstmt.setInt(2,idOrganizacion);
			
			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				
				
				asamblea.setIdAsamblea(rs.getInt("id_asamblea"));
				asamblea.setIdOrganizacion(rs.getInt("id_organizacion"));
				asamblea.setNombreOrganizacion(rs.getString("nombre_completo"));
				// id_estado is the organization's state; the assembly's own state comes from
				// id_estado_asamblea on the next line.
				asamblea.setIdEstadoOrganizacion(rs.getInt("id_estado"));
				
				asamblea.setIdEstado(rs.getInt("id_estado_asamblea"));
				asamblea.setIdDistrito(rs.getInt("id_distrito_asamblea"));
				asamblea.setIdMunicipio(rs.getInt("id_municipio_asamblea"));
				
				asamblea.setNombreEstado(rs.getString("nombre_estado"));
				asamblea.setNombreDistrito(rs.getString("cabecera_distrital"));
				
				asamblea.setTipoAsamblea(rs.getString("tipo_asamblea"));
				// tipo_asociacion and estatus_registro are read as text and parsed, so a NULL or
				// non-numeric value throws NumberFormatException, which is wrapped as
				// DataAccessException.
				asamblea.setTipoAsociacion(Integer.valueOf(rs.getString("tipo_asociacion")));
				
				asamblea.setNumeroAsamblea(rs.getInt("numero_asamblea"));
				
				asamblea.setFecha(rs.getDate("fecha_asamblea"));
				
				asamblea.setNombreMunicipio(rs.getString("nombre_municipio"));
				
				asamblea.setEstatusRegistro(Integer.parseInt(rs.getString("estatus_registro")));
				
			} 
			
		} catch (Exception e) {
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}
		return asamblea;
	}
	
	
	/**
	 * Sets the status, bound as its decimal text, and the acting user name on the assembly matched
	 * by organization id and assembly id. usuario must not be null, because its name is both
	 * logged and bound. Returns true after commit or throws.
	 */
	@Override
	public boolean actualizaEstatusAsamblea(AsambleaDTO asamblea, int estatus, UsuarioDTO usuario) throws DataAccessException,
	KeyNotFoundException {
		
		boolean status = false ;
		
		
		Connection conn 					= null;
		PreparedStatement pstmt 	= null;
		String qry = "";
		

		try {

			cifrador = getCifrador();
			conn = getConnection();
			conn.setAutoCommit(false);
			qry = AsambleaSQLCode.getInstance().getSQLCode("update.estatus.asamblea");
			
			pstmt = conn.prepareStatement(qry);
			
			log.info("actualiza estatus de asamblea: O:" + asamblea.getIdOrganizacion() + " a:" + asamblea.getIdAsamblea() + " e:" + estatus + " usuario:" + usuario.getUsuario() );
			
			pstmt.setString(1, String.valueOf(estatus));
			pstmt.setString(2, usuario.getUsuario());
			pstmt.setInt(3, asamblea.getIdOrganizacion());
			pstmt.setInt(4, asamblea.getIdAsamblea());
			
			pstmt.executeUpdate();
			conn.commit();
			
			pstmt.close();
			status = true;

			
		} catch (Exception e) {
			rollback(conn);
			throw new DataAccessException(e);
			
			
		}	finally {
			freeConexion(conn);
			
		}
		
		return status ;

	
	}


	
	
	
	


	/**
	 * Runs "is.empty" without parameters and returns true when it yields no row, false as soon as
	 * one row comes back.
	 */
	@Override
	public boolean verificaExistenciaAsambleas() throws DataAccessException, KeyNotFoundException{
		
		Connection conn 					= null;
		PreparedStatement pstmt 	= null;
		ResultSet rs 							= null;
		String qry 								= "";
		boolean isEmpty 						= true;
		
		try {
			
			conn = getConnection();
			
			qry = AsambleaSQLCode.getInstance().getSQLCode("is.empty");
			
			pstmt = conn.prepareStatement(qry);
			
			rs = pstmt.executeQuery();
			
			if (rs.next()) {
				isEmpty = false;
			}
			
		} catch (Exception e) {
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}
		
				return isEmpty;
				
	}
	
	
	
	
	
	/**
	 * findById returns null; create, update and delete below have empty bodies.
	 */
	@Override
	public AsambleaDTO findById(Integer... id) throws DataAccessException {
		return null;
	}

	@Override
	public void create(AsambleaDTO objToIns) throws DataAccessException {
		
	}

	@Override
	public void update(AsambleaDTO objToUpd) throws DataAccessException {
		
	}

	
	@Override
	public void delete(AsambleaDTO objToDel) throws DataAccessException {
		
	}

	
	@Override
	public List<AsambleaDTO> getAll(Integer... id) throws DataAccessException {
		return null;
	}

	
	@Override
	public List<AsambleaDTO> getAllByOrganizacion(Integer orgId)
			throws DataAccessException {
		// Delegates to getAll(Integer...), which returns null, so this method also returns null.
		return getAll(orgId);
	}



	/**
	 * Picks the query by organization type: "E" for state, "D" for district, "M" for municipality,
	 * compared case-sensitively. A null type throws NullPointerException. getConnection is called
	 * outside the try, so a failure there skips freeConexion. Only SQLException is wrapped; other
	 * exceptions pass through unchanged.
	 */
	@Override
	public List<AsambleaDTO> getAll(OrganizacionDTO org)
			throws DataAccessException {
		Connection conn = getConnection() ;
		
		ResultSet rs = null ;
		
		List<AsambleaDTO> list = null;
		
		AsambleaDTO asamblea = null ;
		
		try {
			
			if(org.getTipoOrganizacion().equals("E")){
				pstmt = conn.prepareStatement(AsambleaSQLCode.getInstance().getSQLCode("get.all.estatal"));
			}else if(org.getTipoOrganizacion().equals("D")){
				pstmt = conn.prepareStatement(AsambleaSQLCode.getInstance().getSQLCode("get.all.distrital"));
			}else if(org.getTipoOrganizacion().equals("M")){
				pstmt = conn.prepareStatement(AsambleaSQLCode.getInstance().getSQLCode("get.all.municipal"));
			}
			
			pstmt.setInt(1, org.getIdOrganizacion());
			
		    rs = pstmt.executeQuery();
		    
		    list = new ArrayList<AsambleaDTO>();
		    while(rs.next()){
		    	asamblea = new AsambleaDTO();
				asamblea.setIdAsamblea(rs.getInt("id_asamblea"));
				asamblea.setIdOrganizacion(rs.getInt("id_organizacion"));
				asamblea.setTipoAsamblea(rs.getString("tipo_asamblea"));
				asamblea.setNumeroAsamblea(rs.getInt("numero_asamblea"));
				asamblea.setEstatusRegistro(rs.getInt("estatus_registro"));
				asamblea.setFecha(rs.getDate("fecha_asamblea"));				
				asamblea.setEstado(new EstadoDTO(rs.getInt("idedo"), rs.getString("nomedo")));
				// A district is filled only for "D" organizations and a municipality only for "M";
				// for "E", only the state is set.
				if(org.getTipoOrganizacion().equalsIgnoreCase("D"))
					asamblea.setDistrito(new DistritoDTO(rs.getInt("iddis"), rs.getString("nomdis")));
				if(org.getTipoOrganizacion().equalsIgnoreCase("M"))
					asamblea.setMunicipio(new MunicipioDTO(rs.getInt("idmun"), rs.getString("nommun")));				
				list.add(asamblea);
		    }
		    
		    return list ;
		} catch (SQLException e) {
			throw new DataAccessException("Error al obtener todas las asambleas", e);
		} finally{
			freeConexion(conn) ;
		}
	}
	
	

	/**
	 * Finds a key file through the inherited keyGen, loads it and wraps it in a CifradorNew. If no
	 * key file is found, it throws KeyNotFoundException instead of returning null.
	 */
	protected CifradorNew getCifradorNew() throws KeyNotFoundException{
		
		CifradorNew cifrador 	= null;
		File path = keyGen.searchKey();

		if (path != null) {
			PersonalKeySICCE llave = keyGen.loadKey(path);
			cifrador = new CifradorNew(llave);
		} else {
			throw new KeyNotFoundException();
		}

		return cifrador;
	}


	/**
	 * Runs "delete.all" under the connection's existing commit mode. Unlike the other write
	 * methods, it does no explicit commit or rollback.
	 */
	@Override
	public void deleteAll() throws DataAccessException {
		Connection conn = getConnection() ;
		try{
			pstmt = conn.prepareStatement(AsambleaSQLCode.getInstance().getSQLCode("delete.all")) ;
			pstmt.executeUpdate() ;
		}catch (SQLException e) {
			throw new DataAccessException("Error al borrar los registros de las asambleas", e) ;
		} finally{
			freeConexion(conn) ;
		}
	}

}
