/*
 * Joins LibroNegroDTO and ListaNominalDTO; accessors declared by both merge into single methods.
 */
package mx.org.ixdelix.sicce.commons.interfaces.dto;

public interface BusquedaDTO extends LibroNegroDTO, ListaNominalDTO {

}
