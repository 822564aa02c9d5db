package mx.org.ixdelix.sicce.commons.dto;

/**
 * Menu entry data. Every property is a plain field with a getter and setter and no validation.
 */
public class MenuDto {
	/**
	 * Eight String properties are declared together. All start null because none has an
	 * initializer.
	 */
	private String nombreModulo,url,estatusModulo,color,nombreTd,admin,version,nombreTabla;
	/**
	 * Both ints start at 0, so an unset count reads the same as a real zero. totalPestañas
	 * contains ñ, so the file must be compiled with the encoding it is saved in. Otherwise javac
	 * reads the ñ as other characters and the field, getter and setter get different names.
	 */
	private int totalPestañas,numModulos;


	/**
	 * @return the color
	 */
	public String getColor() {
		return color;
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public void setColor(String color) {
		this.color = color;
	}

	public String getEstatusModulo() {
		return estatusModulo;
	}

	/**
	 * @param estatusModulo
	 *            the estatusModulo to set
	 */
	public void setEstatusModulo(String estatusModulo) {
		this.estatusModulo = estatusModulo;
	}



	/**
	 * @return the nombreModulo
	 */
	public String getNombreModulo() {
		return nombreModulo;
	}

	/**
	 * @param nombreModulo
	 *            the nombreModulo to set
	 */
	public void setNombreModulo(String nombreModulo) {
		this.nombreModulo = nombreModulo;
	}

	/**
	 * @return the nombreTd
	 */
	public String getNombreTd() {
		return nombreTd;
	}

	/**
	 * @param nombreTd
	 *            the nombreTd to set
	 */
	public void setNombreTd(String nombreTd) {
		this.nombreTd = nombreTd;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the admin
	 */
	public String getAdmin() {
		return admin;
	}

	/**
	 * @param admin the admin to set
	 */
	public void setAdmin(String admin) {
		this.admin = admin;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the totalPestañas
	 */
	public int getTotalPestañas() {
		return totalPestañas;
	}

	/**
	 * @param totalPestañas the totalPestañas to set
	 */
	public void setTotalPestañas(int totalPestañas) {
		this.totalPestañas = totalPestañas;
	}

	/**
	 * @return the numModulos
	 */
	public int getNumModulos() {
		return numModulos;
	}

	/**
	 * @param numModulos the numModulos to set
	 */
	public void setNumModulos(int numModulos) {
		this.numModulos = numModulos;
	}

	/**
	 * @return the nombreTabla
	 */
	public String getNombreTabla() {
		return nombreTabla;
	}

	/**
	 * @param nombreTabla the nombreTabla to set
	 */
	public void setNombreTabla(String nombreTabla) {
		this.nombreTabla = nombreTabla;
	}
}
