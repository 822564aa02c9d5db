/*
 * Loads a table of party collections keyed by scenario from the framework delegate and answers
 * lookups from it. getInstance builds an instance whose constructor fills the map through
 * initEscenariosPartidos, and every later caller reads the map of the instance that was kept.
 * After a failed load the map is an empty Hashtable, so getPPCollection returns null for any
 * scenario instead of throwing.
 */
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
	private static EscenariosPP INSTANCE = null;
	@SuppressWarnings("unused")
	private ArrayList escenariosJuntas;
	private Hashtable escenariosPartidos;
	/**
	 * Set only after initEscenariosPartidos returns normally; getInstance reads it to decide
	 * whether to keep the instance.
	 */
	private boolean cargado = false;
	
	/**
	 * A failed load is not kept: that instance answers with an empty map, and the next call reads
	 * again.
	 */
	public static synchronized EscenariosPP getInstance() {
		if (INSTANCE == null) {
			EscenariosPP nuevo = new EscenariosPP();
			if (!nuevo.cargado) {
				return nuevo;
			}
			INSTANCE = nuevo;
		}
		return INSTANCE;
	}
	
	private EscenariosPP() {
		try {
			logger.debug("escenario de juntas ");
			initEscenariosPartidos();
			cargado = true;
			logger.debug("escenario de partidos ");
		} catch (Exception e) {
			logger.error("Error ejecutar el constructor " + 
					FormattingError.displayError(e, getClass().getName()));
			// Replacing the map lets getPPCollection still run; with it empty, every lookup
			// returns null.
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
	
	/**
	 * Returns null for a scenario not in the map; the cast expects each stored value to be an
	 * ArrayList.
	 */
	public Collection getPPCollection(String escenario) {
		return (ArrayList) escenariosPartidos.get(escenario);
	}
}
