/*
 * Tests ballot counting, which ContadorVotosBO and Contador derive from the datos_elector and
 * representantes_partido row counts. It also tests DataExporter, which writes each capture table
 * decrypted to pipe-separated files under a fixed informacion folder, and CrearZip, which packs
 * those files with their hash files and key.ckf. The Before step empties the five capture tables,
 * so each test sees only its own rows. The export test fills the tables through DAOs sharing one
 * connection, encrypting text fields with SicceDb.cipher, then compares file lines and zip entry
 * names.
 */
package mx.org.ixdelix.sicce;

import static mx.org.ixdelix.sicce.SicceDb.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import mx.org.ixdelix.sicce.commons.bos.ContadorVotosBO;
import mx.org.ixdelix.sicce.commons.bos.DataExporter;
import mx.org.ixdelix.sicce.commons.database.dao.DatosElectorDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.DatosNoVotaronDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.FuncionariosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.LogConsultasDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.RepresentantesPartidoDAOImpl;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.HashComputer;
import mx.org.ixdelix.sicce.main.Contador;
import mx.org.ixdelix.sicce.main.CrearZip;
import mx.org.ixdelix.sicce.main.DataExporterAppService;

import org.junit.Before;
import org.junit.Test;

/**
 * Ballot counting and the export of the casilla's data.
 */
public class SicceContadorExportTest {

	/**
	 * The folder ends in a separator so file names can be appended directly; exports, hashes and
	 * informacion.zip are all read from here.
	 */
	private static final String INFO = "C:\\usr\\local\\TOMCAT\\conf\\Catalina\\localhost\\sicce\\informacion\\";

	@Before
	public void empty() throws Exception {
		// setUp builds the database only once per JVM, so emptying the tables here is what
		// isolates each test.
		setUp();
		sql("delete from sicce2009.datos_elector", "delete from sicce2009.datos_no_votaron", "delete from sicce2009.funcionarios_casilla",
			"delete from sicce2009.representantes_partido", "delete from sicce2009.log_consultas");
	}

	@Test
	public void contadorGivesBothMessagesWhenBallotsRunOut() throws Exception {
		// With 760 electors and 10 representatives, Contador is expected to report 750 votantes
		// with 0 citizen ballots left and message 1, and 4 ballots left for representatives.
		sql("insert into sicce2009.datos_elector(consecutivo) select generate_series(1, 760)",
			"insert into sicce2009.representantes_partido(consecutivo, id_partido) select g, 1 from generate_series(1, 10) g");
		String out = out(() -> Contador.main(new String[0]));
		assertTrue(out, out.contains("ciudadanos votantes:750   boletas restantes para ciudadanos:0"));
		assertTrue(out.contains("mensaje:1"));
		assertTrue(out.contains("representates votantes:10   boletas restantes para representantes:4"));
		// Adding 4 electors and 4 representatives, for 764 and 14 in all, changes the message to
		// 2.
		sql("insert into sicce2009.datos_elector(consecutivo) select generate_series(761, 764)",
			"insert into sicce2009.representantes_partido(consecutivo, id_partido) select g, 2 from generate_series(11, 14) g");
		assertTrue(out(() -> Contador.main(new String[0])).contains("mensaje:2"));

		ContadorVotosBO bo = new ContadorVotosBO();
		// For 104 citizens and 4 representatives the expected result is message 0 with 650 and 10
		// ballots left.
		bo.setVotos(104, 4);
		bo.calcularVotos();
		assertEquals("0 650 10", bo.getMensaje() + " " + bo.getSobrantesCiudadanos() + " " + bo.getSobrantesRepresentantes());
	}

