package mx.org.ixdelix.components.error;

/**
 * 
 * Clase que define la excepcion de DecoError
 *
 */
public class DecoErrorException extends Exception{
	
	/**
	 * Keeps the wrapped exception's message and cause, but not the exception itself.
	 */
	public DecoErrorException(Exception e){
		super(e.getMessage(), e.getCause());
	}
}
