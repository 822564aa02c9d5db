/*
 * Checks, through fixed file locations, four things. A default key generated at the root is found
 * by BuscarLlave, and FileRoots prints a path containing "final/". CompareFilesByHash turns a data
 * file into a raw SHA-1 hash file, an encrypted copy and a decrypted copy equal to the input. In
 * the second test, BuscadorListas reports no drive and NO_CONNECTION until both list files sit at
 * the root; it then finds the root and copies the lists locally. Files placed at the root are
 * removed in finally blocks.
 */
package mx.org.ixdelix.sicce;

import static mx.org.ixdelix.sicce.SicceDb.out;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

import mx.org.ixdelix.sicce.commons.bos.BuscadorListas;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.main.BuscarLlave;
import mx.org.ixdelix.sicce.main.CompareFilesByHash;
import mx.org.ixdelix.sicce.main.FileRoots;

import org.junit.Test;

/**
 * The key and hash tools, and the search of the lists on the drives (on Linux the root "/").
 */
public class SicceLlavesListasTest {

	@Test
	public void llaveYHash() throws Exception {
		File key = new File("/key.ckf");
		// Recorded before the key is generated, so the finally block deletes the key only when
		// this test created it.
		boolean made = !key.exists();
		new KeyGeneratorSICCE().generateDefaultKey(key);
		try {
			assertTrue(out(() -> BuscarLlave.main(new String[0])).contains("llave encontrada en:/key.ckf"));
			assertTrue(out(() -> FileRoots.main(new String[0])).contains("final/"));

			byte[] datos = "1|GOMZJN80010103H100|JUAN\n2|LOPZMR85020203M200|MARIA\n".getBytes();
			Files.write(new File("C:\\usr\\datos_elector.txt").toPath(), datos);
			CompareFilesByHash.main(new String[0]);
			// The hash file must hold the 20 raw digest bytes of exactly the written input, not a
			// hex string.
			assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(datos), Files.readAllBytes(new File("C:\\usr\\hash_datos_elector.sha").toPath()));
			// ISO-8859-1 maps every byte to one character, so any cipher bytes decode and the
			// search for the plain name cannot fail on malformed text.
			assertFalse(new String(Files.readAllBytes(new File("C:\\usr\\datos_elector_cifrado.txt").toPath()), "ISO-8859-1").contains("JUAN"));
			assertArrayEquals(datos, Files.readAllBytes(new File("C:\\usr\\datos_elector_descifrado.txt").toPath()));
		} finally {
			if (made)
				key.delete();
		}
	}

	@Test
	public void buscaListasEnLaUnidad() throws Exception {
		// the settings with a share that does not answer: without the lists on a drive there is no connection
		String props = new String(Files.readAllBytes(new File(System.getProperty("basedir", "../.."), "conf/sicce.properties").toPath()));
		// The base settings are read and the share keys are appended after them, naming a local
		// address and a share.
		Files.write(new File("C:\\usr\\sicce.properties").toPath(), (props + "\nNetHost=WORKGROUP\nNetIp=127.0.0.1\nNetUnidadFile=bd\nNetUnidadSamba=h8_sin_recurso\n").getBytes());
		String[] listas = {"Lista_Nominal_98.cfd", "Robados_98.cfd"};
		BuscadorListas bl = new BuscadorListas(listas, 4);
		// With neither list file present anywhere, no drive is found.
		assertNull(bl.findUnidad());
		assertEquals(bl.NO_CONNECTION, bl.buscarListas());

		File[] enRaiz = {new File("/" + listas[0]), new File("/" + listas[1])};
		try {
			for (File f : enRaiz)
				Files.write(f.toPath(), f.getName().getBytes());
			// Once both list files exist at the root, the root itself is the drive found.
			assertEquals(new File("/"), bl.findUnidad());
			assertEquals(bl.CONNECTION_LOCAL, bl.buscarListas());
			// Each root file holds its own name as content, so this text proves the local copy
			// came from the root file.
			assertEquals("Robados_98.cfd", new String(Files.readAllBytes(new File("C:\\usr\\Robados_98.cfd").toPath())));
		} finally {
			for (File f : enRaiz)
				f.delete();
		}
	}
}
