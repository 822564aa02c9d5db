/*
 * Prepares and fills the registry database by running numbered SQL script files, which
 * ScriptsLoader reads, over connections that ResourceServiceLocator hands out. Each public method
 * opens its own connection, runs one step and releases the connection in a finally block. Most
 * steps report the outcome as a boolean instead of throwing, printing or logging the failure. The
 * script prefixes run from 01 to 09, and each step is a separate call. The caller decides which
 * steps to run and in what order. The last two methods write and read the inicializacion and
 * configuracion flags in parametros_configuracion.
 */
package mx.org.ixdelix.registropp.commons.proceso;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.components.exception.ServiceLocatorException;
import mx.org.ixdelix.registropp.commons.dao.GenericDAO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.commons.util.ResourceServiceLocator;
import mx.org.ixdelix.registropp.commons.util.ScriptsLoader;

import org.apache.log4j.Logger;

public class DBManager extends GenericDAO {

	private static Logger logger = Logger.getLogger(DBManager.class);

	/**
	 * These singletons are fetched once in the constructor, and every method below reads scripts,
	 * query properties or connections through them.
	 */
	private ResourceServiceLocator locator;
	private PropertyLoader propertyLoader;
	private ScriptsLoader scriptsLoader;

	/**
	 * Selectors for ping: PP_USER_DB picks the connection named by the registropp.db.name key, and
	 * any other value, SUPER_USER_DB included, picks the default super-user connection.
	 */
	public static final int SUPER_USER_DB = 1;
	public static final int PP_USER_DB = 2;
	/**
	 * Selectors for createTables; there is no case for BOTH, so it falls to the default branch,
	 * which runs the geographic script and then the party script.
	 */
	public static final int GEOGRAFICO_TABLES = 1;
	public static final int PP_TABLES = 2;
	public static final int BOTH = 3;
	/**
	 * Selectors for updateParameters: INIT_FIELD writes the inicializacion column, and
	 * CONFIG_FIELD or any other value writes configuracion.
	 */
	public static final int INIT_FIELD = 1;
	public static final int CONFIG_FIELD = 2;

	/**
	 * Constructor del DBManager
	 */
	public DBManager() {
		locator = ResourceServiceLocator.getInstance();
		propertyLoader = PropertyLoader.getInstance();
		scriptsLoader = ScriptsLoader.getInstance();
	}

	/**
	 * Returns true once a connection is obtained; a ServiceLocatorException, or an error while
	 * releasing the connection, turns the result to false.
	 */
	public boolean ping(int dbConexion) {
		Connection con = null;
		boolean ping = false;
		try {

			switch (dbConexion) {
			case PP_USER_DB:
				con = locator.getSuperUserConnection("registropp.db.name");
				break;

			default:
				con = locator.getSuperUserConnection();
				break;
			}
			ping = true;
			logger.debug("Respondio al ping");
		} catch (ServiceLocatorException e) {
			ping = false;
			logger.debug("Fallo el ping");
		} finally {
			try {
				// Runs on every path, so con may still be null here when the lookup failed.
				freeConexion(con);
			} catch (DataAccessException e) {
				ping = false;
			}
		}

		return ping;
	}

