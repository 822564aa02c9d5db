/*
 * Read-only lookups over the geografico2015 schema: lists of states, of districts for a state and
 * of municipalities for a state, plus lookups of a single name. Each method opens a connection
 * from GenericDAO, runs one prepared statement and copies the rows into GeograficoDTO objects or a
 * String. In finally it closes the statement through cierraSentencia and then frees the
 * connection. Any exception, including one from a null GeograficoDTO argument, is wrapped in
 * DataAccessException, and the single-name lookups return an empty string rather than null when
 * nothing matches.
 */
package mx.org.ixdelix.registropp.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dao.GeograficoDAO;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;

public class GeograficoDAOImpl extends GenericDAO implements GeograficoDAO {

	/**
	 * Closes the statement, which also closes its result set.
	 */
	private void cierraSentencia(PreparedStatement pstmt) {
		if (pstmt != null) {
			// Close errors are swallowed so that cleanup in a finally block never replaces the
			// exception already propagating from the try.
			try {
				pstmt.close();
			} catch (Exception e) {
			}
		}
	}


	/**
	 * States arrive in whatever order the database returns them, since the query has no ORDER BY,
	 * and only id and name are copied into each DTO.
	 */
	public List<?> obtenListaEstados() throws DataAccessException, KeyNotFoundException {
		
		
		List<GeograficoDTO> estados = new ArrayList<GeograficoDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			conn = this.getConnection();

			qry = "SELECT id_estado, nombre_estado, abreviatura FROM geografico2015.estados";

			pstmt = conn.prepareStatement(qry);

			rs = pstmt.executeQuery();

			while (rs.next()) {

				GeograficoDTO estado = new GeograficoDTO();
				estado.setIdEstado(rs.getInt("id_estado"));
				estado.setNombreEstado(rs.getString("nombre_estado"));
				estados.add(estado);

			}
			
			// After the loop, a synthetic entry with id 0 and the name "NACIONAL" is inserted at
			// index 0. So N state rows give N+1 entries, and an empty table still yields a
			// one-element list.
			GeograficoDTO estado = new GeograficoDTO();
			estado.setNombreEstado("NACIONAL");
			estado.setIdEstado(0);
			estados.add(0,estado);
			
			
		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		
		return estados;
	}

	public List<?> obtenListaDistritos(GeograficoDTO geografico) throws DataAccessException, KeyNotFoundException {
		
		
		List<GeograficoDTO> distritos = new ArrayList<GeograficoDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			conn = this.getConnection();

			// The label is built in SQL as id, hyphen, head town, so district 3 with head town
			// "Centro" becomes "3-Centro". Rows are sorted by id_distrito, and the state id is not
			// copied into the DTOs.
			qry = "SELECT id_estado, id_distrito, (id_distrito" +
					" ||'-' || cabecera_distrital )as cabecera_distrital "+
					"FROM geografico2015.distritos "+
					"WHERE id_estado = ? "+
					" order by id_distrito "; 

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, geografico.getIdEstado());
			
			rs = pstmt.executeQuery();
			
