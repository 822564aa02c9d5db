/*
 * Contract for data-access objects over IEntity types; lookup and listing take variable arguments,
 * and every operation may fail with DataAccessException or ApplicationException.
 */
package mx.org.ixdelix.registropp.commons.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dto.IEntity;

public interface EntityDAO <T extends IEntity>{

	/**
	 * findById and getAll take varargs so each implementation decides which key or filter values
	 * it expects.
	 */
	public T findById(Object...objects) throws DataAccessException, ApplicationException;
	public void create(T obj) throws DataAccessException, ApplicationException;
	public void update(T obj) throws DataAccessException, ApplicationException;
	public void delete(T obj) throws DataAccessException, ApplicationException;
	public List<T> getAll(Object...objects) throws DataAccessException, ApplicationException;
	
}
