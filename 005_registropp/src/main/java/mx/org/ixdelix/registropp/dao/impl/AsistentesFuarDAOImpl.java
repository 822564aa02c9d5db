/*
 * Stores and reads attendee records whose personal fields are kept encrypted, using a Cifrador key
 * from GenericDAO. The write methods (guardarAsistente, actualizaAfiliado) turn each field into a
 * string and encrypt it to bytes. They bind those bytes in order to a statement whose SQL text
 * comes from AsistentesFuarSQLCode, run it with manual commit, roll back on any exception, and
 * release the connection in finally. The read methods (searchById, getAll) decrypt the columns
 * back into AfiliadoDTO objects and parse numbers and dates from the decrypted text, so they
 * depend on the string forms the write methods produce. getAll and deleteAll bind through the
 * pstmt field inherited from GenericDAO, and getAllExport reuses getAll.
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
import mx.org.ixdelix.registropp.dao.AsistentesFuarDAO;
import mx.org.ixdelix.registropp.dao.util.AsistentesFuarSQLCode;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;

/**
 * Implementación del objeto de acceso al origen de datos de la tabla
 * Asistentes_Fuar
 */
public class AsistentesFuarDAOImpl extends GenericDAO implements AsistentesFuarDAO {

    /**
     * Instance key used by getAll. The constructor leaves it null when the key is not
     * found, and getAll replaces it on each call.
     */
    private Cifrador cifrador;
    private Logger log = Logger.getLogger(AsistentesFuarDAOImpl.class);

    /**
     * Construction never fails for lack of a key. Of the methods below, only getAll reads the
     * field, and it fetches a fresh key into it before use.
     */
    public AsistentesFuarDAOImpl() {
	try {
	    cifrador = getCifrador();
	} catch (KeyNotFoundException e) {
	    cifrador = null;
	}
    }

