/*
 * Holds one attendee's data as a plain bean of mostly boxed fields. Every field starts null and
 * changes only through its setter or the one-argument constructor; nothing is validated or
 * converted on the way in or out. The numeric ids and the related AsambleaDTO are stored side by
 * side, and the class never keeps them in step. toString prints all fields except etiqueta, valor
 * and asamblea.
 */
package mx.org.ixdelix.registropp.commons.dto;

import java.util.Date;

/**
 * An attendee (afiliado) of an assembly, as stored in one of the attendee tables and serialized
 * into the .ine files. tablaOrigen names the table it was read from, tablaDestino the table it
 * goes to.
 */
public class AfiliadoDTO extends BaseDTO {

	/**
	 * Changing this value makes existing .ine files unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an id never set reads as null rather than 0; unboxing such a getter result into an
	 * int throws NullPointerException.
	 */
	private Integer idAfiliado;
	private Integer idAsamblea;
	private Integer idOrganizacion;
	private Integer idEstadoOrganizacion;
	private Integer tipoAsociacion;
	/**
	 * The credential and identification values are kept as strings, so leading zeros and letters
	 * survive unchanged.
	 */
	private String numeroCredencialElector;
	private String cic;
	private String fuar;
	private String folioNacional;
	/**
	 * Boxed like the ids; null until a value is set.
	 */
	private Integer numeroEmision;
	private String tipoIdentificacion;
	private String nombre;
	private String apellidoPaterno;
	private String apellidoMaterno;
	/**
	 * Location ids and section as boxed numbers: a section written with leading zeros, such as
	 * "0120", is stored here as 120.
	 */
	private Integer idEstado;
	private Integer idDistrito;
	private Integer seccion;
	private Integer idMunicipio;
	private Integer idLocalidad;
	/**
	 * Address parts are strings, so a postal code such as "01000" keeps all five characters, which
	 * an Integer would not.
	 */
	private String manzana;
	private String calle;
	private String numExterior;
	private String numInterior;
	private String colonia;
	private String codPostal;
	/**
	 * Date fields are stored by reference: the setter keeps the caller's object and the getter
	 * hands back that same object, so changing it later changes this bean too.
	 */
	private Date fechaAfiliacion;
	/**
	 * Held as an Integer, not a boolean; null until set.
	 */
	private Integer restoDelPais;
	private Integer estatusAfiliado;
	private Integer tipoBaja;
	private String usuario;
	private Date fechaHora;
	private Date fechaAsamblea;
	private Integer edoIdAfilExp;
	private Integer disIdAfilExp;
	/**
	 * The only field a constructor can set; the two table names are independent, and setting one
	 * never fills the other.
	 */
	private String tablaOrigen;
	private String tablaDestino;
	/**
	 * etiqueta and valor are left out of toString, so they do not show in logged output.
	 */
	private String etiqueta;
	private String valor;
	/**
	 * Kept apart from idAsamblea: setting the object does not update the id, nor the reverse.
	 */
	private AsambleaDTO asamblea;

	/**
	 * Leaves every field null, tablaOrigen included.
	 */
	public AfiliadoDTO() {
		super();
	}

	/**
	 * Sets only the source table; every other field, tablaDestino included, stays null.
	 */
	public AfiliadoDTO(String tablaOrigen) {
		super();
		this.tablaOrigen = tablaOrigen;
	}

	public Integer getIdAfiliado() {
		return idAfiliado;
	}

	public void setIdAfiliado(Integer idAfiliado) {
		this.idAfiliado = idAfiliado;
	}

	public Integer getIdAsamblea() {
		return idAsamblea;
	}

	public void setIdAsamblea(Integer idAsamblea) {
		this.idAsamblea = idAsamblea;
	}

	public Integer getIdOrganizacion() {
		return idOrganizacion;
	}

	public void setIdOrganizacion(Integer idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}

	public Integer getIdEstadoOrganizacion() {
		return idEstadoOrganizacion;
	}

	public void setIdEstadoOrganizacion(Integer idEstadoOrganizacion) {
		this.idEstadoOrganizacion = idEstadoOrganizacion;
	}

	public Integer getTipoAsociacion() {
		return tipoAsociacion;
	}

	public void setTipoAsociacion(Integer tipoAsociacion) {
		this.tipoAsociacion = tipoAsociacion;
	}

	public String getNumeroCredencialElector() {
		return numeroCredencialElector;
	}

	public void setNumeroCredencialElector(String numeroCredencialElector) {
		this.numeroCredencialElector = numeroCredencialElector;
	}

	public String getCic() {
		return cic;
	}

	public void setCic(String cic) {
		this.cic = cic;
	}

	public String getFuar() {
		return fuar;
	}

	public void setFuar(String fuar) {
		this.fuar = fuar;
	}

	public String getFolioNacional() {
		return folioNacional;
	}

	public void setFolioNacional(String folioNacional) {
		this.folioNacional = folioNacional;
	}

	public Integer getNumeroEmision() {
		return numeroEmision;
	}

	public void setNumeroEmision(Integer numeroEmision) {
		this.numeroEmision = numeroEmision;
	}

	public String getTipoIdentificacion() {
		return tipoIdentificacion;
	}

	public void setTipoIdentificacion(String tipoIdentificacion) {
		this.tipoIdentificacion = tipoIdentificacion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	public Integer getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	public Integer getIdDistrito() {
		return idDistrito;
	}

	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}

