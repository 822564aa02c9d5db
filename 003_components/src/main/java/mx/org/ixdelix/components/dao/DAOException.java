package mx.org.ixdelix.components.dao;

/**
 * Error al accesar la base de datos desde un DAO del framework.
 */
public class DAOException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAOException(Throwable cause) {
		super(cause);
	}
}
