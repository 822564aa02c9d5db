package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.query.RepresentantesPartidoQuery;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

public class RepresentantesPartidoDAOImpl extends DAOBase {

	private RepresentantesPartidoQuery queries = new RepresentantesPartidoQuery();
	private String query = null;
	private ResultSet resultado = null;
	
	
	public RepresentantesPartidoDAOImpl(String propertiesPath) {
		super(propertiesPath);
	}
	
	/** Instancia un nuevo objeto DAO para la clase RepresentantesPartido.
	 * @param conn Conexion abierta a la base de datos.
	 */
	public RepresentantesPartidoDAOImpl(Connection conn){
		super(conn);
	}
	
	/** Instancia un nuevo objeto DAO para la clase RepresentantesPartido. */
	public RepresentantesPartidoDAOImpl() {
		super();
	}
	
	/** Inserta en la base de datos un nuevo registro de representante de partido.
	 * @param claveElector Clave del elector del registro tomado del reporte de representantes de partido.
	 * @param ocr Código Unico de Registro del elector del registro tomado del reporte de representantes de partido.
	 * @param apellidoP Apellido paterno del elector del registro tomado del reporte de representantes de partido.
	 * @param apellidoM Apellido materno del elector del registro tomado del reporte de representantes de partido.
	 * @param nombre Nombre completo del elector del registro tomado del reporte de representantes de partido.
	 * @param idPartido Identificador del partido al que pertenece el elector.
	 * @throws Exception
	 */
	public void insert(byte[] claveElector, String ocr, byte[] apellidoP, byte[] apellidoM, byte[] nombre, Integer idPartido) throws Exception{
		// Uses the connection already open on this object and does not close it. Failures are
		// printed and passed on to the caller.
		PreparedStatement pstmnt = null;
		try{
			this.query = this.queries.insert();
			pstmnt = this.conn.prepareStatement(this.query);
			pstmnt.setBytes(1, claveElector);
			pstmnt.setString(2, ocr);
			pstmnt.setBytes(3, apellidoP);
			pstmnt.setBytes(4, apellidoM);
			pstmnt.setBytes(5, nombre);
			// idPartido is unboxed here, so a null id throws. The catch below passes it on and the
			// row is not inserted.
			pstmnt.setInt(6, idPartido);
			pstmnt.executeUpdate();
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if (pstmnt != null) {
				pstmnt.close();
			}
		}
	}
	
	/** Inserta en la base de datos un nuevo registro de representante de partido que no se encontró en la 
	 * búsqueda de la lista nominal.
	 * @param claveElector Clave del elector del registro tomado del reporte de representantes de partido.
	 * @param ocr Código Unico de Registro del elector del registro tomado del reporte de representantes de partido.
	 * @param idPartido Identificador del partido al que pertenece el elector.
	 * @throws Exception
	 */
	public void insertElectorNoEncontrado(byte[] claveElector, String ocr,
			Integer idPartido) throws Exception {
		PreparedStatement pstmnt = null;
		try{
			// Stores only key, OCR and party for electors that were not found in the nominal list.
			// It uses the same open connection as insert; errors are printed and passed on.
			this.query = this.queries.insertElectorNoEncontrado();
			pstmnt = this.conn.prepareStatement(this.query);
			pstmnt.setBytes(1, claveElector);
			pstmnt.setString(2, ocr);
			pstmnt.setInt(3, idPartido);
			pstmnt.executeUpdate();
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			if (pstmnt != null) {
				pstmnt.close();
			}
		}
	}

	/** verifica si el elector es un representante de partido.
	 * @param claveElector Clave de elector del registro a verificar.
	 * @return true/false.
	 */
	public Boolean isRepresentante(byte[] claveElector){
		// Any error leaves found false, so a failure reads the same as "not a representative".
		Boolean found = false;
		try{
			this.query = this.queries.isRepresentante();
			this.getConnection();
			PreparedStatement pstmnt = this.conn.prepareStatement(this.query);
			pstmnt.setBytes(1, claveElector);
			this.resultado = pstmnt.executeQuery();
			// One row is enough to set found. The loop only drains the rest of the result.
			while (this.resultado.next()) {
				found = true;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				this.closeConnection();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return found;
	}

	/** Obtiene la lista de conteos globales de representantes por partido.
	 * @return Objeto de tipo List con la lista de conteos globales.
	 */
	public List<ListValuesDTO> getListaConteosRegistrados() {
		// The list is empty when the query returns no rows. Null is returned only on an SQL error.
		List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
		this.query = this.queries.count();
		try{
			this.getConnection();
			Statement stmt = this.conn.createStatement();
			this.resultado = stmt.executeQuery(this.query);
			
			while(resultado.next()){
				ListValuesDTO element = new ListValuesDTO();
				// All three columns are read as strings: id_partido goes to id, siglas to value
				// and cantidad to param.
				element.setId(resultado.getString("id_partido"));
				element.setValue(resultado.getString("siglas"));
				element.setParam(resultado.getString("cantidad"));
				data.add(element);
			}
			return data;
		}catch (SQLException se) {
			se.printStackTrace();
			return null;
		} finally {
			try {
				this.closeConnection();
			} catch (SQLException se) {
				se.printStackTrace();
			}
		}
	}

	/** Obtiene el total de votantes.
	 * @return Total de votantes, o <code>null</code> si ocurre un error.
	 */
	public Integer countVotantes() {
		// Stays null both on error and when no row comes back. If several rows come back, the last
		// one wins.
		Integer count = null;
		try{
			this.getConnection();
			this.query = this.queries.countVotantes();
			Statement stmnt = this.conn.createStatement();
			stmnt.executeQuery(this.query);
			this.resultado = stmnt.executeQuery(this.query);
			while(this.resultado.next()){
				count = resultado.getInt("votantes");
			}
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			try {
				this.closeConnection();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return count;
	}

	/** Borra toda la información de representantes de partido. */
	public void borrarInformacion() {
		// Runs on the already open connection and does not close it. Errors are printed and
		// rethrown.
		try (Statement stmnt = this.conn.createStatement()) {
			query = this.queries.borrarRepresentantesPartido();
			stmnt.executeUpdate(query);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
