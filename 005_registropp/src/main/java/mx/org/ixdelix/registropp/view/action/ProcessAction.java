package mx.org.ixdelix.registropp.view.action;

import mx.org.ixdelix.registropp.business.ConfiguracionBo;
import mx.org.ixdelix.registropp.business.impl.ConfiguracionBoImpl;

import org.apache.log4j.Logger;

/**
 * Clase para validar el flujo del procso del PP
 */
public class ProcessAction extends ActionBase {

	/**
	 * Atributo con el valor de serialVersionUID
	 */
	private static final long serialVersionUID = -8523129978119601765L;	
	private Logger log  = Logger.getLogger(ProcessAction.class);
	
	private Boolean flagInit;
	
	private ConfiguracionBo confBo = new ConfiguracionBoImpl();
	
	
	/**
	 * Metodo que marca en el request si la base de datos ya tiene informacion
	 * @return successInit
	 * @throws Exception 
	 */
	public String loadInformation() throws Exception{
		
		String ret = "successInit";
		
		// "fullDB" is put in the request map only when the database already holds data. Its
		// absence means the database is empty.
		if(!confBo.isEmptyList()){
			this.requestMap.put("fullDB", "full");
		}
		
		return ret;
	}
	
	/**
	 * This returns the same result as loadInformation but without checking the database.
	 */
	public String loadApplet() throws Exception{
		String ret = "successInit";
		
		return ret;
	}

	public Boolean getFlagInit() {
		return flagInit;
	}

	public void setFlagInit(Boolean flagInit) {
		this.flagInit = flagInit;
	}

}
