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
import mx.org.ixdelix.registropp.commons.dao.PadronElectoralDAO;
import mx.org.ixdelix.registropp.commons.dao.util.ListasSQLCode;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.security.CifradorNew;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;

/**
 * Data access for the electoral roll. Names, address parts and the state, district, municipality
 * and section ids are stored as ciphertext through cifrador, while the elector key and cic are
 * stored as plain text. The pstmt field is shared by every method, and each query method replaces
 * it.
 */
public class PadronElectoralDAOImpl extends GenericDAO implements PadronElectoralDAO {

	/** Objeto que cifra y descifra los datos. */
	private Cifrador cifrador;
	private Logger log = Logger.getLogger(PadronElectoralDAOImpl.class);

	/**
	 * Constructor por default
	 */
	public PadronElectoralDAOImpl() {
		super();
		try {
			// If the key cannot be loaded the DAO is still built, with cifrador left null.
			// findById checks for that case and throws KeyNotFoundException.
			cifrador = getCifrador();
		} catch (KeyNotFoundException e) {
			cifrador = null;
		}
	}

	/**
	 * Constructor que se utiliza con una conexion compartida
	 * 
	 * @param sharedConection
	 *            Conexion a la base de datos que se utiliza
	 */
	public PadronElectoralDAOImpl(Connection sharedConection) {
		// This constructor never assigns cifrador, so findById throws KeyNotFoundException on an
		// instance built this way.
		super(sharedConection);
	}

	/**
	 * Constructor que se utiliza con una conexion y una sentencia compartida
	 * 
	 * @param sharedConection
	 *            Conexion a la base de datos que se utiliza
	 * @param sharedStatement
	 *            Objeto que contiene informacion de la ejecucion con la BD
	 */
	public PadronElectoralDAOImpl(Connection sharedConection,
			PreparedStatement sharedStatement) {
		// This constructor never assigns cifrador, so findById throws KeyNotFoundException on an
		// instance built this way.
		super(sharedConection, sharedStatement);
	}

	public CiudadanoPadronDTO findById(Object... obj) throws DataAccessException, KeyNotFoundException {
		if(this.cifrador == null){
			throw new KeyNotFoundException("Llave no encontrada");
		}
		String consulta = ListasSQLCode.getInstance().getSQLCode(
		"search.clave.padron");
		Connection conn = getConnection();
		
		ResultSet rs = null;
		CiudadanoPadronDTO ciudadano = null;
		try {
			// preparar la consulta
			this.pstmt = conn.prepareStatement(consulta);
			// The elector key is stored as plain text, so it is bound as plain text. obj must hold
			// at least one non-null element.
			this.pstmt.setString(1, obj[0].toString());

			// ejecucion de la consulta
			rs = this.pstmt.executeQuery();

			List<CiudadanoPadronDTO> listaPersons = new ArrayList<CiudadanoPadronDTO>();

			// Each row overwrites ciudadano, so the last row read is returned. With no rows the
			// result is null.
			while (rs.next()) {
				ciudadano = new CiudadanoPadronDTO();

				// The numeric columns must decrypt to decimal text. Otherwise Integer.parseInt
				// throws NumberFormatException, which the SQLException handler does not catch.
				ciudadano.setEstadoId(Integer.parseInt(this.cifrador .descifrar(rs.getBytes("id_estado"))));
				ciudadano.setDistritoId(Integer.parseInt(this.cifrador .descifrar(rs.getBytes("id_distrito"))));
				ciudadano.setSeccion(Integer.parseInt(this.cifrador .descifrar(rs.getBytes("seccion"))));
				ciudadano.setMunicipioId(Integer.parseInt(this.cifrador.descifrar(rs.getBytes("id_municipio"))));
				// the list load does not write id_localidad
				if (rs.getBytes("id_localidad") != null)
					ciudadano.setLocalidadId(Integer.parseInt(this.cifrador.descifrar(rs.getBytes("id_localidad"))));
				ciudadano.setClaveElector(rs.getString("numero_credencial_elector"));
				ciudadano.setCic(rs.getString("cic"));
				ciudadano.setName(String.valueOf(this.cifrador.descifrar(rs.getBytes("nombre"))));
				ciudadano.setApePat(String.valueOf(this.cifrador.descifrar(rs.getBytes("apellido_paterno"))));
				ciudadano.setApeMat(String.valueOf(this.cifrador.descifrar(rs.getBytes("apellido_materno"))));
				ciudadano.setManzana(String.valueOf(this.cifrador.descifrar(rs.getBytes("manzana"))));
				ciudadano.setCalle(String.valueOf(this.cifrador.descifrar(rs.getBytes("calle"))));
				ciudadano.setNumExt(String.valueOf(this.cifrador.descifrar(rs.getBytes("numero_exterior"))));
				ciudadano.setNumInt(String.valueOf(this.cifrador.descifrar(rs.getBytes("numero_interior"))));
				ciudadano.setColonia(String.valueOf(this.cifrador.descifrar(rs.getBytes("colonia"))));
				ciudadano.setCp(String.valueOf(this.cifrador.descifrar(rs.getBytes("codigo_postal"))));

			}
			return ciudadano;
		} catch (SQLException e) {
			throw new DataAccessException("Error searchByElement", e);
		} finally {
			freeConexion(conn);
		}
	}

