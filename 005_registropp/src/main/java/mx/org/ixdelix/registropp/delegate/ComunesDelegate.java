package mx.org.ixdelix.registropp.delegate;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

/**
 * Catalog lookups for organizations, assemblies and federal entities, as used by several screens.
 */
public interface ComunesDelegate {
	/**
	 * Recupera el catálogo de organizaciones de Org
	 * 
	 * @return
	 */
	public List<OrganizacionDTO> getOrganizaciones();

	/**
	 * The organization is identified by both its id and its type; the implementation passes both
	 * on to the assembly lookup.
	 */
	public List<AsambleaDTO> getAsambleasOfOrganizacion(Integer orgId, String tipoOrganizacion);

	/**
	 * Only this method declares ApplicationException.
	 */
	public OrganizacionDTO getOrganizacion(Integer id) throws ApplicationException;

	/**
	 * Metodo para obetener las entidades federativas
	 * 
	 * @return
	 */
	public List<GeograficoDTO> getEntidades();

	/**
	 * Metodo para obetener las organizaciones por estado
	 * 
	 * @return
	 */
	public List<OrganizacionDTO> getOrganizacionbyEstado(Integer idEstado);

}
