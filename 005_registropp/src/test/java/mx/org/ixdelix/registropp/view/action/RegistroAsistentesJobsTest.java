/*
 * Runs attendee registration end to end through Struts requests on the application's real
 * database. Each test is skipped unless the key file exists and the database answers. Before each
 * test, setup stores a new assembly, takes its id from the last entry of the organization's list,
 * deletes that assembly's .ine file and inserts one padron and one libro negro citizen. After each
 * test, cleanup removes the assembly's rows from the three attendee tables, the assembly itself,
 * both citizens and the file. Each test logs in and then chains requests in one session with next
 * and run, reading results from the value stack; the helpers rebuild form posts from the last
 * afiliado found.
 */
package mx.org.ixdelix.registropp.view.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.registropp.commons.dao.impl.LibroNegroDAOImpl;
import mx.org.ixdelix.registropp.commons.dao.impl.PadronElectoralDAOImpl;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoLibroNegroDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.commons.util.ResourceServiceLocator;
import mx.org.ixdelix.registropp.dao.impl.NoEncontradosDAOImpl;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The registration jobs through Registro_login (LoginAction.login) and RegistroAction as
 * struts-registro.xml joins them, on the database and key of the running application
 * (bd-detalles.properties, /key.ckf), with an assembly (org 1, state 9, district 3, 22/12/2026)
 * and one padron and one libro negro citizen of their own, removed afterwards.
 */
public class RegistroAsistentesJobsTest extends RegistroppStrutsTestCase {

	/**
	 * The three claves differ only in their sixth character. The first exists only in
	 * padron_electoral, the second only in libro_negro and the third in neither; ciudadano derives
	 * the CIC and apellido paterno from them.
	 */
	private static final String PADRON = "HSEISP90010109H600", LIBRO = "HSEISL90010109H600", NINGUNO = "HSEISN90010109H600";
	/**
	 * Form fields that campos copies from the found afiliado into each post. A field left out here
	 * is not sent back by guarda or by the edit posts.
	 */
	private static final String[] CAMPOS = { "tablaOrigen", "estatusAfiliado", "numeroCredencialElector", "cic", "nombre",
			"apellidoPaterno", "apellidoMaterno", "idEstado", "idDistrito", "idMunicipio", "seccion", "idLocalidad",
			"manzana", "calle", "numExterior", "numInterior", "colonia", "codPostal", "restoDelPais" };
	private AsambleaDTO asamblea;

	@Before
	public void asambleaYCiudadanos() throws Exception {
		// Resolved from the basedir system property when it is set, otherwise from the working
		// directory.
		PropertyLoader.getInstance().setAppProperty("registropp.contexto.path", new File(System.getProperty("basedir", "."), "src/main/webapp").getAbsolutePath() + "/");
		// Skips, rather than fails, each test when /key.ckf is missing or the database does not
		// answer the ping; asamblea then stays null and quita does nothing.
		Assume.assumeTrue(new File("/key.ckf").exists() && new DBManager().ping(2));
		asamblea = new AsambleaDTO();
		asamblea.setIdOrganizacion(1);
		asamblea.setIdEstado(9);
		asamblea.setIdDistrito(3);
		asamblea.setIdMunicipio(-1);
		asamblea.setIdEstadoOrganizacion(9);
		asamblea.setTipoAsamblea("D");
		asamblea.setEstatusRegistro(1);
		asamblea.setFecha(new SimpleDateFormat("dd/MM/yyyy").parse("22/12/2026"));
		ConfiguracionDelegateImpl conf = new ConfiguracionDelegateImpl();
		assertTrue(conf.editAsamblea(asamblea, "captura"));
		List<?> asambleas = conf.obtenListaAsambleas(1);
		// editAsamblea returns only a boolean, so the new id is read from the last assembly in the
		// list for organization 1.
		asamblea.setIdAsamblea(((AsambleaDTO) asambleas.get(asambleas.size() - 1)).getIdAsamblea());
		// Removes any file left for this assembly, so registrosIne counts only this test's
		// records.
		ine().delete();
		PadronElectoralDAOImpl padron = new PadronElectoralDAOImpl();
		padron.preparedConexion();
		// Queued, then written by executeBatch, with the connection closed before the libro negro
		// citizen is added through its own DAO.
		padron.addCiudadano(ciudadano(new CiudadanoPadronDTO(), PADRON, "3"));
		padron.executeBatch();
		padron.closeConnection();
		LibroNegroDAOImpl libro = new LibroNegroDAOImpl();
		libro.preparedConexion();
		CiudadanoLibroNegroDTO baja = ciudadano(new CiudadanoLibroNegroDTO(), LIBRO, "3");
		baja.setTipoBajaStr("3");
		libro.addCiudadano(baja);
		libro.executeBatch();
		libro.closeConnection();
	}

