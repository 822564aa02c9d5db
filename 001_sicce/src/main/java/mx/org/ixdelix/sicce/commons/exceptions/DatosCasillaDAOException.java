/*
 * Unchecked exception, since it extends RuntimeException, with an optional message; callers need
 * not declare or catch it.
 */
package mx.org.ixdelix.sicce.commons.exceptions;

public class DatosCasillaDAOException extends RuntimeException{

	private static final long serialVersionUID = -5035317922467464091L;

	/**
	 * Constructor
	 * 
	 * @param msg
	 *            Mensaje de error
	 */
	public DatosCasillaDAOException(final String msg) {
		super(msg);
	}

	/**
	 * Constructor
	 */
	public DatosCasillaDAOException() {
		super();
	}
}
