/*
 * Handles sign-in by passing the user name and password to a UsuarioBo created with each instance
 * and returning its DTOUsuario. logout has an empty body and changes nothing.
 */
package mx.org.ixdelix.registropp.delegate.impl;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;
import mx.org.ixdelix.registropp.business.UsuarioBo;
import mx.org.ixdelix.registropp.business.impl.UsuarioBoImpl;
import mx.org.ixdelix.registropp.delegate.UsuarioDelegate;

public class UsuarioDelegateImpl implements UsuarioDelegate {
	private UsuarioBo loginBo = new UsuarioBoImpl();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DTOUsuario login(String userName, String passwd)
	        throws IncorrectUserPasswordException, ApplicationException {
		// Exceptions from the business layer, including IncorrectUserPasswordException, reach the
		// caller unchanged.
		return loginBo.login(userName, passwd);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void logout() {
		
	}

}
