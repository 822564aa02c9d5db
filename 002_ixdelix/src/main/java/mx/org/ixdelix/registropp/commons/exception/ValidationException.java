package mx.org.ixdelix.registropp.commons.exception;

import mx.org.ixdelix.components.exception.ApplicationException;

/**
 * Raised when the records loaded into the database do not match the counts expected for them.
 */
public class ValidationException extends ApplicationException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @param mensage
	 */
	public ValidationException(String mensage) {
		super(mensage);
	}

}
