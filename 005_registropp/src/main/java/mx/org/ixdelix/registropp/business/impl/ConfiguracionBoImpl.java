/*
 * Service layer for system configuration: each method builds a fresh DAO, passes one query or
 * update to it and returns the DAO's result. System status goes through EstatusDAO. State,
 * district and municipality lists go through GeograficoDAO, organizations through
 * OrganizacionesDAO, and assemblies through AsambleaDAO. Capturing an assembly also moves the
 * system status to the final configuration value. Every method except isEmptyList catches
 * Exception, prints the stack trace and returns whatever its local result held at that moment, so
 * callers see a failure only as a null, empty or false result.
 */
package mx.org.ixdelix.registropp.business.impl;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.business.ConfiguracionBo;
import mx.org.ixdelix.registropp.commons.dao.LibroNegroDAO;
import mx.org.ixdelix.registropp.commons.dao.PadronElectoralDAO;
import mx.org.ixdelix.registropp.commons.dao.impl.LibroNegroDAOImpl;
import mx.org.ixdelix.registropp.commons.dao.impl.PadronElectoralDAOImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.dao.AsambleaDAO;
import mx.org.ixdelix.registropp.dao.EstatusDAO;
import mx.org.ixdelix.registropp.dao.GeograficoDAO;
import mx.org.ixdelix.registropp.dao.OrganizacionesDAO;
import mx.org.ixdelix.registropp.dao.impl.AsambleaDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.EstatusDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.GeograficoDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.OrganizacionesDAOImpl;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;

/**
 * Holds no fields, so every call works only with the DAOs it creates itself.
 */
