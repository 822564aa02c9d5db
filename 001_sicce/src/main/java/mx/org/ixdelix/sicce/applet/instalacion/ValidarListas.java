/*
 * Applet that finishes an installation: it builds database indexes, checks that one record from a
 * list file can be found in encrypted form in the database, and then updates the installation
 * status. start launches a single background thread. Its run method loads JDBC settings from
 * sicce.properties at the code base, opens the shared connection, runs the index script and
 * validates the first state that has records. The two progress bars set up in init are updated
 * from that thread as the work proceeds. On success, run records status 5 in a transaction and
 * sends the browser to the return_controller URL; a failed step sends it to the failure URL.
 */
package mx.org.ixdelix.sicce.applet.instalacion;

import java.awt.Color;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.database.query.ListaNominalQuery;
import mx.org.ixdelix.sicce.commons.database.query.ListasGeograficoQuery;
import mx.org.ixdelix.sicce.commons.database.query.ParametrosControlQuery;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

@SuppressWarnings("serial")
public class ValidarListas extends JApplet implements Runnable {
	String valor = "0";
	JLabel valEstado = new JLabel(valor, JLabel.RIGHT);
	JLabel estado = new JLabel("Estado:", JLabel.RIGHT);
	JLabel validacion = new JLabel(
			"Validando carga de datos y cifrado de la información:",
			JLabel.RIGHT);
	JProgressBar progressBarValidacion = new JProgressBar();
	JLabel crearIndices = new JLabel("Creando indices de búsqueda:", JLabel.RIGHT);
	JProgressBar progressBarIndices = new JProgressBar();
	private Thread progressBarThread = null;
	protected String urlProps = null;

	/**
	 * Filled by loadJdbcProperties and read by getConnection, which reloads them when the URL,
	 * user or password is null.
	 */
	protected String jdbcUrl = null;
	protected String jdbcUser = null;
	protected String jdbcPassword = null;
	protected String jdbcDriver = null;
	/**
	 * Shared by every database method; getConnection opens it lazily, and closeConnection closes
	 * it and sets it back to null.
	 */
	protected Connection conn = null;

	protected Properties jdbcProps = null;
	/**
	 * Set by loadKey and used by validateDatos to build its Cifrador.
	 */
	PersonalKeySICCE key;
	ListaNominalQuery queryLN = new ListaNominalQuery();
	
	public void init() {
		System.out.println(this.getCodeBase());
		getContentPane().setBackground(new Color(246,248,250));
		// Set layout parameters
		getContentPane().setLayout(new GridLayout(2, 2, 50, 100));
		progressBarIndices.setStringPainted(true);
		getContentPane().add(crearIndices);
		getContentPane().add(progressBarIndices);
		progressBarIndices.setValue(0);
		progressBarIndices.setMinimum(0);
		progressBarIndices.setMaximum(100);

		progressBarValidacion.setStringPainted(true);
		getContentPane().add(validacion);
		getContentPane().add(progressBarValidacion);
		progressBarValidacion.setValue(0);
		progressBarValidacion.setMinimum(0);
		progressBarValidacion.setMaximum(100);

	}

	public void start() {
		// If no thread currently running then create a new one.
		if (progressBarThread == null) {
			progressBarThread = new Thread(this, "LoadListasApplet");
			progressBarThread.start();
		}

	}

