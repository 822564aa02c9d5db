/*
 * Carries one user's login name, generated password and the geography, organization and assembly
 * the user belongs to, as mutable fields with getters and setters on top of BaseDTO.
 * RegistroHelper's password methods fill it by setting usuario and contrasenia on an instance the
 * caller passes in and then returning that same instance. All other fields are left to callers and
 * have no checks or defaults beyond Java's own: 0 for the int fields and null for the strings.
 */
package mx.org.ixdelix.registropp.dto;

import mx.org.ixdelix.registropp.commons.dto.BaseDTO;

public class UsuarioDTO extends  BaseDTO {

	/**
	 * Upper-case field name; setUsuario can assign it without this only because its parameter is
	 * spelled in lower case, so renaming either one changes which variable the assignment hits.
	 */
	private String Usuario;
	/**
	 * Five int identifiers declared together; each defaults to 0, so callers cannot tell an unset
	 * id from a real id of 0.
	 */
	private int idEstado,idDistrito,idMunicipio, idOrganizacion,idEstadoOrganizacion;
	private int idAsamblea;
	private String nombreOrganizacion;
	private String tipoAsamblea;
	private String tipoAsociacion;	
	/**
	 * Stored as free text rather than a date, so this class enforces no format.
	 */
	private String fechaAsamblea;
	private String nombreEstado;
	private String nombreDistrito;
	private String nombreMunicipio;
	/**
	 * Receives the password derived in RegistroHelper: six hex characters for a registration user,
	 * eight for an administrator.
	 */
	private String contrasenia;
	
	public String getUsuario() {
		return Usuario;
	}
	public void setUsuario(String usuario) {
		Usuario = usuario;
	}
	public int getIdEstado() {
		return idEstado;
	}
	public void setIdEstado(int idEstado) {
		this.idEstado = idEstado;
	}
	public int getIdDistrito() {
		return idDistrito;
	}
	public void setIdDistrito(int idDistrito) {
		this.idDistrito = idDistrito;
	}
	public int getIdOrganizacion() {
		return idOrganizacion;
	}
	public void setIdOrganizacion(int idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}
	public int getIdAsamblea() {
		return idAsamblea;
	}
	public void setIdAsamblea(int idAsamblea) {
		this.idAsamblea = idAsamblea;
	}
	public String getTipoAsamblea() {
		return tipoAsamblea;
	}
	public void setTipoAsamblea(String tipoAsamblea) {
		this.tipoAsamblea = tipoAsamblea;
	}
	
	public String getContrasenia() {
		return contrasenia;
	}
	public void setContrasenia(String contrasenia) {
		this.contrasenia = contrasenia;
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
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}
	public void setNombreOrganizacion(String nombreOrganizacion) {
		this.nombreOrganizacion = nombreOrganizacion;
	}
	
	public int getIdMunicipio() {
		return idMunicipio;
	}
	public void setIdMunicipio(int idMunicipio) {
		this.idMunicipio = idMunicipio;
	}
	public int getIdEstadoOrganizacion() {
		return idEstadoOrganizacion;
	}
	public void setIdEstadoOrganizacion(int idEstadoOrganizacion) {
		this.idEstadoOrganizacion = idEstadoOrganizacion;
	}
	
	public String getTipoAsociacion() {
		return tipoAsociacion;
	}
	public void setTipoAsociacion(String tipoAsociacion) {
		this.tipoAsociacion = tipoAsociacion;
	}
	
	
}
