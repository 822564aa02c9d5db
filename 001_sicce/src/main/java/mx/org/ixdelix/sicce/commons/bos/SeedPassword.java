package mx.org.ixdelix.sicce.commons.bos;

/**
 * Business Object encargado de manejar las propiedades de una semilla 
 * para generar password de acuerdo a los campos que componen el nombre del 
 * usuario.
 * 
 *
 */
public abstract class SeedPassword {

    /**
     * seedType - Indica el tipo de password que se va a generar.
     */
    private Integer seedType = null;
    /**
     * seed - String con la informacion de la semilla.
     */
    private String seed = null;
    /**
     * edo - String que representa el identificador del 
     * estado asignado al funcionario.
     */
    private String edo = null;
    /**
     * dtto - String que representa el identificador del distrito
     * asignado al funcionario.
     */
    private String dtto = null;
    /**
     * sec - String que representa el identificador del number seccion 
     * asignado al funcionario.
     */
    private String sec = null;
    /**
     * cas - String que representa el identificador del tipo casilla 
     * asignado al funcionario.
     */
    private String cas = null;
    /**
     * circ - String con el ultimo componente de la semilla.
     */
    private String circ = null;
    /**
     * patron - pattern para eliminar los 0s a la izquierda.
     */
    private String patron = "^0+";
    
    /**
     * patronCas - pattern para eliminar una letra inicial opcional y los 0s a la izquierda.
     */
    private String patronCas = "^[a-zA-Z]?0+";
    

    /**
     * This stays null until setOperationMode is called. generateSeed in SeedSitio calls equals on
     * it, so it must be set before a seed is generated.
     */
    private Integer operationMode = null;

    /**
     * Constructor de SeedPassword.java.
     */
    protected SeedPassword(){}
    
    /**
     * SeedPassword - Constructor de SeedPassword.java.
     * @param edo
     * @param dtto
     * @param sec
     * @param cas
     * @param circ
     */
    protected SeedPassword(String edo, String dtto, String sec, String cas, String circ){
	// Leading zeros are stripped so that padded and unpadded ids give the same seed; "007" becomes
	// "7", and "000" becomes an empty string. A null argument throws NullPointerException here.
	edo = edo.replaceAll(patron, "");
	dtto = dtto.replaceAll(patron, "");
    sec = sec.replaceAll(patron, "");
    // One optional letter followed by leading zeros becomes "S", so "B01" gives "S1" and "0003"
    // gives "S3". The pattern needs at least one zero, so "B1" is kept as "B1".
    cas = cas.replaceAll(patronCas, "S");//reemplaza la letra inicial y los ceros a la izquierda por "S"
    circ = circ.replaceAll(patron, "");
	this.edo = edo;
	this.dtto = dtto;
	this.sec = sec;
	this.cas = cas;
	this.circ = circ;
	
    }
    
    /**
     * SeedPassword - Constructor de SeedPassword.java.
     * @param edo
     * @param dtto
     * @param sec
     * @param cas
     */
    protected SeedPassword(String edo, String dtto, String sec, String cas){
	// This applies the same normalization as the five-argument constructor. circ becomes "" rather
	// than null, so appending it to a seed adds nothing.
	edo = edo.replaceAll(patron, "");
	dtto = dtto.replaceAll(patron, "");
	sec = sec.replaceAll(patron, "");
	cas = cas.replaceAll(patronCas, "S");
	this.edo = edo;
	this.dtto = dtto;
	this.sec = sec;
	this.cas = cas;
	this.circ = "";
	
    }
    
    /**
     * GenerateSeed - Metodo abstracto para generar la semilla de un password.
     * @return la semilla generada
     */
    public abstract String generateSeed();
    
    /**
     * @return the cas
     */
    public String getCas() {
	return cas;
    }


    /**
     * @param cas the cas to set
     */
    public void setCas(String cas) {
	// Unlike the constructors, this and the other setters store the value as given, without
	// stripping zeros.
	this.cas = cas;
    }


    /**
     * @return the circ
     */
    public String getCirc() {
	return circ;
    }


    /**
     * @param circ the circ to set
     */
    public void setCirc(String circ) {
	this.circ = circ;
    }


    /**
     * @return the dtto
     */
    public String getDtto() {
	return dtto;
    }


    /**
     * @param dtto the dtto to set
     */
    public void setDtto(String dtto) {
	this.dtto = dtto;
    }


    /**
     * @return the edo
     */
    public String getEdo() {
	return edo;
    }


    /**
     * @param edo the edo to set
     */
    public void setEdo(String edo) {
	this.edo = edo;
    }


    /**
     * @return the sec
     */
    public String getSec() {
	return sec;
    }


    /**
     * @param sec the sec to set
     */
    public void setSec(String sec) {
	this.sec = sec;
    }


    /**
     * @return the seed
     */
    public String getSeed() {
        return seed;
    }


    /**
     * @param seed the seed to set
     */
    public void setSeed(String seed) {
        this.seed = seed;
    }

    /**
     * @return the seedType
     */
    public Integer getSeedType() {
        return seedType;
    }

    /**
     * @param seedType the seedType to set
     */
    public void setSeedType(Integer seedType) {
        this.seedType = seedType;
    }

    /**
     * @return the operationMode
     */
    
    public Integer getOperationMode() {
        return operationMode;
    }

    
    /**
     * @param operationMode the operationMode to set
     */
    public void setOperationMode(Integer operationMode) {
        this.operationMode = operationMode;
    }
}
