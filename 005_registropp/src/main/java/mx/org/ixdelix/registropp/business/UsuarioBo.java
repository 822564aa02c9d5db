/*
 * Business contract for authenticating a user by name and password into a DTOUsuario. It declares
 * IncorrectUserPasswordException and ApplicationException as its failure paths.
 */
package mx.org.ixdelix.registropp.business;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;

public interface UsuarioBo {

	/**
	 * @param usuario
	 * @param password
	 * @return
	 * @throws ApplicationException
	 * @throws IncorrectUserPasswordException
	 */
	DTOUsuario login(String usuario, String password)
			throws IncorrectUserPasswordException, ApplicationException;
}
