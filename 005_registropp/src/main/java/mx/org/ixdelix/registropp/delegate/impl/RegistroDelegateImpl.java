/*
 * Forwards registration work to a RegistroBo held in a field: municipalities, assembly status,
 * attendees, affiliates, status labels, organization data and attendee totals. Every method
 * catches any Exception, prints its stack trace and returns a fallback value instead of throwing,
 * so callers must read failure from the result. The fallbacks are false for booleans, an empty
 * string for text, the unchanged input for attendee searches, null for organization data, and null
 * or an empty list for lists. Some methods replace the field with a new RegistroBoImpl before
 * calling; the rest use whichever instance the field holds at that moment.
 */
package mx.org.ixdelix.registropp.delegate.impl;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.business.RegistroBo;
import mx.org.ixdelix.registropp.business.impl.RegistroBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.delegate.RegistroDelegate;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

import org.apache.log4j.Logger;

public class RegistroDelegateImpl implements RegistroDelegate {
	Logger log = Logger.getLogger(RegistroDelegateImpl.class);
	/**
	 * All methods use this field; obtenListaMunicipios, buscaAsistenteCatalogos,
	 * buscaAsistenteCic, obtenListaAfiliados, obtenListaInconsistencias and buscaAfiliado reassign
	 * it.
	 */
	private RegistroBo registroBo = new RegistroBoImpl();

	@Override
	public List<?> obtenListaMunicipios(GeograficoDTO geografico)
	        throws ApplicationException {
		List<?> municipios = null;
		registroBo = new RegistroBoImpl();
		try{
			municipios = new ArrayList<Object>();

			municipios= registroBo.obtenListaMunicipios(geografico);
		} catch(Exception e){
			e.printStackTrace();
			// A failure therefore reads as null, not as the empty list set up above.
			municipios = null;
		}
		return municipios;
	}

	public boolean cambiaEstatusAsamblea(AsambleaDTO asamblea, String estatus,UsuarioDTO usuarioDto)
	        throws ApplicationException {
		// The result is false both when the business call returns false and when it throws.
		boolean estatusAsamblea = false;
		try{
			estatusAsamblea = registroBo.cambiaEstatusAsamblea(asamblea, estatus,usuarioDto);
		} catch(Exception e){
			e.printStackTrace();
		}
		return estatusAsamblea;
	}

	@Override
	public AfiliadoDTO buscaAsistenteCatalogos(AfiliadoDTO afiliado, String buscaCic)
	        throws ApplicationException {
		try{
			registroBo = new RegistroBoImpl();		
			
			// The result replaces the argument only if the call returns; on failure the caller
			// gets back the same afiliado it passed in.
			afiliado = registroBo.buscaAsistenteCatalogos(afiliado, buscaCic);
			
		} catch(Exception e){
			e.printStackTrace();
		}
		return afiliado;
	}

	@Override
	public AfiliadoDTO buscaAsistenteCic(AfiliadoDTO afiliado,String buscaCic)
	        throws ApplicationException {
		try{
			registroBo = new RegistroBoImpl();		
			
			// As in buscaAsistenteCatalogos, a failed search returns the argument untouched.
			afiliado = registroBo.buscaAsistenteCic(afiliado,buscaCic);
			
		} catch(Exception e){
			e.printStackTrace();
		}
		return afiliado;
	}

