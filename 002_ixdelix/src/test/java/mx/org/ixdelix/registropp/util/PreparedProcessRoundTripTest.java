/*
 * Round-trip test in a temporary folder: "-c" ciphers one Padron and one LibroNegro file. The
 * output is then laid out the way "-d" reads it, with each .cfd beside keys/<name>.key and an
 * empty decipher folder. "-d" deciphers the lists, and the Padron result must match the original
 * bytes exactly.
 */
package mx.org.ixdelix.registropp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * "-c" on one Padron and one LibroNegro file gives one encrypted zip per list, and "-d" gives the
 * lists back.
 */
public class PreparedProcessRoundTripTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void cipherThenDecipherGivesTheListsBack() throws Exception {
		File src = tmp.newFolder("src");
		File out = tmp.newFolder("out");
		byte[] padron = "sd09|9|3|ANA|PEREZ|LOPEZ|900000001|15|1234\n".getBytes();
		Files.write(new File(src, "Padron_01.txt").toPath(), padron);
		Files.write(new File(src, "LibroNegro_01.txt").toPath(), "L1|9|1|JOSE|GIL|CANO|2|2|3|10\n".getBytes());

		PreparedProcess.main(new String[] {"-c", src.getPath(), out.getPath()});
		// After "-c", the intermediate Padron.zip is no longer in out, while the .cfd files and
		// key.ckf used below are.
		assertFalse(new File(out, "Padron.zip").exists());

		// -d reads keys/<name>.key and writes decipher/<name>.txt next to the .cfd files
		File dec = tmp.newFolder("dec");
		new File(dec, "decipher").mkdir();
		new File(dec, "keys").mkdir();
		for (String lista : new String[] {"Padron", "LibroNegro"}) {
			Files.copy(new File(out, lista + ".cfd").toPath(), new File(dec, lista + ".cfd").toPath());
			// Both lists were ciphered with the one generated key.ckf, so the same file becomes
			// the key of each list.
			Files.copy(new File(out, "key.ckf").toPath(), new File(dec, "keys/" + lista + ".key").toPath());
		}
		PreparedProcess.main(new String[] {"-d", src.getPath(), dec.getPath()});

		// The deciphered .txt is still a zip stream; its first entry holds the Padron text.
		ZipInputStream zip = new ZipInputStream(Files.newInputStream(new File(dec, "decipher/Padron.txt").toPath()));
		try {
			zip.getNextEntry();
			assertArrayEquals(padron, zip.readAllBytes());
		} finally {
			zip.close();
		}
	}
}