    /**
     * Inserts one attendee row and returns true, or throws. A missing key at getCifrador is raised
     * inside the try, so it reaches the caller wrapped in DataAccessException rather than as
     * KeyNotFoundException.
     */
    @Override
    public boolean guardarAsistente(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException,
	    KeyNotFoundException {
	boolean capturado = false;
	Connection conn = null;
	PreparedStatement pstmt = null;
	String qry = "";
	Cifrador cifrador = null;
	SimpleDateFormat sdf = null;
	String fechaActual = "";
	try {
	    cifrador = getCifrador();
	    conn = getConnection();
	    // With auto-commit off, the lock statement and the insert share one transaction, and the
	    // commit below ends both together.
	    conn.setAutoCommit(false);
	    // Runs on the same uncommitted connection before the insert, so whatever this statement
	    // holds lasts until commit or rollback.
	    conn.createStatement().execute(AsistentesFuarSQLCode.getInstance().getSQLCode("bloquea.tabla"));
	    qry = AsistentesFuarSQLCode.getInstance().getSQLCode("guarda.asistente");
	    // One pattern serves both the audit timestamp (parameter 18) and the affiliation date
	    // (parameter 15). Both are formatted from the same instant, so they encrypt identical
	    // text.
	    sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Calendar currentDate = Calendar.getInstance();
	    fechaActual = sdf.format(currentDate.getTime());
	    // Overwrites the caller's affiliation date with the current time, and the caller's DTO
	    // keeps that change after the method returns.
	    asistente.setFechaAfiliacion(currentDate.getTime());
	    log.info("org = " + usuario.getIdOrganizacion());
	    log.info("asm = " + asistente.getIdAsamblea());
	    pstmt = conn.prepareStatement(qry);
	    log.info("********************Inicia Datos a guardar fuar*********************");
	    log.info("idAsamblea:" + usuario.getIdAsamblea());
	    log.info("idOrganizacion:" + usuario.getIdOrganizacion());
	    // For the personal text fields, only whether a value is present is logged, never the value
	    // itself.
	    log.info("numeroCredencialElector o  fuar capturado:" + (asistente.getFuar() != null));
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
	    log.info("********************Termina Datos a guardar*********************");
	    // The postal code is always stored blank, whatever the caller set. Parameter 14 encrypts
	    // this empty string.
	    asistente.setCodPostal("");
	    // Without this, String.valueOf(null) would store the text "null". With it, a missing value
	    // is stored as "0", which getAll parses back to 0.
	    if (null == asistente.getRestoDelPais()) {
	        asistente.setRestoDelPais(0);
	    }

		// The order must match the placeholders of "guarda.asistente". Parameters 1, 2, 19 and 20
		// are plain, and all the rest are encrypted strings. The assembly id is taken from the
		// attendee, but the organization id comes from the user. Numeric ids are encrypted as
		// decimal text, e.g. state 9 becomes "9". A null section becomes "null", which getAll maps
		// back to null.
		pstmt.setInt(1, asistente.getIdAsamblea());
		pstmt.setInt(2, usuario.getIdOrganizacion());
		pstmt.setBytes(3, cifrador.cifrar(asistente.getFuar()));
		pstmt.setBytes(4, cifrador.cifrar(asistente.getNombre()));
		pstmt.setBytes(5, cifrador.cifrar(asistente.getApellidoPaterno()));
		pstmt.setBytes(6, cifrador.cifrar(asistente.getApellidoMaterno()));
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
		pstmt.setBytes(17, cifrador.cifrar(usuario.getUsuario()));// usuario
		pstmt.setBytes(18, cifrador.cifrar(fechaActual));
		pstmt.setInt(19, usuario.getIdEstadoOrganizacion());
		pstmt.setString(20, usuario.getTipoAsociacion());
		pstmt.executeUpdate();
		conn.commit();
		capturado = true;
	    pstmt.close();
	} catch (Exception e) {
	    // Any failure, including a failed lock or key lookup, undoes the whole transaction before
	    // the wrapped exception is thrown.
	    rollback(conn);
	    throw new DataAccessException(e);
	} finally {
	    freeConexion(conn);
	}
	return capturado;
    }

    /**
     * Fills the given DTO in place from the rows matching the afiliado, assembly and organization
     * ids. If several rows match, the last one wins. If none match, the DTO is left unchanged and
     * true is still returned. Because getCifrador runs before the try, a missing key propagates as
     * KeyNotFoundException.
     */
    @Override
    public boolean searchById(AfiliadoDTO afiliado) throws DataAccessException, KeyNotFoundException {
        Cifrador cifrador = getCifrador();
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String qry = "";
        boolean estatus = true;
        SimpleDateFormat formato = null;
        try {
            formato = new SimpleDateFormat("dd/MM/yyyy");
            conn = getConnection();
            qry = AsistentesFuarSQLCode.getInstance().getSQLCode("search.by.id");
            pstmt = conn.prepareStatement(qry);
            pstmt.setInt(1, afiliado.getIdAfiliado());
            pstmt.setInt(2, afiliado.getIdAsamblea());
            pstmt.setInt(3, afiliado.getIdOrganizacion());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                // The fuar column is copied into both the fuar field and the voter-credential
                // number.
                afiliado.setFuar(cifrador.descifrar(rs.getBytes("fuar")));
                afiliado.setNumeroCredencialElector(cifrador.descifrar(rs.getBytes("fuar")));
                afiliado.setNombre(cifrador.descifrar(rs.getBytes("nombre")));
                afiliado.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")));
                afiliado.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")));

                // Ids are parsed from decrypted text. Text such as "null" throws
                // NumberFormatException, which reaches the caller wrapped in DataAccessException.
                // The section and postal code columns are not read here.
                afiliado.setIdEstado(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado"))));
                afiliado.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado"))));

                afiliado.setCalle(cifrador.descifrar(rs.getBytes("calle")));
                afiliado.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")));
                afiliado.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")));
                afiliado.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
                // The stored text includes a time, but DateFormat.parse(String) stops after the
                // date part of this pattern, so the time of day is dropped.
                afiliado.setFechaAfiliacion(formato.parse(cifrador.descifrar(rs.getBytes("fecha_afiliacion"))));

                afiliado.setRestoDelPais(Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais"))));
                // These two values mark the DTO as coming from this table rather than from any
                // value in the row.
                afiliado.setEstatusAfiliado(GenericConstantsPP.ESTATUS_AFILIADO_NO_ENCON_FUAR);
                afiliado.setTablaOrigen("fuar");
            }
            estatus = true;
        } catch (Exception e) {
            throw new DataAccessException("Error al buscar al afiliado por id en fuar", e);
        } finally {
            freeConexion(conn);
        }
        return estatus;
    }

    /**
     * Updates an existing row keyed by afiliado id, assembly (both from the attendee) and
     * organization (from the user), with no lock statement. The updated row count is ignored, so
     * true is returned even when nothing matched. A missing key propagates as KeyNotFoundException
     * because getCifrador runs before the try.
     */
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
	    conn.setAutoCommit(false);
	    qry = AsistentesFuarSQLCode.getInstance().getSQLCode("update.asistente");
	    sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    Calendar currentDate = Calendar.getInstance();
	    fechaActual = sdf.format(currentDate.getTime());
	    // As on insert, the affiliation date is reset to now, and both encrypted dates come from
	    // this one instant.
	    asistente.setFechaAfiliacion(currentDate.getTime());
	    pstmt = conn.prepareStatement(qry);
	    log.info("********************Inicia Datos a actualizar fuar*********************");
	    log.info("idAsamblea:" + usuario.getIdAsamblea());
	    log.info("idOrganizacion:" + usuario.getIdOrganizacion());
	    log.info("numeroCredencialElector o  fuar capturado:" + (asistente.getFuar() != null));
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
	    log.info("********************Termina Datos a actualizar*********************");
	    // Updates store section "0" for no section and always an empty postal code, whatever the
	    // caller set. The log lines below show the reset values.
	    if (asistente.getSeccion() == null) {
	    	asistente.setSeccion(0);
	    }
	    asistente.setCodPostal("");
	    
	    log.info("idAfiliado:" + asistente.getIdAfiliado());
	    log.info("idAsamblea:" + asistente.getIdAsamblea());
	    log.info("idOrganizacion:" + asistente.getIdOrganizacion());
	    log.info("numeroCredencialElector o  fuar:" + asistente.getFuar());
	    
	    // Parameters 1 to 16 follow the same field order as insert parameters 3 to 18. The three
	    // plain key parameters come last to match the WHERE clause of "update.asistente".
	    pstmt.setBytes(1, cifrador.cifrar(asistente.getFuar()));
		pstmt.setBytes(2, cifrador.cifrar(asistente.getNombre()));
		pstmt.setBytes(3, cifrador.cifrar(asistente.getApellidoPaterno()));
		pstmt.setBytes(4, cifrador.cifrar(asistente.getApellidoMaterno()));
		pstmt.setBytes(5, cifrador.cifrar(String.valueOf(asistente.getIdEstado())));
		pstmt.setBytes(6, cifrador.cifrar(String.valueOf(asistente.getSeccion())));
		pstmt.setBytes(7, cifrador.cifrar(String.valueOf(asistente.getIdMunicipio())));

		pstmt.setBytes(8, cifrador.cifrar(asistente.getCalle()));
		pstmt.setBytes(9, cifrador.cifrar(asistente.getNumExterior()));
		pstmt.setBytes(10, cifrador.cifrar(asistente.getNumInterior()));
		pstmt.setBytes(11, cifrador.cifrar(asistente.getColonia()));
		pstmt.setBytes(12, cifrador.cifrar(asistente.getCodPostal()));
		pstmt.setBytes(13, cifrador.cifrar(sdf.format(asistente.getFechaAfiliacion())));

		pstmt.setBytes(14, cifrador.cifrar(String.valueOf(asistente.getRestoDelPais())));

		pstmt.setBytes(15, cifrador.cifrar(usuario.getUsuario()));// usuario
		pstmt.setBytes(16, cifrador.cifrar(fechaActual));
		pstmt.setInt(17, asistente.getIdAfiliado());
		pstmt.setInt(18, asistente.getIdAsamblea());
		pstmt.setInt(19, usuario.getIdOrganizacion());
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

    /**
     * Deletes the row matching afiliado id, assembly and organization in its own transaction,
     * without using the encryption key. It returns true or throws.
     */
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
	    qry = AsistentesFuarSQLCode.getInstance().getSQLCode("delete.asistente");
	    conn.setAutoCommit(false);
	    asistente.setFechaAfiliacion(currentDate.getTime());
	    log.info("Datos a borrar: ");
	    log.info("Afiliado: " + asistente.getIdAfiliado());
	    log.info("Asamblea: " + asistente.getIdAsamblea());
	    log.info("Organizacion: " + usuario.getIdOrganizacion());
	    log.info("Fuar: " + asistente.getNumeroCredencialElector());
	    pstmt = conn.prepareStatement(qry);
	    pstmt.setInt(1, asistente.getIdAfiliado());
	    pstmt.setInt(2, asistente.getIdAsamblea());
	    pstmt.setInt(3, usuario.getIdOrganizacion());
	    // The affected row count is not checked, so deleting a row that does not exist still
	    // reports true.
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

    /**
     * Returns every row for the DTO's organization and assembly, decrypted, in query order. If
     * there are no rows, the result is an empty list. The assembly is loaded once, before the
     * connection is opened and outside the try, and that single AsambleaDTO is shared by every
     * returned row. Failures from that lookup reach the caller unwrapped, while row and decryption
     * failures are wrapped.
     */
    @Override
    public List<AfiliadoDTO> getAll(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
	// Refreshes the instance key before it is used below.
	this.cifrador = this.getCifrador();
	Connection conn = null;
	ResultSet rs = null;
	String qry = "";
	List<AfiliadoDTO> list = null;
	AfiliadoDTO af = null;
	AsambleaDAO asmDao = new AsambleaDAOImpl();
	AsambleaDTO asm = asmDao.obtenDatosAsamblea(id.getIdOrganizacion(), id.getIdAsamblea());
	Integer x = 0;
	try {
	    conn = this.getConnection();
	    qry = AsistentesFuarSQLCode.getInstance().getSQLCode("getAll.secure");
	    // Uses the pstmt field inherited from GenericDAO, not a local statement.
	    pstmt = conn.prepareStatement(qry);
	    pstmt.setInt(1, id.getIdOrganizacion());
	    pstmt.setInt(2, id.getIdAsamblea());
	    rs = pstmt.executeQuery();
	    list = new ArrayList<AfiliadoDTO>();
	    while (rs.next()) {
		af = new AfiliadoDTO("fuar");
		af.setIdAfiliado(rs.getInt("id_ciudadano_sin_clave"));
		af.setIdAsamblea(rs.getInt("id_asamblea"));
		af.setAsamblea(asm);
		af.setFechaAsamblea(asm.getFecha());
		af.setIdOrganizacion(rs.getInt("id_organizacion"));
		af.setFuar(cifrador.descifrar(rs.getBytes("fuar")));
		af.setNombre(cifrador.descifrar(rs.getBytes("nombre")));
		af.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")));
		af.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")));
		af.setEstadoId(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado"))));

		// Reverses what the write methods store for a null section. Decrypted text equal to
		// "null", in any case, becomes null, and other text is parsed, e.g. "12" becomes 12. Each
		// branch decrypts the column again.
		af.setSeccion(cifrador.descifrar(rs.getBytes("seccion_afiliado")).equalsIgnoreCase("null") ? null
			: Integer.valueOf(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion_afiliado")))));

		af.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado"))));

		af.setCalle(cifrador.descifrar(rs.getBytes("calle")));
		af.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")));
		af.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")));
		af.setColonia(cifrador.descifrar(rs.getBytes("colonia")));
		af.setCodPostal(cifrador.descifrar(rs.getBytes("codigo_postal")));
		af.setFechaAfiliacion(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_afiliacion")),
			"dd/MM/yyyy"));

		// Unlike the section check, this comparison is case-sensitive. Rows written by
		// guardarAsistente hold "0" here rather than "null", so they come back as 0.
		x = cifrador.descifrar(rs.getBytes("resto_pais")).equals("null") ? null : Integer
			.parseInt(cifrador.descifrar(rs.getBytes("resto_pais")));
		af.setRestoDelPais(x);
		af.setUsuario(cifrador.descifrar(rs.getBytes("usuario")));
		// The audit timestamp keeps its time part here, since it is parsed with the full date-time
		// pattern it was written with.
		af.setFechaHora(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_hora")),
			"dd/MM/yyyy HH:mm:ss"));
		list.add(af);
	    }
	} catch (Exception e) {
	    throw new DataAccessException("Error al obtener todos los asistentes", e);
	} finally {
	    this.freeConexion(conn);
	}
	return list;
    }

    /**
     * Loads the rows through getAll and passes each one through RegistroHelper.cleanAfiliado with
     * origin "fuar". The results go into a new list in the same order, and the list from getAll is
     * left as it is.
     */
    @Override
    public List<AfiliadoDTO> getAllExport(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
	List<AfiliadoDTO> asis = this.getAll(id);
	List<AfiliadoDTO> asisN = new ArrayList<AfiliadoDTO>();
	AfiliadoDTO afN = null;
	for (AfiliadoDTO af : asis) {
	    afN = RegistroHelper.cleanAfiliado(af, "fuar");
	    asisN.add(afN);
	}
	return asisN;
    }

    /**
     * Removes the rows selected by "delete.all" in one transaction. The connection is obtained
     * before the try, so the finally block runs only once a connection exists. Only SQLException
     * triggers the rollback and the wrapping in DataAccessException.
     */
    @Override
    public void deleteAll() throws DataAccessException {
	Connection conn = this.getConnection();
	try {
	    conn.setAutoCommit(false);
	    this.pstmt = conn.prepareStatement(AsistentesFuarSQLCode.getInstance().getSQLCode("delete.all"));
	    this.pstmt.executeUpdate();
	    conn.commit();
	} catch (SQLException e) {
	    this.rollback(conn);
	    throw new DataAccessException("Error al borrar los registros de los Asistentes_FUAR", e);
	} finally {
	    this.freeConexion(conn);
	}
    }
}
