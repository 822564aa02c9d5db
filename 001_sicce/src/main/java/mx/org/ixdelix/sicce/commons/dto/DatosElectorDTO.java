/*
 * Holds one elector's data with most items kept in two parallel forms: the location fields, the
 * three name parts and claveElector as byte[] and String, and the office counts, consecutivo and
 * restriccion as Integer and String. The ocr item exists only as ocrString. Each accessor touches
 * only its own field, so no form is derived from another; whatever code fills the object chooses
 * which forms to set and must keep them consistent. All 29 fields start null.
 */
package mx.org.ixdelix.sicce.commons.dto;

public class DatosElectorDTO {

	//byte[]
	private byte[] idEstadoBytes = null;
	/**
	 * The byte fields hold the caller's arrays by reference, so later writes into an array passed
	 * to a setter show up in this object.
	 */
	private byte[] idDistritoBytes = null;
	private byte[] seccionBytes = null;
	private byte[] nombreBytes = null;
	private byte[] apellidoPaternoBytes = null;
	private byte[] apellidoMaternoBytes = null;
	private byte[] claveElectorBytes = null;
	
	//Int
	private Integer diputadosMRInteger = null;
	/**
	 * Integer counts such as diputadosRPInteger have String counterparts that are separate fields;
	 * setting one leaves the other null or stale.
	 */
	private Integer diputadosRPInteger = null;
	private Integer senadoresMRInteger = null;
	private Integer senadoresRPInteger = null;
	private Integer presidenteInteger = null;//presidente
	private Integer consecutivoInteger = null;
	/**
	 * ocrString is a String even though it sits with the Integer fields, and ocr has no other form
	 * in this class.
	 */
	private String ocrString = null;
	/**
	 * restriccion exists as Integer and String with no link between the two.
	 */
	private Integer restriccionInteger = null;
	
	//String
	private String idEstadoString = null;
	private String idDistritoString = null;
	private String seccionString = null;
	private String nombreString = null;
	private String apellidoPaternoString = null;
	private String apellidoMaternoString = null;
	private String claveElectorString = null;
	private String diputadosMRString = null;
	private String diputadosRPString = null;
	private String senadoresMRString = null;
	private String senadoresRPString = null;
	private String presidenteString = null;//presidente
	private String consecutivoString = null;
	private String restriccionString = null;
	
	/**
	 * Leaves all fields null; nothing is computed at construction.
	 */
	public DatosElectorDTO() { }

	public Integer getRestriccionInteger() {
		return restriccionInteger;
	}

	public void setRestriccionInteger(Integer restriccionInteger) {
		// Does not update restriccionString, so reading that after this call returns its previous
		// value.
		this.restriccionInteger = restriccionInteger;
	}

	public String getRestriccionString() {
		return restriccionString;
	}

	public void setRestriccionString(String restriccionString) {
		this.restriccionString = restriccionString;
	}

