/*
 * Writes padron2003.txt in the working directory as two pipe-separated CRLF rows, deletes key.aes
 * and runs LoadListasAppService. It then reads lista_nominal back, decrypting the byte columns
 * with key.aes. After clearing those rows, the same file is loaded again with
 * ListaNominalLoader.readListaConTiempos. InsertDatosCifrados is judged by its printed output, by
 * its row count under OCR 1234567890123 and by the 16-byte key.ckf it leaves in the working
 * directory.
 */
package mx.org.ixdelix.sicce;

import static mx.org.ixdelix.sicce.SicceDb.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import mx.org.ixdelix.sicce.commons.loaders.ListaNominalLoader;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.main.InsertDatosCifrados;
import mx.org.ixdelix.sicce.main.LoadListasAppService;

import org.junit.Test;

/**
 * The command-line loads into lista_nominal: LoadListasAppService (padron2003.txt, key.aes), the
 * timed ListaNominalLoader.readListaConTiempos and
 * InsertDatosCifrados (one demo row plain and encrypted, found again by state, clave and OCR).
 */
public class SicceCargaListasTest {

	@Test
	public void cargaPadronYDatosCifrados() throws Exception {
		setUp();
		// OCRs starting with 8898 and the demo OCR are deleted first, so the row counts below see
		// only this run's inserts.
		sql("delete from sicce2009.lista_nominal where codigo_unico_registro like '8898%' or codigo_unico_registro='1234567890123'");
		// With key.aes gone before the load, the key read below can only be one the load itself
		// wrote.
		new File("key.aes").delete();
		// clave|paterno|materno|nombre|estado|distrito|seccion|ocr, CRLF
		Files.write(new File("padron2003.txt").toPath(), ("GOMZJN80010103H100|GOMEZ|PEREZ|JUAN|03|01|100|8898000000001\r\n"
				+ "LOPZMR85020209M200|LOPEZ|RUIZ|MARIA|09|05|3512|8898000000002\r\n").getBytes());
		LoadListasAppService.main(new String[0]);
		Cifrador aes = new Cifrador(new KeyGeneratorSICCE().loadKey(new File("key.aes")));
		// Ordering by OCR puts 8898000000001 (GOMEZ) first and 8898000000002 (LOPEZ) second.
		try (Connection conn = connect(); ResultSet rs = conn.createStatement().executeQuery("select * from sicce2009.lista_nominal"
				+ " where codigo_unico_registro like '8898%' order by codigo_unico_registro")) {
			assertTrue(rs.next());
			assertEquals("GOMZJN80010103H100 JUAN 03", aes.descifrar(rs.getBytes("numero_credencial_elector")) + " "
					+ aes.descifrar(rs.getBytes("nombre")) + " " + aes.descifrar(rs.getBytes("id_estado")));
			assertTrue(rs.next());
			// codigo_unico_registro is read as plain text, while the other columns are stored as
			// encrypted bytes.
			assertEquals("8898000000002 LOPEZ", rs.getString("codigo_unico_registro") + " " + aes.descifrar(rs.getBytes("apellido_paterno")));
			assertFalse(rs.next());
		}
		// the timed load stores the same two rows, with their OCR, readable with key.aes
		sql("delete from sicce2009.lista_nominal where codigo_unico_registro like '8898%'");
		new ListaNominalLoader().readListaConTiempos();
		assertEquals("2", value("select count(*) from sicce2009.lista_nominal where codigo_unico_registro like '8898%'"));
		try (Connection conn = connect(); ResultSet rs = conn.createStatement().executeQuery("select numero_credencial_elector"
				+ " from sicce2009.lista_nominal where codigo_unico_registro = '8898000000002'")) {
			assertTrue(rs.next());
			assertEquals("LOPZMR85020209M200", aes.descifrar(rs.getBytes(1)));
		}

		String salida = out(() -> InsertDatosCifrados.main(new String[0]));
		// the plain row and the decrypted encrypted row
		assertEquals(3, salida.split("PRPRAN80010109M000", -1).length);
		// The delete at the start keeps this count at 2 across reruns.
		assertEquals("2", value("select count(*) from sicce2009.lista_nominal where codigo_unico_registro='1234567890123'"));
		// This key.ckf sits in the working directory, not the /key.ckf that SicceDb makes.
		assertEquals(16, new File("key.ckf").length());
	}
}
