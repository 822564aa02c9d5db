/*
 * Hibernate-mapped row of CANDIDATURAS with a byte id and a description of up to 20 characters. It
 * also holds the inverse, lazily loaded set of DTOEscenariosJunta rows that share its
 * ID_CANDIDATURA.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 *  @hibernate.class
 table="CANDIDATURAS"
 *
 */
public class DTOCandidaturas implements Serializable {


     /**
      * A byte, so ids range from -128 to 127.
      */
     private byte idCandidatura;
     private String descripcion;
     /**
      * Starts as an empty set, so the getter returns null only after the setter or the
      * three-argument constructor stores null.
      */
     private Set<DTOEscenariosJunta> escenariosJuntas = new HashSet<DTOEscenariosJunta>(0);


    public DTOCandidaturas() {
    }

	
    /**
     * escenariosJuntas keeps its empty default.
     */
    public DTOCandidaturas(byte idCandidatura, String descripcion) {
        this.idCandidatura = idCandidatura;
        this.descripcion = descripcion;
    }
    /**
     * Stores the caller's set itself rather than a copy, so later changes the caller makes to that
     * set appear here.
     */
    public DTOCandidaturas(byte idCandidatura, String descripcion, Set<DTOEscenariosJunta> escenariosJuntas) {
       this.idCandidatura = idCandidatura;
       this.descripcion = descripcion;
       this.escenariosJuntas = escenariosJuntas;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="ID_CANDIDATURA"
	 *       type="byte"
	 *     
     */
    public byte getIdCandidatura() {
        return this.idCandidatura;
    }
    
    public void setIdCandidatura(byte idCandidatura) {
        this.idCandidatura = idCandidatura;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="DESCRIPCION"
	 *       type="string"
	 *       length="20"
	 *     
     */
    public String getDescripcion() {
        return this.descripcion;
    }
    
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
    
    /**
	 *       
	 *       @hibernate.set
	 *       lazy="true"
	 *       inverse="true"
	 *       table="ESCENARIOS_JUNTA"
	 *     	
	 *         @hibernate.collection-key
	 *         column="ID_CANDIDATURA"
	 *     	
	 *         @hibernate.collection-one-to-many
	 *       
	 *     
     */
    public Set<DTOEscenariosJunta> getEscenariosJuntas() {
        return this.escenariosJuntas;
    }
    
    public void setEscenariosJuntas(Set<DTOEscenariosJunta> escenariosJuntas) {
        this.escenariosJuntas = escenariosJuntas;
    }




}
