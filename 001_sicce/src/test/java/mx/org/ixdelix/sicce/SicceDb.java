package mx.org.ixdelix.sicce;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.main.EjecutarScripts;

/**
 * Test helper: writes the settings files and the five scripts under the fixed names the tools read
 * (relative to the working directory), runs EjecutarScripts once and makes /key.ckf when missing.
 */
public class SicceDb {

	/** sicce.properties as the tools name it */
	public static final String SICCE = "C:\\usr\\sicce.properties";
	private static boolean ready = false;

	public static synchronized void setUp() throws Exception {
		if (ready) return;
		File module = new File(System.getProperty("basedir", "../.."));
		for (String name : new String[] {"sicce", "postgres", "postgres_super_user", "geografico"})
			copy(new File(module, "conf/" + name + ".properties"), "C:\\usr\\" + name + ".properties");
		copy(new File(module, "conf/sicce.properties"), "sicce.properties");
		copy(new File(module, "conf/sicce.properties"), "C:\\usr\\local\\TOMCAT\\conf\\Catalina\\localhost\\sicce\\sicce.properties");
		for (File script : new File(module, "downloads").listFiles())
			copy(script, "C:\\AMBIENTE\\workspace2008\\sicce2009\\downloads\\" + script.getName());
		EjecutarScripts.main(new String[0]);
		new KeyGeneratorSICCE().generateDefaultKey(new File("/key.ckf"));
		ready = true;
	}

	private static void copy(File from, String to) throws Exception {
		Files.copy(from.toPath(), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
	}

	/** A connection as the sicce user. */
	public static Connection connect() throws Exception {
		return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/redife2009", "sicce", "sicce");
	}

	/** Runs plain SQL statements as the sicce user. */
	public static void sql(String... statements) throws Exception {
		try (Connection conn = connect(); Statement st = conn.createStatement()) {
			for (String s : statements)
				st.executeUpdate(s);
		}
	}

	/** The first column of the first row of a query, as text. */
	public static String value(String query) throws Exception {
		try (Connection conn = connect(); ResultSet rs = conn.createStatement().executeQuery(query)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Runs a tool's main and returns what it printed. */
	public static String out(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		System.out.print(buf);
		return buf.toString();
	}

	/** The cipher over /key.ckf, the key the tools find. */
	public static Cifrador cipher() {
		PersonalKeySICCE key = new KeyGeneratorSICCE().loadKey(new File("/key.ckf"));
		return new Cifrador(key);
	}

	/**
	 * Inserts one person, encrypted as the loaders do, into a list table of sicce2009 (lista_nominal,
	 * a libro negro table, datos_elector ...): clave, estado, distrito, seccion, nombre, paterno, materno.
	 */
	public static void persona(String table, String ocr, String... v) throws Exception {
		Cifrador c = cipher();
		try (Connection conn = connect(); PreparedStatement ps = conn.prepareStatement("INSERT INTO sicce2009." + table
				+ " (numero_credencial_elector,id_estado,id_distrito,seccion,nombre,apellido_paterno,apellido_materno,codigo_unico_registro)"
				+ " VALUES (?,?,?,?,?,?,?,?)")) {
			for (int i = 0; i < 7; i++)
				ps.setBytes(i + 1, c.cifrar(v[i]));
			ps.setString(8, ocr);
			ps.executeUpdate();
		}
	}
}
