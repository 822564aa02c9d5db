package mx.org.ixdelix.sicce.commons.dto;

/**
 * Holds each field of a functionary twice, as raw bytes and as a String. The two forms are stored
 * independently: setting one never updates or clears the other. A caller that fills one form must
 * fill the other as well if both are read later.
 */
public class FuncionariosDTO {

    /**
     * Every field starts null and every setter accepts null, so readers must check for null before
     * using a value.
     */
    private byte[] nombreBytes = null;
    private byte[] apellidoPaternoBytes = null;
    private byte[] apellidoMaternoBytes = null;
    private byte[] claveElectorBytes = null;
    private byte[] puestoBytes = null;

    /**
     * ocrString has no byte[] counterpart, unlike the other five fields.
     */
    private String ocrString = null;
    private String nombreString = null;
    private String apellidoPaternoString = null;
    private String apellidoMaternoString = null;
    private String claveElectorString = null;
    private String puestoString = null;


    /**
     * @return the apellidoMaternoBytes
     */
    public byte[] getApellidoMaternoBytes() {
        // The stored array is returned as is, not copied. Changes the caller makes to it show up
        // in this object.
        return apellidoMaternoBytes;
    }

    /**
     * @param apellidoMaternoBytes the apellidoMaternoBytes to set
     */
    public void setApellidoMaternoBytes(byte[] apellidoMaternoBytes) {
        // The caller's array is kept without copying. Later writes to it are seen by
        // getApellidoMaternoBytes and by anyone else holding the array.
        this.apellidoMaternoBytes = apellidoMaternoBytes;
    }

    /**
     * @return the apellidoMaternoString
     */
    public String getApellidoMaternoString() {
        return apellidoMaternoString;
    }

    /**
     * @param apellidoMaternoString the apellidoMaternoString to set
     */
    public void setApellidoMaternoString(String apellidoMaternoString) {
        this.apellidoMaternoString = apellidoMaternoString;
    }

    /**
     * @return the apellidoPaternoBytes
     */
    public byte[] getApellidoPaternoBytes() {
        return apellidoPaternoBytes;
    }

    /**
     * @param apellidoPaternoBytes the apellidoPaternoBytes to set
     */
    public void setApellidoPaternoBytes(byte[] apellidoPaternoBytes) {
        this.apellidoPaternoBytes = apellidoPaternoBytes;
    }

    /**
     * @return the apellidoPaternoString
     */
    public String getApellidoPaternoString() {
        return apellidoPaternoString;
    }

    /**
     * @param apellidoPaternoString the apellidoPaternoString to set
     */
    public void setApellidoPaternoString(String apellidoPaternoString) {
        this.apellidoPaternoString = apellidoPaternoString;
    }

    /**
     * @return the claveElectorBytes
     */
    public byte[] getClaveElectorBytes() {
        return claveElectorBytes;
    }

    /**
     * @param claveElectorBytes the claveElectorBytes to set
     */
    public void setClaveElectorBytes(byte[] claveElectorBytes) {
        this.claveElectorBytes = claveElectorBytes;
    }

    /**
     * @return the claveElectorString
     */
    public String getClaveElectorString() {
        return claveElectorString;
    }

    /**
     * @param claveElectorString the claveElectorString to set
     */
    public void setClaveElectorString(String claveElectorString) {
        this.claveElectorString = claveElectorString;
    }

    /**
     * @return the nombreBytes
     */
    public byte[] getNombreBytes() {
        return nombreBytes;
    }

    /**
     * @param nombreBytes the nombreBytes to set
     */
    public void setNombreBytes(byte[] nombreBytes) {
        this.nombreBytes = nombreBytes;
    }

    /**
     * @return the nombreString
     */
    public String getNombreString() {
        return nombreString;
    }

    /**
     * @param nombreString the nombreString to set
     */
    public void setNombreString(String nombreString) {
        this.nombreString = nombreString;
    }

    /**
     * @return the ocrString
     */
    public String getOcrString() {
        return ocrString;
    }

    /**
     * @param ocrString the ocrString to set
     */
    public void setOcrString(String ocrString) {
        this.ocrString = ocrString;
    }

    /**
     * @return the puestoBytes
     */
    public byte[] getPuestoBytes() {
        return puestoBytes;
    }

    /**
     * @param puestoBytes the puestoBytes to set
     */
    public void setPuestoBytes(byte[] puestoBytes) {
        this.puestoBytes = puestoBytes;
    }

    /**
     * @return the puestoString
     */
    public String getPuestoString() {
        return puestoString;
    }

    /**
     * @param puestoString the puestoString to set
     */
    public void setPuestoString(String puestoString) {
        this.puestoString = puestoString;
    }


    

}
