/*
 * Clears or checks attributes of the caller's existing HTTP session and logs each decision through
 * log4j. None of the methods creates a session: with no session, cleanSession does nothing and
 * isValidSession returns false.
 */
package mx.org.ixdelix.components.util;

import java.util.Collection;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class MiscHttp{
	
	private static Logger logger = Logger.getLogger(MiscHttp.class.getName());
	
	/**
	 * Limpia los datos de sesion. Deben ser removidos cada vez
	 * que la session expire o cuando la transaccion haya sido completada.
	 */
	public static void cleanSession(HttpServletRequest request) {
		String key = null;
    // getSession(false) returns null instead of making a session, so a request without one leaves
    // nothing to clear.
    HttpSession sesion = request.getSession(false);
        // Borramos datos de la sesion
        if(sesion != null){
         Enumeration e = sesion.getAttributeNames();
          while (e.hasMoreElements()) {
                key = (String) e.nextElement();
                sesion.removeAttribute(key);
        }
       }
    }
    
    /**
     * Works like the other cleanSession, but keeps any attribute whose name noRemove contains,
     * matched by equals.
     */
    public static void cleanSession(HttpServletRequest request, Collection noRemove) {
		String key = null;
    	HttpSession sesion = request.getSession(false);
        // Borramos datos de la sesion
        if(sesion != null){
        	logger.debug(" tamaño de la coleccion "+noRemove.size());
         Enumeration e = sesion.getAttributeNames();
          while (e.hasMoreElements()) {
                key = (String) e.nextElement();
                if(!noRemove.contains(key)){
	                sesion.removeAttribute(key);
	                logger.debug(" removio el dato: '"+key+"'");
                }else
                	logger.debug(" no removio el dato: "+key+"'");
        	}
       }
    }
    
    
    /**
     * Returns true only when a session exists and every name in validate is bound to a non-null
     * value. With a session and an empty collection the loop never runs, and the result is true.
     */
    public static boolean isValidSession(HttpServletRequest request, Collection validate) {
		Object key = null;
		boolean valid = false;
    	HttpSession sesion = request.getSession(false);
    	logger.debug("antes de parsear la coleccion a arreglo de objetos");
        Object []objectValid = null;
        // toArray runs before the session check, so a null collection throws even when there is no
        // session.
        objectValid = validate.toArray();
        logger.debug("despues de parsear");
        if(sesion != null){
        	logger.debug(" tamaño de la coleccion "+validate.size());
         	int i=0;
        	for(i=0;i<objectValid.length;i++){
        		key = objectValid[i];
        		// Each element is cast to String, so a non-String element throws
        		// ClassCastException.
        		if(sesion.getAttribute((String)key) == null){
        			logger.debug(" no se encuentra el atributo: '"+key+"'");
        			objectValid = null;
        			return false;
        		}else
        			logger.debug(" si se encuentra el atributo: "+key+"'");
        	}
            objectValid = null;
            key = null;
            valid = true;
        }
        return valid;
    }
    
}
