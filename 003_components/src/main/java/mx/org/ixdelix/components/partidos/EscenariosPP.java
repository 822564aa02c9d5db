package mx.org.ixdelix.components.partidos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import mx.org.ixdelix.components.delegate.BSDException;
import mx.org.ixdelix.components.delegate.BSDFrameworkInterface;
import mx.org.ixdelix.components.error.FormattingError;
import mx.org.ixdelix.components.factory.ObjectFactory;

import org.apache.log4j.Logger;

public class EscenariosPP {
	
	private static Logger logger = Logger.getLogger(EscenariosPP.class.getName());
	private static final EscenariosPP INSTANCE = new EscenariosPP();
	@SuppressWarnings("unused")
	private ArrayList escenariosJuntas;
	private Hashtable escenariosPartidos;
	
	public static EscenariosPP getInstance() {
		return INSTANCE;
	}
	
	private EscenariosPP() {
		try {
			logger.debug("escenario de juntas ");
			initEscenariosPartidos();
			logger.debug("escenario de partidos ");
		} catch (Exception e) {
			logger.error("Error ejecutar el constructor " + 
					FormattingError.displayError(e, getClass().getName()));
			escenariosPartidos = new Hashtable();
		}
	}

	private void initEscenariosPartidos() throws Exception {
		try {
			BSDFrameworkInterface bp = (BSDFrameworkInterface) ObjectFactory
					.getObjectFactory("mx.org.ixdelix.components.delegate.BSDFramework");
			escenariosPartidos = bp.getEscenariosPartidos();
		} catch (BSDException e) {
			logger.error("ERROR: No pueden obtener los datos de geografico " +
					FormattingError.displayError(e, getClass().getName()));
			throw e;
		}
	}
	
	public Collection getPPCollection(String escenario) {
		return (ArrayList) escenariosPartidos.get(escenario);
	}
}
