/*
 * Hibernate-mapped row of ESCENARIOS_JUNTA that joins a candidacy to a scenario. Its key is a
 * composite DTOEscenariosJuntaId of candidacy, state and district ids, and the mapping declares
 * that key as assigned, so the caller must set it.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 *  @hibernate.class
 table="ESCENARIOS_JUNTA"
 *
 */
public class DTOEscenariosJunta implements Serializable {


     /**
      * Has no default value, so it stays null until a constructor or setId supplies it; it must be
      * set before saving because the key is assigned.
      */
     private DTOEscenariosJuntaId id;
     private DTOEscenarios escenarios;
     private DTOCandidaturas candidaturas;


    public DTOEscenariosJunta() {
    }

	
    /**
     * escenarios stays null here even though its mapping is not-null, so it has to be set before
     * the row is saved.
     */
    public DTOEscenariosJunta(DTOEscenariosJuntaId id, DTOCandidaturas candidaturas) {
        this.id = id;
        this.candidaturas = candidaturas;
    }
    public DTOEscenariosJunta(DTOEscenariosJuntaId id, DTOEscenarios escenarios, DTOCandidaturas candidaturas) {
       this.id = id;
       this.escenarios = escenarios;
       this.candidaturas = candidaturas;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="ID_CANDIDATURA"
	 *     @hibernate.generator class="assigned"
	 */
    public DTOEscenariosJuntaId getId() {
        return this.id;
    }
    
    public void setId(DTOEscenariosJuntaId id) {
        this.id = id;
    }
    
    /**
	 *       
	 *       @hibernate.many-to-one
	 *       not-null="true"
	 *       cascade="none"
	 *      
	 *       @hibernate.column
	 *       column="ID_ESCENARIO"
	 *     
     *             lazy="false"
     */
    public DTOEscenarios getEscenarios() {
        return this.escenarios;
    }
    
    public void setEscenarios(DTOEscenarios escenarios) {
        this.escenarios = escenarios;
    }
    
    /**
	 *       
	 *       @hibernate.many-to-one
	 *       not-null="true"
	 *       cascade="none"
	 *      
	 *       @hibernate.column
	 *       column="ID_CANDIDATURA"
	 *     
     *             lazy="false"
     */
    public DTOCandidaturas getCandidaturas() {
        return this.candidaturas;
    }
    
    public void setCandidaturas(DTOCandidaturas candidaturas) {
        this.candidaturas = candidaturas;
    }




}
