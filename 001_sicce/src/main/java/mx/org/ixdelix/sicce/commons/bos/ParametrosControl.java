/*
 * Picks navigation target names from six integer status codes. The constructor and
 * updateObjectStatus set the codes. Each find method maps them to a target, stores it in the
 * shared estatus field and returns it. A find method only overwrites estatus when one of its
 * branches matches; otherwise it returns whatever an earlier call left there, or null if no find
 * method has set it.
 */
package mx.org.ixdelix.sicce.commons.bos;

/**
 * Clase con constantes y propiedades necesarias para la administracion del flujo principal de SICCE.
 * 
 */
public class ParametrosControl
{
	/**
	 * compareTo is called on these Integers directly, so each one a find method reads must be
	 * non-null.
	 */
	private Integer estatusBoletas = null;
	private Integer estatusCierre = null;
	private Integer estatusContingencia = null;
	private Integer estatusFuncionarios = null;
	private Integer estatusRepresentantes = null;
	private Integer estatusInstalacion = null;
	/**
	 * Holds the last target chosen by any find method; updateObjectStatus does not clear it.
	 */
	private String estatus = null;
	private final String CONTROLLER_INGRESO = "ingreso";
	private final String CONTROLLER_INSTALACION = "instalacion";
	private final String CONTROLLER_REG_FUN = "registro_fun";
	private final String CONTROLLER_BUSQUEDA_CIUDADANOS = "busqueda_ciudadanos";
	private final String CONTROLLER_CONTINGENCIA = "inicio_contingencia";
	private final String CONTROLLER_CIERRE = "casilla_cerrada";
	private final String CAPTURA_DATOS = "captura_datos_casilla";
	private final String START_LOADING = "iniciar_almacenamiento";
	private final String LOAD_LISTS = "almacenar_listas";
	private final String START_VALIDATE = "iniciar_validacion";
	private final String VALIDATE = "validar_listas";
	private final String CASILLA_LISTA = "casilla_lista";
	private final String REG_PRESIDENTE = "registrar_presidente";
	private final String REG_SECRETARIO = "registrar_secretario";
	private final String REG_ESCRUTADOR = "registrar_escrutador";
	private final String BUSQUEDA_BOLETAS_TERMINADAS = "busqueda_boletas_terminadas";
	private final String BUSQUEDA_BOLETAS_REP_TERMINADAS = "busqueda_boletas_rep_terminadas";
	private final String CASILLA_CERRADA = "casilla_cerrada";
	
	
	public ParametrosControl(Integer estatusBoletas, Integer estatusCierre, Integer estatusContingencia
								, Integer estatusFuncionarios, Integer estatusRepresentantes, Integer estatusInstalacion	)
	{
		this.estatusBoletas = estatusBoletas;
		this.estatusCierre = estatusCierre;
		this.estatusContingencia = estatusContingencia;
		this.estatusFuncionarios = estatusFuncionarios;
		this.estatusRepresentantes = estatusRepresentantes;
		this.estatusInstalacion = estatusInstalacion;
	}
	
	/**
	 * Closed (estatusCierre 1) takes priority. Next, an installation step below 6 goes to
	 * "instalacion", and anything else goes to "ingreso"; cierre 0 with instalacion 6 gives
	 * "ingreso".
	 */
	public String findController()
	{
		if(this.estatusCierre.compareTo(1)==0)
		{
			this.estatus = this.CONTROLLER_CIERRE;
		}
		else if(this.estatusInstalacion.compareTo(6)<0)
		{
			this.estatus = this.CONTROLLER_INSTALACION;
		}
		else
		{
			this.estatus = this.CONTROLLER_INGRESO;
		}
		return this.estatus;
	}
	
	public String findForwardInstalacion()
	{
		// From step 6 upward nothing matches, so the previous estatus comes back.
		if(this.estatusInstalacion.compareTo(6)<0)
		{
			// All six codes at zero picks data capture; steps 1 to 5 each map to their own target,
			// and step 0 with any other code non-zero matches nothing.
			if(this.estatusBoletas.compareTo(0)==0
					&& this.estatusCierre.compareTo(0)==0
					&& this.estatusContingencia.compareTo(0)==0
					&& this.estatusFuncionarios.compareTo(0)==0
					&& this.estatusInstalacion.compareTo(0)==0
					&& this.estatusRepresentantes.compareTo(0)==0)
			{
				this.estatus = this.CAPTURA_DATOS;
			}
			else if(this.estatusInstalacion.compareTo(1)==0)
			{
				this.estatus = this.START_LOADING;
			}
			else if(this.estatusInstalacion.compareTo(2)==0)
			{
				this.estatus = this.LOAD_LISTS;
			}
			else if(this.estatusInstalacion.compareTo(3)==0)
			{
				this.estatus = this.START_VALIDATE;
			}
			else if(this.estatusInstalacion.compareTo(4)==0)
			{
				this.estatus = this.VALIDATE;
			}
			else if(this.estatusInstalacion.compareTo(5)==0)
			{
				this.estatus = this.CASILLA_LISTA;
			}
		}
		return this.estatus;
	}
	
	public String findForwardEntrada()
	{
		// Below four, this goes to official registration; above four nothing matches.
		if(this.estatusFuncionarios.compareTo(4)<0)
		{
			this.estatus = this.CONTROLLER_REG_FUN;
		}
		else if (this.estatusFuncionarios.compareTo(4)==0)
		{
			// At four, an active contingency (1) is chosen over the citizen search.
			if(this.estatusContingencia.compareTo(1)==0)
			{
				this.estatus = this.CONTROLLER_CONTINGENCIA;
			}
			else
			{
				this.estatus = this.CONTROLLER_BUSQUEDA_CIUDADANOS;
			}
		}
		return this.estatus;
	}
	
	/**
	 * Maps 0 to the president form, 1 to the secretary form, and 2 or 3 to the scrutineer form. A
	 * value of 4 returns "return_busqueda", and any other value leaves estatus unchanged.
	 */
	public String findForwardRegistroFuncionarios()
	{
		if (this.estatusFuncionarios.compareTo(0)==0)
		{
			this.estatus = this.REG_PRESIDENTE;
		}
		else if (this.estatusFuncionarios.compareTo(1)==0)
		{
			this.estatus = this.REG_SECRETARIO;
		}
		else if (this.estatusFuncionarios.compareTo(2)==0 || this.estatusFuncionarios.compareTo(3)==0)
		{
			this.estatus = this.REG_ESCRUTADOR;
		}
		else if (this.estatusFuncionarios.compareTo(4)==0)
		{
			this.estatus="return_busqueda";
		}
		return this.estatus;
	}
	
	/**
	 * Replaces all six codes but keeps estatus, so call a find method afterwards to get a target
	 * for the new codes.
	 */
	public void updateObjectStatus(Integer estatusBoletas, Integer estatusCierre, Integer estatusContingencia
											, Integer estatusFuncionarios, Integer estatusRepresentantes, Integer estatusInstalacion)
	{
		this.estatusBoletas = estatusBoletas;
		this.estatusCierre = estatusCierre;
		this.estatusContingencia = estatusContingencia;
		this.estatusFuncionarios = estatusFuncionarios;
		this.estatusRepresentantes = estatusRepresentantes;
		this.estatusInstalacion = estatusInstalacion;
	}
}
