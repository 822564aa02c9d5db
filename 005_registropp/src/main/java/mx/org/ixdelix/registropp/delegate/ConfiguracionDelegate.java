package mx.org.ixdelix.registropp.delegate;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;

/**
 * Callers of the implementation get null, false or the text "false" on failure, because it catches
 * every exception and never rethrows ApplicationException.
 */
public interface ConfiguracionDelegate {
	/**
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public EstatusDTO obtenEstatusSistema() throws ApplicationException;
	
	/**
	 * 
	 * @param estatusSistema
	 * @throws ApplicationException
	 */
	public void setEstatusSistema(EstatusDTO estatusSistema) throws ApplicationException;
	
	/**
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public List<?> obtenListaEstados() throws ApplicationException;
	
	/**
	 * 
	 * @param geografico
	 * @return
	 * @throws ApplicationException
	 */
	public List<?> obtenListaDistritos(GeograficoDTO geografico) throws ApplicationException;
	
	/**
	 * 
	 * @param estado
	 * @return
	 * @throws ApplicationException
	 */
	public List<?> obtenListaOrganizaciones(String estado) throws ApplicationException;
	
	/**
	 * 
	 * @param organizacion
	 * @return
	 * @throws ApplicationException
	 */
	public List<?> obtenListaAsambleas(int organizacion) throws ApplicationException;
	
	/**
	 * 
	 * @param idOrganizacion
	 * @param idAsamblea
	 * @return
	 * @throws ApplicationException
	 */
	public AsambleaDTO obtenDatosAsamblea(int idOrganizacion, int idAsamblea) throws ApplicationException;
	
	/**
	 * 
	 * @param asamblea
	 * @param pestania
	 * @return
	 * @throws ApplicationException
	 */
	public boolean editAsamblea(AsambleaDTO asamblea, String pestania) throws ApplicationException;
	
	/**
	 * 
	 * @param asamblea
	 * @return
	 * @throws ApplicationException
	 */
	public String eliminaAsamblea(AsambleaDTO asamblea) throws ApplicationException;
}
