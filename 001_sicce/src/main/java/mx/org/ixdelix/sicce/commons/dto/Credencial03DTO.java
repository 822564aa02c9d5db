/*
 * Carries one record shaped by ListaNominalDTO: consecutivo, ambito and origen on their own, plus
 * ten items each held twice, as a String or Integer value and as a separate byte array. Every
 * accessor only reads or writes its own field, so a typed value and its byte twin never update
 * each other, and a caller that fills one must fill the other itself if both are read later. All
 * fields start null and nothing is validated. DatosPersonalesIrregularesDTO declares the same
 * fields and accessors, so code written against ListaNominalDTO can take either type.
 */
package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class Credencial03DTO implements ListaNominalDTO {
	
	/**
	 * consecutivo, ambito and origen are the only values without a byte-array twin; the other ten
	 * items each have a typed field and a byte[] field.
	 */
	private Integer consecutivo = null;
	
	private String ambito = null;
	
	private Integer origen = null;

	private String claveElector = null;
	/**
	 * Each byte[] field holds the array reference it was given and its getter returns that same
	 * array, so a write into it by any holder changes this object's state.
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
	 * The typed halves differ: idEstado, idDistrito, seccion and partido are Integers, while
	 * claveElector, ocr, the name fields and circunscripcion are Strings.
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
	 * Leaves every field null; setters can be called in any order because none reads or changes
	 * another field.
	 */
	public Credencial03DTO() { }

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
		// Replaces partido only; partidoBytes keeps its earlier content, so the two forms can
		// disagree until setPartidoBytes is also called.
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
		// Stores the array without copying; passing null clears the byte form and leaves partido
		// as it was.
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
		// Any String is accepted, including null or empty; no set of allowed ambito values is
		// checked here.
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
		// origen is taken unchecked; null is allowed and reads back as null.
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
		// Updating the text leaves apellidoMaternoBytes unchanged; code reading both forms must
		// set both.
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
		// Same independence as the other pairs: apellidoPaternoBytes is not derived from this
		// String.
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
		// circunscripcion is text here, unlike the Integer location fields, so comparing it with
		// them needs an explicit conversion.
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
		// No format or length rule is applied to claveElector; an empty String is stored like any
		// other.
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
		// The byte form is stored as given and is not checked against claveElector; an empty array
		// and null are both kept.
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
		// Boxed Integer: unboxing an unset idDistrito into an int throws NullPointerException.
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
		// idEstado is not range-checked, so zero or negative numbers are kept as given.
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
		// nombre and nombreBytes are set separately; neither setter fills the other.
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
		// ocr is stored as plain text; ocrBytes is a separate field with its own setter.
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
		// As with the other byte setters, the caller keeps sharing the array after this call.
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
		// The class neither generates nor checks consecutivo, so two records can carry the same
		// number.
		this.consecutivo = consecutivo;
	}

}
