/*
 * Calls SetupServlet's init helpers directly, with a ServletConfig backed by a mutable map, and
 * checks their effects on system properties, the log4j root level and ServiceLocator. Because the
 * config reads the map live, changing log4j.init.file later makes the second initLog call see a
 * missing file. Each failing helper must raise ServletException, while ServiceLocator.lookup
 * raises NamingException for an unbound name.
 */
package mx.org.ixdelix.components.setup;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import mx.org.ixdelix.components.ComponentsFixture;
import mx.org.ixdelix.components.util.ServiceLocator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * SetupServlet's helpers with the init-params of a servlet config, and ServiceLocator over the
 * JNDI names of ComponentsFixture.
 */
public class SetupServletComponentsTest {

	@Test
	public void helpers() throws Exception {
		ComponentsFixture.bind("java:comp/env/util/urlHadoop", "http://localhost:50070");
		File home = Files.createTempDirectory("servlet").toFile();
		Files.write(new File(home, "log4j.properties").toPath(), "log4j.rootLogger=WARN".getBytes());
		final Map<String, String> p = new HashMap<String, String>();
		// The trailing slash is kept: the home is stored verbatim, and log4j.init.file is found
		// inside that folder.
		p.put("servlet.home", home.getPath() + "/");
		p.put("log4j.init.file", "log4j.properties");
		p.put("log.watch", "false");
		ServletConfig cfg = new ServletConfig() {
			public String getServletName() { return "setup"; }
			public ServletContext getServletContext() { return null; }
			public String getInitParameter(String n) { return p.get(n); }
			public Enumeration<String> getInitParameterNames() { return Collections.enumeration(p.keySet()); }
		};
		SetupServlet s = new SetupServlet();
		s.init(cfg);

		s.initEnvironment("servlet.home");
		assertEquals(home.getPath() + "/", System.getProperty("servlet.home"));
		s.initLog(cfg);
		assertEquals(Level.WARN, Logger.getRootLogger().getLevel());
		// initObject reads java:comp/env/util/urlHadoop and makes the value available by its short
		// name through ServiceLocator.getEnvironment.
		s.initObject("urlHadoop", new InitialContext());
		assertEquals("http://localhost:50070", ServiceLocator.getEnvironment("urlHadoop"));
		assertEquals("http://localhost:50070", ServiceLocator.lookup("java:comp/env/util/urlHadoop"));

		p.put("log4j.init.file", "no-existe.properties");
		// Each lambda wraps one failing case: an absent init-param, a log file that does not
		// exist, and a JNDI name that is not bound.
		for (Callable<?> c : Arrays.<Callable<?>>asList(() -> { s.initEnvironment("falta"); return null; },
				() -> { s.initLog(cfg); return null; }, () -> { s.initObject("falta", new InitialContext()); return null; })) {
			try {
				c.call();
				fail();
			} catch (ServletException e) {
			}
		}
		try {
			ServiceLocator.lookup("java:comp/env/util/falta");
			fail();
		} catch (NamingException e) {
		}
	}
}
