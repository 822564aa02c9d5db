/*
 * Unchecked exception, since it extends RuntimeException, with an optional message; callers need
 * not declare or catch it.
 */
package mx.org.ixdelix.sicce.commons.exceptions;

public class ListasGeograficoDAOException extends RuntimeException{
	
	private static final long serialVersionUID = -7867689194323596492L;

	/**
	 * Constructor
	 * 
	 * @param msg
	 *            Mensaje de error
	 */
	public ListasGeograficoDAOException(final String msg) {
		super(msg);
	}

	/**
	 * Constructor
	 */
	public ListasGeograficoDAOException() {
		super();
	}

}
