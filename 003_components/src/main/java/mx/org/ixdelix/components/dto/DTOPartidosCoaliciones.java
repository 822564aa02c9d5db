/*
 * Links two DTOPartidos objects, a base party and a coalition party, under a composite
 * DTOPartidosCoalicionesId key, as a serializable bean. Nothing here checks that the two shorts
 * inside the key match the idPartido of the referenced parties, so callers must keep them in
 * agreement.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 * Has no equals or hashCode override, so Object identity applies: two instances with equal ids
 * count as different elements in a HashSet.
 */
public class DTOPartidosCoaliciones implements Serializable {

    private DTOPartidosCoalicionesId id;
    private DTOPartidos partidosByIdPartidoBase;
    private DTOPartidos partidosByIdPartidoCoalicion;

    public DTOPartidosCoaliciones() {
    }

    /**
     * The id is not derived from the parties: with an id built as (2, 5), the caller must pass the
     * party whose idPartido is 5 as base and the one with 2 as coalition.
     */
    public DTOPartidosCoaliciones(DTOPartidosCoalicionesId id, DTOPartidos partidosByIdPartidoBase, DTOPartidos partidosByIdPartidoCoalicion) {
        this.id = id;
        this.partidosByIdPartidoBase = partidosByIdPartidoBase;
        this.partidosByIdPartidoCoalicion = partidosByIdPartidoCoalicion;
    }

    public DTOPartidosCoalicionesId getId() {
        return this.id;
    }

    public void setId(DTOPartidosCoalicionesId id) {
        this.id = id;
    }

    public DTOPartidos getPartidosByIdPartidoBase() {
        return this.partidosByIdPartidoBase;
    }

    public void setPartidosByIdPartidoBase(DTOPartidos partidosByIdPartidoBase) {
        this.partidosByIdPartidoBase = partidosByIdPartidoBase;
    }

    public DTOPartidos getPartidosByIdPartidoCoalicion() {
        return this.partidosByIdPartidoCoalicion;
    }

    public void setPartidosByIdPartidoCoalicion(DTOPartidos partidosByIdPartidoCoalicion) {
        this.partidosByIdPartidoCoalicion = partidosByIdPartidoCoalicion;
    }

}
