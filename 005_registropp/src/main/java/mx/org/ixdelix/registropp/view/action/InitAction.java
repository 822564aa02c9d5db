package mx.org.ixdelix.registropp.view.action;

import mx.org.ixdelix.registropp.business.ConfiguracionBo;
import mx.org.ixdelix.registropp.business.impl.ConfiguracionBoImpl;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.delegate.ConfiguracionDelegate;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;

/**
 * Clase para visualizar.
 * <p>
 * Clase donde se valida si el sistema ya ha cargado la información para poder entrar a los diversos modulos del sistema.
 * </p>
 */

public class InitAction extends ActionBase {
	private static final long serialVersionUID = -8523129978119601765L;
	private ConfiguracionBo confBo = new ConfiguracionBoImpl();
	private ConfiguracionDelegate configuracionDelegate = new ConfiguracionDelegateImpl();
	/**
	 * Llamada al execute Struts clase ActionSupport.
	 * @return regresa el string de la vista a desplegar
	 */
	public String execute() throws Exception{ 
		String ret = "login";
		boolean existeBD = false;
		DBManager dbManager = new DBManager();
		
		EstatusDTO statusSistema = new EstatusDTO();
		
		existeBD = dbManager.ping(DBManager.PP_USER_DB); 
		if(existeBD==true){
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			if(statusSistema.getInicializacion().intValue() < GenericConstantsPP.ESTATUS_FINAL_CARGA.intValue()){
				super.addActionError("La carga de la información no se ha llevado acabo");
				requestMap.put("emptyList", "empty");
				ret = "fill";
			}

		}else{
			super.addActionError("La base de datos aun no está lista");
			requestMap.put("emptyList", "empty");
			ret = "fill";
			
		}
		return ret;
	}
}
