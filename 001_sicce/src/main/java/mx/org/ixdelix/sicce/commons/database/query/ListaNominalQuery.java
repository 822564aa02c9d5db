/*
 * Provides SQL text for sicce2009.lista_nominal: bulk insert of person rows, a count per estado,
 * and lookups by credential with or without estado and registration code. It also supplies a full
 * delete and the drop and recreation of its index.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class ListaNominalQuery {
	StringBuffer query = null;

	public String insertListaNominal() {
		query = new StringBuffer();
		query.append("INSERT INTO sicce2009.lista_nominal");
		query.append(" (numero_credencial_elector, apellido_paterno, apellido_materno, nombre");
		query.append(", id_estado, id_distrito, seccion");
		query.append(" ,codigo_unico_registro)");
		query.append(" VALUES");
		query.append("(?,?,?,?,?,?,?,?)");
		return query.toString();
	}

	public String countRecords() {
		query = new StringBuffer();
		query.append("SELECT COUNT(*) AS count FROM sicce2009.lista_nominal WHERE id_estado = ?");
		return query.toString();
	}

	public String find() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.lista_nominal");
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ?");
		return query.toString();
	}

	public String findAllParameters() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.lista_nominal");
		// Four parameters: id_estado, credential, then the registration code twice, once for an
		// exact match and once as a LIKE pattern whose wildcards come from the bound value.
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ? AND (codigo_unico_registro=? OR codigo_unico_registro LIKE ?)");
		return query.toString();
	}
	public String findFuncionario() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.lista_nominal");
		// Same code test as findAllParameters but across every estado; it binds the credential,
		// the exact code and the LIKE pattern.
		query.append(" WHERE numero_credencial_elector = ? AND (codigo_unico_registro=? OR codigo_unico_registro LIKE ?)");
		return query.toString();
	}
	public String borrar() {
		query = new StringBuffer();
		query.append("delete from sicce2009.lista_nominal");
		return query.toString();
	}
	public String dropIndex(){
		query = new StringBuffer();
		query.append("DROP INDEX sicce2009.lista_nominali01");
		return query.toString();
	}
	public String createIndex(){
		query = new StringBuffer();
		// Unquoted identifiers are case-insensitive, so the mixed case here names the same index
		// that dropIndex removes.
		query.append("create index Lista_Nominali01 on sicce2009.Lista_Nominal(numero_credencial_elector,codigo_unico_registro,id_estado)");
		return query.toString();
	}
}
