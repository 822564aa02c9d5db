package mx.org.ixdelix.registropp.business.impl;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;
import mx.org.ixdelix.components.ldap.LdapValidate;
import mx.org.ixdelix.registropp.business.UsuarioBo;

public class UsuarioBoImpl implements UsuarioBo {

	/**
	 * @see mx.org.ixdelix.registropp.business.UsuarioBo#login(java.lang.String, java.lang.String)
	 */
	public DTOUsuario login(String userName, String passwd)
			throws IncorrectUserPasswordException, ApplicationException {
		// The user is checked against the LDAP directory (null when the uid is unknown).
		return new LdapValidate().validateUserAccess(userName, passwd);
	}

}
