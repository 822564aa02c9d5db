/*
 * Composite key of a municipio, with a no-argument constructor and setters, so both ids start at 0
 * until set. equals and hashCode both use only idEstado and idMunicipio. Two keys with the same
 * pair are therefore interchangeable in hash-based collections.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 * Composite key of a municipio: the estado and the municipio number inside it.
 */
public class DTOMunicipiosId implements Serializable {


     private int idEstado;
     private int idMunicipio;


    public DTOMunicipiosId() {
    }

    public int getIdEstado() {
        return this.idEstado;
    }
    
    public void setIdEstado(int idEstado) {
        this.idEstado = idEstado;
    }
    public int getIdMunicipio() {
        return this.idMunicipio;
    }
    
    public void setIdMunicipio(int idMunicipio) {
        this.idMunicipio = idMunicipio;
    }


   /**
    * Ids are equal when both idEstado and idMunicipio match.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DTOMunicipiosId) ) return false;
		 DTOMunicipiosId castOther = ( DTOMunicipiosId ) other; 
         
		 return ( (this.getIdEstado()==castOther.getIdEstado()) )
 && ( (this.getIdMunicipio()==castOther.getIdMunicipio()) );
    }
   
   /**
    * Example: idEstado 2, idMunicipio 4 gives 17*37 + 2 = 631, then 631*37 + 4 = 23351.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getIdEstado();
         result = 37 * result + this.getIdMunicipio();
         return result;
   }   


}
