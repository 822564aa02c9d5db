/*
 * Supplies two queries on sicce2009.partidos_politicos: the full table ordered by id_partido, and
 * the siglas for one id_partido bound to its single marker.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class PartidosPoliticosQuery {
	StringBuffer query = null;
	public String getPartidos() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.partidos_politicos");
		query.append(" ORDER BY id_partido");
		return query.toString();
	}
	public String getSiglasPrtido() {
		query = new StringBuffer();
		query.append("SELECT siglas FROM sicce2009.partidos_politicos");
		query.append(" WHERE id_partido=?");
		return query.toString();
	}
}
