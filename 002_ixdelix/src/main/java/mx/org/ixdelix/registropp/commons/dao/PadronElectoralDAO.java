/*
 * Contract for padron citizen records with the same shape as LibroNegroDAO: a bulk-load sequence
 * (preparedConexion, addCiudadano per record, executeBatch, commit, closeConnection), deleteAll,
 * getAmountRecords, dropIndex and lookups by elector key, state or CIC.
 */
package mx.org.ixdelix.registropp.commons.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;

public interface PadronElectoralDAO extends EntityDAO<CiudadanoPadronDTO>{

	void preparedConexion() throws ApplicationException;
	public void addCiudadano(CiudadanoPadronDTO ciudadanoPadronDto) throws DataAccessException, KeyNotFoundException;
	public int executeBatch() throws DataAccessException;
	public void commit() throws DataAccessException;
	void deleteAll() throws DataAccessException;
	Integer getAmountRecords() throws DataAccessException;
	public CiudadanoPadronDTO searchByElement(String claveElectoral) throws DataAccessException;
	/**
	 * startTransaction exists only in this contract; LibroNegroDAO has no counterpart.
	 */
	public void startTransaction() throws ApplicationException;
	public void closeConnection() throws DataAccessException;
	public List<CiudadanoPadronDTO> searchByEstado(String claveEstado) throws DataAccessException;
	public CiudadanoPadronDTO searchByCic(String cic) throws DataAccessException;
	public void dropIndex() throws DataAccessException;
}
