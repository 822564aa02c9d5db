/*
 * Holds one assembly record: its organization, its place as both ids and display names, its
 * number, its date as text and as a Date, its status and type, and who reported it. Every field is
 * a wrapper type or String, so null means not set, and nothing here validates or converts values.
 */
package mx.org.ixdelix.registropp.commons.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Also inherits BaseDTO's estadoId, distritoId and municipioId, which are separate fields from
 * idEstado, idDistrito and idMunicipio here. Setting one group leaves the other unchanged.
 */
public class AsambleaDTO extends BaseDTO implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Integer idOrganizacion;
	private Integer tipoAsociacion;
	private String nombreOrganizacion;
	private Integer idAsamblea;
	/**
	 * Separate from idEstado, so the organization's state and the assembly's state can hold
	 * different values in one object.
	 */
	private Integer idEstadoOrganizacion;
	private Integer idEstado;
	private Integer idDistrito;
	private Integer idMunicipio;
	private String nombreEstado;
	private String nombreDistrito;
	private String nombreMunicipio;
	private Integer numeroAsamblea;
	/**
	 * Independent of fecha: no method here derives one from the other, so setting only one leaves
	 * the other null.
	 */
	private String fechaAsamblea;
	private Integer estatusRegistro;
	private Date fecha;
	private String tipoAsamblea;
	private String reporto;
	
	
	public Integer getIdOrganizacion() {
		return idOrganizacion;
	}
	public void setIdOrganizacion(Integer idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}
	public Integer getIdAsamblea() {
		return idAsamblea;
	}
	public void setIdAsamblea(Integer idAsamblea) {
		this.idAsamblea = idAsamblea;
	}
	public Integer getIdEstado() {
		return idEstado;
	}
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}
	public Integer getIdDistrito() {
		return idDistrito;
	}
	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}
	public Integer getNumeroAsamblea() {
		return numeroAsamblea;
	}
	public void setNumeroAsamblea(Integer numeroAsamblea) {
		this.numeroAsamblea = numeroAsamblea;
	}
	public Integer getEstatusRegistro() {
		return estatusRegistro;
	}
	public void setEstatusRegistro(Integer estatusRegistro) {
		this.estatusRegistro = estatusRegistro;
	}
	public String getReporto() {
		return reporto;
	}
	public void setReporto(String reporto) {
		this.reporto = reporto;
	}
	public String getTipoAsamblea() {
		return tipoAsamblea;
	}
	public void setTipoAsamblea(String tipoAsamblea) {
		this.tipoAsamblea = tipoAsamblea;
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public String getFechaAsamblea() {
		return fechaAsamblea;
	}
	public void setFechaAsamblea(String fechaAsamblea) {
		this.fechaAsamblea = fechaAsamblea;
	}
	public String getNombreEstado() {
		return nombreEstado;
	}
	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}
	public String getNombreDistrito() {
		return nombreDistrito;
	}
	public void setNombreDistrito(String nombreDistrito) {
		this.nombreDistrito = nombreDistrito;
	}
	public String getNombreOrganizacion() {
		return nombreOrganizacion;
	}
	public Integer getIdMunicipio() {
		return idMunicipio;
	}
	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}
	public Integer getIdEstadoOrganizacion() {
		return idEstadoOrganizacion;
	}
	public void setIdEstadoOrganizacion(Integer idEstadoOrganizacion) {
		this.idEstadoOrganizacion = idEstadoOrganizacion;
	}
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}
	public Integer getTipoAsociacion() {
		return tipoAsociacion;
	}
	public void setTipoAsociacion(Integer tipoAsociacion) {
		this.tipoAsociacion = tipoAsociacion;
	}
	public void setNombreOrganizacion(String nombreOrganizacion) {
		this.nombreOrganizacion = nombreOrganizacion;
	}
	
	/**
	 * Leaves out tipoAsociacion, idEstadoOrganizacion, idMunicipio, nombreMunicipio and every
	 * inherited BaseDTO field. fecha is printed through Date.toString.
	 */
	@Override
	public String toString() {
		return "AsambleaDTO [idOrganizacion=" + idOrganizacion
				+ ", nombreOrganizacion=" + nombreOrganizacion
				+ ", idAsamblea=" + idAsamblea
				+ ", idEstado=" + idEstado + ", idDistrito=" + idDistrito
				+ ", nombreEstado=" + nombreEstado
				+ ", nombreDistrito=" + nombreDistrito
				+ ", numeroAsamblea=" + numeroAsamblea + ", fechaAsamblea="
				+ fechaAsamblea + ", estatusRegistro=" + estatusRegistro
				+ ", fecha=" + fecha + ", tipoAsamblea=" + tipoAsamblea
				+ ", reporto=" + reporto + "]";
	}
}
