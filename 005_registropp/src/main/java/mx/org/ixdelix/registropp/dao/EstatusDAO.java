package mx.org.ixdelix.registropp.dao;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;

/**
 * DAO Interface para la entidad de Estatus.
 */
public interface EstatusDAO extends EntityDAO<EstatusDTO> {

	/**
	 * Obtiene el estatus del sistema SIRAO.
	 *
	 * @return EstatusDTO Bean informativo.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	EstatusDTO obtenEstatusSistema() throws DataAccessException, KeyNotFoundException;

	/**
	 * Actualiza el estatus del SIRAO.
	 *
	 * @param cEstatus
	 *            del estatus.
	 * @throws KeyNotFoundException
	 *             exc
	 * @throws DataAccessException
	 *             exc
	 */
	void actualizaEstatusSistema(int cEstatus) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene la etiqueta correspondiente con el estatus del sistema.
	 *
	 * @param idEstatus
	 *            exc
	 * @return La etiqueta del estatus.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	String getEtiquetaEstatus(int idEstatus) throws DataAccessException, KeyNotFoundException;

	/**
	 * This takes a whole EstatusDTO, whereas actualizaEstatusSistema takes only an int code. It
	 * does not declare KeyNotFoundException, unlike the other methods in this interface.
	 */
	void updateCEstatus(EstatusDTO statusDTO) throws DataAccessException;

}
