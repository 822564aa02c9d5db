/*
 * Starts an embedded Jetty on a random loopback port with session support, CheckStealSessionFilter
 * on every request and two servlets. An HTTP client that keeps cookies then drives it, so the
 * session survives between calls. The login test walks through the redirect, a failed login and a
 * successful one. The download test serves a temporary file through SvrFindFile, whose allowed
 * folder is the system temp directory bound as rutaHadoop.
 */
package mx.org.ixdelix.components.servlet;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import mx.org.ixdelix.components.ComponentsFixture;
import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.ldap.LdapValidate;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CheckStealSessionFilter, SvrFindFile and LdapValidate.validateAccess in an embedded Jetty
 * (context /app, exempt URLs /login and /downloads).
 */
public class ServletsComponentsTest {

	private static Server server;
	private static String base;
	/**
	 * There is one client per test instance, and JUnit builds a new instance for each test method,
	 * so every test starts without a session cookie.
	 */
	private final HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).cookieHandler(new CookieManager()).build();

	/** /login checks u and p with validateAccess; any other path answers the session's user. */
	public static class Pagina extends HttpServlet {
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			// The two branches rely on validateAccess storing the user under USUARIO in the
			// session on success and an error text under ERRORMSG in the request on failure.
			if ("/login".equals(req.getPathInfo()))
				resp.getWriter().print(new LdapValidate(req).validateAccess(req.getParameter("u"), req.getParameter("p"))
						? "ok " + ((DTOUsuario) req.getSession().getAttribute("USUARIO")).getRoles() : req.getAttribute("ERRORMSG"));
			else {
				DTOUsuario u = (DTOUsuario) req.getSession().getAttribute("USUARIO");
				resp.getWriter().print(u == null ? "anonimo" : u.getUid());
			}
		}
	}

	@BeforeClass
	public static void arranca() throws Exception {
		ComponentsFixture.ldap();
		ComponentsFixture.bind("java:comp/env/util/rutaHadoop", "file://" + System.getProperty("java.io.tmpdir"));
		// Port 0 lets the operating system pick a free port, which is read back from the connector
		// once the server has started.
		server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
		ctx.setContextPath("/app");
		// Only REQUEST dispatches pass through the filter; its urls init-param lists /login and
		// /downloads as reachable without a session user.
		ctx.addFilter(CheckStealSessionFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST)).setInitParameter("urls", "/login, /downloads");
		ctx.addServlet(SvrFindFile.class, "/downloads");
		ctx.addServlet(Pagina.class, "/*");
		server.setHandler(ctx);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/app";
	}

	@AfterClass
	public static void detiene() throws Exception {
		server.stop();
	}

	private HttpResponse<String> get(String path) throws Exception {
		return http.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	public void filtroYLogin() throws Exception {
		HttpResponse<String> r = get("/privado");
		assertEquals(302, r.statusCode());
		assertTrue(r.headers().firstValue("Location").get().endsWith("/app"));
		// The redirect already creates the session, so the cookie issued here is the one the
		// client sends on later calls.
		assertTrue(r.headers().firstValue("Set-Cookie").get().matches("JSESSIONID=\\w+; HttpOnly"));
		// This image path passes the filter without a session user and reaches Pagina, which then
		// answers anonimo.
		assertEquals("anonimo", get("/img/logo.gif").body());
		assertTrue(get("/login?u=jperez&p=mala").body().startsWith("Usuario o Contrase"));
		assertEquals(302, get("/privado").statusCode());
		assertEquals("ok CAPTURA,CONSULTA", get("/login?u=jperez&p=secreto").body());
		r = get("/privado");
		assertEquals(200, r.statusCode());
		assertEquals("jperez", r.body());
	}

	@Test
	public void descarga() throws Exception {
		File f = File.createTempFile("padron", ".txt");
		Files.write(f.toPath(), "contenido".getBytes());
		HttpResponse<String> r = get("/downloads?ruta=" + f.getAbsolutePath());
		assertEquals("contenido", r.body());
		assertEquals("attachment;filename=\"" + f.getName() + "\"", r.headers().firstValue("Content-Disposition").get());
		assertEquals("application/octet-stream", r.headers().firstValue("Content-Type").get());
		// a file outside the folder of rutaHadoop is refused
		assertEquals(403, get("/downloads?ruta=/etc/hostname").statusCode());
		// Without ruta the servlet answers 200 with an empty body rather than an error status.
		r = get("/downloads");
		assertEquals(200, r.statusCode());
		assertEquals("", r.body());
		f.delete();
	}
}
