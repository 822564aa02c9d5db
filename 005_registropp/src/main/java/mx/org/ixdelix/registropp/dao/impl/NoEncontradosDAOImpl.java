/*
 * Stores, reads, updates and deletes attendee records in a table tagged "noEncontrados",
 * encrypting the personal fields with a Cifrador before writing and decrypting them after reading.
 * Each method takes its SQL text by key from NoEncontradosSQLCode, gets a connection from the
 * inherited getConnection, and releases it with freeConexion in a finally block. Writing methods
 * turn off autocommit, run one update and commit. On any exception they roll back and rethrow it
 * wrapped in a DataAccessException. getAllExport builds on getAll by passing each loaded record
 * through RegistroHelper.cleanAfiliado.
 */
package mx.org.ixdelix.registropp.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.util.AppUtil;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.dao.AsambleaDAO;
import mx.org.ixdelix.registropp.dao.NoEncontradosDAO;
import mx.org.ixdelix.registropp.dao.util.NoEncontradosSQLCode;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;

/**
 * Besides the cifrador field and the logger, getAll and deleteAll use a pstmt field that is not
 * declared here and so comes from GenericDAO, while the other methods declare their own local
 * statement.
 */
public class NoEncontradosDAOImpl extends GenericDAO implements NoEncontradosDAO {

	/**
	 * Shared encryptor that guardarAsistente and getAll reassign on each call; it is null if the
	 * lookup in the constructor threw KeyNotFoundException.
	 */
	private Cifrador cifrador;
	private Logger log = Logger.getLogger(NoEncontradosDAOImpl.class);

	public NoEncontradosDAOImpl() {
		// The constructor swallows KeyNotFoundException so the DAO can still be built; methods
		// that need the key fetch the encryptor again, and that call throws if the key is still
		// unavailable.
		try {
			cifrador = getCifrador();
		} catch (KeyNotFoundException e) {
			cifrador = null;

		}
	}