	@Test
	public void dataExporterWritesEachExportAndCrearZipPacksThem() throws Exception {
		Cifrador c = cipher();
		DatosElectorDAOImpl de = new DatosElectorDAOImpl(SICCE);
		// Only this DAO opens a connection; shareConnection hands it to each DAO built without
		// properties, and closeConnection runs after the last insert.
		de.getConnection();
		// The text fields go in encrypted, while the OCR and the five vote flags stay plain.
		de.insert(c.cifrar("09"), c.cifrar("05"), c.cifrar("3512"), c.cifrar("ABCDEF80010109H100"), "0001", c.cifrar("JUAN"), c.cifrar("PEREZ"), c.cifrar("LOPEZ"), 1, 1, 1, 1, 1);
		de.insert(c.cifrar("03"), c.cifrar("01"), c.cifrar("100"), c.cifrar("GHIJKL85020215M200"), "0002", c.cifrar("MARIA"), c.cifrar("GOMEZ"), c.cifrar("RUIZ"), 1, 0, 1, 0, 1);
		DatosNoVotaronDAOImpl nv = new DatosNoVotaronDAOImpl();
		de.shareConnection(nv);
		nv.insert(c.cifrar("03"), c.cifrar("02"), c.cifrar("300"), c.cifrar("ROBADA70010109M300"), "0003", c.cifrar("ROSA"), c.cifrar("DIAZ"), c.cifrar("SOTO"), 2);
		FuncionariosCasillaDAOImpl fun = new FuncionariosCasillaDAOImpl();
		de.shareConnection(fun);
		fun.insertFuncionario(c.cifrar("PRESID80010109H400"), c.cifrar("LUNA"), c.cifrar("MAR"), c.cifrar("PEDRO"), c.cifrar("Presidente"), "0004");
		fun.insertFuncionario(c.cifrar("SECRET80010109M500"), c.cifrar("SOL"), c.cifrar("RIO"), c.cifrar("LUISA"), c.cifrar("Secretario"), "0005");
		RepresentantesPartidoDAOImpl rp = new RepresentantesPartidoDAOImpl();
		de.shareConnection(rp);
		rp.insert(c.cifrar("REPRES80010109H600"), "0006", c.cifrar("CRUZ"), c.cifrar("PAZ"), c.cifrar("RAUL"), 3);
		LogConsultasDAOImpl log = new LogConsultasDAOImpl();
		de.shareConnection(log);
		log.insert("ABCDEF80010109H100", "0001");
		log.insert("NADIE000000000X000", "0009");
		de.closeConnection();

		// (100, 0) takes every row here, while (1, 1) below yields only the row with consecutivo
		// 2.
		DataExporter exporter = new DataExporter(100, 0);
		assertTrue(exporter.exportarDatosElector(new File(INFO + "datos_elector.txt")));
		assertTrue(exporter.exportarDatosNoVotaron(new File(INFO + "datos_no_votaron.txt")));
		assertTrue(exporter.exportarDatosFuncionariosCasilla(new File(INFO + "funcionarios_casilla.txt")));
		assertTrue(exporter.exportarDatosRepresentantesPartido(new File(INFO + "representantes_partido.txt")));
		List<String> rows = read("datos_elector.txt");
		// The first line is a header of column names; each data row starts with consecutivo, ends
		// with the OCR and holds the decrypted values.
		assertEquals("consecutivo|id_estado|id_distrito|seccion|numero_credencial_elector|nombre|apellido_paterno|apellido_materno|diputados_mr|diputados_rp|senadores_mr|senadores_rp|presidente|codigo_unico_registro", rows.get(0));
		assertEquals("1|09|05|3512|ABCDEF80010109H100|JUAN|PEREZ|LOPEZ|1|1|1|1|1|0001", rows.get(1));
		assertEquals("2|03|01|100|GHIJKL85020215M200|MARIA|GOMEZ|RUIZ|1|0|1|0|1|0002", rows.get(2));
		assertEquals("1|03|02|300|ROBADA70010109M300|ROSA|DIAZ|SOTO|2|0003", read("datos_no_votaron.txt").get(1));
		rows = read("funcionarios_casilla.txt");
		// The file holds a header plus two funcionarios, checked with contains because their order
		// is not asserted.
		assertEquals(3, rows.size());
		assertTrue(rows.contains("Presidente|PRESID80010109H400|PEDRO|LUNA|MAR|0004"));
		// id_partido 3 is exported as PRD, not as the number.
		assertEquals("PRD|REPRES80010109H600|RAUL|CRUZ|PAZ|0006", read("representantes_partido.txt").get(1));
		// a page of one row writes only that row
		new DataExporter(1, 1).exportarDatosElector(new File(INFO + "pagina.txt"));
		assertEquals(2, read("pagina.txt").size());
		assertTrue(read("pagina.txt").get(1).startsWith("2|03|"));

		// A fixed timestamp makes the exported date deterministic; it comes out as dd/MM/yyyy
		// HH:mm:ss.
		sql("update sicce2009.log_consultas set fecha_hora = '2009-07-05 15:30:00'");
		assertTrue(exporter.exportarLog(new File(INFO + "log_busquedas_tmp.txt")));
		out(() -> DataExporterAppService.main(new String[0]));
		// The log file is read after DataExporterAppService has run and still holds the header
		// plus the two searches.
		rows = read("log_busquedas_tmp.txt");
		assertEquals(3, rows.size());
		assertEquals("2|NADIE000000000X000|0009|05/07/2009 15:30:00", rows.get(2));

		List<String> names = new ArrayList<String>();
		// Each of the four exports gets a hash_<name>.sha, and names collects every file the zip
		// must hold.
		for (String name : new String[] {"datos_elector", "datos_no_votaron", "funcionarios_casilla", "representantes_partido"}) {
			HashComputer hash = new HashComputer();
			hash.generateHash(new File(INFO + name + ".txt"));
			hash.saveHash(new File(INFO + "hash_" + name + ".sha"));
			names.add(name + ".txt");
			names.add("hash_" + name + ".sha");
		}
		// Copied from /key.ckf into the informacion folder so CrearZip packs it too.
		Files.copy(Paths.get("/key.ckf"), Paths.get(INFO + "key.ckf"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		names.add("key.ckf");
		out(() -> CrearZip.main(new String[0]));
		List<String> entries = new ArrayList<String>();
		try (ZipFile zip = new ZipFile(INFO + "informacion.zip")) {
			zip.stream().forEach(e -> entries.add(e.getName()));
			// Each saved hash is expected to be 20 bytes.
			assertEquals(20, zip.getEntry("hash_datos_elector.sha").getSize());
		}
		// Sorting both lists ignores zip order, so equality means the zip holds exactly these nine
		// files.
		Collections.sort(names);
		Collections.sort(entries);
		assertEquals(names, entries);
	}

	/**
	 * Reads every line of a file in the informacion folder as UTF-8.
	 */
	private static List<String> read(String name) throws Exception {
		return Files.readAllLines(Paths.get(INFO + name));
	}
}