	@After
	public void quita() throws Exception {
		if (asamblea == null) return;
		Connection conn = ResourceServiceLocator.getInstance().getDBConnection();
		// Attendee rows are deleted before the assembly, and the table names come only from this
		// fixed array.
		for (String tabla : new String[] { "asistentes", "inconsistencias", "no_encontrados" }) {
			PreparedStatement ps = conn.prepareStatement("DELETE FROM partidos_politicos." + tabla + " WHERE id_organizacion = 1 AND id_asamblea = ?");
			ps.setInt(1, asamblea.getIdAsamblea());
			ps.executeUpdate();
		}
		new ConfiguracionDelegateImpl().eliminaAsamblea(asamblea);
		for (String tabla : new String[] { "padron_electoral", "libro_negro" }) {
			// Both test claves are deleted from both tables; the IN covers whichever one each
			// table holds.
			PreparedStatement ps = conn.prepareStatement("DELETE FROM partidos_politicos." + tabla + " WHERE numero_credencial_elector IN (?,?)");
			ps.setString(1, PADRON);
			ps.setString(2, LIBRO);
			ps.executeUpdate();
		}
		conn.close();
		ine().delete();
	}

	@Test
	public void loginConContraseniaBuenaYMala() throws Exception {
		// SHA-1("09" + "000001" + "22122026" + "registro"), chars 1-3, 4-6, 7-9; admin: SHA-1("admin")
		login("x1x2x3");
		// A wrong password redirects back to the login page and leaves _MSJ in the session; the
		// next request to Login_entrar turns it into the action error.
		assertEquals("/Login_entrar.action", response.getRedirectedUrl());
		assertEquals("1", request.getSession().getAttribute("_MSJ"));
		next();
		run("/Login_entrar.action");
		assertEquals("[Contrase\u00F1a Incorrecta]", value("actionErrors").toString());
		next();
		login("f20a24");
		// A correct password goes to the totals page, with _USER holding this assembly and user
		// registro.
		assertEquals("/Registro_totales.action", response.getRedirectedUrl());
		UsuarioDTO usuario = (UsuarioDTO) request.getSession().getAttribute("_USER");
		assertEquals(asamblea.getIdAsamblea().intValue(), usuario.getIdAsamblea());
		assertEquals("registro", usuario.getUsuario());
		next();
		login("ae03e232");
		assertEquals("admin", ((UsuarioDTO) request.getSession().getAttribute("_USER")).getUsuario());
		next();
		run("/Login_cerrar.action");
		next();
		// After logout, _USER is gone, so Registro_totales gives failedReg, which redirects to the
		// login page.
		run("/Registro_totales.action");
		assertEquals("/Login_entrar.action", response.getRedirectedUrl());
	}

