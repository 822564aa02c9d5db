/*
 * Hibernate-mapped row of MUNICIPIOS with an assigned composite DTOMunicipiosId key, a required
 * many-to-one link to its DTOEstados, and a municipality name of up to 50 characters.
 */
package mx.org.ixdelix.components.dto;

/**
 *  @hibernate.class
 table="MUNICIPIOS"
 *
 */
public class DTOMunicipios extends DTOMaster{


     /**
      * Unlike DTODistritos, there is no default key or state; both stay null after the no-argument
      * constructor.
      */
     private DTOMunicipiosId id;
     private DTOEstados dTOEstados;
     private String nombreMunicipio;


    public DTOMunicipios() {
    }

	
    /**
     * The only constructor with arguments requires the key, the state and the name together.
     */
    public DTOMunicipios(DTOMunicipiosId id, DTOEstados dTOEstados, String nombreMunicipio) {
       this.id = id;
       this.dTOEstados = dTOEstados;
       this.nombreMunicipio = nombreMunicipio;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="CVE_MUNICIPIO"
	 *     @hibernate.generator class="assigned"
	 */
    public DTOMunicipiosId getId() {
        return this.id;
    }
    
    public void setId(DTOMunicipiosId id) {
        this.id = id;
    }
    
    /**
	 *       
	 *       @hibernate.many-to-one
	 *       not-null="true"
	 *       cascade="none"
	 *      
	 *       @hibernate.column
	 *       column="CVE_ESTADO"
	 *     
     *             lazy="false"
     */
    public DTOEstados getDTOEstados() {
        return this.dTOEstados;
    }
    
    public void setDTOEstados(DTOEstados dTOEstados) {
        this.dTOEstados = dTOEstados;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="NOMBRE_MUNICIPIO"
	 *       type="string"
	 *       length="50"
	 *     
     */
    public String getNombreMunicipio() {
        return this.nombreMunicipio;
    }
    
    public void setNombreMunicipio(String nombreMunicipio) {
        this.nombreMunicipio = nombreMunicipio;
    }

 
    /**
	 * Sobreescribir el metodo toString.
	 */
	public String toString() {
	    String TAB = "    ";
	    String retValue = "";
		// dTOEstados is left out, so printing a municipality does not reach the state's toString,
		// which lists its municipalities and would lead back here.
		retValue = "DTOMunicipios ( "
	        + super.toString() + TAB
	        + "id = " + this.id + TAB
	        + "nombreMunicipio = " + this.nombreMunicipio + TAB
	        + " )";
	    return retValue;
	}


}
