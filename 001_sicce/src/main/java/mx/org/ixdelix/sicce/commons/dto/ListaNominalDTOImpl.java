package mx.org.ixdelix.sicce.commons.dto;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Implementation of ListaNominalDTO that keeps most values twice, as a typed value and as a raw
 * byte[]. MenoresEdadDTO and NoRecogieronDTO implement the same interface with the same fields and
 * plain accessors. A member added to the interface therefore has to be added to all three classes.
 */
public class ListaNominalDTOImpl implements ListaNominalDTO {
    /**
     * The Integer fields are boxed and start null. Unboxing one that was never set throws
     * NullPointerException, for example int s = getSeccion().
     */
    private Integer consecutivo = null;
    private String ambito = null;
    private Integer origen = null;

    /**
     * Each typed field and its Bytes twin are independent. setClaveElector does not touch
     * claveElectorBytes, and setClaveElectorBytes does not touch claveElector, so the two can
     * disagree or one can stay null.
     */
    private String claveElector = null;
    /**
     * Arrays are copied neither on set nor on get. This object shares the caller's array, so
     * writes to it on either side are visible to both.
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
     * idEstado, idDistrito, seccion and partido are Integer while their twins are byte[]. No
     * conversion between the two forms happens in this class, so each must be set separately.
     */
    private Integer idEstado = null;
    private byte[] idEstadoBytes = null;

    private Integer idDistrito = null;
    private byte[] idDistritoBytes = null;

    private Integer seccion = null;
    private byte[] seccionBytes = null;

    /**
     * circunscripcion is a String, unlike the other Integer location fields, though its twin is
     * also a byte[].
     */
    private String circunscripcion = null;
    private byte[] circunscripcionBytes = null;

    private Integer partido=null;
    private byte[] partidoBytes=null;
    
    /**
     * consecutivo, ambito and origen exist only in typed form and have no byte[] twin.
     */
    @Override
    public Integer getConsecutivo() {
        return consecutivo;
    }

    @Override
    public void setConsecutivo(Integer consecutivo) {
        this.consecutivo = consecutivo;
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

	/**
     * @return the apellidoMaterno
     */
    @Override
    public String getApellidoMaterno() {
        return apellidoMaterno;
    }

    /**
     * @param apellidoMaterno the apellidoMaterno to set
     */
    @Override
    public void setApellidoMaterno(String apellidoMaterno) {
        this.apellidoMaterno = apellidoMaterno;
    }

    /**
     * @return the apellidoMaternoBytes
     */
    @Override
    public byte[] getApellidoMaternoBytes() {
        return apellidoMaternoBytes;
    }

    /**
     * @param apellidoMaternoBytes the apellidoMaternoBytes to set
     */
    @Override
    public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
        this.apellidoMaternoBytes = apellidoMaternoBytes;
    }

    /**
     * @return the apellidoPaterno
     */
    @Override
    public String getApellidoPaterno() {
        return apellidoPaterno;
    }

    /**
     * @param apellidoPaterno the apellidoPaterno to set
     */
    @Override
    public void setApellidoPaterno(String apellidoPaterno) {
        this.apellidoPaterno = apellidoPaterno;
    }

    /**
     * @return the apellidoPaternoBytes
     */
    @Override
    public byte[] getApellidoPaternoBytes() {
        return apellidoPaternoBytes;
    }

