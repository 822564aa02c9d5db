/*
 * Builds SQL for pick-lists drawn from geografico2009 and casillas2009, and for estado and
 * circunscripcion lookups tied to sicce2009.datos_casilla_especial. The list queries each return
 * the columns id, value and param, so one reader can fill any list. Methods taking int arguments
 * splice them straight into the text as digits, while getCircunscripcion expects its estado bound
 * to a ? marker.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class ListasGeograficoQuery {
	StringBuffer query = null;
	public String getEstados() {
		query = new StringBuffer();
		query.append(" SELECT id_estado AS id,nombre_estado AS value,id_circunscripcion AS param");
		query.append(" FROM geografico2009.estados");
		// Rows with id_estado 0 or below are left out of this list.
		query.append(" WHERE id_estado > 0");
		query.append(" ORDER BY nombre_estado");
		return query.toString();
	}
	public String getDistritos(int estado) {
		query = new StringBuffer();
		// value joins the id and head town with ||, so distrito 3 with cabecera Centro reads '3 -
		// Centro'; param is always NULL.
		query.append(" SELECT id_distrito AS id,id_distrito||' - '||cabecera_distrital AS value,NULL AS param");
		query.append(" FROM geografico2009.distritos");
		query.append(" WHERE id_estado="+estado+" AND id_distrito > 0");
		query.append(" ORDER BY id_distrito");
		return query.toString();
	}
	public String getSecciones(int estado, int distrito) {
		query = new StringBuffer();
		query.append(" SELECT seccion AS id,seccion AS value,NULL AS param");
		query.append(" FROM geografico2009.secciones");
		query.append(" WHERE id_estado="+estado+" AND id_distrito="+distrito);
		query.append(" ORDER BY seccion");
		return query.toString();
	}
	public String getCasillasEspeciales(int estado, int distrito, int seccion) {
		query = new StringBuffer();
		query.append(" SELECT id_casilla AS id,id_casilla AS value,NULL AS param");
		query.append(" FROM casillas2009.ubicacion_casillas");
		query.append(" WHERE id_estado="+estado+" AND id_distrito="+distrito+" AND seccion="+seccion);
		// LOWER lets both 's' and 'S' match in each flag column.
		query.append(" AND LOWER(tipo_casilla)='s' AND LOWER(aprobacion_casilla_consejo)='s'");
		query.append(" ORDER BY id_casilla");
		return query.toString();
	}
	public String getEstadosPorCircunscripcion(int circunscripcion) {
		query = new StringBuffer();
		query.append(" SELECT id_estado AS id,nombre_estado AS value,id_circunscripcion AS param");
		query.append(" FROM geografico2009.estados");
		query.append(" WHERE id_circunscripcion="+circunscripcion);
		query.append(" ORDER BY nombre_estado");
		return query.toString();
	}
	public String getCircunscripcion() {
		query = new StringBuffer();
		query.append(" SELECT id_circunscripcion");
		query.append(" FROM geografico2009.estados");
		query.append(" WHERE id_estado=?");
		return query.toString();
	}
	// Estados de la misma circunscripcion que el estado de la casilla especial
	public String getEstadosDeCircunscripcion() {
		query = new StringBuffer();
		// For each datos_casilla_especial row, b finds its estado's circunscripcion and c lists
		// every estado sharing it. The left outer joins keep the casilla row, filled with nulls,
		// when no match exists.
		query.append("SELECT a.id_estado AS id_estado_casilla,b.id_circunscripcion,c.id_estado,c.nombre_estado");
		query.append(" FROM sicce2009.datos_casilla_especial a");
		query.append(" LEFT OUTER JOIN geografico2009.estados b ON(a.id_estado=b.id_estado)");
		query.append(" LEFT OUTER JOIN geografico2009.estados c ON(b.id_circunscripcion=c.id_circunscripcion)");
		query.append(" ORDER BY c.id_estado");
		return query.toString();
	}
	public String getEstadosConCircunscripcion() {
		query = new StringBuffer();
		// Lists every estado. id_estado_casilla is non-null only where the estado appears in
		// datos_casilla_especial, and unlike getEstados there is no id_estado > 0 filter.
		query.append("SELECT b.id_estado AS id_estado_casilla,a.id_circunscripcion,a.id_estado,a.nombre_estado");
		query.append(" FROM geografico2009.estados a");
		query.append(" LEFT OUTER JOIN sicce2009.datos_casilla_especial b ON(a.id_estado=b.id_estado)");
		query.append(" ORDER BY a.id_estado");
		return query.toString();
	}
}
