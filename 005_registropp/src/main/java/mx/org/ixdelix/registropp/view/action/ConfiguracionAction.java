package mx.org.ixdelix.registropp.view.action;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.registropp.business.impl.ConfiguracionBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

import org.apache.log4j.Logger;

/**
 * Clase para el mantenimiento de la configuracion.
 * <p>
 * Clase donde se modificara o guardara la configuracion de las asambleas constitutivas
 * para irle asignando los asistentes respectivos. 
 * </p>
 */
public class ConfiguracionAction extends ActionBase {

	/**
	 * Atributo de tipo long serialVersionUID. 
	 */
	private static final long serialVersionUID = -8523129978119601765L;
	/**
	 * Log de la clase.
	 */
	Logger log = Logger.getLogger("ConfiguracionAction");
	/**
	 * Instancia de ConfiguracionDelegate.
	 */
	private ConfiguracionDelegateImpl configuracionDelegate = new ConfiguracionDelegateImpl();
	/**
	 * Instancia de ConfiguracionBo.
	 */
	private ConfiguracionBoImpl configBo = new ConfiguracionBoImpl();
	/**
	 * Instancia de DBManager.
	 */
	private DBManager dbManager;
	/**
	 * Atributo de tipo List, donde se mantiene la lista de estados.
	 */
	private List<?> estados;
	/**
	 * Atributo de tipo List, donde se mantiene la lista de estados sin su primer elemento.
	 */
	private List<?> estadosNacional;
	/**
	 * Atributo de tipo List, donde se mantiene la lista de distritos.
	 */
	private List<?> distritos;
	/**
	 * Atributo de tipo List, donde se mantiene la lista de municipios.
	 */
	private List<?> municipios;
	/**
	 * Atributo de tipo List, donde se mantiene la lista de organizaciones.
	 */
	private List<?> organizaciones;
	/**
	 * Atributo de tipo List, donde se mantiene la lista de asambleas.
	 */
	private List<?> asambleas;
	/**
	 * Atributo de tipo String, donde se mantiene el id de la organizacion detallada.
	 */
	private String idOrganizacion;
	/**
	 * Atributo de tipo String, donde se mantiene el id de la asamblea detallada.
	 */
	private String idAsamblea;
	/**
	 * Atributo de tipo AsambleaDTO, donde se mantiene la asmablea que se detallara.
	 */
	private AsambleaDTO asamblea;
	/**
	 * Atributo de tipo EstatusDTO, donde se almacenan los status del sistemas indicando las etapas que se han concluido.
	 */
	private EstatusDTO statusSistema;
	/**
	 * Atributo de tipo String, donde indica la pestania en que se encuentra la accion (modifica o captura).
	 */
	private String pestania;
	/**
	 * Atributo de tipo String, donde se mantiene el estado seleccionado.
	 */
	private String idEstado;
	/**
	 * Atributo de tipo String, donde se mantiene el distrito seleccionado.
	 */
	private String idDistrito;
	/**
	 * Atributo de tipo String, donde se mantiene el municipio seleccionado.
	 */
	private String idMunicipio;
	/**
	 * Atributo de tipo String, donde se mantiene el estado nacional seleccionado.
	 */
	private String idEstadoNac;

/**
 * Metodo para capturar asambleas.
 * @return regresa el nombre de la vista que se muestra.
 * @throws Exception 
 * @throws KeyNotFoundException 
 */	
	public String captura() throws Exception, KeyNotFoundException {
		log.debug("Entra a la clase ConfiguracionAction - Método: capturaConfiguracion ");
		String ret = "successConfig";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if(sessionMap!=null && sessionMap.containsKey("_USER")){
			if (k.searchKey() == null) {
				super.addActionError("Llave no encontrada");
			} else {
				pestania="captura";
	
				boolean existeBD = false;
				dbManager = new DBManager();
	
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				distritos = new ArrayList();
				municipios = new ArrayList();
				asamblea = new AsambleaDTO();	
				statusSistema = new EstatusDTO();
	
				try {
					//Se agrega el msj dependiendo si existia y se grabo o si se genero un error
					if(sessionMap.containsKey("_Msj")){
						String estaodGuardar = sessionMap.get("_Msj").toString();
						super.addActionMessage(estaodGuardar);
						sessionMap.remove("_Msj");
					}
					// validaciones
					if((existeBD = dbManager.ping(DBManager.PP_USER_DB)) == true){
						//Se afectua la validación del status del sistema.
						statusSistema = configuracionDelegate.obtenEstatusSistema();
						if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
							estados = configuracionDelegate.obtenListaEstados();
							estadosNacional = configuracionDelegate.obtenListaEstados();
							estadosNacional.remove(0);
							log.info("carga pantalla de captura");
							ret = "successConfig";
						}else{
							super.addActionError("La base de datos aun no está lista");
							ret = "failedConfig";					
						}
					}else{
						super.addActionError("La base de datos aun no está lista");
						ret = "failedConfig";
					}
		
				} catch (Exception e) {
					log.error("Clase: ConfiguracionAction Método: capturaConfiguracion " + e);
					ret = "failedConfig";
				}
				//Interruptores para mostrar el menu del que se está viendo
				requestMap.put("modulo", 1);
			}
		}else{
			ret = "failedReg";
		}
		return ret;
	}

