/*
 * Data access for citizen records kept as inconsistencies, keyed by affiliate, assembly and
 * organization, covering insert, lookup by id, update, delete, a label list, a full decrypted
 * listing, an export listing and a delete-all. Personal and address fields pass through the shared
 * cifrador: numbers become text with String.valueOf, then the text is encrypted into bytes on
 * write and decrypted and parsed back on read. Each SQL text is looked up by key in
 * InconsistenciasSQLCode. Writes turn autocommit off, commit on success, roll back and rethrow as
 * DataAccessException on any failure, and always hand the connection back in finally.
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
import mx.org.ixdelix.registropp.dao.InconsistenciasDAO;
import mx.org.ixdelix.registropp.dao.util.InconsistenciasSQLCode;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;

/**
 * getConnection, freeConexion, rollback, getCifrador and the pstmt used by getAll and deleteAll
 * are inherited members rather than locals of this class.
 */
public class InconsistenciasDAOImpl extends GenericDAO implements InconsistenciasDAO {

	/**
	 * Shared by every method that encrypts or decrypts; each of them reassigns it from getCifrador
	 * at entry, so the value set by the constructor is never the one relied on.
	 */
	private Cifrador cifrador;

	private Logger log = Logger.getLogger(AsistentesDAOImpl.class);

	/**
	 * Constructor por default
	 */
	public InconsistenciasDAOImpl() {
		// A missing key is swallowed and leaves cifrador null. guardarAsistente and getAll fetch
		// it again per call. searchById, actualizaAfiliado and obtenListaInconsistencias fetch it
		// again as well.
		try {
			cifrador = getCifrador();
		} catch (KeyNotFoundException e) {
			cifrador = null;
		}

	}

	/**
	 * 
	 * @param asistente
	 *            nuevo asistente a almacenar en base de datos
	 * @return bandera que regresa si se guardo correctamente.
	 * @throws DataAccessException
	 */

