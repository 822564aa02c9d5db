/*
 * Carries one organization's data between layers as mutable fields with plain getters and setters,
 * on top of what BaseDTO provides; toString renders every field except idEstado.
 */
package mx.org.ixdelix.registropp.dto;

import mx.org.ixdelix.registropp.commons.dto.BaseDTO;

public class OrganizacionDTO extends BaseDTO {

	/**
	 * Primitive int, so it reads 0 until set rather than null; the same holds for idEstado.
	 */
	private int idOrganizacion;
	private int idEstado;
	/**
	 * Held as a String despite the id prefix, unlike the two int identifiers, and kept apart from
	 * tipoOrganizacion.
	 */
	private String idTipo;
	private String tipoOrganizacion;
	private String nombreOrganizacion;
	private String nombrePreeliminar;
	private String emblema;
	private String tipoAsamblea;



	public int getIdOrganizacion() {
		return idOrganizacion;
	}
	public void setIdOrganizacion(int idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}
	public String getTipoOrganizacion() {
		return tipoOrganizacion;
	}
	public void setTipoOrganizacion(String tipoOrganizacion) {
		this.tipoOrganizacion = tipoOrganizacion;
	}
	public String getNombreOrganizacion() {
		return nombreOrganizacion;
	}
	public void setNombreOrganizacion(String nombreOrganizacion) {
		this.nombreOrganizacion = nombreOrganizacion;
	}
	/**
	 * @return the idTipo
	 */
	public String getIdTipo() {
		return idTipo;
	}
	/**
	 * @param idTipo the idTipo to set
	 */
	public void setIdTipo(String idTipo) {
		this.idTipo = idTipo;
	}
	/**
	 * @return the emblema
	 */
	public String getEmblema() {
		return emblema;
	}
	/**
	 * @param emblema the emblema to set
	 */
	public void setEmblema(String emblema) {
		this.emblema = emblema;
	}
	/**
	 * @return the nombrePreeliminar
	 */
	public String getNombrePreeliminar() {
		return nombrePreeliminar;
	}
	/**
	 * @param nombrePreeliminar the nombrePreeliminar to set
	 */
	public void setNombrePreeliminar(String nombrePreeliminar) {
		this.nombrePreeliminar = nombrePreeliminar;
	}
	/**
	 * @return the tipoAsamblea
	 */
	public String getTipoAsamblea() {
		return tipoAsamblea;
	}
	/**
	 * @param tipoAsamblea the tipoAsamblea to set
	 */
	public void setTipoAsamblea(String tipoAsamblea) {
		this.tipoAsamblea = tipoAsamblea;
	}
	/**
	 * @return the idEstado
	 */
	public int getIdEstado() {
		return idEstado;
	}
	/**
	 * @param idEstado the idEstado to set
	 */
	public void setIdEstado(int idEstado) {
		this.idEstado = idEstado;
	}
	/**
	 * Builds the text in one StringBuilder chain; null string fields print as "null", and idEstado
	 * is left out, so it never shows in logs that print this object.
	 */
	@Override
	public String toString() {
		return new StringBuilder("OrganizacionDTO [idOrganizacion=")
				.append(idOrganizacion)
				.append(", idTipo=")
				.append(idTipo)
				.append(", tipoOrganizacion=")
				.append(tipoOrganizacion)
				.append(", nombreOrganizacion=")
				.append(nombreOrganizacion)
				.append(", nombrePreeliminar=")
				.append(nombrePreeliminar)
				.append(", emblema=")
				.append(emblema)
				.append(", tipoAsamblea=")
				.append(tipoAsamblea)
				.append("]")
				.toString();
	}

}
