package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/** DAO Interface para las inconsistencias. */
public interface InconsistenciasDAO extends EntityDAO<AfiliadoDTO> {

	/**
	 * Registra al afiliado en el sistema de inconsistencias.
	 * 
	 * @param afiliado por registrar
	 * @param usuario autenticado
	 * @return si fue guardado.
	 * @throws DataAccessException exc
	 * @throws KeyNotFoundException exc
	 */
	boolean guardarAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * Busca al afiliado seleccionado según su id.
	 * 
	 * @param afiliado exc
	 * @return Verdadero si encontró al afiliado.
	 * @throws DataAccessException exc
	 * @throws KeyNotFoundException exc
	 */
	boolean searchById(AfiliadoDTO afiliado) throws DataAccessException,
			KeyNotFoundException;

	/**
	 * Se actualiza el registro elegido, luego este es removido del sistema de
	 * inconsistencias.
	 * 
	 * @param afiliado registro por actualizar.
	 * @param usuario que lo solicita.
	 * @return si fue actualizado.
	 * @throws DataAccessException exc
	 * @throws KeyNotFoundException exc
	 */
	boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * Elimina el registro seleccionado del sistema de inconsistencias.
	 * 
	 * @param afiliado por eliminar.
	 * @param usuario que lo soicita.
	 * @return si fue eliminado.
	 * @throws DataAccessException exc
	 * @throws KeyNotFoundException exc
	 */
	boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene la lista completa de inconsistencias según la organización.
	 * 
	 * @param usuario usuario de la persona que operó la asamblea.
	 * @return el listado de inconsistencias de la organización
	 * @throws DataAccessException exc
	 * @throws KeyNotFoundException exc
	 */
	List<AfiliadoDTO> obtenListaInconsistencias(UsuarioDTO usuario)
			throws DataAccessException, KeyNotFoundException;

	/**
	 * This is an overload of the inherited getAll(Integer...). Passing a literal null matches both
	 * and does not compile. Cast it to AfiliadoDTO or Integer[] to pick one.
	 */
	List<AfiliadoDTO> getAll(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * It uses the same filter type as getAll(AfiliadoDTO), but there is no competing overload, so
	 * a null filter compiles. The checked exceptions are the same.
	 */
	List<AfiliadoDTO> getAllExport(AfiliadoDTO afiliadoFilter) throws DataAccessException, KeyNotFoundException;

	/**
	 * No user or afiliado is passed, unlike eliminaAfiliado. Only DataAccessException is declared.
	 */
	void deleteAll() throws DataAccessException;

}
