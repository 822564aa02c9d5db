/*
 * Hibernate-mapped row of DISTRITOS. It is identified by a composite DTODistritosId, points
 * many-to-one to its DTOEstados, and holds the name of the district's head town and an inverse set
 * of DTOEscenariosJunta. It extends DTOMaster and prints its fields on one line through toString.
 */
package mx.org.ixdelix.components.dto;

import java.util.HashSet;
import java.util.Set;

/**
 *  @hibernate.class
 table="DISTRITOS"
 *
 */
public class DTODistritos extends DTOMaster{


     /**
      * id and dTOEstados start as fresh objects, so a district made with the no-argument
      * constructor has a non-null key and state until a constructor or setter replaces them.
      */
     private DTODistritosId id = new DTODistritosId();
     private DTOEstados dTOEstados = new DTOEstados();
     private String cabeceraDistrital;
     /**
      * The empty default keeps the getter from returning null unless null is passed in.
      */
     private Set<DTOEscenariosJunta> escenariosJuntas = new HashSet<DTOEscenariosJunta>(0);


    public DTODistritos() {
    }

	
    /**
     * cabeceraDistrital stays null and escenariosJuntas keeps its empty set.
     */
    public DTODistritos(DTODistritosId id, DTOEstados dTOEstados) {
        this.id = id;
        this.dTOEstados = dTOEstados;
    }
    /**
     * The given set is stored by reference and may be null.
     */
    public DTODistritos(DTODistritosId id, DTOEstados dTOEstados, String cabeceraDistrital, Set<DTOEscenariosJunta> escenariosJuntas) {
       this.id = id;
       this.dTOEstados = dTOEstados;
       this.cabeceraDistrital = cabeceraDistrital;
       this.escenariosJuntas = escenariosJuntas;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="CVE_DISTRITO"
	 *       type="int"
	 *     
     */
    public DTODistritosId getId() {
        return this.id;
    }
    
    public void setId(DTODistritosId id) {
        this.id = id;
    }
    
    /**
	 *       
	 *       @hibernate.many-to-one
	 *       not-null="true"
	 *       cascade="none"
	 *      
	 *       @hibernate.column
	 *       column="ID_CIRCUNSCRIPCION"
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
	 *       column="NOMBRE_CABECERA"
	 *       type="string"
	 *       length="50"
	 *     
     */
    public String getCabeceraDistrital() {
        return this.cabeceraDistrital;
    }
    
    public void setCabeceraDistrital(String cabeceraDistrital) {
        this.cabeceraDistrital = cabeceraDistrital;
    }
    
    /**
	 *       
	 *       @hibernate.set
	 *       lazy="true"
	 *       inverse="true"
	 *       table="ESCENARIOS_JUNTA"
	 *     	
	 *         @hibernate.collection-key
	 *         column="ID_ESTADO"
	 *     	
	 *         @hibernate.collection-one-to-many
	 *       
	 *     
     *             lazy="false"
     */
    public Set<DTOEscenariosJunta> getEscenariosJuntas() {
        return this.escenariosJuntas;
    }
    
    public void setEscenariosJuntas(Set<DTOEscenariosJunta> escenariosJuntas) {
        this.escenariosJuntas = escenariosJuntas;
    }



    
    /**
	 * Metodo que transforma a un objeto DTODistritos en un String
	 */
	public String toString() {
	    // super.toString() is Object's class name and hash text, because DTOMaster defines no
	    // toString of its own.
	    String TAB = "    ";
	    String retValue = "";
		// dTOEstados is left out, so printing a district does not run the state's toString, which
		// itself prints its distritoses set and would lead back here.
		retValue = "DTODistritos ( "
	        + super.toString() + TAB
	        + "id = " + this.id + TAB
	        + "cabeceraDistrital = " + this.cabeceraDistrital + TAB
	        + "escenariosJuntas = " + this.escenariosJuntas + TAB
	        + " )";
	    return retValue;
	}

}
