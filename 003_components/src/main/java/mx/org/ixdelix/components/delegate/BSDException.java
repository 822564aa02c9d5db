/*
 * Checked exception that copies another exception's message and cause, not that exception itself.
 */
package mx.org.ixdelix.components.delegate;

public class BSDException extends Exception {
	
	public BSDException(Exception e) {
		super(e.getMessage(),e.getCause());
	}

}
