package mx.org.ixdelix.registropp.dao.util;

import mx.org.ixdelix.components.exception.DataAccessException;

/**
 * Esta clase es abstracta y define los metodos implementados por las clases
 * hijas dependiendo de la consulta SQL que realiza cada clase
 */
public abstract class SQLCode {
    /**
     * Regresa el codigo SQL a partir de una llave. Este metodo debe ser
     * implementado en las clases hijas.
     * @param methodKey la llave para obtener el query.
     * @return El codigo SQL.
     * @throws DataAccessException si ocurre un error al obtener el codigo SQL.
     */
    public abstract String getSQLCode(String methodKey)
            throws DataAccessException;
}
