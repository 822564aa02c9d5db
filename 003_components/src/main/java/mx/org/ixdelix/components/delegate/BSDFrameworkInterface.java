package mx.org.ixdelix.components.delegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import mx.org.ixdelix.components.dto.DTOLabel;

/**
 * Interfaz para componente Delegado que permite el acceso remoto
 * de llamadas a nivel de lógico de la aplicación.
 * 
 */
public interface BSDFrameworkInterface{

	/**
	 * Metodo para obtener la lista de objetos DTOEstados requerida por el framework
	 */
	public ArrayList getEstados() throws BSDException;
	
	/**
	 * Metodo para obtener la lista de objetos DTOEscenarios que integran
	 * la coleccion de juntas locales
	 */
	public Collection getEscenariosJuntas() throws BSDException;

	/**
	 * Metodo para obtener un Hashtable para obtener los escenarios de las preguntas
	 * por partido.
	 */
	public Hashtable getEscenariosPartidos() throws BSDException;

	/**
	 * Metodo para obtener la lista de elementos para generar preguntas.
	 * Se usará el DTOLabel, donde la etiqueta representa el texto a plasmar
	 * y el id la clave unica de la pregunta en base de datos. Las claves
	 * de las preguntas deben ser fijas. 
	 */
	public List<DTOLabel> getPreguntas(String sistema) throws BSDException;
}