    /**
     * @param apellidoPaternoBytes the apellidoPaternoBytes to set
     */
    @Override
    public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
        this.apellidoPaternoBytes = apellidoPaternoBytes;
    }

    /**
     * @return the circunscripcion
     */
    @Override
    public String getCircunscripcion() {
        return circunscripcion;
    }

    /**
     * @param circunscripcion the circunscripcion to set
     */
    @Override
    public void setCircunscripcion(String circunscripcion) {
        this.circunscripcion = circunscripcion;
    }

    /**
     * @return the circunscripcionBytes
     */
    @Override
    public byte[] getCircunscripcionBytes() {
        return circunscripcionBytes;
    }

    /**
     * @param circunscripcionBytes the circunscripcionBytes to set
     */
    @Override
    public void setCircunscripcionBytes(byte[] circunscripcionBytes) {
        this.circunscripcionBytes = circunscripcionBytes;
    }

    /**
     * @return the claveElector
     */
    @Override
    public String getClaveElector() {
        return claveElector;
    }

    /**
     * @param claveElector the claveElector to set
     */
    @Override
    public void setClaveElector(String claveElector) {
        this.claveElector = claveElector;
    }

    /**
     * @return the claveElectorBytes
     */
    @Override
    public byte[] getClaveElectorBytes() {
        return claveElectorBytes;
    }

    /**
     * @param claveElectorBytes the claveElectorBytes to set
     */
    @Override
    public void setClaveElectorBytes(byte[] claveElectorBytes) {
        this.claveElectorBytes = claveElectorBytes;
    }

    /**
     * @return the idDistrito
     */
    @Override
    public Integer getIdDistrito() {
        return idDistrito;
    }

    /**
     * @param idDistrito the idDistrito to set
     */
    @Override
    public void setIdDistrito(Integer idDistrito) {
        this.idDistrito = idDistrito;
    }

    /**
     * @return the idDistritoBytes
     */
    @Override
    public byte[] getIdDistritoBytes() {
        return idDistritoBytes;
    }

    /**
     * @param idDistritoBytes the idDistritoBytes to set
     */
    @Override
    public void setIdDistritoBytes(byte[] idDistritoBytes) {
        this.idDistritoBytes = idDistritoBytes;
    }

    /**
     * @return the idEstado
     */
    @Override
    public Integer getIdEstado() {
        return idEstado;
    }

    /**
     * @param idEstado the idEstado to set
     */
    @Override
    public void setIdEstado(Integer idEstado) {
        this.idEstado = idEstado;
    }

    /**
     * @return the idEstadoBytes
     */
    @Override
    public byte[] getIdEstadoBytes() {
        return idEstadoBytes;
    }

    /**
     * @param idEstadoBytes the idEstadoBytes to set
     */
    @Override
    public void setIdEstadoBytes(byte[] idEstadoBytes) {
        this.idEstadoBytes = idEstadoBytes;
    }

    /**
     * @return the nombre
     */
    @Override
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre the nombre to set
     */
    @Override
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return the nombreBytes
     */
    @Override
    public byte[] getNombreBytes() {
        return nombreBytes;
    }

    /**
     * @param nombreBytes the nombreBytes to set
     */
    @Override
    public void setNombreBytes(byte[] nombreBytes) {
        this.nombreBytes = nombreBytes;
    }

    /**
     * @return the ocr
     */
    @Override
    public String getOcr() {
        return ocr;
    }

    /**
     * @param ocr the ocr to set
     */
    @Override
    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    /**
     * @return the ocrBytes
     */
    @Override
    public byte[] getOcrBytes() {
        return ocrBytes;
    }

    /**
     * @param ocrBytes the ocrBytes to set
     */
    @Override
    public void setOcrBytes(byte[] ocrBytes) {
        this.ocrBytes = ocrBytes;
    }

    /**
     * @return the seccion
     */
    @Override
    public Integer getSeccion() {
        return seccion;
    }

    /**
     * @param seccion the seccion to set
     */
    @Override
    public void setSeccion(Integer seccion) {
        this.seccion = seccion;
    }

    /**
     * @return the seccionBytes
     */
    @Override
    public byte[] getSeccionBytes() {
        return seccionBytes;
    }

    /**
     * @param seccionBytes the seccionBytes to set
     */
    @Override
    public void setSeccionBytes(byte[] seccionBytes) {
        this.seccionBytes = seccionBytes;
    }

	@Override
	public Integer getPartido() {
		return partido;
	}

	@Override
	public void setPartido(Integer partido) {
		this.partido=partido;
		
	}

	@Override
	public byte[] getPartidoBytes() {
		return partidoBytes;
	}

	@Override
	public void setPartidoBytes(byte[] partidoBytes) {
		this.partidoBytes=partidoBytes;

		
	}

	
	
}
