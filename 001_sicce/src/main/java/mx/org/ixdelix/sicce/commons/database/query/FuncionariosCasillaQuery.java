/*
 * Builds SQL for sicce2009.funcionarios_casilla, which holds officials together with their puesto.
 * The insert derives its own consecutive number. The four puesto finders return identical text and
 * differ only by the puesto value the caller binds. isFuncionario checks by credential.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class FuncionariosCasillaQuery {
	StringBuffer query = null;
	public String insertFuncionario() {
		query = new StringBuffer();
		query.append("INSERT INTO sicce2009.funcionarios_casilla");
		query.append(" (consecutivo,numero_credencial_elector, apellido_paterno, apellido_materno, nombre, puesto,codigo_unico_registro)");
		
		// INSERT ... SELECT over an aggregate yields exactly one row even on an empty table.
		// coalesce turns the null max into 0, so the first row gets consecutivo 1, and a table
		// whose max is 4 gets 5. The six markers take the credential, three name parts, puesto and
		// registration code.
		query.append(" SELECT");
		query.append(" coalesce(max(consecutivo),0)+ 1,?,?,?,?,?,?");
		query.append(" FROM sicce2009.funcionarios_casilla");

		return query.toString();
	}
	public String findPresidente() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.funcionarios_casilla");
		query.append(" WHERE puesto=?");
		return query.toString();
	}
	public String findSecretario() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.funcionarios_casilla");
		query.append(" WHERE puesto=?");
		return query.toString();
	}
	public String findEscrutador1() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.funcionarios_casilla");
		query.append(" WHERE puesto=?");

		return query.toString();
	}
	public String findEscrutador2() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.funcionarios_casilla");
		query.append(" WHERE puesto=?");

		return query.toString();
	}
	public String isFuncionario() {
		query = new StringBuffer();
		query.append("SELECT * FROM sicce2009.funcionarios_casilla");
		query.append(" WHERE numero_credencial_elector=?");

		return query.toString();
	}
	public String countVotantes() {
		query = new StringBuffer();
		query.append(" SELECT COUNT(consecutivo) AS votantes");
		query.append(" FROM sicce2009.funcionarios_casilla");

		return query.toString();
	}
	public String borrarFuncionariosCasilla() {
		query = new StringBuffer();
		query.append("delete from sicce2009.funcionarios_casilla");
		return query.toString();
	}
}
