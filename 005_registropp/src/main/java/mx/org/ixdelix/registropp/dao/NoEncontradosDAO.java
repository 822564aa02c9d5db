package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/** DAO Interface para los no encontrados. */
public interface NoEncontradosDAO extends EntityDAO<AfiliadoDTO> {

	/**
	 * Registra al afiliado en el sistema de no encontrados.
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
	boolean guardarAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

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
	boolean searchById(AfiliadoDTO afiliado) throws DataAccessException,
			KeyNotFoundException;

	/**
	 * Se actualiza el registro elegido, luego este es removido del sistema de no
	 * encontrados.
	 * 
	 * @param afiliado
	 *            por actualizar.
	 * @param usuario
	 *            que lo solicita.
	 * @return si fue actualizado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * Elimina el registro seleccionado del sistema de no encontrados.
	 * 
	 * @param afiliado
	 *            por eliminar.
	 * @param usuario
	 *            que lo soicita.
	 * @return si fue eliminado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * This overloads getAll(Integer...) from EntityDAO. A bare null argument fits both and is a
	 * compile error, so cast it to choose.
	 */
	List<AfiliadoDTO> getAll(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * This matches getAll(AfiliadoDTO) in filter type and exceptions. Having no overload, it
	 * accepts a null argument at compile time.
	 */
	List<AfiliadoDTO> getAllExport(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * The signature takes nothing and declares only DataAccessException, unlike eliminaAfiliado,
	 * which needs the record and the user.
	 */
	void deleteAll() throws DataAccessException;

}
