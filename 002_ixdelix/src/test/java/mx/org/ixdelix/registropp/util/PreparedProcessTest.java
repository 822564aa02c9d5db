/*
 * Builds 32 Padron and 32 LibroNegro files in a temporary folder, with one Padron file enlarged,
 * and runs "-c" on them. It then reads the two RecordCount objects back from count.data in the
 * order they were written. It also decrypts LibroNegro.cfd with the generated key.ckf to check the
 * zip inside. Both checks read only the output folder, plus one zip written to the temporary root.
 */
package mx.org.ixdelix.registropp.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import mx.org.ixdelix.registropp.commons.dto.RecordCount;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the "-c" job of PreparedProcess on small voter lists (32 files per list, as the job
 * expects), then reads back the counts in count.data and one of the encrypted lists.
 */
public class PreparedProcessTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void countsListsAndCiphersEachListWithTheGeneratedKey() throws Exception {
		File src = tmp.newFolder("src");
		File out = tmp.newFolder("out");
		// i from 10 to 41 gives 32 files per list, each with a two-digit suffix.
		for (int i = 10; i < 42; i++) {
			// clave|estado|distrito|nombre|apPat|apMat|cic|municipio|seccion (an empty line is not counted)
			write(new File(src, "Padron_" + i + ".txt"), "P" + i + "|9|1|ANA|PEREZ|LOPEZ|1" + i + "|2|10\n\n");
			// the same with tipoBaja before seccion
			write(new File(src, "LibroNegro_" + i + ".txt"), "L" + i + "|9|1|JOSE|GIL|CANO|2" + i + "|2|3|10\n");
		}
		// Overwrites Padron_10 with two records, so padron totals 31 + 2 = 33, since empty lines
		// are not counted; libro negro stays at 32, one record per file.
		write(new File(src, "Padron_10.txt"), "P0|9|1|EVA|DIAZ|MORA|100|5|20\nP1|9|1|LUIS|SOTO|RUIZ|101|5|20\n");

		PreparedProcess.main(new String[] {"-c", src.getPath(), out.getPath()});

		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(out, "count.data")));
		try {
			// count.data holds libro negro first and then padron, so the reads must follow that
			// order.
			RecordCount libroNegro = (RecordCount) in.readObject();
			RecordCount padron = (RecordCount) in.readObject();
			assertEquals("libro negro", libroNegro.getDescription());
			assertEquals(32, libroNegro.getTotalRecord());
			assertEquals("padron", padron.getDescription());
			assertEquals(33, padron.getTotalRecord());
		} finally {
			in.close();
		}

		Cifrador cifrador = new Cifrador(new KeyGeneratorSICCE().loadKey(new File(out, "key.ckf")));
		// The decrypted zip goes to the temporary root, not to out.
		File zip = new File(tmp.getRoot(), "LibroNegro.zip");
		cifrador.descifrarArchivo(new File(out, "LibroNegro.cfd"), zip);
		ZipFile zipFile = new ZipFile(zip);
		try {
			// Only entries whose names start with LibroNegro_ are counted, so one entry per source
			// file gives 32.
			assertEquals(32, zipFile.stream().filter(e -> e.getName().startsWith("LibroNegro_")).count());
		} finally {
			zipFile.close();
		}
	}

	private static void write(File file, String content) throws Exception {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}
}
