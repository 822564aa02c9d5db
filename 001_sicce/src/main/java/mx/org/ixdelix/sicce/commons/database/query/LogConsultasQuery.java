/*
 * Writes one row per consulta to sicce2009.log_consultas and can empty that table.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class LogConsultasQuery {
	StringBuffer query = null;
	public String insert() {
		query = new StringBuffer();
		query.append(" INSERT INTO sicce2009.log_consultas");
		query.append(" (id_consulta,numero_credencial_elector,codigo_unico_registro,fecha_hora)");

		// id_consulta is max+1, or 1 when the table is empty. The two markers bind the credential
		// and the code, and the database supplies the timestamp.
		query.append(" SELECT");
		query.append(" coalesce(max(id_consulta),0)+ 1,?,?,CURRENT_TIMESTAMP");
		query.append(" FROM sicce2009.log_consultas");

		return query.toString();
	}
	public String borrarLogConsultas() {
		query = new StringBuffer();
		query.append("delete from sicce2009.log_consultas");
		return query.toString();
	}
}
