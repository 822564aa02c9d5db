/*
 * Business layer for organizations and states, built on one OrganizacionesDAO and one
 * GeograficoDAO that each instance creates once and shares across all its calls. The state list
 * and the lookup by state turn checked DAO exceptions into IllegalStateException. The full list
 * logs DataAccessException and returns null. The lookup by id lets ApplicationException reach the
 * caller.
 */
package mx.org.ixdelix.registropp.business.impl;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.business.OrganizacionBo;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dao.GeograficoDAO;
import mx.org.ixdelix.registropp.dao.OrganizacionesDAO;
import mx.org.ixdelix.registropp.dao.impl.GeograficoDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.OrganizacionesDAOImpl;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

import org.apache.log4j.Logger;

public class OrganizacionBoImpl implements OrganizacionBo {
	
	private Logger log=Logger.getLogger(OrganizacionBoImpl.class);
	
	private OrganizacionesDAO orgaDAO = new OrganizacionesDAOImpl();
	private GeograficoDAO geoDAO= new GeograficoDAOImpl();
	
	public List<GeograficoDTO> getEntidades() {
		List <GeograficoDTO> estados= new ArrayList<GeograficoDTO>();
		try {
			// Unchecked cast. If either exception is thrown, it is passed on to the caller.
			estados = (List <GeograficoDTO>) geoDAO.obtenListaEstados();
		} catch (DataAccessException e) {
			throw new IllegalStateException(e);
		} catch (KeyNotFoundException e) {
			throw new IllegalStateException(e);
		}
		
		return estados;
	}

	public List<OrganizacionDTO> getOrganizaciones() {
		List<OrganizacionDTO> l=null;
		try {
			// On DataAccessException the error is only logged, and the null still held in l is
			// returned.
			l=orgaDAO.getAll(null);
			return l;
		} catch (DataAccessException e) {
			this.log.error(e);									
		}
		return l;
	}

	public OrganizacionDTO getOrganizacion(Integer orgId)
			throws ApplicationException {
		return this.orgaDAO.findById(orgId);
	}

	public List<OrganizacionDTO> getOrganizacionbyEstado(Integer idEstado) {
		List<OrganizacionDTO> listaOrg= new ArrayList<OrganizacionDTO>();
		try {
			// idEstado must be non-null because it is turned into a string with toString. The cast
			// is unchecked, so an element of the wrong type fails only when it is read.
			listaOrg= (List <OrganizacionDTO>)orgaDAO.obtenListaOrganizaciones(idEstado.toString());
		} catch (DataAccessException e) {
			throw new IllegalStateException(e);
		} catch (KeyNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return listaOrg;
	}

}
