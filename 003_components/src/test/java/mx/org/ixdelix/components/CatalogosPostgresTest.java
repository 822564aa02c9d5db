package mx.org.ixdelix.components;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import mx.org.ixdelix.components.delegate.BSDFramework;
import mx.org.ixdelix.components.dto.*;
import mx.org.ixdelix.components.geografico.Distritos;
import mx.org.ixdelix.components.geografico.Estados;
import mx.org.ixdelix.components.geografico.Municipios;
import mx.org.ixdelix.components.partidos.EscenariosPP;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Hibernate catalogues on the local PostgreSQL (base ixdelix), loaded from catalogos.sql.
 */
public class CatalogosPostgresTest {

	private static final String URL = "jdbc:postgresql://127.0.0.1:5432/";

	@BeforeClass
	public static void base() throws Exception {
		// Connects to the postgres database because ixdelix may not exist yet.
		try (Connection c = DriverManager.getConnection(URL + "postgres", "postgres", "postgres")) {
			if (!c.createStatement().executeQuery("SELECT 1 FROM pg_database WHERE datname='ixdelix'").next())
				c.createStatement().execute("CREATE DATABASE ixdelix");
		}
	}

	@Before
	public void fixture() throws Exception {
		// The script is read as UTF-8 and run whole before each test.
		sql(new String(getClass().getResourceAsStream("/catalogos.sql").readAllBytes(), "UTF-8"));
	}

	private static void sql(String script) throws Exception {
		try (Connection c = DriverManager.getConnection(URL + "ixdelix", "postgres", "postgres")) {
			// The whole script goes in one execute call, so every statement in it runs on the same
			// connection.
			c.createStatement().execute(script);
		}
	}

	@Test
	public void getEstados() throws Exception {
		List<DTOEstados> edos = new BSDFramework().getEstados();
		assertEquals(3, edos.size());
		assertEquals("DISTRITO FEDERAL", edos.get(2).getNombreEstado());
		assertEquals(4, edos.get(2).getIdCircunscripcion());
		assertEquals(4, edos.get(0).getDistritoses().size());
		assertEquals(3, edos.get(1).getMunicipioses().size());
	}

	@Test
	public void getEscenariosJuntas() throws Exception {
		Collection<DTOEscenariosJunta> juntas = new BSDFramework().getEscenariosJuntas();
		assertEquals(4, juntas.size());
		for (DTOEscenariosJunta j : juntas)
			if (j.getId().getIdEstado() == 9)
				assertEquals("DIPUTADO MR DIPUTADO", j.getEscenarios().getDescripcion() + " " + j.getCandidaturas().getDescripcion());
	}

