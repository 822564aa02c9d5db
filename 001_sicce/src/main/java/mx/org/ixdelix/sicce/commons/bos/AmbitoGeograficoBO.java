/*
 * Classifies a voter against a polling place by comparing their geographic keys from widest to
 * narrowest and reporting the first level that differs.
 */
package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class AmbitoGeograficoBO {

	public static final String AMBITO_A = "A";
	public static final String AMBITO_B = "B";
	public static final String AMBITO_C = "C";
	public static final String AMBITO_D = "D";
	public static final String AMBITO_E = "E";
	
	/**
	 * Returns A when circumscription, state, district and section all match, and otherwise B, C, D
	 * or E for a mismatch at section, district, state or circumscription. For example, the same
	 * state but another district gives C. The voter's circumscription is a string parsed with
	 * Integer.valueOf, so a non-numeric value throws NumberFormatException.
	 */
	public String getAmbito(DatosInstalacionDTO datosCasilla, ListaNominalDTO datosVotante){
		
		String ambito = null;
		
		Integer circunscripcion = Integer.valueOf(datosVotante.getCircunscripcion());
		Integer idEstado = datosVotante.getIdEstado();
		Integer idDistrito = datosVotante.getIdDistrito();
		Integer seccion = datosVotante.getSeccion();
		
		if( datosCasilla.getCircunscripcion().compareTo( circunscripcion ) == 0 ){
			
			if( datosCasilla.getIdEstado().compareTo( idEstado ) == 0 ){
				
				if( datosCasilla.getIdDistrito().compareTo( idDistrito ) == 0 ){
					
					if( datosCasilla.getSeccion().compareTo( seccion ) == 0 ){
						
						ambito = AMBITO_A;
						
					}else{
						
						ambito = AMBITO_B;
						
					}
					
				}else{
					
					ambito = AMBITO_C;
					
				}
				
			}else{
				
				ambito = AMBITO_D;
				
			}
			
		}else{
			
			ambito = AMBITO_E;
			
		}
		
		return ambito;
		
	}
	
}
