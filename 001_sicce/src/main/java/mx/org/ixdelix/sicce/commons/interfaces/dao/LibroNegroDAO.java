package mx.org.ixdelix.sicce.commons.interfaces.dao;

import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

/**
 * Unlike ListaNominalDAO.buscar, this takes byte arrays and returns a ListaNominalDTO.
 */
public interface LibroNegroDAO {

	/**
	 * <p>
	 * Busqueda por clave elector y/o apellido paterno
	 * </p>
	 * 
	 * @param claveElector
	 * @param apellidoPaterno
	 * @return El registro encontrado
	 */
	ListaNominalDTO buscar(byte[] claveElector, byte[] apellidoPaterno);
}
