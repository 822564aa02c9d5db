/*
 * Builds casillas of type "S" and drives the three letter services, first from a list and then
 * from the database. The PDFs are read back as text and the password strings are checked against a
 * reference computed here from the same seeds. The helpers password, text and LOGO are also used
 * by the other acta and password tests.
 */
package mx.org.ixdelix.sicce.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import mx.org.ixdelix.sicce.SicceDb;
import mx.org.ixdelix.sicce.commons.bos.CasillaSICCE;
import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;
import mx.org.ixdelix.sicce.commons.pdfpasswords.Carta;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

import org.junit.Test;

/**
 * Password letters of special casillas: one PDF with all letters, one PDF per casilla and one
 * text file per casilla, from a list of casillas.
 */
public class PasswordLettersTest {

	/**
	 * Resource paths on the test classpath, used as logo and background image of every letter.
	 */
	public static final String LOGO = PasswordLettersTest.class.getResource("/escnal_bn.png").getPath();
	static final String TRAMA = PasswordLettersTest.class.getResource("/trama.png").getPath();

	/** First 10 hex digits of SHA-1(seed), characters 2, 5 and 8 upper-cased. */
	public static String password(String seed) throws Exception {
		StringBuilder hex = new StringBuilder();
		// Only the first 5 digest bytes are used; "%02x" keeps leading zeros, so each byte adds
		// exactly two lowercase hex characters, ten in all.
		for (byte b : Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(seed.getBytes("UTF-8")), 5)) {
			hex.append(String.format("%02x", b));
		}
		// Only letters a to f change case; a digit at index 2, 5 or 8 stays as it is.
		for (int i : new int[] { 2, 5, 8 }) {
			hex.setCharAt(i, Character.toUpperCase(hex.charAt(i)));
		}
		return hex.toString();
	}

	/**
	 * A special casilla ("S") with a fixed address and location, filled only with what the letter
	 * services are given here.
	 */
	static CasillaSICCE casilla(int edo, String nomEdo, int dtto, int sec, int cas, String municipio) {
		CasillaSICCE c = new CasillaSICCE();
		c.setIdEstado(edo); c.setNomEstado(nomEdo); c.setIdDistrito(dtto); c.setSeccion(sec);
		c.setIdCasilla(cas); c.setTipoCasilla("S"); c.setNomMunicipio(municipio);
		c.setDomicilio("AV. JUAREZ 10"); c.setUbicacion("ESCUELA PRIMARIA");
		return c;
	}

	public static String text(File pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.getPath());
		StringBuilder sb = new StringBuilder();
		// Pages are numbered from 1; each page text is followed by a form feed so callers can
		// split the result into pages.
		for (int p = 1; p <= reader.getNumberOfPages(); p++) {
			sb.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\f');
		}
		return sb.toString();
	}

	@Test
	public void lettersFromList() throws Exception {
		// Relative to the working folder; createDirectories does not fail when the folder already
		// exists.
		File dir = Files.createDirectories(new File("letters-list").toPath()).toFile();
		List<CasillaRegistrable> casillas = Arrays.<CasillaRegistrable>asList(
				casilla(9, "DISTRITO FEDERAL", 3, 120, 1, "COYOACAN"), casilla(15, "MEXICO", 12, 4321, 2, "TOLUCA"));

		// all letters in one PDF: operador, funcionario, sitio for each casilla
		List<Carta> cartas = new PDFPasswordService(GenericConstants.SEED_MODE_FINAL, dir + "/todas.pdf", TRAMA, LOGO)
				.obtenerPasswords(casillas);
		// Two casillas at three letters each; index 1 is the second letter of the first casilla.
		assertEquals(6, cartas.size());
		assertEquals("PRESIDENTE DE CASILLA", cartas.get(1).getDestinatario());
		String todas = text(new File(dir, "todas.pdf"));
		assertEquals(6, todas.split("\f").length);
		assertTrue(todas.contains(password("931201")) && todas.contains(password("193120"))
				&& todas.contains(password("120193")) && todas.contains(password("432121512")));
		// The identifier is the estado padded to two digits, then seccion and casilla: 9,120,1
		// gives 091201 and 15,4321,2 gives 1543212.
		assertTrue(todas.contains("identificador siguiente:091201") && todas.contains("identificador siguiente:1543212"));
		// FINAL mode pages carry no test watermark.
		assertFalse(todas.contains("Casilla de prueba"));

		// one PDF per casilla, TEST mode: seeds end in 2 and the pages carry the watermark
		new PDFPasswordSeparatedService(GenericConstants.SEED_MODE_TEST, dir + "/carta_", TRAMA, LOGO).obtenerPasswords(casillas);
		String una = text(new File(dir, "carta_9_3_120_1.pdf"));
		// The file holds only the three letters of casilla 9-3-120-1, so the other casilla's
		// municipio is absent.
		assertEquals(3, una.split("\f").length);
		assertTrue(una.contains(password("9312012")) && una.contains("Casilla de prueba") && !una.contains("TOLUCA"));
		assertTrue(text(new File(dir, "carta_15_12_4321_2.pdf")).contains(password("4321215122")));

		// one text file per casilla
		assertEquals(6, new TXTPasswordSeparatedService(dir + "/claves_").obtenerPasswords(casillas).size());
		// The text files label the first password "Presidente:" with no space after the colon.
		assertEquals(Arrays.asList("Estado:9 Distrito:3 Seccion:120 Casilla:1", "Presidente:" + password("193120"),
				"Operador:" + password("931201"), "Sitio:" + password("120193")),
				Files.readAllLines(new File(dir, "claves_9_3_120_1.txt").toPath()));
		// a folder that is not there is reported, not handed back as a short list
		try {
			new TXTPasswordSeparatedService(dir + "/falta/claves_").obtenerPasswords(casillas);
			fail();
		} catch (RuntimeException esperada) {
		}
	}

	@Test
	public void lettersFromDatabase() throws Exception {
		SicceDb.setUp();
		File dir = Files.createDirectories(new File("letters-db").toPath()).toFile();
		// Files from an earlier run are removed so the file counts below are exact.
		for (File f : dir.listFiles()) f.delete();
		// special casillas approved by the council (3-1-100-1, 9-5-3512-1, 9-5-3512-2 ...): three letters each
		int especiales;
		// Counts special casillas approved by the council, comparing both columns in lower case.
		try (Connection conn = SicceDb.connect(); ResultSet rs = conn.createStatement().executeQuery("SELECT count(*) FROM"
				+ " casillas2009.ubicacion_casillas WHERE lower(tipo_casilla)='s' AND lower(aprobacion_casilla_consejo)='s'")) {
			rs.next();
			especiales = rs.getInt(1);
		}
		// Three letters per counted casilla, and one PDF page per letter below.
		assertEquals(3 * especiales, new PDFPasswordService(GenericConstants.SEED_MODE_FINAL, SicceDb.SICCE, dir + "/todas.pdf", TRAMA, LOGO)
				.obtenerPasswords().size());
		String todas = text(new File(dir, "todas.pdf"));
		assertEquals(3 * especiales, todas.split("\f").length);
		// 9535122 is the operador seed of casilla 9-5-3512-2, and 0935122 its identifier.
		assertTrue(todas.contains("3,BAJA CALIFORNIA SUR") && todas.contains("12,TLALPAN") && todas.contains("KIOSCO DEL MALECON") && todas.contains(password("9535122"))
				&& todas.contains("identificador siguiente:0935122") && !todas.contains("PLAZA CIVICA"));

		// With argument 9 only the two casillas of estado 9 get files, as the listing below shows;
		// the listing is sorted because File.list gives no fixed order.
		new PDFPasswordSeparatedService(GenericConstants.SEED_MODE_TEST, SicceDb.SICCE, dir + "/carta_", TRAMA, LOGO).obtenerPasswords(9);
		assertEquals(Arrays.asList("carta_9_5_3512_1.pdf", "carta_9_5_3512_2.pdf", "todas.pdf"), Arrays.asList(sorted(dir.list())));
		assertTrue(text(new File(dir, "carta_9_5_3512_2.pdf")).contains(password("9535122" + "2")));

		TXTPasswordSeparatedService txt = new TXTPasswordSeparatedService(dir + "/claves_");
		txt.setDataBaseProperties(SicceDb.SICCE);
		txt.obtenerPasswords();
		assertEquals("Sitio:" + password("1001" + "31"), Files.readAllLines(new File(dir, "claves_3_1_100_1.txt").toPath()).get(3));
		// The two carta PDFs and todas.pdf, plus one text file per special casilla.
		assertEquals(3 + especiales, dir.list().length);
	}

	static String[] sorted(String[] names) {
		// Sorts in place and returns the same array.
		Arrays.sort(names);
		return names;
	}
}