	/**
	 * Crea un registro en la base de datos.
	 * 
	 * @param objectToCreate
	 *            Objeto a crear.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 * @throws KeyNotFoundException
	 *             En caso de que la llave de cifrado no sea encontrada
	 */
	public void create(CiudadanoPadronDTO objectToCreate) throws DataAccessException,
			KeyNotFoundException {
		// Crear
	}

	/**
	 * Actualiza un registro en la base de datos.
	 * 
	 * @param objectToUpdate
	 *            Objeto a actualizar.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 * @throws KeyNotFoundException
	 *             En caso de que la llave de cifrado no sea encontrada
	 */
	public void update(CiudadanoPadronDTO objectToUpdate)
			throws DataAccessException, KeyNotFoundException {
		// Actualizar
	}

	/**
	 * Borra un registro en la base de datos.
	 * 
	 * @param objectToDelete
	 *            Objeto a borrar.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 * @throws KeyNotFoundException
	 *             En caso de que la llave de cifrado no sea encontrada
	 */
	public void delete(CiudadanoPadronDTO objectToDelete)
			throws DataAccessException, KeyNotFoundException {
		// Borrar
	}

	public List<CiudadanoPadronDTO> getAll(Object... obj)
			throws DataAccessException, KeyNotFoundException {
		return null;
	}

	/**
	 * Agrega un ciudadano al bloque de insercion del padron.
	 * 
	 * @param objectToCreate
	 *            Objeto a crear.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 * @throws KeyNotFoundException
	 *             En caso de que la llave de cifrado no sea encontrada
	 */
	public void addCiudadano(CiudadanoPadronDTO objectToCreate)
			throws DataAccessException, KeyNotFoundException {
		// Requires preparedConexion to have run, with no other query method called since, because
		// those methods replace pstmt with their own statement.
		try {
			// Binds follow the column order of the insert loaded in preparedConexion. Indexes 1
			// and 5 are plain text and the rest are ciphertext.
			this.pstmt.setString(1, objectToCreate.getClaveElector());
			this.pstmt.setBytes(2, this.cifrador.cifrar(objectToCreate.getName()));
			this.pstmt.setBytes(3, this.cifrador.cifrar(objectToCreate.getApePat()));
			this.pstmt.setBytes(4, this.cifrador.cifrar(objectToCreate.getApeMat()));
			this.pstmt.setString(5, objectToCreate.getCic());
			this.pstmt.setBytes(6, this.cifrador.cifrar(objectToCreate.getEstadoIdStr()));
			this.pstmt.setBytes(7, this.cifrador.cifrar(objectToCreate.getDistritoIdStr()));
			this.pstmt.setBytes(8, this.cifrador.cifrar(objectToCreate.getMunicipioIdStr()));
			this.pstmt.setBytes(9, this.cifrador.cifrar(objectToCreate.getSeccionStr()));
			// The row is only queued here; executeBatch sends and commits it.
			this.pstmt.addBatch();
		} catch (SQLException e) {
			e.printStackTrace();
			if (e.getNextException() != null)
				e.getNextException().printStackTrace();
			throw new DataAccessException(
					"Error al insertar el ciudadano en la lista negra", e);
		}
	}

