package mx.org.ixdelix.registropp.delegate;

import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

/**
 * Metodos para la bitacora del modulo de registro
 * 
 */
public interface RegistroDelegate {
	
	/**
	 * 
	 * @param geografico
	 * @return
	 * @throws ApplicationException
	 */
	public List<?> obtenListaMunicipios(GeograficoDTO geografico) throws ApplicationException;

	/**
	 * Metodo para cambiar el estatus de la Asamblea
	 * 
	 * @param asamblea
	 * @return
	 * @throws ApplicationException
	 */
	public boolean cambiaEstatusAsamblea(AsambleaDTO asamblea, String estatus, UsuarioDTO usuarioDto)
	        throws ApplicationException;
	

	/**
	 *  Metodo para realizar la busqueda en catalogos
	 * @param afiliado
	 * @param buscaCic
	 * @return
	 */
	public AfiliadoDTO buscaAsistenteCatalogos(AfiliadoDTO afiliado, String buscaCic) throws ApplicationException;
	
	
	/**
	 *  Metodo para realizar la busqueda en base de datos de CIC-N
	 * @param afiliado
	 * @param buscaCic
	 * @return
	 */
	public AfiliadoDTO buscaAsistenteCic(AfiliadoDTO afiliado, String buscaCic) throws ApplicationException;
	
	
	/**
	 * Metodo para actualizar el estatus del afiliado.
	 * @param afiliado
	 * @param usuario
	 */
	public boolean actualizaEstatusAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario) throws ApplicationException;
	
	/**
	 *Metodo para guardar el asistente.
	 * @param afiliado
	 * @param usuario
	 * @return
	 */
	public boolean guardaAsistente(AfiliadoDTO afiliado, UsuarioDTO usuario) throws ApplicationException;
	
	/**
	 * Metodo para cargar la lista de afiliados.
	 * @param usuario
	 * @return
	 */	
	public List<?> obtenListaAfiliados(UsuarioDTO usuario) throws ApplicationException;
	
	/**
	 * Metodo para cargar la lista de inconsistencias.
	 * @param usuario
	 * @return
	 */
	public List<?> obtenListaInconsistencias(UsuarioDTO usuario) throws ApplicationException;
	
	/**
	 * Metodo para buscar el afiliado.
	 * @param afiliado
	 * @return
	 */
	public boolean buscaAfiliado(AfiliadoDTO afiliado) throws ApplicationException;
	
	/**
	 * Metodo para actualizar el estatus del afiliado
	 * @param afiliado
	 * @return
	 * @throws ApplicationException
	 */
	public boolean actualizaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario, String vjaCLv)
	        throws ApplicationException;
	
	/**
	 * Metodo para eliminar los datos del afiliado.
	 * @param afiliado
	 * @param usuario
	 * @return
	 */
	public boolean eliminaAfiliado(AfiliadoDTO afiliado, UsuarioDTO usuario) throws ApplicationException;
	
	/**
	 * Metodo para obtener descripcion del estatus.
	 * @param estatus
	 * @return
	 */
	public String getEtiquetaEstatus(int estatus) throws ApplicationException;
	
	/**
	 * Metodo para obtener los datos de la organizacion. 
	 * @param idOrganizacion
	 * @return
	 */
	public OrganizacionDTO getDatosOrganizacion(int idOrganizacion) throws ApplicationException;
	
	/**
	 * Metodo para obtener el total de asistentes.
	 * @param usuarioDTO
	 * @return
	 */
	public String getTotalAsistentes(UsuarioDTO usuarioDTO) throws ApplicationException ;
	
	/**
	 * Metodo para obtener el total de asistentes validos.
	 * @param usuarioDTO
	 * @return
	 */
	public String getTotalAsistentesValidos(UsuarioDTO usuarioDTO) throws ApplicationException ;
	

}
