package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.bos.CasillaSICCE;

/**
 * Installation data of the casilla: the casilla fields of CasillaSICCE plus the circunscripcion,
 * the operator's name and the contiguous-extension number.
 */
public class DatosInstalacionDTO extends CasillaSICCE {

	private Integer circunscripcion = null;
	private String  nombreOperador  = null;
	private Integer EXT_CONTIGUA    = null;

	public Integer getCircunscripcion() {
		return circunscripcion;
	}

	public void setCircunscripcion(Integer circunscripcion) {
		this.circunscripcion = circunscripcion;
	}

	public String getNombreOperador() {
		return nombreOperador;
	}

	public void setNombreOperador(String nombreOperador) {
		this.nombreOperador = nombreOperador;
	}

	/**
	 * Same value as getTipoCasilla, under the name the installation queries use.
	 */
	public String getTIPO_CASILLA() {
		return getTipoCasilla();
	}

	public Integer getEXT_CONTIGUA() {
		return EXT_CONTIGUA;
	}

	public void setEXT_CONTIGUA(Integer EXT_CONTIGUA) {
		this.EXT_CONTIGUA = EXT_CONTIGUA;
	}

}
