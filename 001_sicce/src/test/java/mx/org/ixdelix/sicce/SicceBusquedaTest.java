/*
 * Seeds three encrypted citizens through SicceDb.persona, one each in lista_nominal,
 * g_libro_negro_rob and datos_elector, then checks that SearchBO.searchCiudadano reports in
 * getOrigen where a match came from and returns null for an unknown clave or for the right clave
 * in another state. The same seeded rows back the three command-line search mains, whose printed
 * output is captured with SicceDb.out. Once the datos_elector row is deleted, BuscarEnBase is
 * expected to print no nombre at all.
 */
package mx.org.ixdelix.sicce;

import static mx.org.ixdelix.sicce.SicceDb.*;
import static org.junit.Assert.*;

import java.io.File;

import mx.org.ixdelix.sicce.commons.bos.SearchBO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.main.BuscarEnBase;
import mx.org.ixdelix.sicce.main.BuscarEnBase2;
import mx.org.ixdelix.sicce.main.BusquedaCiudadanos;

import org.junit.Test;

/**
 * Citizen search over the encrypted lists: SearchBO and the search mains.
 */
public class SicceBusquedaTest {

	@Test
	public void searchFindsListaNominalLibroNegroOrNothing() throws Exception {
		// setUp runs the scripts only on its first call in the JVM, so the deletes below are what
		// clear rows left by earlier runs.
		setUp();
		String ocrs = "('0001000000001','0002000000002','0003000000003')";
		for (String t : new String[] {"lista_nominal", "g_libro_negro_rob", "datos_elector"})
			sql("delete from sicce2009." + t + " where codigo_unico_registro in " + ocrs);
		persona("lista_nominal", "0001000000001", "ABCDEF80010109H100", "03", "01", "100", "JUAN", "PEREZ", "LOPEZ");
		persona("lista_nominal", "0002000000002", "GHIJKL85020215M200", "09", "05", "3512", "MARIA", "GOMEZ", "RUIZ");
		persona("g_libro_negro_rob", "0003000000003", "ROBADA70010109M300", "03", "02", "300", "ROSA", "DIAZ", "SOTO");
		persona("datos_elector", "0001000000001", "ABCDEF80010109H100", "03", "01", "100", "JUAN", "PEREZ", "LOPEZ");

		// The key comes from /key.ckf, the same file SicceDb.cipher loads when persona encrypts
		// the rows.
		SearchBO bo = new SearchBO(SICCE, new KeyGeneratorSICCE().loadKey(new File("/key.ckf")));
		ListaNominalDTO ln = bo.searchCiudadano("03", "ABCDEF80010109H100", "0001000000001");
		assertEquals(Integer.valueOf(0), ln.getOrigen());
		assertEquals("JUAN PEREZ 100 1", ln.getNombre() + " " + ln.getApellidoPaterno() + " " + ln.getSeccion() + " " + ln.getCircunscripcion());
		// an OCR that is not the one on the list: not the last credential
		assertEquals(Integer.valueOf(9), bo.searchCiudadano("03", "ABCDEF80010109H100", "0001000000009").getOrigen());
		ln = bo.searchCiudadano("03", "ROBADA70010109M300", "0003000000003");
		// The ROBADA clave exists only in g_libro_negro_rob; the expected origen is 2, and
		// distrito "02" comes back as 2.
		assertEquals("2 ROSA 2", ln.getOrigen() + " " + ln.getNombre() + " " + ln.getIdDistrito());
		assertNull(bo.searchCiudadano("03", "NADIE000000000X000", "0004000000004"));
		// the same clave in another state is not found
		assertNull(bo.searchCiudadano("09", "ABCDEF80010109H100", "0001000000001"));

		// Each main takes no arguments and is judged only by what it prints.
		assertTrue(out(() -> BusquedaCiudadanos.main(new String[0])).contains("encontrado en:0"));
		assertTrue(out(() -> BuscarEnBase.main(new String[0])).contains("nombre:JUAN"));
		assertTrue(out(() -> BuscarEnBase2.main(new String[0])).contains("nombre:JUAN"));
		// Once this row is gone, BuscarEnBase must print no "nombre:" line.
		sql("delete from sicce2009.datos_elector where codigo_unico_registro='0001000000001'");
		assertFalse(out(() -> BuscarEnBase.main(new String[0])).contains("nombre:"));
	}
}
