package mx.org.ixdelix.registropp.business;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;

/**
 * @interface ConfiguracionBo
 * 
 */
public interface ConfiguracionBo {
	/**
	 * @throws ApplicationException
	 * @return EstatusDTO
	 */
	EstatusDTO obtenEstatusSistema() throws ApplicationException;

	/**
	 * @param estatus
	 * @throws ApplicationException
	 */
	void setEstatusSistema(EstatusDTO estatus) throws ApplicationException;

	/**
	 * @throws ApplicationException
	 * @return List<?>
	 */
	List<?> obtenListaEstados() throws ApplicationException;

	/**
	 * @param geo
	 * @throws ApplicationException
	 * @return List<?>
	 */
	List<?> obtenListaDistritos(GeograficoDTO geo)
			throws ApplicationException;

	/**
	 * @param claveEntidad
	 * @throws ApplicationException
	 * @return List<?>
	 */
	List<?> obtenListaOrganizaciones(String claveEntidad)
			throws ApplicationException;

	/**
	 * @param idOrganizacion
	 * @throws ApplicationException
	 * @return List<?>
	 */
	List<?> obtenListaAsambleas(int idOrganizacion)
			throws ApplicationException;

	/**
	 * @param asm
	 * @throws ApplicationException
	 * @return boolean
	 */
	boolean capturaAsamblea(AsambleaDTO asm)
			throws ApplicationException;

	/**
	 * @param asm
	 * @throws ApplicationException
	 * @return boolean
	 */
	boolean modificaAsamblea(AsambleaDTO asm)
			throws ApplicationException;

	/**
	 * @param idOrganizacion
	 * @param idAsamblea
	 * @return AsambleaDTO
	 * @throws ApplicationException
	 */
	AsambleaDTO obtenDatosAsamblea(int idOrganizacion,
			int idAsamblea) throws ApplicationException;

	/**
	 * @param asm
	 * @throws ApplicationException
	 * @return String
	 */
	String eliminaAsamblea(AsambleaDTO asm)
			throws ApplicationException;

	/**
	 * @return boolean
	 * @throws ApplicationException
	 */
	boolean isEmptyList() throws ApplicationException;

}
