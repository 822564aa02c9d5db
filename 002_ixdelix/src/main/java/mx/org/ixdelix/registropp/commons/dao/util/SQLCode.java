/*
 * Contract for fetching SQL text by string key from a subclass.
 */
package mx.org.ixdelix.registropp.commons.dao.util;

import mx.org.ixdelix.components.exception.DataAccessException;

public abstract class SQLCode
{
    public abstract String getSQLCode(final String pKey) throws DataAccessException;
}
