/*
 * Business contract for finding organizations (all of them, by id or by state) and for listing
 * geographic entities. Only the lookup by id declares ApplicationException.
 */
package mx.org.ixdelix.registropp.business;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

public interface OrganizacionBo {

	public List<OrganizacionDTO> getOrganizaciones();
	
	public OrganizacionDTO getOrganizacion(Integer idOrganizacion) throws ApplicationException;

	public List<GeograficoDTO> getEntidades();

	public List<OrganizacionDTO> getOrganizacionbyEstado(Integer idEstado) ;

}
