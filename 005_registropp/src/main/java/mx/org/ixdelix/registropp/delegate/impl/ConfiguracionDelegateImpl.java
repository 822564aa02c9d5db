/*
 * Exposes the system status, the state, district and organization catalogs, and assembly reads,
 * edits and deletions. Each call goes to one ConfiguracionBo that every instance creates for
 * itself, and reads pass the business result straight back. Because failures are rethrown, a list
 * or DTO set up before the call is never returned. editAsamblea is the only method that turns a
 * failure into a result value, and the only one that writes to the logger.
 */
package mx.org.ixdelix.registropp.delegate.impl;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.business.ConfiguracionBo;
import mx.org.ixdelix.registropp.business.impl.ConfiguracionBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.delegate.ConfiguracionDelegate;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;

import org.apache.log4j.Logger;

/**
 * Each method catches every Exception, prints its stack trace and rethrows it, except editAsamblea,
 * which returns false.
 */
public class ConfiguracionDelegateImpl implements ConfiguracionDelegate {
	
	/**
	 * The logger is named by a plain string, not by the class, and only editAsamblea writes to it.
	 */
	Logger log = Logger.getLogger("ConfiguracionDelegateImpl");
	
	/**
	 * Every method uses this one instance, and it is never replaced after construction.
	 */
	private ConfiguracionBo configBo = new ConfiguracionBoImpl();
	/**
	 * {@inheritDoc}
	 */
	@Override
	public EstatusDTO obtenEstatusSistema() throws ApplicationException {
		EstatusDTO statusSistema = null;
		try{
			statusSistema = new EstatusDTO();
			statusSistema = configBo.obtenEstatusSistema();
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		// A failure of the business call is rethrown before this point.
		return statusSistema;
	}
	
	@Override
	public void setEstatusSistema(EstatusDTO estatusSistema)
	        throws ApplicationException {
		
		try{
			// Any failure is printed and rethrown to the caller.
			configBo.setEstatusSistema(estatusSistema);
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}

	@Override
	public List<?> obtenListaEstados() throws ApplicationException {
		List<?> estados = null;
		try{
			estados = new ArrayList<Object>();
			estados = configBo.obtenListaEstados();
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		// On failure the exception is rethrown before this point.
		return estados;
	}

	@Override
	public List<?> obtenListaDistritos(GeograficoDTO geografico)
	        throws ApplicationException {
		List<?> distritos = null;
		try{
			distritos = new ArrayList<Object>();

			distritos= configBo.obtenListaDistritos(geografico);
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return distritos;
	}

	@Override
	public List<?> obtenListaOrganizaciones(String estado)
	        throws ApplicationException {
		List<?> organizaciones = null;
		try{
			organizaciones = new ArrayList<Object>();
			organizaciones= configBo.obtenListaOrganizaciones(estado);
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return organizaciones;
	}

	@Override
	public List<?> obtenListaAsambleas(int organizacion)
	        throws ApplicationException {
		List<?> asambleas = null;
		try{
			asambleas = new ArrayList<Object>();

			asambleas= configBo.obtenListaAsambleas(organizacion);
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return asambleas;
	}

	@Override
	public AsambleaDTO obtenDatosAsamblea(int idOrganizacion, int idAsamblea)
	        throws ApplicationException {
		AsambleaDTO asamblea = null;
		try{			
			// Ids are passed through in the same order: organization first, then assembly.
			asamblea = configBo.obtenDatosAsamblea(idOrganizacion, idAsamblea);
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return asamblea;
	}

	@Override
	public boolean editAsamblea(AsambleaDTO asamblea, String pestania)
	        throws ApplicationException {
		// This stays false unless the chosen business call completes, so a thrown exception yields
		// false instead of an exception.
		boolean statusEdit = false;
		// Logging happens before the try, and string concatenation turns a null pestania into the
		// text null here.
		log.info("pantalla-"+pestania);
		try{			
			
			// The comparison ignores case, so captura or CAPTURA goes to capture and any other
			// value, such as edicion, goes to modification. A null pestania throws inside the try
			// and the method returns false.
			if(pestania.equalsIgnoreCase("captura")){
				statusEdit = configBo.capturaAsamblea(asamblea);
			}else{
				statusEdit = configBo.modificaAsamblea(asamblea);
			}
		} catch(Exception e){
			// This is the one catch in the class that does not rethrow.
			e.printStackTrace();
		}
		return statusEdit;
	}

	@Override
	public String eliminaAsamblea(AsambleaDTO asamblea)
	        throws ApplicationException {

		// The status is text, so callers compare strings, not booleans.
		String statusEdit = "false";
		try{			
			
			// When this call returns, its text replaces the preset value, so callers only ever
			// receive the business layer's own text.
			statusEdit = configBo.eliminaAsamblea(asamblea);
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return statusEdit;
	}

}
