package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/**
 * DAO Interface para la entidad de Asamblea.
 */
public interface AsambleaDAO extends EntityDAO<AsambleaDTO> {

	/**
	 * Obtiene una ArrayList con el listado completo de asambleas.
	 *
	 * @param idOrg
	 *            organización de las asambleas
	 * @return Un ArrayList que contiene AsambleaDTO
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<?> obtenListaAsambleas(int idOrg) throws DataAccessException, KeyNotFoundException;

	/**
	 * Agrega una Asamblea al SIRAO.
	 *
	 * @param asamblea
	 *            por agregar
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean capturaAsamblea(AsambleaDTO asamblea) throws DataAccessException, KeyNotFoundException;

	/**
	 * Realiza la actualización de la asamblea seleccionada.
	 *
	 * @param asamblea
	 *            por actualizar
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean modificaAsamblea(AsambleaDTO asamblea) throws DataAccessException, KeyNotFoundException;

	/**
	 * Elimina la asamblea del SIRAO.
	 *
	 * @param asamblea
	 *            por eliminar
	 * @return El estatus del sistema en formato String
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	String eliminaAsamblea(AsambleaDTO asamblea) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene los datos de la asamblea seleccionada.
	 *
	 * @param idOrganizacion
	 *            organización de la asamblea
	 * @param idAsamblea
	 *            id de la asamblea
	 * @return Los datos de la asamblea
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	AsambleaDTO obtenDatosAsamblea(int idOrganizacion, int idAsamblea) throws DataAccessException, KeyNotFoundException;

	/**
	 * The status is a raw int, so this signature does not limit which codes a caller may pass. The
	 * acting user travels with the assembly.
	 */
	boolean actualizaEstatusAsamblea(AsambleaDTO asamblea, int estatus, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * This takes no organization, so unlike obtenListaAsambleas the signature does not narrow the
	 * check to one organization.
	 */
	boolean verificaExistenciaAsambleas() throws DataAccessException, KeyNotFoundException;

	/**
	 * This takes a boxed Integer, so a null id type-checks here, unlike obtenListaAsambleas(int).
	 * It does not declare KeyNotFoundException.
	 */
	List<AsambleaDTO> getAllByOrganizacion(Integer idOrganizacion) throws DataAccessException;

	/**
	 * There are no arguments, so the signature does not narrow which assemblies are removed.
	 */
	void deleteAll() throws DataAccessException;

	/**
	 * This overloads the inherited getAll(Integer...). A bare null argument matches both and will
	 * not compile, so cast it.
	 */
	List<AsambleaDTO> getAll(OrganizacionDTO organizacionDTO) throws DataAccessException;

}
