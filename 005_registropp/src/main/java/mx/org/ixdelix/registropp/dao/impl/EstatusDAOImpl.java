/*
 * Reads and writes two tables through JDBC: the single parameter row of
 * partidos_politicos.parametros_configuracion, holding the inicializacion and configuracion flags,
 * and the status catalogue partidos_politicos.c_estatus. Each method takes its own connection from
 * GenericDAO, runs one prepared statement and hands the connection back through freeConexion.
 * Writes switch off auto-commit and commit explicitly, and failures are wrapped in
 * DataAccessException. Several methods assign pstmt without declaring it locally, so they use the
 * field inherited from GenericDAO.
 */
package mx.org.ixdelix.registropp.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dao.EstatusDAO;

public class EstatusDAOImpl extends GenericDAO implements EstatusDAO {

	/**
	 * Once the query runs, this returns a new EstatusDTO rather than null. With no matching row
	 * its flags stay unset, and with several rows the last one read wins.
	 */
	@Override
	public EstatusDTO obtenEstatusSistema() throws DataAccessException,
			KeyNotFoundException {

		EstatusDTO statusSistema = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String qry = "";

		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);

			qry = "SELECT inicializacion, configuracion "
					+ "FROM partidos_politicos.parametros_configuracion WHERE id_parametro = ?";

			pstmt = conn.prepareStatement(qry);

			// The parameter row is fixed at id_parametro 1, the same key used by every method here
			// that touches parametros_configuracion.
			pstmt.setInt(1, 1);

			rs = pstmt.executeQuery();

			statusSistema = new EstatusDTO();

