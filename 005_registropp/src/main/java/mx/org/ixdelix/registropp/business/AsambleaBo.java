/*
 * Business contract for the assemblies of an organization: listing them, exporting one as stream
 * content, and deleting. Listing is the one method that declares no ApplicationException.
 */
package mx.org.ixdelix.registropp.business;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.core.StreamContent;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

public interface AsambleaBo {
	List<AsambleaDTO> getAsambleasOfOrganizacion(OrganizacionDTO org)
			;

	StreamContent export(AsambleaDTO asamblea) throws ApplicationException;

	void delete() throws ApplicationException;

}
