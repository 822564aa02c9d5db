/*
 * Empties datos_elector and datos_no_votaron, then inserts 22 electors and 21 non-voters whose
 * text columns are encrypted with the shared cipher. ActaPDF.main is run and its PDF is read back
 * page by page to check the 20-row paging, per-page subtotals and final totals. The non-voters
 * acta is then built directly: rows come from the DAO, and the test decrypts them into the string
 * fields the acta prints. Both actas must break 21 or 22 rows into two pages.
 */
package mx.org.ixdelix.sicce.main;

import static mx.org.ixdelix.sicce.servicios.PasswordLettersTest.LOGO;
import static mx.org.ixdelix.sicce.servicios.PasswordLettersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import mx.org.ixdelix.sicce.SicceDb;
import mx.org.ixdelix.sicce.commons.database.dao.DatosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.DatosNoVotaronDAOImpl;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.pdfacta.PDFActaNoVotaronConstructor;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

import org.junit.Test;

/**
 * The acta of the electors who voted (ActaPDF, 20 rows a page with subtotals and totals) and the
 * list of those who could not vote, both from encrypted rows.
 */
public class ActasElectoresTest {

	@Test
	public void actas() throws Exception {
		SicceDb.setUp();
		Cifrador c = SicceDb.cipher();
		try (Connection conn = SicceDb.connect()) {
			// Both tables are emptied first so row counts, subtotals and page numbers depend only
			// on the rows inserted below.
			conn.createStatement().executeUpdate("DELETE FROM sicce2009.datos_elector; DELETE FROM sicce2009.datos_no_votaron");
			// Presidente, senadores MR and diputados MR are fixed at 1 in the SQL; only diputados
			// RP (parameter 9) and senadores RP (parameter 10) vary per elector.
			PreparedStatement ps = conn.prepareStatement("INSERT INTO sicce2009.datos_elector (consecutivo,numero_credencial_elector,id_estado,"
					+ "id_distrito,seccion,nombre,apellido_paterno,apellido_materno,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente)"
					+ " VALUES (?,?,?,?,?,?,?,?,1,?,1,?,1)");
			for (int i = 1; i <= 22; i++) {
				// elector 22 has no second surname: the acta prints it empty
				String[] v = { "CLAVE" + (100 + i), "12", "7", "1500", "NOMBRE" + i, "PATERNO", i == 22 ? null : "MATERNO" };
				ps.setInt(1, i);
				// Parameters 2 to 8 take the encrypted bytes of the seven values in order; a null
				// value stays SQL NULL instead of being encrypted.
				for (int k = 0; k < 7; k++) ps.setBytes(k + 2, v[k] == null ? null : c.cifrar(v[k]));
				// Odd electors get diputados RP: 10 of the first 20 and 11 of all 22, as the
				// subtotals and totals expect.
				ps.setInt(9, i % 2);
				// Senadores RP only for electors 1 to 10, so page 1 counts 10 and page 2 counts 0;
				// elector 1 thus prints five X marks, elector 2 four.
				ps.setInt(10, i <= 10 ? 1 : 0);
				ps.executeUpdate();
			}
			ps = conn.prepareStatement("INSERT INTO sicce2009.datos_no_votaron (consecutivo,numero_credencial_elector,id_estado,seccion,"
					+ "nombre,apellido_paterno,apellido_materno,id_restriccion) VALUES (?,?,?,?,?,?,?,?)");
			for (int i = 1; i <= 21; i++) {
				ps.setInt(1, i);
				int k = 2;
				for (String v : new String[] { "NOVOTO" + i, "29", "50", "ANA", "RUIZ", "DIAZ" }) ps.setBytes(k++, c.cifrar(v));
				// Restriction 2 for the first non-voter, 8 for the rest; the assertions expect
				// them printed as CREDENCIAL ROBADA and FUERA DE LA CIRCUNSCRIPCION.
				ps.setInt(8, i == 1 ? 2 : 8);
				ps.executeUpdate();
			}
		}
		// Puts the test logo at the fixed location before ActaPDF runs, replacing any file already
		// there.
		Files.copy(Paths.get(LOGO), Paths.get("C:\\Program Files (x86)\\Apache Software Foundation\\Tomcat 6.0\\webapps\\sicce2012\\html\\img\\escnal_bn.gif"),
				StandardCopyOption.REPLACE_EXISTING);
		ActaPDF.main(new String[0]);
		// text ends every page with a form feed, so the split yields one element per page.
		String[] hojas = text(new File("C:\\usr\\actas\\acta_electores.pdf")).split("\f");
		assertEquals(2, hojas.length);
		// 20 rows a page; subtotals per page for presidente, senadores MR/RP, diputados MR/RP, totals on the last
		assertTrue(hojas[0], hojas[0].contains("HOJA 1  DE 2") && hojas[0].contains("ENTIDAD FEDERATIVA: DISTRITO FEDERAL")
				&& hojas[0].contains("1 PATERNO MATERNO NOMBRE1 CLAVE101 12 1500 X X X X X\n2 PATERNO MATERNO NOMBRE2 CLAVE102 12 1500 X X X X\n")
				&& hojas[0].contains("CLAVE120") && !hojas[0].contains("CLAVE121") && hojas[0].contains("\n20 20 10 20 10\nSUBTOTAL"));
		// Elector 22 is even and above 10, so three marks and no MATERNO before its name; page 2
		// subtotals 2 2 0 2 1 plus page 1 give 22 22 10 22 11.
		assertTrue(hojas[1], hojas[1].contains("NOMBRE22 CLAVE122 12 1500 X X X\n") && !hojas[1].contains("MATERNO NOMBRE22")
				&& hojas[1].contains("\n2 2 0 2 1\nSUBTOTAL\n22 22 10 22 11"));

		List<DatosElectorDTO> lista = new DatosNoVotaronDAOImpl(SicceDb.SICCE).getListaVotantes();
		for (DatosElectorDTO e : lista) {
			// The DAO rows carry encrypted bytes; each printed string field is filled here by
			// decrypting the matching bytes.
			e.setConsecutivoString(String.valueOf(e.getConsecutivoInteger()));
			e.setClaveElectorString(c.descifrar(e.getClaveElectorBytes()));
			e.setIdEstadoString(c.descifrar(e.getIdEstadoBytes()));
			e.setSeccionString(c.descifrar(e.getSeccionBytes()));
			e.setNombreString(c.descifrar(e.getNombreBytes()));
			e.setApellidoPaternoString(c.descifrar(e.getApellidoPaternoBytes()));
			e.setApellidoMaternoString(c.descifrar(e.getApellidoMaternoBytes()));
		}
		// Writes no_votaron.pdf into the working folder.
		new PDFActaNoVotaronConstructor("no_votaron.pdf", lista, new DatosCasillaDAOImpl(SicceDb.SICCE).getDatosCasillaInstalacion(), LOGO).generarActa();
		// 20 rows a page here too: 21 electors give two pages
		String[] noVotaron = text(new File("no_votaron.pdf")).split("\f");
		assertTrue(noVotaron[0], noVotaron[0].contains("HOJA 1  DE 2") && noVotaron[0].contains("1 RUIZ DIAZ ANA NOVOTO1 29 50 CREDENCIAL ROBADA\n")
				&& noVotaron[0].contains("NOVOTO2 29 50 FUERA DE LA CIRCUNSCRIPCION") && !noVotaron[0].contains("NOVOTO21"));
		assertTrue(noVotaron[1], noVotaron[1].contains("HOJA 2  DE 2") && noVotaron[1].contains("NOVOTO21"));
	}
}