	@Test
	public void registroListaEdicionPdfYBorrado() throws Exception {
		login("f20a24");
		// The first padron search is saved to asistentes, and a repeat search of the same clave
		// comes back with a different status.
		assertEquals("padron:0", busca("clave", PADRON));
		assertEquals("asistentes", guarda());
		assertEquals("padron:55", busca("clave", PADRON));
		// The search uses the CIC built by ciudadano from the libro negro clave; that citizen is
		// saved to inconsistencias.
		assertEquals("libros_negros:3", busca("cic", "C" + LIBRO.substring(4)));
		assertEquals("inconsistencias", guarda());
		// A clave found in neither table still yields an afiliado, marked noEncontrados.
		assertEquals("noEncontrados:57", busca("clave", NINGUNO));
		// no municipality typed
		assertEquals("noEncontrados", guarda("afiliado.nombre", "ANA", "afiliado.apellidoPaterno", "RUIZ", "afiliado.idEstado", "9"));
		next();
		run("/Registro_totales.action");
		// Three records were saved, one to each table, and only the asistentes one counts as
		// valid.
		assertEquals("3 1", value("total") + " " + value("totalValidos"));
		List<String> valores = valores("/Registro_listar.action");
		// The main list holds the asistentes and noEncontrados records; the inconsistencias record
		// appears only in its own list.
		assertEquals(2, valores.size());
		assertEquals(1, valores("/Registro_inconsistencias.action").size());
		// Each save also appends one AfiliadoDTO to the assembly's .ine file.
		assertEquals(3, registrosIne());
		// Values have the form "id:table"; the code picks whichever entry ends in asistentes, so
		// it does not depend on list order.
		String asistente = valores.get(valores.get(0).endsWith(":asistentes") ? 0 : 1);
		next();
		run("/Registro_editar.action", "valor", asistente);
		// vjaClv carries the clave the record had before the edit, and idAfiliado is the id part
		// of the value.
		String[] editado = campos("vjaClv", PADRON, "afiliado.idAfiliado", asistente.split(":")[0], "afiliado.calle", "HIDALGO");
		next();
		run("/Registro_actualizar.action", editado);
		next();
		run("/Registro_editar.action", "valor", asistente);
		// the edit keeps the section
		assertEquals("HIDALGO 1002", value("afiliado.calle") + " " + value("afiliado.seccion"));
		// The update rewrites the record in the file instead of adding another one.
		assertEquals(3, registrosIne());
		// valores has already opened a fresh request, so run can follow it without next.
		String inconsistencia = valores("/Registro_inconsistencias.action").get(0);
		run("/Registro_editar.action", "valor", inconsistencia);
		editado = campos("vjaClv", LIBRO, "afiliado.idAfiliado", inconsistencia.split(":")[0], "afiliado.nombre", "PEDRO");
		next();
		run("/Registro_actualizar.action", editado);
		next();
		run("/Registro_inconsistencias.action");
		assertEquals("PEDRO", ((AfiliadoDTO) ((List<?>) value("afiliados")).get(0)).getNombre());
		// a new status moves the record to asistentes, and the edit is reported as done
		next();
		run("/Registro_editar.action", "valor", inconsistencia);
		assertEquals(1002, value("afiliado.seccion"));
		editado = campos("vjaClv", LIBRO, "afiliado.idAfiliado", inconsistencia.split(":")[0], "afiliado.estatusAfiliado", "0");
		next();
		run("/Registro_actualizar.action", editado);
		// The update reports no error, and the record no longer appears in inconsistencias.
		assertEquals("[]", value("actionErrors").toString());
		assertTrue(valores("/Registro_inconsistencias.action").isEmpty());
		next();
		run("/Registro_pdf.action", "valor", asistente);
		assertEquals("application/pdf", response.getContentType());
		// Checks the PDF header bytes and a minimum size, so an empty response or an error page
		// fails the test.
		assertTrue(new String(response.getContentAsByteArray(), 0, 4).equals("%PDF") && response.getContentAsByteArray().length > 2000);
		valores = valores("/Registro_listar.action");
		valores.addAll(valores("/Registro_inconsistencias.action"));
		// The values are collected first, and each delete is then its own request in the session.
		for (String v : valores) { next(); run("/Registro_eliminar.action", "valor", v); }
		assertTrue(valores("/Registro_listar.action").isEmpty());
		// The deletes also remove the records from the .ine file.
		assertEquals(0, registrosIne());
	}

	@Test
	public void totalSinDuplicados() throws Exception {
		login("f20a24");
		// a clave typed in lower case is found too
		assertEquals("padron:0", busca("clave", PADRON.toLowerCase()));
		assertEquals("padron:0", busca("clave", PADRON));
		assertEquals("asistentes", guarda());
		assertEquals("padron:55", busca("clave", PADRON));
		// The repeat save of the same clave goes to inconsistencias.
		assertEquals("inconsistencias", guarda());
		next();
		run("/Registro_totales.action");
		// The totals count the clave once, even though it is stored in two tables.
		assertEquals("1 1", value("total") + " " + value("totalValidos"));
	}

	@Test
	public void altasAlMismoTiempo() throws Exception {
		login("f20a24");
		assertEquals("noEncontrados:57", busca("clave", NINGUNO));
		assertEquals("noEncontrados", guarda("afiliado.nombre", "ANA", "afiliado.apellidoPaterno", "RUIZ", "afiliado.idEstado", "9", "afiliado.idMunicipio", "3"));
		final AfiliadoDTO afiliado = (AfiliadoDTO) value("afiliado");
		final UsuarioDTO usuario = (UsuarioDTO) request.getSession().getAttribute("_USER");
		// another desk's save of the same attendee, not committed yet, already holds the next id
		Connection otra = ResourceServiceLocator.getInstance().getDBConnection();
		otra.setAutoCommit(false);
		Statement st = otra.createStatement();
		// Copies the highest-id row into a temp table and reinserts it with id + 1 inside the open
		// transaction, so that id is taken but not yet committed.
		st.execute("CREATE TEMP TABLE otra AS SELECT * FROM partidos_politicos.no_encontrados WHERE id_ciudadano_no_encontrado ="
				+ " (SELECT max(id_ciudadano_no_encontrado) FROM partidos_politicos.no_encontrados)");
		st.execute("UPDATE otra SET id_ciudadano_no_encontrado = id_ciudadano_no_encontrado + 1");
		st.execute("INSERT INTO partidos_politicos.no_encontrados SELECT * FROM otra");
		final Exception[] error = new Exception[1];
		// The save runs in its own thread because it may wait on the uncommitted row until the
		// other connection commits.
		Thread guardado = new Thread(() -> {
			try {
				new NoEncontradosDAOImpl().guardarAsistente(afiliado, usuario);
			} catch (Exception e) {
				error[0] = e;
			}
		});
		guardado.start();
		// Gives the save time to reach the held id before the other transaction commits.
		Thread.sleep(1000);
		otra.commit();
		otra.close();
		guardado.join();
		assertNull(error[0]);
		try (Connection conn = ResourceServiceLocator.getInstance().getDBConnection(); PreparedStatement ps = conn.prepareStatement(
				"SELECT count(*) FROM partidos_politicos.no_encontrados WHERE id_asamblea = ?")) {
			ps.setInt(1, asamblea.getIdAsamblea());
			ResultSet rs = ps.executeQuery();
			rs.next();
			// The three rows are the one saved through the action, the copied row and the row
			// saved by the thread.
			assertEquals(3, rs.getInt(1));
		}
	}

