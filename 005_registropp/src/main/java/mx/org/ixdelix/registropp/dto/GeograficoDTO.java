/*
 * Plain holder for one row of the geographic catalogues, with an id and a name for each level
 * (state, district, municipality) exposed through getters and setters that only store and return
 * the values.
 */
package mx.org.ixdelix.registropp.dto;

import mx.org.ixdelix.registropp.commons.dto.IEntity;

/**
 * A state, district or municipality of the geografico2015 catalogues; only the fields of the
 * level at hand are filled.
 */
public class GeograficoDTO implements IEntity {

	/**
	 * The ids are Integer rather than int, so a level that is not filled stays null.
	 */
	private Integer idEstado;
	private String nombreEstado;
	private Integer idDistrito;
	/**
	 * A district carries its head town here instead of a name field.
	 */
	private String cabeceraDistrital;
	private Integer idMunicipio;
	private String nombreMunicipio;

	public Integer getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	public String getNombreEstado() {
		return nombreEstado;
	}

	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}

	public Integer getIdDistrito() {
		return idDistrito;
	}

	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}

	public String getCabeceraDistrital() {
		return cabeceraDistrital;
	}

	public void setCabeceraDistrital(String cabeceraDistrital) {
		this.cabeceraDistrital = cabeceraDistrital;
	}

	public Integer getIdMunicipio() {
		return idMunicipio;
	}

	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

}
