/*
 * Builds SQL text for sicce2009.datos_elector: recording a voter, finding existing records, and
 * producing vote counts, restriction counts and a numbered listing. Every insert computes the next
 * consecutivo inside the statement, so callers bind only data columns. The four inserts share one
 * column list and differ only in which positions are parameters and which are fixed to NULL. The
 * number and meaning of the bound values therefore depend on the method chosen.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class DatosElectorQuery {
	StringBuffer query = null;
	
	public String insertElector() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_elector");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente)");
		query.append(" SELECT");
		// INSERT ... SELECT with an aggregate and no GROUP BY yields exactly one row. On an empty
		// table max is null and coalesce turns it into 0, so consecutivo is 1; with a maximum of
		// 41 it becomes 42. The thirteen parameters follow the column list from id_estado to
		// presidente.
		query.append(" coalesce(max(consecutivo),0)+ 1,?,?,?,?,?,?,?,?,?,?,?,?,?");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}
	
	public String insertElectorNoEncontrado() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_elector");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente)");
		query.append(" SELECT");
		// Seven parameters: numero_credencial_elector, codigo_unico_registro, then the five vote
		// columns from diputados_mr to presidente. The location and name columns are stored as
		// NULL.
		query.append(" coalesce(max(consecutivo),0)+ 1,NULL,NULL,NULL,?,?,NULL,NULL,NULL,?,?,?,?,?");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}
	
	public String insertContingencia() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_elector");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente)");
		query.append(" SELECT");
		// Only one parameter, bound to nombre. Every other data column is NULL.
		query.append(" coalesce(max(consecutivo),0)+ 1,NULL,NULL,NULL,NULL,NULL,?,NULL,NULL,NULL,NULL,NULL,NULL,NULL");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}
	
	public String insertSentencia() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_elector");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,diputados_mr,diputados_rp,senadores_mr,senadores_rp,presidente)");
		query.append(" SELECT");
		// Seven parameters: numero_credencial_elector, nombre, then the five vote columns.
		// codigo_unico_registro and the location columns stay NULL.
		query.append(" coalesce(max(consecutivo),0)+ 1,NULL,NULL,NULL,?,NULL,?,NULL,NULL,?,?,?,?,?");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}
	
	public String getLastConsecutivo() {
		query=new StringBuffer();
		query.append("SELECT");
		// Yields 0 rather than null on an empty table, the same base the inserts add 1 to.
		query.append(" coalesce(max(consecutivo),0)");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}

	public String find() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.datos_elector");
		// Four parameters: state, credential number, then codigo_unico_registro twice, once for
		// exact equality and once as a LIKE pattern whose wildcards the caller supplies.
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ? AND (codigo_unico_registro=? OR codigo_unico_registro LIKE ?)");
		return query.toString();
	}
	
	public String findNoEstado() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.datos_elector");
		query.append(" WHERE numero_credencial_elector = ? AND (codigo_unico_registro=? OR codigo_unico_registro LIKE ?)");
		return query.toString();
	}
	
	public String findSoloClave() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.datos_elector");
		query.append(" WHERE numero_credencial_elector = ?");
		return query.toString();
	}
		
	public String countVotos() {
		query = new StringBuffer();
		// COUNT skips nulls, so each CASE counts only rows where that column equals 1. For
		// example, diputados_mr values 1, 0 and null count as 1.
		query.append("SELECT COUNT(CASE WHEN diputados_mr = 1 THEN 1 ELSE null END) AS diputados_mr,");
		query.append(" COUNT(CASE WHEN diputados_rp = 1 THEN 1 ELSE null END) AS diputados_rp,");
		query.append(" COUNT(CASE WHEN senadores_mr = 1 THEN 1 ELSE null END) AS senadores_mr,");
		query.append(" COUNT(CASE WHEN senadores_rp = 1 THEN 1 ELSE null END) AS senadores_rp,");
		query.append(" COUNT(CASE WHEN presidente = 1 THEN 1 ELSE null END) AS presidente");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}
	
	public String countCausas() {
		query = new StringBuffer();
		// COALESCE reports 0 for a restriction with no rows in datos_no_votaron, so every
		// restriction except ids 0 and 8 is listed even when unused.
		query.append("SELECT a.id_restriccion,COALESCE(b.cantidad,0) AS cantidad,a.descripcion_restriccion");
		query.append(" \t\tFROM (SELECT");
		query.append(" \t\tid_restriccion,descripcion_restriccion,");
		// Gives each restriction a display position: 10 first, then 2, 3, 4, 6, 9, 7, 1 and 5,
		// while 12 to 18 keep their own numbers. The outer ORDER BY on this column sets the final
		// order; the ORDER BY inside b does not.
		query.append(" \t\t(CASE id_restriccion WHEN 10 THEN 1");
		query.append(" \t\t                      WHEN 2 THEN 2");
		query.append(" \t\t                      WHEN 3 THEN 3");
		query.append(" \t\t                      WHEN 4 THEN 4");
		query.append(" \t\t                      WHEN 6 THEN 5");
		query.append(" \t\t                      WHEN 9 THEN 6");
		query.append(" \t\t                      WHEN 7 THEN 7");
		query.append(" \t\t                      WHEN 1 THEN 8");
		query.append(" \t\t                      WHEN 5 THEN 9");
		query.append(" \t\t                      WHEN 12 THEN 12");
		query.append(" \t\t                      WHEN 13 THEN 13");
		query.append(" \t\t                      WHEN 14 THEN 14");
		query.append(" \t\t                      WHEN 15 THEN 15");
		query.append(" \t\t                      WHEN 16 THEN 16");
		query.append(" \t\t                      WHEN 17 THEN 17");
		query.append("\t\t                      WHEN 18 THEN 18 END) AS orden_restriccion");
		query.append(" \t\t FROM sicce2009.restricciones) a");
		query.append(" \t\t LEFT OUTER JOIN (SELECT id_restriccion,COUNT(*) AS cantidad");
		query.append(" \t\t                      FROM sicce2009.datos_no_votaron");
		query.append(" \t\t                      GROUP BY id_restriccion");
		query.append(" \t\t                      ORDER BY id_restriccion) b");
		query.append(" \t\t                 ON(a.id_restriccion=b.id_restriccion)");
		query.append(" \t\t WHERE a.id_restriccion NOT IN (0,8)");
		query.append(" \t\t ORDER BY a.orden_restriccion");
		return query.toString();
	}
	
	public String listadoVotantes() {
		query = new StringBuffer();
		query.append("SELECT consecutivo");
		query.append(" ,apellido_paterno,apellido_materno,nombre");
		query.append(" ,numero_credencial_elector,id_estado,id_distrito,seccion");
		// A column equal to 1 shows 'X'. Both 0 and null fall to ELSE and show an empty string.
		query.append(" ,(CASE WHEN diputados_mr = 1 THEN 'X' ELSE '' END) AS diputados_mr");
		query.append(" ,(CASE WHEN diputados_rp = 1 THEN 'X' ELSE '' END) AS diputados_rp");
		query.append(" ,(CASE WHEN senadores_mr = 1 THEN 'X' ELSE '' END) AS senadores_mr");
		query.append(" ,(CASE WHEN senadores_rp = 1 THEN 'X' ELSE '' END) AS senadores_rp");
		query.append(" ,(CASE WHEN presidente = 1 THEN 'X' ELSE '' END) AS presidente");
		query.append(" FROM sicce2009.datos_elector");
		query.append(" ORDER BY consecutivo");
		return query.toString();
	}
	
	public String countVotantes() {
		query = new StringBuffer();
		query.append(" SELECT COUNT(consecutivo) AS votantes");
		query.append(" FROM sicce2009.datos_elector");
		return query.toString();
	}
	
	public String borrarDatosElector() {
		query = new StringBuffer();
		query.append("delete from sicce2009.datos_elector");
		return query.toString();
	}
}
