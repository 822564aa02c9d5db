/*
 * Stores and reads libro negro citizen records, encrypting personal and location fields with the
 * Cifrador from the key file and keeping the elector key, CIC and tipo baja in clear text. Bulk
 * loading runs through shared state: preparedConexion opens sharedConn with auto-commit off and
 * prepares the insert into pstmt, addCiudadano queues rows on that statement, and executeBatch
 * runs and commits them. closeConnection then releases everything. The other methods open their
 * own connection per call but still assign the inherited pstmt field, so they should not run
 * between preparedConexion and executeBatch; dropIndex also replaces sharedConn.
 */
package mx.org.ixdelix.registropp.commons.dao.impl;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.dao.LibroNegroDAO;
import mx.org.ixdelix.registropp.commons.dao.util.ListasSQLCode;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoLibroNegroDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.security.CifradorNew;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;

public class LibroNegroDAOImpl extends GenericDAO implements LibroNegroDAO{
	
	/**
	 * Set only by the no-argument constructor; the other two constructors leave it null, and every
	 * method that encrypts or decrypts reads it.
	 */
	private Cifrador cifrador;
	private Logger log = Logger.getLogger(LibroNegroDAOImpl.class);

	
	public LibroNegroDAOImpl(){
		super();
		try{
			this.cifrador = getCifrador();
		}catch(KeyNotFoundException e){
			this.cifrador = null;
		}
	}
	
	public LibroNegroDAOImpl(Connection sharedConn){
		super(sharedConn);
	}
	
	public LibroNegroDAOImpl(Connection sharedConn,PreparedStatement pstmt){
		super(sharedConn,pstmt);
	}
	
	
	@Override
	public void addCiudadano(CiudadanoLibroNegroDTO ciudadanoLibroDto)
			throws DataAccessException, KeyNotFoundException {
		try {
			// Parameter order must match the statement under registropp.code.insert.libro.negro: 1
			// elector key, 2-4 encrypted name and surnames, 5 CIC, 6-8 encrypted state, district
			// and municipality, 9 tipo baja in clear, 10 encrypted section.
			pstmt.setString(1,ciudadanoLibroDto.getClaveElector());
			pstmt.setBytes(2,cifrador.cifrar(ciudadanoLibroDto.getName()));
			pstmt.setBytes(3,cifrador.cifrar(ciudadanoLibroDto.getApePat()));
			pstmt.setBytes(4,cifrador.cifrar(ciudadanoLibroDto.getApeMat()));
			pstmt.setString(5,ciudadanoLibroDto.getCic());
			pstmt.setBytes(6,cifrador.cifrar(ciudadanoLibroDto.getEstadoIdStr()));
			pstmt.setBytes(7,cifrador.cifrar(ciudadanoLibroDto.getDistritoIdStr()));
			pstmt.setBytes(8,cifrador.cifrar(ciudadanoLibroDto.getMunicipioIdStr()));
			pstmt.setString(9,ciudadanoLibroDto.getTipoBajaStr());
			pstmt.setBytes(10,cifrador.cifrar(ciudadanoLibroDto.getSeccionStr()));
			// Nothing reaches the database here; the row waits in the batch until executeBatch
			// runs it.
			pstmt.addBatch();
		} catch (SQLException e) {
			throw new DataAccessException("Error al insertar el ciudadano en la libro negra",e);
		}
	}

	@Override
	public void preparedConexion() throws ApplicationException {
		// Replaces sharedConn with a new connection, so this must run once before the first
		// addCiudadano.
		sharedConn = getConnection();
		String sql = pL.getProperty("registropp.code.insert.libro.negro");
		try{
			// With auto-commit off, batched rows become visible only when executeBatch or commit
			// commits them.
			sharedConn.setAutoCommit(false);
			pstmt = sharedConn.prepareStatement(sql);
		} catch (SQLException e) {
				throw new DataAccessException("Error al preparar la conexion en el padron",e);
		}
	}

	/**
	 * Runs every queued insert, clears the batch so the statement can take the next block, and
	 * commits on sharedConn. The result is the count of statements run; for example, three
	 * addCiudadano calls since the last execution give 3.
	 */
	public int executeBatch() throws DataAccessException{
		int[] i = null;
		try{
			i = pstmt.executeBatch();
			pstmt.clearBatch();
			sharedConn.commit();
		}catch (SQLException e) {
			System.out.println("executeBatch()");
			e.printStackTrace();
			// An SQLException can chain further causes through getNextException; only the first
			// chained one is printed too.
			if(e.getNextException() != null){
				e.getNextException().printStackTrace();
			}
			throw new DataAccessException("Error al ejecutar el bloque de insercion en la lista negra",e);
		}
		return i.length;
	}
	
