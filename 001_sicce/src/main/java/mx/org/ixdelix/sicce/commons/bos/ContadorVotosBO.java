/*
 * Derives leftover ballots for citizens and representatives from vote counts against fixed stocks
 * of 750 and 14, and sets a warning code when they run out. Call setVotos, or the two setters,
 * before calcularVotos, which reads and overwrites the stored citizen count.
 */
package mx.org.ixdelix.sicce.commons.bos;

public class ContadorVotosBO {
	
	private Integer ciudadanosVotantes;
	private Integer representantesVotantes;
	private Integer sobrantesCiudadanos;
	private Integer sobrantesRepresentantes;
	/**
	 * 0 means no warning; calcularVotos only ever sets it to 1 or 2 and never lowers it back to 0.
	 */
	private Integer mensaje = 0;
	private final Integer TOTAL_BOLETAS_CIUDADANOS = 750;
	private final Integer TOTAL_BOLETAS_REPRESENTANTES = 14;
	private final Integer MENSAJE_BOLETAS_CIUDADANOS = 1;
	private final Integer MENSAJE_BOLETAS_REPRESENTANTES = 2;	
	
	
	public void setVotos(Integer ciudadanosVotantes, Integer representantesVotantes){
		this.ciudadanosVotantes = ciudadanosVotantes;
		this.representantesVotantes = representantesVotantes;
	}
	
	public void calcularVotos(){
		
		// Representatives are removed from the citizen count in place, so a second call subtracts
		// them again; a null count throws on unboxing.
		this.ciudadanosVotantes = ciudadanosVotantes - representantesVotantes;
		
		sobrantesCiudadanos = TOTAL_BOLETAS_CIUDADANOS - ciudadanosVotantes;
		
		if(sobrantesCiudadanos.compareTo(0) < 0)
			sobrantesCiudadanos = 0;
		
		sobrantesRepresentantes = TOTAL_BOLETAS_REPRESENTANTES - representantesVotantes; 
		
		if(sobrantesRepresentantes.compareTo(0) < 0)
			sobrantesRepresentantes = 0;
		
		// For example, setVotos(760, 10) leaves 750 citizens with 0 ballots left and 4 for
		// representatives, so mensaje becomes 1; setVotos(770, 20) leaves both at 0, giving 2.
		if(sobrantesCiudadanos.compareTo(0) == 0 && 
		   sobrantesRepresentantes.compareTo(0) == 0 ){
			
			mensaje = MENSAJE_BOLETAS_REPRESENTANTES;
			
		}else if(sobrantesCiudadanos.compareTo(0) == 0 && 
				 sobrantesRepresentantes.compareTo(0) != 0 ){
			
			mensaje = MENSAJE_BOLETAS_CIUDADANOS;
			
		}		
		
	}
	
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
