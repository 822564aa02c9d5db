package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Holds one record as plain values. No method here checks, converts or rejects its argument, so
 * null and empty input are stored unchanged.
 */
public class RobadosDTO implements ListaNominalDTO {

	/**
	 * Every field starts as null, so a getter called before its setter returns null. Unboxing an
	 * Integer getter into an int at that point throws NullPointerException. Consecutivo, ambito
	 * and origen have no byte-array counterpart.
	 */
	private Integer consecutivo = null;
	private String ambito = null;
	private Integer origen = null;
	private String claveElector = null;
	/**
	 * From here on each value is kept twice: once in its typed form and once as a byte array. The
	 * two are separate fields, and setting one never updates the other. A caller that changes one
	 * must set both to keep them matching.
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
	 * Returns the stored array itself, so a change made through it alters this object.
	 */
	public byte[] getPartidoBytes() {
		return partidoBytes;
	}

	/**
	 * The array is kept as given, not copied, so later writes by the caller show up here.
	 */
	public void setPartidoBytes(byte[] partidoBytes) {
		this.partidoBytes = partidoBytes;
	}

	/**
	 * @return the ambito
	 */
	public String getAmbito() {
		return ambito;
	}

	/**
	 * @param ambito
	 *            the ambito to set
	 */
	public void setAmbito(String ambito) {
		this.ambito = ambito;
	}

	/**
	 * @return the origen
	 */
	public Integer getOrigen() {
		return origen;
	}

	/**
	 * @param origen
	 *            the origen to set
	 */
	public void setOrigen(Integer origen) {
		this.origen = origen;
	}

	/**
	 * @return the apellidoMaterno
	 */
	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	/**
	 * @param apellidoMaterno
	 *            the apellidoMaterno to set
	 */
	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	/**
	 * @return the apellidoMaternoBytes
	 */
	public byte[] getApellidoMaternoBytes() {
		return apellidoMaternoBytes;
	}

	/**
	 * @param apellidoMaternoBytes
	 *            the apellidoMaternoBytes to set
	 */
	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}

	/**
	 * @return the apellidoPaterno
	 */
	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	/**
	 * @param apellidoPaterno
	 *            the apellidoPaterno to set
	 */
	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	/**
	 * @return the apellidoPaternoBytes
	 */
	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}

	/**
	 * @param apellidoPaternoBytes
	 *            the apellidoPaternoBytes to set
	 */
	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}

	/**
	 * @return the circunscripcion
	 */
	public String getCircunscripcion() {
		return circunscripcion;
	}

	/**
	 * @param circunscripcion
	 *            the circunscripcion to set
	 */
	public void setCircunscripcion(String circunscripcion) {
		this.circunscripcion = circunscripcion;
	}

	/**
	 * @return the circunscripcionBytes
	 */
	public byte[] getCircunscripcionBytes() {
		return circunscripcionBytes;
	}

	/**
	 * @param circunscripcionBytes
	 *            the circunscripcionBytes to set
	 */
	public void setCircunscripcionBytes(byte[] circunscripcionBytes) {
		this.circunscripcionBytes = circunscripcionBytes;
	}

	/**
	 * @return the claveElector
	 */
	public String getClaveElector() {
		return claveElector;
	}

	/**
	 * @param claveElector
	 *            the claveElector to set
	 */
	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}

	/**
	 * @return the claveElectorBytes
	 */
	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}

	/**
	 * @param claveElectorBytes
	 *            the claveElectorBytes to set
	 */
	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		// The caller's array is kept by reference here as well, not copied.
		this.claveElectorBytes = claveElectorBytes;
	}

	/**
	 * @return the idDistrito
	 */
	public Integer getIdDistrito() {
		return idDistrito;
	}

	/**
	 * @param idDistrito
	 *            the idDistrito to set
	 */
	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}

	/**
	 * @return the idDistritoBytes
	 */
	public byte[] getIdDistritoBytes() {
		return idDistritoBytes;
	}

	/**
	 * @param idDistritoBytes
	 *            the idDistritoBytes to set
	 */
	public void setIdDistritoBytes(byte[] idDistritoBytes) {
		this.idDistritoBytes = idDistritoBytes;
	}

	/**
	 * @return the idEstado
	 */
	public Integer getIdEstado() {
		return idEstado;
	}

	/**
	 * @param idEstado
	 *            the idEstado to set
	 */
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	/**
	 * @return the idEstadoBytes
	 */
	public byte[] getIdEstadoBytes() {
		return idEstadoBytes;
	}

	/**
	 * @param idEstadoBytes
	 *            the idEstadoBytes to set
	 */
	public void setIdEstadoBytes(byte[] idEstadoBytes) {
		this.idEstadoBytes = idEstadoBytes;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre
	 *            the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return the nombreBytes
	 */
	public byte[] getNombreBytes() {
		return nombreBytes;
	}

	/**
	 * @param nombreBytes
	 *            the nombreBytes to set
	 */
	public void setNombreBytes(byte[] nombreBytes) {
		this.nombreBytes = nombreBytes;
	}

	/**
	 * @return the ocr
	 */
	public String getOcr() {
		return ocr;
	}

	/**
	 * @param ocr
	 *            the ocr to set
	 */
	public void setOcr(String ocr) {
		this.ocr = ocr;
	}

	/**
	 * @return the ocrBytes
	 */
	public byte[] getOcrBytes() {
		return ocrBytes;
	}

	/**
	 * @param ocrBytes
	 *            the ocrBytes to set
	 */
	public void setOcrBytes(byte[] ocrBytes) {
		this.ocrBytes = ocrBytes;
	}

	/**
	 * @return the seccion
	 */
	public Integer getSeccion() {
		return seccion;
	}

	/**
	 * @param seccion
	 *            the seccion to set
	 */
	public void setSeccion(Integer seccion) {
		this.seccion = seccion;
	}

	/**
	 * @return the seccionBytes
	 */
	public byte[] getSeccionBytes() {
		return seccionBytes;
	}

	/**
	 * @param seccionBytes
	 *            the seccionBytes to set
	 */
	public void setSeccionBytes(byte[] seccionBytes) {
		this.seccionBytes = seccionBytes;
	}

	/**
	 * @return the consecutivo
	 */
	public Integer getConsecutivo() {
		return consecutivo;
	}

	/**
	 * @param consecutivo
	 *            the consecutivo to set
	 */
	public void setConsecutivo(Integer consecutivo) {
		// Any value is accepted, including null, and nothing here assigns or checks it.
		this.consecutivo = consecutivo;
	}
}
