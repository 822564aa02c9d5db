/*
 * Generates a default key and saves it to a temporary file, then encrypts a two-line text file
 * with that key and checks the cipher file lacks the plain name. The key is reloaded from the file
 * by a new generator, and the cipher decrypts back to identical bytes. It also checks a string
 * round trip, and that a freshly generated key does not turn the cipher back into the plain text.
 */
package mx.org.ixdelix.sicce.commons.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A list file encrypted with a key the program makes and saves is read back through the saved key;
 * another key cannot read it.
 */
public class CifradorTest {

	/**
	 * JUnit gives each test a new folder and deletes it, with everything written in it, after the
	 * test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fileRoundTripThroughSavedKey() throws Exception {
		File keyFile = tmp.newFile("key.ckf");
		KeyGeneratorSICCE generator = new KeyGeneratorSICCE();
		PersonalKeySICCE key = generator.generateDefaultKey();
		generator.saveKey(key, keyFile);

		File clear = tmp.newFile("Padron.txt");
		byte[] text = "ABCD800101HDFRRN01|1|NOMBRE|PATERNO|MATERNO\nEFGH900202MDFRRN02|2|OTRA|PERSONA|X\n".getBytes("UTF-8");
		Files.write(clear.toPath(), text);
		// Only a File object; the folder holds no such file until cifrarArchivo writes it.
		File cipher = new File(tmp.getRoot(), "Padron.cfd");
		new Cifrador(key).cifrarArchivo(clear, cipher);
		assertFalse(new String(Files.readAllBytes(cipher.toPath()), "ISO-8859-1").contains("NOMBRE"));

		// A different generator instance reads the key, so the round trip depends only on what
		// saveKey wrote.
		PersonalKeySICCE loaded = new KeyGeneratorSICCE().loadKey(keyFile);
		File back = new File(tmp.getRoot(), "Padron.out");
		new Cifrador(loaded).descifrarArchivo(cipher, back);
		assertArrayEquals(text, Files.readAllBytes(back.toPath()));

		Cifrador cifrador = new Cifrador(loaded);
		assertEquals("clave", cifrador.descifrar(cifrador.cifrar("clave")));
		// With the wrong key descifrar is expected to return something other than "clave"; an
		// exception here would fail the test.
		assertFalse("clave".equals(new Cifrador(new KeyGeneratorSICCE().generateDefaultKey()).descifrar(cifrador.cifrar("clave"))));
	}
}
