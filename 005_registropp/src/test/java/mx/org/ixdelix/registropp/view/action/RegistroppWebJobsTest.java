/*
 * Runs the web jobs in name order, so j1 creates or finds the PostgreSQL database before the later
 * jobs use it. Class setup points the creation scripts at the webapp sources and writes /key.ckf,
 * and deletes the key afterwards only if this class created it. Most jobs set the voter-list load
 * status with carga and, where a page reads _USER, put an admin UsuarioDTO in the session with
 * user. Each job then drives actions through run and next and checks forwards, redirects, session
 * messages, JSON text or database rows.
 */
package mx.org.ixdelix.registropp.view.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.util.List;

import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.commons.util.ResourceServiceLocator;
import mx.org.ixdelix.registropp.config.DBCreatorFilter;
import mx.org.ixdelix.registropp.dao.impl.EstatusDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.OrganizacionesDAOImpl;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.tags.LoadListSimpleTag;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

import org.apache.struts2.dispatcher.Dispatcher;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockPageContext;

/**
 * The web jobs of registropp through the action classes as struts.xml joins them, against the
 * PostgreSQL of bd-detalles.properties (created by the filter when missing) and the key
 * /key.ckf (made here when missing). Pages that read the session value _USER get a UsuarioDTO
 * there, as the registration login will put it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegistroppWebJobsTest extends RegistroppStrutsTestCase {

	private static final File KEY = new File("/key.ckf");
	private static boolean keyMade;

	@BeforeClass
	public static void scriptsAndKey() {
		PropertyLoader.getInstance().setAppProperty("registropp.script.create.init",
				new File(System.getProperty("basedir", "."), "src/main/webapp/scripts").getAbsolutePath());
		// Recorded before generateDefaultKey writes the key, so removeKey deletes only a key this
		// class made.
		keyMade = !KEY.exists();
		new KeyGeneratorSICCE().generateDefaultKey(KEY);
	}

	@AfterClass
	public static void removeKey() {
		if (keyMade) KEY.delete();
	}

	@Test
	public void j1_startupCreatesOrFindsTheDatabase() throws Exception {
		MockFilterChain chain = new MockFilterChain();
		// The filter must pass the same request object on to the chain.
		new DBCreatorFilter().doFilter(request, response, chain);
		assertSame(request, chain.getRequest());
		assertTrue(new DBManager().ping(2));
		assertEquals(4, new ConfiguracionDelegateImpl().obtenListaEstados().size());
	}

	@Test
	public void j2_entryLeadsToTheLoadPageThenToTheLogin() throws Exception {
		// With load status 0, Init forwards to the load page with emptyList set; with status 7, it
		// redirects to the login.
		carga(0);
		run("/Init.action");
		assertEquals("/jsp/carga/carga.jsp", response.getForwardedUrl());
		assertEquals("empty", request.getAttribute("emptyList"));
		next();
		carga(7);
		run("/Init.action");
		assertTrue(response.getRedirectedUrl().endsWith("/Login_entrar.action"));
	}

	@Test
	public void j3_messageOfEachType() throws Exception {
		// Type 3 selects the message about the difference between the lists.
		run("/HandlingError.action", "type", "3");
		assertEquals("/jsp/mensaje.jsp", response.getForwardedUrl());
		assertEquals("Existe diferencia entre las listas", value("msgError"));
	}

	@Test
	public void j4_loginScreenAndItsLists() throws Exception {
		carga(7);
		run("/Login_entrar.action");
		assertEquals("/jsp/login/login.jsp", response.getForwardedUrl());
		next();
		// Checks the raw JSON text; idTipo holds the organization id plus the type.
		assertTrue(run("/Login_obtenListaOrganizaciones.action", "idEstado", "15").contains("\"idTipo\":\"4:D\""));
		next();
		assertTrue(run("/Login_obtenListaAsambleas.action", "idOrganizacion", "4:D").contains("\"asambleas\":["));
	}

	@Test
	public void j5_assemblyCaptureModifyAndDelete() throws Exception {
		carga(7);
		// The configuration pages read _USER, so user puts one in the session before the first
		// request.
		user();
		run("/Configuracion_captura.action");
		assertEquals("/jsp/configuracion/configuracion.jsp", response.getForwardedUrl());
		assertEquals(1, request.getAttribute("modulo"));
		next();
		run("/Configuracion_editAsamblea.action", "pestania", "captura", "idOrganizacion", "4:D", "idEstado", "15",
				"idEstadoNac", "-1", "idDistrito", "1", "idMunicipio", "-1", "asamblea.fecha", "2026-03-15");
		assertTrue(response.getRedirectedUrl().endsWith("/Configuracion_captura.action"));
		assertEquals("Asamblea Guardada", request.getSession().getAttribute("_Msj"));
		int id = 0;
		// The id of the assembly just captured is taken as the highest id for organization 4.
		for (Object o : new ConfiguracionDelegateImpl().obtenListaAsambleas(4)) id = Math.max(id, ((AsambleaDTO) o).getIdAsamblea());
		next();
		run("/Configuracion_editAsamblea.action", "pestania", "modifica", "idOrganizacion", "4:D", "idAsamblea", "" + id,
				"idEstado", "15", "idEstadoNac", "15", "idDistrito", "2", "idMunicipio", "-1", "asamblea.fecha", "2026-03-20");
		assertTrue(response.getRedirectedUrl().endsWith("/Configuracion_modifica.action"));
		next();
		assertTrue(run("/Configuracion_obtenDatosAsamblea.action", "idOrganizacion", "4:D", "idAsamblea", "" + id)
				.contains("\"idDistrito\":2"));
		Connection con = ResourceServiceLocator.getInstance().getDBConnection();
		// A placeholder attendee row with id -1 makes the first delete fail with the
		// related-attendees message; it is removed before the second delete.
		con.prepareStatement("INSERT INTO partidos_politicos.asistentes (id_afiliado, id_asamblea, id_organizacion) VALUES (-1, " + id + ", 4)").execute();
		next();
		run("/Configuracion_borrarAsamblea.action", "idOrganizacion", "4:D", "idAsamblea", "" + id, "asamblea.fecha", "2026-03-20");
		assertEquals("La asamblea no puede ser borrada por tener asistentes relacionados", request.getSession().getAttribute("_Msj"));
		con.prepareStatement("DELETE FROM partidos_politicos.asistentes WHERE id_afiliado = -1").execute();
		con.close();
		next();
		run("/Configuracion_borrarAsamblea.action", "idOrganizacion", "4:D", "idAsamblea", "" + id, "asamblea.fecha", "2026-03-20");
		// After the delete, obtenDatosAsamblea gives a DTO whose id is null.
		assertEquals(null, new ConfiguracionDelegateImpl().obtenDatosAsamblea(4, id).getIdAsamblea());
	}

	@Test
	public void j6_administrationCataloguesAndResets() throws Exception {
		carga(7);
		run("/Administracion_init.action");
		assertEquals("/jsp/administracion/administracion.jsp", response.getForwardedUrl());
		next();
		user();
		run("/Administracion_dispatcher.action", "op", "2");
		assertEquals("/jsp/administracion/catalogos.jsp", response.getForwardedUrl());
		next();
		// Pipe-separated catalogue line. The second upload, with "-" in the middle fields, changes
		// only the emblem, as the assertions on estado and emblema show.
		upload("1", "7|15|APL|ORGANIZACION DE PRUEBA|PARTIDO DE PRUEBA|M|org7.png\n");
		assertEquals("ok", request.getAttribute("loadOk"));
		next();
		upload("1", "7|-|-|-|-|-|org7b.png\n");
		OrganizacionDTO org = new OrganizacionesDAOImpl().findById(7);
		assertEquals(15, org.getIdEstado());
		assertEquals("org7b.png", org.getEmblema());
		next();
		// Status catalogue line made of an id and a label; getEtiquetaEstatus returns the label
		// with the prefix "Estatus: ".
		upload("2", "64|ESTATUS DE PRUEBA\n");
		assertEquals("Estatus: ESTATUS DE PRUEBA", new EstatusDAOImpl().getEtiquetaEstatus(64));
		next();
		// wich 1 only shows the restart page; wich 2 resets the initialization value to 0 and
		// returns to the load page.
		run("/Administracion_reset.action", "wich", "1");
		assertEquals("/jsp/administracion/reinicio.jsp", response.getForwardedUrl());
		next();
		run("/Administracion_reset.action", "wich", "2");
		assertEquals("/jsp/carga/carga.jsp", response.getForwardedUrl());
		assertEquals(Integer.valueOf(0), new ConfiguracionDelegateImpl().obtenEstatusSistema().getInicializacion());
	}

	@Test
	public void j7_exportOfAnAssembly() throws Exception {
		carga(7);
		MockPageContext page = new MockPageContext(servletContext);
		LoadListSimpleTag tag = new LoadListSimpleTag();
		tag.setJspContext(page);
		// The tag fills the page attributes listaEnt and lista from the database.
		tag.doTag();
		assertFalse(((List<?>) page.getAttribute("listaEnt")).isEmpty());
		assertFalse(((List<?>) page.getAttribute("lista")).isEmpty());
		assertTrue(run("/Asamblea_retrieveAllOrg.action", "idEstado", "9").contains("\"idOrganizacion\":2"));
		next();
		// A municipal assembly for organization 2 gives the export something to write.
		run("/Configuracion_editAsamblea.action", "pestania", "captura", "idOrganizacion", "2:M", "idEstado", "9",
				"idEstadoNac", "-1", "idDistrito", "-1", "idMunicipio", "3", "asamblea.fecha", "2026-05-02");
		next();
		run("/Asamblea_retrieveAll.action", "idOrganizacion", "2");
		assertEquals("/jsp/administracion/asambleas.jsp", response.getForwardedUrl());
		assertEquals("M", request.getAttribute("tipoOrganizacion"));
		AsambleaDTO a = (AsambleaDTO) ((List<?>) value("asambleas")).get(0);
		next();
		run("/Asamblea_exportar.action", "idAsm", "" + a.getIdAsamblea(), "idOrg", "2", "tipoAsm", "M",
				"fechaAsm", "02/05/2026", "edoId", "9", "munId", "3");
		// The file name is built from the organization, date, estado and municipio; the first byte
		// 0xAC begins a Java object serialization stream.
		assertEquals("attachment;filename=\"2_20260502_9_3.ine\"", response.getHeader("Content-Disposition"));
		assertEquals((byte) 0xAC, response.getContentAsByteArray()[0]);
		// when one of the four queries fails the error page comes back, not a partial file
		try (Connection c = ResourceServiceLocator.getInstance().getDBConnection()) {
			// Renaming the table makes one of the export queries fail. The finally block renames
			// it back with IF EXISTS, so the restore runs whether or not this rename happened.
			c.createStatement().execute("ALTER TABLE partidos_politicos.no_encontrados RENAME TO no_encontrados_fuera");
			next();
			run("/Asamblea_exportar.action", "idAsm", "" + a.getIdAsamblea(), "idOrg", "2", "tipoAsm", "M",
					"fechaAsm", "02/05/2026", "edoId", "9", "munId", "3");
			assertEquals("/jsp/error/error.jsp", response.getForwardedUrl());
		} finally {
			try (Connection c = ResourceServiceLocator.getInstance().getDBConnection()) {
				c.createStatement().execute("ALTER TABLE IF EXISTS partidos_politicos.no_encontrados_fuera RENAME TO no_encontrados");
			}
		}
	}

	@Test
	public void j8_listasConfiguracion() throws Exception {
		assertEquals("{\"JSON\":\"success\"}", run("/ListasConfiguracion_getJSON.action"));
	}

	/** Posts a catalogue file to loadCatalogos as a multipart form. */
	private void upload(String wich, String lines) throws Exception {
		// Builds the multipart body by hand with boundary XyZ, and wrapRequest turns the request
		// into a multipart one so that wich and the file are parsed as the upload fields.
		request.setMethod("POST");
		request.setContentType("multipart/form-data; boundary=XyZ");
		request.setContent(("--XyZ\r\nContent-Disposition: form-data; name=\"wich\"\r\n\r\n" + wich
				+ "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"fileUpload\"; filename=\"catalogo.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\n" + lines + "\r\n--XyZ--\r\n").getBytes("UTF-8"));
		request.setRequestURI("/Administracion_loadCatalogos.action");
		Dispatcher.getInstance().serviceAction(Dispatcher.getInstance().wrapRequest(request), response, getActionMapping(request));
	}

	private void user() {
		UsuarioDTO usuario = new UsuarioDTO();
		usuario.setUsuario("admin");
		request.getSession().setAttribute("_USER", usuario);
	}

	/** Load status of the voter lists (7 once loaded). */
	private static void carga(int estatus) {
		// Writes the status into the INIT_FIELD parameter, which Init and the login pages read.
		new DBManager().updateParameters(DBManager.INIT_FIELD, estatus);
	}
}
