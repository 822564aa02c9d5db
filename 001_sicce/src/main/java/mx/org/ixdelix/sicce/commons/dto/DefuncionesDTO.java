/*
 * Holds one record as a set of mutable, nullable fields with plain getters and setters, and can be
 * passed wherever a ListaNominalDTO is expected. Three values (consecutivo, ambito, origen) exist
 * only in typed form, while ten others each come as a typed value plus a separate byte array.
 * Callers may fill the fields in any order; no method validates, converts or links one field to
 * another, so every read returns exactly what was last set, or null.
 */
package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class DefuncionesDTO implements ListaNominalDTO {

	/**
	 * consecutivo, ambito and origen have no byte-array twin, so the typed value is the only form
	 * stored for them.
	 */
	private Integer consecutivo = null;
	private String ambito = null;
	private Integer origen = null;
	private String claveElector = null;
	/**
	 * Each byte[] field sits beside its typed twin, but nothing keeps the two consistent:
	 * setClaveElector leaves claveElectorBytes untouched and the reverse, so one can be null while
	 * the other is set.
	 */
	private byte[] claveElectorBytes = null;
	private String ocr = null;
	private byte[] ocrBytes = null;
	private String apellidoPaterno = null;
	private byte[] apellidoPaternoBytes = null;
	private String apellidoMaterno = null;
	private byte[] apellidoMaternoBytes = null;
	private String nombre = null;
	private byte[] nombreBytes = null;
	/**
	 * idEstado, idDistrito, seccion and partido are Integer rather than int, so an unset value
	 * stays null; unboxing a getter's result into an int before it has been set throws
	 * NullPointerException.
	 */
	private Integer idEstado = null;
	private byte[] idEstadoBytes = null;
	private Integer idDistrito = null;
	private byte[] idDistritoBytes = null;
	private Integer seccion = null;
	private byte[] seccionBytes = null;
	private String circunscripcion = null;
	private byte[] circunscripcionBytes = null;
	private Integer partido = null;
	private byte[] partidoBytes = null;
	
	public Integer getPartido() {
		return partido;
	}
	public void setPartido(Integer partido) {
		this.partido = partido;
	}
	/**
	 * Returns the very array reference held in the field, not a copy, so a caller writing into it
	 * changes what later calls return.
	 */
	public byte[] getPartidoBytes() {
		return partidoBytes;
	}
	/**
	 * Keeps the caller's array itself; later writes by the caller to that array show up here.
	 * Passing null clears the value.
	 */
	public void setPartidoBytes(byte[] partidoBytes) {
		this.partidoBytes = partidoBytes;
	}
	public String getAmbito() {
		return ambito;
	}
	public void setAmbito(String ambito) {
		this.ambito = ambito;
	}
	public Integer getOrigen() {
		return origen;
	}
	public void setOrigen(Integer origen) {
		this.origen = origen;
	}
	public String getApellidoMaterno() {
		return apellidoMaterno;
	}
	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}
	public byte[] getApellidoMaternoBytes() {
		return apellidoMaternoBytes;
	}
	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}
	public String getApellidoPaterno() {
		return apellidoPaterno;
	}
	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}
	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}
	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}
	public String getCircunscripcion() {
		return circunscripcion;
	}
	public void setCircunscripcion(String circunscripcion) {
		this.circunscripcion = circunscripcion;
	}
	public byte[] getCircunscripcionBytes() {
		return circunscripcionBytes;
	}
	public void setCircunscripcionBytes(byte[] circunscripcionBytes) {
		this.circunscripcionBytes = circunscripcionBytes;
	}
	public String getClaveElector() {
		return claveElector;
	}
	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}
	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}
	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		this.claveElectorBytes = claveElectorBytes;
	}
	public Integer getIdDistrito() {
		return idDistrito;
	}
	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}
	public byte[] getIdDistritoBytes() {
		return idDistritoBytes;
	}
	public void setIdDistritoBytes(byte[] idDistritoBytes) {
		this.idDistritoBytes = idDistritoBytes;
	}
	public Integer getIdEstado() {
		return idEstado;
	}
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}
	public byte[] getIdEstadoBytes() {
		return idEstadoBytes;
	}
	public void setIdEstadoBytes(byte[] idEstadoBytes) {
		this.idEstadoBytes = idEstadoBytes;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public byte[] getNombreBytes() {
		return nombreBytes;
	}
	public void setNombreBytes(byte[] nombreBytes) {
		this.nombreBytes = nombreBytes;
	}
	public String getOcr() {
		return ocr;
	}
	public void setOcr(String ocr) {
		this.ocr = ocr;
	}
	public byte[] getOcrBytes() {
		return ocrBytes;
	}
	public void setOcrBytes(byte[] ocrBytes) {
		this.ocrBytes = ocrBytes;
	}
	public Integer getSeccion() {
		return seccion;
	}
	public void setSeccion(Integer seccion) {
		this.seccion = seccion;
	}
	public byte[] getSeccionBytes() {
		return seccionBytes;
	}
	public void setSeccionBytes(byte[] seccionBytes) {
		this.seccionBytes = seccionBytes;
	}
	/**
	 * Accepts any Integer, including null or negative values; nothing in this class assigns or
	 * checks the number.
	 */
	public Integer getConsecutivo() {
		return consecutivo;
	}
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}

}
