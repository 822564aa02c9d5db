/*
 * Holds a citizen of the voter lists as a plain bean with short field names. The long constructor
 * maps the long parameter names onto those fields and onto the inherited estadoId and distritoId.
 * idCiudadano, idRegistro and localidad have no getters or setters here, so they are set only by
 * that constructor and read only by toString. seccion and seccionStr are separate fields that the
 * class never keeps in step.
 */
package mx.org.ixdelix.registropp.commons.dto;

/**
 * A citizen of the voter lists (padron or libro negro). The elector key and cic are plain text;
 * the section is kept both as read from the list files (seccionStr) and as a number (seccion).
 */
public class CiudadanoDTO extends BaseDTO {

	/**
	 * A fixed version id, so the serialized form does not depend on a computed default.
	 */
	private static final long serialVersionUID = 1L;

	private Integer idCiudadano;
	private Integer idRegistro;
	private String localidad;
	private String claveElector;
	private String name;
	private String apePat;
	private String apeMat;
	private String cic;
	private Integer seccion;
	private String seccionStr;
	/**
	 * Numeric locality id, kept apart from the localidad name; the long constructor fills only the
	 * name.
	 */
	private Integer localidadId;
	private String manzana;
	private String calle;
	private String numExt;
	private String numInt;
	private String colonia;
	private String cp;

	/**
	 * Leaves every field null.
	 */
	public CiudadanoDTO() {
		super();
	}

	/**
	 * Sets every field except claveElector, seccionStr, localidadId and the inherited municipioId,
	 * which stay null until their setters run.
	 */
	public CiudadanoDTO(Integer idCiudadano, Integer idRegistro, String nombre,
			Integer idEstado, Integer idDistrito,
			Integer seccion, String apellidoPaterno,
			String apellidoMaterno, String cic,
			String manzana, String calle, String numeroExterior,
			String numeroInterior, String colonia,
			String codigoPostal, String localidad) {
		super();
		this.idCiudadano = idCiudadano;
		this.idRegistro = idRegistro;
		this.name = nombre;
		// estadoId and distritoId are not declared in this class, so they are inherited fields.
		this.estadoId = idEstado;
		this.distritoId = idDistrito;
		// Only the numeric section is set; seccionStr stays null until setSeccionStr is called.
		this.seccion = seccion;
		this.apePat = apellidoPaterno;
		this.apeMat = apellidoMaterno;
		this.cic = cic;
		this.manzana = manzana;
		this.calle = calle;
		this.numExt = numeroExterior;
		this.numInt = numeroInterior;
		this.colonia = colonia;
		this.cp = codigoPostal;
		this.localidad = localidad;
	}

	public String getClaveElector() {
		return claveElector;
	}

	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getApePat() {
		return apePat;
	}

	public void setApePat(String apePat) {
		this.apePat = apePat;
	}

	public String getApeMat() {
		return apeMat;
	}

	public void setApeMat(String apeMat) {
		this.apeMat = apeMat;
	}

	public String getCic() {
		return cic;
	}

	public void setCic(String cic) {
		this.cic = cic;
	}

	public Integer getSeccion() {
		return seccion;
	}

	/**
	 * Changing the number leaves seccionStr as it was, and the reverse holds for setSeccionStr.
	 */
	public void setSeccion(Integer seccion) {
		this.seccion = seccion;
	}

	public String getSeccionStr() {
		return seccionStr;
	}

	public void setSeccionStr(String seccionStr) {
		this.seccionStr = seccionStr;
	}

	public Integer getLocalidadId() {
		return localidadId;
	}

	public void setLocalidadId(Integer localidadId) {
		this.localidadId = localidadId;
	}

	public String getManzana() {
		return manzana;
	}

	public void setManzana(String manzana) {
		this.manzana = manzana;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumExt() {
		return numExt;
	}

	public void setNumExt(String numExt) {
		this.numExt = numExt;
	}

	public String getNumInt() {
		return numInt;
	}

	public void setNumInt(String numInt) {
		this.numInt = numInt;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	/**
	 * Postal code as a string, so leading zeros are kept.
	 */
	public String getCp() {
		return cp;
	}

	public void setCp(String cp) {
		this.cp = cp;
	}

	@Override
	public String toString() {
		// Includes the inherited estadoId, distritoId and municipioId but not seccionStr, so a
		// section read only as text prints as seccion=null.
		return "CiudadanoDTO [idCiudadano=" + idCiudadano + ", idRegistro=" + idRegistro
				+ ", claveElector=" + claveElector + ", name=" + name
				+ ", apePat=" + apePat + ", apeMat=" + apeMat + ", cic=" + cic
				+ ", estadoId=" + estadoId + ", distritoId=" + distritoId
				+ ", municipioId=" + municipioId + ", seccion=" + seccion
				+ ", localidadId=" + localidadId + ", localidad=" + localidad
				+ ", manzana=" + manzana + ", calle=" + calle
				+ ", numExt=" + numExt + ", numInt=" + numInt
				+ ", colonia=" + colonia + ", cp=" + cp + "]";
	}

}
