package mx.org.ixdelix.sicce.commons.interfaces.dao;

import java.util.List;

import mx.org.ixdelix.sicce.commons.exceptions.ListasGeograficoDAOException;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

/**
 * Lookups narrow step by step: states, then districts of a state, then sections of a district,
 * then casillas of a section.
 */
public interface ListasGeograficoDAO 
{
	/**
	 * <p>Funcion para obtener todos los estados en el Sistema.</p>
	 * @return Un listado de Estados.
	 * @throws ListasGeograficoDAOException En caso de algun error con la base de datos.
	 */
	List < ListValuesDTO > getEstados() throws ListasGeograficoDAOException;
	
	/**
	 * <p>Funcion para obtener todos los distritos de un Estado en el Sistema.</p>
	 * @param idEstado Clave del Estado.
	 * @return Un listado de Distritos del Estado.
	 * @throws ListasGeograficoDAOException En caso de algun error con la base de datos.
	 */
	List < ListValuesDTO > getDistritos(int idEstado) throws ListasGeograficoDAOException;
	
	/**
	 * <p>Funcion para obtener todas las secciones de un Distrito en el Sistema.</p>
	 * @param idEstado Clave del Estado.
	 * @param idDistrito Clave del Distrito.
	 * @return Un listado de Secciones del Distrito.
	 * @throws ListasGeograficoDAOException En caso de algun error con la base de datos.
	 */
	List < ListValuesDTO > getSecciones(int idEstado, int idDistrito) throws ListasGeograficoDAOException;

	/**
	 * Takes the same keys as getSecciones plus the section, and lists only special casillas within
	 * it.
	 */
	List < ListValuesDTO > getCasillasEspeciales(int idEstado, int idDistrito, int seccion) throws ListasGeograficoDAOException;
	
	/**
	 * Filters states by circunscripcion instead of by a state key.
	 */
	List < ListValuesDTO > getEstadosPorCircunscripcion(int circunscripcion) throws ListasGeograficoDAOException;
}
