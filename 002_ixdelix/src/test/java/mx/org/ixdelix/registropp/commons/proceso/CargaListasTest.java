/*
 * Integration test whose whole setup runs once in cargaListas before the tests, and whose cleanup
 * runs once in limpia after them. The setup writes key.ckf, one encrypted .cfd per list and
 * count.data straight under the filesystem root. It loads the lists into PostgreSQL twice through
 * one ReadAndWriteProcess and finally sets the parameters. The static labels and dbManager carry
 * the setup's results into both test methods, which only read them, the database and Main's
 * printed output. The test needs write access to "/" and a reachable local database.
 */
package mx.org.ixdelix.registropp.commons.proceso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.zip.ZipOutputStream;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mx.org.ixdelix.core.Main;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.commons.util.ResourceServiceLocator;
import mx.org.ixdelix.registropp.util.FileCipherZip;
import mx.org.ixdelix.registropp.util.PreparedProcess;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Puts a drive package at the root "/" (the machine's /key.ckf, or a new one removed afterwards),
 * creates the database from 005's scripts when missing (as DBCreatorFilter does), and loads the
 * lists with the steps ConfiguratorApplet runs; then core.Main looks its citizen "sd09" up.
 */
public class CargaListasTest {

	/**
	 * Every list file, count.data and key.ckf goes directly under this root, and limpia deletes
	 * them from here.
	 */
	private static final File ROOT = new File("/");
	private static final String[] LISTAS = {"Padron", "LibroNegro"};
	/**
	 * True only when no key.ckf existed before the run, so limpia deletes the key the test made
	 * and leaves a machine's own key in place.
	 */
	private static boolean llavePropia;
	/**
	 * Filled by validateRecords during setup; static so the text survives to the JUnit instances
	 * that run the tests.
	 */
	private static JLabel padronLbl = new JLabel();
	private static JLabel libroNegroLbl = new JLabel();
	private static DBManager dbManager;

	@BeforeClass
	public static void cargaListas() throws Exception {
		File llave = new File(ROOT, "key.ckf");
		llavePropia = !llave.exists();
		if (llavePropia)
			new KeyGeneratorSICCE().generateDefaultKey(llave);
		Cifrador cifrador = new Cifrador(new KeyGeneratorSICCE().loadKey(llave));
		// Pipe-separated records, one per line: Padron lines have nine fields and the LibroNegro
		// line ten. The first Padron record, "sd09", is the citizen Main must print in the second
		// test.
		String[] lineas = {"sd09|9|3|ANA|PEREZ|LOPEZ|900000001|15|1234\nP2|9|1|EVA|DIAZ|MORA|900000002|5|20\n",
				"L1|9|1|JOSE|GIL|CANO|800000001|2|3|10\n"};
		File tmp = Files.createTempDirectory("carga").toFile();
		// For each list: write its text file, zip it into a separate file, then encrypt the zip to
		// <Lista>.cfd at the root with the loaded key.
		for (int i = 0; i < LISTAS.length; i++) {
			File txt = new File(tmp, LISTAS[i] + "_01.txt");
			Files.write(txt.toPath(), lineas[i].getBytes());
			File zip = new File(tmp, LISTAS[i] + ".zip");
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
			FileCipherZip.crearZip(txt, out);
			// The zip is closed before encrypting so the archive is complete on disk when
			// cifrarArchivo reads it.
			out.close();
			cifrador.cifrarArchivo(zip, new File(ROOT, LISTAS[i] + ".cfd"));
		}
		// Reads from tmp and writes to ROOT, so it must run before tmp is deleted on the next
		// line.
		new PreparedProcess(tmp, ROOT).writing(2, 1);
		FileUtils.deleteDirectory(tmp);

		// Points the script property at 005's scripts folder, which the create and load steps
		// below read when the database has to be built.
		PropertyLoader.getInstance().setAppProperty("registropp.script.create.init",
				new File("../005_registropp/src/main/webapp/scripts").getAbsolutePath());
		ReadAndWriteProcess rw = new ReadAndWriteProcess();
		dbManager = rw.getDbManager();
		// When ping fails, the users, database, schemas, tables and data are created in that
		// order; the && chains stop at the first step that returns false and the assertion then
		// fails the whole class.
		if (!dbManager.ping(2)) {
			assertTrue(dbManager.createUsers() && dbManager.createDB() && dbManager.createSchemas());
			assertTrue(dbManager.createTables(3) && dbManager.loadData(3));
		}
		// loaded twice: the reload drops the indexes of the first load and builds them again
		for (int carga = 0; carga < 2; carga++) {
			// Each pass runs the same seven steps in this order; the fresh text areas and progress
			// bars only absorb UI output, and only the two labels are checked.
			rw.searchDeviceWithLists();
			rw.loadRecordsCount();
			rw.deleteCuidadanos();
			rw.copyFilesToWorkspace(new JTextArea());
			rw.decoAndDescomprimeFiles(new JTextArea());
			rw.readAndInsertCuidadanos(new JProgressBar(), new JProgressBar());
			rw.validateRecords(libroNegroLbl, padronLbl);
		}
		// The second argument, 7, is the inicializacion value the first test reads back.
		dbManager.updateParameters(1, 7);
	}

	@AfterClass
	public static void limpia() throws Exception {
		// Removes only what the setup wrote at the root, so a rerun starts from the same state.
		for (String lista : LISTAS)
			new File(ROOT, lista + ".cfd").delete();
		new File(ROOT, "count.data").delete();
		if (llavePropia)
			new File(ROOT, "key.ckf").delete();
		// the workspace "C:" + separator + workspace.folder.name, relative on Linux
		FileUtils.deleteDirectory(new File("C:"));
	}

	@Test
	public void loadsBothListsAndMarksTheLoadDone() throws Exception {
		// The expected text carries an accented ó, written as a Unicode escape.
		assertEquals("Carga completa de Padr\u00f3n Electoral", padronLbl.getText());
		assertEquals("Carga completa de Libro Negro", libroNegroLbl.getText());
		assertEquals(7, dbManager.getParameters().getInicializacion().intValue());
		Connection con = ResourceServiceLocator.getInstance().getDBConnection();
		// Counts the four named indexes in partidos_politicos; 4 means the second load rebuilt all
		// of them after dropping them.
		ResultSet rs = con.createStatement().executeQuery("SELECT count(*) FROM pg_indexes WHERE schemaname = 'partidos_politicos'"
				+ " AND indexname IN ('padron_electoralidx1', 'padron_electoralidx2', 'libro_negroidx1', 'libro_negroidx2')");
		rs.next();
		assertEquals(4, rs.getInt(1));
		con.close();
	}

	@Test
	public void mainPrintsTheLoadedCitizen() {
		// System.out is swapped for a buffer to capture Main's printing and restored in finally,
		// so a throwing Main still leaves the console working for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The printed text is the assertion message, so a failure shows what Main actually wrote.
		assertTrue(printed.toString(), printed.toString().contains(
				"claveElector=sd09, name=ANA, apePat=PEREZ, apeMat=LOPEZ, cic=900000001, estadoId=9"));
	}
}
