/*
 * Test fixture for JNDI and LDAP. The static block names this class as the JNDI initial context
 * factory when the class is initialized, so a test must touch it before any InitialContext is
 * built. Every context it returns is a proxy over the one static NAMES map, which tests fill
 * through bind. ldap starts an in-memory directory once and publishes its URL under
 * util/urlCentral and util/urlLocal. It also generates the RSA key pair and self-signed
 * certificate kept in keys and cert, which are shared by every caller.
 */
package mx.org.ixdelix.components;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Entry;

/**
 * Test fixture: the JNDI names the library looks up, served from a map (this class is the
 * InitialContextFactory, set before ServiceLocator loads), and an in-memory LDAP directory
 * under dc=ife.org.mx with two users, two groups and the test certificate of jperez.
 */
public class ComponentsFixture implements InitialContextFactory {

	/**
	 * Shared by every context this factory returns, so a value bound by one test is seen by all
	 * later lookups.
	 */
	public static final Hashtable<String, Object> NAMES = new Hashtable<String, Object>();
	public static KeyPair keys;
	public static X509Certificate cert;
	private static InMemoryDirectoryServer ldap;

	static {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ComponentsFixture.class.getName());
	}

	public Context getInitialContext(Hashtable<?, ?> env) {
		// The proxy handles only lookup, getEnvironment and addToEnvironment; every other Context
		// method returns null. lookup matches names by toString, so a Name object and its string
		// form find the same entry, and an unknown name throws NameNotFoundException.
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Context.class}, (p, m, a) -> {
			switch (m.getName()) {
				case "lookup":
					if (!NAMES.containsKey(a[0].toString())) throw new NameNotFoundException(a[0].toString());
					return NAMES.get(a[0].toString());
				case "getEnvironment": return NAMES;
				// Returns the previous value for the name, or null if there was none.
				case "addToEnvironment": return NAMES.put((String) a[0], a[1]);
				default: return null;
			}
		});
	}

	public static void bind(String name, Object value) {
		NAMES.put(name, value);
	}

	/** Starts the directory once and binds util/urlCentral and util/urlLocal to it. */
	public static synchronized void ldap() throws Exception {
		// A second call returns at once, keeping the same keys, certificate and port.
		if (ldap != null) return;
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		keys = kpg.generateKeyPair();
		X500Name dn = new X500Name("EMAILADDRESS=jperez@ife.org.mx, CN=Juan Perez, O=IFE");
		// Self-signed: subject and issuer are the same dn. The certificate is valid from now for
		// 86400000 ms, which is 24 hours.
		cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(dn, BigInteger.valueOf(0x1f2e),
				new Date(), new Date(System.currentTimeMillis() + 86400000L), dn, keys.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));

		InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=ife.org.mx");
		// A null schema turns off schema checking, so attributes such as CURP, idEstado and
		// idDistrito are accepted without definitions.
		cfg.setSchema(null);
		cfg.setGenerateOperationalAttributes(true);
		// Port 0 lets the system pick a free loopback port, which getListenPort reads back below.
		cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		ldap = new InMemoryDirectoryServer(cfg);
		ldap.add("dn: dc=ife.org.mx", "objectClass: domain", "dc: ife.org.mx");
		ldap.add("dn: ou=people,dc=ife.org.mx", "objectClass: organizationalUnit", "ou: people");
		ldap.add("dn: ou=grupos,dc=ife.org.mx", "objectClass: organizationalUnit", "ou: grupos");
		Entry jperez = new Entry("dn: uid=jperez,ou=people,dc=ife.org.mx", "objectClass: inetOrgPerson", "uid: jperez",
				"givenname: Juan", "sn: Perez", "cn: Juan Perez", "mail: jperez@ife.org.mx", "userPassword: secreto",
				"CURP: PEPJ800101HDFRRN09", "idEstado: 9", "idDistrito: 5", "ou: Informatica");
		// The certificate is stored DER-encoded on jperez's entry, so a lookup by uid can return
		// it.
		jperez.addAttribute("userCertificate;binary", cert.getEncoded());
		ldap.add(jperez);
		ldap.add("dn: uid=amora,ou=people,dc=ife.org.mx", "objectClass: inetOrgPerson", "uid: amora", "givenname: Ana",
				"sn: Mora", "cn: Ana Mora", "mail: amora@ife.org.mx", "userPassword: clave2", "idEstado: 15", "ou: Informatica");
		// Groups list members by uid: jperez is in both CAPTURA and CONSULTA, and amora only in
		// CAPTURA.
		ldap.add("dn: cn=CAPTURA,ou=grupos,dc=ife.org.mx", "objectClass: posixGroup", "cn: CAPTURA", "memberUid: jperez", "memberUid: amora");
		ldap.add("dn: cn=CONSULTA,ou=grupos,dc=ife.org.mx", "objectClass: posixGroup", "cn: CONSULTA", "memberUid: jperez");
		ldap.startListening();
		// Both JNDI names point to the same in-memory server.
		String url = "ldap://127.0.0.1:" + ldap.getListenPort();
		bind("util/urlCentral", url);
		bind("util/urlLocal", url);
	}
}