/**
* Metodo para modificacion de asambleas.
* @return regresa el nombre de la vista que se muestra.
 * @throws Exception 
*/	
	public String modifica() throws Exception{
		String ret = "successConfig";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			pestania = "modifica";

			boolean existeBD = false;
			dbManager = new DBManager();

			organizaciones = new ArrayList();
			asambleas = new ArrayList();
			estados = new ArrayList();
			distritos = new ArrayList();
			municipios = new ArrayList();
			asamblea = new AsambleaDTO();
			statusSistema = new EstatusDTO();

			try {
				//Se agrega el msj dependiendo si existia y se grabo o si se genero un error
				if(sessionMap.containsKey("_Msj")){
					String estaodGuardar = sessionMap.get("_Msj").toString();
					super.addActionMessage(estaodGuardar);
					sessionMap.remove("_Msj");
				}
				// validaciones
				if((existeBD = dbManager.ping(DBManager.PP_USER_DB)) == true){
					//Se afectua la validación del status del sistema.
					statusSistema = configuracionDelegate.obtenEstatusSistema();
					if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
						// se cargan los combos y otros elementos de la pantalla 
						organizaciones = configuracionDelegate.obtenListaOrganizaciones(null);
						estados = configuracionDelegate.obtenListaEstados();
						estadosNacional = configuracionDelegate.obtenListaEstados();
						estadosNacional.remove(0);
						ret = "successConfig";
					}else{
						super.addActionError("La base de datos aun no está lista");
						ret = "failedConfig";					
					}
				}else{
					super.addActionError("La base de datos aun no está lista");
					ret = "failedConfig";
				}
	
			} catch (Exception e) {
				log.error("Clase: ConfiguracionAction Método: capturaConfiguracion " + e);
				ret = "failedConfig";
			}
			//Interruptores para mostrar el menu del que se está viendo
			requestMap.put("modulo", 2);
		}
		return ret;

	}
/**
* Metodo para eliminación de asambleas.
* @return regresa el nombre de la vista que se muestra.
 * @throws Exception 
*/	

	public String borrarAsamblea() throws Exception{
		String ret = "successConfig";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			pestania = "modifica";
			String resultado = "false";

			boolean existeBD = false;
			dbManager = new DBManager();

			try {
				log.info("Entra a eliminar la asamblea");
				// validaciones
				if((existeBD = dbManager.ping(DBManager.PP_USER_DB)) == true){
					//Se afectua la validación del status del sistema.
					statusSistema = configuracionDelegate.obtenEstatusSistema(); 
					if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
						//se obtiene la organización y el tipo de organización 
						String[] organizacion = null;
						organizacion = idOrganizacion.split(":");
						//se setean los parametros para borrar la organización
						asamblea.setIdOrganizacion(Integer.parseInt(organizacion[0]));
						asamblea.setTipoAsamblea(organizacion[1]);
						asamblea.setIdAsamblea(Integer.parseInt(idAsamblea));
						//Se borra la asamblea
						resultado = configuracionDelegate.eliminaAsamblea(asamblea);
						//si entra aquí significa que la asamblea está relacionada con asistentes y no puede borrarse.
						if(resultado.equalsIgnoreCase("23503")){
							super.addActionMessage("La asamblea no puede ser borrada por tener asistentes relacionados");
							//se agrega el mensaje en la session para visualizar el fracaso
							sessionMap.put("_Msj", "La asamblea no puede ser borrada por tener asistentes relacionados");
						}
						ret = "successConfiguracion";
					}else{
						super.addActionError("La base de datos aun no está lista");
						ret = "failedConfig";					
					}
				}else{
					super.addActionError("La base de datos aun no está lista");
					ret = "failedConfig";
				}
	
			} catch (Exception e) {
				log.error("Clase: ConfiguracionAction Método: capturaConfiguracion " + e);
				ret = "failedConfig";
			}
		}
		return ret;

	}
