/*
 * Composite key made of a byte scenario id and a short party id, with equals and hashCode computed
 * over both values.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

public class DTOEscenariosPartidosId implements Serializable {


     private byte idEscenario;
     /**
      * A short, ranging from -32768 to 32767, which is wider than the byte scenario id.
      */
     private short idPartido;


    public DTOEscenariosPartidosId() {
    }

	
    public DTOEscenariosPartidosId(byte idEscenario, short idPartido) {
        this.idEscenario = idEscenario;
        this.idPartido = idPartido;
    }
    public byte getIdEscenario() {
        return this.idEscenario;
    }
    
    public void setIdEscenario(byte idEscenario) {
        this.idEscenario = idEscenario;
    }
    public short getIdPartido() {
        return this.idPartido;
    }
    
    public void setIdPartido(short idPartido) {
        this.idPartido = idPartido;
    }


   /**
    * Two keys are equal only when both the scenario id and the party id match.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DTOEscenariosPartidosId) ) return false;
		 DTOEscenariosPartidosId castOther = ( DTOEscenariosPartidosId ) other; 
         
		 return ( (this.getIdEscenario()==castOther.getIdEscenario()) )
 && ( (this.getIdPartido()==castOther.getIdPartido()) );
    }
   
   /**
    * For scenario 2 and party 10: 17*37+2=631, then 631*37+10=23357.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getIdEscenario();
         result = 37 * result + this.getIdPartido();
         return result;
   }   


}