	@Override
	public boolean guardarAsistente(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException,
			KeyNotFoundException {
		// Set to true only after commit succeeds; every failure leaves by an exception, so a
		// caller gets either true or a DataAccessException.
		boolean capturado = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry = "";
		SimpleDateFormat sdf = null;
		String fechaActual = "";
		try {
			cifrador = getCifrador();
			conn = getConnection();
			// With autocommit off, the statement under "bloquea.tabla" and the insert belong to
			// one transaction, ended by the commit below or by rollback in the catch block.
			conn.setAutoCommit(false);
			// This runs on a plain Statement on the same connection before the insert, so whatever
			// it sets up lasts until commit or rollback.
			conn.createStatement().execute(NoEncontradosSQLCode.getInstance().getSQLCode("bloquea.tabla"));
			qry = NoEncontradosSQLCode.getInstance().getSQLCode("guarda.asistente");
			// The same pattern formats both the registration timestamp and the affiliation date;
			// for example, hour 9, minute 5, second 0 gives the time part "09:05:00" after the
			// day/month/year part.
			sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			Calendar currentDate = Calendar.getInstance();
			fechaActual = sdf.format(currentDate.getTime());
			// The caller's affiliation date is overwritten with the current instant, so parameters
			// 17 and 20 both encrypt the same moment.
			asistente.setFechaAfiliacion(currentDate.getTime());

			log.info("org = " + usuario.getIdOrganizacion());
			log.info("asm = " + asistente.getIdAsamblea());

			pstmt = conn.prepareStatement(qry);

			log.info("********************Inicia Datos a guardar no encontrados*********************");
			log.info("idAsamblea:" + usuario.getIdAsamblea());
			log.info("idOrganizacion:" + usuario.getIdOrganizacion());
			// Only the presence of personal fields is logged, never their values; ids and status
			// codes are logged as they are.
			log.info("numeroCredencialElector o  fuar capturado:" + (asistente.getNumeroCredencialElector() != null));
			log.info("numeroEmision capturado:" + (asistente.getNumeroEmision() != null));
			log.info("nombre capturado:" + (asistente.getNombre() != null));
			log.info("apellidoPaterno capturado:" + (asistente.getApellidoPaterno() != null));
			log.info("apellidoMaterno capturado:" + (asistente.getApellidoMaterno() != null));
			log.info("idEstado:" + asistente.getIdEstado());
			log.info("idDistrito:" + asistente.getIdDistrito());
			log.info("seccion:" + asistente.getSeccion());
			log.info("idMunicipio:" + asistente.getIdMunicipio());
			log.info("idLocalidad:" + asistente.getIdLocalidad());
			log.info("manzana capturada:" + (asistente.getManzana() != null));
			log.info("calle capturada:" + (asistente.getCalle() != null));
			log.info("numExterior capturado:" + (asistente.getNumExterior() != null));
			log.info("numInterior capturado:" + (asistente.getNumInterior() != null));
			log.info("colonia capturada:" + (asistente.getColonia() != null));
			log.info("codPostal:" + asistente.getCodPostal());
			log.info("restoDelPais:" + asistente.getRestoDelPais());
			log.info("estatusAfiliado:" + asistente.getEstatusAfiliado());
			log.info("tipoBaja:" + asistente.getTipoBaja());
			log.info("********************Termina Datos a guardar*********************");

			// Null defaults keep String.valueOf from producing the text "null", which searchById
			// would then fail to read back with Integer.parseInt.
			if (asistente.getFolioNacional() == null) {
				asistente.setFolioNacional("");
			}
			if (asistente.getNumeroEmision() == null) {
				asistente.setNumeroEmision(0);
			}
			if (asistente.getRestoDelPais() == null) {
				asistente.setRestoDelPais(0);
			}
			if (asistente.getIdEstado() == null) {
				asistente.setIdEstado(0);
			}
			if (asistente.getIdMunicipio() == null) {
				asistente.setIdMunicipio(0);
			}
			// The caller's postal code is never stored; it is also cleared on the DTO itself,
			// which the caller still holds.
			asistente.setCodPostal("");

			// Parameter order must match the "guarda.asistente" SQL: 1 to 3 are plain values, 4 to
			// 20 are encrypted bytes and 21 to 22 are plain again. The assembly comes from
			// asistente, while the organization comes from usuario.
			pstmt.setInt(1, asistente.getIdAsamblea());
			pstmt.setInt(2, usuario.getIdOrganizacion());
			pstmt.setString(3, asistente.getNumeroCredencialElector());
			pstmt.setBytes(4, cifrador.cifrar(asistente.getNombre()));
			pstmt.setBytes(5, cifrador.cifrar(asistente.getApellidoPaterno()));
			pstmt.setBytes(6, cifrador.cifrar(asistente.getApellidoMaterno()));
			// Non-text fields are turned into strings before encryption, so they are stored as
			// encrypted text and parsed back on reading.
			pstmt.setBytes(7, cifrador.cifrar(String.valueOf(asistente.getFolioNacional())));
			pstmt.setBytes(8, cifrador.cifrar(String.valueOf(asistente.getNumeroEmision())));
			pstmt.setBytes(9, cifrador.cifrar(String.valueOf(asistente.getIdEstado())));
			pstmt.setBytes(10, cifrador.cifrar(String.valueOf(asistente.getSeccion())));
			pstmt.setBytes(11, cifrador.cifrar(String.valueOf(asistente.getIdMunicipio())));
			pstmt.setBytes(12, cifrador.cifrar(asistente.getCalle()));
			pstmt.setBytes(13, cifrador.cifrar(asistente.getNumExterior()));
			pstmt.setBytes(14, cifrador.cifrar(asistente.getNumInterior()));
			pstmt.setBytes(15, cifrador.cifrar(asistente.getColonia()));
			pstmt.setBytes(16, cifrador.cifrar(asistente.getCodPostal()));
			pstmt.setBytes(17, cifrador.cifrar(sdf.format(asistente.getFechaAfiliacion())));
			pstmt.setBytes(18, cifrador.cifrar(String.valueOf(asistente.getRestoDelPais())));
			pstmt.setBytes(19, cifrador.cifrar(usuario.getUsuario()));
			pstmt.setBytes(20, cifrador.cifrar(fechaActual));
			pstmt.setInt(21, usuario.getIdEstadoOrganizacion());
			pstmt.setString(22, usuario.getTipoAsociacion());

			pstmt.executeUpdate();

			conn.commit();
			capturado = true;
			pstmt.close();
		} catch (Exception e) {
			rollback(conn);
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}

		return capturado;
	}

	@Override
	public boolean searchById(AfiliadoDTO afiliado) throws DataAccessException, KeyNotFoundException {

		// This local encryptor hides the field, so this method leaves the shared field unchanged.
		Cifrador cifrador = getCifrador();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String qry = "";
		boolean estatus = true;
		SimpleDateFormat formato = null;

		try {

			// A date-only pattern is used, although writers store "dd/MM/yyyy HH:mm:ss";
			// DateFormat.parse(String) stops after the pattern and ignores the trailing time, so
			// the result is midnight of the stored day.
			formato = new SimpleDateFormat("dd/MM/yyyy");
			conn = getConnection();
			qry = NoEncontradosSQLCode.getInstance().getSQLCode("search.by.id");

			log.info("folio++++++++");

			pstmt = conn.prepareStatement(qry);
			// The row is keyed by afiliado id, assembly and organization, all taken from the DTO
			// passed in.
			pstmt.setInt(1, afiliado.getIdAfiliado());
			pstmt.setInt(2, afiliado.getIdAsamblea());
			pstmt.setInt(3, afiliado.getIdOrganizacion());

			log.info("fvsdgsdsdfdsf");

			rs = pstmt.executeQuery();

			// Each matching row overwrites the fields of the passed DTO, so the last row wins;
			// with no row the DTO stays as passed and the method still returns true.
			while (rs.next()) {

				log.info("********************Inicia Datos a consultar no encontrados*********************");
				log.info("numeroCredencialElector o  fuar capturado:" + (rs.getString("numero_credencial_elector") != null));
				log.info("folio capturado:" + (cifrador.descifrar(rs.getBytes("folio_nacional")) != null));
				log.info("numeroEmision capturado:" + (cifrador.descifrar(rs.getBytes("numero_emision")) != null));
				log.info("nombre capturado:" + (cifrador.descifrar(rs.getBytes("nombre")) != null));
				log.info("apellidoPaterno capturado:" + (cifrador.descifrar(rs.getBytes("apellido_paterno")) != null));
				log.info("apellidoMaterno capturado:" + (cifrador.descifrar(rs.getBytes("apellido_materno")) != null));
				log.info("idEstado:" + cifrador.descifrar(rs.getBytes("id_estado_afiliado")));
				log.info("idMunicipio:" + cifrador.descifrar(rs.getBytes("id_municipio_afiliado")));
				log.info("calle capturada:" + (cifrador.descifrar(rs.getBytes("calle")) != null));
				log.info("numExterior capturado:" + (cifrador.descifrar(rs.getBytes("numero_exterior")) != null));
				log.info("numInterior capturado:" + (cifrador.descifrar(rs.getBytes("numero_interior")) != null));
				log.info("colonia capturada:" + (cifrador.descifrar(rs.getBytes("colonia")) != null));
				log.info("restoDelPais:" + cifrador.descifrar(rs.getBytes("resto_pais")));
				log.info("********************Termina Datos a consultar*********************");

				afiliado.setNumeroCredencialElector(rs.getString("numero_credencial_elector"));
				afiliado.setFolioNacional(cifrador.descifrar(rs.getBytes("folio_nacional")));
				// Integer.parseInt throws NumberFormatException if the decrypted text is not a
				// number; the catch block turns that into a DataAccessException.
				afiliado.setNumeroEmision(Integer.parseInt(cifrador.descifrar(rs.getBytes("numero_emision"))));
				afiliado.setNombre(cifrador.descifrar(rs.getBytes("nombre")));
				afiliado.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")));
				afiliado.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")));
				afiliado.setIdEstado(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado"))));
				afiliado.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado"))));
				afiliado.setCalle(cifrador.descifrar(rs.getBytes("calle")));
				afiliado.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")));
				afiliado.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")));
				afiliado.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
				afiliado.setFechaAfiliacion(formato.parse(cifrador.descifrar(rs.getBytes("fecha_afiliacion"))));
				afiliado.setRestoDelPais(Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais"))));
				// Sets a fixed status and origin so callers can tell the record was loaded from
				// this table.
				afiliado.setEstatusAfiliado(GenericConstantsPP.ESTATUS_AFILIADO_NO_ENCON_CLAVE);
				afiliado.setTablaOrigen("noEncontrados");

				log.info("folio capturado:" + (afiliado.getFolioNacional() != null));
				log.info("emision capturada:" + (afiliado.getNumeroEmision() != null));
			}

		} catch (Exception e) {
			// No rollback is needed here because this method only reads and never changes
			// autocommit.
			throw new DataAccessException("Error al buscar al afiliado por ID en No encontrados", e);
		} finally {
			freeConexion(conn);
		}
		estatus = true;
		return estatus;
	}

	@Override
	public boolean actualizaAfiliado(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException,
			KeyNotFoundException {
		log.info("entra al dao para actualizar en asistentes");
		Cifrador cifrador = getCifrador();
		boolean capturado = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry = "";
		SimpleDateFormat sdf = null;
		String fechaActual = "";
		try {
			conn = getConnection();
			// Unlike guardarAsistente, no lock statement runs before this update; the transaction
			// holds only the single update.
			conn.setAutoCommit(false);
			qry = NoEncontradosSQLCode.getInstance().getSQLCode("update.asistente");
			sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			Calendar currentDate = Calendar.getInstance();
			fechaActual = sdf.format(currentDate.getTime());
			asistente.setFechaAfiliacion(currentDate.getTime());

			pstmt = conn.prepareStatement(qry);

			log.info("********************Inicia Datos a actuaizar no encontrados*********************");
			log.info("idAsamblea:" + usuario.getIdAsamblea());
			log.info("idOrganizacion:" + usuario.getIdOrganizacion());
			log.info("numeroCredencialElector o  fuar capturado:" + (asistente.getNumeroCredencialElector() != null));
			log.info("numeroEmision capturado:" + (asistente.getNumeroEmision() != null));
			log.info("nombre capturado:" + (asistente.getNombre() != null));
			log.info("apellidoPaterno capturado:" + (asistente.getApellidoPaterno() != null));
			log.info("apellidoMaterno capturado:" + (asistente.getApellidoMaterno() != null));
			log.info("idEstado:" + asistente.getIdEstado());
			log.info("idDistrito:" + asistente.getIdDistrito());
			log.info("seccion:" + asistente.getSeccion());
			log.info("idMunicipio:" + asistente.getIdMunicipio());
			log.info("idLocalidad:" + asistente.getIdLocalidad());
			log.info("manzana capturada:" + (asistente.getManzana() != null));
			log.info("calle capturada:" + (asistente.getCalle() != null));
			log.info("numExterior capturado:" + (asistente.getNumExterior() != null));
			log.info("numInterior capturado:" + (asistente.getNumInterior() != null));
			log.info("colonia capturada:" + (asistente.getColonia() != null));
			log.info("codPostal:" + asistente.getCodPostal());
			log.info("restoDelPais:" + asistente.getRestoDelPais());
			log.info("estatusAfiliado:" + asistente.getEstatusAfiliado());
			log.info("tipoBaja:" + asistente.getTipoBaja());
			log.info("********************Termina Datos a actuaizar*********************");

			log.info("idAfiliado:" + asistente.getIdAfiliado());
			log.info("idAsamblea:" + asistente.getIdAsamblea());
			log.info("idOrganizacion:" + asistente.getIdOrganizacion());
			log.info("numeroCredencialElector o  fuar:" + asistente.getNumeroCredencialElector());

			if (asistente.getFolioNacional() == null) {
				asistente.setFolioNacional("");
			}
			if (asistente.getNumeroEmision() == null) {
				asistente.setNumeroEmision(0);
			}
			if (asistente.getRestoDelPais() == null) {
				asistente.setRestoDelPais(0);
			}
			if (asistente.getIdEstado() == null) {
				asistente.setIdEstado(0);
			}
			if (asistente.getIdMunicipio() == null) {
				asistente.setIdMunicipio(0);
			}
			// Section is also defaulted to 0 here before being turned into text, so parameter 8
			// never encrypts the text "null".
			if (asistente.getSeccion() == null) {
				asistente.setSeccion(0);
			}
			asistente.setCodPostal("");

			// Parameters 1 to 18 carry the new values in the order of the "update.asistente" SQL,
			// with the same encryption split as the insert; 19 to 21 select the row.
			pstmt.setString(1, asistente.getNumeroCredencialElector());
			pstmt.setBytes(2, cifrador.cifrar(asistente.getNombre()));
			pstmt.setBytes(3, cifrador.cifrar(asistente.getApellidoPaterno()));
			pstmt.setBytes(4, cifrador.cifrar(asistente.getApellidoMaterno()));
			pstmt.setBytes(5, cifrador.cifrar(String.valueOf(asistente.getFolioNacional())));
			pstmt.setBytes(6, cifrador.cifrar(String.valueOf(asistente.getNumeroEmision())));
			pstmt.setBytes(7, cifrador.cifrar(String.valueOf(asistente.getIdEstado())));
			pstmt.setBytes(8, cifrador.cifrar(String.valueOf(asistente.getSeccion())));
			pstmt.setBytes(9, cifrador.cifrar(String.valueOf(asistente.getIdMunicipio())));
			pstmt.setBytes(10, cifrador.cifrar(asistente.getCalle()));
			pstmt.setBytes(11, cifrador.cifrar(asistente.getNumExterior()));
			pstmt.setBytes(12, cifrador.cifrar(asistente.getNumInterior()));
			pstmt.setBytes(13, cifrador.cifrar(asistente.getColonia()));
			pstmt.setBytes(14, cifrador.cifrar(asistente.getCodPostal()));
			pstmt.setBytes(15, cifrador.cifrar(sdf.format(asistente.getFechaAfiliacion())));
			pstmt.setBytes(16, cifrador.cifrar(String.valueOf(asistente.getRestoDelPais())));
			pstmt.setBytes(17, cifrador.cifrar(usuario.getUsuario()));
			pstmt.setBytes(18, cifrador.cifrar(fechaActual));
			// The row key is the afiliado id and assembly from asistente plus the organization
			// from usuario, matching eliminaAfiliado.
			pstmt.setInt(19, asistente.getIdAfiliado());
			pstmt.setInt(20, asistente.getIdAsamblea());
			pstmt.setInt(21, usuario.getIdOrganizacion());

			pstmt.executeUpdate();

			conn.commit();
			capturado = true;
			pstmt.close();
		} catch (Exception e) {
			rollback(conn);
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}

		return capturado;
	}

	@Override
	public boolean eliminaAfiliado(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException,
			KeyNotFoundException {
		log.info("entra al dao para insertar en asistentes");

		boolean eliminado = false;
		Connection conn = null;
		PreparedStatement pstmt = null;
		String qry = "";
		try {
			conn = getConnection();
			Calendar currentDate = Calendar.getInstance();
			qry = NoEncontradosSQLCode.getInstance().getSQLCode("delete.asistente");
			conn.setAutoCommit(false);
			// This only changes the caller's DTO; the delete below binds just the three key
			// values.
			asistente.setFechaAfiliacion(currentDate.getTime());

			log.info("Datos a borrar: ");
			log.info("Afiliado: " + (asistente.getIdAfiliado()));
			log.info("Asamblea: " + (asistente.getIdAsamblea()));
			log.info("Organizacion: " + (usuario.getIdOrganizacion()));
			log.info("Credencial: " + (asistente.getNumeroCredencialElector()));
			pstmt = conn.prepareStatement(qry);
			// Deletes by the same three-part key that actualizaAfiliado updates by, inside its own
			// committed transaction.
			pstmt.setInt(1, asistente.getIdAfiliado());
			pstmt.setInt(2, asistente.getIdAsamblea());
			pstmt.setInt(3, usuario.getIdOrganizacion());
			pstmt.executeUpdate();

			conn.commit();
			eliminado = true;
			pstmt.close();
		} catch (Exception e) {
			rollback(conn);
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}

		return eliminado;
	}

	@Override
	public AfiliadoDTO findById(Integer... id) throws DataAccessException {

		return null;
	}

	@Override
	public void create(AfiliadoDTO objToIns) throws DataAccessException {
	}

	@Override
	public void update(AfiliadoDTO objToUpd) throws DataAccessException {
	}

	@Override
	public void delete(AfiliadoDTO objToDel) throws DataAccessException {
	}

	@Override
	public List<AfiliadoDTO> getAll(Integer... id) throws DataAccessException {
		return null;
	}

	@Override
	public List<AfiliadoDTO> getAll(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
		// Reassigns the shared field, so this call throws KeyNotFoundException before any query if
		// the key cannot be found.
		cifrador = getCifrador();

		Connection conn = null;
		ResultSet rs = null;
		String qry = "";
		List<AfiliadoDTO> list = null;
		AfiliadoDTO af = null;
		// The assembly is looked up once, outside the try, so its exceptions are not rewrapped
		// with this method's message. The same AsambleaDTO instance is attached to every returned
		// record.
		AsambleaDAO asmDao = new AsambleaDAOImpl();
		AsambleaDTO asm = asmDao.obtenDatosAsamblea(id.getIdOrganizacion(), id.getIdAsamblea());

		Integer x = 0;

		try {

			conn = getConnection();

			qry = NoEncontradosSQLCode.getInstance().getSQLCode("getAll.secure");
			// The statement is stored in the inherited pstmt field rather than in a local
			// variable.
			pstmt = conn.prepareStatement(qry);

			pstmt.setInt(1, id.getIdOrganizacion());
			pstmt.setInt(2, id.getIdAsamblea());

			rs = pstmt.executeQuery();

			// The list is created only after the query runs, so a query with no rows returns an
			// empty list rather than null.
			list = new ArrayList<AfiliadoDTO>();
			while (rs.next()) {
				// The constructor argument tags each record with the same origin name that
				// searchById sets through setTablaOrigen.
				af = new AfiliadoDTO("noEncontrados");

				af.setIdAfiliado(rs.getInt("id_ciudadano_no_encontrado"));
				af.setIdAsamblea(rs.getInt("id_asamblea"));
				af.setAsamblea(asm);
				af.setIdOrganizacion(rs.getInt("id_organizacion"));
				af.setNumeroCredencialElector(rs.getString("numero_credencial_elector"));
				af.setNombre(cifrador.descifrar(rs.getBytes("nombre")));
				af.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")));
				af.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")));
				af.setFolioNacional(cifrador.descifrar(rs.getBytes("folio_nacional")));
				af.setNumeroEmision(Integer.parseInt(cifrador.descifrar(rs.getBytes("numero_emision"))));
				af.setEstadoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado"))));
				af.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado"))));
				af.setCalle(cifrador.descifrar(rs.getBytes("calle")));
				af.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")));
				af.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")));
				af.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
				// Only the day/month/year part of the stored timestamp is read, as in searchById.
				af.setFechaAfiliacion(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_afiliacion")),
						"dd/MM/yyyy"));
				// The text "null" is what String.valueOf writes for a null Integer, so it maps
				// back to a null value here instead of making parseInt fail; the column is
				// decrypted a second time when it holds a number.
				if (cifrador.descifrar(rs.getBytes("resto_pais")).equals("null")) {
					x = null;
				} else {
					x = Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais")));
				}
				af.setRestoDelPais(x);
				af.setUsuario(cifrador.descifrar(rs.getBytes("usuario")));
				// Registration time is parsed with the full pattern the writers used for
				// fechaActual, so here the time of day is kept.
				af.setFechaHora(AppUtil
						.str2Date(cifrador.descifrar(rs.getBytes("fecha_hora")), "dd/MM/yyyy HH:mm:ss"));

				list.add(af);
			}
			// Returning from inside try still runs the finally block, so the connection is freed
			// before the list reaches the caller.
			return list;

		} catch (Exception e) {
			throw new DataAccessException("Error al obtener todos los asistentes", e);
		} finally {
			freeConexion(conn);
		}
	}

	@Override
	public List<AfiliadoDTO> getAllExport(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
		// Records keep the order that getAll returns; any exception from getAll, including
		// KeyNotFoundException, passes straight to the caller.
		List<AfiliadoDTO> asis = getAll(id);
		int x = 0;
		List<AfiliadoDTO> asisN = new ArrayList<AfiliadoDTO>();
		AfiliadoDTO afN = null;
		for (AfiliadoDTO af : asis) {
			// Each record is replaced by the object that cleanAfiliado returns for the
			// "noEncontrados" origin, and only these returned objects go into the export list.
			afN = RegistroHelper.cleanAfiliado(af, "noEncontrados");
			asisN.add(afN);
		}

		return asisN;
	}

	@Override
	public void deleteAll() throws DataAccessException {
		// The connection is obtained outside the try, so a failure here reaches the caller without
		// a rollback or freeConexion call.
		Connection conn = getConnection();
		try {
			conn.setAutoCommit(false);
			// "delete.all" takes no parameters, so nothing here limits the delete by organization
			// or assembly.
			pstmt = conn.prepareStatement(NoEncontradosSQLCode.getInstance().getSQLCode("delete.all"));
			pstmt.executeUpdate();
			conn.commit();
		} catch (SQLException e) {
			rollback(conn);
			throw new DataAccessException("Error al borrar los registros de los NoEncontrados", e);
		} finally {
			freeConexion(conn);
		}
	}

}