	public Integer getSeccion() {
		return seccion;
	}

	public void setSeccion(Integer seccion) {
		this.seccion = seccion;
	}

	public Integer getIdMunicipio() {
		return idMunicipio;
	}

	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	public Integer getIdLocalidad() {
		return idLocalidad;
	}

	public void setIdLocalidad(Integer idLocalidad) {
		this.idLocalidad = idLocalidad;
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

	public String getNumExterior() {
		return numExterior;
	}

	public void setNumExterior(String numExterior) {
		this.numExterior = numExterior;
	}

	public String getNumInterior() {
		return numInterior;
	}

	public void setNumInterior(String numInterior) {
		this.numInterior = numInterior;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getFechaAfiliacion() {
		return fechaAfiliacion;
	}

	/**
	 * Keeps the given Date object as is; a null clears the value.
	 */
	public void setFechaAfiliacion(Date fechaAfiliacion) {
		this.fechaAfiliacion = fechaAfiliacion;
	}

	public Integer getRestoDelPais() {
		return restoDelPais;
	}

	public void setRestoDelPais(Integer restoDelPais) {
		this.restoDelPais = restoDelPais;
	}

	public Integer getEstatusAfiliado() {
		return estatusAfiliado;
	}

	public void setEstatusAfiliado(Integer estatusAfiliado) {
		this.estatusAfiliado = estatusAfiliado;
	}

	public Integer getTipoBaja() {
		return tipoBaja;
	}

	public void setTipoBaja(Integer tipoBaja) {
		this.tipoBaja = tipoBaja;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Date getFechaHora() {
		return fechaHora;
	}

	/**
	 * Same reference rule as the other Date setters: no copy is made.
	 */
	public void setFechaHora(Date fechaHora) {
		this.fechaHora = fechaHora;
	}

	public Date getFechaAsamblea() {
		return fechaAsamblea;
	}

	/**
	 * The assembly date lives here apart from the asamblea object and is not taken from it.
	 */
	public void setFechaAsamblea(Date fechaAsamblea) {
		this.fechaAsamblea = fechaAsamblea;
	}

	public Integer getEdoIdAfilExp() {
		return edoIdAfilExp;
	}

	public void setEdoIdAfilExp(Integer edoIdAfilExp) {
		this.edoIdAfilExp = edoIdAfilExp;
	}

	public Integer getDisIdAfilExp() {
		return disIdAfilExp;
	}

	public void setDisIdAfilExp(Integer disIdAfilExp) {
		this.disIdAfilExp = disIdAfilExp;
	}

	public String getTablaOrigen() {
		return tablaOrigen;
	}

	public void setTablaOrigen(String tablaOrigen) {
		this.tablaOrigen = tablaOrigen;
	}

	public String getTablaDestino() {
		return tablaDestino;
	}

	public void setTablaDestino(String tablaDestino) {
		this.tablaDestino = tablaDestino;
	}

	public String getEtiqueta() {
		return etiqueta;
	}

	public void setEtiqueta(String etiqueta) {
		this.etiqueta = etiqueta;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	/**
	 * Returns the linked assembly object, or null when none was set.
	 */
	public AsambleaDTO getAsamblea() {
		return asamblea;
	}

	/**
	 * Only the reference changes; idAsamblea keeps whatever value it had.
	 */
	public void setAsamblea(AsambleaDTO asamblea) {
		this.asamblea = asamblea;
	}

	@Override
	public String toString() {
		// Nulls print as "null" and each Date prints through its own toString; etiqueta, valor and
		// asamblea are not included.
		return "AfiliadoDTO [idAfiliado=" + idAfiliado
				+ ", idAsamblea=" + idAsamblea
				+ ", idOrganizacion=" + idOrganizacion
				+ ", idEstadoOrganizacion=" + idEstadoOrganizacion
				+ ", tipoAsociacion=" + tipoAsociacion
				+ ", numeroCredencialElector=" + numeroCredencialElector
				+ ", cic=" + cic
				+ ", fuar=" + fuar
				+ ", folioNacional=" + folioNacional
				+ ", numeroEmision=" + numeroEmision
				+ ", tipoIdentificacion=" + tipoIdentificacion
				+ ", nombre=" + nombre
				+ ", apellidoPaterno=" + apellidoPaterno
				+ ", apellidoMaterno=" + apellidoMaterno
				+ ", idEstado=" + idEstado
				+ ", idDistrito=" + idDistrito
				+ ", seccion=" + seccion
				+ ", idMunicipio=" + idMunicipio
				+ ", idLocalidad=" + idLocalidad
				+ ", manzana=" + manzana
				+ ", calle=" + calle
				+ ", numExterior=" + numExterior
				+ ", numInterior=" + numInterior
				+ ", colonia=" + colonia
				+ ", codPostal=" + codPostal
				+ ", fechaAfiliacion=" + fechaAfiliacion
				+ ", restoDelPais=" + restoDelPais
				+ ", estatusAfiliado=" + estatusAfiliado
				+ ", tipoBaja=" + tipoBaja
				+ ", usuario=" + usuario
				+ ", fechaHora=" + fechaHora
				+ ", fechaAsamblea=" + fechaAsamblea
				+ ", edoIdAfilExp=" + edoIdAfilExp
				+ ", disIdAfilExp=" + disIdAfilExp
				+ ", tablaOrigen=" + tablaOrigen
				+ ", tablaDestino=" + tablaDestino
				+ "]";
	}

}
