package mx.org.ixdelix.registropp.view.action;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.delegate.impl.ConfiguracionDelegateImpl;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * @class LoginAction.java
 * 
 * <b>Descripci&oacute;n:</b> Clase con la funcionalidad para la validación y autenticación del usuario.
 * <br> 
 */
public class LoginAction extends ActionBase 
	implements ServletRequestAware, SessionAware {

	/**
	 * Atributo con el valor de serialVersionUID
	 */
	private static final long serialVersionUID = -8523129978119601765L;
	
	/**
	 * Atributo para obtener el log
	 */
	Logger log = Logger.getLogger("RegistroAction");
	
	private HttpServletRequest request;
	private DBManager dbManager;
	private String password;
	private List<?> estados;
	private List<?> organizaciones;
	private List<?> asambleas;
	private AsambleaDTO asamblea;
	
	private ConfiguracionDelegateImpl configuracionDelegate = new ConfiguracionDelegateImpl();
	private RegistroHelper registroHelper;
	private String idEstado;
	private String idOrganizacion;
	private String idAsamblea;
	private EstatusDTO statusSistema;
	/**
	 * Both setSesion and setSession assign this field, so the framework value and any explicit
	 * value end up in the same map.
	 */
	Map sesion;
	
	/**
	 * Metodo para validar la existencia en session de un usuario
	 * @return ret
	 * @throws Java Exception
	 * */
	public String entrar()  throws Exception{
		
		String ret = "successLoginReg";
		// The instance is not kept. Only the side effects of its constructor matter here.
		new KeyGeneratorSICCE();// Generador de llaves de encriptacion 
		boolean existeBD = false;
		dbManager = new DBManager();
		organizaciones = new ArrayList();
		asambleas = new ArrayList();
		asamblea = new AsambleaDTO();
		statusSistema = new EstatusDTO();
		registroHelper = new RegistroHelper();
		int numMsj = 0;
		String msj = "";
		
		try{
			
			// A pending message number in the session is turned into an action error. The whole
			// session is then cleared.
			if(sesion.containsKey("_MSJ")){
				log.info("entra a msj");
				// A missing or null value counts as 0. A value that is not a numeric String
				// throws, and the catch below turns that into "failedConfig".
				numMsj = Integer.parseInt(sesion.get("_MSJ")!=null?(String)sesion.get("_MSJ"):"0");
				msj = registroHelper.obtieneMensaje(numMsj);
				addActionError(msj);
				// Clearing here also removes "_LLAVE", so the next check finds nothing once a
				// message has been shown.
				sesion.clear();				
			}
			
			if(sesion.containsKey("_LLAVE")){
				addActionError((String)sesion.get("_LLAVE"));
				// The key message is removed after being added, so it is shown only once.
				sesion.remove("_LLAVE");
			}
			
			log.info("Entra a login para el módulo de registro: " + msj);
				// The list of states is loaded only when the ping succeeds. Otherwise the login
				// page is replaced by "failedConfig".
				existeBD =  dbManager.ping(DBManager.PP_USER_DB);
				if ( existeBD ){
					estados = configuracionDelegate.obtenListaEstados();
					ret = "successLoginReg";					
				}else{
					addActionError("La base de datos aun no est\u00E1 lista");
					ret = "failedConfig";
				}
		}catch(Exception e){
			log.error("Clase: ConfiguracionAction Método: capturaConfiguracion " + e);
			ret = "failedConfig";
		}
		return ret;
	}
	
	/**
	 * Metodo para entrar al modulo de registro: compara la contraseña capturada con la que
	 * genera RegistroHelper para la asamblea elegida (o con la del administrador); si coincide
	 * deja el usuario en la sesion (_USER), si no deja el mensaje (_MSJ, o _LLAVE sin llave)
	 * @return success, o login para volver a la pantalla de entrada
	 * @throws Java Exception
	 * */
	public String login() throws Exception{
		String ret = LOGIN;
		registroHelper = new RegistroHelper();
		if( new KeyGeneratorSICCE().searchKey() == null ){
			sesion.put("_LLAVE", "Llave no encontrada");
			return ret;
		}
		try{
			asamblea = configuracionDelegate.obtenDatosAsamblea(Integer.parseInt(idOrganizacion.split(":")[0]), Integer.parseInt(idAsamblea));
			UsuarioDTO usuario = new UsuarioDTO();
			if( asamblea.getIdAsamblea() != null ){
				registroHelper.obtieneUsuarioContraseña(asamblea, usuario, GenericConstantsPP.NOMBRE_MODULO_REGISTRO);
				usuario.setIdAsamblea(asamblea.getIdAsamblea());
				usuario.setIdOrganizacion(asamblea.getIdOrganizacion());
				usuario.setIdEstadoOrganizacion(asamblea.getIdEstadoOrganizacion());
				usuario.setNombreOrganizacion(asamblea.getNombreOrganizacion());
				usuario.setIdEstado(asamblea.getIdEstado());
				usuario.setIdDistrito(asamblea.getIdDistrito());
				usuario.setIdMunicipio(asamblea.getIdMunicipio());
				usuario.setNombreEstado(asamblea.getNombreEstado());
				usuario.setNombreDistrito(asamblea.getNombreDistrito());
				usuario.setNombreMunicipio(asamblea.getNombreMunicipio());
				usuario.setTipoAsamblea(asamblea.getTipoAsamblea());
				usuario.setTipoAsociacion(String.valueOf(asamblea.getTipoAsociacion()));
				usuario.setFechaAsamblea(new SimpleDateFormat("dd/MM/yyyy").format(asamblea.getFecha()));
			}
			String admin = registroHelper.obtieneContraseñaAdministrador("admin", new UsuarioDTO()).getContrasenia();
			if( password != null && password.equals(admin) ){
				usuario.setUsuario("admin");
				usuario.setContrasenia(admin);
			}
			if( password != null && password.equals(usuario.getContrasenia()) ){
				sesion.put("_USER", usuario);
				ret = SUCCESS;
			}else{
				sesion.put("_MSJ", "1");
			}
		}catch(Exception e){
			log.error("Clase: LoginAction Método: login " + e);
			sesion.put("_MSJ", "2");
		}
		return ret;
	}
	
	/**
	 * Metodo para salir del modulo
	 * @return successCerrarReg
	 * @throws Java Exception
	 * */
	public String cerrar() throws Exception{
		String ret = "successCerrarReg";
		sesion.remove("_USER");
		return ret;
		
	}
	
	/**
	 * Metodo para obtener los id y nombre de las organizaciones correspondientes a la etapa seleccionada
	 * */
	public String obtenListaOrganizaciones() throws Exception{
		String ret = "succesJson"; // Regresa objeto tipo JSON
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();// Generador de llaves de encriptacion 
		
		// With no key, an error is added but the result stays "succesJson", so the JSON is sent
		// without any list.
		if( k.searchKey() == null){
			addActionError("Llave no encontrada");
		}
		else{
			GeograficoDTO geografico = null;
			// This local hides the field, so the field keeps its earlier value.
			EstatusDTO statusSistema=null;
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			
			// Lists are served only once initialization has reached ESTATUS_FINAL_CARGA.
			if(statusSistema.getInicializacion() == GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				estados = new ArrayList();
				geografico = new GeograficoDTO();
				asamblea = new AsambleaDTO();
				// A null or non-numeric idEstado throws here before the delegate is called, and
				// the exception reaches the caller.
				geografico.setIdEstado(Integer.parseInt(idEstado));
				
				
				organizaciones = configuracionDelegate.obtenListaOrganizaciones(idEstado);

				
			}
			else{
				addActionError("La base de datos aun no est\u00E1 lista");
				ret = "failedConfig";
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Metodo para obtener los id y nombre de las asambleas correspondientes a la etapa seleccionada
	 * */
	public String obtenListaAsambleas() throws Exception{
		String ret = "succesJson"; // Regresa objeto tipo JSON
		KeyGeneratorSICCE k = new KeyGeneratorSICCE();// Generador de llaves de encriptacion 
		if( k.searchKey() == null){
			addActionError("Llave no encontrada");
		}
		else{
			statusSistema = new EstatusDTO();
			String[] organizacion = null;
			// Unlike obtenListaOrganizaciones, this stores the status in the field.
			statusSistema = configuracionDelegate.obtenEstatusSistema();
			log.info("parametros"+statusSistema.getInicializacion());
			if(statusSistema.getInicializacion() == GenericConstantsPP.ESTATUS_FINAL_CARGA){
				ret = "succesJson";
				organizaciones = new ArrayList();
				asambleas = new ArrayList();
				asamblea = new AsambleaDTO();
				
				// El id de la organizacion es la parte anterior a ':'
				organizacion = idOrganizacion.split(":");
				

				asambleas = configuracionDelegate.obtenListaAsambleas(Integer.parseInt(organizacion[0]));
			}
			else{
				addActionError("La base de datos aun no est\u00E1 lista");
				ret = "failedConfig";
			}
		}
		
		return ret;
	}
	
	/**
	 * Metodo para la verificacion de las listas
	 * @return ret, success
	 * @throws Java Exception
	 * */
	public String verificaListas() throws Exception{
		String ret = "success";
		
		
		return ret;
	}

	/**
	 * Metodo para obtener el password del sistema
	 * @return password
	 */
	public String getPassword(){
		return password;
	}
	
	/**
	 * Método set que establece valor a password
	 * @param password
	 */
	public void setPassword(String password){
		this.password = password;
	}
	/**
	 * Metodo para obtener la asamblea seleccionada en el momento de entrar al sistema
	 */
	public AsambleaDTO getAsamblea() {
		return asamblea;
	}
	/**
	 * Método set que establece valor a asamblea
	 * @param asamblea
	 */
	public void setAsamblea(AsambleaDTO asamblea) {
		this.asamblea = asamblea;
	}

	/**
	 * Metodo para obtener el Id de la organizacion seleccionada
	 * */
	public String getIdOrganizacion() {
		return idOrganizacion;
	}

	public void setIdOrganizacion(String idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}

	public String getIdAsamblea() {
		return idAsamblea;
	}

	public void setIdAsamblea(String idAsamblea) {
		this.idAsamblea = idAsamblea;
	}

	public List getOrganizaciones() {
		return organizaciones;
	}

	public void setOrganizaciones(List organizaciones) {
		this.organizaciones = organizaciones;
	}

	public List getAsambleas() {
		return asambleas;
	}

	public void setAsambleas(List asambleas) {
		this.asambleas = asambleas;
	}
	
	/**
	 * Metodo para obtener la session creada en el momento de entrar al sistema
	 */
	public Map getSesion() {
		return sesion;
	}
	
	/**
	 * Método set que establece valor a la sessiones
	 * @param Map sesion
	 */
	public void setSesion(Map sesion) {
		this.sesion = sesion;
	}

	/**
	 * Metodo para establecer una session
	 */
	@Override
	public void setSession(Map sesion) {
		this.sesion = sesion;
	}

	/**
	 * Metodo para obtenerun request
	 */
	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
	
	public String getIdEstado() {
		return idEstado;
	}

	public void setIdEstado(String idEstado) {
		this.idEstado = idEstado;
	}
	public List<?> getEstados() {
		return estados;
	}

	public void setEstados(List<?> estados) {
		this.estados = estados;
	}
}