			while (rs.next()) {

				GeograficoDTO distrito = new GeograficoDTO();
				distrito.setCabeceraDistrital(rs.getString("cabecera_distrital"));
				distrito.setIdDistrito(rs.getInt("id_distrito"));
				distritos.add(distrito);

			}
			
			
		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		
		return distritos;
		
	}

	/**
	 * Returns the plain municipality names of one state, sorted alphabetically.
	 * obtenListaMunicipios differs: it prefixes each name with its id and sorts by id.
	 */
	public List<?> obtenListaMunicipiosxE(GeograficoDTO geografico) throws DataAccessException, KeyNotFoundException {
		
		
		List<GeograficoDTO> municipios = new ArrayList<GeograficoDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			
			conn = this.getConnection();

			qry = "SELECT id_estado, id_municipio, nombre_municipio FROM geografico2015.municipios WHERE id_estado=? order by nombre_municipio";

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, geografico.getIdEstado()); 
			
			rs = pstmt.executeQuery();

			while (rs.next()) {

				GeograficoDTO municipio = new GeograficoDTO();
				municipio.setNombreMunicipio(rs.getString("nombre_municipio"));
				municipio.setIdMunicipio(rs.getInt("id_municipio"));
				municipios.add(municipio);

			}

			
		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		
		return municipios;
	}

	public List<?> obtenListaMunicipiosxEyD(GeograficoDTO geografico) throws DataAccessException, KeyNotFoundException {
		// TODO Implementar este metodo
		
		List municipios = new ArrayList();
		return municipios;

		
	}

	/**
	 * The municipality is found by the pair of state and municipality ids. Only the first matching
	 * row is read, and "" is returned when nothing matches.
	 */
	public String obtenMunicipio(int idEstado, int idMunicipio) throws DataAccessException, KeyNotFoundException{
		
		
		String municipio = "";
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			conn = this.getConnection();

			qry = "SELECT nombre_municipio "
					+ " FROM geografico2015.municipios WHERE id_estado=? "
					+ "AND id_municipio= ?";

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, idEstado);
			pstmt.setInt(2, idMunicipio);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				
				municipio = rs.getString("nombre_municipio");		
			}

		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		return municipio;

	}

	/**
	 * Follows the same pattern for a state name: at most one row is read, and an unknown idEstado
	 * returns "".
	 */
	public String obtenEstado(int idEstado) throws DataAccessException, KeyNotFoundException{
		
		
		String estado = "";
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			conn = this.getConnection();

			qry = "SELECT nombre_estado "
					+ " FROM geografico2015.estados WHERE "
					+ "id_estado=? ";

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, idEstado);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				
				estado = rs.getString("nombre_estado");		
			}

		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		return estado;
		
		
	}
	
	
	/**
	 * Returns the raw cabecera_distrital text, without the id prefix that obtenListaDistritos adds
	 * in SQL.
	 */
	public String obtenDistrito(int idEstado, int idDistrito) throws DataAccessException, KeyNotFoundException{
		
		
		String estado = "";
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			
			conn = this.getConnection();

			qry = "SELECT cabecera_distrital "
					+ " FROM geografico2015.distritos WHERE "
					+ "id_distrito=?  and id_estado=?";

			pstmt = conn.prepareStatement(qry);

			// Placeholders are bound district first and state second, matching the order
			// id_distrito=? and id_estado=? in the query. Swapping them would silently look up a
			// different row or none at all.
			pstmt.setInt(1, idDistrito);
			
			pstmt.setInt(2, idEstado);
			
			rs = pstmt.executeQuery();

			if (rs.next()) {
				
				estado = rs.getString("cabecera_distrital");		
			}

		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		return estado;
		
		
	}
	
	
	public GeograficoDTO findById(Integer... id) throws DataAccessException {
		// TODO Implementar este metodo
		return null;
	}

	public void create(GeograficoDTO objToIns) throws DataAccessException {
		// TODO Implementar este metodo
		
	}

	public void update(GeograficoDTO objToUpd) throws DataAccessException {
		// TODO Implementar este metodo
		
	}

	public void delete(GeograficoDTO objToDel) throws DataAccessException {
		// TODO Implementar este metodo
		
	}

	public List<GeograficoDTO> getAll(Integer... id) throws DataAccessException {
		// TODO Implementar este metodo
		return null;
	}

	/**
	 * Works like obtenListaMunicipiosxE, but the name is relabelled in SQL as id-name and rows are
	 * ordered by id_municipio. For example, municipality 7 named "Centro" becomes "7-Centro".
	 * Unlike the other list methods, it declares only DataAccessException.
	 */
	public List<?> obtenListaMunicipios(GeograficoDTO geografico) throws DataAccessException {
		
		List<GeograficoDTO> municipios = new ArrayList<GeograficoDTO>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String qry = "";

		try {
			
			conn = this.getConnection();

			qry = "SELECT id_estado, id_municipio, (id_municipio" +
					" ||'-' || nombre_municipio ) as nombre_municipio FROM geografico2015.municipios " +
					"WHERE id_estado = ? " +
					" order by id_municipio " ; 

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, geografico.getIdEstado());
			
			rs = pstmt.executeQuery();

			while (rs.next()) {

				GeograficoDTO municipio = new GeograficoDTO();
				municipio.setNombreMunicipio(rs.getString("nombre_municipio"));
				municipio.setIdMunicipio(rs.getInt("id_municipio"));
				municipios.add(municipio);

			}

		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.cierraSentencia(pstmt);
			if (conn != null) {
				this.freeConexion(conn);
			}
		}
		return municipios;
	}

}
