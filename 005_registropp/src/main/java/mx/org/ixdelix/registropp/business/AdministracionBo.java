/*
 * Business contract for loading a catalog file and resetting the system; both operations can fail
 * with ApplicationException.
 */
package mx.org.ixdelix.registropp.business;

import java.io.File;

import mx.org.ixdelix.components.exception.ApplicationException;

public interface AdministracionBo {
	void loadCatalog(String catalogo, File fileUpload)
			throws ApplicationException;

	void resetSystem(int esReset) throws ApplicationException;
}
