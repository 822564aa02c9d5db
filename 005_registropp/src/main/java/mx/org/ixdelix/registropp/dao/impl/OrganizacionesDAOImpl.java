/*
 * Reads and writes rows of the partidos_politicos.organizaciones table and maps them to
 * OrganizacionDTO objects. Each querying or writing method takes a connection from the inherited
 * getConnection and binds its values into a prepared statement. It then returns the connection
 * through freeConexion in a finally block, so no state is kept between calls. The readers differ
 * in which columns they fill and in what they return when nothing matches: an empty list, an empty
 * DTO or null. Create and update each run in their own transaction, committing on success and
 * rolling back before rethrowing on failure.
 */
package mx.org.ixdelix.registropp.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dao.OrganizacionesDAO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

import org.apache.log4j.Logger;

/**
 * 
 * @see mx.org.ixdelix.registropp.commons.dao.GenericDAO
 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO
 */
public class OrganizacionesDAOImpl extends GenericDAO implements OrganizacionesDAO {

	/**
	 * Log4j
	 */
	private static Logger log = Logger.getLogger(OrganizacionesDAOImpl.class);
	

	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#obtenListaOrganizaciones(String)
	 */
	@Override
	public List<?> obtenListaOrganizaciones(String idEstado)   
			throws DataAccessException, KeyNotFoundException {
		
		// Filled row by row; it stays empty, not null, when no organization matches.
		List<OrganizacionDTO> organizaciones = new ArrayList<OrganizacionDTO>();
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {

			// The query below appends the assembly type in words to the name: a row with
			// tipo_asamblea 'M' comes back as its name followed by ' (Municipal)', and any code
			// other than 'D' or 'M' reads as 'Estatal'.
			conn = getConnection();

			//Query para filtrar organizaciones
			qry =  " SELECT id_organizacion, "
				+ "( nombre_completo  || ' (' || CASE WHEN tipo_asamblea = 'D' THEN 'Distrital' "
				+ " WHEN tipo_asamblea = 'M' THEN 'Municipal' ELSE 'Estatal' END || ')') as nombre_completo, "
				+ "tipo_asamblea, "
				+ "emblema "
				+ "FROM partidos_politicos.organizaciones ";
			// A null idEstado lists organizations of every state; otherwise the WHERE clause adds
			// the single placeholder bound below, so the two null checks must stay in step.
			if (idEstado != null) { 
				qry += " WHERE " + " partidos_politicos.organizaciones.id_estado= ?";
			}
			qry += " ORDER BY " + " nombre_completo ";		

			pstmt = conn.prepareStatement(qry);
			if (idEstado != null) {
				// The state key arrives as text and is trimmed before parsing, so ' 9 ' binds as
				// 9; a non-numeric value throws NumberFormatException, which the catch wraps in
				// DataAccessException like any SQL error.
				pstmt.setInt(1, Integer.parseInt(idEstado.trim()));
			}

			rs = pstmt.executeQuery();

			while (rs.next()) {			

				OrganizacionDTO organizacion = new OrganizacionDTO();
				
				// idTipo joins the organization id and its assembly code with a colon, so 12 and
				// 'D' give '12:D'.
				organizacion.setIdTipo(rs.getString("id_organizacion")+":"+rs.getString("tipo_asamblea")); 				
				organizacion.setIdOrganizacion(rs.getInt("id_organizacion"));
				organizacion.setTipoOrganizacion(rs.getString("tipo_asamblea"));
				// Reads the labelled alias from the SELECT, not the stored name alone.
				organizacion.setNombreOrganizacion(rs.getString("nombre_completo"));

				organizaciones.add(organizacion);
				
			}

		} catch (Exception e) {
			throw new DataAccessException(e);
		} finally {
			// Runs on success and failure alike, so the connection goes back whether or not the
			// query threw.
			freeConexion(conn);
		}

		return organizaciones;
	}
	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#getDatosOrganizacion(int)
	 */
	@Override
	public OrganizacionDTO getDatosOrganizacion(int idOrganizacion)
			throws DataAccessException, KeyNotFoundException {
		// Created before the query, so an id with no row returns this empty DTO rather than null.
		OrganizacionDTO organizacion = new OrganizacionDTO();

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {

			conn = getConnection();
			qry = "SELECT id_organizacion,  nombre_completo, nombre_preliminar_partido, tipo_asamblea, emblema "+
			"FROM partidos_politicos.organizaciones "+
			"WHERE id_organizacion=?  ";

			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, idOrganizacion);
			rs = pstmt.executeQuery();

			// Each row overwrites the same object, so if several rows matched, the last one read
			// is returned; idEstado is not filled here, unlike in findById.
			while (rs.next()) {
				organizacion.setIdTipo(rs.getString("id_organizacion")+":"+rs.getString("tipo_asamblea"));
				organizacion.setIdOrganizacion(rs.getInt("id_organizacion"));
				organizacion.setTipoOrganizacion(rs.getString("tipo_asamblea"));
				organizacion.setNombreOrganizacion(rs.getString("nombre_completo"));
				organizacion.setNombrePreeliminar(rs.getString("nombre_preliminar_partido"));
				organizacion.setEmblema(rs.getString("emblema"));

			}

		} catch (Exception e) {
			throw new DataAccessException(e);
		} finally{
			freeConexion(conn);
		}

