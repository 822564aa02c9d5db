/*
 * Prints the six status values read through ParametrosControlDAOImpl and one cell of the
 * getTodosEstatus table. It then sets all six statuses to 0 inside one transaction and prints them
 * again, so the before and after values can be compared.
 */
package mx.org.ixdelix.sicce.main;

import mx.org.ixdelix.sicce.commons.database.dao.ParametrosControlDAOImpl;

public class ManageStatus {

	public static void main(String[] args) {
		ParametrosControlDAOImpl dao = new ParametrosControlDAOImpl("sicce.properties");
		System.out.println(dao.getEstatusInstalacion());
		System.out.println(dao.getEstatusFuncionarios());
		System.out.println(dao.getEstatusRepresentantes());
		System.out.println(dao.getEstatusCierreCasilla());
		System.out.println(dao.getEstatusBoletasAgotadas());
		System.out.println(dao.getEstatusContingencia());
		
		// Reads row 3, column 0 of the table returned by getTodosEstatus, so that table must have
		// at least four rows.
		System.out.println("·"+dao.getTodosEstatus()[3][0]);
		
		dao.getConnection();
		try{
			
			dao.startTransaction();
			
			dao.updateEstatusBoletasAgotadas(0);
			dao.updateEstatusCierreCasilla(0);
			dao.updateEstatusContingencia(0);
			dao.updateEstatusFuncionarios(0);
			dao.updateEstatusInstalacion(0);
			dao.updateEstatusRepresentantes(0);
			
			dao.endTransaction();
		}catch(Exception e){
			// Any failure among the six updates reaches rollBackTransaction before the connection
			// is closed.
			dao.rollBackTransaction();
			e.printStackTrace();
		}finally{
			try{dao.closeConnection();}catch(Exception e){e.printStackTrace();}
		}
		
		
		System.out.println(dao.getEstatusInstalacion());
		System.out.println(dao.getEstatusFuncionarios());
		System.out.println(dao.getEstatusRepresentantes());
		System.out.println(dao.getEstatusCierreCasilla());
		System.out.println(dao.getEstatusBoletasAgotadas());
		System.out.println(dao.getEstatusContingencia());
	}
}
