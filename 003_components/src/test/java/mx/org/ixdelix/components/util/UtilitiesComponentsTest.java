/*
 * Covers static helpers that need no server: file saving and zipping, SHA-1 digests kept in .sha
 * files, session cleanup through proxy objects, text helpers for types and months, role checks,
 * report headers, the object factory and error-message decoding. Files go to fresh temp folders,
 * except HashFunction.main, which writes salida.sha and salida.dat in the working directory; the
 * test deletes both afterwards.
 */
package mx.org.ixdelix.components.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import mx.org.ixdelix.components.delegate.BSDFramework;
import mx.org.ixdelix.components.dto.DTODistritos;
import mx.org.ixdelix.components.dto.DTODistritosId;
import mx.org.ixdelix.components.dto.DTOEstados;
import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.error.DecoError;
import mx.org.ixdelix.components.error.FormattingError;
import mx.org.ixdelix.components.factory.ObjectFactory;
import mx.org.ixdelix.components.reportes.FormatReport;

import org.junit.Test;

/**
 * FileUpload, HashFunction, MiscHttp, MiscIFE, FormatReport, ValidateUserRol, ObjectFactory,
 * DecoError and FormattingError.
 */
public class UtilitiesComponentsTest {

	/**
	 * Opens a zip, asserts that its first entry has the given name, and returns that entry's
	 * bytes.
	 */
	private static byte[] leeZip(File zip, String entrada) throws Exception {
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			assertEquals(entrada, in.getNextEntry().getName());
			return in.readAllBytes();
		}
	}

	@Test
	public void archivosYHash() throws Exception {
		File dir = Files.createTempDirectory("acuses").toFile();
		byte[] datos = "acuse de recibo".getBytes();
		byte[] sha = MessageDigest.getInstance("SHA-1").digest(datos);
		FileUpload.saveFileToHD(datos, dir + "/a.txt");
		FileUpload.saveFileToHDZip(datos, dir + "/a.zip", "a.txt");
		assertArrayEquals(datos, Files.readAllBytes(new File(dir, "a.txt").toPath()));
		assertArrayEquals(datos, leeZip(new File(dir, "a.zip"), "a.txt"));
		try {
			// A path whose parent folder does not exist makes the save fail with the HD storage
			// message.
			FileUpload.saveFileToHD(datos, dir + "/no/a.txt");
			fail();
		} catch (Exception e) {
			assertEquals(GenericConstants.ERRORS_EXCEPTION_HD_STORAGE, e.getMessage());
		}
		// The data is 15 bytes, so a limit of 15 passes and 14 fails: the size may equal the
		// limit.
		assertTrue(FileUpload.validateMaxFileSize(new File(dir, "a.txt"), datos.length));
		assertFalse(FileUpload.validateMaxFileSize(new File(dir, "a.txt"), datos.length - 1));
		// Extension and MIME type are compared without case; with the same lists, a .PDF name
		// declared as application/zip is refused, so the two must agree.
		assertTrue(FileUpload.validateAllowdedExtensions("C:/X.PDF", "Application/PDF", new String[]{".zip", ".pdf"}, new String[]{"application/zip", "application/pdf"}));
		assertFalse(FileUpload.validateAllowdedExtensions("C:/X.PDF", "application/zip", new String[]{".zip", ".pdf"}, new String[]{"application/zip", "application/pdf"}));

		// digest replaces the .txt extension of the given name: it writes the raw 20-byte SHA-1 to
		// acuse.sha and the data to acuse.dat.
		HashFunction h = new HashFunction(dir + "/acuse.txt");
		h.readBytes(datos);
		h.digest();
		assertArrayEquals(sha, Files.readAllBytes(new File(dir, "acuse.sha").toPath()));
		// getLlaveAsString lists the digest bytes as signed decimals separated by spaces.
		assertTrue(h.getLlaveAsString().startsWith(sha[0] + " " + sha[1] + " "));
		assertArrayEquals(datos, Files.readAllBytes(new File(dir, "acuse.dat").toPath()));
		assertTrue(new HashFunction(dir + "/acuse.dat", dir + "/acuse.sha").isValidHash());
		Files.write(new File(dir, "acuse.dat").toPath(), "acuse alterado".getBytes());
		assertFalse(new HashFunction(dir + "/acuse.dat", dir + "/acuse.sha").isValidHash());

		// The two readBytes calls accumulate, so the zip and digest cover "acuse de recibo" as a
		// whole; the zip entry name starts with a slash, and no .dat file is left beside it.
		h = new HashFunction(dir + "/memoria.txt");
		h.readBytes("acuse ".getBytes());
		h.readBytes("de recibo".getBytes());
		h.zip();
		assertArrayEquals(datos, leeZip(new File(dir, "memoria.zip"), "/memoria.dat"));
		assertFalse(new File(dir, "memoria.dat").exists());
		assertArrayEquals(sha, h.getLlave());
		// Given an existing .dat and a second name, zipWithShort names the zip after the .dat
		// file.
		h = new HashFunction(dir + "/acuse.dat", dir + "/corto.txt");
		h.zipWithShort();
		assertEquals(dir + "/acuse.zip", h.getArchivoZip());

		HashFunction.main(new String[0]);
		assertEquals(20, new File("salida.sha").length());
		assertTrue(new File("salida.sha").delete() && new File("salida.dat").delete());
	}

	@Test
	public void sesionYTextos() throws Exception {
		final Map<String, Object> atributos = new HashMap<String, Object>();
		atributos.put("USUARIO", "jperez");
		atributos.put("paso", "2");
		atributos.put("folio", "7");
		// The proxy maps getAttribute and removeAttribute onto the map and answers any other
		// method with the key names; copying the keys into a list lets cleanSession remove entries
		// while it walks the enumeration.
		final HttpSession sesion = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{HttpSession.class},
				(p, m, a) -> m.getName().equals("getAttribute") ? atributos.get(a[0])
						: m.getName().equals("removeAttribute") ? atributos.remove(a[0])
						: Collections.enumeration(new ArrayList<String>(atributos.keySet())));
		// Every request method returns the session, which covers getSession.
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{HttpServletRequest.class},
				(p, m, a) -> sesion);
		assertTrue(MiscHttp.isValidSession(req, Arrays.asList("USUARIO", "paso")));
		// The list names the attributes to keep, and every other attribute is removed.
		MiscHttp.cleanSession(req, Arrays.asList("USUARIO"));
		assertEquals(Collections.singleton("USUARIO"), atributos.keySet());
		assertFalse(MiscHttp.isValidSession(req, Arrays.asList("USUARIO", "paso")));
		MiscHttp.cleanSession(req);
		assertTrue(atributos.isEmpty());

		// For type B the result is the word followed by two spaces, and the other two arguments do
		// not appear.
		assertEquals("BASICA  ", MiscIFE.getTipoCasilla("B", "1", "0"));
		assertEquals("EXTRAORDINARIA 2 CONTIGUA 3", MiscIFE.getTipoCasilla("E", "2", "3"));
		assertEquals("E2C3", MiscIFE.getTipoCasillaCombo("E", "2", "3"));
		assertEquals("789012", MiscIFE.cutNoCred("1234567890123", "2"));
		assertEquals("3", MiscIFE.cutNoCred("1234567890123", "3"));
		assertEquals("SEPTIEMBRE", MiscIFE.getMes(9));
		assertEquals("ENE", MiscIFE.getAbreviaturaMes(1));

		DTOUsuario u = new DTOUsuario();
		u.setRoles("CAPTURA,CONSULTA");
		// Role names are compared without case against the comma-separated list.
		assertTrue(ValidateUserRol.getInstance().isValidUser(u, "consulta"));
		assertFalse(ValidateUserRol.getInstance().isValidUser(u, "ADMIN"));

		// FormatReport builds the image path from this property, as the RUTA_IMAGEN check shows.
		System.setProperty("html.home.sicce", "/html/");
		DTODistritosId id = new DTODistritosId();
		id.setIdEstado(9);
		id.setIdDistrito(5);
		DTODistritos d = new DTODistritos(id, new DTOEstados(9, "DISTRITO FEDERAL", "DF"));
		d.setCabeceraDistrital("TLALPAN");
		HashMap<String, String> e = FormatReport.getEncabezado(d, "sicce");
		assertEquals("/html/img" + File.separator + "ifelba.gif", e.get("RUTA_IMAGEN"));
		assertEquals("Consejo Distrital: 5", e.get("DISTRITO"));
		assertEquals("Cabecera: TLALPAN", e.get("CABECERA"));
		assertTrue(new FormatReport().getEncabezadoHTML(d, "Avance").contains("<strong>Consejo Distrital:</strong>&nbsp;5"));
		// District 0 leaves DISTRITO empty, while ENTIDAD still names the state.
		id.setIdDistrito(0);
		assertEquals("", FormatReport.getEncabezado(d, "sicce").get("DISTRITO"));
		assertEquals("Entidad Federativa: DISTRITO FEDERAL", FormatReport.getEncabezado(d, "sicce").get("ENTIDAD"));
	}

	@Test
	public void fabricaYErrores() throws Exception {
		// BUSINESS_PROXY resolves to a BSDFramework, a singleton class yields its existing
		// instance, and StringBuilder raises NoSuchMethodException.
		assertTrue(ObjectFactory.getObjectFactory(GenericConstants.BUSINESS_PROXY) instanceof BSDFramework);
		assertSame(ValidateUserRol.getInstance(), ObjectFactory.getInstanceFactory(ValidateUserRol.class.getName()));
		try {
			ObjectFactory.getObjectFactory("java.lang.StringBuilder");
			fail();
		} catch (NoSuchMethodException e) {
		}

		File home = Files.createTempDirectory("catalina").toFile();
		new File(home, "shared/messages").mkdirs();
		// Each line pairs a pattern with a message: "duplicate key" is found inside a longer text,
		// and 0* matches the run of zeros in ORA-00001; text matching neither falls back to
		// generic.error.message.
		Files.write(new File(home, "shared/messages/errores.properties").toPath(), "duplicate key=El registro ya existe\nORA-0*1=Sin conexion".getBytes());
		System.setProperty("catalina.home", home.getPath());
		System.setProperty("generic.error.message", "Error general");
		assertEquals("El registro ya existe", DecoError.getInstance().getMensaje("ERROR: duplicate key value violates unique constraint"));
		assertEquals("Sin conexion", DecoError.getInstance().getMensaje("ORA-00001"));
		assertEquals("Error general", DecoError.getInstance().getMensaje("otro error"));

		// The result starts with a newline, the given class name, ROOT CAUSE and the exception
		// message, then names the method that raised the exception.
		String error = FormattingError.displayError(new IllegalStateException("falla"), UtilitiesComponentsTest.class.getName());
		assertTrue(error.startsWith("\n" + UtilitiesComponentsTest.class.getName() + " ROOT CAUSE falla \nFORMATTING-ERROR.- " + UtilitiesComponentsTest.class.getName() + ".fabricaYErrores("));
	}
}
