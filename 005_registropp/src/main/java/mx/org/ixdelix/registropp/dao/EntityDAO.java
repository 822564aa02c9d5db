package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.IEntity;

/**
 * This is the base contract for every DAO in this package, and T must implement IEntity. The key
 * methods take Integer varargs, so each implementation decides how many ids it needs and in what
 * order.
 */
public interface EntityDAO<T extends IEntity> {
	/**
	 * Find a unique element in the database.
	 * @param ids
	 * @return the element found
	 * @throws DataAccessException
	 */
	T findById(Integer... ids) throws DataAccessException;
	/**
	 * Add new record in database.
	 * @param entity
	 * @throws DataAccessException
	 */
	void create(T entity) throws DataAccessException;
	/**
	 * Update exist record in database.
	 * @param entity
	 * @throws DataAccessException
	 */
	void update(T entity) throws DataAccessException;
	/**
	 * Delete a exist record in database.
	 * @param entity
	 * @throws DataAccessException
	 */
	void delete(T entity) throws DataAccessException;

	/**
	 * Gets a list of records based in the parameters.
	 * @param ids
	 * @return the records found
	 * @throws DataAccessException
	 */
	List<T> getAll(Integer... ids) throws DataAccessException;
}
