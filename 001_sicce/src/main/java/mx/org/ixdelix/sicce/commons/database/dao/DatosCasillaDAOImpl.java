/*
 * Reads and writes polling station (casilla) data through JDBC, with the SQL text coming from
 * DatosCasillaQuery. The getDatosCasilla overloads pass 0 to 4 location filters to the query
 * builder. They share executeResultSet, which runs the text with a plain Statement and maps each
 * row into a CasillaSICCE. The installation methods open a connection from DAOBase and run inside
 * a transaction. On any failure they roll back and rethrow as RuntimeException, and every path
 * except borrarInformacion closes the connection in a finally block.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.bos.CasillaSICCE;
import mx.org.ixdelix.sicce.commons.database.query.DatosCasillaQuery;
import mx.org.ixdelix.sicce.commons.database.query.ParametrosControlQuery;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;
import mx.org.ixdelix.sicce.commons.interfaces.dao.DatosCasillaDAO;

public class DatosCasillaDAOImpl extends DAOBase implements DatosCasillaDAO {
	
	private DatosCasillaQuery queries = new DatosCasillaQuery();		
	/**
	 * Shared by all methods, so an instance must handle one call at a time; each method replaces
	 * these before use.
	 */
	private ResultSet resultado = null;
	private PreparedStatement pst = null;
	private String query = null;
	
	public DatosCasillaDAOImpl(String propertiesPath) {
		super(propertiesPath);
	}
	
	public DatosCasillaDAOImpl(Connection conn) {
		super(conn);
	}
	
	public DatosCasillaDAOImpl() {}

	@Override
	public List<CasillaRegistrable> getDatosCasilla() {
		List<CasillaRegistrable> data = new ArrayList<CasillaRegistrable>(); 
		query = queries.getDatosCasilla();
		data = executeResultSet(query);
		return data;
	}

	@Override
	public List<CasillaRegistrable> getDatosCasilla(int estado) {
		List<CasillaRegistrable> data = new ArrayList<CasillaRegistrable>(); 
		query = queries.getDatosCasilla(estado);
		data = executeResultSet(query);
		return data;
	}

	@Override
	public List<CasillaRegistrable> getDatosCasilla(int estado, int distrito) {
		List<CasillaRegistrable> data = new ArrayList<CasillaRegistrable>(); 
		query = queries.getDatosCasilla(estado, distrito);
		data = executeResultSet(query);
		return data;
	}

	@Override
	public List<CasillaRegistrable> getDatosCasilla(int estado, int distrito,
			int seccion) {
		List<CasillaRegistrable> data = new ArrayList<CasillaRegistrable>(); 
		query = queries.getDatosCasilla(estado, distrito, seccion);
		data = executeResultSet(query);
		return data;
	}

	@Override
	public List<CasillaRegistrable> getDatosCasilla(int estado, int distrito,
			int seccion, int casilla) {
		List<CasillaRegistrable> data = new ArrayList<CasillaRegistrable>(); 
		query = queries.getDatosCasilla(estado, distrito, seccion, casilla);
		data = executeResultSet(query);
		return data;
	}

	// Returns null if the query fails.
	private List<CasillaRegistrable> executeResultSet(String query) {
		List<CasillaRegistrable> data = new ArrayList<CasillaRegistrable>(); 
		try{
			CasillaRegistrable datosCasilla;
			// Opens a fresh connection for this call; the finally block closes it, so no
			// connection outlives the read.
			conn = getConnection();
			Statement stmt = conn.createStatement();
			resultado = stmt.executeQuery(query);
			while(resultado.next()){
				datosCasilla = new CasillaSICCE();
				// Numeric columns are read as strings and parsed, so a NULL or non-numeric value
				// throws NumberFormatException, which the SQLException handler does not catch; it
				// reaches the caller after the connection is closed.
				datosCasilla.setIdEstado(Integer.valueOf(resultado.getString("id_estado")));
				datosCasilla.setNomEstado(resultado.getString("nombre_estado"));
				datosCasilla.setIdDistrito(Integer.valueOf(resultado.getString("id_distrito")));
				datosCasilla.setSeccion(Integer.valueOf(resultado.getString("seccion")));
				datosCasilla.setIdCasilla(Integer.valueOf(resultado.getString("id_casilla")));
				datosCasilla.setTipoCasilla(resultado.getString("tipo_casilla"));
				datosCasilla.setDomicilio(resultado.getString("domicilio"));
				datosCasilla.setUbicacion(resultado.getString("ubicacion_casilla"));
				datosCasilla.setNomMunicipio(resultado.getString("nombre_municipio"));
				// Unlike the parsed columns, a NULL municipality id stays null, but the cast
				// throws ClassCastException if the driver returns a numeric type other than
				// Integer.
				datosCasilla.setIdMunicipio((Integer) resultado.getObject("id_municipio"));
				data.add(datosCasilla);
			}
		}catch (SQLException se){
			System.err.println("Se ha producido un error de BD.");
			System.out.println("ERROR AL OBTENER LOS DATOS EXTERNOS DE LISTA_NOMINAL " +
					            "metodo:datosExternosListaNominal clase: SustitucionServicios " +
					            "query:");

			se.printStackTrace();
			return null;
		}
		finally{			
			try {
				// Runs on success and on the null-returning failure path alike, and a close
				// failure is only logged.
				closeConnection();
			} catch (SQLException e) {
				System.err.println("Se ha producido un error de BD.");
				System.out.println("LA CONEXION NO HA SIDO CERRADA en " +
		                "metodo:datosExternosListaNominal clase: " +
		                "SustitucionServicios");
				e.printStackTrace();
			}
		}
		return data;
	}

	@Override
	public void insertDatosCasillaInstalacion(
			DatosInstalacionDTO datosInstalacion) {
		try{
			ParametrosControlQuery queriesParametros= new ParametrosControlQuery();
			String queryParametros = queriesParametros.updateEstatusInstalacion();
			// The following statements use the inherited `conn`, so this call must leave it open.
			getConnection();
			startTransaction();
			query = queries.insertDatosCasillaInstalacion();
			// The nine placeholders are bound in order: state, district, municipality name,
			// section, station, station type, extension, location and operator.
			pst = conn.prepareStatement(query);
			pst.setInt(1, datosInstalacion.getIdEstado());
			pst.setInt(2, datosInstalacion.getIdDistrito());
			pst.setString(3, datosInstalacion.getNomMunicipio());
			pst.setInt(4, datosInstalacion.getSeccion());
			pst.setInt(5, datosInstalacion.getIdCasilla());
			pst.setString(6, datosInstalacion.getTIPO_CASILLA());
			pst.setInt(7, datosInstalacion.getEXT_CONTIGUA());
			pst.setString(8, datosInstalacion.getUbicacion());
			pst.setString(9, datosInstalacion.getNombreOperador());
			pst.executeUpdate();
			// Sets the installation status parameter to 1 in the same transaction, so the station
			// row and the status change commit or roll back together.
			PreparedStatement pst2 = conn.prepareStatement(queryParametros);
			pst2.setInt(1, 1);
			pst2.executeUpdate();
			endTransaction();
		}catch(Exception exception){
			// Any failure, including one in the status update, undoes both writes before the
			// exception is rethrown unchecked.
			rollBackTransaction();
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}finally{
			try {
				closeConnection();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	@Override
	public void updateDatosCasillaInstalacion(	DatosInstalacionDTO datosInstalacion) {
		try{
			ParametrosControlQuery queriesParametros= new ParametrosControlQuery();
			String queryParametros = queriesParametros.updateEstatusInstalacion();
			getConnection();
			startTransaction();
			// Uses the same nine-parameter binding order as the insert, so both queries must keep
			// matching placeholder positions.
			query = queries.updateDatosCasillaInstalacion();
			pst = conn.prepareStatement(query);
			pst.setInt(1, datosInstalacion.getIdEstado());
			pst.setInt(2, datosInstalacion.getIdDistrito());
			pst.setString(3, datosInstalacion.getNomMunicipio());
			pst.setInt(4, datosInstalacion.getSeccion());
			pst.setInt(5, datosInstalacion.getIdCasilla());
			pst.setString(6, datosInstalacion.getTIPO_CASILLA());
			pst.setInt(7, datosInstalacion.getEXT_CONTIGUA());
			pst.setString(8, datosInstalacion.getUbicacion());
			pst.setString(9, datosInstalacion.getNombreOperador());
			pst.executeUpdate();
			PreparedStatement pst2 = conn.prepareStatement(queryParametros);
			pst2.setInt(1, 1);
			pst2.executeUpdate();
			endTransaction();
		}catch(Exception exception){
			rollBackTransaction();
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}finally{
			try {
				closeConnection();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
	
	/**
	 * Same update as updateDatosCasillaInstalacion but without touching the installation status,
	 * for edits that must leave that parameter as it is.
	 */
	public void updateDatosCasillaInstalacionNoUpdateParameters(	DatosInstalacionDTO datosInstalacion) {
		try{
			getConnection();
			startTransaction();
			query = queries.updateDatosCasillaInstalacion();
			pst = conn.prepareStatement(query);
			pst.setInt(1, datosInstalacion.getIdEstado());
			pst.setInt(2, datosInstalacion.getIdDistrito());
			pst.setString(3, datosInstalacion.getNomMunicipio());
			pst.setInt(4, datosInstalacion.getSeccion());
			pst.setInt(5, datosInstalacion.getIdCasilla());
			pst.setString(6, datosInstalacion.getTIPO_CASILLA());
			pst.setInt(7, datosInstalacion.getEXT_CONTIGUA());
			pst.setString(8, datosInstalacion.getUbicacion());
			pst.setString(9, datosInstalacion.getNombreOperador());
			pst.executeUpdate();
			endTransaction();
		}catch(Exception exception){
			rollBackTransaction();
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}finally{
			try {
				closeConnection();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	@Override
	public DatosInstalacionDTO getDatosCasillaInstalacion() {
		try{
			DatosInstalacionDTO datosAlmacenados = new DatosInstalacionDTO();
			query = queries.getDatosCasillaInstalacion();
			getConnection();
			Statement stmt = conn.createStatement();
			resultado = stmt.executeQuery(query);
			// Each row overwrites the same DTO, so only the last row returned survives; with no
			// rows, an empty DTO with default fields is returned.
			while(resultado.next()){
				datosAlmacenados.setIdEstado(resultado.getInt("id_estado"));	
				datosAlmacenados.setNomEstado(resultado.getString("nombre_estado"));
				datosAlmacenados.setIdDistrito(resultado.getInt("id_distrito"));
				datosAlmacenados.setNomMunicipio(resultado.getString("nombre_municipio"));
				datosAlmacenados.setSeccion(resultado.getInt("seccion"));
				datosAlmacenados.setIdCasilla(resultado.getInt("id_casilla"));
				datosAlmacenados.setUbicacion(resultado.getString("lugar_instalacion"));
				datosAlmacenados.setNombreOperador(resultado.getString("nombre_operador"));
				datosAlmacenados.setCircunscripcion(resultado.getInt("id_circunscripcion"));
			}
			return datosAlmacenados;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public Integer countRecords() {
		try{
			Integer count = 0;
			query = queries.countRecords();
			getConnection();
			Statement stmt = conn.createStatement();
			resultado = stmt.executeQuery(query);
			// Counts the rows that the query returns by iterating over them, not by reading a
			// count column.
			while(resultado.next()){
				count++;
			}
			return count;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Runs on whatever connection is already open in `conn`, with no transaction and no close, so
	 * the caller must open it first and close it afterwards; failures are rethrown unchecked.
	 */
	public void borrarInformacion(){
		try{
			query = queries.borrarDatos();
			Statement stmnt = conn.createStatement();
			stmnt.executeUpdate(query);
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
