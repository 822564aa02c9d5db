package mx.org.ixdelix.registropp.business;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/**
 * @interface RegistroBo
 * 
 */
public interface RegistroBo {
	/**
	 * @param geografico
	 * @return
	 * @throws ApplicationException
	 */
	List<?> obtenListaMunicipios(GeograficoDTO geografico)
			throws ApplicationException;

	/**
	 * @param asamblea
	 * @param estatus
	 * @param usuario
	 * @return
	 * @throws ApplicationException
	 */
	boolean cambiaEstatusAsamblea(AsambleaDTO asamblea, String estatus,
			UsuarioDTO usuario) throws ApplicationException;

	/**
	 * @param asistenteTemp
	 * @param tipoProceso
	 * @return
	 * @throws ApplicationException
	 */
	AfiliadoDTO buscaAsistenteCatalogos(AfiliadoDTO asistenteTemp,
			String tipoProceso) throws ApplicationException;

	/**
	 * @param asistenteTemp
	 * @param tipoProceso
	 * @return
	 * @throws ApplicationException
	 */
	AfiliadoDTO buscaAsistenteCic(AfiliadoDTO asistenteTemp,
			String tipoProceso) throws ApplicationException;

	/**
	 * @param asistente
	 * @param usuario
	 * @return
	 * @throws ApplicationException
	 */
	boolean actualizaEstatusAsistente(AfiliadoDTO asistente,
			UsuarioDTO usuario) throws ApplicationException;

	/**
	 * @param asistente
	 * @param usuario
	 * @return
	 * @throws ApplicationException
	 */
	boolean guardaAsistente(AfiliadoDTO asistente, UsuarioDTO usuario)
			throws ApplicationException;

	/**
	 * @param usuarioDTO
	 * @return
	 * @throws ApplicationException
	 */
	List<?> obtenListaAfiliados(UsuarioDTO usuarioDTO)
			throws ApplicationException;

	/**
	 * @param usuarioDTO
	 * @return
	 * @throws ApplicationException
	 */
	List<?> obtenListaInconsistencias(UsuarioDTO usuarioDTO)
			throws ApplicationException;

	/**
	 * @param afiliado
	 * @param usuarioDTO
	 * @param tipoProceso
	 * @return
	 * @throws ApplicationException
	 */
	boolean eligeAccionModifica(AfiliadoDTO afiliado,
			UsuarioDTO usuarioDTO, String tipoProceso)
			throws ApplicationException;

	/**
	 * @param afiliado
	 * @return
	 * @throws ApplicationException
	 */
	boolean buscaAfiliado(AfiliadoDTO afiliado)
			throws ApplicationException;

	/**
	 * @param afiliado
	 * @param usuarioDTO
	 * @return
	 * @throws ApplicationException
	 */
	boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuarioDTO)
			throws ApplicationException;

	/**
	 * @param afiliado
	 * @param usuarioDTO
	 * @return
	 * @throws ApplicationException
	 */
	boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuarioDTO)
			throws ApplicationException;

	/**
	 * @param estatusId
	 * @return
	 * @throws ApplicationException
	 */
	String getEtiquetaEstatus(int estatusId) throws ApplicationException;

	/**
	 * @param idOrganizacion
	 * @return
	 * @throws ApplicationException
	 */
	OrganizacionDTO getDatosOrganizacion(int idOrganizacion)
			throws ApplicationException;

	/**
	 * @param usuarioDTO
	 * @return
	 * @throws ApplicationException
	 */
	String getTotalAsistentes(UsuarioDTO usuarioDTO)
			throws ApplicationException;

	/**
	 * @param usuarioDTO
	 * @return
	 * @throws ApplicationException
	 */
	String getTotalAsistentesValidos(UsuarioDTO usuarioDTO)
			throws ApplicationException;
}
