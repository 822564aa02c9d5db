/*
 * Holds one record as a mutable bean for the ListaNominalDTO contract: callers fill it through
 * setters and read it back through getters, with no logic in between. Most fields come in pairs, a
 * typed value and a byte array with the same base name. The two halves of a pair are stored
 * separately, so a caller that needs both must set both.
 */
package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class SuspensionDerechosDTO implements ListaNominalDTO{
	
	  /**
	   * Every field starts as null, so a getter returns null for any value never set; consecutivo,
	   * ambito and origen have no byte-array partner.
	   */
	  private Integer consecutivo = null;
	  private String ambito = null;
	  private Integer origen = null;
	  private String claveElector = null;
	  /**
	   * Byte arrays are kept by reference: the setter stores the caller's array and the getter
	   * hands back that same array, so changing its contents after a set or get changes what this
	   * object holds.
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
	  
	  /**
	   * The partido pair follows the same rule as the rest: setPartido leaves partidoBytes as it
	   * was, and setPartidoBytes leaves partido as it was.
	   */
	  public Integer getPartido() {
			return partido;
		}
		public void setPartido(Integer partido) {
			this.partido = partido;
		}
		public byte[] getPartidoBytes() {
			return partidoBytes;
		}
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
	
	/**
	 * Passing null to any setter simply clears that field; no setter checks, trims or converts its
	 * input.
	 */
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
	
	/**
	 * Setting the array does not derive claveElector from it, and setClaveElector does not fill
	 * this array, so the two can hold different values.
	 */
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
	 * consecutivo is a boxed Integer that stays null until set, so a caller that unboxes it to int
	 * before setting it gets a NullPointerException.
	 */
	public Integer getConsecutivo() {
		return consecutivo;
	}
	
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}
}
