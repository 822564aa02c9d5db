package mx.org.ixdelix.registropp.view.action;

import java.util.HashMap;

import mx.org.ixdelix.registropp.business.impl.ConfiguracionBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;

import org.apache.log4j.Logger;

/**
 * Clase para las acciones de Obtencion de Listas Organizaciones y Asambleas
 * 
 * <br>
 * <b>Proyecto : Inicializaci&oacute;n PP</b>
 */
public class ListasConfiguracionAction extends ActionBase {

	/**
	 * Atributo con el valor de serialVersionUID
	 */
	private static final long serialVersionUID = -8523129978119601765L;
	/**
	 * Atributo para obtener el log
	 */
	Logger log = Logger.getLogger("ListasConfiguracionAction");
	private ConfiguracionDelegateImpl configuracionDelegate;
	private ConfiguracionBoImpl configBo;
	private HashMap<Integer, String> estados;
	private HashMap<Integer, String> organizaciones;
	private HashMap<Integer, String> asambleas;
	private int idOrganizacion;
	private int idAsamblea;
	private AsambleaDTO asamblea;
	
/**
 * Metodo para ejecutar la funcionalidad de la pagina
 */
	public String execute() {
		// Every request to this action ends in the "success" result; nothing is loaded or checked
		// first.
		return "success";
	}
	
	/**
	 * Metodo que regresa el resultado de la accion
	 * @return SUCCESS
	 */
	
	public String ListasConfiguracionAction() {
		return "SUCCESS";
	}
	/**
	 * Metodo para retornar el objeto tipo JSON
	 * @return resultado de execute
	 */
	public String getJSON(){
		// The JSON result is whatever execute returns, which is always "success".
		return execute();
	}
}
