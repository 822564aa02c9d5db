/*
 * Builds the SQL strings for sicce2009.i_libro_negro_cv03: an insert, two lookups, a count per
 * state, a delete of all rows, and dropping or creating its index. Each method replaces the shared
 * buffer and returns a new String, so results never depend on earlier calls.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class Credencial03Query {
	StringBuffer query = null;

	public String insert() {
		query = new StringBuffer();
		query.append(" INSERT INTO sicce2009.i_libro_negro_cv03");
		query.append(" (numero_credencial_elector, apellido_paterno, apellido_materno, nombre");
		query.append(", id_estado, id_distrito, seccion");
		query.append(" ,codigo_unico_registro)");
		query.append(" VALUES");
		// Eight placeholders, bound in the column order listed above.
		query.append("(?,?,?,?,?,?,?,?)");

		return query.toString();
	}

	public String buscar() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.i_libro_negro_cv03");
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ?");

		return query.toString();
	}

	public String buscarPorOCRCVE() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.i_libro_negro_cv03");
		query.append(" WHERE numero_credencial_elector = ? AND codigo_unico_registro= ? ");

		return query.toString();

	}
	
	public String countRecords(){
		query = new StringBuffer();
		query.append("SELECT COUNT(*) AS count FROM sicce2009.i_libro_negro_cv03 WHERE id_estado=?");
		return query.toString();
	}

	public String borrar() {
		query = new StringBuffer();
		query.append("delete from sicce2009.i_libro_negro_cv03");

		return query.toString();
	}

	public String dropIndex() {
		query = new StringBuffer();
		query.append("DROP INDEX sicce2009.i_libro_negro_cv03i01");

		return query.toString();
	}

	public String createIndex() {
		query = new StringBuffer();
		// The index leads with numero_credencial_elector, so buscarPorOCRCVE can use its first two
		// columns and buscar its first and third.
		query.append("create index i_libro_negro_cv03i01 on sicce2009.i_libro_negro_cv03(numero_credencial_elector,codigo_unico_registro,id_estado)");

		return query.toString();
	}
}
