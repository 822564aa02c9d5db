package mx.org.ixdelix.components.exception;

/**
 * Excepcion de acceso a datos lanzada al localizar un servicio
 *
 */
public class ServiceLocatorException extends DataAccessException {
	
	/**
	 * Raised when locating a service fails. The constructors forward unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	public ServiceLocatorException(){
		super();
	}

	public ServiceLocatorException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceLocatorException(String message) {
		super(message);
	}
	
}
