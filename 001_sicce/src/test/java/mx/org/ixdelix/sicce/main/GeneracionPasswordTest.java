/*
 * Writes four casillas into the fixed casillas file, runs GeneracionPassword and compares each
 * per-casilla file and the combined file with passwords computed from the same seeds. The third
 * line has casilla B01, so reading stops there and the fourth line never yields a file.
 */
package mx.org.ixdelix.sicce.main;

import static mx.org.ixdelix.sicce.servicios.PasswordLettersTest.password;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * GeneracionPassword reads the casillas file under its fixed name in the working folder; reading
 * stops at the first non-numeric id, keeping the casillas read before it.
 */
public class GeneracionPasswordTest {

	/**
	 * Fixed folder the program reads casillas.txt from and writes the claves files into.
	 */
	static final String DIR = "C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\claves_casillas\\";

	@Test
	public void passwordsPerCasilla() throws Exception {
		Files.write(new File(DIR + "casillas.txt").toPath(),
				"9|3|120|1|S\r\n15|12|4321|2|S\r\n9|3|120|B01|S\r\n1|1|1|1|S\r\n".getBytes("UTF-8"));
		// Removed first so the final check shows this run did not create it.
		new File(DIR + "claves\\claves_prueba_1_1_1_1.txt").delete();
		GeneracionPassword.main(new String[0]);

		// Seeds are digit strings: Funcionario is casilla+estado+distrito+seccion (1,9,3,120 gives
		// 193120), Operador is estado+distrito+seccion+casilla (931201), Sitio is
		// seccion+casilla+estado+distrito (120193).
		String[] casilla1 = { "Estado:9 Distrito:3 Seccion:120 Casilla:1", "Funcionario: " + password("193120"),
				"Operador: " + password("931201"), "Sitio: " + password("120193") };
		String[] casilla2 = { "Estado:15 Distrito:12 Seccion:4321 Casilla:2", "Funcionario: " + password("215124321"),
				"Operador: " + password("151243212"), "Sitio: " + password("432121512") };
		assertEquals(Arrays.asList(casilla1), Files.readAllLines(new File(DIR + "claves\\claves_prueba_9_3_120_1.txt").toPath()));
		// copyOf pads casilla1 to eight entries and arraycopy fills slots 4 to 7, giving
		// casilla1's lines followed by casilla2's.
		String[] both = Arrays.copyOf(casilla1, 8);
		System.arraycopy(casilla2, 0, both, 4, 4);
		assertEquals(Arrays.asList(both), Files.readAllLines(new File(DIR + "claves_prueba.txt").toPath()));
		assertFalse(new File(DIR + "claves\\claves_prueba_1_1_1_1.txt").exists());
	}
}
