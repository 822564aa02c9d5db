package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/** DAO Interface para los asistentes FUAR. */
public interface AsistentesFuarDAO extends EntityDAO<AfiliadoDTO> {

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
	boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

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
	boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * This sits beside the inherited getAll(Integer...). Because a literal null fits both
	 * parameter types, the call is ambiguous and must be cast.
	 */
	List<AfiliadoDTO> getAll(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * There is only one getAllExport, so a null filter compiles here. It throws the same two
	 * exceptions as getAll.
	 */
	List<AfiliadoDTO> getAllExport(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * It has no parameters and does not declare KeyNotFoundException, unlike eliminaAfiliado in
	 * this interface.
	 */
	void deleteAll() throws DataAccessException;

}
