package mx.org.ixdelix.registropp.view.action;

import org.apache.log4j.Logger;

/**
 * Clase para el manejo del los mensajes de error.
 * <p>
 * Clase donde detecta el tipo de error en las diferentes validaciones de la aplicacion
 * para después desplegarlo al dar una respuesta al usuario final con referencia a lo ocurrido.        
 * </p>
 */
public class HandlingErrorAction extends ActionBase {

	/**
	 * Atributo de tipo long serialVersionUID. 
	 */
	private static final long serialVersionUID = -8523129978119601765L;
	/**
	 * Log de la clase.
	 */
	private Logger log = Logger.getLogger(HandlingErrorAction.class);
	/**
	 * Atributo de tipo String, donde se mantendrá el mensaje de error que se visualizará.
	 */
	private String msgError;
	/**
	 * Atributo de tipo Integer, donde mantiene el número correspondiente del error.
	 */
	private Integer type;

	/**
	 * Llamada al execute Struts clase ActionSupport.
	 * @return regresa el string de la vista a desplegar
	 */
	public String execute() throws Exception {
		String[] par = parameterMap.get("type");
		if (par != null && par.length > 0) {
			int type = Integer.parseInt(par[0]);
			this.type = type;
			switch (type) {
			case 1:
				msgError = "Llave no encontrada, favor de conectar dispositivo que la contiene";
				break;
			case 2:
				msgError = "No se encontraron los archivos en los dispositivos";
				break;
			case 3:
				msgError = "Existe diferencia entre las listas";
				break;
			case 4:
				msgError = "La base de datos no se ha creado";
				break;
			case 5:
				msgError = "Excepción en la aplicación";
				break;
			case 7:
				msgError = "La llave de descifrado no coincide";
				break;
			default:
				msgError = "Se ha almacenado con éxito la información.";
				break;
			}
		}
		return SUCCESS;
	}
	/**
	 * Getter de atributo msgError.
	 * @return the msgError
	 */
	public String getMsgError() {
		return msgError;
	}

	/**
	 * Setter de atributo msgError.
	 * @param msgError the msgError to set
	 */
	public void setMsgError(String msgError) {
		this.msgError = msgError;
	}
	/**
	 * Getter de atributo type.
	 * @return the type
	 */
	public Integer getType() {
		return type;
	}
	/**
	 * Setter de atributo type.
	 * @param type the type to set
	 */
	public void setType(Integer type) {
		this.type = type;
	}
}
