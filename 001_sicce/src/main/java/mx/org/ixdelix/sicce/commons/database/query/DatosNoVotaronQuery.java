/*
 * Builds SQL text for sicce2009.datos_no_votaron, whose rows pair a credential with an
 * id_restriccion, plus a listing joined to the restriction descriptions. Inserts number their rows
 * with the same max-plus-one consecutivo used for the voter table, but counted within this table.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class DatosNoVotaronQuery {
	StringBuffer query = null;
	
	public String insertElector() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_no_votaron");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,id_restriccion)");
		query.append(" SELECT");
		// Nine parameters in column order, id_estado through id_restriccion; consecutivo is 1 on
		// an empty table.
		query.append(" coalesce(max(consecutivo),0)+ 1,?,?,?,?,?,?,?,?,?");
		query.append(" FROM sicce2009.datos_no_votaron");
		return query.toString();
	}
	
	public String insertNoEncontradoLN() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_no_votaron");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,id_restriccion)");
		query.append(" SELECT");
		// Four parameters: id_estado, numero_credencial_elector, codigo_unico_registro,
		// id_restriccion. District, section and name columns stay NULL.
		query.append(" coalesce(max(consecutivo),0)+ 1,?,NULL,NULL,?,?,NULL,NULL,NULL,?");
		query.append(" FROM sicce2009.datos_no_votaron");
		return query.toString();
	}
	
	public String insertRepresentanteNoEncontradoLN() {
		query=new StringBuffer();
		query.append("INSERT INTO sicce2009.datos_no_votaron");
		query.append(" (consecutivo,id_estado,id_distrito,seccion,numero_credencial_elector,codigo_unico_registro");
		query.append(" ,nombre,apellido_paterno,apellido_materno");
		query.append(" ,id_restriccion)");
		query.append(" SELECT");
		// Same as insertNoEncontradoLN except that id_estado is also NULL, which leaves three
		// parameters: credential number, codigo_unico_registro and id_restriccion.
		query.append(" coalesce(max(consecutivo),0)+ 1,NULL,NULL,NULL,?,?,NULL,NULL,NULL,?");
		query.append(" FROM sicce2009.datos_no_votaron");
		return query.toString();
	}
	
	public String getLastConsecutivo() {
		query=new StringBuffer();
		query.append("SELECT");
		query.append(" coalesce(max(consecutivo),0)");
		query.append(" FROM sicce2009.datos_no_votaron");
		return query.toString();
	}
	
	public String find() {
		query = new StringBuffer();
		query.append(" SELECT * FROM sicce2009.datos_no_votaron");
		// Same four-parameter lookup as the voter table's find: state, credential, exact code,
		// then a LIKE pattern.
		query.append(" WHERE id_estado= ? AND numero_credencial_elector = ? AND (codigo_unico_registro=? OR codigo_unico_registro LIKE ?)");
		return query.toString();
	}
	
	public String getListadoNoVotaron() {
		query = new StringBuffer();
		query.append("SELECT a.consecutivo");
		query.append(" ,a.apellido_paterno,a.apellido_materno,a.nombre");
		query.append(" ,a.numero_credencial_elector,a.id_estado,a.id_distrito,a.seccion");
		query.append(" ,b.descripcion_restriccion");
		query.append(" FROM sicce2009.datos_no_votaron a");
		// The outer join keeps rows whose id_restriccion has no match and shows a null description
		// for them.
		query.append(" LEFT OUTER JOIN sicce2009.restricciones b ON (a.id_restriccion=b.id_restriccion)");
		query.append(" ORDER BY a.consecutivo");
		return query.toString();
	}
	
	public String borrarDatosNoVotaron() {
		query = new StringBuffer();
		query.append("delete from sicce2009.datos_no_votaron");
		return query.toString();
	}
}
