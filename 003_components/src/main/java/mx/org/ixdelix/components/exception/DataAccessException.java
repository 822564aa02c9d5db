/*
 * Checked data-access error under ApplicationException; each constructor forwards to the matching
 * parent one, so a catch of ApplicationException also catches it.
 */
package mx.org.ixdelix.components.exception;

/**
 * Excepcion de acceso a datos
 *
 */
public class DataAccessException extends ApplicationException {

	private static final long serialVersionUID = 1L;

	public DataAccessException(){
		super();
	}

	public DataAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataAccessException(String message) {
		super(message);
	}

	public DataAccessException(Throwable cause) {
		super(cause);
	}

}
