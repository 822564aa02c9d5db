package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

/**
 * DAO Interface para la entidad de Organizaciones.
 */
public interface OrganizacionesDAO extends EntityDAO<OrganizacionDTO> {

	/**
	 * Obtiene una lista completa de las organizaciones existentes en la base de
	 * datos SIRAO a partir del filtro tecleado por el usuario.
	 *
	 * @param organizacion
	 *            exc
	 * @return Listado de organizaciones
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<?> obtenListaOrganizaciones(String organizacion) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene los datos de una organización en específico.
	 *
	 * @param idOrganizacion
	 *            exc
	 * @return El bean con los datos de la organización
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	OrganizacionDTO getDatosOrganizacion(int idOrganizacion) throws DataAccessException, KeyNotFoundException;

}
