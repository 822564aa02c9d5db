/*
 * Loads the list of states from BSDFramework once into a singleton and indexes it by state id in a
 * Hashtable. getEstado reads the map, while getAllEstados and getEstadosCircunscripcion read the
 * list.
 */
package mx.org.ixdelix.components.geografico;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import mx.org.ixdelix.components.delegate.BSDException;
import mx.org.ixdelix.components.delegate.BSDFrameworkInterface;
import mx.org.ixdelix.components.dto.DTOEstados;
import mx.org.ixdelix.components.error.FormattingError;
import mx.org.ixdelix.components.factory.ObjectFactory;

import org.apache.log4j.Logger;

public class Estados {

	private static Logger logger = Logger.getLogger(Estados.class.getName());
    private ArrayList estados;
    /**
     * Keys are the idEstado rendered as a string, so 9 becomes "9". If two states share an id, the
     * map keeps only the later one while the list keeps both.
     */
    private Hashtable estadosMap;	
    private static Estados INSTANCE = null;
    
    public static synchronized Estados getInstance(){
    	if(INSTANCE == null){
    		Estados nuevo = new Estados();
    		// The caller still gets the failed instance, with both collections null.
    		if(nuevo.estados == null){
    			return nuevo;
    		}
    		INSTANCE = nuevo;
    	}
    	return INSTANCE;
    }
    
    /**
     * A load failure is only logged. estados and estadosMap stay null, and getInstance does not
     * keep that instance.
     */
    private Estados(){
   		try {
   				initEstados();
   		}
   		catch(Exception e){
   			logger.error("Error ejecutar el constructor "+ FormattingError.displayError(e,this.getClass().getName()));
   			e.printStackTrace();
   			estados = null;
   			estadosMap = null;
   		}
   	}	
	
    private void initEstados() throws Exception{    
   		try {			
    		BSDFrameworkInterface bp = (BSDFrameworkInterface)ObjectFactory.getObjectFactory("mx.org.ixdelix.components.delegate.BSDFramework");
    		// The list is kept as BSDFramework returns it, and its element order is the order that
    		// getAllEstados and getEstadosCircunscripcion return.
    		estados = (ArrayList)bp.getEstados();
    		estadosMap = new Hashtable();
    		for(int i = 0; i < estados.size(); i++){
    			DTOEstados edo = (DTOEstados)estados.get(i);
    			estadosMap.put(""+edo.getIdEstado(), edo);
    		}
   		}
   		catch(BSDException e){
   			logger.error("ERROR: No pueden obtener los datos de estados "+FormattingError.displayError(e,this.getClass().getName()));	        
   			throw e;
   		}
   				
   	}

    public Collection getAllEstados(){
    	return estados;
    }
    
    public DTOEstados getEstado(Integer idEstado){
    	// The Integer is turned into the same string form as the keys. A null idEstado throws
    	// NullPointerException, and an unknown id returns null.
    	return (DTOEstados)estadosMap.get(idEstado.toString().trim());
    }
    
    public Collection getEstadosCircunscripcion(int idCircunscripcion){
    	ArrayList edoCirc = new ArrayList();
    	for(int i = 0; i < estados.size(); i++){
    		DTOEstados edo = (DTOEstados)estados.get(i);
			// Builds a new list on each call, which is empty when no state has that
			// circunscripcion.
			if(edo.getIdCircunscripcion() == idCircunscripcion){
				edoCirc.add(edo);
			}
    	}
    	return edoCirc;    	
    }

}
