/*
 * Answers catalog queries for organizations, federal entities and assemblies by forwarding each
 * call to an organization or assembly business object. Nothing is caught here, so any exception
 * from the business layer reaches the caller unchanged; getOrganizacion also declares
 * ApplicationException for that path.
 */
package mx.org.ixdelix.registropp.delegate.impl;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.business.AsambleaBo;
import mx.org.ixdelix.registropp.business.OrganizacionBo;
import mx.org.ixdelix.registropp.business.impl.AsambleaBoImpl;
import mx.org.ixdelix.registropp.business.impl.OrganizacionBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.delegate.ComunesDelegate;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

public class ComunesDelegateImpl implements ComunesDelegate {
	/**
	 * Each delegate instance creates its own business objects, so two delegates never share them.
	 */
	private OrganizacionBo orgBo = new OrganizacionBoImpl();
	private AsambleaBo	asmBo = new AsambleaBoImpl();
	 
	
	@Override
	public List<GeograficoDTO> getEntidades() {
		return this.orgBo.getEntidades();
	}
	
	@Override
	public List<OrganizacionDTO> getOrganizacionbyEstado(Integer idEstado) {
		return this.orgBo.getOrganizacionbyEstado(idEstado);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<OrganizacionDTO> getOrganizaciones() {
		return this.orgBo.getOrganizaciones();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<AsambleaDTO> getAsambleasOfOrganizacion(Integer orgId, String tipoOrganizacion) {
		// The assembly business object expects an organization DTO, so only the id and type are
		// set here and every other field keeps its constructor value.
		OrganizacionDTO org = new OrganizacionDTO();
		org.setIdOrganizacion(orgId);
		org.setTipoOrganizacion(tipoOrganizacion);
		return this.asmBo.getAsambleasOfOrganizacion(org);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public OrganizacionDTO getOrganizacion(Integer id) throws ApplicationException {
		return this.orgBo.getOrganizacion(id);
	}

}
