/*
 * Resets stored capture data at two depths, each inside a single transaction.
 * ejecutarReinicioParcial deletes through five DAOs and zeroes five control statuses.
 * ejecutarReinicioCompleto also clears seven more DAOs, zeroes the installation status as well,
 * and drops those seven DAOs' indexes. Both methods open the connection on the DatosElectorDAOImpl
 * and hand it to every other DAO. They then start, commit, roll back and close only through that
 * first DAO. main runs only the partial reset.
 */
package mx.org.ixdelix.sicce.main;

import mx.org.ixdelix.sicce.commons.database.dao.DatosElectorDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.DatosNoVotaronDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.DefuncionesDAO;
import mx.org.ixdelix.sicce.commons.database.dao.DuplicadosDAO;
import mx.org.ixdelix.sicce.commons.database.dao.FuncionariosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.ListaNominalDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.LogConsultasDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.NoRecogieronDAO;
import mx.org.ixdelix.sicce.commons.database.dao.ParametrosControlDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.PerdidaVigenciaDAO;
import mx.org.ixdelix.sicce.commons.database.dao.RepresentantesPartidoDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.RobadosDAO;
import mx.org.ixdelix.sicce.commons.database.dao.SuspensionDerechosDAO;

public class Reinicio {

	public static void main(String[] args) {
		ejecutarReinicioParcial();
	}
	
	/**
	 * Elimina los datos que se generaron mediante el proceso de captura.
	 * @return - un Boolean donde true significa un proceso correcto y false un 
	 * proceso fallido
	 */
	public static Boolean ejecutarReinicioParcial(){
		// Stays false unless every step up to endTransaction completes, so any exception makes the
		// method return false.
		Boolean executed = false;
		// Abriendo la conexion, las otras se comparten.
		DatosElectorDAOImpl daoDAT = new DatosElectorDAOImpl("C:\\usr\\sicce.properties");
		FuncionariosCasillaDAOImpl daoFUN = new FuncionariosCasillaDAOImpl();
		DatosNoVotaronDAOImpl daoNV = new DatosNoVotaronDAOImpl();
		LogConsultasDAOImpl daoLC = new LogConsultasDAOImpl();
		RepresentantesPartidoDAOImpl daoRP = new RepresentantesPartidoDAOImpl();
		ParametrosControlDAOImpl daoPC = new ParametrosControlDAOImpl();
				
		try
		{
			// The connection must exist before shareConnection is called, and sharing happens
			// before startTransaction so every later delete and update runs after the transaction
			// begins.
			daoDAT.getConnection();
			daoDAT.shareConnection(daoFUN);
			daoDAT.shareConnection(daoNV);
			daoDAT.shareConnection(daoLC);
			daoDAT.shareConnection(daoRP);
			daoDAT.shareConnection(daoPC);
			
			daoDAT.startTransaction();
			daoDAT.borrarInformacion();
			daoFUN.borrarInformacion();
			daoNV.borrarInformacion();
			daoLC.borrarInformacion();
			daoRP.borrarInformacion();
			
			// The installation status is left as it is here; only ejecutarReinicioCompleto resets
			// it.
			daoPC.updateEstatusContingencia(0);
			daoPC.updateEstatusCierreCasilla(0);
			daoPC.updateEstatusFuncionarios(0);
			daoPC.updateEstatusRepresentantes(0);
			daoPC.updateEstatusBoletasAgotadas(0);
			
			
			daoDAT.endTransaction();
			executed = true;
			
		}catch(Exception e){
			// Rollback goes through daoDAT, the DAO that opened the connection and started the
			// transaction for all the others.
			daoDAT.rollBackTransaction();
			e.printStackTrace();
		}finally{
			try
			{
				// Cerrando la conexion.
				daoDAT.closeConnection();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return executed;
	}
	
	/**
	 * Elimina toda la informacion de las tablas y sus indices.
	 * @return - un Boolean donde true significa un proceso correcto y false un 
	 * proceso fallido
	 */
	public static Boolean ejecutarReinicioCompleto(){
		// Uses the same result contract as the partial reset: true only after endTransaction
		// returns.
		Boolean executed = false;
		// Abriendo la conexion
		DatosElectorDAOImpl daoDAT = new DatosElectorDAOImpl("C:\\usr\\postgres.properties");
		FuncionariosCasillaDAOImpl daoFUN = new FuncionariosCasillaDAOImpl();
		DatosNoVotaronDAOImpl daoNV = new DatosNoVotaronDAOImpl();
		LogConsultasDAOImpl daoLC = new LogConsultasDAOImpl();
		RepresentantesPartidoDAOImpl daoRP = new RepresentantesPartidoDAOImpl();
		ParametrosControlDAOImpl daoPC = new ParametrosControlDAOImpl();
		
		// These seven DAOs are used only by the full reset; each has borrarInformacion and then
		// dropIndex called on it.
		DefuncionesDAO daoDEF = new DefuncionesDAO();
		DuplicadosDAO daoDUP = new DuplicadosDAO();
		ListaNominalDAOImpl daoLN = new ListaNominalDAOImpl();
		NoRecogieronDAO daoNR = new NoRecogieronDAO();
		PerdidaVigenciaDAO daoPV = new PerdidaVigenciaDAO();
		RobadosDAO daoROB = new RobadosDAO();
		SuspensionDerechosDAO daoSUSP = new SuspensionDerechosDAO();;
		
		try
		{
			daoDAT.getConnection();
			daoDAT.shareConnection(daoFUN);
			daoDAT.shareConnection(daoNV);
			daoDAT.shareConnection(daoLC);
			daoDAT.shareConnection(daoRP);
			daoDAT.shareConnection(daoPC);
			
			daoDAT.shareConnection(daoDEF);
			daoDAT.shareConnection(daoDUP);
			daoDAT.shareConnection(daoLN);
			daoDAT.shareConnection(daoNR);
			daoDAT.shareConnection(daoPV);
			daoDAT.shareConnection(daoROB);
			daoDAT.shareConnection(daoSUSP);
			
			daoDAT.startTransaction();
			// Data is deleted first, then statuses are zeroed, then indexes are dropped, all
			// between startTransaction and endTransaction.
			daoDAT.borrarInformacion();
			daoFUN.borrarInformacion();
			daoNV.borrarInformacion();
			daoLC.borrarInformacion();
			daoRP.borrarInformacion();
			
			daoDEF.borrarInformacion();
			daoDUP.borrarInformacion();
			daoLN.borrarInformacion();
			daoNR.borrarInformacion();
			daoPV.borrarInformacion();
			daoROB.borrarInformacion();
			daoSUSP.borrarInformacion();
			
			
			daoPC.updateEstatusContingencia(0);
			daoPC.updateEstatusCierreCasilla(0);
			daoPC.updateEstatusFuncionarios(0);
			daoPC.updateEstatusRepresentantes(0);
			daoPC.updateEstatusInstalacion(0);
			daoPC.updateEstatusBoletasAgotadas(0);
			
			
			// Indexes are dropped last, after their tables are emptied. An exception here still
			// reaches the catch block, which calls rollBackTransaction for everything done since
			// startTransaction.
			daoDEF.dropIndex();
			daoDUP.dropIndex();
			daoLN.dropIndex();
			daoNR.dropIndex();
			daoPV.dropIndex();
			daoROB.dropIndex();
			daoSUSP.dropIndex();
			
			daoDAT.endTransaction();
			executed = true;
			
		}catch(Exception e){
			daoDAT.rollBackTransaction();
			e.printStackTrace();
		}finally{
			try
			{
				// Cerrando la conexion.
				daoDAT.closeConnection();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return executed;
	}
}
