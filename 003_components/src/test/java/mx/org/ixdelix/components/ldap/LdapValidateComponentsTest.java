/*
 * Checks LdapValidate's lookups against the in-memory directory that ComponentsFixture.ldap()
 * loads once for the class: login with a password, lookup by uid, and search by attribute pairs.
 * The expected values are the entries of that fixture, including the certificate stored for
 * jperez.
 */
package mx.org.ixdelix.components.ldap;

import static org.junit.Assert.*;

import java.util.List;

import mx.org.ixdelix.components.ComponentsFixture;
import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LdapValidate against the in-memory directory of ComponentsFixture (validateAccess, which needs
 * a request, is run through the container in ServletsComponentsTest).
 */
public class LdapValidateComponentsTest {

	@BeforeClass
	public static void directorio() throws Exception {
		ComponentsFixture.ldap();
	}

	@Test
	public void validateUserAccess() throws Exception {
		DTOUsuario u = new LdapValidate().validateUserAccess("jperez", "secreto");
		assertEquals("Juan Perez", u.getNombreCompleto());
		assertEquals("PEPJ800101HDFRRN09", u.getCurp());
		assertEquals("9", u.getEstado());
		assertEquals("CAPTURA,CONSULTA", u.getRoles());
		assertEquals(ComponentsFixture.cert.getSerialNumber(), u.getCertificado().getSerialNumber());
		// An unknown uid gives null, while a known uid with a wrong password throws instead.
		assertNull(new LdapValidate().validateUserAccess("nadie", "secreto"));
		try {
			new LdapValidate().validateUserAccess("jperez", "mala");
			fail();
		} catch (IncorrectUserPasswordException e) {
		}
	}

	@Test
	public void findUsers() throws Exception {
		DTOUsuario u = new LdapValidate().findUser("amora");
		assertEquals("amora@ife.org.mx", u.getMail());
		assertEquals("CAPTURA", u.getRoles());
		// findUser differs from validateUserAccess here: an unknown uid yields an empty DTO whose
		// uid is "", not null.
		assertEquals("", new LdapValidate().findUser("nadie").getUid());

		// Names and values pair up by index; '&' requires both pairs, '|' on the next call accepts
		// either, and any other operator character gives an empty list.
		List<DTOUsuario> l = new LdapValidate().findUserByAttribute(new String[]{"ou", "idEstado"}, new String[]{"Informatica", "15"}, '&');
		assertEquals(1, l.size());
		assertEquals("Ana Mora", l.get(0).getNombreCompleto());
		assertEquals(2, new LdapValidate().findUserByAttribute(new String[]{"mail", "mail"},
				new String[]{"jperez@ife.org.mx", "amora@ife.org.mx"}, '|').size());
		assertTrue(new LdapValidate().findUserByAttribute(new String[]{"ou"}, new String[]{"Informatica"}, 'x').isEmpty());
	}
}