public class ConfiguracionBoImpl implements ConfiguracionBo {
	
	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#obtenEstatusSistema()
	 */
	public EstatusDTO obtenEstatusSistema() throws ApplicationException{
		
		EstatusDAO statusDao=null;
		EstatusDTO statusSistema=null;
		
		try{
			statusDao= new EstatusDAOImpl();
			// If the DAO call below throws, this empty DTO is what the caller gets back; if the
			// DAO constructor throws first, the result stays null.
			statusSistema= new EstatusDTO();
			
			statusSistema=statusDao.obtenEstatusSistema();				
		}catch(Exception e){
			e.printStackTrace();
		}
		return statusSistema;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#setEstatusSistema(EstatusDTO estatusSistema)
	 */
	public void setEstatusSistema(EstatusDTO estatusSistema) throws ApplicationException{
		EstatusDAO statusDao=null;
			
		try{
			statusDao= new EstatusDAOImpl();			
			// Only the DTO's configuration value is stored. A null estatusSistema throws
			// NullPointerException here, which the catch prints, so no update is made.
			statusDao.actualizaEstatusSistema(estatusSistema.getConfiguracion());				
		}catch(Exception e){
			e.printStackTrace();
		}	
	}	

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#obtenListaEstados()
	 */
	public List<?> obtenListaEstados() throws ApplicationException{
		List<?> estados=null;
		GeograficoDAO geoDAO=null;
		
		try{
			geoDAO= new GeograficoDAOImpl();
			// A DAO failure on the next line leaves this empty list as the result, while a failure
			// in the DAO constructor leaves null.
			estados=  new ArrayList<Object>();
			
			estados=geoDAO.obtenListaEstados();		
		}catch(Exception e){
			e.printStackTrace();
		}
		return estados;
	}

	/**
	 * Declares no checked exception, unlike the other lookups; this compiles because every failure
	 * is caught below, giving an empty list if the DAO call fails or null if its constructor does.
	 */
	public List<?> obtenListaMunicipios(GeograficoDTO geografico){
		List<?> minicipios=null;
		GeograficoDAO geoDAO=null;
		
		try{
			geoDAO= new GeograficoDAOImpl();
			minicipios=  new ArrayList<Object>();
			
			minicipios=geoDAO.obtenListaMunicipios(geografico);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return minicipios;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#obtenListaDistritos(GeograficoDTO geografico)
	 */
	public List<?> obtenListaDistritos(GeograficoDTO geografico) throws ApplicationException{
		List<?> distritos=null;
		GeograficoDAO geoDAO=null;
		
		try{
			geoDAO= new GeograficoDAOImpl();
			distritos= new ArrayList<Object>();
			
			distritos=geoDAO.obtenListaDistritos(geografico);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return distritos;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#obtenListaOrganizaciones(String idEstado)
	 */
	public List<?> obtenListaOrganizaciones(String idEstado) throws ApplicationException{
		List<?> organizaciones=null;
		OrganizacionesDAO orgDAO=null;
		
		try{
			orgDAO= new OrganizacionesDAOImpl();
			// The state id is passed to the DAO as given; as in the other lookups, a failing query
			// returns this empty list.
			organizaciones= new ArrayList<Object>();
			
			organizaciones=orgDAO.obtenListaOrganizaciones(idEstado);
		}catch(Exception e){
			e.printStackTrace();
		}
		return organizaciones;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#obtenListaAsambleas(int idOrganizacion)
	 */
	public List<?> obtenListaAsambleas(int idOrganizacion) throws ApplicationException{
		List<?> asambleas=null;
		AsambleaDAO asambleaDAO=null;
		
		try{
			asambleaDAO= new AsambleaDAOImpl();
			asambleas= new ArrayList<Object>();
			
			asambleas=asambleaDAO.obtenListaAsambleas(idOrganizacion);
		}catch(Exception e){
			e.printStackTrace();
		}
		return asambleas;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#capturaAsamblea(AsambleaDTO asamblea)
	 */
	public boolean capturaAsamblea(AsambleaDTO asamblea) throws ApplicationException{
		boolean statusCaptura=false;
		AsambleaDAO asambleaDAO=null;
		EstatusDAO estatusDao=null;
		
		try{
			asambleaDAO= new AsambleaDAOImpl();
			estatusDao = new EstatusDAOImpl();
			
			// The status update on the next line runs whether capture returned true or false, but
			// is skipped when capture throws, and false is then returned. If only the status
			// update throws, the capture result, possibly true, is still returned.
			statusCaptura=asambleaDAO.capturaAsamblea(asamblea);
			estatusDao.actualizaEstatusSistema(GenericConstantsPP.ESTATUS_FINAL_CONFIGURACION);
		}catch(Exception e){
			e.printStackTrace();
		}
		return statusCaptura;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#modificaAsamblea(AsambleaDTO asamblea)
	 */
	public boolean modificaAsamblea(AsambleaDTO asamblea) throws ApplicationException{
		boolean statusModifica=false;
		AsambleaDAO asambleaDAO=null;
		
		try{
			asambleaDAO= new AsambleaDAOImpl();

			// The caller gets false both when the DAO reports failure and when it throws.
			statusModifica=asambleaDAO.modificaAsamblea(asamblea);			
		}catch(Exception e){
			e.printStackTrace();
		}
		return statusModifica;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#obtenDatosAsamblea(int idOrganizacion, int idAsamblea)
	 */
	public AsambleaDTO obtenDatosAsamblea(int idOrganizacion, int idAsamblea) throws ApplicationException{
		AsambleaDTO asamblea=null;
		AsambleaDAO asambleaDAO=null;
		
		try{
			asambleaDAO= new AsambleaDAOImpl();
			// A failing query returns this empty AsambleaDTO rather than null; only a failing DAO
			// constructor gives null.
			asamblea= new AsambleaDTO();
			
			asamblea=asambleaDAO.obtenDatosAsamblea(idOrganizacion, idAsamblea);			
		}catch(Exception e){
			e.printStackTrace();
		}
		return asamblea;
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#eliminaAsamblea(AsambleaDTO asamblea)
	 */
	public String eliminaAsamblea(AsambleaDTO asamblea) throws ApplicationException{
		// The string "false" is the default, returned unchanged when the deletion throws;
		// otherwise the DAO's string is returned as is.
		String resultado="false";
		boolean status=false;
		EstatusDAO estatusDao=null;
		AsambleaDAO asambleaDAO=null;
		
		try{
			asambleaDAO= new AsambleaDAOImpl();
			
			resultado=asambleaDAO.eliminaAsamblea(asamblea);	
			status=asambleaDAO.verificaExistenciaAsambleas();
		}catch(Exception e){
			e.printStackTrace();
		}		
		return resultado;		
	}

	/**
	 * @see mx.org.ixdelix.registropp.business.ConfiguracionBo#isEmptyList()
	 */	
	public boolean isEmptyList() throws ApplicationException {
		boolean ret=false;
		PadronElectoralDAO padronDao = null;
		LibroNegroDAO librosDao = null;

		// Only ApplicationException is caught, so a runtime exception from the DAOs reaches the
		// caller; a caught failure yields false.
		try {
			padronDao = new PadronElectoralDAOImpl();
			librosDao = new LibroNegroDAOImpl();
			
			//Contamos los registros del padron
			int reg=padronDao.getAmountRecords();
			// Only the padron record count decides the answer: a count of exactly 0 gives true,
			// and any other count, such as 5, gives false.
			if(reg==0){
				ret=true;
			}
		} catch (ApplicationException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
