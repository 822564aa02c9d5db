/*
 * Checked base exception whose four constructors pass the message, the cause or both straight to
 * Exception; ValidationException and DataAccessException extend it.
 */
package mx.org.ixdelix.components.exception;

/**
 * Checked exception at the root of the application's errors
 *
 */
public class ApplicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApplicationException(){
		super();
	}

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ApplicationException(String message) {
		super(message);
	}

	public ApplicationException(Throwable cause) {
		super(cause);
	}

}
