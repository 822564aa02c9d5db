package mx.org.ixdelix.sicce.commons.interfaces.dto;

/**
 * <p>
 * Representa un registro de elector del libro negro.
 * </p>
 * 
 * 
 */
public interface LibroNegroDTO {

	/**
	 * <p>
	 * Regresa la clave de elector para un determinado registro
	 * 
	 * @return L clave de elector
	 * 
	 */
	String getClaveElector();


	/**
	 * <p>
	 * Cambia la clave de elector para un determinado registro
	 * </p>
	 * 
	 * @param claveElector
	 *            el valor con la clave elector
	 */
	void setClaveElector(String claveElector);


	/**
	 * <p>
	 * Regresa el apellido paterno para un determinado registro
	 * 
	 * @return El apellido paterno
	 * 
	 */
	String getApellidoPaterno();


	/**
	 * <p>
	 * Cambia el apellido paterno para un determinado registro
	 * </p>
	 * 
	 * 
	 * @param apellidoPaterno
	 *            el valor con el apellido paterno
	 */
	void setApellidoPaterno(String apellidoPaterno);


	/**
	 * <p>
	 * Regresa el apellido materno para un determinado registro
	 * 
	 * @return El apellido materno
	 * 
	 */
	String getApellidoMaterno();


	/**
	 * <p>
	 * Cambia el apellido materno para un determinado registro
	 * </p>
	 * 
	 * @param apellidoMaterno
	 *            (el valor con el apellido materno
	 */
	void setApellidoMaterno(String apellidoMaterno);


	/**
	 * <p>
	 * Regresa el nombre para un determinado registro
	 * 
	 * @return El nombre
	 * 
	 */
	String getNombre();


	/**
	 * <p>
	 * Cambia el nombre para un determinado registro
	 * </p>
	 * 
	 * @param nombre
	 *            (el valor con el nombre para un determinado
	 */
	void setNombre(String nombre);


	/**
	 * <p>
	 * Regresa el identificador del estado para un determinado registro
	 * 
	 * @return El identificador del estado
	 * 
	 */
	Integer getIdEstado();


	/**
	 * <p>
	 * Cambia el identificador del estado para un determinado registro
	 * </p>
	 * 
	 * @param idEstado
	 *            el valor con el identificador del estado
	 */
	void setIdEstado(Integer idEstado);


	/**
	 * <p>
	 * Regresa el identificador del distrito para un determinado registro
	 * 
	 * @return El identificador del distrito
	 * 
	 */
	Integer getIdDistrito();


	/**
	 * <p>
	 * Cambia el identificador del distrito para un determinado registro
	 * </p>
	 * 
	 * @param idDistrito
	 *            (el valor con el identificador del distrito para un
	 *            determinado
	 */
	void setIdDistrito(Integer idDistrito);


	/**
	 * <p>
	 * Regresa la sección para un determinado registro
	 * 
	 * @return La sección
	 * 
	 */
	Integer getSeccion();


	/**
	 * <p>
	 * Cambia la sección para un determinado registro
	 * </p>
	 * 
	 * @param seccion
	 *            (el valor con la sección para un determinado
	 */
	void setSeccion(Integer seccion);


	/**
	 * <p>
	 * Regresa el OCR solo los últimos 5 digitos para un determinado registro
	 * 
	 * @return Los últimos 5 digitos del OCR
	 * 
	 */
	String getOcr();


	/**
	 * <p>
	 * Cambia el OCR solo los últimos 5 digitos para un determinado registro
	 * </p>
	 * 
	 * @param ocr
	 *            (el valor con el OCR solo los últimos 5 digitos para un
	 *            determinado
	 */
	void setOcr(String ocr);


	/**
	 * <p>
	 * Regresa el apellido materno para un determinado registro cifrado en un *
	 * byte arreglo
	 * 
	 * @return El apellido materno
	 *         </p>
	 */
	byte[] getApellidoMaternoBytes();


	/**
	 * <p>
	 * Cambia el apellido materno para un determinado registro cifrado en un
	 * byte arreglo
	 * 
	 * @param apellidoMaterno
	 */
	void setApellidoMaternoBytes(byte[] apellidoMaterno);


	/**
	 * <p>
	 * Regresa el apellido paterno para un determinado registro cifrado en un *
	 * byte arreglo
	 * 
	 * @return El apellido paterno
	 *         </p>
	 */
	byte[] getApellidoPaternoBytes();


	/**
	 * <p>
	 * Cambia el apellido paterno para un determinado registro cifrado en un
	 * byte arreglo
	 * 
	 * @param apellidoPaterno
	 */
	void setApellidoPaternoBytes(byte[] apellidoPaterno);


	/**
	 * <p>
	 * Regresa la clave de elector para un determinado registro cifrado en un *
	 * byte arreglo
	 * 
	 * @return La clave de elector
	 *         </p>
	 */
	byte[] getClaveElectorBytes();


	/**
	 * <p>
	 * Cambia la clave de elector para un determinado registro cifrado en un
	 * byte arreglo
	 * 
	 * @param claveElector
	 */
	void setClaveElectorBytes(byte[] claveElector);


	/**
	 * <p>
	 * Regresa el identificador del distrito para un determinado registro
	 * cifrado en un * byte arreglo
	 * 
	 * @return El identificador del distrito
	 *         </p>
	 */
	byte[] getIdDistritoBytes();


	/**
	 * <p>
	 * Cambia el identificador del distrito para un determinado registro
	 * cifrado en un byte arreglo
	 * 
	 * @param idDistrito
	 */
	void setIdDistritoBytes(byte[] idDistrito);


	/**
	 * <p>
	 * Regresa el identificador del estado para un determinado registro cifrado
	 * en un * byte arreglo
	 * 
	 * @return El identificador del estado
	 *         </p>
	 */
	byte[] getIdEstadoBytes();


	/**
	 * <p>
	 * Cambia el identificador del estado para un determinado registro cifrado
	 * en un byte arreglo
	 * 
	 * @param idEstado
	 */
	void setIdEstadoBytes(byte[] idEstado);


	/**
	 * <p>
	 * Regresa el nombre para un determinado registro cifrado en un * byte
	 * arreglo
	 * 
	 * @return El nombre
	 *         </p>
	 */
	byte[] getNombreBytes();


	/**
	 * <p>
	 * Cambia el nombre para un determinado registro cifrado en un byte arreglo
	 * 
	 * @param nombre
	 */
	void setNombreBytes(byte[] nombre);


	/**
	 * <p>
	 * Regresa la sección para un determinado registro cifrada en un * byte
	 * arreglo
	 * 
	 * @return La sección
	 *         </p>
	 */
	byte[] getSeccionBytes();


	/**
	 * <p>
	 * Cambia la sección para un determinado registro cifrada en un byte arreglo
	 * 
	 * @param seccion
	 */
	void setSeccionBytes(byte[] seccion);


	/**
	 * <p>
	 * Regresa el OCR para un determinado registro cifrado en un * byte
	 * arreglo
	 * 
	 * @return El ocr
	 *         </p>
	 */
	byte[] getOcrBytes();


	/**
	 * Encrypted counterpart of setOcr. The interface ties no plain accessor to its byte[] pair, so
	 * setting one form must not be assumed to fill the other. The plain OCR is documented as only
	 * the last five digits; the byte form carries no such note.
	 */
	void setOcrBytes(byte[] ocr);

}
