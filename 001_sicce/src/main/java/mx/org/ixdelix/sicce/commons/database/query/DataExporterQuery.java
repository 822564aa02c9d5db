/*
 * Builds SELECT statements for exporting the sicce2009 tables datos_elector, datos_no_votaron,
 * funcionarios_casilla, representantes_partido and log_consultas. Each table has a ...Columnas
 * variant with no paging and a paged variant ending in LIMIT ? OFFSET ?, for which the caller
 * binds the page size first and then the offset. Every method rebuilds the shared buffer from
 * scratch, so the strings it returns do not depend on one another.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class DataExporterQuery {

	StringBuffer query = null;

	public String getDatosElectorColumnas() {
		query = new StringBuffer();
		query.append("SELECT consecutivo,id_estado,id_distrito,seccion");
		query.append(" ,numero_credencial_elector,nombre,apellido_paterno,apellido_materno");
		query.append(" ,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente,codigo_unico_registro");
		query.append(" FROM sicce2009.datos_elector");

		// Only rows with consecutivo 1 or null are returned; the select list matches
		// getDatosElector's, so both give the same columns in the same order.
		query.append(" WHERE consecutivo=1 OR consecutivo IS NULL");

		return query.toString();
	}

	public String getDatosNoVotaronColumnas() {
		query = new StringBuffer();
		query.append("SELECT consecutivo,id_estado,id_distrito,seccion");
		query.append(" ,numero_credencial_elector,nombre,apellido_paterno,apellido_materno");
		query.append(" ,id_restriccion,codigo_unico_registro");
		query.append(" FROM sicce2009.datos_no_votaron");

		// Same consecutivo filter as getDatosElectorColumnas, applied here to datos_no_votaron.
		query.append(" WHERE consecutivo=1 OR consecutivo IS NULL");

		return query.toString();
	}

	public String getFuncionariosCasillaColumnas() {
		query = new StringBuffer();
		query.append("SELECT puesto,numero_credencial_elector");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,codigo_unico_registro");
		// Unlike the two queries above, this one has no WHERE clause, so it returns every row of
		// the table.
		query.append(" FROM sicce2009.funcionarios_casilla");

		return query.toString();
	}

	public String getRepresentantesPartidoColumnas() {
		query = new StringBuffer();
		query.append("SELECT id_partido,numero_credencial_elector");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,codigo_unico_registro");
		query.append(" FROM sicce2009.representantes_partido");

		return query.toString();
	}

	public String getLogColumnas() {
		query = new StringBuffer();
		query.append("SELECT id_consulta,numero_credencial_elector");
		query.append(" ,codigo_unico_registro,fecha_hora");
		query.append(" FROM sicce2009.log_consultas");

		return query.toString();
	}

	public String getDatosElector() {
		query = new StringBuffer();
		query.append("SELECT consecutivo,id_estado,id_distrito,seccion");
		query.append(" ,numero_credencial_elector,nombre,apellido_paterno,apellido_materno");
		query.append(" ,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente,codigo_unico_registro");
		query.append(" FROM sicce2009.datos_elector");
		query.append(" ORDER BY consecutivo");
		// Parameter 1 is the row limit and parameter 2 the offset: with 500 and 1000, rows 1001 to
		// 1500 in consecutivo order come back.
		query.append(" LIMIT ? OFFSET ? ");

		return query.toString();
	}

	public String getDatosNoVotaron() {
		query = new StringBuffer();
		query.append("SELECT consecutivo,id_estado,id_distrito,seccion");
		query.append(" ,numero_credencial_elector,nombre,apellido_paterno,apellido_materno");
		query.append(" ,id_restriccion,codigo_unico_registro");
		query.append(" FROM sicce2009.datos_no_votaron");
		query.append(" ORDER BY consecutivo");
		query.append(" LIMIT ? OFFSET ? ");

		return query.toString();
	}

	public String getFuncionariosCasilla() {
		query = new StringBuffer();
		query.append("SELECT puesto,numero_credencial_elector");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,codigo_unico_registro");
		query.append(" FROM sicce2009.funcionarios_casilla");
		// Ordered by consecutivo, so each page continues where the previous one ended.
		query.append(" ORDER BY consecutivo");
		query.append(" LIMIT ? OFFSET ? ");

		return query.toString();
	}

	public String getRepresentantesPartido() {
		query = new StringBuffer();
		// The party's siglas are selected in place of id_partido, so the first column differs from
		// the one in getRepresentantesPartidoColumnas.
		query.append("SELECT b.siglas,a.numero_credencial_elector");
		query.append(" ,a.nombre,a.apellido_paterno,a.apellido_materno");
		query.append(" ,a.codigo_unico_registro");
		query.append(" FROM sicce2009.representantes_partido a");
		// The LEFT OUTER JOIN keeps representatives whose id_partido has no row in
		// partidos_politicos; for them, siglas comes back null.
		query.append(" LEFT OUTER JOIN sicce2009.partidos_politicos b ON(a.id_partido=b.id_partido)");
		query.append(" ORDER BY a.consecutivo");

		query.append(" LIMIT ? OFFSET ? ");

		return query.toString();
	}

	public String getLog() {
		query = new StringBuffer();
		// fecha_hora is returned as text in day/month/year form with a 24-hour time, under its own
		// name, while getLogColumnas returns the raw column.
		query.append("SELECT id_consulta,numero_credencial_elector,codigo_unico_registro,to_char(fecha_hora,'DD/MM/YYYY HH24:MI:SS') AS fecha_hora");
		query.append(" FROM sicce2009.log_consultas");
		// Ordering by id_consulta keeps the log in the same order on every page.
		query.append(" ORDER BY id_consulta");

		query.append(" LIMIT ? OFFSET ? ");

		return query.toString();
	}

}
