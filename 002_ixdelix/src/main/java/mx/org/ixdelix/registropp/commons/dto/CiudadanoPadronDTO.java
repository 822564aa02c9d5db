/*
 * Adds no fields to CiudadanoDTO and only supplies its own constructors.
 */
package mx.org.ixdelix.registropp.commons.dto;

public class CiudadanoPadronDTO  extends CiudadanoDTO{
	
	
	public CiudadanoPadronDTO() {
		super();		
	}

	public CiudadanoPadronDTO(Integer idCiudadano, Integer idRegistro, String nombre,
			Integer idEstado, Integer idDistrito,
			Integer seccion, String apellidoPaterno, 
			String apellidoMaterno, String cic,  
			String manzana, String calle, String numeroExterior,
			String numeroInterior, String colonia,
			String codigoPostal, String localidad, Integer edad) {

		// Passes sixteen values to CiudadanoDTO in declaration order.
		super(idCiudadano, idRegistro, nombre, 
				idEstado, idDistrito,
				seccion, apellidoPaterno, 
				apellidoMaterno, cic, 
				manzana, calle, numeroExterior,
				numeroInterior, colonia,
				codigoPostal, localidad);
	}

	/**
	 * Returns CiudadanoDTO's text unchanged.
	 */
	@Override
	public String toString() {
		return super.toString();				
	}	


}