	public void commit() throws DataAccessException{
	
		try{
			// Commits whatever sharedConn holds; on failure the open transaction is rolled back
			// before the error is rethrown.
			sharedConn.commit();
		}catch (SQLException e) {
			this.rollback(sharedConn);
			System.out.println("commit()");
			e.printStackTrace();
			if(e.getNextException() != null){
				e.getNextException().printStackTrace();
			}
			throw new DataAccessException("Error al ejecutar el bloque de insercion en la lista negra",e);
		}
	}
	
	protected CifradorNew getCifradorNew() throws KeyNotFoundException{
		CifradorNew cifrador = null;
		
		File llave = keyGen.searchKey();
		if(llave!=null){
			PersonalKeySICCE personalKeySICCE = keyGen.loadKey(llave);
			cifrador = new CifradorNew(personalKeySICCE);
		}else{
			throw new KeyNotFoundException();
		}
		
		return cifrador;
	}

	public void deleteAll() throws DataAccessException {
		// Uses its own connection rather than sharedConn and commits the delete as one
		// transaction; freeConexion then closes that connection and the statement now in pstmt.
		String deleteAllCode = ListasSQLCode.getInstance().getSQLCode("delete.all.libro.negro");
		Connection conn = getConnection();
		
		try{
			conn.setAutoCommit(false);
			pstmt = conn.prepareStatement(deleteAllCode);
			pstmt.executeUpdate();
			conn.commit();
		}catch(SQLException e){
			rollback(conn);
			throw new DataAccessException("Error al borrar los registros del libro negro",e);
		}finally{
			freeConexion(conn);
		}
	}
	
	public Integer getAmountRecords() throws DataAccessException{
		String sql = ListasSQLCode.getInstance().getSQLCode("get.amount.records.libro.negro");
		Connection conn = getConnection();
		ResultSet rs = null;
		
		try{
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			// Reads the first column of the first row as the record count; the finally block still
			// runs after the return, so the connection is freed before the value reaches the
			// caller.
			rs.next();
			return (rs.getInt(1));
		}catch(SQLException e){
			rollback(conn);
			throw new DataAccessException("Error al borrar los registros del padron",e);
		}finally{
			freeConexion(conn);
		}
	}
	
	
	@Override
	public CiudadanoLibroNegroDTO findById(Object... objects)
			throws DataAccessException {
		return null;
	}

	@Override
	public void create(CiudadanoLibroNegroDTO obj) throws DataAccessException,
			KeyNotFoundException {
		
	}

	@Override
	public void update(CiudadanoLibroNegroDTO obj) throws DataAccessException,
			KeyNotFoundException {
		
	}

	@Override
	public void delete(CiudadanoLibroNegroDTO obj) throws DataAccessException,
			KeyNotFoundException {
		
	}

	@Override
	public List<CiudadanoLibroNegroDTO> getAll(Object... objects)
			throws DataAccessException, KeyNotFoundException {
		return null;
	}
	
	/**
	 * Looks up by elector key; the loop overwrites ciudadano on each row, so the last matching row
	 * wins, and no match returns null. Ids stored as encrypted text are decrypted and parsed to
	 * int, and tipo_baja is read in clear and parsed the same way, so a non-numeric value raises
	 * NumberFormatException.
	 */
	public CiudadanoLibroNegroDTO searchByElement(String clave) throws DataAccessException{
	
		log.info("Parametro clave libros: "+clave);
		String sql = ListasSQLCode.getInstance().getSQLCode("search.clave.libro.negro");
		log.info("Sql a ejecutar libro: "+sql);
		Connection conn = getConnection();
		ResultSet rs = null;
		CiudadanoLibroNegroDTO ciudadano = null;
		try{
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, clave);
			
			rs = pstmt.executeQuery();
			while(rs.next()){
				ciudadano = new CiudadanoLibroNegroDTO();
				ciudadano.setEstadoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado"))));
				ciudadano.setDistritoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_distrito"))));
				ciudadano.setSeccion(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion"))));
				ciudadano.setMunicipioId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio"))));
				ciudadano.setClaveElector(rs.getString("numero_credencial_elector"));
				ciudadano.setCic(rs.getString("cic"));
				ciudadano.setName(cifrador.descifrar(rs.getBytes("nombre")));
				ciudadano.setApePat(cifrador.descifrar(rs.getBytes("apellido_paterno")));
				ciudadano.setApeMat(cifrador.descifrar(rs.getBytes("apellido_materno")));
				ciudadano.setCalle(cifrador.descifrar(rs.getBytes("calle")));
				ciudadano.setNumExt(cifrador.descifrar(rs.getBytes("numero_exterior")));
				ciudadano.setNumInt(cifrador.descifrar(rs.getBytes("numero_interior")));
				ciudadano.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
				ciudadano.setTipoBaja(Integer.parseInt(rs.getString("tipo_baja")));
			}
		}catch(SQLException e){
			throw new DataAccessException("Error al searchByElement libro ",e);
		}finally{
			// Closing the statement in freeConexion also closes the local result set, as JDBC
			// closes a statement's current result set with it.
			freeConexion(conn);
		}
		
		return ciudadano;
	}
	
