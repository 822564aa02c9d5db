package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Clase que representa un ResidentesExtranjero ante los Representates ante la
 * Lista Nominal
 * 
 */
public class ResidentesExtranjeroDTO implements ListaNominalDTO {

	/**
	 * Constructor vacío.
	 */
	public ResidentesExtranjeroDTO() {
		// Only Object's constructor runs here. The field initializers below still run as part of
		// construction, so listing them after the constructor changes nothing.
		super();
	}

	/**
	 * Every field starts null and no setter rejects null, so any getter may return null until its
	 * setter has been called. The same fields and accessors appear in every ListaNominalDTO class
	 * shown, so code written against the interface handles them all alike.
	 */
	private Integer consecutivo = null;
	private String ambito = null;
	private Integer origen = null;
	private String claveElector = null;
	/**
	 * Most values are held twice: once as text or number and once as bytes. The two halves of a
	 * pair are set separately and are never kept in step, so setting one leaves the other as it
	 * was.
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
	 * idEstado, idDistrito, seccion, partido, origen and consecutivo are boxed Integers, where
	 * null means not set.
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
	 * Método get para obtener el partido.
	 * 
	 * @return Partido.
	 */
	@Override
	public Integer getPartido() {
		// Returns null until set, and unboxing that null into an int throws NullPointerException.
		return partido;
	}

	/**
	 * Método set para asignar el partido.
	 * 
	 * @param partido
	 *            Partido a asignar.
	 */
	@Override
	public void setPartido(Integer partido) {
		// Passing null puts the party back to its unset state. partidoBytes is not touched.
		this.partido = partido;
	}

	/**
	 * Método get para obtener el partido en bytes.
	 * 
	 * @return Partido en bytes.
	 */
	@Override
	public byte[] getPartidoBytes() {
		// Returns the stored array itself, not a copy, so writing into the result changes this
		// object.
		return partidoBytes;
	}

	/**
	 * Método set para asignar el partido en bytes.
	 * 
	 * @param partidoBytes
	 *            Partido en bytes.
	 */
	@Override
	public void setPartidoBytes(byte[] partidoBytes) {
		// Keeps the caller's array without copying it, so later writes to that array show through
		// getPartidoBytes.
		this.partidoBytes = partidoBytes;
	}

	/**
	 * Método get para obtener el ámbito.
	 * 
	 * @return Ámbito.
	 */
	@Override
	public String getAmbito() {
		return ambito;
	}

	/**
	 * Método set para asignar el ámbito.
	 * 
	 * @param ambito
	 *            Ámbito a asignar.
	 */
	@Override
	public void setAmbito(String ambito) {
		this.ambito = ambito;
	}

	/**
	 * Método get para obtener el origen.
	 * 
	 * @return Origen.
	 */
	@Override
	public Integer getOrigen() {
		// Null until set. The caller must check before unboxing.
		return origen;
	}

	/**
	 * Método set para asignar el origen.
	 * 
	 * @param origen
	 *            Origen a asignar.
	 */
	@Override
	public void setOrigen(Integer origen) {
		this.origen = origen;
	}

	/**
	 * Método get para obtener el Apellido Materno.
	 * 
	 * @return Apellido Materno.
	 */
	@Override
	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	/**
	 * Método set para asignar el Apellido Materno.
	 * 
	 * @param apellidoMaterno
	 *            Apellido Materno a asignar.
	 */
	@Override
	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	/**
	 * Método get para obtener el Apellido Materno en bytes.
	 * 
	 * @return Apellido Materno en bytes.
	 */
	@Override
	public byte[] getApellidoMaternoBytes() {
		return apellidoMaternoBytes;
	}