	@Test
	public void getEscenariosPartidos() throws Exception {
		java.util.Hashtable<String, List<DTOPartidos>> esc = new BSDFramework().getEscenariosPartidos();
		// The keys are compared as sorted sets, so the Hashtable's iteration order does not
		// matter.
		assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "4")), new TreeSet<String>(esc.keySet()));
		assertEquals("[PAN, PRD, PRI-PVEM]", siglas(esc.get("1")));
		assertEquals('C', esc.get("4").get(0).getTipo());
	}

	@Test
	public void getPreguntas() throws Exception {
		BSDFramework bsd = new BSDFramework();
		List<DTOLabel> sicce = bsd.getPreguntas("SICCE");
		assertEquals(2, sicce.size());
		assertEquals("Que es SICCE?", sicce.get(0).getLabel());
		assertEquals("El sistema de casillas especiales.", sicce.get(0).getValue());
		// stored as RegistroPP: the column is upper-cased, the argument is not
		assertEquals(1, bsd.getPreguntas("REGISTROPP").size());
		assertTrue(bsd.getPreguntas("RegistroPP").isEmpty());
	}

	@Test
	public void estados() {
		Estados e = Estados.getInstance();
		assertEquals(3, e.getAllEstados().size());
		assertEquals("BC", e.getEstado(2).getAbreviatura());
		// Estado 0 gives null.
		assertNull(e.getEstado(0));
		assertEquals(1, e.getEstadosCircunscripcion(2).size());
	}

	@Test
	public void distritos() throws Exception {
		Distritos d = Distritos.getInstance();
		assertEquals("L", d.getTipoJunta());
		assertEquals(4, d.getDistritos(1).size());
		assertEquals("DISTRITO FEDERAL", d.getDistritos(9, 0).getCabeceraDistrital());
		assertEquals("TIJUANA", d.getDistritos(2, 5).getCabeceraDistrital());
		// An unknown distrito gives null, while an estado with no distritos gives an empty
		// collection.
		assertNull(d.getDistritos(2, 99));
		assertTrue(d.getDistritos(0).isEmpty());
		assertEquals(1, d.getFirstDistrito().getId().getIdEstado());
		// 332 distritos: "O", and slot 0 holds the oficinas centrales
		sql("INSERT INTO geografico2015.distritos SELECT 9, g, 'CABECERA' FROM generate_series(3, 324) g");
		// The cached singleton would keep the old count, so a freshly loaded class reads the
		// tables again.
		Object o = instance(fresh(Distritos.class.getName()));
		assertEquals("O", o.getClass().getMethod("getTipoJunta").invoke(o));
		assertTrue(o.getClass().getMethod("getDistritos", int.class).invoke(o, 0).toString().contains("OFICINAS CENTRALES"));
		// With distrito 0 gone, the fresh load reports "D" instead of "O".
		sql("DELETE FROM geografico2015.distritos WHERE id_distrito = 0");
		o = instance(fresh(Distritos.class.getName()));
		assertEquals("D", o.getClass().getMethod("getTipoJunta").invoke(o));
		// a load that fails is not kept: the next call reads the tables again (state 1 without its distrito 0)
		sql("ALTER TABLE geografico2015.distritos RENAME TO distritos_fuera");
		Class<?> c = fresh(Distritos.class.getName());
		instance(c);
		sql("ALTER TABLE geografico2015.distritos_fuera RENAME TO distritos");
		// The same class c, asked again after the rename back, reads the tables anew. Estado 1 had
		// 4 distritos earlier, minus distrito 0 deleted above, which gives 3.
		assertEquals(3, ((Collection<?>) c.getMethod("getDistritos", int.class).invoke(instance(c), 1)).size());
	}

	@Test
	public void municipios() {
		Municipios m = Municipios.getInstance();
		assertEquals(3, m.getMunicipios(2).size());
		assertEquals("TIJUANA", m.getMunicipios(2, 4).getNombreMunicipio());
		assertNull(m.getMunicipios(2, 99));
		assertTrue(m.getMunicipios(5).isEmpty());
	}

	@Test
	public void escenariosPP() throws Exception {
		EscenariosPP pp = EscenariosPP.getInstance();
		assertEquals("[PAN, PRI]", siglas(pp.getPPCollection("2")));
		assertNull(pp.getPPCollection("3"));
		// a load that fails is not kept: the next call reads the tables again
		sql("ALTER SCHEMA partidos_politicos RENAME TO partidos_fuera");
		Class<?> c = fresh(EscenariosPP.class.getName());
		instance(c);
		sql("ALTER SCHEMA partidos_fuera RENAME TO partidos_politicos");
		assertNotNull(c.getMethod("getPPCollection", String.class).invoke(instance(c), "2"));
	}

	private static String siglas(Collection<DTOPartidos> partidos) {
		List<String> s = new ArrayList<String>();
		for (DTOPartidos p : partidos)
			s.add(p.getSiglas());
		return s.toString();
	}

	/** The class loaded anew, so its singleton reads the tables again. */
	private static Class<?> fresh(String cls) throws Exception {
		// Rebuilds the classpath as URLs, with the platform loader as parent. The project classes
		// are therefore not delegated to the application loader; they are defined again, with
		// fresh static state.
		List<URL> urls = new ArrayList<URL>();
		for (String p : System.getProperty("java.class.path").split(File.pathSeparator))
			urls.add(new File(p).toURI().toURL());
		return Class.forName(cls, false, new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()));
	}

	/** getInstance() of a class from fresh, with its loader as the context loader. */
	private static Object instance(Class<?> c) throws Exception {
		ClassLoader old = Thread.currentThread().getContextClassLoader();
		// Anything the class loads through the context class loader resolves from the same fresh
		// loader; the old loader is restored in finally even if getInstance throws.
		Thread.currentThread().setContextClassLoader(c.getClassLoader());
		try {
			return c.getMethod("getInstance").invoke(null);
		} finally {
			Thread.currentThread().setContextClassLoader(old);
		}
	}
}
