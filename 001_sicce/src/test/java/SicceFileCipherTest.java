import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * FileCipher and FileCipherZip (default package, like the tools): -c encrypts the .txt lists of
 * their fixed folder with a key they make, -d gives the same lists back. Folders under the tools'
 * fixed names are made in the working directory.
 */
public class SicceFileCipherTest {

	static final String PRUEBA = "C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\Prueba 32 estados";
	static final String FINALES = "C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\finales";
	static final String DESKTOP = "C:\\Users\\usuario\\Desktop\\";
	static final byte[] LN03 = "1234567890123|GOMZJN80010103H100|03|01|100|JUAN|GOMEZ|PEREZ\n2234567890123|LOPZMR85020203M200|03|01|100|MARIA|LOPEZ|RUIZ\n".getBytes();
	static final byte[] ROB09 = "6234567890123|ROBLJO60060609H600|09|05|3512|JORGE|ROBLES|VEGA\n".getBytes();

	static File dir(String name) throws Exception {
		File d = new File(name);
		FileUtils.deleteDirectory(d);
		d.mkdirs();
		return d;
	}

	static void listas(File d) throws Exception {
		Files.write(new File(d, "Lista_Nominal_03.txt").toPath(), LN03);
		Files.write(new File(d, "Robados_09.txt").toPath(), ROB09);
	}

	static void iguales(File d) throws Exception {
		assertArrayEquals(LN03, Files.readAllBytes(new File(d, "Lista_Nominal_03.txt").toPath()));
		assertArrayEquals(ROB09, Files.readAllBytes(new File(d, "Robados_09.txt").toPath()));
	}

	@Test
	public void cifraYDescifraListas() throws Exception {
		listas(dir(PRUEBA + "\\NOMI_SICCE_PRUEBA_2012"));
		File cifradas = dir(PRUEBA + "\\cifradas");
		File descifradas = dir(PRUEBA + "\\descifrads");
		FileCipher.main(new String[] {"-c"});
		assertEquals(2, cifradas.list().length);
		FileCipher.main(new String[] {"-d"});
		iguales(descifradas);

		listas(dir(FINALES));
		File finales = dir(FINALES + "\\cifradas");
		FileCipherZip.main(new String[] {"-c"});
		FileUtils.copyDirectory(finales, dir(DESKTOP + "cifradas_27"));
		File descifradas27 = dir(DESKTOP + "descifradas_27");
		FileCipherZip.main(new String[] {"-d"});
		// each list comes back from its one-entry zip
		iguales(descifradas27);
		assertEquals(4, descifradas27.list().length);
	}
}