	public byte[] getApellidoMaternoBytes() {
		return apellidoMaternoBytes;
	}

	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		// apellidoMaternoString is not touched; the two forms of apellidoMaterno are filled
		// independently.
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}

	public String getApellidoMaternoString() {
		return apellidoMaternoString;
	}

	public void setApellidoMaternoString(String apellidoMaternoString) {
		this.apellidoMaternoString = apellidoMaternoString;
	}

	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}

	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}

	public String getApellidoPaternoString() {
		return apellidoPaternoString;
	}

	public void setApellidoPaternoString(String apellidoPaternoString) {
		this.apellidoPaternoString = apellidoPaternoString;
	}

	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}

	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		// The array is stored as given; no check ties it to claveElectorString.
		this.claveElectorBytes = claveElectorBytes;
	}

	public String getClaveElectorString() {
		return claveElectorString;
	}

	public void setClaveElectorString(String claveElectorString) {
		this.claveElectorString = claveElectorString;
	}

	public Integer getConsecutivoInteger() {
		return consecutivoInteger;
	}

	public void setConsecutivoInteger(Integer consecutivoInteger) {
		// consecutivoInteger is stored without checks; null, zero and negatives are all kept.
		this.consecutivoInteger = consecutivoInteger;
	}

	public String getConsecutivoString() {
		return consecutivoString;
	}

	public void setConsecutivoString(String consecutivoString) {
		this.consecutivoString = consecutivoString;
	}

	public byte[] getIdDistritoBytes() {
		return idDistritoBytes;
	}

	public void setIdDistritoBytes(byte[] idDistritoBytes) {
		this.idDistritoBytes = idDistritoBytes;
	}

	public String getIdDistritoString() {
		return idDistritoString;
	}

	public void setIdDistritoString(String idDistritoString) {
		this.idDistritoString = idDistritoString;
	}

	public byte[] getIdEstadoBytes() {
		return idEstadoBytes;
	}

	public void setIdEstadoBytes(byte[] idEstadoBytes) {
		this.idEstadoBytes = idEstadoBytes;
	}

	public String getIdEstadoString() {
		return idEstadoString;
	}

	public void setIdEstadoString(String idEstadoString) {
		this.idEstadoString = idEstadoString;
	}

	public byte[] getNombreBytes() {
		return nombreBytes;
	}

	public void setNombreBytes(byte[] nombreBytes) {
		this.nombreBytes = nombreBytes;
	}

	public String getNombreString() {
		return nombreString;
	}

	public void setNombreString(String nombreString) {
		this.nombreString = nombreString;
	}

	public String getOcrString() {
		return ocrString;
	}

	public void setOcrString(String ocrString) {
		// Any String, including null, is kept; there is no numeric or byte form of ocr to keep in
		// step.
		this.ocrString = ocrString;
	}

	public byte[] getSeccionBytes() {
		return seccionBytes;
	}

	public void setSeccionBytes(byte[] seccionBytes) {
		this.seccionBytes = seccionBytes;
	}

	public String getSeccionString() {
		return seccionString;
	}

	public void setSeccionString(String seccionString) {
		this.seccionString = seccionString;
	}
	
	public Integer getPresidenteInteger() {
		return presidenteInteger;
	}

	public void setPresidenteInteger(Integer presidenteInteger) {
		// presidenteString is unaffected, so the Integer and String forms can hold different
		// values.
		this.presidenteInteger = presidenteInteger;
	}

	public String getPresidenteString() {
		return presidenteString;
	}

	public void setPresidenteString(String presidenteString) {
		this.presidenteString = presidenteString;
	}

	public Integer getDiputadosMRInteger() {
		return diputadosMRInteger;
	}

	public void setDiputadosMRInteger(Integer diputadosMRInteger) {
		// Unboxing a null diputadosMRInteger into an int throws NullPointerException, so read it
		// as int only after this setter has run with a non-null value.
		this.diputadosMRInteger = diputadosMRInteger;
	}

	public Integer getDiputadosRPInteger() {
		return diputadosRPInteger;
	}

	public void setDiputadosRPInteger(Integer diputadosRPInteger) {
		this.diputadosRPInteger = diputadosRPInteger;
	}

	public Integer getSenadoresMRInteger() {
		return senadoresMRInteger;
	}

	public void setSenadoresMRInteger(Integer senadoresMRInteger) {
		this.senadoresMRInteger = senadoresMRInteger;
	}

	public Integer getSenadoresRPInteger() {
		return senadoresRPInteger;
	}

	public void setSenadoresRPInteger(Integer senadoresRPInteger) {
		this.senadoresRPInteger = senadoresRPInteger;
	}

	public String getDiputadosMRString() {
		return diputadosMRString;
	}

	public void setDiputadosMRString(String diputadosMRString) {
		this.diputadosMRString = diputadosMRString;
	}

	public String getDiputadosRPString() {
		return diputadosRPString;
	}

	public void setDiputadosRPString(String diputadosRPString) {
		this.diputadosRPString = diputadosRPString;
	}

	public String getSenadoresMRString() {
		return senadoresMRString;
	}

	public void setSenadoresMRString(String senadoresMRString) {
		this.senadoresMRString = senadoresMRString;
	}

	public String getSenadoresRPString() {
		return senadoresRPString;
	}

	public void setSenadoresRPString(String senadoresRPString) {
		// As with the other String setters, the text is not parsed into senadoresRPInteger.
		this.senadoresRPString = senadoresRPString;
	}
}
