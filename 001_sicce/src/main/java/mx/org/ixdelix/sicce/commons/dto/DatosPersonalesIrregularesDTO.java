/*
 * Holds one record shaped by ListaNominalDTO with the same fields and accessors as
 * Credencial03DTO: consecutivo, ambito and origen on their own, and ten items each kept as a
 * String or Integer value beside a separate byte array. Each accessor reads or writes only its own
 * field, so nothing converts between a value and its byte twin, and the class never validates.
 * Code written against ListaNominalDTO handles this type and Credencial03DTO the same way; only
 * the runtime type tells them apart.
 */
package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class DatosPersonalesIrregularesDTO implements ListaNominalDTO {
	/**
	 * consecutivo starts null like every field here; reading it into an int before setConsecutivo
	 * runs throws NullPointerException.
	 */
	private Integer consecutivo = null;
	
	private String ambito = null;
	
	private Integer origen = null;

	private String claveElector = null;
	/**
	 * claveElectorBytes and the other byte[] fields keep the very array passed in, with no copy,
	 * so caller and object share it.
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
	 * idEstado, idDistrito, seccion and partido are Integer values, while circunscripcion, like
	 * the name fields, is a String.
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

	/**
	 * No field is given a value beyond null, and no setter depends on another, so the object can
	 * be filled in any order.
	 */
	public DatosPersonalesIrregularesDTO() { }

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getPartido()
	 */
	@Override
	public Integer getPartido() {
		return this.partido;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setPartido(java.lang.Integer)
	 */
	@Override
	public void setPartido(Integer partido) {
		// Only the Integer form changes; partidoBytes still holds its earlier array, which may
		// describe a different value.
		this.partido = partido;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getPartidoBytes()
	 */
	@Override
	public byte[] getPartidoBytes() {
		return this.partidoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setPartidoBytes(byte[])
	 */
	@Override
	public void setPartidoBytes(byte[] partidoBytes) {
		// Passing null clears the byte form; a non-null array is kept without copying.
		this.partidoBytes = partidoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getAmbito()
	 */
	@Override
	public String getAmbito() {
		return ambito;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setAmbito(java.lang.String)
	 */
	@Override
	public void setAmbito(String ambito) {
		// ambito is taken as given, null and empty included.
		this.ambito = ambito;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getOrigen()
	 */
	@Override
	public Integer getOrigen() {
		return origen;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setOrigen(java.lang.Integer)
	 */
	@Override
	public void setOrigen(Integer origen) {
		// No range is enforced on origen; null is kept like any other value.
		this.origen = origen;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getApellidoMaterno()
	 */
	@Override
	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setApellidoMaterno(java.lang.String)
	 */
	@Override
	public void setApellidoMaterno(String apellidoMaterno) {
		// Setting the text leaves apellidoMaternoBytes as it was.
		this.apellidoMaterno = apellidoMaterno;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getApellidoMaternoBytes()
	 */
	@Override
	public byte[] getApellidoMaternoBytes() {
		return apellidoMaternoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setApellidoMaternoBytes(byte[])
	 */
	@Override
	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		// The byte form is independent of apellidoMaterno; either can be null while the other is
		// set.
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getApellidoPaterno()
	 */
	@Override
	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setApellidoPaterno(java.lang.String)
	 */
	@Override
	public void setApellidoPaterno(String apellidoPaterno) {
		// apellidoPaternoBytes is not refreshed here, so set it too when both forms are read
		// later.
		this.apellidoPaterno = apellidoPaterno;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getApellidoPaternoBytes()
	 */
	@Override
	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setApellidoPaternoBytes(byte[])
	 */
	@Override
	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getCircunscripcion()
	 */
	@Override
	public String getCircunscripcion() {
		return circunscripcion;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setCircunscripcion(java.lang.String)
	 */
	@Override
	public void setCircunscripcion(String circunscripcion) {
		// circunscripcion is a String here while the neighbouring location fields are Integers.
		this.circunscripcion = circunscripcion;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getCircunscripcionBytes()
	 */
	@Override
	public byte[] getCircunscripcionBytes() {
		return circunscripcionBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setCircunscripcionBytes(byte[])
	 */
	@Override
	public void setCircunscripcionBytes(byte[] circunscripcionBytes) {
		this.circunscripcionBytes = circunscripcionBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getClaveElector()
	 */
	@Override
	public String getClaveElector() {
		return claveElector;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setClaveElector(java.lang.String)
	 */
	@Override
	public void setClaveElector(String claveElector) {
		// No format or length check is made on claveElector before it is stored.
		this.claveElector = claveElector;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getClaveElectorBytes()
	 */
	@Override
	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setClaveElectorBytes(byte[])
	 */
	@Override
	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		// The array is not compared with claveElector, so the two may describe different keys.
		this.claveElectorBytes = claveElectorBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getIdDistrito()
	 */
	@Override
	public Integer getIdDistrito() {
		return idDistrito;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setIdDistrito(java.lang.Integer)
	 */
	@Override
	public void setIdDistrito(Integer idDistrito) {
		// Boxed Integer with no range check; zero and negatives are kept.
		this.idDistrito = idDistrito;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getIdDistritoBytes()
	 */
	@Override
	public byte[] getIdDistritoBytes() {
		return idDistritoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setIdDistritoBytes(byte[])
	 */
	@Override
	public void setIdDistritoBytes(byte[] idDistritoBytes) {
		this.idDistritoBytes = idDistritoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getIdEstado()
	 */
	@Override
	public Integer getIdEstado() {
		return idEstado;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setIdEstado(java.lang.Integer)
	 */
	@Override
	public void setIdEstado(Integer idEstado) {
		// Storing idEstado leaves idEstadoBytes untouched.
		this.idEstado = idEstado;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getIdEstadoBytes()
	 */
	@Override
	public byte[] getIdEstadoBytes() {
		return idEstadoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setIdEstadoBytes(byte[])
	 */
	@Override
	public void setIdEstadoBytes(byte[] idEstadoBytes) {
		this.idEstadoBytes = idEstadoBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getNombre()
	 */
	@Override
	public String getNombre() {
		return nombre;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setNombre(java.lang.String)
	 */
	@Override
	public void setNombre(String nombre) {
		// nombreBytes is a separate field and is not derived from this value.
		this.nombre = nombre;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getNombreBytes()
	 */
	@Override
	public byte[] getNombreBytes() {
		return nombreBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setNombreBytes(byte[])
	 */
	@Override
	public void setNombreBytes(byte[] nombreBytes) {
		this.nombreBytes = nombreBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getOcr()
	 */
	@Override
	public String getOcr() {
		return ocr;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setOcr(java.lang.String)
	 */
	@Override
	public void setOcr(String ocr) {
		// ocr and ocrBytes are filled by separate calls; neither fills the other.
		this.ocr = ocr;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getOcrBytes()
	 */
	@Override
	public byte[] getOcrBytes() {
		return ocrBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setOcrBytes(byte[])
	 */
	@Override
	public void setOcrBytes(byte[] ocrBytes) {
		this.ocrBytes = ocrBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getSeccion()
	 */
	@Override
	public Integer getSeccion() {
		return seccion;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setSeccion(java.lang.Integer)
	 */
	@Override
	public void setSeccion(Integer seccion) {
		// seccion accepts any Integer, including null.
		this.seccion = seccion;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getSeccionBytes()
	 */
	@Override
	public byte[] getSeccionBytes() {
		return seccionBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setSeccionBytes(byte[])
	 */
	@Override
	public void setSeccionBytes(byte[] seccionBytes) {
		// The caller's array is shared after this call, so later writes into it change this
		// object.
		this.seccionBytes = seccionBytes;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#getConsecutivo()
	 */
	@Override
	public Integer getConsecutivo() {
		return consecutivo;
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO#setConsecutivo(java.lang.Integer)
	 */
	@Override
	public void setConsecutivo(Integer consecutivo) {
		// The object neither assigns nor checks consecutivo, so duplicates across records go
		// undetected.
		this.consecutivo = consecutivo;
	}
	
	
	
}
