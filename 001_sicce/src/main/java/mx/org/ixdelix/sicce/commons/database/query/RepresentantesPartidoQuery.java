/*
 * Builds SQL for the sicce2009.representantes_partido table. The statements add a representative
 * with or without name data, count representatives per party and in total, look up a credential,
 * and delete every row. Each method overwrites the shared buffer and returns its text for the
 * caller to bind and run.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class RepresentantesPartidoQuery {
	StringBuffer query=null;
	public RepresentantesPartidoQuery(){
	}
	public String insert(){
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.representantes_partido");
		query.append(" (consecutivo,numero_credencial_elector, codigo_unico_registro,apellido_paterno, apellido_materno, nombre, id_partido)");
		query.append(" SELECT");
		// consecutivo is computed inside the same statement as the current maximum plus one, or 1
		// on an empty table; with a maximum of 7 the new row gets 8. The six placeholders are the
		// credential, the record code, the three name parts and id_partido.
		query.append(" coalesce(max(consecutivo),0)+ 1,?,?,?,?,?,?");
		query.append(" FROM sicce2009.representantes_partido");
		return query.toString();
	}

	public String insertElectorNoEncontrado(){
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.representantes_partido");
		query.append(" (consecutivo,numero_credencial_elector, codigo_unico_registro,apellido_paterno, apellido_materno, nombre, id_partido)");
		query.append(" SELECT");
		// This form takes only three placeholders (credential, record code, id_partido) and stores
		// NULL in all three name columns.
		query.append(" coalesce(max(consecutivo),0)+ 1,?,?,NULL,NULL,NULL,?");
		query.append(" FROM sicce2009.representantes_partido");
		return query.toString();
	}
	
	 public String count() {
		 query = new StringBuffer();
		// The outer join keeps every party, and coalesce turns a party with no representatives
		// into a count of 0 instead of NULL.
		query.append("SELECT x.id_partido,x.siglas,coalesce(y.cantidad,0) AS cantidad");
		query.append(" FROM");
		query.append("     sicce2009.partidos_politicos x");
		query.append(" LEFT OUTER JOIN");
		query.append("     (SELECT a.id_partido,COUNT(a.id_partido) AS cantidad");
		query.append("      FROM sicce2009.representantes_partido a");
		query.append("      GROUP BY a.id_partido");
		query.append("      )y");
		query.append("      ON(x.id_partido=y.id_partido)");
		query.append(" ORDER BY x.id_partido");
		return query.toString();
	}

	public String isRepresentante() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.representantes_partido");
		query.append(" WHERE numero_credencial_elector=?");
		return query.toString();
	}
	public String countVotantes() {
		query = new StringBuffer();
		// COUNT(consecutivo) counts only rows whose consecutivo is not NULL; the result is read
		// under the alias votantes.
		query.append(" SELECT COUNT(consecutivo) AS votantes");
		query.append(" FROM sicce2009.representantes_partido");
		return query.toString();
	}

	public String borrarRepresentantesPartido() {
		query = new StringBuffer();
		query.append("delete from sicce2009.representantes_partido");
		return query.toString();
	}
}