	@Override
	public boolean guardarAsistente(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException,
			KeyNotFoundException {

		boolean capturado = false;

		Connection conn = null;

		PreparedStatement pstmt = null;

		String qry = "";

		SimpleDateFormat sdf = null;
		String fechaActual = "";
		try {

			// Fetched inside the try, so a KeyNotFoundException here is caught below and rethrown
			// as DataAccessException, unlike searchById where it escapes unwrapped.
			cifrador = getCifrador();

			conn = getConnection();

			// With autocommit off, the bloquea.tabla statement and the insert share one
			// transaction, so whatever the first statement sets up lasts until the commit or
			// rollback below.
			conn.setAutoCommit(false);
			conn.createStatement().execute(InconsistenciasSQLCode.getInstance().getSQLCode("bloquea.tabla"));
			qry = InconsistenciasSQLCode.getInstance().getSQLCode("guarda.asistente");

			// This day/month/year hour:minute:second pattern formats both the audit timestamp and
			// the affiliation date, which is why searchById can parse the stored affiliation date
			// with the shorter day/month/year pattern.
			sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			Calendar currentDate = Calendar.getInstance();
			fechaActual = sdf.format(currentDate.getTime());
			// The caller's DTO is changed: its affiliation date becomes now, so parameters 20 and
			// 24 encrypt the same instant.
			asistente.setFechaAfiliacion(currentDate.getTime());

			pstmt = conn.prepareStatement(qry);

			// The null check comes first because comparing a null Integer with 2 would unbox and
			// throw; only the value 2 switches the status to the duplicate constant.
			if (asistente.getRestoDelPais() != null && asistente.getRestoDelPais() == 2) {
				asistente.setEstatusAfiliado(GenericConstantsPP.ESTATUS_AFILIADO_DUPLICADO_RESTO);
			}

			// Personal fields are logged only as captured or not, never by value; ids and
			// geographic codes are logged as they are.
			log.info("********************Inicia Datos a guardar inconsistencias*********************");
			log.info("idAsamblea:" + usuario.getIdAsamblea());
			log.info("idOrganizacion:" + usuario.getIdOrganizacion());
			log.info("numeroCredencialElector o  fuar capturado:" + (asistente.getNumeroCredencialElector() != null));
			log.info("cic capturado:" + (asistente.getCic() != null));
			log.info("folioNacional capturado:" + (asistente.getFolioNacional() != null));
			log.info("numeroEmision capturado:" + (asistente.getNumeroEmision() != null));
			log.info("nombre capturado:" + (asistente.getNombre() != null));
			log.info("apellidoPaterno capturado:" + (asistente.getApellidoPaterno() != null));
			log.info("apellidoMaterno capturado:" + (asistente.getApellidoMaterno() != null));
			log.info("idEstado:" + asistente.getIdEstado());
			log.info("idDistrito:" + asistente.getIdDistrito());
			log.info("seccion:" + asistente.getSeccion());
			// The postal code is emptied before it is logged and bound, so parameter 19 always
			// encrypts an empty string.
			asistente.setCodPostal("");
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

			// The assembly id comes from the DTO while the organization comes from the user, even
			// though the log above prints the user's assembly.
			pstmt.setInt(1, asistente.getIdAsamblea());
			pstmt.setInt(2, usuario.getIdOrganizacion());
			pstmt.setString(3, asistente.getNumeroCredencialElector());
			pstmt.setString(4, asistente.getCic());
			// String.valueOf turns a null object into the text "null", so a missing number is
			// stored as encrypted "null" rather than as a database NULL.
			pstmt.setBytes(5, cifrador.cifrar(String.valueOf(asistente.getTipoIdentificacion())));
			pstmt.setBytes(6, cifrador.cifrar(asistente.getNombre()));
			pstmt.setBytes(7, cifrador.cifrar(asistente.getApellidoPaterno()));
			pstmt.setBytes(8, cifrador.cifrar(asistente.getApellidoMaterno()));
			pstmt.setBytes(9, cifrador.cifrar(String.valueOf(asistente.getIdEstado())));
			pstmt.setBytes(10, cifrador.cifrar(String.valueOf(asistente.getIdDistrito())));
			pstmt.setBytes(11, cifrador.cifrar(String.valueOf(asistente.getSeccion())));
			pstmt.setBytes(12, cifrador.cifrar(String.valueOf(asistente.getIdMunicipio())));
			pstmt.setBytes(13, cifrador.cifrar(String.valueOf(asistente.getIdLocalidad())));
			pstmt.setBytes(14, cifrador.cifrar(asistente.getManzana()));
			pstmt.setBytes(15, cifrador.cifrar(asistente.getCalle()));
			pstmt.setBytes(16, cifrador.cifrar(asistente.getNumExterior()));
			pstmt.setBytes(17, cifrador.cifrar(asistente.getNumInterior()));
			pstmt.setBytes(18, cifrador.cifrar(asistente.getColonia()));
			pstmt.setBytes(19, cifrador.cifrar(asistente.getCodPostal()));
			pstmt.setBytes(20, cifrador.cifrar(sdf.format(asistente.getFechaAfiliacion())));
			// A null restoDelPais is stored as encrypted "null"; getAll recognises exactly that
			// text and restores null.
			pstmt.setBytes(21, cifrador.cifrar(String.valueOf(asistente.getRestoDelPais())));
			// A missing status is stored as "-1"; for example a null status encrypts "-1" and a
			// status of 3 encrypts "3".
			pstmt.setBytes(22, cifrador.cifrar(String.valueOf((asistente.getEstatusAfiliado() == null) ? "-1" : asistente.getEstatusAfiliado())));
			pstmt.setBytes(23, cifrador.cifrar(usuario.getUsuario()));
			pstmt.setBytes(24, cifrador.cifrar(fechaActual));
			// The last two parameters go in unencrypted, as plain int and string.
			pstmt.setInt(25, usuario.getIdEstadoOrganizacion());
			pstmt.setString(26, usuario.getTipoAsociacion());

			pstmt.executeUpdate();
			conn.commit();

			// The method returns true or throws; false is never returned.
			capturado = true;

			pstmt.close();

		} catch (Exception e) {
			// Any failure, including a lock, key or encryption error, rolls the transaction back
			// before being wrapped.
			rollback(conn);
			throw new DataAccessException(e);
		} finally {
			freeConexion(conn);
		}
		return capturado;
	}

	/**
	 * Fills the caller's DTO in place from rows matching affiliate, assembly and organization;
	 * with no match the DTO is left as it was, with several matches the last row wins, and the
	 * result is true unless an exception is thrown.
	 */
	@Override
	public boolean searchById(AfiliadoDTO afiliado) throws DataAccessException, KeyNotFoundException {

		Connection conn = null;

		PreparedStatement pstmt = null;

		ResultSet rs = null;

		String qry = "";
		boolean estatus = true;

		SimpleDateFormat formato = null;

		// Fetched outside the try, so a missing key propagates as KeyNotFoundException and no
		// connection is opened.
		cifrador = getCifrador();
		try {
			// DateFormat.parse reads from the start and ignores trailing text, so the stored time
			// part after the date is dropped.
			formato = new SimpleDateFormat("dd/MM/yyyy");

			conn = getConnection();

			qry = InconsistenciasSQLCode.getInstance().getSQLCode("search.by.id");

			log.info("qry:" + qry);
			log.info("org:" + afiliado.getIdOrganizacion());
			log.info("asm:" + afiliado.getIdAsamblea());
			log.info("afi:" + afiliado.getIdAfiliado());

			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, afiliado.getIdAfiliado());
			pstmt.setInt(2, afiliado.getIdAsamblea());
			pstmt.setInt(3, afiliado.getIdOrganizacion());

			rs = pstmt.executeQuery();

			while (rs.next()) {

				// Each encrypted column is decrypted twice, once to test for null and once for the
				// value; null text becomes an empty string and null numbers become "0".
				afiliado.setNumeroCredencialElector(rs.getString("numero_credencial_elector") != null ? rs.getString("numero_credencial_elector") : "");
				afiliado.setCic(rs.getString("cic") != null ? rs.getString("cic") : "");
				afiliado.setNombre(cifrador.descifrar(rs.getBytes("nombre")) != null ? cifrador.descifrar(rs.getBytes("nombre")) : "");
				afiliado.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")) != null ? cifrador.descifrar(rs.getBytes("apellido_paterno")) : "");
				afiliado.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")) != null ? cifrador.descifrar(rs.getBytes("apellido_materno")) : "");
				// A stored text that is not an integer, such as the "null" written for a missing
				// number, makes parseInt throw, which surfaces as the DataAccessException below.
				afiliado.setIdEstado(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado")) != null ? cifrador.descifrar(rs.getBytes("id_estado_afiliado")) : "0"));
				afiliado.setIdDistrito(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_distrito_afiliado")) != null ? cifrador.descifrar(rs.getBytes("id_distrito_afiliado")) : "0"));
				afiliado.setSeccion(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion_afiliado")) != null ? cifrador.descifrar(rs.getBytes("seccion_afiliado")) : "0"));
				afiliado.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado")) != null ? cifrador.descifrar(rs.getBytes("id_municipio_afiliado")) : "0"));
				afiliado.setManzana(cifrador.descifrar(rs.getBytes("manzana")) != null ? cifrador.descifrar(rs.getBytes("manzana")) : "");
				afiliado.setCalle(cifrador.descifrar(rs.getBytes("calle")) != null ? cifrador.descifrar(rs.getBytes("calle")) : "");
				afiliado.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")) != null ? cifrador.descifrar(rs.getBytes("numero_exterior")) : "");
				afiliado.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")) != null ? cifrador.descifrar(rs.getBytes("numero_interior")) : "");
				afiliado.setColonia(cifrador.descifrar(rs.getBytes("colonia")) != null ? cifrador.descifrar(rs.getBytes("colonia")) : "");
				// A missing date falls back to "0", which does not parse, so the lookup fails with
				// DataAccessException instead of leaving a null date.
				afiliado.setFechaAfiliacion(formato.parse(cifrador.descifrar(rs.getBytes("fecha_afiliacion")) != null ? cifrador.descifrar(rs.getBytes("fecha_afiliacion")) : "0"));
				afiliado.setEstatusAfiliado(Integer.parseInt(cifrador.descifrar(rs.getBytes("estatus_afiliado")) != null ? cifrador.descifrar(rs.getBytes("estatus_afiliado")) : "0"));
				// Tags the DTO as read from the inconsistencies table so callers can tell its
				// source.
				afiliado.setTablaOrigen("inconsistencias");
			}

		} catch (Exception e) {
			throw new DataAccessException("Error al buscar al afiliado por Id en asistentes", e);
		} finally {
			cerrar(rs, pstmt);
			freeConexion(conn);
		}

		estatus = true;

		return estatus;

	}

	@Override
	public boolean actualizaAfiliado(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException {
		log.info("entra al dao para actualizar en asistentes");
		boolean capturado = false;
		boolean statusCaptura = false;

		Connection conn = null;

		PreparedStatement pstmt = null;

		String qry = "";

		SimpleDateFormat sdf = null;
		String fechaActual = "";
		// As in searchById, a missing key escapes unwrapped before any connection is taken.
		cifrador = getCifrador();
		try {
			conn = getConnection();

			// Unlike guardarAsistente, no bloquea.tabla statement runs before the update.
			conn.setAutoCommit(false);
			qry = InconsistenciasSQLCode.getInstance().getSQLCode("update.asistente");

			sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			Calendar currentDate = Calendar.getInstance();
			fechaActual = sdf.format(currentDate.getTime());
			// Updating also resets the affiliation date to the current time, both in the DTO and
			// in parameter 18.
			asistente.setFechaAfiliacion(currentDate.getTime());

			pstmt = conn.prepareStatement(qry);

			log.info("actualizar idAsamblea:" + asistente.getIdAsamblea());
			log.info("actualizar idOrganizacion:" + asistente.getIdOrganizacion());
			log.info("actualizar numeroCredencialElector o  fuar capturado:" + (asistente.getNumeroCredencialElector() != null));
			log.info("cic capturado:" + (asistente.getCic() != null));
			log.info("folioNacional capturado:" + (asistente.getFolioNacional() != null));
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
			// A missing section and the postal code are overwritten on the caller's DTO before
			// binding, so an update stores section 0 for no section and an empty postal code.
			if (asistente.getSeccion() == null) {
				asistente.setSeccion(0);
			}
			asistente.setCodPostal("");
			// Parameters follow the SET list of "update.asistente", then its key; each column is
			// encoded as guardarAsistente stores it. guardarAsistente leaves tipo_baja NULL, which
			// getAll reads as 0, so a missing tipo_baja stays NULL.
			pstmt.setString(1, asistente.getNumeroCredencialElector());
			pstmt.setString(2, asistente.getCic());
			pstmt.setBytes(3, cifrador.cifrar(String.valueOf(asistente.getTipoIdentificacion())));
			pstmt.setBytes(4, cifrador.cifrar(asistente.getNombre()));
			pstmt.setBytes(5, cifrador.cifrar(asistente.getApellidoPaterno()));
			pstmt.setBytes(6, cifrador.cifrar(asistente.getApellidoMaterno()));
			pstmt.setBytes(7, cifrador.cifrar(String.valueOf(asistente.getIdEstado())));
			pstmt.setBytes(8, cifrador.cifrar(String.valueOf(asistente.getIdDistrito())));
			pstmt.setBytes(9, cifrador.cifrar(String.valueOf(asistente.getSeccion())));
			pstmt.setBytes(10, cifrador.cifrar(String.valueOf(asistente.getIdMunicipio())));
			pstmt.setBytes(11, cifrador.cifrar(String.valueOf(asistente.getIdLocalidad())));
			pstmt.setBytes(12, cifrador.cifrar(asistente.getManzana()));
			pstmt.setBytes(13, cifrador.cifrar(asistente.getCalle()));
			pstmt.setBytes(14, cifrador.cifrar(asistente.getNumExterior()));
			pstmt.setBytes(15, cifrador.cifrar(asistente.getNumInterior()));
			pstmt.setBytes(16, cifrador.cifrar(asistente.getColonia()));
			pstmt.setBytes(17, cifrador.cifrar(asistente.getCodPostal()));

			pstmt.setBytes(18, cifrador.cifrar(sdf.format(asistente.getFechaAfiliacion())));
			pstmt.setBytes(19, cifrador.cifrar(String.valueOf(asistente.getRestoDelPais())));
			pstmt.setBytes(20, cifrador.cifrar(String.valueOf((asistente.getEstatusAfiliado() == null) ? "-1" : asistente.getEstatusAfiliado())));
			pstmt.setBytes(21, asistente.getTipoBaja() == null ? null : cifrador.cifrar(String.valueOf(asistente.getTipoBaja())));
			pstmt.setBytes(22, cifrador.cifrar(usuario.getUsuario()));
			pstmt.setBytes(23, cifrador.cifrar(fechaActual));
			// Rows are matched by affiliate and assembly from the DTO and organization from the
			// user; the count from executeUpdate is ignored, so an update matching no row still
			// returns true.
			pstmt.setInt(24, asistente.getIdAfiliado());
			pstmt.setInt(25, asistente.getIdAsamblea());
			pstmt.setInt(26, usuario.getIdOrganizacion());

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
	public boolean eliminaAfiliado(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException {

		log.info("entra al dao para insertar en asistentes");
		boolean capturado = false;
		boolean statusCaptura = false;

		Connection conn = null;

		PreparedStatement pstmt = null;

		String qry = "";

		SimpleDateFormat sdf = null;
		String fechaActual = "";

		try {
			// No cifrador is needed here because the delete binds only the three plain key
			// columns.
			conn = getConnection();

			sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			Calendar currentDate = Calendar.getInstance();
			fechaActual = sdf.format(currentDate.getTime());

			qry = InconsistenciasSQLCode.getInstance().getSQLCode("delete.asistente");

			conn.setAutoCommit(false);
			// The DTO's affiliation date is overwritten with now even though nothing below binds
			// it.
			asistente.setFechaAfiliacion(currentDate.getTime());

			log.info("Datos a borrar: ");
			log.info("Afiliado: " + asistente.getIdAfiliado());
			log.info("Asamblea: " + asistente.getIdAsamblea());
			log.info("Organizacion: " + usuario.getIdOrganizacion());
			log.info("Credencial: " + asistente.getNumeroCredencialElector());

			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, asistente.getIdAfiliado());
			pstmt.setInt(2, asistente.getIdAsamblea());
			pstmt.setInt(3, usuario.getIdOrganizacion());

			// The affected-row count is ignored, so deleting a row that does not exist still
			// returns true.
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
	public List<AfiliadoDTO> obtenListaInconsistencias(UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException {
		Connection conn = null;
		ResultSet rs = null;
		String qry = "";
		List<AfiliadoDTO> listaAfiliados = null;
		int idAfiliado = -1;
		String apPaterno = "", apMaterno = "", nombre = "", tabla = "";
		PreparedStatement pstmt = null;
		// Fetched outside the try, so a missing key escapes without being wrapped.
		cifrador = getCifrador();
		try {
			conn = getConnection();
			listaAfiliados = new ArrayList<AfiliadoDTO>();

			qry = InconsistenciasSQLCode.getInstance().getSQLCode("lista.inconsistencias");
			pstmt = conn.prepareStatement(qry);
			// Both filters come from the user, assembly first then organization.
			pstmt.setInt(1, usuario.getIdAsamblea());
			pstmt.setInt(2, usuario.getIdOrganizacion());

			rs = pstmt.executeQuery();

			while (rs.next()) {
				AfiliadoDTO afiliado = new AfiliadoDTO();
				idAfiliado = rs.getInt("id_afiliado");
				apPaterno = cifrador.descifrar(rs.getBytes("apellido_paterno"));
				apMaterno = cifrador.descifrar(rs.getBytes("apellido_materno"));
				nombre = cifrador.descifrar(rs.getBytes("nombre"));
				// The source table is read per row from the tabla column, so the list can mix rows
				// from more than one table.
				tabla = rs.getString("tabla");

				afiliado.setIdAfiliado(idAfiliado);
				afiliado.setApellidoPaterno(apPaterno);
				afiliado.setApellidoMaterno(apMaterno);
				afiliado.setNombre(nombre);
				afiliado.setTablaOrigen(tabla);
				// The label is paternal, maternal, given name, each followed by a space; for A, B
				// and C it is "A B C ", and a null part shows as "null".
				afiliado.setEtiqueta(apPaterno + " " + apMaterno + " " + nombre + " ");
				// The value joins id and table with a colon, for example 15 and table t give
				// "15:t", so callers can recover both parts.
				afiliado.setValor(idAfiliado + ":" + tabla);

				listaAfiliados.add(afiliado);
			}

		} catch (Exception e) {
			// On any failure the partly built list is discarded and only the exception reaches the
			// caller.
			throw new DataAccessException("Error al obtenListaInconsistencias ", e);
		} finally {
			cerrar(rs, pstmt);
			freeConexion(conn);
		}

		return listaAfiliados;
	}

	/**
	 * Closes the result set and statement of a query, logging any failure.
	 */
	private void cerrar(ResultSet rs, PreparedStatement ps) {
		// The result set and statement are closed in separate try blocks so a failure closing one
		// still lets the other close; null arguments are skipped.
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			log.warn("Error al cerrar el resultado", e);
		}
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException e) {
			log.warn("Error al cerrar la sentencia", e);
		}
	}

	/* sin implementar */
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
		// Fetched outside the try, so a missing key propagates as KeyNotFoundException before the
		// assembly lookup runs.
		cifrador = getCifrador();
		Connection conn = null;
		ResultSet rs = null;
		String qry = "";
		List<AfiliadoDTO> list = null;

		AfiliadoDTO af = null;
		// The assembly is loaded once, before the query, and the same AsambleaDTO instance is
		// attached to every row.
		AsambleaDAO asmDao = new AsambleaDAOImpl();
		AsambleaDTO asm = asmDao.obtenDatosAsamblea(id.getIdOrganizacion(), id.getIdAsamblea());
		Integer x = 0;
		try {
			conn = getConnection();
			// Parameters here are organization then assembly, the reverse of the order used by
			// obtenListaInconsistencias.
			qry = InconsistenciasSQLCode.getInstance().getSQLCode("getAll.secure");
			pstmt = conn.prepareStatement(qry);
			pstmt.setInt(1, id.getIdOrganizacion());
			pstmt.setInt(2, id.getIdAsamblea());

			rs = pstmt.executeQuery();

			list = new ArrayList<AfiliadoDTO>();
			while (rs.next()) {
				af = new AfiliadoDTO("inconsistencias");
				af.setIdAfiliado(rs.getInt("id_ciud_inconsistencia"));
				af.setIdAsamblea(rs.getInt("id_asamblea"));
				af.setAsamblea(asm);
				af.setIdOrganizacion(rs.getInt("id_organizacion"));
				af.setNumeroCredencialElector(rs.getString("numero_credencial_elector"));
				af.setCic(rs.getString("cic"));
				// Unlike searchById, most columns have no null fallback: a null numeric value
				// makes parseInt throw and the whole listing fails.
				af.setTipoIdentificacion(cifrador.descifrar(rs.getBytes("tipo_identificacion")));
				af.setNombre(cifrador.descifrar(rs.getBytes("nombre")));
				af.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")));
				af.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")));
				af.setEstadoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado"))));
				af.setDistritoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_distrito_afiliado"))));
				af.setSeccion(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion_afiliado"))));
				af.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado"))));
				af.setManzana(cifrador.descifrar(rs.getBytes("manzana")));
				af.setCalle(cifrador.descifrar(rs.getBytes("calle")));
				af.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")));
				af.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")));
				af.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
				af.setCodPostal(cifrador.descifrar(rs.getBytes("codigo_postal")));
				af.setFechaAfiliacion(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_afiliacion")), "dd/MM/yyyy"));
				// Matches the "null" text that guardarAsistente writes for a missing restoDelPais
				// and restores a null Integer; any other text must parse as an integer, and a null
				// decryption makes equals throw.
				if (cifrador.descifrar(rs.getBytes("resto_pais")).equals("null"))
					x = null;
				else
					x = Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais")));
				af.setRestoDelPais(x);
				af.setEstatusAfiliado(Integer.parseInt(cifrador.descifrar(rs.getBytes("estatus_afiliado"))));
				// Only tipo_baja gets a null fallback here, so rows inserted without it still
				// load.
				af.setTipoBaja(Integer.parseInt((cifrador.descifrar(rs.getBytes("tipo_baja")) != null ? cifrador.descifrar(rs.getBytes("tipo_baja")) : "0")));
				af.setUsuario(cifrador.descifrar(rs.getBytes("usuario")));
				// Parsed with the full timestamp pattern, the same one used to write the audit
				// time on insert and update.
				af.setFechaHora(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_hora")), "dd/MM/yyyy HH:mm:ss"));
				list.add(af);
			}

			// Returning inside the try still runs the finally block, so the connection is freed on
			// success as well as on failure.
			return list;
		} catch (Exception e) {
			throw new DataAccessException("Error al obtener todos los asistentes", e);
		} finally {
			freeConexion(conn);
		}

	}

	@Override
	public List<AfiliadoDTO> getAllExport(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
		// Exceptions from getAll pass straight through; an empty listing gives an empty export.
		List<AfiliadoDTO> asis = getAll(id);
		List<AfiliadoDTO> asisN = new ArrayList<AfiliadoDTO>();
		AfiliadoDTO afN = null;
		for (AfiliadoDTO af : asis) {
			// Each row is passed through the helper with the table name, and the output keeps the
			// order of getAll.
			afN = RegistroHelper.cleanAfiliado(af, "inconsistencias");
			asisN.add(afN);
		}
		return asisN;
	}

	@Override
	public void deleteAll() throws DataAccessException {
		// Taken before the try, so a connection failure propagates without a rollback and
		// freeConexion never receives null.
		Connection conn = getConnection();
		try {
			conn.setAutoCommit(false);
			// The delete.all statement runs alone in its own transaction; only SQLException
			// triggers the rollback below.
			pstmt = conn.prepareStatement(InconsistenciasSQLCode.getInstance().getSQLCode("delete.all"));
			pstmt.executeUpdate();
			conn.commit();

		} catch (SQLException e) {
			rollback(conn);
			throw new DataAccessException("Error al borrar los registros de los Inconcistencias", e);
		} finally {
			freeConexion(conn);
		}

	}
}