		return organizacion;
	}
	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#findById(Integer...)
	 */
	@Override
	public OrganizacionDTO findById(Integer... id) throws DataAccessException {
		// Only the first vararg is used as the key; any further values are ignored.
		String sql="SELECT id_organizacion, id_estado, tipo_organizacion, nombre_completo, nombre_preliminar_partido, tipo_asamblea, emblema FROM partidos_politicos.organizaciones WHERE id_organizacion=?";
		// Obtained before the try, so a failure here propagates without reaching the finally
		// block.
		Connection conn = getConnection();
		ResultSet rs = null;
		// Stays null when no row matches, and that null is what the method returns.
		OrganizacionDTO org1 = null;
		try {
			pstmt = conn.prepareStatement(sql);
			// An empty call throws ArrayIndexOutOfBoundsException here; it is not a SQLException,
			// so it escapes the catch unwrapped, though the finally still frees the connection.
			pstmt.setInt(1, id[0]);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				org1 = new OrganizacionDTO();
				org1.setIdOrganizacion(rs.getInt("id_organizacion"));
				org1.setIdEstado(rs.getInt("id_estado"));
				org1.setTipoOrganizacion(rs.getString("tipo_organizacion"));
				org1.setNombreOrganizacion(rs.getString("nombre_completo"));
				org1.setNombrePreeliminar(rs.getString("nombre_preliminar_partido"));
				// Unlike the other readers, tipo_organizacion and tipo_asamblea go to separate
				// fields here.
				org1.setTipoAsamblea(rs.getString("tipo_asamblea"));
				org1.setEmblema(rs.getString("emblema"));
			}
		} catch (SQLException e) {
			log.error(e);
			throw new DataAccessException("Error al obtener la organizacion", e);
		}finally{
			freeConexion(conn);
		}
		return org1;
	}
	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#getAll(Integer...)
	 */
	@Override
	public List<OrganizacionDTO> getAll(Integer... id) throws DataAccessException {
		// The id arguments play no part in this query; every organization is returned, sorted by
		// name.
		String sql="SELECT id_organizacion,  nombre_completo, tipo_asamblea FROM partidos_politicos.organizaciones ORDER BY  nombre_completo ";
		Connection conn = getConnection();
		ResultSet rs = null;
		List<OrganizacionDTO> list = null;
		OrganizacionDTO org = null;
		try {
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			list = new ArrayList<OrganizacionDTO>();
			while (rs.next()) {
				org = new OrganizacionDTO();
				// Columns are read by position and must match the SELECT order: 1 id, 2 name, 3
				// tipo_asamblea, which is stored as the organization type.
				org.setIdOrganizacion(rs.getInt(1));
				org.setNombreOrganizacion(rs.getString(2));
				org.setTipoOrganizacion(rs.getString(3));
				list.add(org);
			}
		} catch (SQLException e) {
			throw new DataAccessException("Error al obtener todas las organizaciones", e);
		}finally{
			freeConexion(conn);
		}
		return list;
	}
	
	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#create(OrganizacionDTO)
	 */
	@Override
	public void create(OrganizacionDTO obj) throws DataAccessException {
		String qry = "Insert into partidos_politicos.organizaciones "
					+"(id_organizacion, id_estado, tipo_organizacion, nombre_completo, nombre_preliminar_partido, tipo_asamblea, emblema) "
					+ "values (?,?,?,?,?,?,?)";
		Connection conn = null;
		try {
			conn = getConnection();
			// With auto-commit off, the insert stays pending until the explicit commit, so the
			// rollback in the catch can undo it.
			conn.setAutoCommit(false);
			pstmt = conn.prepareStatement(qry);
			// The key is taken from the DTO as given; nothing here generates it.
			pstmt.setInt(1, obj.getIdOrganizacion());
			pstmt.setInt(2, obj.getIdEstado());
			pstmt.setString(3, obj.getTipoOrganizacion());
			pstmt.setString(4, obj.getNombreOrganizacion());
			pstmt.setString(5, obj.getNombrePreeliminar());
			pstmt.setString(6, obj.getTipoAsamblea());
			pstmt.setString(7, obj.getEmblema());

			pstmt.executeUpdate();
			conn.commit();
		} catch (Exception e) {
			// Undoes the uncommitted insert before the failure is rethrown wrapped in
			// DataAccessException.
			rollback(conn);
			throw new DataAccessException(e);
		}finally{
			freeConexion(conn);
		}

	}
	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#update(OrganizacionDTO)
	 */
	@Override
	public void update(OrganizacionDTO obj) throws DataAccessException {
		String qry = "UPDATE partidos_politicos.organizaciones "
					+"SET id_estado=?, tipo_organizacion=?, nombre_completo=?, nombre_preliminar_partido=?, tipo_asamblea=?, emblema=? "
					+"WHERE id_organizacion=?";
		Connection conn = null;
		try {
			conn = getConnection();
			conn.setAutoCommit(false);
			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, obj.getIdEstado());
			pstmt.setString(2, obj.getTipoOrganizacion());
			pstmt.setString(3, obj.getNombreOrganizacion());
			pstmt.setString(4, obj.getNombrePreeliminar());
			pstmt.setString(5, obj.getTipoAsamblea());
			pstmt.setString(6, obj.getEmblema());
			// The key is bound last because its placeholder sits in the WHERE clause after the six
			// SET values.
			pstmt.setInt(7, obj.getIdOrganizacion());
			pstmt.executeUpdate();
			conn.commit();
		} catch (Exception e) {
			// Discards the pending update so a failed call leaves the row as it was.
			rollback(conn);
			throw new DataAccessException(e);
		}finally{
			freeConexion(conn);
		}

	}
	/**
	 * @see mx.org.ixdelix.registropp.dao.OrganizacionesDAO#delete(OrganizacionDTO)
	 */
	@Override
	public void delete(OrganizacionDTO objToDel) throws DataAccessException {
		
	}

}
