/*
 * Composite key of a distrito, with a no-argument constructor and setters, so both ids start at 0
 * until set. equals and hashCode both use only idEstado and idDistrito. Two keys with the same
 * pair are therefore interchangeable in hash-based collections.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 * Composite key of a distrito: the estado and the distrito number inside it.
 */
public class DTODistritosId implements Serializable {


     private int idEstado;
     private int idDistrito;


    public DTODistritosId() {
    }

    public int getIdEstado() {
        return this.idEstado;
    }
    
    public void setIdEstado(int idEstado) {
        this.idEstado = idEstado;
    }
    public int getIdDistrito() {
        return this.idDistrito;
    }
    
    public void setIdDistrito(int idDistrito) {
        this.idDistrito = idDistrito;
    }


   /**
    * Ids are equal when both idEstado and idDistrito match.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DTODistritosId) ) return false;
		 DTODistritosId castOther = ( DTODistritosId ) other; 
         
		 return ( (this.getIdEstado()==castOther.getIdEstado()) )
 && ( (this.getIdDistrito()==castOther.getIdDistrito()) );
    }
   
   public int hashCode() {
         // Example: idEstado 9, idDistrito 5 gives 17*37 + 9 = 638, then 638*37 + 5 = 23611.
         int result = 17;
         
         result = 37 * result + this.getIdEstado();
         result = 37 * result + this.getIdDistrito();
         return result;
   }   


}