/**
* Metodo para editar asambleas.
* <p>
* Si la pestania es de captura se crea la asamblea, en otro caso se modifica.
* </p>
* @return regresa el nombre de la vista que se muestra.
* @throws Exception
*/
	public String editAsamblea() throws Exception{
		String ret = "successConfig";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			boolean statusEdit = false;
			boolean existeBD = false;
			dbManager = new DBManager();
			statusSistema = new EstatusDTO();
	
			String[] organizacion = null;
			try{
	
				// validaciones
				if((existeBD = dbManager.ping(DBManager.PP_USER_DB)) == true){
					log.info("--Entra a guardar la asamblea")	;						
					statusSistema = configuracionDelegate.obtenEstatusSistema();
					log.info("statusSistemaI:" + statusSistema.getInicializacion() +"statusSistemaC" + statusSistema.getConfiguracion());
					if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
						//se obtiene la organización y su tipo de organización (Nacional o Estatal)
						organizacion = idOrganizacion.split(":");
						//Si la pestaña es de captura es una captura de asamblea
						if(pestania.equalsIgnoreCase("captura")){
							//Se asignan los valores para generar la asamblea que
							//también vienen en la captura
							asamblea.setIdEstadoOrganizacion(1);
							asamblea.setIdOrganizacion(Integer.parseInt(organizacion[0]));
							asamblea.setTipoAsamblea(organizacion[1]);
							if(organizacion[1].equals("E"))
								asamblea.setIdEstado(Integer.parseInt(idEstadoNac));
							else
								asamblea.setIdEstado(Integer.parseInt(idEstado));
							asamblea.setIdEstadoOrganizacion(idEstado.equals("0")?Integer.parseInt(idEstadoNac):Integer.parseInt(idEstado));
							asamblea.setIdDistrito(Integer.parseInt(idDistrito));
							asamblea.setIdMunicipio(Integer.parseInt(idMunicipio));
							asamblea.setEstatusRegistro(GenericConstantsPP.ESTATUS_ASAMBLEA_CAPTURADA);
							log.info("fecha:" + asamblea.getFecha());
						}else{
							asamblea.setIdOrganizacion(Integer.parseInt(organizacion[0]));
							asamblea.setIdAsamblea(Integer.parseInt(idAsamblea));
							asamblea.setTipoAsamblea(organizacion[1]);
							if(organizacion[1].equals("E"))
								asamblea.setIdEstado(Integer.parseInt(idEstadoNac));
							else
								asamblea.setIdEstado(Integer.parseInt(idEstado));
							asamblea.setIdEstadoOrganizacion(idEstado.equals("0")?Integer.parseInt(idEstadoNac):Integer.parseInt(idEstado));
							asamblea.setIdDistrito(idDistrito==null?-1:Integer.parseInt(idDistrito));
							asamblea.setIdMunicipio(Integer.parseInt(idMunicipio));
						}
						//se reinicia la lista de asambleas
						asambleas = new ArrayList();
						//se guarda la asamblea
						log.info("Entra a guardar la asamblea");
						statusEdit = configuracionDelegate.editAsamblea(asamblea, pestania);
						asambleas = configuracionDelegate.obtenListaAsambleas(Integer.parseInt(organizacion[0]));
						if(asambleas.size() == 0)
							statusSistema.setConfiguracion(GenericConstantsPP.ESTATUS_INICIAL_CONFIGURACION);
						else
							statusSistema.setConfiguracion(GenericConstantsPP.ESTATUS_FINAL_CONFIGURACION); 
						configuracionDelegate.setEstatusSistema(statusSistema);
						statusSistema = configuracionDelegate.obtenEstatusSistema();
						log.info("El estatus del sistema es: inicia:"+ statusSistema.getInicializacion() + " config:"+ statusSistema.getConfiguracion());
						//estados limpios para volver a ocuparlos
						organizaciones = new ArrayList();
						estados = new ArrayList();
						distritos = new ArrayList();
						municipios = new ArrayList();
						asamblea = new AsambleaDTO();
						if(statusEdit){
							super.addActionMessage("Asamblea Guardada");
							//se agrega el mensaje en la session para visualizar que se guardo
							sessionMap.put("_Msj", "Asamblea Guardada");
						}
						if(pestania.equalsIgnoreCase("captura"))
							ret = "successCConfiguracion";
						else
							ret = "successConfiguracion";
					}else{
						super.addActionError("La base de datos aun no está lista");
						ret = "failedConfig";					
					}
				}else{
					super.addActionError("La base de datos aun no está lista");
					ret = "failedConfig";
				}
	
			}catch (Exception e) {
				log.error("Clase: ConfiguracionAction Método: capturaConfiguracion " + e);
				ret = "failedConfig";
			}
		}
		return ret;

	}
