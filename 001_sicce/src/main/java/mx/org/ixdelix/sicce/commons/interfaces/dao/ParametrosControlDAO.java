/*
 * Reads integer status values for the parametros, instalacion, funcionarios, representantes,
 * contingencia, cierre de casilla and boletas agotadas stages and returns them all together as a
 * String matrix. Each of these except parametros has an update method, which may throw any
 * Exception.
 */
package mx.org.ixdelix.sicce.commons.interfaces.dao;

public interface ParametrosControlDAO
{
	
  Integer getEstatusParametros();
	Integer getEstatusInstalacion();
	Integer getEstatusFuncionarios();
	Integer getEstatusRepresentantes();
	Integer getEstatusContingencia();
	Integer getEstatusCierreCasilla();
	Integer getEstatusBoletasAgotadas();
	
	void updateEstatusInstalacion(Integer estatus) throws Exception;
	void updateEstatusFuncionarios(Integer estatus) throws Exception;
	void updateEstatusRepresentantes(Integer estatus) throws Exception;
	void updateEstatusContingencia(Integer estatus) throws Exception;
	void updateEstatusCierreCasilla(Integer estatus) throws Exception;
	void updateEstatusBoletasAgotadas(Integer estatus) throws Exception;

	String [][] getTodosEstatus();	
	
}
