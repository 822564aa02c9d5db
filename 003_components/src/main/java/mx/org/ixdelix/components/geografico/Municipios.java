/*
 * The constructor fills 33 per-state slots with the municipality sets of the states returned by
 * BSDFramework, making one setMunicipios call per state. getMunicipios(edo) returns a slot
 * directly, and getMunicipios(edo, idMunicipio) scans that slot for a matching id.
 * getAllMunicipios returns the whole list of slots itself.
 */
package mx.org.ixdelix.components.geografico;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import mx.org.ixdelix.components.delegate.BSDException;
import mx.org.ixdelix.components.delegate.BSDFrameworkInterface;
import mx.org.ixdelix.components.dto.DTOEstados;
import mx.org.ixdelix.components.dto.DTOMunicipios;
import mx.org.ixdelix.components.dto.DTOMunicipiosId;
import mx.org.ixdelix.components.error.FormattingError;
import mx.org.ixdelix.components.factory.ObjectFactory;

import org.apache.log4j.Logger;

/**
 * Singleton holding municipalities per state in slots indexed by idEstado, loaded once from
 * BSDFramework. A failed load is not kept, so the next getInstance reads again.
 */
public class Municipios {
	private static Logger logger = Logger.getLogger(Municipios.class.getName());
	private ArrayList municipios;
	private static Municipios INSTANCE = null;

	public static synchronized Municipios getInstance() {
		if (INSTANCE == null) {
			Municipios nuevo = new Municipios();
			// A null list marks a failed load. That instance is returned to the caller without
			// being cached.
			if (nuevo.municipios == null) {
				return nuevo;
			}
			INSTANCE = nuevo;
		}
		return INSTANCE;
	}

	private Municipios() {
		try {
			initMunicipios();
		} catch (Exception e) {
			logger.error("Error ejecutar el constructor " + FormattingError.displayError(e, this.getClass().getName()));
			// Clearing the list keeps slots filled before the failure from looking like a complete
			// load. Exceptions other than BSDException also end here.
			municipios = null;
		}
	}

	private void initMunicipios() throws Exception {
		try {
			municipios = new ArrayList();
			// Slots run from 0 to 32, and each starts empty, so a state with no municipalities
			// still reads as an empty list.
			for (int i = 0; i < 33; i++) {
				municipios.add(i, new ArrayList());
			}
			BSDFrameworkInterface bp = (BSDFrameworkInterface)ObjectFactory.getObjectFactory("mx.org.ixdelix.components.delegate.BSDFramework");
			ArrayList collection = (ArrayList)bp.getEstados();
			for (int i = 0; i < collection.size(); i++) {
				DTOEstados estados = (DTOEstados) collection.get(i);
				setMunicipios(estados.getMunicipioses());
			}
			
		} catch (BSDException e) {
			logger.error("ERROR: No pueden obtener los datos de municipios " + FormattingError.displayError(e, this.getClass().getName()));
			throw e;
		}
	}

	public Collection getAllMunicipios() {
		return municipios;
	}

	public Collection getMunicipios(int edo) {
		// An edo outside 0 to 32 throws IndexOutOfBoundsException.
		return (ArrayList) municipios.get(edo);
	}

	public DTOMunicipios getMunicipios(int edo, int idMunicipio) {
		DTOMunicipiosId id = new DTOMunicipiosId();
		id.setIdEstado(edo);
		id.setIdMunicipio(idMunicipio);
		ArrayList arrayEdo = (ArrayList) municipios.get(edo);
		DTOMunicipios voMun = null;
		for (int i = 0; i < arrayEdo.size(); i++) {
			voMun = (DTOMunicipios) arrayEdo.get(i);
			// Matching relies on the equals of DTOMunicipiosId.
			if (voMun.getId().equals(id)) {
				return voMun;
			}
		}
		// If no id matches, null is returned.
		return null;
	}

	private void setMunicipios(Set<DTOMunicipios> set){
		if (set != null) {
			ArrayList<DTOMunicipios> bridge = new ArrayList<DTOMunicipios>();
			Iterator it = set.iterator();
			int i = 0;
			while(it.hasNext()){
				DTOMunicipios dto = (DTOMunicipios) it.next();
				// The slot comes from the last municipality iterated, so the whole set is filed
				// under that state. An empty set leaves i at 0 and replaces slot 0 with an empty
				// list.
				i = dto.getId().getIdEstado();
				bridge.add(dto);
			}
			// A later state with the same idEstado replaces this slot rather than adding to it.
			municipios.set(i, bridge);
		}
	}

}
