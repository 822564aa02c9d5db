/*
 * Defines an application exception that only passes its message, cause or both to the
 * ApplicationException constructors, adding no state or behaviour of its own.
 */
package mx.org.ixdelix.registropp.commons.exception;

import mx.org.ixdelix.components.exception.ApplicationException;

public class KeyNotFoundException extends ApplicationException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	public KeyNotFoundException() {
		super();

	}

	/**
	 * @param mensage
	 */
	public KeyNotFoundException(String mensage) {
		super(mensage);
	}

	/**
	 * @param exception
	 */
	public KeyNotFoundException(Exception exception) {
		super(exception);
	}

	/**
	 * @param mensage
	 * @param throwable
	 */
	public KeyNotFoundException(String mensage, Throwable throwable) {
		super(mensage, throwable);

	}

}