	/**
	 * Fills either DTO type. The CIC is "C" plus the clave from its fifth character, and the
	 * apellido paterno is its sixth character. Estado 9, municipio 3 and seccion 1002 are fixed,
	 * and the edit test later checks that 1002 is kept.
	 */
	private static <T extends mx.org.ixdelix.registropp.commons.dto.CiudadanoDTO> T ciudadano(T c, String clave, String distrito) {
		c.setClaveElector(clave);
		c.setCic("C" + clave.substring(4));
		c.setName("LUIS");
		c.setApePat(clave.substring(5, 6));
		c.setApeMat("H6");
		c.setEstadoIdStr("9");
		c.setDistritoIdStr(distrito);
		c.setMunicipioIdStr("3");
		c.setSeccionStr("1002");
		return c;
	}

	private void login(String password) throws Exception {
		// idOrganizacion is posted as the organization id plus the assembly type, the same form
		// used elsewhere in these tests.
		run("/Registro_login.action", "idEstado", "9", "idOrganizacion", "1:D", "idAsamblea", "" + asamblea.getIdAsamblea(), "password", password);
	}

	/** Searches by clave or cic and gives "tablaOrigen:estatus" of the citizen found. */
	private String busca(String campo, String valor) throws Exception {
		next();
		run("/Registro_buscar.action", campo, valor);
		// Reads the found afiliado from that request's value stack.
		return value("afiliado.tablaOrigen") + ":" + value("afiliado.estatusAfiliado");
	}

	/** Posts the fields of the citizen just found (as afiliado.jsp does), changing some; gives tablaDestino. */
	private String guarda(String... cambios) throws Exception {
		String[] nv = campos(cambios);
		next();
		run("/Registro_guardar.action", nv);
		// guardar leaves the afiliado on the stack with tablaDestino set to the table it was
		// stored in.
		return ((AfiliadoDTO) value("afiliado")).getTablaDestino();
	}

	/**
	 * Builds a flat name/value array from the last afiliado on the stack, with null values sent as
	 * empty strings. Each change pair then replaces the value after a matching name or is
	 * appended; for example, ("afiliado.calle", "HIDALGO") overwrites the entry right after
	 * "afiliado.calle".
	 */
	private String[] campos(String... cambios) {
		List<String> nv = new ArrayList<String>();
		for (String c : CAMPOS) {
			Object v = value("afiliado." + c);
			nv.add("afiliado." + c);
			nv.add(v == null ? "" : v.toString());
		}
		for (int i = 0; i < cambios.length; i += 2) {
			int j = nv.indexOf(cambios[i]);
			if (j < 0) { nv.add(cambios[i]); nv.add(cambios[i + 1]); } else nv.set(j + 1, cambios[i + 1]);
		}
		return nv.toArray(new String[0]);
	}

	private List<String> valores(String uri) throws Exception {
		next();
		run(uri);
		List<String> valores = new ArrayList<String>();
		// Runs uri in a new request, collects each afiliado's getValor, then opens another request
		// so the caller can run directly.
		for (Object af : (List<?>) value("afiliados")) valores.add(((AfiliadoDTO) af).getValor());
		next();
		return valores;
	}

	private File ine() {
		// The file sits at the filesystem root, under the name RegistroHelper gives this assembly.
		return new File("/", RegistroHelper.getFileName(asamblea));
	}

	/** Number of attendees in the assembly's .ine file, read as 002 ReadFile does. */
	private int registrosIne() throws Exception {
		int n = 0;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(ine()))) {
			while (in.readObject() instanceof AfiliadoDTO) n++;
		} catch (EOFException fin) {
		}
		return n;
	}
}
