/*
 * Holds a status entry for a module. It carries the module name, an integer parametro,
 * inicializacion and configuracion values, a status id and a description, plus the geographic
 * fields inherited from BaseDTO.
 */
package mx.org.ixdelix.registropp.commons.dto;

public class EstatusDTO extends BaseDTO {

	/**
	 * Serializable only through BaseDTO, and it declares no serialVersionUID of its own.
	 */
	private String modulo;
	private Integer parametro;
	private Integer inicializacion;
	private Integer configuracion;	
	private Integer estatusId;
	private String descripcion;
	
	
	public String getModulo() {
		return modulo;
	}
	public void setModulo(String modulo) {
		this.modulo = modulo;
	}
	public Integer getParametro() {
		return parametro;
	}
	public void setParametro(Integer parametro) {
		this.parametro = parametro;
	}
	public Integer getInicializacion() {
		return inicializacion;
	}
	public void setInicializacion(Integer inicializacion) {
		this.inicializacion = inicializacion;
	}
	public Integer getConfiguracion() {
		return configuracion;
	}
	public void setConfiguracion(Integer configuracion) {
		this.configuracion = configuracion;
	}
	public Integer getEstatusId() {
		return estatusId;
	}
	public void setEstatusId(Integer estatusId) {
		this.estatusId = estatusId;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}	
	
	/**
	 * Omits every inherited BaseDTO field and does not call super.toString.
	 */
	@Override
	public String toString() {
		return "EstatusDTO [modulo=" + modulo
				+ ", parametro=" + parametro + ", inicializacion="
				+ inicializacion + ", configuracion=" + configuracion
				+ ", estatusId=" + estatusId + ", descripcion=" + descripcion
				+ "]";
	}
	
}