	/**
	 * Runs the whole user script as a single statement in a transaction on the super-user
	 * connection; it returns true only if the commit happened and the connection was released.
	 */
	public boolean createUsers() {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;
		String scriptCreateUsers = "";
		try {
			// A failed load is printed and the method reports failure.
			scriptCreateUsers = scriptsLoader.getContentFile("01_CREATE_USERS.sql");
		} catch (ApplicationException e) {
			e.printStackTrace();
			return ok;
		}

		try {
			con = locator.getSuperUserConnection();
			con.setAutoCommit(false);
			con.prepareStatement(scriptCreateUsers).execute();
			con.commit();
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			eSql.printStackTrace();
			try {
				// ok is still false here because it is set only after the commit, so a rolled-back
				// run always reports failure.
				rollback(con);
			} catch (DataAccessException e1) {
				e.printStackTrace();
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Runs the database script once on the super-user connection without touching auto-commit or
	 * calling commit, so whether the script persists depends on the connection's own commit mode.
	 */
	public boolean createDB() {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;
		PreparedStatement psSql = null;
		String scriptCreateDB = "";
		try {
			scriptCreateDB = scriptsLoader
					.getContentFile("02_PP_LOCALES_CREATE_DB.sql");
		} catch (ApplicationException e1) {
			e1.printStackTrace();
			return ok;
		}
		try {
			con = locator.getSuperUserConnection();
			psSql = con.prepareStatement(scriptCreateDB);
			psSql.execute();
			logger.debug("Creada la DB");
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			eSql.printStackTrace();
			try {
				rollback(con);
			} catch (DataAccessException e1) {
				e.printStackTrace();
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Uses getDBConnection rather than the super-user connection, and like createDB it never
	 * commits explicitly.
	 */
	public boolean createSchemas() {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;
		String scriptCreateSchemas = "";
		try {
			scriptCreateSchemas = scriptsLoader
					.getContentFile("03_PP_LOCALES_CREATE_SCHEMAS.sql");
		} catch (ApplicationException e) {
			e.printStackTrace();
			return ok;
		}

		try {
			con = locator.getDBConnection();
			con.prepareStatement(scriptCreateSchemas).execute();
			logger.debug("Crea esquemas en redife");
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			eSql.printStackTrace();
			try {
				rollback(con);
			} catch (DataAccessException e1) {
				e.printStackTrace();
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Option 1 runs script 04, option 2 runs script 05, and any other value runs 04 then 05 on one
	 * connection; for example, with option 3 a failure in 04 means 05 is never tried.
	 */
	public boolean createTables(int option) {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;

		String scriptCreateTables = "";
		try {
			// The connection is taken before any script is read, so an ApplicationException from
			// loading a script still passes through the finally block that frees the connection.
			con = locator.getDBConnection();
			switch (option) {
			case GEOGRAFICO_TABLES:
				scriptCreateTables = scriptsLoader
						.getContentFile("04_GEOGRAFICO2015_CREATE_TABLES.sql");
				logger.debug("Script: " + scriptCreateTables);
				con.prepareStatement(scriptCreateTables).executeUpdate();
				break;

			case PP_TABLES:
				scriptCreateTables = scriptsLoader
						.getContentFile("05_PP_LOCALES_CREATE_TABLES.sql");
				logger.debug("Script: " + scriptCreateTables);
				con.prepareStatement(scriptCreateTables).executeUpdate();
				break;

			default:
				scriptCreateTables = scriptsLoader
						.getContentFile("04_GEOGRAFICO2015_CREATE_TABLES.sql");
				logger.debug("Script tables geo: " + scriptCreateTables);
				con.prepareStatement(scriptCreateTables).executeUpdate();

				scriptCreateTables = scriptsLoader
						.getContentFile("05_PP_LOCALES_CREATE_TABLES.sql");
				logger.debug("Script tables pp: " + scriptCreateTables);
				con.prepareStatement(scriptCreateTables).executeUpdate();
				break;
			}
			logger.debug("Creadas las tablas");
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			eSql.printStackTrace();
			try {
				rollback(con);
			} catch (DataAccessException e1) {
				e.printStackTrace();
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} catch (ApplicationException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Loads three files in order. Each line of 06 runs as its own statement and is committed. The
	 * lines of 07 and 09 are then parsed as pipe-separated values and batch-inserted under one
	 * later commit.
	 */
	public boolean loadData(int option) {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;
		PreparedStatement psSql = null;
		List<String> scripts = null;
		String[] c;
		try {
			scripts = (List<String>) scriptsLoader
					.getContentFileAsList("06_GEOGRAFICO2015_CARGAS.sql");
			con = locator.getDBConnection();
			// With auto-commit off, all the geographic statements form one unit that the next
			// commit makes permanent.
			con.setAutoCommit(false);
			for (String script : scripts) {
				psSql = con.prepareStatement(script);
				psSql.executeUpdate();
				psSql.close();
			}
			con.commit();
			logger.debug("Cargada la info de geo");
			scripts = (List<String>) scriptsLoader
					.getContentFileAsList("07_PP_LOCALES_CARGAS.sql");
			psSql = con
					.prepareStatement("Insert into partidos_politicos.c_estatus (ID_ESTATUS,DESCRIPCION) values (?,?)");
			for (String script : scripts) {
				// Each line is id|description: for example, "4|Texto" inserts ID_ESTATUS 4 with
				// DESCRIPCION "Texto". A line with no pipe has no c[1], and the runtime exception
				// this throws is caught by none of the blocks below, though finally still frees
				// the connection.
				c = script.split("\\|", -1);
				psSql.setInt(1, Integer.parseInt(c[0]));
				psSql.setString(2, c[1]);
				psSql.addBatch();
			}
			// Not committed yet; this batch shares the final commit with the organisations batch.
			psSql.executeBatch();
			// otro archivo con organizaciones
			scripts = (List<String>) scriptsLoader
					.getContentFileAsList("09_PP_LOCALES_ORGANIZACIONES.txt");
			// Each line needs seven pipe-separated fields, and the first two must be integers.
			// split keeps trailing empty fields, so an empty last field is read as an empty string.
			psSql = con
					.prepareStatement("Insert into partidos_politicos.organizaciones (id_organizacion, id_estado, tipo_organizacion, nombre_completo, nombre_preliminar_partido, tipo_asamblea, emblema) values (?,?,?,?,?,?,?)");
			for (String script : scripts) {
				c = script.split("\\|", -1);
				psSql.setInt(1, Integer.parseInt(c[0]));
				psSql.setInt(2, Integer.parseInt(c[1]));
				psSql.setString(3, c[2]);
				psSql.setString(4, c[3]);
				psSql.setString(5, c[4]);
				psSql.setString(6, c[5]);
				psSql.setString(7, c[6]);
				psSql.addBatch();
			}
			psSql.executeBatch();
			con.commit();
			logger.debug("Cargada la info de pp");
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			// Logs the exception itself together with the one chained behind it, which is where a
			// batch failure usually carries its cause. The chained one may be null.
			logger.error(eSql.getNextException(), eSql);
			// The rollback discards only the uncommitted status and organisation batches, because
			// the geographic rows were already committed.
			try {
				rollback(con);
			} catch (DataAccessException e1) {
				logger.error(e1);
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} catch (ApplicationException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Same transactional pattern as createUsers, applied to the configuration-table script on the
	 * super-user connection.
	 */
	public boolean createTableConfig() {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;
		String scriptCreateTable = "";
		try {
			scriptCreateTable = scriptsLoader
					.getContentFile("08_POSTGRES_TABLA_CONF.sql");
		} catch (ApplicationException e) {
			e.printStackTrace();
			return ok;
		}

		try {
			con = locator.getSuperUserConnection();
			con.setAutoCommit(false);
			con.prepareStatement(scriptCreateTable).execute();
			con.commit();
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			eSql.printStackTrace();
			try {
				rollback(con);
			} catch (DataAccessException e1) {
				e.printStackTrace();
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Runs each line of the index file as its own statement. The first SQL error stops the loop,
	 * which leaves earlier indexes created and later ones skipped, yet the method still reports
	 * true. Only a failed lookup, a failed script load or a failed release gives false.
	 */
	public boolean createIndex() {
		boolean ok = false;
		Connection con = null;
		List<String> scripts = null;

		try {
			scripts = scriptsLoader
					.getContentFileAsList("08_POSTGRES_POLITICOS_INDICES.sql");
			con = locator.getDBConnection();
			for (String target : scripts) {
				PreparedStatement psSql = con.prepareStatement(target);
				psSql.executeUpdate();
				psSql.close();
			}
			ok = true;
		} catch (SQLException e) {
			// un error de SQL al crear indices no se considera fallo
			ok = true;
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
			System.out.println("ServiceLocatorException e");
		} catch (ApplicationException e) {
			e.printStackTrace();
			System.out.println("ApplicationException e1");
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * La opcion es 1 si es para inicializacion o 2 si es para configuracion
	 * 
	 * @param option
	 * @param status
	 * @return
	 */
	public boolean updateParameters(int option, int status) {
		boolean ok = false;
		Connection con = null;
		SQLException eSql = null;
		String scriptUpdate = "";
		switch (option) {
		case INIT_FIELD:
			// Neither statement has a WHERE clause, so status is written into the chosen column of
			// every row.
			scriptUpdate = "UPDATE partidos_politicos.parametros_configuracion AS pc SET inicializacion = ? ";
			break;
		default:
			scriptUpdate = "UPDATE partidos_politicos.parametros_configuracion AS pc SET configuracion = ? ";
			break;
		}

		try {
			// getConnection and pstmt are inherited; pstmt is an instance field rather than a
			// local, so getParameters on the same object reuses it.
			con = getConnection();
			pstmt = con.prepareStatement(scriptUpdate);
			pstmt.setInt(1, status);
			pstmt.executeUpdate();
			// No explicit commit, so the update persists according to the connection's own commit
			// mode.
			ok = true;
		} catch (SQLException e) {
			eSql = e;
			eSql.printStackTrace();
			try {
				rollback(con);
			} catch (DataAccessException e1) {
				e.printStackTrace();
				ok = false;
			}
		} catch (ServiceLocatorException e) {
			e.printStackTrace();
		} finally {
			try {
				freeConexion(con);
			} catch (DataAccessException e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Unlike the other methods, this one throws instead of returning a flag. It returns null when
	 * the configured query yields no rows; otherwise the last row wins, with column 1 as
	 * inicializacion and column 2 as configuracion.
	 */
	public EstatusDTO getParameters() throws DataAccessException {
		Connection con = null;
		EstatusDTO parametros = null;
		// Obtained before the try, so a failure here propagates without reaching the release in
		// finally.
		con = getConnection();
		try {
			pstmt = con.prepareStatement(propertyLoader
					.getProperty("registropp.code.select.parametros.configuracion"));
			ResultSet result = pstmt.executeQuery();
			while (result.next()) {
				parametros = new EstatusDTO();
				parametros.setInicializacion(result.getInt(1));
				parametros.setConfiguracion(result.getInt(2));
			}

		} catch (SQLException e) {
			throw new DataAccessException(
					"Error al obtener los parametros de configuracion", e);
		} catch (ApplicationException e) {
			throw new DataAccessException(
					"Error al obtener los parametros de configuracion", e);
		} finally {
			// If releasing the connection throws, that DataAccessException replaces any exception
			// already raised in the try.
			freeConexion(con);
		}

		return parametros;
	}
}
