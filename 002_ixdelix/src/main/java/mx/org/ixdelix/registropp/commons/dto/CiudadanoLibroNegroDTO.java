/*
 * Extends CiudadanoDTO with three values: cur, a numeric tipoBaja and a separate text tipoBajaStr.
 */
package mx.org.ixdelix.registropp.commons.dto;

public class CiudadanoLibroNegroDTO extends CiudadanoDTO{
	
	private String cur;
	private Integer tipoBaja;
	private String tipoBajaStr;

	public CiudadanoLibroNegroDTO() {
		super();
	}

	/**
	 * Hands the first sixteen arguments to CiudadanoDTO in the same order and stores cur and
	 * tipoBaja. tipoBajaStr stays null until its setter runs, since nothing derives it from
	 * tipoBaja.
	 */
	public CiudadanoLibroNegroDTO(Integer idCiudadano, Integer idRegistro, String nombre, 
			Integer idEstado, Integer idDistrito,
			Integer seccion, String apellidoPaterno, 
			String apellidoMaterno,	String cic, 
			String manzana, String calle, String numeroExterior,
			String numeroInterior, String colonia, 				
			String codigoPostal, String localidad, String cur, Integer tipoBaja) {
		
		super(idCiudadano, idRegistro, nombre, 
				idEstado, idDistrito,
				seccion, apellidoPaterno, 
				apellidoMaterno, cic, 
				manzana, calle, numeroExterior,
				numeroInterior, colonia,
				codigoPostal, localidad);
		this.cur = cur;
		this.tipoBaja = tipoBaja;
	}

	public String getCur() {
		return cur;
	}

	public void setCur(String cur) {
		this.cur = cur;
	}

	public Integer getTipoBaja() {
		return tipoBaja;
	}

	public void setTipoBaja(Integer tipoBaja) {
		this.tipoBaja = tipoBaja;
	}

	public String getTipoBajaStr() {
		return tipoBajaStr;
	}

	public void setTipoBajaStr(String tipoBajaStr) {
		this.tipoBajaStr = tipoBajaStr;
	}
	

}