	/**
	 * Ejecuta una accion previa a la insercion del batch.
	 * 
	 * @exception DataAccessException
	 *                Si algo pasa.
	 */
	public void preparedConexion() throws ApplicationException {
		// The connection is kept in sharedConn so that addCiudadano, executeBatch, commit and
		// closeConnection all work on the same one.
		this.sharedConn = getConnection();
		// The insert text comes from pL, not from ListasSQLCode like the other queries.
		String consulta = pL.getProperty("registropp.code.insert.padron");
		try {
			// With autocommit off, inserted rows become durable only through executeBatch or
			// commit.
			this.sharedConn.setAutoCommit(false);
			this.pstmt = this.sharedConn.prepareStatement(consulta);
		} catch (SQLException e) {
			if (e.getNextException() != null)
				e.getNextException().printStackTrace();

			throw new DataAccessException(
					"Error al preparar la conexion en el padron", e);

		}
	}

	public int executeBatch() throws DataAccessException {
		int[] result = null;
		try {
			// result.length is the number of queued statements, not rows changed. For example,
			// three addCiudadano calls return 3.
			result = this.pstmt.executeBatch();
			// Clearing lets the same prepared insert take the next block.
			this.pstmt.clearBatch();
			// Each block is committed on its own, so earlier blocks stay stored if a later one
			// fails.
			this.sharedConn.commit();
		} catch (SQLException e) {
			System.out.println("executeBatch()");
			e.printStackTrace();
			if (e.getNextException() != null)
				e.getNextException().printStackTrace();

			throw new DataAccessException(
					"Error al ejecutar el bloque de insercion en el padron", e);
		}
		return result.length;
	}

	/**
	 * Realiza el commit de la conexion compartida.
	 * 
	 * @exception DataAccessException
	 *                Si algo pasa.
	 */
	public void commit() throws DataAccessException {
		try {
			this.sharedConn.commit();
		} catch (SQLException e) {
			// Undoes whatever was pending on the shared connection before reporting the error.
			rollback(this.sharedConn);
			System.out.println("commit()");
			e.printStackTrace();
			if (e.getNextException() != null)
				e.getNextException().printStackTrace();

			throw new DataAccessException(
					"Error al ejecutar el bloque de insercion en la lista negra",
					e);
		}
	}

	/**
	 * Carga el cifrador encargado de cifrar los datos.
	 * 
	 * @return Cifrador cargado con la llave.
	 * @throws KeyNotFoundException
	 *             Si la llave no fue encontrada.
	 */
	protected CifradorNew getCifradorNew() throws KeyNotFoundException {
		File keyFile = null;

		// Obtener la llave del cifrador al sistema de archivos
		keyFile = this.keyGen.searchKey();

		// searchKey gives null when no key file is found, and that becomes KeyNotFoundException
		// here.
		if (keyFile == null) {
			throw new KeyNotFoundException();
		}
		PersonalKeySICCE key = this.keyGen.loadKey(keyFile);

		// Crear el cifrador
		return new CifradorNew(key);
	}

