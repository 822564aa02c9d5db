/*
 * Builds SQL text for special casillas and for the sicce2009.datos_casilla_especial table, and
 * returns each statement as a String for a caller to run. The getDatosCasilla overloads share one
 * SELECT. They differ only in how many location filters they add, from none up to state, district,
 * section and casilla, and their int arguments are written straight into the text. The insert,
 * update and select on datos_casilla_especial use positional parameters that the caller binds.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class DatosCasillaQuery {
	/**
	 * Scratch buffer for the statement being built. Every method assigns a new StringBuffer before
	 * appending, so no text carries over from an earlier call and the field holds only the last
	 * statement built.
	 */
	StringBuffer query = null;
	
	/**
	 * Returns all approved special casillas with no location filter. The other overloads repeat
	 * this text and insert equality filters ahead of the flag tests.
	 */
	public String getDatosCasilla() {
		query=new StringBuffer();
		query.append("SELECT ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla,ucas.tipo_casilla");
		query.append(" ,ucas.domicilio,ucas.ubicacion_casilla");
		query.append(",est.nombre_estado,sec.id_municipio,mun.nombre_municipio");
		query.append(" FROM casillas2009.ubicacion_casillas ucas");
		// The municipality is the one of the casilla's section. LEFT OUTER JOIN keeps casillas that
		// have no matching state or municipality, with those name columns left null.
		query.append(" LEFT OUTER JOIN geografico2009.estados est ON(ucas.id_estado=est.id_estado)");
		query.append(" LEFT OUTER JOIN geografico2009.secciones sec ON(ucas.id_estado=sec.id_estado AND ucas.seccion=sec.seccion)");
		// The municipality join goes through sec, so when a casilla's section has no row in
		// secciones, id_municipio and nombre_municipio both come back null even if the state
		// matches.
		query.append(" LEFT OUTER JOIN geografico2009.municipios mun ON(sec.id_estado=mun.id_estado AND sec.id_municipio=mun.id_municipio)");
		// Because lower() is applied to both flag columns, 'S' and 's' both match, so the returned
		// tipo_casilla is always one of those two. A row where either column is null fails the
		// test and is left out.
		query.append(" WHERE lower(ucas.tipo_casilla)='s' AND LOWER(ucas.aprobacion_casilla_consejo)='s'");
		query.append(" ORDER BY ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla");
		return query.toString();
	}
	
	/**
	 * Adds only the state filter, with the int appended as decimal text: getDatosCasilla(9)
	 * produces WHERE ucas.id_estado=9 AND lower(ucas.tipo_casilla)='s' and so on.
	 */
	public String getDatosCasilla(int estado) {
		query=new StringBuffer();
		query.append("SELECT ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla,ucas.tipo_casilla");
		query.append(" ,ucas.domicilio,ucas.ubicacion_casilla");
		query.append(",est.nombre_estado,sec.id_municipio,mun.nombre_municipio");
		query.append(" FROM casillas2009.ubicacion_casillas ucas");
		query.append(" LEFT OUTER JOIN geografico2009.estados est ON(ucas.id_estado=est.id_estado)");
		query.append(" LEFT OUTER JOIN geografico2009.secciones sec ON(ucas.id_estado=sec.id_estado AND ucas.seccion=sec.seccion)");
		query.append(" LEFT OUTER JOIN geografico2009.municipios mun ON(sec.id_estado=mun.id_estado AND sec.id_municipio=mun.id_municipio)");
		query.append(" WHERE ucas.id_estado=").append(estado);
		query.append(" AND lower(ucas.tipo_casilla)='s' AND LOWER(ucas.aprobacion_casilla_consejo)='s'");
		query.append(" ORDER BY ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla");
		return query.toString();
	}
	
	/**
	 * getDatosCasilla(9, 3) gives WHERE ucas.id_estado=9 AND ucas.id_distrito=3, followed by the
	 * same flag tests.
	 */
	public String getDatosCasilla(int estado,int distrito) {
		query=new StringBuffer();
		query.append("SELECT ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla,ucas.tipo_casilla");
		query.append(" ,ucas.domicilio,ucas.ubicacion_casilla");
		query.append(",est.nombre_estado,sec.id_municipio,mun.nombre_municipio");
		query.append(" FROM casillas2009.ubicacion_casillas ucas");
		query.append(" LEFT OUTER JOIN geografico2009.estados est ON(ucas.id_estado=est.id_estado)");
		query.append(" LEFT OUTER JOIN geografico2009.secciones sec ON(ucas.id_estado=sec.id_estado AND ucas.seccion=sec.seccion)");
		query.append(" LEFT OUTER JOIN geografico2009.municipios mun ON(sec.id_estado=mun.id_estado AND sec.id_municipio=mun.id_municipio)");
		query.append(" WHERE ucas.id_estado=").append(estado);
		query.append(" AND ucas.id_distrito=").append(distrito);
		query.append(" AND lower(ucas.tipo_casilla)='s' AND LOWER(ucas.aprobacion_casilla_consejo)='s'");
		query.append(" ORDER BY ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla");
		return query.toString();
	}
	
	public String getDatosCasilla(int estado,int distrito,int seccion) {
		query=new StringBuffer();
		query.append("SELECT ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla,ucas.tipo_casilla");
		query.append(" ,ucas.domicilio,ucas.ubicacion_casilla");
		query.append(",est.nombre_estado,sec.id_municipio,mun.nombre_municipio");
		query.append(" FROM casillas2009.ubicacion_casillas ucas");
		query.append(" LEFT OUTER JOIN geografico2009.estados est ON(ucas.id_estado=est.id_estado)");
		query.append(" LEFT OUTER JOIN geografico2009.secciones sec ON(ucas.id_estado=sec.id_estado AND ucas.seccion=sec.seccion)");
		query.append(" LEFT OUTER JOIN geografico2009.municipios mun ON(sec.id_estado=mun.id_estado AND sec.id_municipio=mun.id_municipio)");
		query.append(" WHERE ucas.id_estado=").append(estado);
		query.append(" AND ucas.id_distrito=").append(distrito);
		query.append(" AND ucas.seccion=").append(seccion);
		query.append(" AND lower(ucas.tipo_casilla)='s' AND LOWER(ucas.aprobacion_casilla_consejo)='s'");
		query.append(" ORDER BY ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla");
		return query.toString();
	}
	
	/**
	 * All four location columns must match, so only rows for that one casilla id come back, still
	 * in the shared ORDER BY.
	 */
	public String getDatosCasilla(int estado,int distrito,int seccion,int casilla) {
		query=new StringBuffer();
		query.append("SELECT ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla,ucas.tipo_casilla");
		query.append(" ,ucas.domicilio,ucas.ubicacion_casilla");
		query.append(",est.nombre_estado,sec.id_municipio,mun.nombre_municipio");
		query.append(" FROM casillas2009.ubicacion_casillas ucas");
		query.append(" LEFT OUTER JOIN geografico2009.estados est ON(ucas.id_estado=est.id_estado)");
		query.append(" LEFT OUTER JOIN geografico2009.secciones sec ON(ucas.id_estado=sec.id_estado AND ucas.seccion=sec.seccion)");
		query.append(" LEFT OUTER JOIN geografico2009.municipios mun ON(sec.id_estado=mun.id_estado AND sec.id_municipio=mun.id_municipio)");
		query.append(" WHERE ucas.id_estado=").append(estado);
		query.append(" AND ucas.id_distrito=").append(distrito);
		query.append(" AND ucas.seccion=").append(seccion);
		query.append(" AND ucas.id_casilla=").append(casilla);
		query.append(" AND lower(ucas.tipo_casilla)='s' AND LOWER(ucas.aprobacion_casilla_consejo)='s'");
		query.append(" ORDER BY ucas.id_estado,ucas.id_distrito,ucas.seccion,ucas.id_casilla");
		return query.toString();
	}
	
	/**
	 * The nine placeholders bind in column order: id_estado, id_distrito, nombre_municipio,
	 * seccion, id_casilla, tipo_casilla, ext_contigua, lugar_instalacion, nombre_operador.
	 */
	public String insertDatosCasillaInstalacion() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_casilla_especial");
		query.append(" (id_estado,id_distrito,nombre_municipio,seccion,id_casilla,tipo_casilla,ext_contigua,lugar_instalacion,nombre_operador)");
		query.append(" VALUES");
		query.append(" (?,?,?,?,?,?,?,?,?)");
		return query.toString();
	}
	
	/**
	 * Binds the same nine values in the same order as insertDatosCasillaInstalacion, so one
	 * parameter-setting routine fits both statements.
	 */
	public String updateDatosCasillaInstalacion() {
		query=new StringBuffer();
		query.append("UPDATE sicce2009.datos_casilla_especial");
		query.append(" SET id_estado=?,id_distrito=?,nombre_municipio=?,seccion=?,id_casilla=?,tipo_casilla=?");
		query.append(" ,ext_contigua=?,lugar_instalacion=?,nombre_operador=?");
		return query.toString();
	}
	
	/**
	 * Adds id_circunscripcion and nombre_estado from estados. The outer join keeps stored rows
	 * whose id_estado has no state, with those two columns null.
	 */
	public String getDatosCasillaInstalacion() {
		query=new StringBuffer();
		query.append("SELECT dat.id_estado,dat.id_distrito,dat.nombre_municipio");
		query.append(" ,dat.seccion,dat.id_casilla,dat.lugar_instalacion,dat.nombre_operador");
		query.append(" ,est.id_circunscripcion,est.nombre_estado");
		query.append(" FROM sicce2009.datos_casilla_especial dat");
		query.append(" LEFT OUTER JOIN geografico2009.estados est ON(dat.id_estado=est.id_estado)");
		return query.toString();
	}
	
	public String countRecords() {
		query = new StringBuffer();
		query.append("SELECT count(*) AS count");
		query.append(" FROM sicce2009.datos_casilla_especial");
		return query.toString();
	}
	
	/**
	 * Has no condition, so running it removes every row of datos_casilla_especial.
	 */
	public String borrarDatos() {
		query = new StringBuffer();
		query.append("delete from sicce2009.datos_casilla_especial");
		return query.toString();
	}
}
