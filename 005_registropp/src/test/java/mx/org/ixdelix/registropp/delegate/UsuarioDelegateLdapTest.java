/*
 * Checks UsuarioDelegateImpl.login against an in-memory LDAP directory that is started once for
 * the class on a free loopback port. The class also registers itself as the JNDI initial context
 * factory, so every lookup the delegate makes returns that directory's URL. Setup adds one user
 * entry and one group that lists it. The test then checks the name and role that come back, a null
 * for an unknown uid and an IncorrectUserPasswordException for a wrong password.
 */
package mx.org.ixdelix.registropp.delegate;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;
import mx.org.ixdelix.registropp.delegate.impl.UsuarioDelegateImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * UsuarioDelegate.login answers from an in-memory LDAP directory; this class is also the
 * InitialContextFactory that gives util/urlCentral and util/urlLocal.
 */
public class UsuarioDelegateLdapTest implements InitialContextFactory {

	private static InMemoryDirectoryServer ldap;

	/**
	 * Answers every JNDI lookup, whatever its name, with the ldap URL of the running listener;
	 * every other Context method returns null. The port is read on each call, so this works only
	 * after directorio has started the server.
	 */
	public Context getInitialContext(Hashtable<?, ?> env) {
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Context.class},
				(p, m, a) -> m.getName().equals("lookup") ? "ldap://127.0.0.1:" + ldap.getListenPort() : null);
	}

	@BeforeClass
	public static void directorio() throws Exception {
		// This is set before any InitialContext is created, so the delegate's lookups reach
		// getInitialContext above.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, UsuarioDelegateLdapTest.class.getName());
		InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=ife.org.mx");
		// With no schema, the server does not check the added entries against object class
		// definitions.
		cfg.setSchema(null);
		cfg.setGenerateOperationalAttributes(true);
		// Port 0 lets the system pick a free port, which getListenPort then reports.
		cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		ldap = new InMemoryDirectoryServer(cfg);
		ldap.add("dn: dc=ife.org.mx", "objectClass: domain", "dc: ife.org.mx");
		ldap.add("dn: uid=capturista,dc=ife.org.mx", "objectClass: inetOrgPerson", "uid: capturista", "cn: Capturista Uno",
				"mail: capturista@ife.org.mx", "userPassword: registro2012");
		ldap.add("dn: ou=grupos,dc=ife.org.mx", "objectClass: organizationalUnit", "ou: grupos");
		ldap.add("dn: cn=REGISTRO,ou=grupos,dc=ife.org.mx", "objectClass: posixGroup", "cn: REGISTRO", "memberUid: capturista");
		ldap.startListening();
	}

	@AfterClass
	public static void detiene() {
		// Passing true also closes any connections that are still open.
		ldap.shutDown(true);
	}

	@Test
	public void login() throws Exception {
		UsuarioDelegate delegate = new UsuarioDelegateImpl();
		DTOUsuario u = delegate.login("capturista", "registro2012");
		assertEquals("Capturista Uno", u.getNombreCompleto());
		assertEquals("REGISTRO", u.getRoles());
		// An unknown uid yields null rather than an exception; only a wrong password for an
		// existing user throws.
		assertNull(delegate.login("nadie", "registro2012"));
		try {
			delegate.login("capturista", "otra");
			fail();
		} catch (IncorrectUserPasswordException e) {
		}
	}
}