	public void closeConnection() throws DataAccessException{
		
		try {
			// Skips cleanup if sharedConn is already closed; an SQLException from isClosed is only
			// printed, while a failure inside freeConexion still propagates.
			if(!sharedConn.isClosed()){
				freeConexion(sharedConn);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns every record for a state, as a non-null list that is empty when nothing matches. The
	 * state id is encrypted before binding, the same way addCiudadano stores id_estado, so the
	 * query compares stored bytes with stored bytes. More columns are mapped than in
	 * searchByElement, including localidad, codigo_unico_registro, manzana and postal code.
	 */
	public List<CiudadanoLibroNegroDTO> searchByEstado(String id_estado) throws DataAccessException{
	
		log.info("Parametro clave libros: "+id_estado);
		String sql = ListasSQLCode.getInstance().getSQLCode("search.by.edo.libro.negro");
		log.info("Sql a ejecutar libro: "+sql);
		Connection conn = getConnection();
		ResultSet rs = null;
		CiudadanoLibroNegroDTO ciudadano = null;
		List<CiudadanoLibroNegroDTO> list = null;
		try{
			pstmt = conn.prepareStatement(sql);
			pstmt.setBytes(1, cifrador.cifrar(id_estado));
			rs = pstmt.executeQuery();
			list = new ArrayList<CiudadanoLibroNegroDTO>();
			while(rs.next()){
				ciudadano = new CiudadanoLibroNegroDTO();
				ciudadano.setEstadoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado"))));
				ciudadano.setDistritoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_distrito"))));
				ciudadano.setSeccion(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion"))));
				ciudadano.setMunicipioId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio"))));
				// id_localidad may be null in the table, so localidadId is set only when a value
				// is present and is otherwise left untouched.
				if (rs.getBytes("id_localidad") != null)
					ciudadano.setLocalidadId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_localidad"))));
				ciudadano.setClaveElector(rs.getString("numero_credencial_elector"));
				ciudadano.setCur(String.valueOf(cifrador.descifrar(rs.getBytes("codigo_unico_registro"))));
				ciudadano.setCic(rs.getString("cic"));
				ciudadano.setName(String.valueOf(cifrador.descifrar(rs.getBytes("nombre"))));
				ciudadano.setApePat(String.valueOf(cifrador.descifrar(rs.getBytes("apellido_paterno"))));
				ciudadano.setApeMat(String.valueOf(cifrador.descifrar(rs.getBytes("apellido_materno"))));
				ciudadano.setManzana(String.valueOf(cifrador.descifrar(rs.getBytes("manzana"))));
				ciudadano.setCalle(String.valueOf(cifrador.descifrar(rs.getBytes("calle"))));
				ciudadano.setNumExt(String.valueOf(cifrador.descifrar(rs.getBytes("numero_exterior"))));
				ciudadano.setNumInt(String.valueOf(cifrador.descifrar(rs.getBytes("numero_interior"))));
				ciudadano.setColonia(String.valueOf(cifrador.descifrar(rs.getBytes("colonia"))));
				ciudadano.setCp(String.valueOf(cifrador.descifrar(rs.getBytes("codigo_postal"))));
				ciudadano.setTipoBaja(Integer.parseInt(rs.getString("tipo_baja")));
				list.add(ciudadano);
			}
		}catch(SQLException e){
			throw new DataAccessException("Error al searchByElement libro ",e);
		}finally{
			freeConexion(conn);
		}
		
		return list;
	}
	
	/**
	 * Metodo para hacer la busqueda de un ciduadano por su CIC.
	 * <p>
	 * Al final del proceso devuelve 'null' en caso de no encontrar nada y el
	 * ciudadano encontrado de lo contrario
	 * 
	 * @param cic
	 *            String
	 * @return CiudadanoLibroNegroDTO
	 * @throws DataAccessException
	 */
	public CiudadanoLibroNegroDTO searchByCic(String cic) throws DataAccessException{
		
		log.info("Parametro cic libros: " + cic);
		String sql = ListasSQLCode.getInstance().getSQLCode("search.cic.libro.negro");
		Connection conn = getConnection();
		ResultSet rs = null;
		CiudadanoLibroNegroDTO ciudadano = null;
		try{
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, cic);
			
			rs = pstmt.executeQuery();
			// Same mapping as searchByElement but keyed by CIC; the last matching row wins, and no
			// match leaves null.
			while(rs.next()){
				ciudadano = new CiudadanoLibroNegroDTO();
				ciudadano.setEstadoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado"))));
				ciudadano.setDistritoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_distrito"))));
				ciudadano.setSeccion(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion"))));
				ciudadano.setMunicipioId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio"))));
				ciudadano.setClaveElector(rs.getString("numero_credencial_elector"));
				ciudadano.setCic(rs.getString("cic"));
				ciudadano.setName(cifrador.descifrar(rs.getBytes("nombre")));
				ciudadano.setApePat(cifrador.descifrar(rs.getBytes("apellido_paterno")));
				ciudadano.setApeMat(cifrador.descifrar(rs.getBytes("apellido_materno")));
				ciudadano.setCalle(cifrador.descifrar(rs.getBytes("calle")));
				ciudadano.setNumExt(cifrador.descifrar(rs.getBytes("numero_exterior")));
				ciudadano.setNumInt(cifrador.descifrar(rs.getBytes("numero_interior")));
				ciudadano.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
				ciudadano.setTipoBaja(Integer.parseInt(rs.getString("tipo_baja")));
			}
		}catch(SQLException e){
			throw new DataAccessException("Error al searchByElement libro ",e);
		}finally{
			freeConexion(conn);
		}
		
		return ciudadano;
		
	}

	/**
	 * Drops whichever of the two libro negro indexes exist, in one transaction that commits at the
	 * end and rolls back on error. It replaces sharedConn with a fresh connection and closes it in
	 * finally, so a bulk load prepared earlier loses its connection; call it before
	 * preparedConexion.
	 */
	public void dropIndex() throws DataAccessException 
	{
		String dropIndexCode1 = ListasSQLCode.getInstance().getSQLCode("drop.index.libro.negro.1");
		String dropIndexCode2 = ListasSQLCode.getInstance().getSQLCode("drop.index.libro.negro.2");
		sharedConn = getConnection();
		
		try{
			sharedConn.setAutoCommit(false);
			// Checking first lets the method run when an index is already gone; for example, a
			// call with neither index present prepares no drop and just commits.
			if(existsIndex("libro_negroidx1")){
				pstmt = sharedConn.prepareStatement(dropIndexCode1);
				pstmt.executeUpdate();
			}
			if(existsIndex("libro_negroidx2")){
				pstmt = sharedConn.prepareStatement(dropIndexCode2);
				pstmt.executeUpdate();
			}
			sharedConn.commit();
		}catch(SQLException e){
			rollback(sharedConn);
			throw new DataAccessException("Error al borrar los indices del libro",e);
		}finally{
			freeConexion(sharedConn);
		}
		
		
		
	}
	
	/**
	 * Runs the get.index query with the index name bound and reports true when it returns at least
	 * one row. It works on sharedConn, so it is only called from dropIndex after that method opens
	 * the connection. It closes its own result set and statement, leaving pstmt on a closed
	 * statement until the caller reassigns it.
	 */
	private boolean existsIndex(String nombreIndex) throws SQLException, DataAccessException{
		String existeIndexCode = ListasSQLCode.getInstance().getSQLCode("get.index");
		boolean existe = false;
		pstmt = sharedConn.prepareStatement(existeIndexCode);
		pstmt.setString(1, nombreIndex);
		ResultSet rs = pstmt.executeQuery();
		while(rs.next()){
			existe = true;
		}
		rs.close();
		pstmt.close();
		
		return existe;
	}

}
