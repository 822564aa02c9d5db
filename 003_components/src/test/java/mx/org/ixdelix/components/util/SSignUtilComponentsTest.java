/*
 * Builds a detached CMS signature of a short text with the fixture's RSA key and certificate, then
 * has SSignUtil verify it by the certificate's serial. One SSignUtil instance is reused
 * throughout, so each call replaces the sequence, message, user and error left by the previous
 * call.
 */
package mx.org.ixdelix.components.util;

import static org.junit.Assert.*;

import java.util.Collections;

import mx.org.ixdelix.components.ComponentsFixture;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.junit.Test;

/**
 * SSignUtil over the SSign stand-in: a message signed with the test certificate of jperez (whose
 * mail is in the directory) is accepted with its sequence and signer; a tampered one is refused.
 */
public class SSignUtilComponentsTest {

	@Test
	public void firmas() throws Exception {
		ComponentsFixture.ldap();
		ComponentsFixture.bind("java:comp/env/util/urlSSign", "localhost");
		ComponentsFixture.bind("java:comp/env/util/portSSign", "7000");
		byte[] acuse = "Acuse de registro 2012".getBytes();
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(ComponentsFixture.keys.getPrivate()), ComponentsFixture.cert));
		gen.addCertificates(new JcaCertStore(Collections.singletonList(ComponentsFixture.cert)));
		// Passing false leaves the content out of the CMS structure, so SSignUtil must be given
		// the data separately to check the signature.
		String firma = new String(Base64.encode(gen.generate(new CMSProcessableByteArray(acuse), false).getEncoded()));
		// The serial is passed in hexadecimal.
		String serie = ComponentsFixture.cert.getSerialNumber().toString(16);

		SSignUtil s = new SSignUtil();
		assertTrue(s.isValidSign(serie, "cch", firma, "acuse.txt", false, acuse));
		String secuencia = s.getSecuencia();
		assertTrue(s.getMessage().endsWith("Secuencia de la firma: " + secuencia));
		assertNull(s.getUsuario());

		// Here the data goes in Base64 with the flag set to true, and the empty file name is
		// reported as noname.txt; this variant also resolves the signer to a directory user.
		assertTrue(s.isValidSignAndUser(serie, "cch", firma, "", true, Base64.encode(acuse)));
		// Each accepted signature takes the next number in the sequence.
		assertEquals(Long.parseLong(secuencia) + 1, Long.parseLong(s.getSecuencia()));
		assertTrue(s.getMessage().contains("Archivo: noname.txt"));
		assertEquals("jperez", s.getUsuario().getUid());

		// Changing one character of the data breaks the signature, and the failed call clears the
		// sequence and the user left by the previous success.
		assertFalse(s.isValidSignAndUser(serie, "cch", firma, "acuse.txt", false, "Acuse de registro 2013".getBytes()));
		assertNotNull(s.getError());
		assertNull(s.getSecuencia());
		assertNull(s.getUsuario());
	}
}