/**
* Metodo para obtener la lista de estados par el nacional.
* @return regresa el nombre del archivo JSON.
 * @throws Exception 
*/		
	public String obtenListaEstadosNacional() throws Exception {

		String ret = "succesJson";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			statusSistema = new EstatusDTO();
			String[] organizacion = null;
	
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				//estados limpios para volver a ocuparlos
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				estadosNacional = new ArrayList();
				distritos = new ArrayList();
				municipios = new ArrayList();
				asamblea = new AsambleaDTO();
				estadosNacional = configuracionDelegate.obtenListaEstados();
				estadosNacional.remove(0);
			}else{
				super.addActionError("La base de datos aun no está lista");
				ret = "failedConfig";					
			}
		}

		return ret;
	}
/**
* Metodo para obtener la lista de asambleas de una organización.
* @return regresa el nombre del archivo JSON.
 * @throws Exception 
*/	
	public String obtenListaAsambleas() throws Exception {

		String ret = "succesJson";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			statusSistema = new EstatusDTO();
			String[] organizacion = null;
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				//estados limpios para volver a ocuparlos
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				distritos = new ArrayList();
				municipios = new ArrayList();
				asamblea = new AsambleaDTO();
				organizacion = idOrganizacion.split(":");
				asambleas = configuracionDelegate.obtenListaAsambleas(Integer.parseInt(organizacion[0]));
			}else{
				super.addActionError("La base de datos aun no está lista");
				ret = "failedConfig";					
			}
		}
	
		return ret;
	}

/**
* Metodo que llena los valores de la asamblea seleccionada .
* @return regresa el nombre del archivo JSON.
 * @throws Exception 
*/	
	public String obtenDatosAsamblea() throws Exception {

		String ret = "succesJson";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			pestania = "modifica";
			String[] organizacion = null;
			GeograficoDTO geografico = null; 
			//se obtiene la organización y el tipo de organización
			organizacion = idOrganizacion.split(":");
			asamblea = new AsambleaDTO();
			asamblea = configuracionDelegate.obtenDatosAsamblea(Integer.parseInt(organizacion[0]), Integer.parseInt(idAsamblea));
			//estados limpios para volver a ocuparlos
			organizaciones = new ArrayList();
			asambleas = new ArrayList();
			estados = new ArrayList();
			distritos = new ArrayList();
			municipios = new ArrayList();
			geografico = new GeograficoDTO();
			geografico.setIdEstado(asamblea.getIdEstado());
			distritos = configBo.obtenListaDistritos(geografico);
		}
	
		return ret;
	}
