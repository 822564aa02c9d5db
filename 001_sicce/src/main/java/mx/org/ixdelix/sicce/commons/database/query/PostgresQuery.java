/*
 * Builds catalog queries against PostgreSQL system tables. They list all databases, list the
 * schemas the current user holds USAGE on, and check for one specific database and one specific
 * schema. None of the statements has placeholders.
 */
package mx.org.ixdelix.sicce.commons.database.query;

/**
 * Clase de Query
 */
public class PostgresQuery {
	StringBuffer query=null;
	public PostgresQuery(){
	}
	public String getDatabases(){
		query=new StringBuffer();
		query.append("SELECT datname FROM pg_database");
		return query.toString();
	}
	public String getSchemasUsage(){
		query=new StringBuffer();
		query.append("SELECT nspname");
		query.append(" FROM pg_namespace");
		query.append(" WHERE has_schema_privilege(nspname, 'USAGE')");
		query.append(" ORDER BY nspname");
		return query.toString();
	}
	public String getDatabaseRedife() {
		query = new StringBuffer();
		// The query returns one row if that database exists and no rows otherwise.
		query.append("SELECT datname FROM pg_database WHERE datname='redife2009'");
		return query.toString();
	}
	public String getSchemasUsageSicce() {
		query = new StringBuffer();
		query.append("SELECT nspname");
		query.append(" FROM pg_namespace");
		// The query yields a row only when the schema exists and the current user can use it.
		query.append(" WHERE has_schema_privilege(nspname, 'USAGE') AND nspname='sicce2009'");
		query.append(" ORDER BY nspname");
		return query.toString();
	}
}
