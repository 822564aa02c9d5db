/*
 * Struts 2 action for administrative tasks: checking that the system is ready, routing menu
 * options, loading catalog files and resetting the system. init pings the database and checks the
 * load status, and dispatcher chooses a result from the op parameter for logged-in users.
 * loadCatalogos passes the uploaded file and the wich value to the administration business object,
 * and reset passes wich as a number. The upload fields follow the file, ContentType and FileName
 * naming so the framework's upload handling can fill them.
 */
package mx.org.ixdelix.registropp.view.action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.business.AdministracionBo;
import mx.org.ixdelix.registropp.business.impl.AdministracionBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.util.AppUtil;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.delegate.ConfiguracionDelegate;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

import org.apache.log4j.Logger;

public class AdministracionAction extends ActionBase {

	private static final long serialVersionUID = -8523129978119601765L;
	private Logger log = Logger.getLogger(AdministracionAction.class);
	
	
	protected File fileUpload;
	
	protected String fileUploadContentType;
    protected String fileUploadFileName;
    
    /**
     * Selector sent with loads and resets: passed unchanged to loadCatalog, and parsed as an int
     * by reset, where 1 means partial.
     */
    private String wich;

	private ConfiguracionDelegate configuracionDelegate = new ConfiguracionDelegateImpl();
	
	private AdministracionBo adminBo = new AdministracionBoImpl();
	
	private AsambleaDTO asamblea;
	
	private List<OrganizacionDTO> organizaciones;
	
	/**
	 * Returns SUCCESS only when the database answers the ping and the status's initialization
	 * equals ESTATUS_FINAL_CARGA; an unreachable database, an unfinished load or any exception
	 * gives "failedConfig", the first two with an action error.
	 */
	public String init() throws Exception {

		String ret = SUCCESS;
		boolean existeBD = false;	

		DBManager dbManager = new DBManager();
		
    	EstatusDTO statusSistema = new EstatusDTO();

    	try {		
    		existeBD = dbManager.ping(DBManager.PP_USER_DB);
    		if(existeBD) {
    			statusSistema = configuracionDelegate.obtenEstatusSistema();            	
    			if(statusSistema.getInicializacion() != GenericConstantsPP.ESTATUS_FINAL_CARGA) {
    				this.addActionError("La carga de la información no se ha llevado acabo");
            		ret = "failedConfig";
            	}
    		} else {
    			this.addActionError("La base de datos aun no está lista");
        		ret = "failedConfig";
    		}	
     	} catch (Exception e) {
    		log.error("Clase: ConfiguracionAction " + "Método: capturaConfiguracion " +e); 
    		ret = "failedConfig";
    	}
        
		return ret;
	}
	
	/**
	 * op is parsed before the session check, and a missing or empty op becomes -1. Without "_USER"
	 * in the session the result is "failedReg" whatever op is; with it, 1, 2 and 3 map to
	 * toExport, toLoad and toReset, and any other value returns the empty string.
	 */
	public String dispatcher() throws Exception {
		String ret = "";
		String op[] = parameterMap.get("op");
		int opInt = (op == null || AppUtil.isEmpty(op[0])) ? -1 : Integer.parseInt(op[0]);
		
		if( sessionMap!= null && sessionMap.containsKey("_USER")){
			switch(opInt){
				case 1:{ ret = "toExport";
						// Starts the export view with an empty organization list rather than null.
						organizaciones = new ArrayList<OrganizacionDTO>();
						break; }
				case 2:{ ret = "toLoad"; break; }
				case 3:{ ret = "toReset"; break; }
			}
		}
		else {
			ret = "failedReg";
		}
		return ret;
	}
	
	/**
	 * Always returns "loadOk"; success is marked by the "loadOk" request attribute and an action
	 * message, while an ApplicationException becomes an action error. Other exceptions propagate.
	 */
	public String loadCatalogos() throws Exception {
		String ret = "loadOk";
		try {
			adminBo.loadCatalog(wich, fileUpload);			
			getRequestMap().put("loadOk", "ok");
			addActionMessage("Carga satisfactoria del archivo "+fileUploadFileName);
		} catch (ApplicationException e) {
			e.printStackTrace();
			addActionError(e.getMessage());
		}
		return ret;
	}
	
	/**
	 * A successful reset with wich "1" is partial and returns "resetOk"; any other number is
	 * reported as total and returns "checkList", so "2" gives the "total" message and "checkList".
	 * A failure also returns "checkList", with the error added.
	 */
	public String reset() throws Exception {
		String ret = "checkList";
		int w = Integer.parseInt(wich);
		try {
			adminBo.resetSystem(w);
			addActionMessage("El reinicio "
					+ (w == 1 ? "parcial" : "total")
					+ ", se realizó con exito");
			ret = w == 1 ? "resetOk" : ret;
		} catch (ApplicationException e) {
			e.printStackTrace();
			addActionError(e.getMessage());
		}
		return ret;
	}
	
	/**
	 * @return the asamblea
	 */
	public AsambleaDTO getAsamblea() {
		return asamblea;
	}
	/**
	 * @param asamblea the asamblea to set
	 */
	public void setAsamblea(AsambleaDTO asamblea) {
		this.asamblea = asamblea;
	}
	/**
	 * With the model-driven interceptor, request parameters bind to this assembly object instead
	 * of to the action.
	 */
	@Override
	public Object getModel() {
		return asamblea;
	}

	public File getFileUpload() {
		return fileUpload;
	}

	public void setFileUpload(File fileUpload) {
		this.fileUpload = fileUpload;
	}

	public String getFileUploadContentType() {
		return fileUploadContentType;
	}

	public void setFileUploadContentType(String fileUploadContentType) {
		this.fileUploadContentType = fileUploadContentType;
	}

	public String getFileUploadFileName() {
		return fileUploadFileName;
	}

	public void setFileUploadFileName(String fileUploadFileName) {
		this.fileUploadFileName = fileUploadFileName;
	}

	public String getWich() {
		return wich;
	}

	public void setWich(String wich) {
		this.wich = wich;
	}

	public List<OrganizacionDTO> getOrganizaciones() {
		return organizaciones;
	}

	public void setOrganizaciones(List<OrganizacionDTO> organizaciones) {
		this.organizaciones = organizaciones;
	}
}
