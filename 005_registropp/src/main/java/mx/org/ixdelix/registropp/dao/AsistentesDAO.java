package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/**
 * DAO Interface para la entidad de Asistente.
 */
public interface AsistentesDAO extends EntityDAO<AfiliadoDTO> {

	/**
	 * Verifica si un registro existe.
	 *
	 * @param afiliado
	 *            por buscar
	 * @param usuario
	 *            autenticado
	 * @return resultado de la búsqueda.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	int buscaAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException;

	/**
	 * The second argument is a plain int named afiliado, not an AfiliadoDTO like the other methods
	 * in this interface.
	 */
	int getMaxId(UsuarioDTO usuario, int afiliado) throws DataAccessException, KeyNotFoundException;

	/**
	 * Registra al afiliado en el sistema de asistentes.
	 *
	 * @param afiliado
	 *            por registrar
	 * @param usuario
	 *            autenticado
	 * @return si fue guardado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean guardarAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene la lista mixta necesaria en la exportación de resultados.
	 *
	 * @param usuario
	 *            autenticado
	 * @return El listado de afiliados.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<AfiliadoDTO> obtenListaMixtaAsistentes(UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException;

	/**
	 * Busca al afiliado seleccionado según su id.
	 *
	 * @param afiliado
	 *            exc
	 * @return Verdadero si encontró al afiliado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean searchById(AfiliadoDTO afiliado) throws DataAccessException, KeyNotFoundException;

	/**
	 * Actualiza el registro seleccionado.
	 *
	 * @param afiliado
	 *            seleccionado
	 * @param usuario
	 *            que lo solicita.
	 * @return verdadero si fue actualizado
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException;

	/**
	 * Elimina el registro del afiliado seleccionado.
	 *
	 * @param afiliado
	 *            por eliminar.
	 * @param usuario
	 *            que lo solicita.
	 * @return si fue eliminado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario) throws DataAccessException, KeyNotFoundException;

	/**
	 * Busca el registro del afiliado seleccionado.
	 *
	 * @param ids
	 *            identificadores del registro
	 * @return el registro encontrado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	AfiliadoDTO findByIdSecure(Integer... ids) throws DataAccessException, KeyNotFoundException;

	/**
	 * This overloads the inherited getAll(Integer...). A bare null argument matches both
	 * signatures and will not compile, so cast it to AfiliadoDTO or Integer[].
	 */
	List<AfiliadoDTO> getAll(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * It takes the same filter type and exceptions as getAll(AfiliadoDTO). It has no overload, so
	 * a null argument compiles here.
	 */
	List<AfiliadoDTO> getAllExport(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * Unlike eliminaAfiliado, this takes no user or afiliado. It declares only
	 * DataAccessException.
	 */
	void deleteAll() throws DataAccessException;

	/**
	 * The total comes back as a String, so callers must parse it before any arithmetic. The tipo
	 * argument is a raw int with no range fixed here.
	 */
	String getTotalAsistentes(UsuarioDTO usuario, int tipo) throws DataAccessException, KeyNotFoundException;

}