	@Override
	public boolean actualizaEstatusAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario)
	        throws ApplicationException {
		boolean actualizado = false;
		try{
			actualizado = registroBo.actualizaEstatusAsistente(afiliado,usuario);
			
		} catch(Exception e){
			e.printStackTrace();
		}
		return actualizado;
	}

	@Override
	public boolean guardaAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario)
	        throws ApplicationException {
		boolean guardado = false;
		try{
			// The status is read inside the try, so a null afiliado throws here and the method
			// returns false without calling the business layer.
			log.info("DElegate estatus:"+afiliado.getEstatusAfiliado());
			
			guardado = registroBo.guardaAsistente(afiliado,usuario);
			
		} catch(Exception e){
			e.printStackTrace();
		}
		return guardado;
	}

	public List<?> obtenListaAfiliados(UsuarioDTO usuario)
	        throws ApplicationException {
		List<?> afiliados = null;
		
		registroBo = new RegistroBoImpl();
		try{
			afiliados = new ArrayList<Object>();

			afiliados= registroBo.obtenListaAfiliados(usuario);
		} catch(Exception e){
			e.printStackTrace();
			// As with municipios, a failure returns null.
			afiliados = null;
		}
		return afiliados;
	}

	@Override
	public List<?> obtenListaInconsistencias(UsuarioDTO usuario)
	        throws ApplicationException {
		List<?> afiliados = null;
		registroBo = new RegistroBoImpl();
		try{
			afiliados = new ArrayList<Object>();
			// The catch does no reset, so if this call throws, the empty ArrayList created just
			// above is returned, unlike the null from obtenListaAfiliados.
			afiliados= registroBo.obtenListaInconsistencias(usuario);
		} catch(Exception e){
			e.printStackTrace();
		}
		return afiliados;

	}

	@Override
	public boolean buscaAfiliado(AfiliadoDTO afiliado) throws ApplicationException {
		boolean encontrado = false;
		try{
			registroBo = new RegistroBoImpl();		
			
			encontrado = registroBo.buscaAfiliado(afiliado);
			
		} catch(Exception e){
			e.printStackTrace();
		}
		return encontrado;
	}

	@Override
	public boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario,
	        String vjaClv) throws ApplicationException {
		boolean actualizado = false;
		try{
			// Updating goes through the business layer's eligeAccionModifica, with vjaClv passed
			// along unchanged.
			actualizado = registroBo.eligeAccionModifica(afiliado,usuario,vjaClv);
		} catch(Exception e){
			e.printStackTrace();
		}
		return actualizado;
	}

	@Override
	public boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
	        throws ApplicationException {
		boolean eliminado = false;
		try{
			eliminado = registroBo.eliminaAfiliado(afiliado,usuario);
		} catch(Exception e){
			e.printStackTrace();
		}
		return eliminado;
	}

	@Override
	public String getEtiquetaEstatus(int estatus) throws ApplicationException {
		// The business layer maps the status code to its description; a failure leaves the empty
		// string.
		String descripcion = "";
		try{
			descripcion = registroBo.getEtiquetaEstatus(estatus);
		} catch(Exception e){
			e.printStackTrace();
		}
		return descripcion;
	}

	@Override
	public OrganizacionDTO getDatosOrganizacion(int idOrganizacion) throws ApplicationException {
		// On failure null is returned, so callers can tell a miss from an
		// organization with blank fields.
		OrganizacionDTO organizacion = new OrganizacionDTO();
		String descripcion = "";
		try{
			// On success the business result replaces the preset empty DTO, so that preset is
			// never what a caller receives.
			organizacion = registroBo.getDatosOrganizacion(idOrganizacion);
			
		} catch(Exception e){
			e.printStackTrace();
			organizacion = null;
		}
		return organizacion;
	}

	@Override
	public String getTotalAsistentes(UsuarioDTO usuarioDTO) throws ApplicationException {
		String descripcion = "";
		try{
			// Totals come back as text; on failure the result is the empty string.
			descripcion = registroBo.getTotalAsistentes(usuarioDTO);		
		} catch(Exception e){
			e.printStackTrace();
		}
		return descripcion;
	}

	@Override
	public String getTotalAsistentesValidos(UsuarioDTO usuarioDTO)throws ApplicationException {
		String descripcion = "";
		try{
			descripcion = registroBo.getTotalAsistentesValidos(usuarioDTO);		
		} catch(Exception e){
			e.printStackTrace();
		}
		return descripcion;
	}	

	
}