	/**
	 * Método set para asignar el Apellido Materno en bytes.
	 * 
	 * @param apellidoMaternoBytes
	 *            Apellido Materno en bytes a asignar.
	 */
	@Override
	public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
		// Stores the array reference as given. The apellidoMaterno text is left unchanged.
		this.apellidoMaternoBytes = apellidoMaternoBytes;
	}

	/**
	 * Método get para obtener el Apellido Paterno.
	 * 
	 * @return Apellido Paterno.
	 */
	@Override
	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	/**
	 * Método set para asignar el Apellido Paterno.
	 * 
	 * @param apellidoPaterno
	 *            Apellido Paterno a asignar.
	 */
	@Override
	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	/**
	 * Método get para obtener el Apellido Paterno en bytes.
	 * 
	 * @return Apellido Paterno en bytes.
	 */
	@Override
	public byte[] getApellidoPaternoBytes() {
		return apellidoPaternoBytes;
	}

	/**
	 * Método set para asignar el Apellido Paterno en bytes.
	 * 
	 * @param apellidoPaternoBytes
	 *            Apellido Paterno en bytes a asignar
	 */
	@Override
	public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
		// Stores the array reference as given. The apellidoPaterno text is left unchanged.
		this.apellidoPaternoBytes = apellidoPaternoBytes;
	}

	/**
	 * Método get para obtener la Circunscripcion.
	 * 
	 * @return Circunscripcion.
	 */
	@Override
	public String getCircunscripcion() {
		return circunscripcion;
	}

	/**
	 * Método set para asignar la Circunscripcion.
	 * 
	 * @param circunscripcion
	 *            Circunscripcion a asignar.
	 */
	@Override
	public void setCircunscripcion(String circunscripcion) {
		// Circunscripcion is held as a String, unlike the numeric estado, distrito and seccion.
		this.circunscripcion = circunscripcion;
	}

	/**
	 * Método get para obtener la Circunscripcion en bytes.
	 * 
	 * @return Circunscripcion en bytes.
	 */
	@Override
	public byte[] getCircunscripcionBytes() {
		return circunscripcionBytes;
	}

	/**
	 * Método set para asignar la Circunscripcion en bytes.
	 * 
	 * @param circunscripcionBytes
	 *            Circunscripcion en bytes a asignar.
	 */
	@Override
	public void setCircunscripcionBytes(byte[] circunscripcionBytes) {
		this.circunscripcionBytes = circunscripcionBytes;
	}

	/**
	 * Método get para obtener la Clave Elector.
	 * 
	 * @return Clave Elector.
	 */
	@Override
	public String getClaveElector() {
		return claveElector;
	}

	/**
	 * Método set para asignar la Clave Elector.
	 * 
	 * @param claveElector
	 *            Clave Elector a asignar.
	 */
	@Override
	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}

	/**
	 * Método get para Clave Elector en bytes.
	 * 
	 * @return Clave Elector en bytes.
	 */
	@Override
	public byte[] getClaveElectorBytes() {
		return claveElectorBytes;
	}

	/**
	 * Método set para asignar la Clave Elector en bytes.
	 * 
	 * @param claveElectorBytes
	 *            Clave Elector en bytes a asignar.
	 */
	@Override
	public void setClaveElectorBytes(byte[] claveElectorBytes) {
		// The bytes and the claveElector text are independent, so a caller that changes one must
		// set the other too if both are read later.
		this.claveElectorBytes = claveElectorBytes;
	}

	/**
	 * Método get para obtener el Id del Distrito.
	 * 
	 * @return Id del Distrito.
	 */
	@Override
	public Integer getIdDistrito() {
		// Null until set, so unboxing into an int first throws NullPointerException.
		return idDistrito;
	}

	/**
	 * Método set para asignar el Id del Distrito.
	 * 
	 * @param idDistrito
	 *            Id del Distrito a asignar.
	 */
	@Override
	public void setIdDistrito(Integer idDistrito) {
		this.idDistrito = idDistrito;
	}

	/**
	 * Método get para obtener el Id del Distrito en bytes.
	 * 
	 * @return Id del Distrito en bytes.
	 */
	@Override
	public byte[] getIdDistritoBytes() {
		return idDistritoBytes;
	}

	/**
	 * Método set para asignar el Id del Distrito en bytes.
	 * 
	 * @param idDistritoBytes
	 *            Id del Distrito en bytes a asignar.
	 */
	@Override
	public void setIdDistritoBytes(byte[] idDistritoBytes) {
		this.idDistritoBytes = idDistritoBytes;
	}

	/**
	 * Método get para obtener el Id del Estado.
	 * 
	 * @return Id del Estado.
	 */
	@Override
	public Integer getIdEstado() {
		// Null until set, so unboxing into an int first throws NullPointerException.
		return idEstado;
	}

	/**
	 * Método set para asignar el Id del Estado.
	 * 
	 * @param idEstado
	 *            Id del Estado a asignar.
	 */
	@Override
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	/**
	 * Método get para obtener el Id del Estado en bytes.
	 * 
	 * @return Id del Estado en bytes.
	 */
	@Override
	public byte[] getIdEstadoBytes() {
		return idEstadoBytes;
	}

	/**
	 * Método set para asignar el Id del Estado en bytes.
	 * 
	 * @param idEstadoBytes
	 *            Id del Estado en bytes a asignar.
	 */
	@Override
	public void setIdEstadoBytes(byte[] idEstadoBytes) {
		// Stores the caller's array itself. The Integer idEstado is not derived from it or
		// updated.
		this.idEstadoBytes = idEstadoBytes;
	}

	/**
	 * Método get para obtener el Nombre.
	 * 
	 * @return Nombre.
	 */
	@Override
	public String getNombre() {
		return nombre;
	}

	/**
	 * Método set para asignar el Nombre.
	 * 
	 * @param nombre
	 *            Nombre a asignar.
	 */
	@Override
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Método get para obtener el Nombre en bytes.
	 * 
	 * @return Nombre en bytes.
	 */
	@Override
	public byte[] getNombreBytes() {
		return nombreBytes;
	}

	/**
	 * Método set para asignar el Nombre en bytes.
	 * 
	 * @param nombreBytes
	 *            Nombre en bytes a asignar.
	 */
	@Override
	public void setNombreBytes(byte[] nombreBytes) {
		this.nombreBytes = nombreBytes;
	}

	/**
	 * Método get para obtener el OCR.
	 * 
	 * @return OCR.
	 */
	@Override
	public String getOcr() {
		return ocr;
	}

	/**
	 * Método set para asignar el OCR.
	 * 
	 * @param ocr
	 *            OCR a asignar.
	 */
	@Override
	public void setOcr(String ocr) {
		this.ocr = ocr;
	}

	/**
	 * Método get para obtener el OCR en bytes.
	 * 
	 * @return OCR en bytes.
	 */
	@Override
	public byte[] getOcrBytes() {
		return ocrBytes;
	}

	/**
	 * Método set para asignar el OCR en bytes.
	 * 
	 * @param ocrBytes
	 *            OCR en bytes a asignar.
	 */
	@Override
	public void setOcrBytes(byte[] ocrBytes) {
		// Keeps the array without copying. The ocr text is not updated from it.
		this.ocrBytes = ocrBytes;
	}

	/**
	 * Método get para obtener la Sección.
	 * 
	 * @return Sección.
	 */
	@Override
	public Integer getSeccion() {
		// Null until set, so check before unboxing.
		return seccion;
	}

	/**
	 * Método set para asignar la Sección.
	 * 
	 * @param seccion
	 *            Sección a asignar.
	 */
	@Override
	public void setSeccion(Integer seccion) {
		this.seccion = seccion;
	}

	/**
	 * Método get para obtener la Sección en bytes.
	 * 
	 * @return Sección en bytes.
	 */
	@Override
	public byte[] getSeccionBytes() {
		return seccionBytes;
	}

	/**
	 * Método set para asignar la Sección en bytes.
	 * 
	 * @param seccionBytes
	 *            Sección en bytes a asignar.
	 */
	@Override
	public void setSeccionBytes(byte[] seccionBytes) {
		this.seccionBytes = seccionBytes;
	}

	/**
	 * Método get para obtener el Consecutivo.
	 * 
	 * @return Consecutivo.
	 */
	@Override
	public Integer getConsecutivo() {
		// Null until set. Nothing here assigns or checks this number, so duplicates are not
		// detected.
		return consecutivo;
	}

	/**
	 * Método set para asignar el Consecutivo.
	 * 
	 * @param consecutivo
	 *            Consecutivo a asignar.
	 */
	@Override
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}
}
