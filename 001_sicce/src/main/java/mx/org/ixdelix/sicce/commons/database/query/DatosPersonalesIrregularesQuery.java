/*
 * Builds SQL text for sicce2009.n_libro_negro_dpi. It covers inserting records, looking them up by
 * state and credential or by credential and codigo_unico_registro, counting per state, clearing
 * the table, and dropping or recreating its one index.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class DatosPersonalesIrregularesQuery {
	StringBuffer query = null;

	public String insert() {
		query = new StringBuffer();
		query.append(" INSERT INTO sicce2009.n_libro_negro_dpi");
		query.append(" (numero_credencial_elector, apellido_paterno, apellido_materno, nombre");
		query.append(", id_estado, id_distrito, seccion");
		query.append(" ,codigo_unico_registro)");
		query.append(" VALUES");
		// Eight parameters in this order: numero_credencial_elector, apellido_paterno,
		// apellido_materno, nombre, id_estado, id_distrito, seccion, codigo_unico_registro.
		query.append("(?,?,?,?,?,?,?,?)");
		return query.toString();
	}
	
	public String buscar() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.n_libro_negro_dpi");
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ?");
		return query.toString();
	}

	public String buscarPorOCRCVE() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.n_libro_negro_dpi");
		query.append(" WHERE numero_credencial_elector = ? AND codigo_unico_registro= ? ");
		return query.toString();
	}
	
	public String countRecords() {
		query = new StringBuffer();
		query.append("SELECT COUNT(*) AS count FROM sicce2009.n_libro_negro_dpi WHERE id_estado=?");
		return query.toString();
	}
	
	public String borrar() {
		query = new StringBuffer();
		query.append("delete from sicce2009.n_libro_negro_dpi");
		return query.toString();
	}
	
	public String dropIndex() {
		query = new StringBuffer();
		query.append("DROP INDEX sicce2009.n_libro_negro_dpii01");
		return query.toString();
	}
	
	public String createIndex() {
		query = new StringBuffer();
		// The index leads with numero_credencial_elector, which both lookups filter on, followed
		// by codigo_unico_registro, the second column buscarPorOCRCVE matches.
		query.append("create index n_libro_negro_dpii01 on sicce2009.n_libro_negro_dpi(numero_credencial_elector,codigo_unico_registro,id_estado)");
		return query.toString();
	}
}
