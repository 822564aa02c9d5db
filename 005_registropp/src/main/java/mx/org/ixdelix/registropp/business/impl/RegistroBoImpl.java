/*
 * Business layer for registering assembly attendees. A citizen is looked up by voter credential or
 * CIC, first in the electoral roll and then in a second catalogue. An attendee status is set from
 * a duplicate check and the user's assembly level. The record is then saved, moved, updated or
 * deleted in one of four tables. Each DAO-using method builds its own DAO objects per call, so the
 * class keeps no state beside its logger. The tablaOrigen set by the search methods drives status
 * assignment, lookup and deletion, while the helper's destination table drives saving and
 * updating. A successful write is followed by writing a per-assembly file on the USB device.
 */
package mx.org.ixdelix.registropp.business.impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.core.AsistenteDTOWriter;
import mx.org.ixdelix.core.DTOWriter;
import mx.org.ixdelix.registropp.business.RegistroBo;
import mx.org.ixdelix.registropp.commons.dao.LibroNegroDAO;
import mx.org.ixdelix.registropp.commons.dao.PadronElectoralDAO;
import mx.org.ixdelix.registropp.commons.dao.impl.LibroNegroDAOImpl;
import mx.org.ixdelix.registropp.commons.dao.impl.PadronElectoralDAOImpl;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoLibroNegroDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.dao.AsambleaDAO;
import mx.org.ixdelix.registropp.dao.AsistentesDAO;
import mx.org.ixdelix.registropp.dao.AsistentesFuarDAO;
import mx.org.ixdelix.registropp.dao.EstatusDAO;
import mx.org.ixdelix.registropp.dao.GeograficoDAO;
import mx.org.ixdelix.registropp.dao.InconsistenciasDAO;
import mx.org.ixdelix.registropp.dao.NoEncontradosDAO;
import mx.org.ixdelix.registropp.dao.OrganizacionesDAO;
import mx.org.ixdelix.registropp.dao.impl.AsambleaDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.AsistentesDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.AsistentesFuarDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.EstatusDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.GeograficoDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.InconsistenciasDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.NoEncontradosDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.OrganizacionesDAOImpl;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.registropp.resource.RegistroppManager;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class RegistroBoImpl implements RegistroBo {

	/**
	 * The logger is registered under a fixed name string rather than this class, so log
	 * configuration must target that name to affect these messages.
	 */
	Logger log = Logger.getLogger( "RegistroDelegateImpl" );
	
	@Override
	@SuppressWarnings("unchecked")
	public List<?> obtenListaMunicipios(GeograficoDTO geografico)
			throws ApplicationException {
		// Returns null if building the DAO fails, and an empty list if the DAO call itself throws.
		// Exceptions are printed, not rethrown.
		List municipios = null;
		GeograficoDAO geoDAO = null;
		try {
			geoDAO = new GeograficoDAOImpl();
			// This empty list only survives when the next call throws, since its result replaces
			// it.
			municipios = new ArrayList();
			municipios = geoDAO.obtenListaMunicipiosxE( geografico );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return municipios;
	}

	@Override
	public boolean cambiaEstatusAsamblea( AsambleaDTO asamblea, String modulo, UsuarioDTO usuario )
			throws ApplicationException {
		AsambleaDAO asambleaDao = null;
		boolean estatus = false;
		try{
			asambleaDao = new AsambleaDAOImpl();
			
			// Only the "iniciar" module, in any letter case, changes anything; any other value
			// returns false without touching the database. A null modulo throws inside the try and
			// also yields false.
			if( modulo.equalsIgnoreCase( "iniciar" ) ){
				// The assembly and organization ids come from the logged-in user, overwriting
				// whatever the caller put in the DTO, so a user can only start their own assembly.
				asamblea.setIdAsamblea( usuario.getIdAsamblea() );
				asamblea.setIdOrganizacion( usuario.getIdOrganizacion() );
				estatus = asambleaDao.actualizaEstatusAsamblea( asamblea,
						GenericConstantsPP.ESTATUS_ASAMBLEA_INICIADA,
						usuario);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return estatus;
	}

	@Override
	public AfiliadoDTO buscaAsistenteCatalogos( AfiliadoDTO afiliado,
			String buscaCredencialElector) throws ApplicationException {
		PadronElectoralDAO padronDao = null;
		LibroNegroDAO librosDao = null;
		boolean padron = false;
		boolean libros = false;
		String encontrado = "";
		String tabla = "";
		CiudadanoLibroNegroDTO libroDTO = null;
		CiudadanoPadronDTO padronDTO = null;
		RegistroHelper registroHelper = null;
		try{
			padronDao = new PadronElectoralDAOImpl();
			librosDao = new LibroNegroDAOImpl();
			padronDTO = new CiudadanoPadronDTO();
			libroDTO = new CiudadanoLibroNegroDTO();
			registroHelper = new RegistroHelper();
			// The electoral roll is searched first; the second catalogue is searched only when the
			// roll has no match. On a roll hit the helper gets the empty libroDTO created above;
			// on a miss padronDTO is null. Both hold the credential in upper case.
			buscaCredencialElector = buscaCredencialElector.toUpperCase();
			// The roll is searched with the upper-cased credential, so callers may pass it in any
			// letter case.
			padronDTO = padronDao.searchByElement( buscaCredencialElector );
			if( padronDTO != null )
				padron = true;
			if( padron ){
				// The encontrado code tells the helper which source DTO to copy from. The tabla
				// value becomes tablaOrigen, which actualizaEstatusAsistente later matches against
				// "padron", "libros_negros" and "noEncontrados".
				encontrado = "PADRON";
				tabla = "padron";
			}
			else{
				//buscar en libros negros
				log.info("entra a dao a buscar en libro******");
				libroDTO = librosDao.searchByElement( buscaCredencialElector );
				log.info("sale de dao de buscar en libro****");
				if( libroDTO != null )
					libros = true;
				if( libros ){
					encontrado = "LIBROS_NEGROS";
					log.info("libros");
					tabla = "libros_negros";
				}else{
					encontrado = "NO_ENCONTRADO";
					tabla = "noEncontrados";
				}
			}
			log.info("estatus-" + encontrado );
			//llenar el objetoAfilidoDTO
			log.info("entra a helper a pasar******");
			// The helper's result replaces the caller's afiliado. If any earlier step throws, the
			// original afiliado is returned without tablaOrigen being set.
			afiliado = registroHelper.pasaDatosAfiliado( libroDTO, padronDTO, encontrado );
			log.info("sale de helper ************");
			afiliado.setTablaOrigen( tabla );
		}catch(Exception e){
			e.printStackTrace();
		}
		return afiliado;
	}
	
	@Override
	public AfiliadoDTO buscaAsistenteCic( AfiliadoDTO afiliado, 
			String buscaCic	) throws ApplicationException {
		PadronElectoralDAO padronDao = null;
		LibroNegroDAO librosDao = null;
		boolean padron = false;
		boolean libros = false;
		String encontrado = "";
		String tabla = "";
		CiudadanoLibroNegroDTO libroDTO = null;
		CiudadanoPadronDTO padronDTO = null;
		RegistroHelper registroHelper = null;
		try{
			padronDao = new PadronElectoralDAOImpl();
			librosDao = new LibroNegroDAOImpl();
			padronDTO = new CiudadanoPadronDTO();
			libroDTO = new CiudadanoLibroNegroDTO();
			registroHelper = new RegistroHelper();
			// Same flow as buscaAsistenteCatalogos, but keyed by CIC, and the value is passed
			// through without upper-casing. Letter case therefore matters to whatever the DAOs
			// compare.
			padronDTO = padronDao.searchByCic( buscaCic );
			if( padronDTO != null )
				padron = true;
			if( padron ){
				encontrado = "PADRON";
				tabla = "padron";
			}
			else{
				//buscar en libros negros
				libroDTO = librosDao.searchByCic( buscaCic );
				// Logs only whether the second catalogue returned a row.
				log.info(libroDTO != null);
				if( libroDTO != null )
					libros = true;
				if( libros ){
					encontrado = "LIBROS_NEGROS";
					log.info("libros");
					tabla = "libros_negros";
				}else{
					encontrado = "NO_ENCONTRADO";
					tabla = "noEncontrados";
				}
			}
			log.info("estatus-" + encontrado );
			//llenar el objetoAfilidoDTO
			afiliado = registroHelper.pasaDatosAfiliado( libroDTO, padronDTO, encontrado );
			afiliado.setTablaOrigen( tabla );
		}catch(Exception e){
			e.printStackTrace();
		}
		return afiliado;
	}
	
	@Override
	public boolean actualizaEstatusAsistente(
			AfiliadoDTO afiliado, UsuarioDTO usuario) throws ApplicationException {
		AsistentesDAO asistentesDAO = null;
		int asistente = -1;
		boolean actualizado = false;
		// These two log lines run outside the try, so a null usuario or afiliado raises
		// NullPointerException to the caller instead of returning false.
		log.info("Entra a asignar estatus, userEdo:" + usuario.getIdEstado() + " userDto:" + usuario.getIdDistrito());
		log.info("ESTATUS AFILIADO, AFILEdo:" + afiliado.getIdEstado() + " AFILDto:" + afiliado.getIdDistrito());
		try{
			//buscar si el ciudadano está duplicado
			if( afiliado.getTablaOrigen().equalsIgnoreCase( "padron" ) ){
				asistentesDAO = new AsistentesDAOImpl();
				// The DAO answers with a numeric code; the switches below map 51, 52, 55 and 56 to
				// fixed statuses, 0 to a geography check, and any other code to -1.
				asistente = asistentesDAO.buscaAsistente( afiliado, usuario );
				
				log.info("usuario-tipo = " + usuario.getTipoAsamblea() );
				// A tipoAsamblea other than "D", "M" or "E" leaves the status unchanged, yet the
				// method still reports true.
				if( usuario.getTipoAsamblea().equalsIgnoreCase( "D" ) ){
					switch( asistente ){
					case 51:	//valido pero en otra asamblea
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_OTRA_ASAMBLEA );
						break;
					case 52:	//el asistente está disponible para ser capturado
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_VALIDO );
						break;
					case 55: 	//El asistente ya está registrado en la misma asamblea
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_MISMA_ASAMBLEA );
						break;
					case 56:
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_DUPLICADO_RESTO );
						break;	
					// Case 0 compares the citizen's geography with the user's, and the state is
					// checked before the district.
					case 0:
						//solo es valido en el mismo distrito y estado que el usr
						afiliado.setEstatusAfiliado(
								( usuario.getIdEstado() == afiliado.getIdEstado() ) && usuario.getIdDistrito() != afiliado.getIdDistrito()? 
										GenericConstantsPP.ESTATUS_AFILIADO_OTRO_DISTRITO:
										usuario.getIdEstado() != afiliado.getIdEstado() ? 999 :
										GenericConstantsPP.ESTATUS_AFILIADO_VALIDO );
						break;
					default:
						afiliado.setEstatusAfiliado( -1 );
					}
				}else if ( usuario.getTipoAsamblea().equalsIgnoreCase( "M" ) ){
					//solo es valido en el mismo estado y municipio que el usr
					switch( asistente ){
					case 51:	//valido pero en otra asamblea
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_OTRA_ASAMBLEA );
						break;
					case 52:	//el asistente está disponible para ser capturado
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_VALIDO );
						break;
					case 55: 	//El asistente ya está registrado en la misma asamblea
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_MISMA_ASAMBLEA );
						break;
					case 56:
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_DUPLICADO_RESTO );
						break;	
					case 0:
						// Same rule as the district case, with municipality in place of district.
						// The citizen's municipality is read with intValue(), so a null one
						// throws, is caught, and the method returns false.
						afiliado.setEstatusAfiliado(
								( usuario.getIdEstado() == afiliado.getIdEstado() ) && usuario.getIdMunicipio() != afiliado.getIdMunicipio().intValue()? 
										GenericConstantsPP.ESTATUS_AFILIADO_OTRO_MUNICIPIO:
											usuario.getIdEstado() != afiliado.getIdEstado() ? 999 :
										GenericConstantsPP.ESTATUS_AFILIADO_VALIDO );
						break;
					default:
						afiliado.setEstatusAfiliado( -1 );
					}
				}
				else if( usuario.getTipoAsamblea().equalsIgnoreCase( "E" ) ){	//usuario de asambleas nivel estado
					switch( asistente ){
					case 51:	//valido pero en otra asamblea
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_OTRA_ASAMBLEA );
						break;
					case 52:	//el asistente está disponible para ser capturado
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_VALIDO );
						break;
					case 55: 	//El asistente ya está registrado en la misma asamblea
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_MISMA_ASAMBLEA );
						break;
					case 56:
						afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_DUPLICADO_RESTO );
						break;	
					// State-level assemblies check only the state, and a mismatch uses
					// ESTATUS_AFILIADO_OTRO_ESTADO, not 999.
					case 0: //solo es valido en el mismo estado que el usr
						if (usuario.getIdEstado() != afiliado.getIdEstado()) {
							afiliado.setEstatusAfiliado(GenericConstantsPP.ESTATUS_AFILIADO_OTRO_ESTADO);
						} else { 
							afiliado.setEstatusAfiliado(GenericConstantsPP.ESTATUS_AFILIADO_VALIDO);
						}
						break;
					default:
						afiliado.setEstatusAfiliado( -1 );
					}
				}
				actualizado = true;
			}
			else if( afiliado.getTablaOrigen().equalsIgnoreCase( "noEncontrados" ) ){
				// Not-found citizens skip the duplicate check and always get the not-found status.
				afiliado.setEstatusAfiliado( GenericConstantsPP.ESTATUS_AFILIADO_NO_ENCONTRADO );
				actualizado = true;
			}
			else if( afiliado.getTablaOrigen().equalsIgnoreCase( "libros_negros" ) ){
				// Citizens from the second catalogue keep whatever status the helper gave them;
				// only the success flag is set. An unrecognised tablaOrigen returns false.
				actualizado = true;
			}
			log.info("Estatus asignado:" + afiliado.getEstatusAfiliado());
		}catch(Exception e){
			e.printStackTrace();
		}
		return actualizado;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean guardaAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario) 
	throws ApplicationException {
		AsistentesDAO asistentesDAO = null;
		AsistentesFuarDAO asistentesFuarDAO = null;
		InconsistenciasDAO inconsistenciasDAO = null;
		NoEncontradosDAO noEncontradosDAO = null;
		String tabla = "";
		boolean guardado = false;
		RegistroppManager regppMan = RegistroppManager.getInstance();
		DTOWriter<AfiliadoDTO> writer = null; 
		try{
			
			RegistroHelper registroHelper = new RegistroHelper();
			
			// The identification type is forced to "C", and the credential is upper-cased before
			// choosing the table. Stored rows and the USB file then share one letter case.
			afiliado.setTipoIdentificacion("C");
			afiliado.setNumeroCredencialElector(afiliado.getNumeroCredencialElector().toUpperCase());
			
			// The helper decides which of four tables receives the record. A name outside
			// "asistentes", "fuar", "inconsistencias" and "noEncontrados" saves nothing, yet still
			// becomes tablaDestino.
			tabla = registroHelper.obtenerTablaDestino( afiliado );
			log.info("entra a guardar al asistente en : " + tabla);
			if( tabla.equalsIgnoreCase("asistentes")){
				asistentesDAO = new AsistentesDAOImpl();
				guardado = asistentesDAO.guardarAsistente( afiliado, usuario );
			}else if( tabla.equalsIgnoreCase("fuar") ){
				// In the fuar table the credential number doubles as the row's id, so it is copied
				// into the fuar field before saving.
				afiliado.setFuar( afiliado.getNumeroCredencialElector() );	//id
				asistentesFuarDAO = new AsistentesFuarDAOImpl();
				guardado = asistentesFuarDAO.guardarAsistente( afiliado, usuario );
			}else if( tabla.equalsIgnoreCase("inconsistencias") ){
				inconsistenciasDAO = new InconsistenciasDAOImpl();
				guardado = inconsistenciasDAO.guardarAsistente( afiliado, usuario );
			}else if( tabla.equalsIgnoreCase("noEncontrados") ){
				noEncontradosDAO = new NoEncontradosDAOImpl();
				guardado = noEncontradosDAO.guardarAsistente( afiliado, usuario );
			}
			afiliado.setTablaDestino( tabla );
			log.info("asistente guardado en:" + tabla);
			// The USB file is written only after a successful database save. A failure while
			// writing the file is caught below and leaves the returned true unchanged.
			if (guardado) {
				AsambleaDAO asmDao = new AsambleaDAOImpl();
				// The assembly is looked up with the user's organization and the citizen's
				// assembly id. Its data fills the record and also names the file.
				AsambleaDTO asm = asmDao.obtenDatosAsamblea(usuario.getIdOrganizacion(), afiliado.getIdAsamblea());
				Calendar currentDate = Calendar.getInstance();
				// Guardamos el registro en el archivo del dispositivo USB
				afiliado.setAsamblea( asm );
				afiliado.setUsuario( usuario.getUsuario() );
				afiliado.setFechaHora( currentDate.getTime() );
				afiliado.setEstadoId( afiliado.getIdEstado() );
				afiliado.setDistritoId( afiliado.getIdDistrito() );
				afiliado.setIdMunicipio( afiliado.getIdMunicipio() );
				// The cleaned copy, chosen by table, is what goes to the file; the afiliado object
				// itself stays as saved.
				AfiliadoDTO af = RegistroHelper.cleanAfiliado(afiliado, tabla);
				
				File fileIFE = new File( regppMan.getUSBDevice(),
						RegistroHelper.getFileName(asm));
				// The writer is opened in append mode, so each save adds one record to the end of
				// the assembly's file and existing lines stay untouched.
				writer = (DTOWriter) new AsistenteDTOWriter(fileIFE, true); //el true es para agregar el nuevo asistente al final del archivo
				try {
					writer.add( af );
				} finally {
					writer.close();
				}
				log.info( "Gardado en el archivo USB" );
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return guardado;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<AfiliadoDTO> obtenListaAfiliados(UsuarioDTO usuario)
			throws ApplicationException {
		List<AfiliadoDTO> afiliados = null;
		try{
			AsistentesDAO asistentesDAO = new AsistentesDAOImpl();
			afiliados = new ArrayList<AfiliadoDTO>();
			// The DAO list replaces the empty list built above. A null result makes the sort
			// throw, and the method then returns null.
			afiliados = asistentesDAO.obtenListaMixtaAsistentes( usuario );
			
			afiliados = ordenaAfiliados( afiliados );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return afiliados;
	}
	
	/**
	 * Sorts the given list in place and returns the same instance. The comparison is the
	 * case-sensitive String.compareTo on apellidoPaterno, so "Zapata" sorts before "alvarez"
	 * because 'Z' is 90 and 'a' is 97. Collections.sort is stable, so equal surnames keep the DAO
	 * order. A null surname or null list throws NullPointerException, which this method does not
	 * catch.
	 */
	public List<AfiliadoDTO> ordenaAfiliados(List<AfiliadoDTO> afiliados) throws ApplicationException {
		log.info("ordenaAfiliados");
		// Use the anonymous Comparator inline:
		Collections.sort( afiliados, new Comparator<AfiliadoDTO>() {
		    @Override
		    public int compare(AfiliadoDTO one, AfiliadoDTO other) {
		        return one.getApellidoPaterno().compareTo( other.getApellidoPaterno() );
		    }
		});
		return afiliados;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<AfiliadoDTO> obtenListaInconsistencias(UsuarioDTO usuario)
			throws ApplicationException {
		List<AfiliadoDTO> afiliados = null;
		try{
			InconsistenciasDAO asistentesDAO = new InconsistenciasDAOImpl();
			afiliados = new ArrayList<AfiliadoDTO>();
			afiliados = asistentesDAO.obtenListaInconsistencias( usuario );
			// Inconsistent records share the same surname ordering as the main list.
			afiliados = ordenaAfiliados(afiliados);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return afiliados;
	}

	@Override
	public boolean buscaAfiliado(AfiliadoDTO afiliado)
			throws ApplicationException {
		boolean encontrado = false;
		RegistroHelper registroHelper = null;
		try{
			log.info("Buscará en tabla en tabla:" + afiliado.getTablaOrigen()  );
			
			// The lookup table comes from tablaOrigen, not the helper. An unrecognised or null
			// value leaves the result false.
			if( afiliado.getTablaOrigen().equalsIgnoreCase("asistentes") ){
				AsistentesDAO asistentesDAO = new AsistentesDAOImpl();
				encontrado = asistentesDAO.searchById( afiliado );
			}else if( afiliado.getTablaOrigen().equalsIgnoreCase("inconsistencias") ){
				InconsistenciasDAO asistentesDAO = new InconsistenciasDAOImpl();
				encontrado = asistentesDAO.searchById( afiliado );
			}else if( afiliado.getTablaOrigen().equalsIgnoreCase("noEncontrados") ){
				NoEncontradosDAO asistentesDAO = new NoEncontradosDAOImpl();
				encontrado = asistentesDAO.searchById( afiliado );
			}else if( afiliado.getTablaOrigen().equalsIgnoreCase("fuar") ){
				AsistentesFuarDAO asistentesDAO = new AsistentesFuarDAOImpl();
				encontrado = asistentesDAO.searchById( afiliado );
			}
				
		}catch(Exception e){
			e.printStackTrace();
		}
		return encontrado;
	}

	@Override
	public boolean eligeAccionModifica(AfiliadoDTO afiliado,
			UsuarioDTO usuario, String vjaClv) throws ApplicationException {
		String accion = "";
		String tabla = "";
		String tablaDelete	= "";
		String tablaSave	= "";
		boolean actualizado 	= false;
		boolean eliminado 	= false;
		boolean guardado	= false;
		
		try{
			RegistroHelper registroHelper = new RegistroHelper();
			// The destination is recomputed from the current field values, so an edit that changes
			// the citizen's data can move the record to another table.
			tabla = registroHelper.obtenerTablaDestino( afiliado );
			log.info("Afiliado:" + afiliado.getIdAfiliado() + " de la tabla:" + afiliado.getTablaOrigen() + " y la tabla " + afiliado.getTablaDestino());
			//validar cambio de tabla
			
			afiliado.setTablaDestino( tabla );
			// If origin and destination match, the row is updated where it is; otherwise it is
			// saved in the new table and removed from the old one.
			accion = ( afiliado.getTablaOrigen().equalsIgnoreCase(tabla)? "actualiza":"borra_inserta" );
			log.info("Acción: " + accion + " tablaOrigen:" + afiliado.getTablaOrigen() + " tablaDestino" + afiliado.getTablaDestino()	);
			if( accion == "actualiza" ){
				actualizado = actualizaAfiliado( afiliado, usuario );
				
			}else{	//se borra y se guarda en la nueva tabla	-- el id debió ser cambiado por el nuevo 
				// Saving comes before deleting, so a failed save leaves the old row in place.
				// guardaAsistente also upper-cases the credential and appends the new record to
				// the USB file.
				guardado = guardaAsistente( afiliado, usuario );
				// The old credential is restored before deleting because the delete, and the fuar
				// id, look up the old row by that value.
				afiliado.setNumeroCredencialElector( vjaClv );
				if( guardado )
					eliminado = eliminaAfiliado( afiliado, usuario );
				actualizado = eliminado;
			}
				
		}catch(Exception e){
			e.printStackTrace();
		}
		// A move counts as done when both the save and the delete succeed.
		return actualizado;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws ApplicationException {

		boolean actualiza = false;
		List<AfiliadoDTO> asistentes = null;
		RegistroppManager regppMan = RegistroppManager.getInstance();
		DTOWriter<AfiliadoDTO> writer = null;
		
		try {
			log.info("entra a actualizar el ciudadano");
			// The table comes from tablaDestino, which the caller must set first;
			// eligeAccionModifica does so. An unset value throws and the method returns false.
			if (afiliado.getTablaDestino().equalsIgnoreCase("asistentes")) {
				AsistentesDAO asistentesDAO = new AsistentesDAOImpl();
				actualiza = asistentesDAO.actualizaAfiliado(afiliado, usuario);
			} else if (afiliado.getTablaDestino().equalsIgnoreCase("fuar")) {
				afiliado.setFuar( afiliado.getNumeroCredencialElector() );	//id
				AsistentesFuarDAO asistentesDAO = new AsistentesFuarDAOImpl();
				afiliado.setFuar( afiliado.getNumeroCredencialElector() );	//id
				actualiza = asistentesDAO.actualizaAfiliado( afiliado, usuario );
			} else if (afiliado.getTablaDestino().equalsIgnoreCase("inconsistencias")) {
				InconsistenciasDAO asistentesDAO = new InconsistenciasDAOImpl();
				actualiza = asistentesDAO.actualizaAfiliado( afiliado, usuario );
			} else if (afiliado.getTablaDestino().equalsIgnoreCase("noEncontrados")) {
				NoEncontradosDAO noEncontadosDAO = new NoEncontradosDAOImpl();
				actualiza = noEncontadosDAO.actualizaAfiliado(afiliado, usuario);
			}
			// An in-place edit cannot be shown by appending, so the assembly's USB file is deleted
			// and rebuilt from the database.
			if (actualiza) {
				
				AsambleaDAO asmDao = new AsambleaDAOImpl();
				AsambleaDTO asm = asmDao.obtenDatosAsamblea(usuario.getIdOrganizacion(), afiliado.getIdAsamblea());
				File fileIFE = new File( regppMan.getUSBDevice(),
						RegistroHelper.getFileName(asm));
				try {
					if (fileIFE.exists()) {
						FileUtils.forceDelete(fileIFE);
					}
				
					// ciudadanos válidos
					writer = (DTOWriter) new AsistenteDTOWriter(fileIFE);
					AsistentesDAO asisDAO = new AsistentesDAOImpl();
					asistentes = asisDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					// ciudadanos fuar
					AsistentesFuarDAO fuarDAO = new AsistentesFuarDAOImpl();
					asistentes = fuarDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					// ciudadanos inconsistentes
					InconsistenciasDAO inconDAO = new InconsistenciasDAOImpl();
					asistentes = inconDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					// ciudadanos no encontrados
					NoEncontradosDAO noDAO = new NoEncontradosDAOImpl();
					asistentes = noDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					writer.close();
					// Setting the writer to null after a normal close keeps the finally block from
					// closing it a second time.
					writer = null;
					log.info("Guardado en el archivo USB en actualizaAfiliado()");
				} catch (IOException ioe) {
					log.error("Al eliminar el archivo: "
							+ fileIFE.getName() + " " + ioe.getMessage());
				} finally {
					if (writer != null) writer.close();
				}				
			} 			
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return actualiza;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws ApplicationException {
		boolean elimina	= false;
		List<AfiliadoDTO> asistentes = null;
		RegistroppManager regppMan = RegistroppManager.getInstance();
		DTOWriter<AfiliadoDTO> writer = null;
		
		try{
			log.info("entra a eliminar el ciudadano: " + afiliado.getNumeroCredencialElector());
			log.info("tabla origen: " + afiliado.getTablaOrigen() + " id:" + afiliado.getIdAfiliado());
			// Deletion uses tablaOrigen, the table the row currently lives in. An unrecognised
			// value deletes nothing and returns false.
			if( afiliado.getTablaOrigen().equalsIgnoreCase("asistentes") ){
				AsistentesDAO asistentesDAO = new AsistentesDAOImpl();
				elimina = asistentesDAO.eliminaAfiliado( afiliado, usuario );
			}else if( afiliado.getTablaOrigen().equalsIgnoreCase("fuar") ){
				// As on save, the fuar table is keyed by the credential number, so it is copied
				// into the fuar field to locate the row.
				afiliado.setFuar( afiliado.getNumeroCredencialElector() );	//id
				AsistentesFuarDAO asistentesDAO = new AsistentesFuarDAOImpl();
				elimina = asistentesDAO.eliminaAfiliado( afiliado, usuario );
			}else if( afiliado.getTablaOrigen().equalsIgnoreCase("inconsistencias") ){
				InconsistenciasDAO asistentesDAO = new InconsistenciasDAOImpl();
				elimina = asistentesDAO.eliminaAfiliado( afiliado, usuario );
			}else if( afiliado.getTablaOrigen().equalsIgnoreCase("noEncontrados") ){
				NoEncontradosDAO noEncontadosDAO = new NoEncontradosDAOImpl();
				elimina = noEncontadosDAO.eliminaAfiliado(afiliado, usuario);
			}
			
			// After a successful delete the whole USB file is rebuilt from the four tables in the
			// same order as in actualizaAfiliado, so the removed record disappears from it.
			if (elimina) {				
				AsambleaDAO asmDao = new AsambleaDAOImpl();
				AsambleaDTO asm = asmDao.obtenDatosAsamblea(
						usuario.getIdOrganizacion(), afiliado.getIdAsamblea());
				File fileIFE = new File( regppMan.getUSBDevice(),
						RegistroHelper.getFileName(asm));
				try {
					if (fileIFE.exists()) {
						FileUtils.forceDelete(fileIFE);
					}
					// ciudadanos válidos
					writer = (DTOWriter) new AsistenteDTOWriter(fileIFE);
					AsistentesDAO asisDAO = new AsistentesDAOImpl();
					asistentes = asisDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					// ciudadanos fuar
					AsistentesFuarDAO fuarDAO = new AsistentesFuarDAOImpl();
					asistentes = fuarDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					// ciudadanos inconsistentes
					InconsistenciasDAO inconDAO = new InconsistenciasDAOImpl();
					asistentes = inconDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					// ciudadanos no encontrados
					NoEncontradosDAO noDAO = new NoEncontradosDAOImpl();
					asistentes = noDAO.getAllExport(afiliado);
					writer.addList(asistentes);
					
					
					writer.close();
					writer = null;
					log.info("Guardado en el archivo USB en eliminaAfiliado()");
				} catch (IOException ioe) {
					log.error("Al eliminar el archivo: "
							+ fileIFE.getName() + " " + ioe.getMessage());
				} finally {
					if (writer != null) writer.close();
				}				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return elimina;
	}

	@Override
	public String getEtiquetaEstatus(int estatus) throws ApplicationException {
		String descripcion = "";
		EstatusDAO estatusDao = new EstatusDAOImpl();
		try {
			// Returns an empty string when the lookup throws.
			descripcion = estatusDao.getEtiquetaEstatus( estatus );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return descripcion;
	}

	@Override
	public OrganizacionDTO getDatosOrganizacion(	int idOrganizacion) throws ApplicationException {

		OrganizacionesDAO organizacionesDAO = new OrganizacionesDAOImpl();
		OrganizacionDTO organizacion = new OrganizacionDTO();
		String descripcion = "";
		try {
			// If the DAO throws, the freshly built empty OrganizacionDTO is returned rather than
			// null.
			organizacion = organizacionesDAO.getDatosOrganizacion( idOrganizacion );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return organizacion;
	}

	@Override
	public String getTotalAsistentes(UsuarioDTO usuario)
			throws ApplicationException {
		String descripcion = "";
		try {
			AsistentesDAO asistentesDAO = new AsistentesDAOImpl();
			// Both total methods call the same DAO method and differ only in the second argument,
			// 1 here and 2 in getTotalAsistentesValidos. Each returns an empty string on failure.
			descripcion =  asistentesDAO.getTotalAsistentes( usuario, 1 );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return descripcion;
	}

	@Override
	public String getTotalAsistentesValidos(UsuarioDTO usuario)
			throws ApplicationException {
		String descripcion = "";
		try {
			AsistentesDAO asistentesDAO = new AsistentesDAOImpl();
			descripcion =  asistentesDAO.getTotalAsistentes( usuario, 2 );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return descripcion;
	}

}
