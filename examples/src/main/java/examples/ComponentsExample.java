package examples;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;
import mx.org.ixdelix.components.hadoop.HadoopUtil;
import mx.org.ixdelix.components.ldap.LdapValidate;
import mx.org.ixdelix.components.util.HashFunction;
import mx.org.ixdelix.components.util.ValidateUserRol;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * The 003_components library in use: an LDAP login (with roles) against an in-memory directory
 * started here, the SHA-1 seal of an acuse, and a file put on Hadoop's local file system with its
 * download link. This class is also the InitialContextFactory that gives the JNDI names the
 * library looks up (util/urlCentral, util/urlLocal, java:comp/env/util/rutaHadoop).
 *
 * Usage: java -cp ... examples.ComponentsExample [user] [password]   (default: jperez secreto)
 */
public class ComponentsExample implements InitialContextFactory {

	private static final Hashtable<String, Object> NAMES = new Hashtable<String, Object>();

	public Context getInitialContext(Hashtable<?, ?> env) {
		// Every lookup is answered from NAMES by the name's text, so an unknown name yields null;
		// every other Context method also returns null.
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Context.class},
				(p, m, a) -> m.getName().equals("lookup") ? NAMES.get(a[0].toString()) : null);
	}

	public static void main(String[] args) throws Exception {
		// Must be set before the library builds any InitialContext, or lookups will not reach
		// getInitialContext.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ComponentsExample.class.getName());
		InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=ife.org.mx");
		// A null schema turns off schema checks, so the entries below may use the extra idEstado
		// attribute and groups without the usual required attributes.
		cfg.setSchema(null);
		cfg.setGenerateOperationalAttributes(true);
		// Port 0 lets the system pick a free loopback port, read back with getListenPort once
		// listening.
		cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(cfg);
		ldap.add("dn: dc=ife.org.mx", "objectClass: domain", "dc: ife.org.mx");
		ldap.add("dn: uid=jperez,dc=ife.org.mx", "objectClass: inetOrgPerson", "uid: jperez", "cn: Juan Perez",
				"mail: jperez@ife.org.mx", "userPassword: secreto", "idEstado: 9");
		ldap.add("dn: ou=grupos,dc=ife.org.mx", "objectClass: organizationalUnit", "ou: grupos");
		ldap.add("dn: cn=CAPTURA,ou=grupos,dc=ife.org.mx", "objectClass: posixGroup", "cn: CAPTURA", "memberUid: jperez");
		ldap.add("dn: cn=CONSULTA,ou=grupos,dc=ife.org.mx", "objectClass: posixGroup", "cn: CONSULTA", "memberUid: jperez");
		ldap.startListening();
		NAMES.put("util/urlCentral", "ldap://127.0.0.1:" + ldap.getListenPort());
		// Local and central URLs point at the same in-memory directory.
		NAMES.put("util/urlLocal", NAMES.get("util/urlCentral"));
		NAMES.put("java:comp/env/util/rutaHadoop", "file:///");
		try {
			String user = args.length > 0 ? args[0] : "jperez";
			// A null result means the user is missing; a wrong password throws
			// IncorrectUserPasswordException, handled below.
			DTOUsuario u = new LdapValidate().validateUserAccess(user, args.length > 1 ? args[1] : "secreto");
			if (u == null)
				System.out.println("LDAP: no existe el usuario " + user);
			else
				System.out.println("LDAP: " + u.getNombreCompleto() + " <" + u.getMail() + ">, estado " + u.getEstado()
						+ ", roles " + u.getRoles() + ", CAPTURA: " + ValidateUserRol.getInstance().isValidUser(u, "CAPTURA"));
		} catch (IncorrectUserPasswordException e) {
			System.out.println("LDAP: contraseña incorrecta");
		} finally {
			// Runs on every outcome so the listener never outlives the login step; true also
			// closes open connections.
			ldap.shutDown(true);
		}

		// Fresh temporary folder holding the acuse file, its zip and the Hadoop target path.
		File dir = Files.createTempDirectory("componentes").toFile();
		HashFunction hash = new HashFunction(dir + "/acuse.txt");
		hash.readBytes("Acuse de registro 2012".getBytes());
		hash.zip();
		System.out.println("SHA-1 del acuse (" + hash.getArchivoZip() + "):\n" + hash.getLlaveAsString());

		HadoopUtil hadoop = new HadoopUtil();
		// Creates the target folder first; the copy then writes the zip into it.
		hadoop.mkdir(dir + "/hadoop/acuses");
		hadoop.copyLocalFileToServer(hash.getArchivoZip(), dir + "/hadoop/acuses/acuse.zip", false, true);
		System.out.println("Hadoop: " + hadoop.creaRutaDescarga(null, dir + "/hadoop/acuses/acuse.zip"));
	}
}
