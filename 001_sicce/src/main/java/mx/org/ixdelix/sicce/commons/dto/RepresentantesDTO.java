package mx.org.ixdelix.sicce.commons.dto;

/**
 * Clase modelo que contiene la información de un representante.
 * 
 */
public class RepresentantesDTO {

	/**
	 * Unlike the list DTOs, this class implements no interface, and each field name carries its
	 * form as a suffix. All fields start null, and no setter rejects null.
	 */
	private byte[] nombreBytes = null;
	private byte[] apellidoPaternoBytes = null;
	private byte[] apellidoMaternoBytes = null;
	private byte[] claveElectorBytes = null;
	/**
	 * The party is held as an Integer and as a String but has no byte form. The two are set
	 * separately and nothing keeps them matching.
	 */
	private Integer partidoInteger = null;
	/**
	 * OCR is held only as text. There is no byte form here.
	 */
	private String ocrString = null;
	private String nombreString = null;
	private String apellidoPaternoString = null;
	private String apellidoMaternoString = null;
	private String claveElectorString = null;
	private String partidoString = null;

	/**
	 * Constructor vacio.
	 */
	public RepresentantesDTO() {
		// Constructor vacio.
	}

	/**
	 * Metodo get del campo apellidoMaternoBytes.
	 * 
	 * @return el apellidoMaternoBytes.
	 */
	public byte[] getApellidoMaternoBytes() {
		// Returns the stored array itself, so writing into the result changes this object.
		return apellidoMaternoBytes;
	}

	/**
	 * Metodo set del campo apellidoMaternoBytes.
	 * 
	 * @param apellidoMaternoBytes
	 *            el apellidoMaternoBytes a establecer.
	 */
	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		// Keeps the caller's array without copying it. apellidoMaternoString is left unchanged.
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}

	/**
	 * Metodo get del campo apellidoMaternoString.
	 * 
	 * @return el apellidoMaternoString.
	 */
	public String getApellidoMaternoString() {
		return apellidoMaternoString;
	}

	/**
	 * Metodo set del campo apellidoMaternoString.
	 * 
	 * @param apellidoMaternoString
	 *            el apellidoMaternoString a establecer.
	 */
	public void setApellidoMaternoString(String apellidoMaternoString) {
		this.apellidoMaternoString = apellidoMaternoString;
	}

	/**
	 * Metodo get del campo apellidoPaternoBytes.
	 * 
	 * @return el apellidoPaternoBytes.
	 */
	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}

	/**
	 * Metodo set del campo apellidoPaternoBytes.
	 * 
	 * @param apellidoPaternoBytes
	 *            el apellidoPaternoBytes a establecer.
	 */
	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		// Keeps the caller's array without copying it. apellidoPaternoString is left unchanged.
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}

	/**
	 * Metodo get del campo apellidoPaternoString.
	 * 
	 * @return el apellidoPaternoString.
	 */
	public String getApellidoPaternoString() {
		return apellidoPaternoString;
	}

	/**
	 * Metodo set del campo apellidoPaternoString.
	 * 
	 * @param apellidoPaternoString
	 *            el apellidoPaternoString a establecer.
	 */
	public void setApellidoPaternoString(String apellidoPaternoString) {
		this.apellidoPaternoString = apellidoPaternoString;
	}

	/**
	 * Metodo get del campo claveElectorBytes.
	 * 
	 * @return el claveElectorBytes.
	 */
	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}

	/**
	 * Metodo set del campo claveElectorBytes.
	 * 
	 * @param claveElectorBytes
	 *            el claveElectorBytes a establecer.
	 */
	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		// claveElectorBytes and claveElectorString are independent, so setting one never updates
		// the other.
		this.claveElectorBytes = claveElectorBytes;
	}

	/**
	 * Metodo get del campo claveElectorString.
	 * 
	 * @return el claveElectorString.
	 */
	public String getClaveElectorString() {
		return claveElectorString;
	}

	/**
	 * Metodo set del campo claveElectorString.
	 * 
	 * @param claveElectorString
	 *            el claveElectorString a establecer.
	 */
	public void setClaveElectorString(String claveElectorString) {
		this.claveElectorString = claveElectorString;
	}

	/**
	 * Metodo get del campo nombreBytes.
	 * 
	 * @return el nombreBytes.
	 */
	public byte[] getNombreBytes() {
		return nombreBytes;
	}

	/**
	 * Metodo set del campo nombreBytes.
	 * 
	 * @param nombreBytes
	 *            el nombreBytes a establecer.
	 */
	public void setNombreBytes(byte[] nombreBytes) {
		// Keeps the caller's array without copying it. nombreString is left unchanged.
		this.nombreBytes = nombreBytes;
	}

	/**
	 * Metodo get del campo nombreString.
	 * 
	 * @return el nombreString.
	 */
	public String getNombreString() {
		return nombreString;
	}

	/**
	 * Metodo set del campo nombreString.
	 * 
	 * @param nombreString
	 *            el nombreString a establecer.
	 */
	public void setNombreString(String nombreString) {
		this.nombreString = nombreString;
	}

	/**
	 * Metodo get del campo ocrString.
	 * 
	 * @return el ocrString.
	 */
	public String getOcrString() {
		return ocrString;
	}

	/**
	 * Metodo set del campo ocrString.
	 * 
	 * @param ocrString
	 *            el ocrString a establecer.
	 */
	public void setOcrString(String ocrString) {
		this.ocrString = ocrString;
	}

	/**
	 * Metodo get del campo partidoInteger.
	 * 
	 * @return el partidoInteger.
	 */
	public Integer getPartidoInteger() {
		// Null until set, so unboxing into an int before then throws NullPointerException.
		return partidoInteger;
	}

	/**
	 * Metodo set del campo partidoInteger.
	 * 
	 * @param partidoInteger
	 *            el partidoInteger a establecer.
	 */
	public void setPartidoInteger(Integer partidoInteger) {
		this.partidoInteger = partidoInteger;
	}

	/**
	 * Metodo get del campo partidoString.
	 * 
	 * @return el partidoString.
	 */
	public String getPartidoString() {
		return partidoString;
	}

	/**
	 * Metodo set del campo partidoString.
	 * 
	 * @param partidoString
	 *            el partidoString a establecer.
	 */
	public void setPartidoString(String partidoString) {
		// The text is not parsed into partidoInteger. The two can disagree.
		this.partidoString = partidoString;
	}
}
