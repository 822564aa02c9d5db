package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.PostgresQuery;

/**
 * Runs plain SQL text against PostgreSQL. Statements are executed as given, with no parameter
 * binding.
 */
public class PostgresDAOImpl extends DAOBase {
	
	private PostgresQuery queries = new PostgresQuery();
	private ResultSet resultado = null;
	
	/** Instancia un nuevo objeto.
	 * @param propertiesPath Ruta al archivo de propiedades para la conexion.
	 */
	public PostgresDAOImpl(String propertiesPath){
		super(propertiesPath);
	}
	
	/** Instancia un nuevo objeto.
	 * @param conn conexión abierta a la base de datos.
	 */
	public PostgresDAOImpl(Connection conn){
		super(conn);
	}
	
	/** Instancia un nuevo objeto. */
	public PostgresDAOImpl() {
		super();
	}

	/**
	 * Runs on the connection already held by this object and leaves it open. Errors are printed
	 * and rethrown.
	 */
	public void executeSentence(String query) throws Exception {
		try (Statement stmt = this.conn.createStatement()) {
			stmt.executeUpdate(query);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Unlike executeSentence, this opens its own connection and always closes it afterwards.
	 */
	public void superUserSentence(String query) throws Exception {
		try {
			this.getConnection();
			Statement stmt = this.conn.createStatement();
			stmt.executeUpdate(query);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				this.closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/** Consulta la existencia de la base de datos 'redife'.
	 * @return <code>true</code> en caso de que 'redife' si exista, <code>false</code> en caso contrario.
	 */
	public Boolean getDatabase(){
		// Has three outcomes: true when the last row read has a non-null datname, false when no
		// row comes back, and null on an SQL error.
		Boolean exists = false;
		try{
			String query = this.queries.getDatabaseRedife();
			String database = null;
			this.getConnection();
			Statement stmt = this.conn.createStatement();
			this.resultado = stmt.executeQuery(query);
			
			while(resultado.next()){
				database = resultado.getString("datname");
			}
			
			if (database != null)
				exists = true;
				
			return exists;
		}catch (SQLException se) {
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
