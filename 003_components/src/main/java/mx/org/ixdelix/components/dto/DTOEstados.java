/*
 * Hibernate-mapped row of ESTADOS holding a state's int id, name, abbreviation, capital, and the
 * number and text of its circumscription. It also holds inverse, lazy sets of its DTOMunicipios
 * and DTODistritos. The municipality and district DTOs point back to it through their many-to-one
 * dTOEstados fields. Its toString prints every field, including both sets.
 */
package mx.org.ixdelix.components.dto;

import java.util.HashSet;
import java.util.Set;

/**
 *  @hibernate.class
 table="ESTADOS"
 *
 */
public class DTOEstados extends DTOMaster{


     /**
      * Mapped as the id on CVE_ESTADO; it is an int here, while DTOEscenariosJuntaId stores the
      * state id as a byte.
      */
     private int idEstado;
     private String nombreEstado;
     private String abreviatura;
     private String capital;
     /**
      * Defaults to 0 when the three-argument constructor is used.
      */
     private int idCircunscripcion;
     private String circunscripcion;
     /**
      * Both sets start empty, so the getters return null only after null is stored through a
      * setter or the full constructor.
      */
     private Set<DTOMunicipios> municipioses = new HashSet<DTOMunicipios>(0);
     private Set<DTODistritos> distritoses = new HashSet<DTODistritos>(0);


    public DTOEstados() {
    }

	
    /**
     * capital and circunscripcion stay null, idCircunscripcion stays 0 and both sets stay empty.
     */
    public DTOEstados(int idEstado, String nombreEstado, String abreviatura) {
        this.idEstado = idEstado;
        this.nombreEstado = nombreEstado;
        this.abreviatura = abreviatura;
    }
    /**
     * The sets are stored by reference and not copied, and null is accepted.
     */
    public DTOEstados(int idEstado, String nombreEstado, String abreviatura, String capital, int idCircunscripcion, String circunscripcion, Set<DTOMunicipios> municipioses, Set<DTODistritos> distritoses) {
       this.idEstado = idEstado;
       this.nombreEstado = nombreEstado;
       this.abreviatura = abreviatura;
       this.capital = capital;
       this.idCircunscripcion = idCircunscripcion;
       this.circunscripcion = circunscripcion;
       this.municipioses = municipioses;
       this.distritoses = distritoses;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="CVE_ESTADO"
	 *       type="int"
	 *     
     */
    public int getIdEstado() {
        return this.idEstado;
    }
    
    public void setIdEstado(int idEstado) {
        this.idEstado = idEstado;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="DESC_ESTADO"
	 *       type="string"
	 *       length="20"
	 *     
     */
    public String getNombreEstado() {
        return this.nombreEstado;
    }
    
    public void setNombreEstado(String nombreEstado) {
        this.nombreEstado = nombreEstado;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="ABREVIATURA"
	 *       type="string"
	 *       length="5"
	 *     
     */
    public String getAbreviatura() {
        return this.abreviatura;
    }
    
    public void setAbreviatura(String abreviatura) {
        this.abreviatura = abreviatura;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="CABECERA_ESTATAL"
	 *       type="string"
	 *       length="30"
	 *     
     */
    public String getCapital() {
        return this.capital;
    }
    
    public void setCapital(String capital) {
        this.capital = capital;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="CIRCUNSCRIPCION"
	 *       type="int"
	 *     
     */
    public int getIdCircunscripcion() {
        return this.idCircunscripcion;
    }
    
    public void setIdCircunscripcion(int idCircunscripcion) {
        this.idCircunscripcion = idCircunscripcion;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="DESCRIPCION_CIRCUNSCRIPCION"
	 *       type="string"
	 *       length="20"
	 *     
     */
    public String getCircunscripcion() {
        return this.circunscripcion;
    }
    
    public void setCircunscripcion(String circunscripcion) {
        this.circunscripcion = circunscripcion;
    }
    
    /**
	 *       
	 *       @hibernate.set
	 *       lazy="true"
	 *       inverse="true"
	 *       table="MUNICIPIOS"
	 *     	
	 *         @hibernate.collection-key
	 *         column="ID_ESTADO"
	 *     	
	 *         @hibernate.collection-one-to-many
	 *       
	 *     
     */
    public Set<DTOMunicipios> getMunicipioses() {
        return this.municipioses;
    }
    
    public void setMunicipioses(Set<DTOMunicipios> municipioses) {
        this.municipioses = municipioses;
    }
    
    /**
	 *       
	 *       @hibernate.set
	 *       lazy="true"
	 *       inverse="true"
	 *       table="DISTRITOS"
	 *     	
	 *         @hibernate.collection-key
	 *         column="ID_CIRCUNSCRIPCION"
	 *     	
	 *         @hibernate.collection-one-to-many
	 *       
	 *     
     */
    public Set<DTODistritos> getDistritoses() {
        return this.distritoses;
    }
    
    public void setDistritoses(Set<DTODistritos> distritoses) {
        this.distritoses = distritoses;
    }



   
    /**
	 * Metodo que transforma a un objeto DTOEstados en un String
	 */
	public String toString() {
	    // Four spaces separate the printed fields.
	    String TAB = "    ";
	    String retValue = "";
		// A null set prints as empty text instead of "null". A non-null set prints each element
		// through its own toString. The DTOMunicipios and DTODistritos texts leave out their
		// state, so printing does not loop back into this object.
		retValue = "DTOEstados ( "
	        + super.toString() + TAB
	        + "idEstado = " + this.idEstado + TAB
	        + "nombreEstado = " + this.nombreEstado + TAB
	        + "abreviatura = " + this.abreviatura + TAB
	        + "capital = " + this.capital + TAB
	        + "idCircunscripcion = " + this.idCircunscripcion + TAB
	        + "circunscripcion = " + this.circunscripcion + TAB
	        + "municipioses = " + ( this.municipioses == null ? "" : this.municipioses ) + TAB
	        + "distritoses = " + ( this.distritoses == null ? "" : this.distritoses ) + TAB
	        + " )";
	    return retValue;
	}   


}