	/**
	 * Elimina todos los ciudadano del padron electoral.
	 * 
	 * @throws DataAccessException
	 *             Si no se puede completar la operacion.
	 */
	public void deleteAll() throws DataAccessException {

		String consulta = ListasSQLCode.getInstance().getSQLCode(
				"delete.all.padron");
		Connection conn = getConnection();
		try {

			// The delete runs in its own transaction on a fresh connection. It is rolled back on
			// failure, and the connection is freed either way.
			conn.setAutoCommit(false);
			this.pstmt = conn.prepareStatement(consulta);

			this.pstmt.executeUpdate();
			conn.commit();

		} catch (SQLException e) {
			rollback(conn);
			throw new DataAccessException(
					"Error al borrar los registros del padron", e);
		} finally {
			freeConexion(conn);
		}
	}

	/**
	 * Obtiene el numero de registros del padron electoral.
	 * 
	 * @throws DataAccessException
	 *             Si no se puede completar la operacion.
	 */
	public Integer getAmountRecords() throws DataAccessException {
		String consulta = ListasSQLCode.getInstance().getSQLCode(
				"get.amount.records.padron");
		Connection conn = getConnection();
		ResultSet rs = null;

		try {
			this.pstmt = conn.prepareStatement(consulta);

			rs = this.pstmt.executeQuery();
			// Assumes the count query always yields one row, and reads the value from its first
			// column. The finally block still frees the connection after the return.
			rs.next();
			return rs.getInt(1);
		} catch (SQLException e) {
			rollback(conn);
			throw new DataAccessException(
					"Error al borrar los registros del padron", e);
		} finally {
			freeConexion(conn);
		}
	}

