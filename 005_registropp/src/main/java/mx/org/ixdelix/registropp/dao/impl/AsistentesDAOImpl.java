/*
 * Stores, updates, deletes and reads attendee records, keeping each person's name, address and
 * audit fields encrypted with a Cifrador while the credential number, cic and row keys stay in
 * plain columns. Every working method takes its SQL text by key from the AsistentesSQLCode
 * singleton, opens its own connection through the GenericDAO helpers and frees it before returning
 * or throwing. Writes turn values into strings and encrypt them before binding, and reads decrypt
 * and parse them back, so the text form written by guardarAsistente and actualizaAfiliado is the
 * form getAll, searchById and buscaAsistente expect. Writes run with autocommit off and end in
 * commit or rollback. buscaAsistente turns an existing record into a duplicate status, and
 * getTotalAsistentes sums the counts one query returns.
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
import mx.org.ixdelix.registropp.dao.AsistentesDAO;
import mx.org.ixdelix.registropp.dao.util.AsistentesSQLCode;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.apache.log4j.Logger;

/**
 * The class declares none of getCifrador, getConnection, freeConexion, rollback or the pstmt used
 * by getAll and deleteAll, so all of them come from GenericDAO. The cifrador field is the only
 * state the methods share.
 */
public class AsistentesDAOImpl extends GenericDAO implements AsistentesDAO {
	
	/**
	 * objeto para realizar el cifrado o descifrado de datos
	 */
	private Cifrador cifrador;
	private Logger log = Logger.getLogger(AsistentesDAOImpl.class);
	
	/**
	 * If the key is missing the cipher stays null. getAll and the other methods that use it fetch
	 * it again.
	 */
	public AsistentesDAOImpl(){
		try{
			this.cifrador = getCifrador();
		} catch(KeyNotFoundException Ex){
			this.cifrador = null;
		}
	}
	
	/**
	 * Valida si el asistente a posta ya existe en otra organizacion,
	 * o en la misma acta pero en otra asamblea, o en la misma asamblea;
	 * en base a eso regresa un estatus para el usuario del sistema
	 * @param AfiliadoDTO asistente
	 * @param UsuarioDTO usuarioAsamblea
	 * @return int Estatus
	 * @throws DataAccessException, KeyNotFoundException
	 */
	@Override
	public int buscaAsistente(AfiliadoDTO asistente, UsuarioDTO usuarioAsamblea) throws DataAccessException, KeyNotFoundException{
    	Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String qry = "";
        // The -1 starting values mean no row was found. The decision below depends on idAfiliado
        // staying -1 when the credential is absent.
        int idAfiliado=-1;
        int idAsamblea=-1;
        int idOrganizacion=-1;
        int estatus=-1;
        int resto=-1;

        // The cipher is fetched before the try, so a KeyNotFoundException from getCifrador reaches
        // the caller as is, not wrapped in DataAccessException, and no connection has been opened
        // yet.
        cifrador = getCifrador();
        try{
        	conn = getConnection();   
        	//Obtiene el query deseado y lo prepara para ser ejecutado
        	qry = AsistentesSQLCode.getInstance().getSQLCode("search.by.clave");
        	pstmt = conn.prepareStatement(qry);  
        	pstmt.setString(1, asistente.getNumeroCredencialElector());       	
        	log.info("entra al dao a buscar al asistnete");
            rs = pstmt.executeQuery();
            // Only the first matching row is read. Any further rows for the same credential do not
            // affect the status.
            if (rs.next()) {
            	log.info("si hay resultado");
            	idAfiliado = rs.getInt("id_afiliado");
            	idAsamblea = rs.getInt("id_asamblea");
            	idOrganizacion = rs.getInt("id_organizacion");
            	// resto_pais is stored encrypted, as guardarAsistente writes it.
            	resto = Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais")));
            	
            }
            log.info("aFILIADO-idAfiliado = " + idAfiliado);
            log.info("aFILIADO-idOrganizacion = " + idOrganizacion);
            log.info("aFILIADO-idAsamblea = " + idAsamblea);
            log.info("usuario-idAsamblea = " + usuarioAsamblea.getIdAsamblea());
            log.info("usuario-idOrganizacion = " + usuarioAsamblea.getIdOrganizacion());
            log.info("usuario-tipo = " + usuarioAsamblea.getTipoAsamblea());
            
			// valida que el afiliado sea valido
			if(idAfiliado==-1){
				// No stored record for this credential means the credential is free to register.
				estatus = GenericConstantsPP.ESTATUS_AFILIADO_VALIDO;
			}
			// valida que exista en la misma organizacion pero en otra asamblea, con resto del pais
			else if(idOrganizacion == usuarioAsamblea.getIdOrganizacion() && 
					idAsamblea != usuarioAsamblea.getIdAsamblea() && resto==2){
				// This test must come before the next one, which checks the same organization and
				// assembly conditions without resto. Swapping them would report OTRA_ASAMBLEA even
				// when resto is 2. Example: stored organization 5, assembly 3, resto 2 against
				// user organization 5, assembly 7 gives DUPLICADO_RESTO. The same row with resto 1
				// falls through to OTRA_ASAMBLEA.
				estatus = GenericConstantsPP.ESTATUS_AFILIADO_DUPLICADO_RESTO;
			}
			// valida si el afiliado existe en la misma organizacion pero en otra asamblea
			else if(idOrganizacion == usuarioAsamblea.getIdOrganizacion() && 
					idAsamblea != usuarioAsamblea.getIdAsamblea()){
				estatus = GenericConstantsPP.ESTATUS_AFILIADO_OTRA_ASAMBLEA;
			}
			// si el afiliado existe en otra organizacion se considera valido
			else if(idOrganizacion != usuarioAsamblea.getIdOrganizacion()){
		        // A credential found under another organization gets the same status as one not
		        // found at all. Example: stored organization 9 against user organization 5.
		        estatus =GenericConstantsPP.ESTATUS_AFILIADO_VALIDO;
			}
			// valida si el afiliado existe en una asamblea que ya esta capturada
			else if(idOrganizacion == usuarioAsamblea.getIdOrganizacion() && 
					idAsamblea == usuarioAsamblea.getIdAsamblea() ){
				// Reached when both organization and assembly match. Example: stored organization
				// 5, assembly 7 against user organization 5, assembly 7.
				estatus = GenericConstantsPP.ESTATUS_AFILIADO_MISMA_ASAMBLEA;
			}else {
				estatus = -1;
			}
            log.info("estatus:"+estatus);
            
        }catch (Exception e) {
        	// The freeConexion after the try runs only on success, so the connection is freed here
        	// before wrapping. This covers any failure, including the decrypt or the number parse
        	// of resto_pais.
        	freeConexion(conn);
        	throw new DataAccessException("Error al buscar al Asistente", e);
        } 
        
        freeConexion(conn);
        return estatus;
	}
	
