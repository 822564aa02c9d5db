/*
 * Groups four Integer tallies and an Integer mensaje in a bean with only the implicit no-argument
 * constructor, so each field is null until its setter runs.
 */
package mx.org.ixdelix.sicce.commons.dto;

public class ContadorVotantesDTO {

	/**
	 * Every field is a boxed Integer, so unboxing an unset value into an int, as in int n =
	 * getCiudadanosVotantes(), throws NullPointerException.
	 */
	private Integer ciudadanosVotantes;
	private Integer representantesVotantes;
	private Integer sobrantesCiudadanos;
	private Integer sobrantesRepresentantes;
	/**
	 * mensaje is numeric, not text; the class gives its values no meaning or range.
	 */
	private Integer mensaje;
	
	public Integer getCiudadanosVotantes() {
		return ciudadanosVotantes;
	}
	public void setCiudadanosVotantes(Integer ciudadanosVotantes) {
		this.ciudadanosVotantes = ciudadanosVotantes;
	}
	public Integer getMensaje() {
		return mensaje;
	}
	public void setMensaje(Integer mensaje) {
		this.mensaje = mensaje;
	}
	public Integer getRepresentantesVotantes() {
		return representantesVotantes;
	}
	public void setRepresentantesVotantes(Integer representantesVotantes) {
		this.representantesVotantes = representantesVotantes;
	}
	public Integer getSobrantesCiudadanos() {
		return sobrantesCiudadanos;
	}
	public void setSobrantesCiudadanos(Integer sobrantesCiudadanos) {
		this.sobrantesCiudadanos = sobrantesCiudadanos;
	}
	public Integer getSobrantesRepresentantes() {
		return sobrantesRepresentantes;
	}
	public void setSobrantesRepresentantes(Integer sobrantesRepresentantes) {
		this.sobrantesRepresentantes = sobrantesRepresentantes;
	}
}
