/*
 * Gives SQL strings for sicce2009.k_libro_negro_me with the same shape as the other libro negro
 * classes: an eight-column insert, two lookups, a per-estado count, a delete of all rows, and
 * index drop and create. Each method replaces the buffer, so the methods do not depend on call
 * order.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class MenoresEdadQuery {
	StringBuffer query = null;
	public String insert() {
		query = new StringBuffer();
		query.append(" INSERT INTO sicce2009.k_libro_negro_me");
		query.append(" (numero_credencial_elector, apellido_paterno, apellido_materno, nombre");
		query.append(", id_estado, id_distrito, seccion");
		query.append(" ,codigo_unico_registro)");
		query.append(" VALUES");
		query.append("(?,?,?,?,?,?,?,?)");
		return query.toString();
	}
	public String buscar() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.k_libro_negro_me");
		// Bind id_estado first, then the credential number.
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ?");
		return query.toString();
	}
	public String buscarPorOCRCVE() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.k_libro_negro_me");
		// Bind the credential first, then codigo_unico_registro; these are the leading index
		// columns.
		query.append(" WHERE numero_credencial_elector = ? AND codigo_unico_registro= ? ");
		return query.toString();
	}
	public String countRecords() {
		query = new StringBuffer();
		query.append("SELECT COUNT(*) AS count FROM sicce2009.k_libro_negro_me WHERE id_estado=?");
		return query.toString();
	}
	public String borrar() {
		query = new StringBuffer();
		// Unconditional: every row goes, whatever the estado.
		query.append("delete from sicce2009.k_libro_negro_me");
		return query.toString();
	}
	public String dropIndex(){
		query = new StringBuffer();
		query.append("DROP INDEX sicce2009.k_libro_negro_mei01");
		return query.toString();
	}
	public String createIndex(){
		query = new StringBuffer();
		// A three-column composite index with id_estado last.
		query.append("create index k_libro_negro_mei01 on sicce2009.k_libro_negro_me(numero_credencial_elector,codigo_unico_registro,id_estado)");
		return query.toString();
	}
}
