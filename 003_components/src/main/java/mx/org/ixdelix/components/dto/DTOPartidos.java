/*
 * Holds one party record as a serializable bean: a short key, text fields, a one-char type, two
 * Date values, and three sets that link it to DTOEscenariosPartidos and to DTOPartidosCoaliciones
 * in two roles. Each set starts as an empty HashSet, so the set getters return an empty set until
 * a setter or the full constructor replaces it, possibly with null. The getters hand back the
 * stored set itself, so a caller that adds to it changes this object directly. Nothing here keeps
 * these sets in step with the party references held inside each DTOPartidosCoaliciones, so callers
 * must update both sides.
 */
package mx.org.ixdelix.components.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DTOPartidos implements Serializable {

    private short idPartido;
    private String nombre;
    private String siglas;
    private String color;
    private String emblema;
    /**
     * Holds the char zero value when the no-argument constructor is used; no range of values is
     * checked here.
     */
    private char tipo;
    private Date orden;
    private Date ordenRegistro;
    /**
     * Created with initial capacity 0, which is enough because HashSet grows on the first add; the
     * full constructor and setEscenariosPartidoses replace this set rather than fill it.
     */
    private Set<DTOEscenariosPartidos> escenariosPartidoses = new HashSet<DTOEscenariosPartidos>(0);
    /**
     * DTOPartidosCoaliciones has no equals or hashCode of its own, so two link objects with equal
     * keys are kept as separate elements here; only reusing the same instance avoids such
     * duplicates.
     */
    private Set<DTOPartidosCoaliciones> partidosCoalicionesesForIdPartidoCoalicion = new HashSet<DTOPartidosCoaliciones>(0);
    private Set<DTOPartidosCoaliciones> partidosCoalicionesesForIdPartidoBase = new HashSet<DTOPartidosCoaliciones>(0);

    public DTOPartidos() {
    }

    /**
     * Leaves color and emblema null and keeps the three empty sets from the field initialisers.
     */
    public DTOPartidos(short idPartido, String nombre, String siglas, char tipo, Date orden, Date ordenRegistro) {
        this.idPartido = idPartido;
        this.nombre = nombre;
        this.siglas = siglas;
        this.tipo = tipo;
        this.orden = orden;
        this.ordenRegistro = ordenRegistro;
    }

    /**
     * Stores each given set by reference in place of its empty default; passing null for a set
     * makes its getter return null.
     */
    public DTOPartidos(short idPartido, String nombre, String siglas, String color, String emblema, char tipo, Date orden, Date ordenRegistro, Set<DTOEscenariosPartidos> escenariosPartidoses, Set<DTOPartidosCoaliciones> partidosCoalicionesesForIdPartidoCoalicion, Set<DTOPartidosCoaliciones> partidosCoalicionesesForIdPartidoBase) {
        this.idPartido = idPartido;
        this.nombre = nombre;
        this.siglas = siglas;
        this.color = color;
        this.emblema = emblema;
        this.tipo = tipo;
        this.orden = orden;
        this.ordenRegistro = ordenRegistro;
        this.escenariosPartidoses = escenariosPartidoses;
        this.partidosCoalicionesesForIdPartidoCoalicion = partidosCoalicionesesForIdPartidoCoalicion;
        this.partidosCoalicionesesForIdPartidoBase = partidosCoalicionesesForIdPartidoBase;
    }

    public short getIdPartido() {
        return this.idPartido;
    }

    public void setIdPartido(short idPartido) {
        this.idPartido = idPartido;
    }

    public String getNombre() {
        return this.nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getSiglas() {
        return this.siglas;
    }

    public void setSiglas(String siglas) {
        this.siglas = siglas;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEmblema() {
        return this.emblema;
    }

    public void setEmblema(String emblema) {
        this.emblema = emblema;
    }

    public char getTipo() {
        return this.tipo;
    }

    public void setTipo(char tipo) {
        this.tipo = tipo;
    }

    public Date getOrden() {
        return this.orden;
    }

    public void setOrden(Date orden) {
        this.orden = orden;
    }

    public Date getOrdenRegistro() {
        return this.ordenRegistro;
    }

    public void setOrdenRegistro(Date ordenRegistro) {
        this.ordenRegistro = ordenRegistro;
    }

    public Set<DTOEscenariosPartidos> getEscenariosPartidoses() {
        return this.escenariosPartidoses;
    }

    public void setEscenariosPartidoses(Set<DTOEscenariosPartidos> escenariosPartidoses) {
        this.escenariosPartidoses = escenariosPartidoses;
    }

    public Set<DTOPartidosCoaliciones> getPartidosCoalicionesesForIdPartidoCoalicion() {
        return this.partidosCoalicionesesForIdPartidoCoalicion;
    }

    public void setPartidosCoalicionesesForIdPartidoCoalicion(Set<DTOPartidosCoaliciones> partidosCoalicionesesForIdPartidoCoalicion) {
        this.partidosCoalicionesesForIdPartidoCoalicion = partidosCoalicionesesForIdPartidoCoalicion;
    }

    public Set<DTOPartidosCoaliciones> getPartidosCoalicionesesForIdPartidoBase() {
        return this.partidosCoalicionesesForIdPartidoBase;
    }

    public void setPartidosCoalicionesesForIdPartidoBase(Set<DTOPartidosCoaliciones> partidosCoalicionesesForIdPartidoBase) {
        this.partidosCoalicionesesForIdPartidoBase = partidosCoalicionesesForIdPartidoBase;
    }
}
