/*
 * Serves as a value key made of two shorts, the coalition party id and the base party id. equals
 * and hashCode both use exactly those two fields, so equal keys work in hash-based sets and maps.
 * The fields stay mutable through setters, so changing one after the key is stored in a HashSet or
 * HashMap leaves it in the bucket for its old hash.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

public class DTOPartidosCoalicionesId implements Serializable {

    private short idPartidoCoalicion;
    private short idPartidoBase;

    public DTOPartidosCoalicionesId() {
    }

    public DTOPartidosCoalicionesId(short idPartidoCoalicion, short idPartidoBase) {
        this.idPartidoCoalicion = idPartidoCoalicion;
        this.idPartidoBase = idPartidoBase;
    }

    public short getIdPartidoCoalicion() {
        return this.idPartidoCoalicion;
    }

    public void setIdPartidoCoalicion(short idPartidoCoalicion) {
        this.idPartidoCoalicion = idPartidoCoalicion;
    }

    public short getIdPartidoBase() {
        return this.idPartidoBase;
    }

    public void setIdPartidoBase(short idPartidoBase) {
        this.idPartidoBase = idPartidoBase;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DTOPartidosCoalicionesId)) {
            return false;
        }
        DTOPartidosCoalicionesId castOther = (DTOPartidosCoalicionesId) other;

        // Order matters: (2, 5) and (5, 2) are different keys because each field is compared only
        // with its namesake.
        return (this.getIdPartidoCoalicion() == castOther.getIdPartidoCoalicion())
                && (this.getIdPartidoBase() == castOther.getIdPartidoBase());
    }

    public int hashCode() {
        // Seeds 17 and multiplies by 37 before adding each field, so (2, 5) gives 37*17+2 = 631,
        // then 37*631+5 = 23352, while (5, 2) gives 23460; negative shorts are sign-extended to
        // int before the addition.
        int result = 17;

        result = 37 * result + this.getIdPartidoCoalicion();
        result = 37 * result + this.getIdPartidoBase();
        return result;
    }
}
