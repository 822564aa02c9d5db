package mx.org.ixdelix.components.hadoop;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import mx.org.ixdelix.components.ComponentsFixture;

import org.junit.Test;

/**
 * Every HadoopUtil operation on Hadoop's local file system (rutaHadoop = file:///).
 */
public class HadoopUtilComponentsTest {

	@Test
	public void operaciones() throws Exception {
		ComponentsFixture.bind("java:comp/env/util/rutaHadoop", "file:///");
		ComponentsFixture.bind("java:comp/env/util/otraRuta", "file:///");
		File base = Files.createTempDirectory("hadoop").toFile();
		String dir = base.getAbsolutePath() + "/datos/2012";
		HadoopUtil h = new HadoopUtil();

		assertTrue(h.mkdir(dir));
		File local = new File(base, "local.txt");
		Files.write(local.toPath(), "uno".getBytes());
		// This copy must run before copyLocalFileToServer below, which deletes local.txt, as the
		// assertion after it checks.
		h.copyFileToServer(local, dir + "/a.txt");
		h.copyFileToServer("dos".getBytes(), dir + "/b.txt");
		h.copyLocalFileToServer(local.getPath(), dir + "/c.txt", true, false);
		assertFalse(local.exists());
		new HadoopUtil("otraRuta").copyFileZipToServer("tres".getBytes(), "acuse.txt", dir + "/d.zip");
		// Passing true moves rather than copies: b.txt no longer exists afterwards, so e.txt holds
		// the only copy of "dos".
		assertTrue(h.copyInServer(dir + "/b.txt", dir + "/e.txt", true));
		h.copyFromServerToLocal(dir + "/e.txt", base + "/f.txt");

		assertEquals("uno", new String(Files.readAllBytes(new File(dir, "a.txt").toPath())));
		assertEquals("uno", new String(Files.readAllBytes(new File(dir, "c.txt").toPath())));
		assertFalse(new File(dir, "b.txt").exists());
		assertEquals("dos", new String(Files.readAllBytes(new File(base, "f.txt").toPath())));
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, "d.zip")))) {
			assertEquals("acuse.txt", zip.getNextEntry().getName());
			assertEquals("tres", new String(zip.readAllBytes()));
		}
		// With null as the first argument the URL is the fixed streamFile prefix plus the path,
		// every slash encoded as %2F.
		assertEquals("http://localhost:50075/streamFile" + (dir + "/a.txt").replace("/", "%2F"), h.creaRutaDescarga(null, dir + "/a.txt"));
		assertEquals("./downloads?ruta=%2Fx%2Fa.txt", h.creaRutaDescargaNocheck("./downloads?ruta=", "/x/a.txt"));
		try {
			h.copyInServer(dir + "/no-existe.txt", dir + "/g.txt", false);
			fail();
		} catch (java.io.FileNotFoundException e) {
		}
		try {
			h.rmdir(base + "/datos", false);
			fail();
		} catch (java.io.IOException e) {
			assertTrue(e.getMessage().endsWith("is not empty"));
		}
		// The recursive flag removes the whole temporary tree, including the files written above,
		// so nothing is left on disk.
		assertTrue(h.rmdir(base.getPath(), true));
		assertFalse(base.exists());
	}
}