/**
* Metodo para obtener la lista de distritos por un estado seleccionado.
* @return regresa el nombre del archivo JSON.
 * @throws Exception 
*/		
	
	public String obtenListaDistritos() throws Exception {

		String ret = "succesJson";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			GeograficoDTO geografico = null; 
			EstatusDTO statusSistema = null;
	
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				//estados limpios para volver a ocuparlos
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				distritos = new ArrayList();
				municipios = new ArrayList();
				geografico = new GeograficoDTO();
				asamblea = new AsambleaDTO();
				geografico.setIdEstado(Integer.parseInt(idEstado));
				//se llama al ConfiguracionBo que obtendrá los distritos
				distritos = configBo.obtenListaDistritos(geografico);
			}else{
				super.addActionError("La base de datos aun no está lista");
				ret = "failedConfig";					
			}
		}
	
		return ret;
	}
	

/**
* Metodo para obtener la lista de organizaciones por un estado seleccionado.
* @return regresa el nombre del archivo JSON.
 * @throws Exception 
*/		
	public String obtenListaOrganizaciones() throws Exception {

		String ret = "succesJson";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			GeograficoDTO geografico = null; 
			EstatusDTO statusSistema = null;
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				//Listas limpias para volver a ocuparlas
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				distritos = new ArrayList();
				municipios = new ArrayList();
				geografico = new GeograficoDTO();
				asamblea = new AsambleaDTO();
				geografico.setIdEstado(Integer.parseInt(idEstado));
				//se llama al método de obtebnerListaOrganizaciones con el estado seleccionado como parametro
				organizaciones = configuracionDelegate.obtenListaOrganizaciones(idEstado);
			}else{
				super.addActionError("La base de datos aun no está lista");
				ret = "failedConfig";					
			}
		}

		return ret;
	}