	/**
	 * Obtiene el numerador de IDs
	 * @param usuario : UsuarioDTO que contiene los datos del usuario
	 * @param idAsamblea
	 * @return Numerador de IDs
	 * @throws DataAccessException
	 */
	@Override
	public int getMaxId(UsuarioDTO usuario, int idAsamblea) throws DataAccessException, KeyNotFoundException {
    	Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String qry = "";
        int idMax=0;
        try{
        	conn = getConnection();   	
        	// The id.max query is run with no bound values, and the result is read from the column
        	// aliased maximo. idMax stays 0 when the query yields no row.
        	qry = AsistentesSQLCode.getInstance().getSQLCode("id.max");
        	pstmt = conn.prepareStatement(qry);
        	rs = pstmt.executeQuery();
            if (rs.next()) {
            	idMax = rs.getInt("maximo");
            }
            log.info("idMax:"+idMax);
        }catch (Exception e) {
            freeConexion(conn);
            throw new DataAccessException("Error al buscar al Asistente", e);
        } 
        
        freeConexion(conn);
        return idMax;
	}
	
	/**
	 * método que almacena el registro de un asistente
	 * @param AfiliadoDTO asistente
	 * @param UsuarioDTO usuario
	 * @return boolean true si se guardo el registro
	 * @throws DataAccessException, KeyNotFoundException
	 */	
	@Override
	public boolean guardarAsistente(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException {
		log.info("entra al dao para insertar en asistentes");
		boolean capturado = false;
		Connection conn = null;
        PreparedStatement pstmt = null;
        String qry = "";
        SimpleDateFormat sdf = null;
        String fechaActual = "";
		
        cifrador = getCifrador();
        try {
            conn = getConnection();
            // Autocommit is off so that the bloquea.tabla statement and the insert belong to one
            // transaction. Whatever that statement sets stays in effect until the commit or the
            // rollback below.
            conn.setAutoCommit(false);
            // This runs on the same connection through a separate Statement, and before the insert
            // is prepared. The insert therefore happens inside whatever state it sets up.
            conn.createStatement().execute(AsistentesSQLCode.getInstance().getSQLCode("bloquea.tabla"));
            qry = AsistentesSQLCode.getInstance().getSQLCode("guarda.asistente");
            // One instant, formatted as dd/MM/yyyy HH:mm:ss, is used both as the affiliation date
            // on the DTO and as the capture timestamp. The two stored values are therefore
            // identical text.
            sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar currentDate = Calendar.getInstance();
            fechaActual = sdf.format(currentDate.getTime());
            // The caller's DTO is changed in place. The affiliation date is set to now, the status
            // is forced to ESTATUS_AFILIADO_VALIDO, codPostal is blanked and a null restoDelPais
            // becomes 0, all before binding.
            asistente.setFechaAfiliacion(currentDate.getTime());
            
            log.info("org = "+ usuario.getIdOrganizacion());
            log.info("asm = "+ asistente.getIdAsamblea());
            
    		//Estatus inicial del afiliado
    		asistente.setEstatusAfiliado(GenericConstantsPP.ESTATUS_AFILIADO_VALIDO);

    		pstmt = conn.prepareStatement(qry);
    		log.info("********************Inicia Datos a guardar asistentes*********************");
            log.info("idAsamblea:" + usuario.getIdAsamblea());
            log.info("idOrganizacion:" + usuario.getIdOrganizacion());
            log.info("idEstadoOrganizacion:" + usuario.getIdEstadoOrganizacion());
    		// Personal fields are logged only as captured or not captured, while ids, codPostal
    		// and resto are logged by value.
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
    		log.info("idMunicipio:" + asistente.getIdMunicipio());
    		log.info("idLocalidad:" + asistente.getIdLocalidad());
    		log.info("manzana capturada:" + (asistente.getManzana() != null));
    		log.info("calle capturada:" + (asistente.getCalle() != null));
    		log.info("numExterior capturado:" + (asistente.getNumExterior() != null));
    		log.info("numInterior capturado:" + (asistente.getNumInterior() != null));
    		log.info("colonia capturada:" + (asistente.getColonia() != null));
    		// codPostal is logged before it is blanked below, so the log shows the caller's value,
    		// not the stored one.
    		log.info("codPostal:" + asistente.getCodPostal());
    		log.info("restoDelPais:" + asistente.getRestoDelPais());
    		log.info("estatusAfiliado:" + asistente.getEstatusAfiliado());
    		log.info("tipoBaja:" + asistente.getTipoBaja());
    		log.info("fecha:" + fechaActual);
    		log.info("********************Termina Datos a guardar*********************");
    		// The postal code is always stored as an encrypted empty string. A null resto becomes
    		// 0 so that String.valueOf below writes "0" and not the text "null".
    		asistente.setCodPostal("");
    		if (asistente.getRestoDelPais() == null) {
    			asistente.setRestoDelPais(0);
    		}
            // Assembly and organization come from the session user, not from the DTO whose
            // assembly is logged above. Parameters 1 to 4 and 25 to 26 are plain. Parameters 5 to
            // 24 are each turned into a String and passed through cifrar, and String.valueOf of a
            // null Integer yields the text "null".
            pstmt.setInt(1, usuario.getIdAsamblea());
            pstmt.setInt(2, usuario.getIdOrganizacion());
            pstmt.setString(3, asistente.getNumeroCredencialElector());
            pstmt.setString(4, asistente.getCic());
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
            // fecha_afiliacion and the capture timestamp at 24 carry the same formatted instant,
            // time part included.
            pstmt.setBytes(20, cifrador.cifrar(sdf.format(asistente.getFechaAfiliacion())));    		
            pstmt.setBytes(21, cifrador.cifrar(String.valueOf(asistente.getRestoDelPais())));
            pstmt.setBytes(22, cifrador.cifrar(String.valueOf(asistente.getEstatusAfiliado())));
            pstmt.setBytes(23, cifrador.cifrar(usuario.getUsuario()));
            pstmt.setBytes(24,  cifrador.cifrar(fechaActual));
            pstmt.setInt(25, usuario.getIdEstadoOrganizacion());
            pstmt.setString(26, usuario.getTipoAsociacion());
            pstmt.executeUpdate();
            // capturado becomes true only after commit, so the method returns true whenever it
            // returns normally. Any failure ends in the exception below rather than in false.
            conn.commit();        
            capturado = true;
            pstmt.close();
		} catch (Exception ex) {
			// This rolls back the insert together with the bloquea.tabla statement. The finally
			// then frees the connection on both the success and failure paths.
			rollback(conn);
			throw new DataAccessException(ex);
		} finally {
			freeConexion(conn);
		}

		return capturado;
	}
	
	/**
	 * Obtiene la lista de afiliados (asociados, fuar,asistentes)
	 * 
	 * @param usuario
	 *            UsuarioDTO con la asamblea y la organización
	 * @return List<AfiliadoDTO> lista de afiliados
	 * @throws DataAccessException
	 */
	@Override
	public List<AfiliadoDTO> obtenListaMixtaAsistentes(UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<AfiliadoDTO> listaAfiliados = null;
		String qry = "";
    	int idAfiliado=-1;
    	String apPaterno="";
    	String apMaterno="";
    	String nombre="";
    	String tabla="";
		
		cifrador = getCifrador();
		try {
			conn = getConnection();
			// The list is created only after the connection opens, so a query with no rows yields
			// an empty list, not null.
			listaAfiliados = new ArrayList<AfiliadoDTO>();

			qry = AsistentesSQLCode.getInstance().getSQLCode(
					"lista.mixta.afiliados");
			pstmt = conn.prepareStatement(qry);
			// The query takes the assembly and organization pair three times, always assembly
			// first and organization second.
			pstmt.setInt(1, usuario.getIdAsamblea());
			pstmt.setInt(2, usuario.getIdOrganizacion());
			pstmt.setInt(3, usuario.getIdAsamblea());
			pstmt.setInt(4, usuario.getIdOrganizacion());
			pstmt.setInt(5, usuario.getIdAsamblea());
			pstmt.setInt(6, usuario.getIdOrganizacion());

			rs = pstmt.executeQuery();

			while (rs.next()) {
				AfiliadoDTO afiliado = new AfiliadoDTO();
				 idAfiliado = rs.getInt("id_afiliado");
				 // Names are stored encrypted and decrypted here. id_afiliado and tabla are plain
				 // columns.
				 apPaterno = cifrador.descifrar(rs.getBytes("apellido_paterno"));
				 apMaterno = cifrador.descifrar(rs.getBytes("apellido_materno"));
				 nombre = cifrador.descifrar(rs.getBytes("nombre"));
				 tabla = rs.getString("tabla");
				

				afiliado.setIdAfiliado(idAfiliado);
				afiliado.setApellidoPaterno(apPaterno);
				afiliado.setApellidoMaterno(apMaterno);
				afiliado.setNombre(nombre);
				afiliado.setTablaOrigen(tabla);
				// Example: paterno A, materno B, nombre C and tabla fuar give the label "A B C
				// (fuar)". Any other tabla value leaves "A B C " with a trailing space. valor
				// joins the id and the table with a colon, so id 17 from fuar gives "17:fuar".
				afiliado.setEtiqueta(apPaterno + " " + apMaterno + " "
						+ nombre + " "
						+ (tabla.equalsIgnoreCase("fuar") ? "(" + tabla+ ")" : ""));
				afiliado.setValor(idAfiliado + ":" + tabla);

				listaAfiliados.add(afiliado);
			}
		} catch (Exception ex) {
			// The connection is freed before wrapping because the freeConexion after the try runs
			// only on success.
			freeConexion(conn);
			throw new DataAccessException("Error al obtenListaMixtaAsistentes ", ex);
		}

		freeConexion(conn);
		return listaAfiliados;
	}
	
	/**
	 * Fills the passed DTO in place from the rows that match its own idAfiliado, idAsamblea and
	 * idOrganizacion. If no row matches, the DTO is left as it was. If several match, the last
	 * row's values remain.
	 */
	@Override
	public boolean searchById(AfiliadoDTO afiliado)
			throws DataAccessException, KeyNotFoundException {
		
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String qry = "";
        boolean estatus=true;
        SimpleDateFormat formato = null;
        cifrador = getCifrador();
        try{
        	// The pattern has no time part. DateFormat.parse reads from the start and ignores
        	// trailing text, so a stored dd/MM/yyyy HH:mm:ss value parses to that day at midnight
        	// and the time is dropped.
        	formato = new SimpleDateFormat("dd/MM/yyyy");
        	conn = getConnection();
        	qry = AsistentesSQLCode.getInstance()
					.getSQLCode("search.by.id");
			log.info("qry:"+qry);
			log.info("org:"+afiliado.getIdOrganizacion());
			log.info("asm:"+afiliado.getIdAsamblea());
			log.info("afi:"+afiliado.getIdAfiliado());
        	pstmt = conn.prepareStatement(qry);
        	// The bind order is afiliado, asamblea, organizacion. getAll uses a different order
        	// for its own query.
        	pstmt.setInt(1, afiliado.getIdAfiliado());
        	pstmt.setInt(2, afiliado.getIdAsamblea());
        	pstmt.setInt(3, afiliado.getIdOrganizacion());
        	rs = pstmt.executeQuery();
            while (rs.next()) {
            	log.info("edo"+cifrador.descifrar(rs.getBytes("id_estado_afiliado")));
                	log.info("dto"+cifrador.descifrar(rs.getBytes("id_distrito_afiliado")));
					// Each column is read, and decrypted, twice: once for the null test and once
					// for the value. Null text fields become "". Null numeric fields become "0"
					// before parseInt. Every record loaded here is marked with origin table
					// asistentes.
					afiliado.setNumeroCredencialElector(rs
							.getString("numero_credencial_elector") != null ? rs
							.getString("numero_credencial_elector") : ""); 
					afiliado.setCic(rs.getString("cic") != null ? rs
							.getString("cic") : "");  
					afiliado.setNombre(cifrador.descifrar(rs
							.getBytes("nombre")) != null ? cifrador.descifrar(rs
							.getBytes("nombre")) : ""); 
					afiliado.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")) != null ? cifrador.descifrar(rs.getBytes("apellido_paterno")) : ""); 
					afiliado.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")) != null ? cifrador.descifrar(rs.getBytes("apellido_materno")) : ""); 
					// Numeric ids are stored as encrypted decimal text and parsed back here. Text
					// that is not a number throws NumberFormatException, which the catch reports
					// as DataAccessException.
					afiliado.setIdEstado(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_estado_afiliado")) != null ? cifrador.descifrar(rs.getBytes("id_estado_afiliado")) : "0"));
					afiliado.setIdDistrito(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_distrito_afiliado")) != null ? cifrador.descifrar(rs.getBytes("id_distrito_afiliado")) : "0"));
					afiliado.setSeccion(Integer.parseInt(cifrador.descifrar(rs.getBytes("seccion_afiliado")) != null ? cifrador.descifrar(rs.getBytes("seccion_afiliado")) : "0"));
					afiliado.setIdMunicipio(Integer.parseInt(cifrador.descifrar(rs.getBytes("id_municipio_afiliado")) != null ? cifrador.descifrar(rs.getBytes("id_municipio_afiliado")) : "0"));
					afiliado.setManzana(cifrador.descifrar(rs.getBytes("manzana")) != null ? cifrador.descifrar(rs.getBytes("manzana")) : ""); 
					afiliado.setCalle(cifrador.descifrar(rs.getBytes("calle")) != null ? cifrador.descifrar(rs.getBytes("calle")) : ""); 
					afiliado.setNumExterior(cifrador.descifrar(rs.getBytes("numero_exterior")) != null ? cifrador.descifrar(rs.getBytes("numero_exterior")) : "");
					afiliado.setNumInterior(cifrador.descifrar(rs.getBytes("numero_interior")) != null ? cifrador.descifrar(rs.getBytes("numero_interior")) : ""); 
					afiliado.setColonia(cifrador.descifrar(rs.getBytes("colonia")) != null ? cifrador.descifrar(rs.getBytes("colonia")) : ""); 					
					afiliado.setFechaAfiliacion(formato.parse(cifrador.descifrar(rs.getBytes("fecha_afiliacion")) != null ? cifrador.descifrar(rs.getBytes("fecha_afiliacion")) : "0"));    
					afiliado.setRestoDelPais(Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais")) != null ? cifrador.descifrar(rs.getBytes("resto_pais")) : "0"));
					afiliado.setEstatusAfiliado(Integer.parseInt(cifrador.descifrar(rs.getBytes("estatus_afiliado")) != null ? cifrador.descifrar(rs.getBytes("estatus_afiliado")) : "0"));
					afiliado.setTablaOrigen("asistentes");
					log.info("----------------resto pais:"+afiliado.getRestoDelPais());
            }
        }catch (Exception e) {
        	// The connection is freed before wrapping, since the freeConexion below is reached
        	// only on success.
        	freeConexion(conn);
        	throw new DataAccessException("Error al buscar al afiliado por Id en asistentes", e);
        } 
        // Every path that reaches this point returns true. A failure leaves by the exception above
        // instead.
        estatus=true;
        freeConexion(conn);
		return estatus;
	}
	
	/**
	 * Rewrites every stored field of one record, keyed by the DTO's idAfiliado and idAsamblea and
	 * the user's organization. Unlike guardarAsistente, no bloquea.tabla statement runs and the
	 * status comes from the caller unchanged. A null restoDelPais is not replaced here, so
	 * String.valueOf stores the text "null", which getAll turns back into a null resto.
	 */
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
		
        cifrador = getCifrador();
        try {
            conn = getConnection();
            conn.setAutoCommit(false);
            qry = AsistentesSQLCode.getInstance().getSQLCode("update.asistente");
            sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar currentDate = Calendar.getInstance();
            fechaActual = sdf.format(currentDate.getTime());
            
            // The affiliation date is reset to the time of this call on every update. The stored
            // fecha_afiliacion and the capture timestamp are therefore the same instant again.
            asistente.setFechaAfiliacion(currentDate.getTime());
            
            pstmt = conn.prepareStatement(qry);
     		
    		log.info("********************Inicia Datos a actualizar asistentes*********************");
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
    		log.info("********************Termina Datos a actualizar*********************");
    		// A missing section and the postal code are reset before binding, so the update stores
    		// section 0 for no section and always an empty postal code whatever the caller sent.
    		// The log above shows the incoming values.
    		if (asistente.getSeccion() == null) {
    			asistente.setSeccion(0);
    		}
    		asistente.setCodPostal("");
    		
            log.info("idAfiliado:" + asistente.getIdAfiliado());
            log.info("idAsamblea:" + asistente.getIdAsamblea());
            log.info("idOrganizacion:" + asistente.getIdOrganizacion());
            log.info("numeroCredencialElector o  fuar:" + asistente.getNumeroCredencialElector());
    		            
            // Parameters 1 and 2 are plain, and 3 to 22 are encrypted in the same field order
            // guardarAsistente uses at 5 to 24. Each update index is two lower than its insert
            // index; for example, resto is 21 in the insert and 19 here.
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
            pstmt.setBytes(20, cifrador.cifrar(String.valueOf(asistente.getEstatusAfiliado())));
            pstmt.setBytes(21, cifrador.cifrar(usuario.getUsuario()));
            pstmt.setBytes(22,  cifrador.cifrar(fechaActual));    		
            // Key values: id and assembly come from the DTO, organization from the user, so a row
            // of another organization is never matched. The row count from executeUpdate is not
            // read, so an update that matches nothing still commits and returns true.
            pstmt.setInt(23, asistente.getIdAfiliado());
            pstmt.setInt(24, asistente.getIdAsamblea());
            pstmt.setInt(25, usuario.getIdOrganizacion());
            pstmt.executeUpdate();
            conn.commit();        
            capturado = true;
            pstmt.close();        
		} catch (Exception ex) {
			// Undoes the update on any failure. The finally frees the connection either way.
			rollback(conn);
			throw new DataAccessException(ex);
		} finally {
			freeConexion(conn);
		}

		return capturado;
	}
	
	/**
	 * Deletes the one row keyed like actualizaAfiliado. No cipher is fetched because none of its
	 * bound values is encrypted.
	 */
	@Override
	public boolean eliminaAfiliado(AfiliadoDTO asistente, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException {
		log.info("entra al dao para eliminar en asistentes");
		boolean capturado = false;
		boolean statusCaptura = false;
		Connection conn = null;
        PreparedStatement pstmt = null;
        String qry = "";
        SimpleDateFormat sdf = null;
        String fechaActual = "";
		
        try {
        	conn = getConnection();
            sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar currentDate = Calendar.getInstance();
            fechaActual = sdf.format(currentDate.getTime());
            qry = AsistentesSQLCode.getInstance().getSQLCode("delete.asistente");
            conn.setAutoCommit(false);
            // This only changes the caller's DTO. The delete statement binds just the three keys
            // below.
            asistente.setFechaAfiliacion(currentDate.getTime());
    		log.info("Datos a borrar: ");
    		log.info("Afiliado: " + asistente.getIdAfiliado());
    		log.info("Asamblea: " + asistente.getIdAsamblea());
    		log.info("Organizacion: " + usuario.getIdOrganizacion());
    		log.info("Credencial: " + asistente.getNumeroCredencialElector());
    		
    		pstmt = conn.prepareStatement(qry);
            // Key order matches actualizaAfiliado's parameters 23 to 25: afiliado and asamblea
            // from the DTO, organizacion from the user.
            pstmt.setInt(1, asistente.getIdAfiliado());
            pstmt.setInt(2, asistente.getIdAsamblea());
            pstmt.setInt(3, usuario.getIdOrganizacion());
            // The affected row count is not read, so a delete that matches no row still commits
            // and returns true.
            pstmt.executeUpdate();
            conn.commit();        
            capturado = true;
            pstmt.close();                  
		} catch (Exception ex) {
			rollback(conn);
			throw new DataAccessException(ex);
		} finally {
			freeConexion(conn);
		}

		return capturado;
	}
	
	/**
	 * Obtiene el total de registros capturados
	 * @param usuario : UsuarioDTO que contiene los datos del usuario
	 * @param tipoTotal
	 * @return Total
	 * @throws DataAccessException
	 */
	@Override
	public String getTotalAsistentes(UsuarioDTO usuario, int tipoTotal) throws DataAccessException, KeyNotFoundException {
    	Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String qry = "";
        String total="";
        int asistentes = 0;
        int inconsistencias = 0;
        int fuar = 0;
        int claves = 0;
        int resto = 0;
        // The cipher is needed here because some bound literals below are passed in encrypted
        // form.
        cifrador = getCifrador();
        try{
        	conn = getConnection();   	
        	qry = AsistentesSQLCode.getInstance().getSQLCode("count.all.asistentes");
        	pstmt = conn.prepareStatement(qry);
        	// The query takes 18 parameters. Organization and assembly pairs go at 1 to 2, 4 to 5,
        	// 7 to 8, 15 to 16 and 17 to 18, and encrypted literals at 3, 6 and 9 to 14. The
        	// literals go through cifrar, the same transform the write methods apply, so the query
        	// receives them in stored form.
        	pstmt.setInt(1, usuario.getIdOrganizacion());
	    	pstmt.setInt(2, usuario.getIdAsamblea()); 
	    	pstmt.setBytes(3, cifrador.cifrar("2")); 
	    	pstmt.setInt(4, usuario.getIdOrganizacion());
	    	pstmt.setInt(5, usuario.getIdAsamblea()); 
	    	pstmt.setBytes(6, cifrador.cifrar("2")); 
	    	pstmt.setInt(7, usuario.getIdOrganizacion());
	    	pstmt.setInt(8, usuario.getIdAsamblea());
	    	pstmt.setBytes(9, cifrador.cifrar("51"));
	    	pstmt.setBytes(10, cifrador.cifrar("52")); 
	    	pstmt.setBytes(11, cifrador.cifrar("53"));
	    	 
	    	pstmt.setBytes(12, cifrador.cifrar("54"));
	    	pstmt.setBytes(13, cifrador.cifrar("55")); 
	    	pstmt.setBytes(14, cifrador.cifrar("56"));
	    	
	    	pstmt.setInt(15, usuario.getIdOrganizacion());
	    	pstmt.setInt(16, usuario.getIdAsamblea());
	    	pstmt.setInt(17, usuario.getIdOrganizacion());
	    	pstmt.setInt(18, usuario.getIdAsamblea()); 
	    		    	
        	log.info(qry);
        	rs = pstmt.executeQuery();
            // Only the first row is read. With no row, all five counts stay 0 and the method
            // returns "0" for either tipoTotal.
            if (rs.next()) {
            	asistentes = rs.getInt("validos");
            	resto = rs.getInt("resto");
            	inconsistencias = rs.getInt("inconsistencias");
            	fuar = rs.getInt("fuar");
            	claves = rs.getInt("clave");
            	
            }
            // Example: validos 10, resto 2, inconsistencias 1, fuar 3 and clave 4 give "20" when
            // tipoTotal is 1. Any other tipoTotal gives "10".
            if(tipoTotal == 1)
            	total = String.valueOf(asistentes + resto + inconsistencias + fuar + claves);
            else
            	total = String.valueOf(asistentes); 
            
        }catch (Exception e) {
            // The connection is freed before wrapping because the freeConexion below is reached
            // only on success.
            freeConexion(conn);
            throw new DataAccessException("Error al buscar al Asistente", e);
        } 
        freeConexion(conn);
        return total;
	}
	
	/*
	 * implementación de metodos por interfaz
	 */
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
	 * Obtiene la lista de asistentes.
	 * @param id : AfiliadoDTO con la organizacion y la asamblea a consultar
	 * @return List<AfiliadoDTO> Elements
	 * @throws DataAccessException
	 */
	@Override
	public List<AfiliadoDTO> getAll(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
		// The cipher is fetched first, outside the try, so a KeyNotFoundException reaches the
		// caller unwrapped and no connection is open yet.
		cifrador = getCifrador();
		Connection conn = null;
        ResultSet rs = null;
        String qry = "";
        List<AfiliadoDTO> list = null;
        AfiliadoDTO af = null;
        /**
         * Para la consulta securizada se tiene que retornar el
         * AsambleaDTO del Afiliado y como estos datos tienen
         * que venir de tabla de validos, se utiliza su clase
         * correspondiente para obtenerlo
         */
        AsambleaDAO asmDao = new AsambleaDAOImpl();
        // This call runs before the try and before this method opens its connection. A failure in
        // it propagates as is, and nothing here needs freeing. The single AsambleaDTO it returns
        // is set on every row of the list.
        AsambleaDTO asm = asmDao.obtenDatosAsamblea(id.getIdOrganizacion(), id.getIdAsamblea());
        Integer x =0;
        /**
         * fin de la obtencion
         */
        try {
        	conn = getConnection();
        	qry = AsistentesSQLCode.getInstance().getSQLCode("getAll.secure");
        	// pstmt is the inherited field, not a local variable.
        	pstmt = conn.prepareStatement(qry);
        	// The bind order here is organization then assembly, the reverse of the pair order the
        	// other methods use.
        	pstmt.setInt(1, id.getIdOrganizacion());
        	pstmt.setInt(2, id.getIdAsamblea());
            rs = pstmt.executeQuery();
            list = new ArrayList<AfiliadoDTO>();
            while (rs.next()) {
            	// Each record is built with the origin table asistentes.
            	af = new AfiliadoDTO("asistentes");
            	af.setIdAfiliado(rs.getInt("id_afiliado"));
                af.setIdAsamblea(rs.getInt("id_asamblea"));
                af.setAsamblea(asm);
                af.setIdOrganizacion(rs.getInt("id_organizacion"));
                af.setIdEstadoOrganizacion(rs.getInt("id_estado"));
                // tipo_asociacion is a plain text column converted with Integer.valueOf.
                // guardarAsistente writes it from usuario.getTipoAsociacion() as a String.
                af.setTipoAsociacion(Integer.valueOf(rs.getString("tipo_asociacion")));
                af.setNumeroCredencialElector(rs.getString("numero_credencial_elector"));
                af.setCic(rs.getString("cic"));
                af.setTipoIdentificacion(cifrador.descifrar(rs.getBytes("tipo_identificacion")));
                af.setNombre(cifrador.descifrar(rs.getBytes("nombre")));
                af.setApellidoPaterno(cifrador.descifrar(rs.getBytes("apellido_paterno")));
                af.setApellidoMaterno(cifrador.descifrar(rs.getBytes("apellido_materno")));
                // Unlike searchById, these fields are parsed without a default. A null decrypted
                // value makes parseInt throw NumberFormatException, and the whole list then fails
                // as DataAccessException.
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
                // fecha_afiliacion is read with a date-only pattern, and fecha_hora below with the
                // date-and-time pattern. guardarAsistente writes both in dd/MM/yyyy HH:mm:ss form.
                af.setFechaAfiliacion(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_afiliacion")), "dd/MM/yyyy"));
    			// "null" is the text String.valueOf writes for a null Integer, which
    			// actualizaAfiliado can store for resto. It is mapped back to a null resto here
    			// rather than sent to parseInt.
    			if (cifrador.descifrar(rs.getBytes("resto_pais")).equals("null")) {
    				x = null;
    			} else {
    				x = Integer.parseInt(cifrador.descifrar(rs.getBytes("resto_pais")));
    			}
                af.setRestoDelPais(x);
                af.setEstatusAfiliado(Integer.parseInt(cifrador.descifrar(rs.getBytes("estatus_afiliado"))));
                // A null decrypted tipo_baja becomes 0. None of the values bound by
                // guardarAsistente or actualizaAfiliado comes from getTipoBaja.
                af.setTipoBaja(Integer.parseInt(cifrador.descifrar(rs.getBytes("tipo_baja")) != null ? cifrador.descifrar(rs.getBytes("tipo_baja")) : "0"));
                af.setUsuario(cifrador.descifrar(rs
        				.getBytes("usuario")));
                af.setFechaHora(AppUtil.str2Date(cifrador.descifrar(rs.getBytes("fecha_hora")), "dd/MM/yyyy HH:mm:ss"));
                list.add(af);
            }
            // Returning inside the try still runs the finally, so the connection is freed after
            // the list is built. On failure it is freed before the wrapped exception leaves.
            return list;
        } catch (Exception ex) {
			throw new DataAccessException(
					"Error al obtener todos los asistentes", ex);
		} finally {
            freeConexion(conn);
        }
	}

	@Override
	public List<AfiliadoDTO> getAllExport(AfiliadoDTO id) throws DataAccessException, KeyNotFoundException {
		// Loads through getAll, so the same exceptions apply and the same AsambleaDTO is on every
		// record. Each record is then passed through RegistroHelper.cleanAfiliado with the origin
		// asistentes. The result has the same size and order, and getAll never returns null on a
		// normal return.
		List<AfiliadoDTO> asis = getAll(id);
		List<AfiliadoDTO> asisN = new ArrayList<>();
		AfiliadoDTO afN = null;
		for(AfiliadoDTO af:asis){
			afN = RegistroHelper.cleanAfiliado(af, "asistentes");
			asisN.add(afN);
		}
		return asisN;
	}
	@Override
	public AfiliadoDTO findByIdSecure(Integer... id) throws DataAccessException, KeyNotFoundException{
		return null;
	}
	@Override
	public void deleteAll() throws DataAccessException {
		// The connection is obtained outside the try, so a failure here propagates as is, with no
		// rollback and no freeConexion call.
		Connection conn = getConnection();
		try {
			conn.setAutoCommit(false);
			// The delete.all statement takes no parameters. It runs in one transaction that is
			// committed at once.
			pstmt = conn.prepareStatement(AsistentesSQLCode.getInstance()
					.getSQLCode("delete.all"));
			pstmt.executeUpdate();
			conn.commit();
		} catch (SQLException sqle) {
			rollback(conn);
			throw new DataAccessException(
					"Error al borrar los registros de los Asistentes", sqle);
		} finally {
			freeConexion(conn);
		}
	}
}