	public void run() {

		try {
			loadJdbcProperties(urlProps);
			boolean validLN = false;
			boolean createdIndex = false;
			getConnection();
			// Indexes are built before validation; the result also decides whether a failure below
			// rolls back.
			createdIndex = executeScript();
			int contEstado = 0;

			// Primer estado con registros en la lista nominal
			for (int i = 0; i <= GenericConstants.countListaNominal.length - 1; i++) {
				if (GenericConstants.countListaNominal[i] == 0) {
					contEstado++;
				} else {
					break;
				}
			}

			validLN = this
					.validateDatos(GenericConstants.LISTA_ESTADOS[contEstado]);
			// Both redirect URLs come from applet parameters; a missing or malformed one throws
			// MalformedURLException, which the outer handler only prints, so no page is shown.
			final URL forward = new URL(getParameter("return_controller"));
			URL failure = new URL(getParameter("failure"));
			
			if (validLN && createdIndex) {
				try {
					this.startTransaction();
					ParametrosControlQuery queriesParametros = new ParametrosControlQuery();
					String queryParametros= queriesParametros.updateEstatusInstalacion();
					// The status update binds 5 as its single parameter and runs in its own
					// transaction, so it is kept only if the commit succeeds.
					PreparedStatement pst =  conn.prepareStatement(queryParametros);
					pst.setInt(1, 5);
					pst.executeUpdate();
					if (!this.endTransaction()) {
						throw new SQLException("No se pudo confirmar la transaccion");
					}
					this.closeConnection();
				} catch (Exception e) {
					this.closeConnection();
					e.printStackTrace();
					getAppletContext().showDocument(failure, "_parent");
					return;
				}
				
				getAppletContext().showDocument(forward, "_parent");

			} else {
				System.out.println("error");
				if (!createdIndex) {
					// Only a failed index script is rolled back here; executeScript leaves
					// auto-commit off when it fails, so its uncommitted statements are discarded
					// by this rollback.
					this.rollBackTransaction();
				}
				this.closeConnection();
				getAppletContext().showDocument(failure, "_parent");
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Reads only the first line of Lista_Nominal_<estado>.txt and splits it on | into ocr, clave
	 * and estado. It encrypts clave and estado, looks them up with findLN, and compares the
	 * decrypted stored value with clave, ignoring case. Returns false on a mismatch or on any
	 * exception.
	 */
	public Boolean validateDatos(String estadoArchivo) {

		try {
			final String realPaht = this.getParameter("realPath");
			final File rutaArchivoLog = new File(realPaht
					+ "\\jsp\\instalacion" + File.separator + "Lista_Nominal_"+estadoArchivo+".txt");
			System.out.println("archivo a validar:"+rutaArchivoLog);
			final FileReader fr = new FileReader(rutaArchivoLog);
			final BufferedReader in = new BufferedReader(fr, 2048);
			String linea = null;
			String[] splittedLinea = {};
			linea = in.readLine();
			fr.close();
			in.close();

			// For a line A|B|C, field 0 (A) is the ocr, field 1 (B) the clave and field 2 (C) the
			// estado; a line with fewer than three fields throws an index exception, which the
			// catch turns into false.
			splittedLinea = linea.split("\\|");
			progressBarValidacion.setValue(50);
			linea = null;

			// The key field must be loaded before the Cifrador is built from it.
			this.loadKey();
			Cifrador cipher = new Cifrador(key);
			byte[] claveElectorCifrada = cipher
					.cifrar(splittedLinea[1]);
			progressBarValidacion.setValue(60);
			byte[] estado = cipher.cifrar(splittedLinea[2]);
			progressBarValidacion.setValue(70);
			// The bar stays indeterminate during the database search, since findLN reports no
			// progress.
			progressBarValidacion.setIndeterminate(true);
			byte[] datafound = this.findLN(estado,
					claveElectorCifrada, splittedLinea[0]);
			progressBarValidacion.setValue(80);
			// =============== DESCIFRAR Y VALIDAR ============== //

			String claveDes = cipher.descifrar(datafound);
			System.out.println("Descifrada de base" + claveDes
					+ " encontrada en lista nominal:" + splittedLinea[1]);
			progressBarValidacion.setValue(100);
			progressBarValidacion.setIndeterminate(false);
			if (claveDes.equalsIgnoreCase(splittedLinea[1])) {
				System.out.println("si son iguales");
				splittedLinea = null;

				return true;
			}
			System.out.println("no son iguales");
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Runs the index script, one statement per line, inside a single transaction, so nothing is
	 * committed unless every line succeeds. Returns true only after the commit succeeds.
	 */
	public boolean executeScript() {
		boolean executed = false;
		File rutaArchivoLog = null;
		FileReader fr = null;
		BufferedReader in = null;
		Statement stmt = null;
		try {
			// Expected number of statements, used only for progress: after 7 lines the bar gets
			// 7*100/14 = 50. A longer script would compute values above 100, which the bar's model
			// caps at its maximum.
			int noIndices = 14;
			int contLineas = 0;
			final String realPaht = this.getParameter("realPath");
			rutaArchivoLog = new File(realPaht + "\\downloads\\"
					+ "Casillas_Especiales_Postgres_4_generarIndices_sicce.SQL");
			fr = new FileReader(rutaArchivoLog);
			in = new BufferedReader(fr, 1024);
			String linea = null;
			this.startTransaction();
			stmt = conn.createStatement();
			// Each line is executed on its own, so it must hold one complete statement.
			while ((linea = in.readLine()) != null) {
				progressBarIndices.setValue((contLineas * 100) / noIndices);
				progressBarIndices.setIndeterminate(true);
				stmt.executeUpdate(linea);
				progressBarIndices.setIndeterminate(false);
				contLineas++;
			}
			progressBarIndices.setValue(100);
			if (!this.endTransaction()) {
				throw new SQLException("No se pudo confirmar la transaccion");
			}
			stmt.close();
			fr.close();
			in.close();
			executed = true;
			return executed;
		} catch (Exception e) {
			// This cleanup does not roll back; run does that after seeing the false result.
			try {
				if (stmt != null) {
					stmt.close();
				}
				fr.close();
				in.close();
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Binds the encrypted estado and clave as bytes, the ocr as given, and the ocr prefixed with
	 * the SQL wildcard %. If several rows match, the loop keeps the last row's
	 * numero_credencial_elector; with no rows or on an exception it returns null.
	 */
	public byte[] findLN(byte[] estado, byte[] clave, String ocr) {
		try {
			byte[] result = null;
			ResultSet resultado = null;
			PreparedStatement pstmnt = conn.prepareStatement(queryLN
					.findAllParameters());
			pstmnt.setBytes(1, estado);
			pstmnt.setBytes(2, clave);
			pstmnt.setString(3, ocr);
			pstmnt.setString(4, "%"+ocr);
			resultado = pstmnt.executeQuery();
			while (resultado.next()) {
				result = resultado.getBytes("numero_credencial_elector");
			}
			return result;
		} catch (Exception e) {

			e.printStackTrace();

			return null;
		}
	}

	/**
	 * Reads the whole key.ckf from the code base and wraps its raw bytes as an AES key. The same
	 * SecretKeySpec object serves as both key and spec, and it is stored in the key field as well
	 * as returned. On failure null is returned and the field keeps its previous value.
	 */
	public PersonalKeySICCE loadKey() {
		try {
			URL url1 = new URL(this.getCodeBase(), "key.ckf");
			final InputStream llave = url1.openStream();
			final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			final byte[] chunk = new byte[1024];

			// Reads in 1024-byte chunks until -1, so key files of any length are collected whole.
			int i = llave.read(chunk);
			while (i != -1) {
				buffer.write(chunk, 0, i);
				i = llave.read(chunk);
			}
			llave.close();
			final byte[] keyBytes = buffer.toByteArray();
			final SecretKeySpec personalKeySpec = new SecretKeySpec(keyBytes,
					"AES");

			final SecretKey personalKey = personalKeySpec;

			final PersonalKeySICCE personalKeySICCE = new PersonalKeySICCE();
			personalKeySICCE.setPersonalKey(personalKey);
			personalKeySICCE.setPersonalKeySpec(personalKeySpec);
			key = personalKeySICCE;
			return personalKeySICCE;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The argument is not read; the file is always sicce.properties resolved against the code
	 * base, and any missing property leaves its field null.
	 */
	public void loadJdbcProperties(String urlProps) {
		jdbcProps = new Properties();
		try {
			URL url1 = new URL(this.getCodeBase(), "sicce.properties");
			InputStream in = url1.openStream();
			jdbcProps.load(in);
			jdbcUrl = jdbcProps.getProperty("JdbcUrl");
			jdbcUser = jdbcProps.getProperty("JdbcUser");
			jdbcPassword = jdbcProps.getProperty("JdbcPassword");
			jdbcDriver = jdbcProps.getProperty("JdbcDriver");
			// keepalives is added after the fields are read, and getConnection passes the user and
			// password to DriverManager rather than these properties.
			jdbcProps.setProperty("keepalives", "true");
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the current connection while the field is set. Otherwise it loads any missing
	 * settings, loads the driver class by name and connects. Returns null on failure.
	 */
	public Connection getConnection() {
		try {
			if (conn != null) {
				System.out.println("Obtiene conexion existente");
				return conn;
			}
			if (jdbcUrl == null || jdbcUser == null || jdbcPassword == null)
				loadJdbcProperties(urlProps);
			Class.forName(jdbcDriver).newInstance();
			conn = DriverManager.getConnection(jdbcUrl, jdbcUser, jdbcPassword);
			System.out.println("Crea conexion");
			return conn;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public Boolean closeConnection() throws SQLException {
		try {
			if (conn != null && !conn.isClosed()) {
				System.out.println("Libera conexion");
				conn.close();
				// Clearing the field lets the next getConnection open a fresh connection.
				conn = null;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Al cerrar la conexion " + e.toString());
			return false;
		}

	}

	public Boolean rollBackTransaction() {
		try {
			conn.rollback();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The transaction helpers return false instead of throwing, so callers must check the result;
	 * run and executeScript turn a false endTransaction into an SQLException.
	 */
	public Boolean startTransaction() {
		try {
			conn.setAutoCommit(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public Boolean endTransaction() {
		try {
			conn.commit();
			// Auto-commit is restored only after a successful commit; if commit throws, it stays
			// off and the caller decides whether to roll back.
			conn.setAutoCommit(true);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Metodo para obtener los estados cargados en SICCE
	 * 
	 * @return lista de estados, o null si falla la consulta
	 */
	public List<ListValuesDTO> getEstados() {
		List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
		ListasGeograficoQuery queries = new ListasGeograficoQuery();
		ResultSet resultado = null;
		try {
			// Opens or reuses the shared connection and closes it in finally, so conn is null
			// afterwards and the next database call reconnects.
			this.getConnection();
			Statement stmt = conn.createStatement();
			resultado = stmt.executeQuery(queries.getEstados());
			while (resultado.next()) {
				ListValuesDTO element = new ListValuesDTO();
				element.setId(resultado.getString("id"));
				element.setValue(resultado.getString("value"));
				element.setParam(resultado.getString("param"));
				data.add(element);
			}
			return data;
		} catch (SQLException se) {
			se.printStackTrace();
			return null;
		} finally {
			try {
				this.closeConnection();
			} catch (SQLException se) {
				se.printStackTrace();
			}
		}
	}
}
