/*
 * Hibernate-mapped row of ESCENARIOS_PARTIDOS that links a scenario to a party. Its key is an
 * assigned composite DTOEscenariosPartidosId of the scenario and party ids.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 *  @hibernate.class
 table="ESCENARIOS_PARTIDOS"
 *
 */
public class DTOEscenariosPartidos implements Serializable {


     private DTOEscenariosPartidosId id;
     private DTOPartidos partidos;
     private DTOEscenarios escenarios;


    public DTOEscenariosPartidos() {
    }

	
    /**
     * The only constructor besides the no-argument one takes the key and both references together.
     */
    public DTOEscenariosPartidos(DTOEscenariosPartidosId id, DTOPartidos partidos, DTOEscenarios escenarios) {
        this.id = id;
        this.partidos = partidos;
        this.escenarios = escenarios;
    }
   
    /**
	 *       
	 *       @hibernate.id
	 *       column="ID_ESCENARIO"
	 *     @hibernate.generator class="assigned"
	 */
    public DTOEscenariosPartidosId getId() {
        return this.id;
    }
    
    public void setId(DTOEscenariosPartidosId id) {
        this.id = id;
    }
    
    /**
	 *       
	 *       @hibernate.many-to-one
	 *       not-null="true"
	 *       cascade="none"
	 *      
	 *       @hibernate.column
	 *       column="ID_PARTIDO"
	 *     
     */
    public DTOPartidos getPartidos() {
        return this.partidos;
    }
    
    public void setPartidos(DTOPartidos partidos) {
        this.partidos = partidos;
    }
    
    /**
	 *       
	 *       @hibernate.many-to-one
	 *       not-null="true"
	 *       insert="false"
	 *      update="false"
	 *       cascade="none"
	 *      
	 *       @hibernate.column
	 *       column="ID_ESCENARIO"
	 *     
     */
    public DTOEscenarios getEscenarios() {
        return this.escenarios;
    }
    
    /**
     * The mapping marks this reference insert="false" and update="false", so ID_ESCENARIO is
     * written only through the key's idEscenario; keep the two in step.
     */
    public void setEscenarios(DTOEscenarios escenarios) {
        this.escenarios = escenarios;
    }




}