			while (rs.next()) {

				statusSistema.setInicializacion(rs.getInt("inicializacion"));
				statusSistema.setConfiguracion(rs.getInt("configuracion"));

			}

		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.freeConexion(conn);
		}
		return statusSistema;
	}

	/**
	 * Overwrites only the configuracion column of the parameter row and leaves inicializacion as
	 * it was.
	 */
	@Override
	public void actualizaEstatusSistema(int estadoConfiguracion)
			throws DataAccessException, KeyNotFoundException {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry = "";

		try {

			conn = this.getConnection();
			conn.setAutoCommit(false);
			
			qry = "UPDATE partidos_politicos.parametros_configuracion "
				+"SET configuracion=? WHERE id_parametro=?;";
			
			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, estadoConfiguracion);
			pstmt.setInt(2, 1);		
			
			pstmt.executeUpdate();	
			conn.commit();
        	pstmt.close();

		} catch (Exception e) {
			// There is no finally block here, so on failure the catch rolls back, closes the
			// statement while ignoring close errors, and frees the connection before rethrowing.
			if (conn != null) {
				this.rollback(conn);
			}
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException ignore) {
			}
			this.freeConexion(conn);
			throw new DataAccessException(e);
		}
		
		// Reached only on success. Because the catch block frees the connection itself, each path
		// releases it exactly once.
		this.freeConexion(conn);

	}
	
	/**
	 * The label is built in SQL by prefixing the description, so a row with descripcion "Activo"
	 * yields "Estatus: Activo". An empty string is returned when no row matches.
	 */
	@Override
	 public String getEtiquetaEstatus(int estatus) throws DataAccessException,
			KeyNotFoundException {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String qry = "";
		
		String descripcion = "";
		
		

		try {

			conn = this.getConnection();

			qry = "SELECT id_estatus, ('Estatus: ' " 
			+ "|| descripcion)as descripcion"
			+" FROM partidos_politicos.c_estatus WHERE id_estatus = ?";

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, estatus);

			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				
				descripcion = rs.getString("descripcion");

			}

		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException ignore) {
			}
			this.freeConexion(conn);
		}

		return descripcion;
	}

	/**
	 * Only id[0] is used. An empty array or a null first element fails inside the try and surfaces
	 * as DataAccessException, and the method returns null when no status has that id.
	 */
	@Override
	public EstatusDTO findById(Integer... id) throws DataAccessException {

		EstatusDTO statusSistema = null;
		Connection conn = null;
		ResultSet rs = null;
		String qry = "";

		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);

			qry = "SELECT id_estatus, descripcion FROM partidos_politicos.c_estatus "
					+ "WHERE id_estatus = ?";

			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, id[0]);

			rs = pstmt.executeQuery();

			while (rs.next()) {

				statusSistema = new EstatusDTO();
				statusSistema.setDescripcion(rs.getString("descripcion"));
				statusSistema.setEstatusId(rs.getInt("id_estatus"));
			} 
		} catch (Exception e) {

			throw new DataAccessException(e);

		} finally {
			this.freeConexion(conn);
		}
		
		return statusSistema;
	}

	/**
	 * getConnection is called outside the try, so a failure there is not rolled back or freed
	 * here. Once a connection exists, the insert is either committed, or rolled back and wrapped.
	 */
	@Override
	public void create(EstatusDTO obj) throws DataAccessException {

        String qry = "Insert into partidos_politicos.c_estatus (id_estatus, descripcion) values (?,?)";

        Connection conn = this.getConnection();

        try {

            conn.setAutoCommit(false);

            pstmt = conn.prepareStatement(qry);
            pstmt.setInt(1, obj.getEstatusId());
            pstmt.setString(2, obj.getDescripcion());

            pstmt.executeUpdate();

            conn.commit();

        } catch (Exception e) {

        	this.rollback(conn);
            throw new DataAccessException(e);
        } finally {
        	this.freeConexion(conn);
        }	 
	}

	@Override
	public void update(EstatusDTO obj) throws DataAccessException {

        String qry = "";
        Connection conn = this.getConnection();
        int idx = 3;

        try {

            conn.setAutoCommit(false);
           
            // The SET clause is chosen by which flags are non-null, and idx records where the
            // id_parametro placeholder lands. For example, inicializacion 1 with configuracion
            // null gives "SET inicializacion=? WHERE id_parametro=?" and idx 2.
            if(obj.getInicializacion() != null && obj.getConfiguracion() == null)
            {
            	qry = "UPDATE partidos_politicos.parametros_configuracion "
                 +"SET inicializacion=? WHERE id_parametro=?;";
            	
            	pstmt = conn.prepareStatement(qry);
            	pstmt.setInt(1, obj.getInicializacion());
            	idx = 2;
            }
            else if(obj.getConfiguracion() != null && obj.getInicializacion() == null)
            {
            	qry = "UPDATE partidos_politicos.parametros_configuracion "
                         +"SET configuracion=? WHERE id_parametro=?;";
            	
            	pstmt = conn.prepareStatement(qry);
            	pstmt.setInt(1, obj.getConfiguracion());
            	idx = 2;
            }
            else
            {
            	 // This branch covers both flags set, which gives two SET placeholders and leaves
            	 // idx at 3. It also covers both flags null, where unboxing the null getters
            	 // throws, so the update is rolled back and wrapped.
            	 qry = "UPDATE partidos_politicos.parametros_configuracion "
                        +"SET configuracion=?, inicializacion=? WHERE id_parametro=?;";
            	 
            	 pstmt = conn.prepareStatement(qry);
            	 pstmt.setInt(1, obj.getConfiguracion());
            	 pstmt.setInt(2, obj.getInicializacion());
            }
            
            pstmt.setInt(idx, 1);

            pstmt.executeUpdate();

            conn.commit();

        } catch (Exception e) {

        	this.rollback(conn);
            throw new DataAccessException(e);
        } finally {
        	this.freeConexion(conn);
        }

	}

	@Override
	public void delete(EstatusDTO objToDel) throws DataAccessException {

	}

	@Override
	public List<EstatusDTO> getAll(Integer... id) throws DataAccessException {
		return null;
	}

	/**
	 * Rewrites the description of the c_estatus entry with the given id and commits. An id that
	 * matches no row updates nothing and raises no error.
	 */
	@Override
	public void updateCEstatus(EstatusDTO o) throws DataAccessException {

		Connection conn = null;
		String qry = "";

		try {

			conn = this.getConnection();
			conn.setAutoCommit(false);

			qry = "UPDATE partidos_politicos.c_estatus "
				+ "SET descripcion = ? "
				+ "WHERE id_estatus = ?";
			

			pstmt = conn.prepareStatement(qry);
			pstmt.setString(1, o.getDescripcion());
			pstmt.setInt(2, o.getEstatusId());

			pstmt.executeUpdate();
			conn.commit();

		} catch (Exception e) {

			throw new DataAccessException(e);
		}
		finally{
			this.freeConexion(conn);
		}
	
	}
}