	/**
	 * Cierra la conecion compartida de la base de datos
	 * 
	 * @throws DataAccessException
	 */
	public void closeConnection() throws DataAccessException {
		try {
			// Skips the free if the connection is already closed, for example after dropIndex.
			// Errors from isClosed are only printed.
			if (!this.sharedConn.isClosed()) {
				this.freeConexion(this.sharedConn);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Regresa una persona que se encuentre en el padron.
	 * 
	 * @param clave
	 *            Clave del elector.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 */
	public CiudadanoPadronDTO searchByElement(String clave)
			throws DataAccessException {

		log.info("Parametro clave: " + clave);
		String consulta = ListasSQLCode.getInstance().getSQLCode(
				"search.clave.padron");
		Connection conn = getConnection();
		ResultSet rs = null;
		CiudadanoPadronDTO ciudadano = null;
		try {
			// preparar la consulta
			this.pstmt = conn.prepareStatement(consulta);
			// This uses the same query key as findById, but the clave is bound as plain text here.
			this.pstmt.setString(1, clave);
			// ejecucion de la consulta
			rs = this.pstmt.executeQuery();
			
			log.info("clave cifrada: " + this.cifrador.cifrar(clave).toString());

			List<CiudadanoPadronDTO> listaPersons = new ArrayList<CiudadanoPadronDTO>();

			// As in findById, the last matching row wins and no match gives null. Localidad,
			// manzana and postal code are not filled here.
			while (rs.next()) {
				ciudadano = new CiudadanoPadronDTO();
				
				ciudadano.setEstadoId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_estado"))));
				ciudadano.setDistritoId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_distrito"))));
				ciudadano.setSeccion(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("seccion"))));
				ciudadano.setMunicipioId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_municipio"))));
				ciudadano
						.setClaveElector(rs.getString("numero_credencial_elector"));
				ciudadano.setCic(rs.getString("cic"));
				ciudadano.setName(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("nombre"))));
				ciudadano.setApePat(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("apellido_paterno"))));
				ciudadano.setApeMat(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("apellido_materno"))));

				
				ciudadano.setCalle(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("calle"))));

				ciudadano.setNumExt(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("numero_exterior"))));

				ciudadano.setNumInt(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("numero_interior"))));

				ciudadano.setColonia(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("colonia"))));

			}
			return ciudadano;
		} catch (SQLException e) {
			throw new DataAccessException("Error searchByElement", e);
		} finally {
			freeConexion(conn);
		}

	}

	/**
	 * Regresa las personas del padron que pertenecen a un estado.
	 * 
	 * @param estado
	 *            Clave del estado.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 */
	public List<CiudadanoPadronDTO> searchByEstado(String estado)
			throws DataAccessException {

		log.info("Parametro estado clave: " + estado);
		String consulta = ListasSQLCode.getInstance().getSQLCode(
				"search.by.edo.padron");
		
		log.info("Sql a ejecutar: "+ consulta);

		Connection conn = getConnection();
		ResultSet rs = null;
		CiudadanoPadronDTO ciudadano = null;
		try {
			// preparar la consulta
			this.pstmt = conn.prepareStatement(consulta);
			// The encrypted estado is compared with stored ciphertext, so rows are found only if
			// cifrar gives the same bytes for the same text.
			this.pstmt.setBytes(1, this.cifrador.cifrar(estado));

			// ejecucion de la consulta
			rs = this.pstmt.executeQuery();

			// creacion del resultado de la consulta
			List<CiudadanoPadronDTO> listaPersons = new ArrayList<CiudadanoPadronDTO>();

			// Unlike the single-record lookups, every row is kept. No match gives an empty list.
			while (rs.next()) {
				ciudadano = new CiudadanoPadronDTO();
				log.info("estado cifrada: " + this.cifrador.descifrar(rs.getBytes("id_estado")));
				ciudadano.setEstadoId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_estado"))));
				
				ciudadano.setDistritoId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_distrito"))));
				
				ciudadano.setSeccion(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("seccion"))));
				
				ciudadano.setMunicipioId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_municipio"))));
				
				if (rs.getBytes("id_localidad") != null)
					ciudadano.setLocalidadId(Integer.parseInt(this.cifrador
							.descifrar(rs.getBytes("id_localidad"))));
				
				ciudadano
						.setClaveElector(rs.getString("numero_credencial_elector"));
				
				ciudadano.setCic(rs.getString("cic"));
				
				ciudadano.setName(this.cifrador.descifrar(rs
								.getBytes("nombre")));
				
				ciudadano.setApePat(this.cifrador.descifrar(rs
								.getBytes("apellido_paterno")));
				
				ciudadano.setApeMat(this.cifrador.descifrar(rs
								.getBytes("apellido_materno")));

				ciudadano.setManzana(this.cifrador.descifrar(rs
						.getBytes("manzana")));
				
				ciudadano.setCalle(this.cifrador.descifrar(rs.getBytes("calle")));

				ciudadano.setNumExt(this.cifrador.descifrar(rs
						.getBytes("numero_exterior")));

				ciudadano.setNumInt(this.cifrador.descifrar(rs
						.getBytes("numero_interior")));

				ciudadano.setColonia(this.cifrador.descifrar(rs
						.getBytes("colonia")));

				ciudadano.setCp(this.cifrador.descifrar(rs
						.getBytes("codigo_postal")));
				
				listaPersons.add(ciudadano);
			}
			return listaPersons;
		} catch (SQLException e) {
			throw new DataAccessException("Error searchByEstado estado", e);
		} finally {
			freeConexion(conn);
		}

	}

	/**
	 * Regresa una persona que se encuentre en el padron.
	 * 
	 * @param cic
	 *            Clave del cic.
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 */
	public CiudadanoPadronDTO searchByCic(String cic)
			throws DataAccessException {

		log.info("Parametro cic: " + cic);
		String consulta = ListasSQLCode.getInstance().getSQLCode(
				"search.cic.padron");
		Connection conn = getConnection();
		ResultSet rs = null;
		CiudadanoPadronDTO ciudadano = null;
		try {
			// preparar la consulta
			this.pstmt = conn.prepareStatement(consulta);
			this.pstmt.setString(1, cic);
			// ejecucion de la consulta
			rs = this.pstmt.executeQuery();
			
			log.info("clave cifrada: " + this.cifrador.cifrar(cic).toString());

			List<CiudadanoPadronDTO> listaPersons = new ArrayList<CiudadanoPadronDTO>();

			// The last matching row wins and no match gives null. Localidad, manzana and postal
			// code are not filled here.
			while (rs.next()) {
				ciudadano = new CiudadanoPadronDTO();
				
				ciudadano.setEstadoId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_estado"))));
				ciudadano.setDistritoId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_distrito"))));
				ciudadano.setSeccion(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("seccion"))));
				ciudadano.setMunicipioId(Integer.parseInt(this.cifrador
						.descifrar(rs.getBytes("id_municipio"))));
				ciudadano
						.setClaveElector(rs.getString("numero_credencial_elector"));
				ciudadano.setCic(rs.getString("cic"));
				ciudadano.setName(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("nombre"))));
				ciudadano.setApePat(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("apellido_paterno"))));
				ciudadano.setApeMat(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("apellido_materno"))));


				ciudadano.setCalle(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("calle"))));

				ciudadano.setNumExt(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("numero_exterior"))));

				ciudadano.setNumInt(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("numero_interior"))));

				ciudadano.setColonia(String.valueOf(this.cifrador.descifrar(rs
						.getBytes("colonia"))));
			}
			return ciudadano;
		} catch (SQLException e) {
			throw new DataAccessException("Error searchByElement", e);
		} finally {
			freeConexion(conn);
		}	
	}

	/**
	 * Inicia una transaccion el padron electoral
	 */
	public void startTransaction() throws ApplicationException {
	}
	
	/**
	 * Borrar indices del padron electoral
	 * @throws DataAccessException
	 *             Si algo pasa acede a datos.
	 */
	public void dropIndex() throws DataAccessException {
		
		String consulta = ListasSQLCode.getInstance().getSQLCode(
		"drop.index.padron.1");
		this.sharedConn = getConnection();
		try {

			this.sharedConn.setAutoCommit(false);
			
			// existsIndex prepares its own query into pstmt, so the drop statement is prepared
			// only after the check. Each drop runs only when its index is present.
			if(this.existsIndex("padron_electoralidx1")){
				this.pstmt = this.sharedConn.prepareStatement(consulta);
				this.pstmt.executeUpdate();
				// Each drop is committed right away.
				this.sharedConn.commit();
			}
				
			if(this.existsIndex("padron_electoralidx2")){

				consulta = ListasSQLCode.getInstance().getSQLCode(
				"drop.index.padron.2");
				this.pstmt = this.sharedConn.prepareStatement(consulta);
				this.pstmt.executeUpdate();
				this.sharedConn.commit();
			}
				
		} catch (SQLException e) {
			rollback(this.sharedConn);
			throw new DataAccessException(
					"Error al borrar los indices del padron", e);
		} finally {
			// sharedConn is freed here, so preparedConexion must obtain a new connection before
			// batch inserts.
			freeConexion(this.sharedConn);
		}
	}
	
	/**
	 * Verificar si un indice existe en el padron electoral
	 * @throws DataAccessException 
	 *            
	 */
	private boolean existsIndex(String indice) throws SQLException,
			DataAccessException {
		
		

		String consulta = ListasSQLCode.getInstance().getSQLCode(
		"get.index");
		
		ResultSet rs = null;
		boolean exists=false;
		// Runs on sharedConn, so the caller must have set it. Any returned row means the index
		// exists.
		this.pstmt = this.sharedConn.prepareStatement(consulta);
		this.pstmt.setString(1,indice);
		rs = this.pstmt.executeQuery();
		while(rs.next()){
			exists=true;
		}
		rs.close();
		this.pstmt.close();

		return exists;
	}
	
}
