/*
 * Composite key value of three byte ids: candidacy, state and district. Its value-based equals and
 * hashCode let two instances with the same ids match in hash-based collections.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

public class DTOEscenariosJuntaId implements Serializable {


     private byte idCandidatura;
     private byte idEstado;
     private byte idDistrito;


    public DTOEscenariosJuntaId() {
    }

	
    public DTOEscenariosJuntaId(byte idCandidatura, byte idEstado, byte idDistrito) {
        this.idCandidatura = idCandidatura;
        this.idEstado = idEstado;
        this.idDistrito = idDistrito;
    }
    public byte getIdCandidatura() {
        return this.idCandidatura;
    }
    
    public void setIdCandidatura(byte idCandidatura) {
        this.idCandidatura = idCandidatura;
    }
    public byte getIdEstado() {
        return this.idEstado;
    }
    
    public void setIdEstado(byte idEstado) {
        this.idEstado = idEstado;
    }
    public byte getIdDistrito() {
        return this.idDistrito;
    }
    
    public void setIdDistrito(byte idDistrito) {
        this.idDistrito = idDistrito;
    }


   /**
    * Compares the three ids one by one after the identity, null and type checks; an instance of a
    * subclass also passes the instanceof test.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DTOEscenariosJuntaId) ) return false;
		 DTOEscenariosJuntaId castOther = ( DTOEscenariosJuntaId ) other; 
         
		 return ( (this.getIdCandidatura()==castOther.getIdCandidatura()) )
 && ( (this.getIdEstado()==castOther.getIdEstado()) )
 && ( (this.getIdDistrito()==castOther.getIdDistrito()) );
    }
   
   /**
    * Folds the ids into the hash with the 17 and 37 scheme. For ids 1, 2 and 3: 17*37+1=630, then
    * 630*37+2=23312, then 23312*37+3=862547. A negative byte is sign-extended and lowers the sum.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getIdCandidatura();
         result = 37 * result + this.getIdEstado();
         result = 37 * result + this.getIdDistrito();
         return result;
   }   


}
