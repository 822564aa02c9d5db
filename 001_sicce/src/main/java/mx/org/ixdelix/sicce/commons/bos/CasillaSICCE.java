/*
 * Holds the identifying and address data of one polling place as a mutable bean implementing
 * CasillaRegistrable. Every field starts null, and each setter stores its argument as given with
 * no validation or copying of logic. Callers must therefore expect null from any getter whose
 * setter has not been called. toString renders all ten fields as text.
 */
package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;

public class CasillaSICCE implements CasillaRegistrable {

	/**
	 * Numeric keys for state, district, section, booth and municipality sit beside the display
	 * names. Nothing here keeps a name consistent with its id, so callers must set both together.
	 */
	private Integer    idEstado     = null;
	private String     nomEstado    = null;
	private Integer    idDistrito   = null;
	private Integer    seccion      = null;
	private String     tipoCasilla  = null;
	private Integer    idCasilla    = null;
	private Integer    idMunicipio  = null;
	private String     nomMunicipio = null;
	private String     domicilio    = null;
	private String     ubicacion    = null;
	
	@Override
	public String getDomicilio() {
		return domicilio;
	}
	@Override
	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}

	@Override
	public Integer getIdCasilla() {
		return idCasilla;
	}

	@Override
	public void setIdCasilla(Integer idCasilla) {
		this.idCasilla = idCasilla;
	}
	@Override
	public Integer getIdDistrito() {
		return idDistrito;
	}

	@Override
	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}

	@Override
	public Integer getIdEstado() {
		return idEstado;
	}

	@Override
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	@Override
	public Integer getIdMunicipio() {
		return idMunicipio;
	}

	@Override
	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	@Override
	public String getNomEstado() {
		return nomEstado;
	}

	@Override
	public void setNomEstado(String nomEstado) {
		this.nomEstado = nomEstado;
	}

	@Override
	public String getNomMunicipio() {
		return nomMunicipio;
	}

	@Override
	public void setNomMunicipio(String nomMunicipio) {
		this.nomMunicipio = nomMunicipio;
	}

	@Override
	public Integer getSeccion() {
		return seccion;
	}

	@Override
	public void setSeccion(Integer seccion) {
		this.seccion = seccion;
	}

	@Override
	public String getTipoCasilla() {
		return tipoCasilla;
	}

	@Override
	public void setTipoCasilla(String tipoCasilla) {
		this.tipoCasilla = tipoCasilla;
	}

	@Override
	public String getUbicacion() {
		return ubicacion;
	}

	@Override
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;	
	}
	
	@Override
	public String toString() {
		// Writes one name=value pair per line in declaration order, and every line ends with a
		// newline, including the last. Unset fields appear as the word null. The buffer is local
		// to this call.
		StringBuffer sb = new StringBuffer();
		
		sb.append("idEstado=").append(this.idEstado).append("\n");
		sb.append("nomEstado=").append(this.nomEstado).append("\n");
		sb.append("idDistrito=").append(this.idDistrito).append("\n");
		sb.append("seccion=").append(this.seccion).append("\n");
		sb.append("tipoCasilla=").append(this.tipoCasilla).append("\n");
		sb.append("idCasilla=").append(this.idCasilla).append("\n");
		sb.append("idMunicipio=").append(this.idMunicipio).append("\n");
		sb.append("nomMunicipio=").append(this.nomMunicipio).append("\n");
		sb.append("domicilio=").append(this.domicilio).append("\n");
		sb.append("ubicacion=").append(this.ubicacion).append("\n");
		
		return sb.toString();
	}

}
