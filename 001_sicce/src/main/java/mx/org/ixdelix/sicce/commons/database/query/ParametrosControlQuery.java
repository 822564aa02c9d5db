/*
 * Reads and writes status flags in sicce2009.parametros_control, where each row is keyed by
 * id_parametro_control and carries a numeric completado. The keys are fixed in the SQL text:
 * INSTALACION, REG_FUNCIONARIOS, REG_REPRESENTANTES, CONTINGENCIA, CIERRE_CASILLA and
 * BOLETAS_AGOTADAS. Getters return one row's completado, and updaters bind the new value to their
 * single marker. Reset methods write 0 with no marker, and two queries read across all rows.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class ParametrosControlQuery {
	/**
	 * Left null until a method assigns a new buffer; every method does so before appending.
	 */
	StringBuffer query;
	public String getEstatusParametros() {
		query = new StringBuffer();
		// Adds completado over all rows, so if the six keys each hold 1 the result is 6. SQL SUM
		// gives null for an empty table.
		query.append("SELECT SUM(completado) AS completado");
		query.append(" FROM sicce2009.parametros_control");
		return query.toString();
	}
	public String getEstatusInstalacion() {
		query = new StringBuffer();
		query.append("SELECT completado");
		query.append(" FROM sicce2009.parametros_control");
		// Returns no row at all, rather than a zero, if the INSTALACION key is missing.
		query.append(" WHERE id_parametro_control='INSTALACION'");
		return query.toString();
	}
	public String getEstatusFuncionarios() {
		query = new StringBuffer();
		query.append(" SELECT completado");
		query.append(" FROM sicce2009.parametros_control");
		query.append(" WHERE id_parametro_control='REG_FUNCIONARIOS'");
		return query.toString();
	}
	public String getEstatusRepresentantes() {
		query = new StringBuffer();
		query.append(" SELECT completado");
		query.append(" FROM sicce2009.parametros_control");
		query.append(" WHERE id_parametro_control='REG_REPRESENTANTES'");
		return query.toString();
	}
	public String getEstatusContingencia() {
		query = new StringBuffer();
		query.append(" SELECT completado");
		query.append(" FROM sicce2009.parametros_control");
		query.append(" WHERE id_parametro_control='CONTINGENCIA'");
		return query.toString();
	}
	public String getEstatusCierreCasilla() {
		query = new StringBuffer();
		query.append(" SELECT completado");
		query.append(" FROM sicce2009.parametros_control");
		query.append(" WHERE id_parametro_control='CIERRE_CASILLA'");
		return query.toString();
	}
	public String getEstatusBoletasAgotadas() {
		query = new StringBuffer();
		query.append(" SELECT completado");
		query.append(" FROM sicce2009.parametros_control");
		query.append(" WHERE id_parametro_control='BOLETAS_AGOTADAS'");
		return query.toString();
	}
	public String updateEstatusInstalacion() {
		query = new StringBuffer();
		query.append(" UPDATE sicce2009.parametros_control");
		// One marker for the new completado. If no row has this key, the update changes zero rows
		// and inserts nothing.
		query.append(" SET completado=?");
		query.append(" WHERE id_parametro_control='INSTALACION'");
		return query.toString();
	}
	public String updateEstatusFuncionarios() {
		query = new StringBuffer();
		query.append(" UPDATE sicce2009.parametros_control");
		query.append(" SET completado=?");
		query.append(" WHERE id_parametro_control='REG_FUNCIONARIOS'");
		return query.toString();
	}
	public String updateEstatusRepresentantes() {
		query = new StringBuffer();
		query.append(" UPDATE sicce2009.parametros_control");
		query.append(" SET completado=?");
		query.append(" WHERE id_parametro_control='REG_REPRESENTANTES'");
		return query.toString();
	}
	public String updateEstatusContingencia() {
		query = new StringBuffer();
		query.append("UPDATE sicce2009.parametros_control");
		query.append(" SET completado=?");
		query.append(" WHERE id_parametro_control='CONTINGENCIA'");
		return query.toString();
	}
	public String updateEstatusCierreCasilla() {
		query = new StringBuffer();
		query.append(" UPDATE sicce2009.parametros_control");
		query.append(" SET completado=?");
		query.append(" WHERE id_parametro_control='CIERRE_CASILLA'");
		return query.toString();
	}
	public String updateEstatusBoletasAgotadas() {
		query = new StringBuffer();
		query.append(" UPDATE sicce2009.parametros_control");
		query.append(" SET completado=?");
		query.append(" WHERE id_parametro_control='BOLETAS_AGOTADAS'");
		return query.toString();
	}
	public String getTodosEstatus() {
		query = new StringBuffer();
		// Gives every key with its flag, so a caller can read all statuses in one pass.
		query.append(" SELECT id_parametro_control,completado");
		query.append(" FROM sicce2009.parametros_control");
		return query.toString();
	}
	public String resetContingencia() {
		query = new StringBuffer();
		// Hard-codes 0, so no parameter is bound. Reset methods exist only for CONTINGENCIA,
		// CIERRE_CASILLA, REG_FUNCIONARIOS and REG_REPRESENTANTES.
		query.append("update sicce2009.parametros_control set completado=0 where id_parametro_control='CONTINGENCIA'");
		return query.toString();
	}
	public String resetCierreCasilla() {
		query = new StringBuffer();
		query.append("update sicce2009.parametros_control set completado=0 where id_parametro_control='CIERRE_CASILLA'");
		return query.toString();
	}
	public String resetFuncionarios() {
		query = new StringBuffer();
		query.append("update sicce2009.parametros_control set completado=0 where id_parametro_control='REG_FUNCIONARIOS'");
		return query.toString();
	}
	public String resetRepresentantes() {
		query = new StringBuffer();
		query.append("update sicce2009.parametros_control set completado=0 where id_parametro_control='REG_REPRESENTANTES'");
		return query.toString();
	}

}
