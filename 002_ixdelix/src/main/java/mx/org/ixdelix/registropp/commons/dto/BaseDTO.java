/*
 * Common parent of these DTOs, holding a state, district and municipality reference in three
 * parallel forms: String ids, Integer ids and nested EstadoDTO, DistritoDTO and MunicipioDTO
 * objects. Nothing keeps the forms in step, because each setter writes only its own field, so
 * whoever fills an object must set the form its reader uses.
 */
package mx.org.ixdelix.registropp.commons.dto;

import java.io.Serializable;

/**
 * IEntity declares no methods, so implementing it adds only the type.
 */
public class BaseDTO implements IEntity, Serializable {

	private static final long serialVersionUID = -5134379015121811661L;
	
	/**
	 * Protected, so subclasses can read and write these fields directly without the setters.
	 */
	protected String estadoIdStr;
	protected String distritoIdStr;
	protected String municipioIdStr;
	
	protected Integer estadoId;
	protected Integer distritoId;
	protected Integer municipioId;
	
	protected EstadoDTO estado;
	protected DistritoDTO distrito;
	protected MunicipioDTO municipio;

	
	public Integer getEstadoId() {
		return estadoId;
	}

	public void setEstadoId(Integer estadoId) {
		this.estadoId = estadoId;
	}

	public Integer getDistritoId() {
		return distritoId;
	}

	public void setDistritoId(Integer distritoId) {
		this.distritoId = distritoId;
	}

	public EstadoDTO getEstado() {
		return estado;
	}

	public void setEstado(EstadoDTO estado) {
		this.estado = estado;
	}

	public DistritoDTO getDistrito() {
		return distrito;
	}

	public void setDistrito(DistritoDTO distrito) {
		this.distrito = distrito;
	}	
	
	
	public String getEstadoIdStr() {
		return estadoIdStr;
	}

	public void setEstadoIdStr(String estadoIdStr) {
		this.estadoIdStr = estadoIdStr;
	}

	public String getDistritoIdStr() {
		return distritoIdStr;
	}

	public void setDistritoIdStr(String distritoIdStr) {
		this.distritoIdStr = distritoIdStr;
	}

	public String getMunicipioIdStr() {
		return municipioIdStr;
	}

	public void setMunicipioIdStr(String municipioIdStr) {
		this.municipioIdStr = municipioIdStr;
	}	

	public Integer getMunicipioId() {
		return municipioId;
	}

	public void setMunicipioId(Integer municipioId) {
		this.municipioId = municipioId;
	}

	public MunicipioDTO getMunicipio() {
		return municipio;
	}

	public void setMunicipio(MunicipioDTO municipio) {
		this.municipio = municipio;
	}

	/**
	 * Prints only estadoId and distritoId. AsambleaDTO and EstatusDTO override toString without
	 * calling this one.
	 */
	@Override
	public String toString() {
		return "BaseDTO [estadoId=" + estadoId + ", distritoId=" + distritoId
				+ "]";
	}
	
	
}
