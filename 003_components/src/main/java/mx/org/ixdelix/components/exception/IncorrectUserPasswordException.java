package mx.org.ixdelix.components.exception;

/**
 * Excepcion que nos indica que se especificaron de forma erronea el usuario o contrasena
 *
 */
public class IncorrectUserPasswordException extends ApplicationException {
	
	/**
	 * Wrong user or password. The constructors only forward to ApplicationException.
	 */
	private static final long serialVersionUID = 1L;
	
	public IncorrectUserPasswordException(){
		super();
	}

	public IncorrectUserPasswordException(String message, Throwable cause) {
		super(message, cause);
	}

	public IncorrectUserPasswordException(String message) {
		super(message);
	}
	
}
