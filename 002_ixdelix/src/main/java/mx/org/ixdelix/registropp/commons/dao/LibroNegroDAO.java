/*
 * Contract for libro negro citizen records, extending EntityDAO with a bulk-load sequence
 * (preparedConexion, then addCiudadano per record, executeBatch or commit, then closeConnection).
 * It also adds deleteAll, getAmountRecords and dropIndex, plus lookups by elector key, state or
 * CIC.
 */
package mx.org.ixdelix.registropp.commons.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoLibroNegroDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;

public interface LibroNegroDAO extends EntityDAO<CiudadanoLibroNegroDTO>{
	
	void preparedConexion() throws ApplicationException;
	public void addCiudadano(CiudadanoLibroNegroDTO ciudadanoLibroDto) throws DataAccessException, KeyNotFoundException;
	/**
	 * Returns how many statements the batch ran.
	 */
	public int executeBatch() throws DataAccessException;
	public void commit() throws DataAccessException;
	void deleteAll() throws DataAccessException;
	Integer getAmountRecords() throws DataAccessException;
	public void closeConnection() throws DataAccessException;
	public CiudadanoLibroNegroDTO searchByElement(String claveElectoral) throws DataAccessException;
	public List<CiudadanoLibroNegroDTO> searchByEstado(String claveEstado) throws DataAccessException;
	public CiudadanoLibroNegroDTO searchByCic(String cic) throws DataAccessException;
	public void dropIndex() throws DataAccessException;
}
