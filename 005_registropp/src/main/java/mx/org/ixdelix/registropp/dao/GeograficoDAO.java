package mx.org.ixdelix.registropp.dao;

import java.util.List;

import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;

/**
 * DAO Interface para la entidad de Ubicacion. Administra toda la información
 * relacionada con los estados y distritos del país.
 */
public interface GeograficoDAO extends EntityDAO<GeograficoDTO> {

	/**
	 * Obtiene una ArrayList con el listado completo de estados.
	 *
	 * @return Un ArrayList que contiene EstadoDTO
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<?> obtenListaEstados() throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene una ArrayList con el listado completo de distritos correspondientes
	 * al estado seleccionado.
	 *
	 * @param geografico
	 *            estado (cEstado)
	 * @return Un ArrayList que contiene DistritoElectoralDTO
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<?> obtenListaDistritos(GeograficoDTO geografico) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene la lista de municipios según el estado seleccionado.
	 *
	 * @param geografico
	 *            con el cEstado
	 * @return es el listado de los municipios del estado.
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<?> obtenListaMunicipiosxE(GeograficoDTO geografico) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene la lista de municipios según el estado y distrito seleccionado.
	 *
	 * @param geografico
	 *            con los parámetros de estado y distrito.
	 * @return es el listado de los municipios del distrito seleccionado
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	List<?> obtenListaMunicipiosxEyD(GeograficoDTO geografico) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene el municipio correspondiente al estado y municipio seleccionado.
	 *
	 * @param cEstado
	 *            exc
	 * @param cMunicipio
	 *            exc
	 * @return Nombre del municipio
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	String obtenMunicipio(int cEstado, int cMunicipio) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene el estado del registro del afiliado.
	 *
	 * @param idEstado
	 *            exc
	 * @return Nombre del Estado
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	String obtenEstado(int idEstado) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene el distrito del registro del afiliado.
	 *
	 * @param cEstado
	 *            exc
	 * @param cDistrito
	 *            exc
	 * @return Nombre del Distrito
	 * @throws DataAccessException
	 *             exc
	 * @throws KeyNotFoundException
	 *             exc
	 */
	String obtenDistrito(int cEstado, int cDistrito) throws DataAccessException, KeyNotFoundException;

	/**
	 * Obtiene el municipio para un estado.
	 * Si se proporciona un distrito, lo selecciona de acuerdo
	 * a los municipios correspondientes.
	 *
	 * @param geografico El estado y distrito en el que se encuentra
	 * @return El municipio.
	 * @throws DataAccessException exc
	 */
	List<?> obtenListaMunicipios(GeograficoDTO geografico) throws DataAccessException;
}
