/*
 * Hibernate-mapped row of ESCENARIOS with a byte id and a description of up to 200 characters. It
 * also holds two inverse, lazy one-to-many sets keyed by ID_ESCENARIO: one of
 * DTOEscenariosPartidos and one of DTOEscenariosJunta. Both sets start empty and are replaced by
 * reference through their setters or the four-argument constructor.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 *  @hibernate.class
 table="ESCENARIOS"
 *
 */
public class DTOEscenarios implements Serializable {


     /**
      * A byte key, so ids range from -128 to 127.
      */
     private byte idEscenario;
     private String descripcion;
     /**
      * Holds the party links that point to this scenario; the mapping marks this side as inverse.
      */
     private Set<DTOEscenariosPartidos> escenariosPartidoses = new HashSet<DTOEscenariosPartidos>(0);
     private Set<DTOEscenariosJunta> escenariosJuntas = new HashSet<DTOEscenariosJunta>(0);


    public DTOEscenarios() {
    }

	
    /**
     * Sets only the id, so descripcion stays null and both sets stay empty.
     */
    public DTOEscenarios(byte idEscenario) {
        this.idEscenario = idEscenario;
    }
    /**
     * Keeps both given sets as they are, including null, without copying them.
     */
    public DTOEscenarios(byte idEscenario, String descripcion, Set<DTOEscenariosPartidos> escenariosPartidoses, Set<DTOEscenariosJunta> escenariosJuntas) {
       this.idEscenario = idEscenario;
       this.descripcion = descripcion;
       this.escenariosPartidoses = escenariosPartidoses;
       this.escenariosJuntas = escenariosJuntas;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="ID_ESCENARIO"
	 *       type="byte"
	 *     
     */
    public byte getIdEscenario() {
        return this.idEscenario;
    }
    
    public void setIdEscenario(byte idEscenario) {
        this.idEscenario = idEscenario;
    }
    
    /**
	 *       
	 *       @hibernate.property
	 *       column="DESCRIPCION"
	 *       type="string"
	 *       length="200"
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
	 *       table="ESCENARIOS_PARTIDOS"
	 *     	
	 *         @hibernate.collection-key
	 *         column="ID_ESCENARIO"
	 *     	
	 *         @hibernate.collection-one-to-many
	 *       
	 *     
     */
    public Set<DTOEscenariosPartidos> getEscenariosPartidoses() {
        return this.escenariosPartidoses;
    }
    
    public void setEscenariosPartidoses(Set<DTOEscenariosPartidos> escenariosPartidoses) {
        this.escenariosPartidoses = escenariosPartidoses;
    }
    
    /**
	 *       
	 *       @hibernate.set
	 *       lazy="true"
	 *       inverse="true"
	 *       table="ESCENARIOS_JUNTA"
	 *     	
	 *         @hibernate.collection-key
	 *         column="ID_ESCENARIO"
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
