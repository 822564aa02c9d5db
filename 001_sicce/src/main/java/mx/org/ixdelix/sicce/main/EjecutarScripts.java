package mx.org.ixdelix.sicce.main;

import java.io.FileInputStream;

import mx.org.ixdelix.sicce.commons.database.dao.PostgresDAOImpl;

/**
 * Esta aplicacion ejecuta todas las sentencias de los diversos archivos SQL que 
 * se ponen aqui para que generen la base de datos para el SICCE Postgres
 *
 */
public class EjecutarScripts {
	/**
	 * Verifica si existe la base de datos y, si no existe, ejecuta los scripts que la generan
	 */
	public static void main(String args[]) {
		
		//estos son los nombres de pq y de propiedades
		String[] scripts = {"Casillas_Especiales_Postgres_0_postgres_GeneraBD_Usuarios.sql",
							"Casillas_Especiales_Postgres_1_postgres_GeneraEsquemas.sql",
		"Casillas_Especiales_Postgres_2_geografico2009_GeneraBD.sql",
		"Casillas_Especiales_Postgres_3_generarBD_sicce.SQL",
		"Casillas_Especiales_Postgres_4_generarIndices_sicce.SQL"};
		
		// Only four properties files exist for five scripts; the index script reuses
		// postgres.properties.
		String[] properties = {"postgres_super_user.properties",
				"postgres.properties",
				"geografico.properties",
				"sicce.properties"
				};
		String pathScripts = "C:\\AMBIENTE\\workspace2008\\sicce2009\\downloads\\";
		String pathProperties = "C:\\usr\\";
		
		PostgresDAOImpl daoPG = new PostgresDAOImpl(pathProperties+properties[0]);
		// The scripts run only when the database is reported absent; an existing database is left
		// untouched.
		Boolean exists = daoPG.getDatabase();
		if(exists) {
			System.out.println("existe base");
		}else {
			System.out.println("no existe base");
			// The order matters: users and databases first through the super-user connection, then
			// schemas, geographic data, sicce tables and finally indexes.
			executeSuperUserSentence(pathScripts+scripts[0],pathProperties+properties[0]);
			executeScriptSentence(pathScripts+scripts[1],pathProperties+properties[1]);
			executeScriptSentence(pathScripts+scripts[2],pathProperties+properties[2]);
			executeScriptSentence(pathScripts+scripts[3],pathProperties+properties[3]);
			// Indexes run with properties[1], not a fifth properties file.
			executeScriptSentence(pathScripts+scripts[4],pathProperties+properties[1]);
		}
		
	}
	
	/**
	 * Este metodo ejecuta las instrucciones del archivo SQL con este buffer de escritura
	 * @param scriptFile
	 * @param properties
	 * @return
	 */
	public static Boolean executeSuperUserSentence(String scriptFile,String properties) {
		// True when at least one statement ran without an exception; a failing statement is
		// printed and the rest still run.
		Boolean executed = false;
		StringBuffer sqlLineBuff = new StringBuffer();
		PostgresDAOImpl daoS = new PostgresDAOImpl(properties);
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(scriptFile);
			int data = fis.read();
			while (true) {
				if (data == -1)
					break;
				// cada sentencia termina en ';'
				while (data != -1 && data != 59) {
					// Each byte becomes one char, so only single-byte text is read as written. A
					// ';' inside a quoted literal also ends a statement, and the ';' itself is
					// never sent.
					sqlLineBuff.append((char) data);
					data = fis.read();
				}
				try {
					daoS.superUserSentence(sqlLineBuff.toString());
					executed = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Text after the last ';', such as a trailing newline, is sent as one more
				// statement.
				sqlLineBuff = new StringBuffer();
				data = fis.read();
			}
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (fis != null) {
				try {
					fis.close();
				}catch(Exception ce) {
					ce.printStackTrace();
				}
			}
		}
		return executed;
	}
	/**
	 * Ejecuta el script para la base de datos
	 * @param path del archivo donde se localiza el script
	 * @param propertiesFile
	 * @return
	 */
	public static Boolean executeScriptSentence(String path,String propertiesFile ) {
		Boolean executed = false;
		StringBuffer sqlLineBuff = new StringBuffer();
		
		PostgresDAOImpl daoS = new PostgresDAOImpl(propertiesFile);
		FileInputStream fis = null;
		// All statements of the file run inside one transaction, ended after the whole file is
		// read.
		try {
			if (daoS.getConnection() == null || !daoS.startTransaction())
				throw new Exception("Sin conexion a la base de datos");
		}catch(Exception e) {
			e.printStackTrace();
			try {
				daoS.closeConnection();
			}catch(Exception ce) {
				ce.printStackTrace();
			}
			return executed;
		}
		
		try {
			
			fis = new FileInputStream(path);
			int data = fis.read();
			while (true) {
				if (data == -1)
					break;
				// cada sentencia termina en ';'
				while (data != -1 && data != 59) {
					sqlLineBuff.append((char) data);
					data = fis.read();
				}
				try {
					daoS.executeSentence(sqlLineBuff.toString());
					executed = true;
				} catch (Exception e) {
					// Unlike the super-user method, the result reflects only the last statement: a
					// later success sets it back to true.
					executed=false;
					e.printStackTrace();
				}
				sqlLineBuff = new StringBuffer();
				data = fis.read();
			}
			fis.close();
			try {
				daoS.endTransaction();
			}catch(Exception e) {
				e.printStackTrace();
			}finally{
				try {
					daoS.closeConnection();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			if (fis != null) {
				try {
					fis.close();
				}catch(Exception ce) {
					ce.printStackTrace();
				}
			}
			try {
				daoS.closeConnection();
			}catch(Exception ce) {
				ce.printStackTrace();
			}
		}
		
		
			
		return executed;
	}
}
