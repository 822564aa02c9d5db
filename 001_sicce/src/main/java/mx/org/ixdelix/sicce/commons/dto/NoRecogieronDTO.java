/*
 * Holds one record's fields behind the ListaNominalDTO interface, with the same members as the
 * other implementations, so code that handles that interface can use it in their place. Each value
 * is kept twice, as a String or Integer and as a separate byte array. Both start null, and setters
 * store their argument without checks. Neither form is updated when the other changes. Nothing is
 * shared between instances, and getters and setters may be called in any order.
 */
package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class NoRecogieronDTO implements ListaNominalDTO {
    /**
     * A null Integer here means the value was never set; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer consecutivo = null;
    private String ambito = null;
    private Integer origen = null;
    private String claveElector = null;
    /**
     * Byte arrays live alongside the text fields but are filled independently; a record can hold a
     * String with a null array, or the reverse.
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
    private Integer partido=null;
    private byte[] partidoBytes=null;
    
    /**
     * The getter returns exactly what the last setPartido call stored, or null before any call.
     */
    @Override
    public Integer getPartido() {
		return partido;
	}

	@Override
	public void setPartido(Integer partido) {
		this.partido = partido;
	}

	@Override
	public byte[] getPartidoBytes() {
		return partidoBytes;
	}

	/**
	 * The caller's array is kept by reference, so changing its contents afterwards also changes
	 * what getPartidoBytes returns.
	 */
	@Override
	public void setPartidoBytes(byte[] partidoBytes) {
		this.partidoBytes = partidoBytes;
	}

	@Override
	public String getAmbito() {
		return ambito;
	}

	@Override
	public void setAmbito(String ambito) {
		this.ambito = ambito;
	}

	@Override
	public Integer getOrigen() {
		return origen;
	}

	@Override
	public void setOrigen(Integer origen) {
		this.origen = origen;
	}

	@Override
	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	@Override
	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	@Override
	public byte[] getApellidoMaternoBytes() {
		return apellidoMaternoBytes;
	}

	@Override
	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}

	@Override
	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	@Override
	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	@Override
	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}

	@Override
	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}

	/**
	 * circunscripcion is kept as text, while the state, district and section values are Integer,
	 * so numeric parsing is left to whoever fills this record.
	 */
	@Override
	public String getCircunscripcion() {
		return circunscripcion;
	}

	@Override
	public void setCircunscripcion(String circunscripcion) {
		this.circunscripcion = circunscripcion;
	}

	@Override
	public byte[] getCircunscripcionBytes() {
		return circunscripcionBytes;
	}

	@Override
	public void setCircunscripcionBytes(byte[] circunscripcionBytes) {
		this.circunscripcionBytes = circunscripcionBytes;
	}

	@Override
	public String getClaveElector() {
		return claveElector;
	}

	@Override
	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}

	@Override
	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}

	@Override
	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		this.claveElectorBytes = claveElectorBytes;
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
	public byte[] getIdDistritoBytes() {
		return idDistritoBytes;
	}

	@Override
	public void setIdDistritoBytes(byte[] idDistritoBytes) {
		this.idDistritoBytes = idDistritoBytes;
	}

	/**
	 * Returns null until setIdEstado has been called; callers should check before comparing or
	 * unboxing.
	 */
	@Override
	public Integer getIdEstado() {
		return idEstado;
	}

	@Override
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	@Override
	public byte[] getIdEstadoBytes() {
		return idEstadoBytes;
	}

	@Override
	public void setIdEstadoBytes(byte[] idEstadoBytes) {
		this.idEstadoBytes = idEstadoBytes;
	}

	@Override
	public String getNombre() {
		return nombre;
	}

	@Override
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Override
	public byte[] getNombreBytes() {
		return nombreBytes;
	}

	@Override
	public void setNombreBytes(byte[] nombreBytes) {
		this.nombreBytes = nombreBytes;
	}

	@Override
	public String getOcr() {
		return ocr;
	}

	@Override
	public void setOcr(String ocr) {
		this.ocr = ocr;
	}

	@Override
	public byte[] getOcrBytes() {
		return ocrBytes;
	}

	/**
	 * No copy is taken here; two records given the same array share its contents.
	 */
	@Override
	public void setOcrBytes(byte[] ocrBytes) {
		this.ocrBytes = ocrBytes;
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
	public byte[] getSeccionBytes() {
		return seccionBytes;
	}

	@Override
	public void setSeccionBytes(byte[] seccionBytes) {
		this.seccionBytes = seccionBytes;
	}

	@Override
	public Integer getConsecutivo() {
		return consecutivo;
	}

	/**
	 * Accepts any Integer, including null; this class does not check that consecutive numbers are
	 * unique or increasing.
	 */
	@Override
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo =consecutivo;
		
	}

}
