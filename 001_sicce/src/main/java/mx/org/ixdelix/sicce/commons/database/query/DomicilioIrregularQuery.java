/*
 * Produces SQL text for sicce2009.m_libro_negro_di with the same method set as its sibling query
 * classes: insert, lookup by estado or by registration code, per-estado count, wipe, and index
 * rebuild. Each call starts a new buffer, so no result depends on an earlier call.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class DomicilioIrregularQuery {
	StringBuffer query = null;
	public String insert() {
		query = new StringBuffer();
		query.append(" INSERT INTO sicce2009.m_libro_negro_di");
		query.append(" (numero_credencial_elector, apellido_paterno, apellido_materno, nombre");
		query.append(", id_estado, id_distrito, seccion");
		query.append(" ,codigo_unico_registro)");
		query.append(" VALUES");
		// Binds eight values in the listed column order, ending with codigo_unico_registro.
		query.append("(?,?,?,?,?,?,?,?)");
		return query.toString();
	}
	public String buscar() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.m_libro_negro_di");
		// Parameter 1 is id_estado and parameter 2 is the credential number.
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ?");
		return query.toString();
	}
	public String buscarPorOCRCVE() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.m_libro_negro_di");
		query.append(" WHERE numero_credencial_elector = ? AND codigo_unico_registro= ? ");
		return query.toString();
	}
	public String countRecords() {
		query = new StringBuffer();
		query.append("SELECT COUNT(*) AS count FROM sicce2009.m_libro_negro_di WHERE id_estado=?");
		return query.toString();
	}
	public String borrar() {
		query = new StringBuffer();
		// Deletes all rows; there is no filter by estado.
		query.append("delete from sicce2009.m_libro_negro_di");
		return query.toString();
	}
	public String dropIndex(){
		query = new StringBuffer();
		query.append("DROP INDEX sicce2009.m_libro_negro_dii01");
		return query.toString();
	}
	public String createIndex(){
		query = new StringBuffer();
		// Its first two columns match buscarPorOCRCVE's filter, so the index can serve that
		// lookup.
		query.append("create index m_libro_negro_dii01 on sicce2009.m_libro_negro_di(numero_credencial_elector,codigo_unico_registro,id_estado)");
		return query.toString();
	}
}
