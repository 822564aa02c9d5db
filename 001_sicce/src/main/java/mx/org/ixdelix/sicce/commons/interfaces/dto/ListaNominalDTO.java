package mx.org.ixdelix.sicce.commons.interfaces.dto;

/**
 * <p>
 * Representa un registro de elector de la lista nominal.
 * </p>
 */
public interface ListaNominalDTO
{
  /**
   * Regresa el número consecutivo para un determinado registro
   * 
   * @return El valor con el consecutivo
   * 
   */
  Integer getConsecutivo();


  /**
   * Cambia el numero consecutivo para un determinado registro
   * 
   * @param consecutivo
   *            el valor con el consecutivo
   */
  void setConsecutivo(Integer consecutivo);


  /**
   * @return Valor del atributo ambito.
   */
  String getAmbito();


  /**
   * @param ambito
   *            Valor para el atributo ambito.
   */
  void setAmbito(String ambito);


  /**
   * @return Valor del atributo origen.
   */
  Integer getOrigen();


  /**
   * @param origen
   *            Valor para el atributo origen.
   */
  void setOrigen(Integer origen);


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
   * Cambia el apellido materno para un determinado registro cifrado en un byte
   * arreglo
   * 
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
   * Cambia el apellido paterno para un determinado registro cifrado en un byte
   * arreglo
   * 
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
   * Cambia la clave de elector para un determinado registro cifrado en un byte
   * arreglo
   * 
   */
  void setClaveElectorBytes(byte[] claveElector);


  /**
   * <p>
   * Regresa el identificador del distrito para un determinado registro cifrado
   * en un * byte arreglo
   * 
   * @return El identificador del distrito
   *         </p>
   */
  byte[] getIdDistritoBytes();


  /**
   * <p>
   * Cambia el identificador del distrito para un determinado registro cifrado
   * en un byte arreglo
   * 
   */
  void setIdDistritoBytes(byte[] idDistrito);


  /**
   * <p>
   * Regresa el identificador del estado para un determinado registro cifrado en
   * un * byte arreglo
   * 
   * @return El identificador del estado
   *         </p>
   */
  byte[] getIdEstadoBytes();


  /**
   * <p>
   * Cambia el identificador del estado para un determinado registro cifrado en
   * un byte arreglo
   * 
   */
  void setIdEstadoBytes(byte[] idEstado);


  /**
   * <p>
   * Regresa el nombre para un determinado registro cifrado en un * byte arreglo
   * 
   * @return El nombre
   *         </p>
   */
  byte[] getNombreBytes();


  /**
   * <p>
   * Cambia el nombre para un determinado registro cifrado en un byte arreglo
   * 
   */
  void setNombreBytes(byte[] nombre);


  /**
   * <p>
   * Regresa la sección para un determinado registro cifrada en un * byte arreglo
   * 
   * @return La sección
   *         </p>
   */
  byte[] getSeccionBytes();


  /**
   * <p>
   * Cambia la sección para un determinado registro cifrada en un byte arreglo
   * 
   */
  void setSeccionBytes(byte[] seccion);


  /**
   * <p>
   * Regresa el OCR para un determinado registro cifrado en un * byte arreglo
   * 
   * @return El ocr
   *         </p>
   */
  byte[] getOcrBytes();


  /**
   * Encrypted counterpart of setOcr. Beyond LibroNegroDTO, this type also holds circunscripcion
   * and partido, each as a plain and byte[] pair. It also holds consecutivo, ambito and origen,
   * which have no byte[] form. As in LibroNegroDTO, the plain and encrypted setters are
   * independent of each other.
   */
  void setOcrBytes(byte[] ocr);


  /**
   * <p>
   * Regresa la circunscripci&oacute;n para un determinado registro
   * 
   * @return La circunscripci&oacute;n * </p>
   */
  public abstract String getCircunscripcion();


  /**
   * <p>
   * Cambia la circunscripci&oacute;n para un determinado registro
   */
  public abstract void setCircunscripcion(String circunscripcion);


  /**
   * <p>
   * Regresa la circunscripci&oacute;n para un determinado registro cifrada en
   * un byte arreglo
   * 
   * @return La circunscripci&oacute;n * </p>
   */
  public abstract byte[] getCircunscripcionBytes();


  /**
   * <p>
   * Cambia la circunscripci&oacute;n para un determinado registro cifrada en
   * un byte arreglo
   * 
   * @param circunscripcionBytesArray
   */
  public abstract void setCircunscripcionBytes(byte[] circunscripcionBytesArray);


  /**
   * <p>
   * Regresa el identificador del partido al que pertenece un elector en un * determinado
   * registro
   * 
   * @return El identificador del partido * </p>
   */
  public abstract Integer getPartido();


  /**
   * <p>
   * Cambia el identificador del partido al que pertenece un elector en un
   * determinado registro
   * 
   * @param partido
   */
  public abstract void setPartido(Integer partido);


  /**
   * <p>
   * Regresa el identificador del partido al que pertenece un elector en un *
   * determinado registro cifrado en un byte arreglo
   * 
   * @return El identificador del partido * </p>
   */
  public abstract byte[] getPartidoBytes();


  /**
   * <p>
   * Cambia el identificador del partido al que pertenece un elector en un
   * determinado registro, cifrado en un byte arreglo
   * 
   * @param partidoBytesArray
   */
  public abstract void setPartidoBytes(byte[] partidoBytesArray);

}
