package mx.org.ixdelix.sicce.commons.interfaces.dao;

import mx.org.ixdelix.sicce.commons.interfaces.dto.LibroNegroDTO;

/**
 * Transaction calls go in pairs: startTransaction, then either endTransaction to commit or
 * rollBackTransaction. ListaNominalLoader commits and restarts every 1000 rows.
 */
public interface ListaNominalDAO {

	/**
	 * <p>
	 * Busqueda por clave elector y/o apellido paterno
	 * </p>
	 * 
	 * @param claveElector
	 * @param apellidoPaterno
	 * @return El registro encontrado
	 */
	LibroNegroDTO buscar(String claveElector, String apellidoPaterno);


	/**
	 * <p>
	 * Solicita el inicio de una transaccion.
	 * </p>
	 * 
	 * @return true si la creacion de la transaccion fue un exito.
	 */
	Boolean startTransaction();


	/**
	 * <p>
	 * Finaliza la transaccion actualmente en progreso con una peticion de
	 * commit.
	 * </p>
	 */
	Boolean endTransaction();


	/**
	 * <p>
	 * Finaliza la transaccion actualmente en progreso con una peticion de
	 * rollback.
	 * </p>
	 */
	Boolean rollBackTransaction();
}
