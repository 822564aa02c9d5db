package mx.org.ixdelix.components.factory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Clase encargada de obtener instancias de clases a partir de su nombre.
 */
public class ObjectFactory {

    private static Logger logger = Logger.getLogger(ObjectFactory.class.getName());
   
    
    /**
     * Fabrica la clase y retorna el objeto creado con su constructor que recibe
     * un Object, al que se le pasa null
     *
     * @param implementation
     * @return Object
     * @throws java.lang.Exception
     */
    public static Object getObjectFactory(String implementation) throws Exception {
    	Object object = null;  	
    	Class[] objArray = {Object.class}; 	
    	Object[] objParams = new Object[1];
    		objParams[0] = null;

    	// The context class loader lets classes of the deployed application resolve.
    	ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // The class needs a public no-argument constructor. This first instance is thrown away.
        object = Class.forName(implementation,true,cl).newInstance();                 
        logger.debug("de la clase "+object.getClass().getName());
        // The class must also have a public constructor taking one Object. It is called with null,
        // and its result is returned.
        Constructor consObj = object.getClass().getConstructor(objArray);
        object = consObj.newInstance(objParams);     
    	
    	return object;
    }
    
    
    public static Object getInstanceFactory(String implementation)
    		throws Exception{    	
    		
            ClassLoader cl = Thread.currentThread().getContextClassLoader();        	
            
        	Class beanClass = cl.loadClass(implementation);        	
            
            Class[] parameterTypes = new Class[0];

        	// The class must itself declare a no-argument getInstance. getDeclaredMethod does not
        	// search superclasses. For a static method, invoke ignores its target.
        	Method getInstance = beanClass.getDeclaredMethod("getInstance", parameterTypes);        	

        	Object[] arguments = new Object[0];        	
        	
        	Object object = getInstance.invoke(beanClass, arguments);
        	
            logger.debug("ok ");
    	return object;
    }
        
}
