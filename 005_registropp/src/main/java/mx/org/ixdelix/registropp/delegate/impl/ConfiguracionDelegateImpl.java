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
 * Each method catches every Exception, prints its stack trace and returns a default value. Nothing
 * propagates even though ApplicationException is declared.
 */
public class ConfiguracionDelegateImpl implements ConfiguracionDelegate {
	
	/**
	 * The logger is named by a literal string rather than by the class, so log configuration must
	 * use exactly this name.
	 */
	Logger log = Logger.getLogger("ConfiguracionDelegateImpl");
	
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
		}
		// This is null if the business call failed.
		return statusSistema;
	}
	
	@Override
	public void setEstatusSistema(EstatusDTO estatusSistema)
	        throws ApplicationException {
		
		try{
			// Any failure is only printed, so the caller cannot tell whether the status was saved.
			configBo.setEstatusSistema(estatusSistema);
		}catch(Exception e){
			e.printStackTrace();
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
		}
		// This is null on failure, and not the empty list assigned before the call.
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
		}
		return asambleas;
	}

	@Override
	public AsambleaDTO obtenDatosAsamblea(int idOrganizacion, int idAsamblea)
	        throws ApplicationException {
		AsambleaDTO asamblea = null;
		try{			
			asamblea = configBo.obtenDatosAsamblea(idOrganizacion, idAsamblea);
		} catch(Exception e){
			e.printStackTrace();
		}
		return asamblea;
	}

	@Override
	public boolean editAsamblea(AsambleaDTO asamblea, String pestania)
	        throws ApplicationException {
		boolean statusEdit = false;
		// If pestania is null this still logs "pantalla-null". The equalsIgnoreCase below then
		// throws, is caught, and the method returns false.
		log.info("pantalla-"+pestania);
		try{			
			
			// The choice is case-insensitive: "captura" or "CAPTURA" creates the assembly, and any
			// other tab name modifies it.
			if(pestania.equalsIgnoreCase("captura")){
				statusEdit = configBo.capturaAsamblea(asamblea);
			}else{
				statusEdit = configBo.modificaAsamblea(asamblea);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return statusEdit;
	}

	@Override
	public String eliminaAsamblea(AsambleaDTO asamblea)
	        throws ApplicationException {

		// The failure value is the text "false", so callers compare strings, not booleans.
		String statusEdit = "false";
		try{			
			
			statusEdit = configBo.eliminaAsamblea(asamblea);
		} catch(Exception e){
			e.printStackTrace();
		}
		return statusEdit;
	}

}