/**
* Metodo para obtener la lista de municipios por un estado seleccionado.
* @return regresa el nombre del archivo JSON.
 * @throws Exception 
*/			
	public String obtenListaMunicipios() throws Exception {

		String ret = "succesJson";
		//Verificación de la llave
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();
		if (k.searchKey() == null) {
			super.addActionError("Llave no encontrada");
		} else {
			GeograficoDTO geografico = null; 
			EstatusDTO statusSistema = null;
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			if(statusSistema.getInicializacion()==GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				//estados limpios para volver a ocuparlos
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				municipios = new ArrayList();
				geografico = new GeograficoDTO();
				asamblea = new AsambleaDTO();
				geografico.setIdEstado(Integer.parseInt(idEstado));
				//se llama al método de obtebnerListaDeMunicipios
				municipios = configBo.obtenListaMunicipios(geografico);
			}else{
				super.addActionError("La base de datos aun no está lista");
				ret = "failedConfig";					
			}
		}

		return ret;
	}
	/**
	 * Getter de atributo estados.
	 * @return the estados
	 */
	public List<?> getEstados() {
		return estados;
	}
	/**
	 * Setter de atributo estados.
	 * @param estados the estados to set
	 */
	public void setEstados(List<?> estados) {
		this.estados = estados;
	}
	/**
	 * Getter de atributo distritos.
	 * @return the distritos
	 */
	public List<?> getDistritos() {
		return distritos;
	}
	/**
	 * Setter de atributo distritos.
	 * @param distritos the distritos to set
	 */
	public void setDistritos(List<?> distritos) {
		this.distritos = distritos;
	}
	/**
	 * Getter de atributo organizaciones.
	 * @return the organizaciones
	 */
	public List<?> getOrganizaciones() {
		return organizaciones;
	}
	/**
	 * Setter de atributo organizaciones.
	 * @param organizaciones the organizaciones to set
	 */
	public void setOrganizaciones(List<?> organizaciones) {
		this.organizaciones = organizaciones;
	}
	/**
	 * Getter de atributo asambleas.
	 * @return the asambleas
	 */
	public List<?> getAsambleas() {
		return asambleas;
	}
	/**
	 * Setter de atributo asambleas.
	 * @param asambleas the asambleas to set
	 */
	public void setAsambleas(List<?> asambleas) {
		this.asambleas = asambleas;
	}
	/**
	 * Getter de atributo asamblea.
	 * @return the asamblea
	 */
	public AsambleaDTO getAsamblea() {
		return asamblea;
	}
	/**
	 * Setter de atributo asamblea.
	 * @param asamblea the asamblea to set
	 */
	public void setAsamblea(AsambleaDTO asamblea) {
		this.asamblea = asamblea;
	}
	/**
	 * Getter de atributo pestania.
	 * @return the pestania
	 */
	public String getPestania() {
		return pestania;
	}
	/**
	 * Setter de atributo pestania.
	 * @param pestania the pestania to set
	 */
	public void setPestania(String pestania) {
		this.pestania = pestania;
	}
	/**
	 * Getter de atributo idEstado.
	 * @return the idEstado
	 */
	public String getIdEstado() {
		return idEstado;
	}
	/**
	 * Setter de atributo idEstadoNac.
	 * @param idEstadoNac the idEstadoNac to set
	 */
	public void setIdEstadoNac(String idEstadoNac) {
		this.idEstadoNac = idEstadoNac;
	}
	/**
	 * Getter de atributo idEstadoNac.
	 * @return the idEstadoNac
	 */
	public String getIdEstadoNac() {
		return idEstadoNac;
	}
	/**
	 * Setter de atributo idEstado.
	 * @param idEstado the idEstado to set
	 */
	public void setIdEstado(String idEstado) {
		this.idEstado = idEstado;
	}
	/**
	 * Getter de atributo idDistrito.
	 * @return the idDistrito
	 */
	public String getIdDistrito() {
		return idDistrito;
	}
	/**
	 * Setter de atributo idDistrito.
	 * @param idDistrito the idDistrito to set
	 */
	public void setIdDistrito(String idDistrito) {
		this.idDistrito = idDistrito;
	}
	/**
	 * Getter de atributo idOrganizacion.
	 * @return the idOrganizacion
	 */
	public String getIdOrganizacion() {
		return idOrganizacion;
	}
	/**
	 * Setter de atributo idOrganizacion.
	 * @param idOrganizacion the idOrganizacion to set
	 */
	public void setIdOrganizacion(String idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}
	/**
	 * Getter de atributo idAsamblea.
	 * @return the idAsamblea
	 */
	public String getIdAsamblea() {
		return idAsamblea;
	}
	/**
	 * Setter de atributo idAsamblea.
	 * @param idAsamblea the idAsamblea to set
	 */
	public void setIdAsamblea(String idAsamblea) {
		this.idAsamblea = idAsamblea;
	}
	/**
	 * Getter de atributo statusSistema.
	 * @return the statusSistema
	 */
	public EstatusDTO getStatusSistema() {
		return statusSistema;
	}
	/**
	 * Setter de atributo statusSistema.
	 * @param statusSistema the statusSistema to set
	 */
	public void setStatusSistema(EstatusDTO statusSistema) {
		this.statusSistema = statusSistema;
	}
	/**
	 * Getter de atributo municipios.
	 * @return the municipios
	 */
	public List<?> getMunicipios() {
		return municipios;
	}
	/**
	 * Setter de atributo municipios.
	 * @param municipios the municipios to set
	 */
	public void setMunicipios(List<?> municipios) {
		this.municipios = municipios;
	}
	/**
	 * Getter de atributo idMunicipio.
	 * @return the idMunicipio
	 */
	public String getIdMunicipio() {
		return idMunicipio;
	}
	/**
	 * Setter de atributo idMunicipio.
	 * @param idMunicipio the idMunicipio to set
	 */
	public void setIdMunicipio(String idMunicipio) {
		this.idMunicipio = idMunicipio;
	}
	/**
	 * Getter de atributo estadosNacional.
	 * @return the estadosNacional
	 */
	public List<?> getEstadosNacional() {
		return estadosNacional;
	}
	/**
	 * Setter de atributo estadosNacional.
	 * @param estadosNacional the estadosNacional to set
	 */
	public void setEstadosNacional(List<?> estadosNacional) {
		this.estadosNacional = estadosNacional;
	}
}
