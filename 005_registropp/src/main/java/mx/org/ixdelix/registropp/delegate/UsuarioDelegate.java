/*
 * Declares sign-in, which returns a DTOUsuario for a user name and password or throws
 * ApplicationException, and a logout that takes no arguments.
 */
package mx.org.ixdelix.registropp.delegate;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.ApplicationException;

public interface UsuarioDelegate {
	/**
	 * 	
	 * @param userName
	 * @param passwd
	 * @throws ApplicationException
	 */
	public DTOUsuario login(String userName, String passwd)
	        throws ApplicationException;

	public void logout();
}
