/*
 * Gives static JNDI access through one InitialContext created when the class loads. lookup
 * resolves a name, and getEnvironment reads a key from that context's environment table. Both log
 * a NamingException and then rethrow it to the caller.
 */
package mx.org.ixdelix.components.util;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class ServiceLocator 
{
    private static Logger logger = Logger.getLogger(ServiceLocator.class.getName());
    private static Context context = null;
    private static Hashtable env = null;
  
    static 
    {
        try 
        {
            // If creating the context fails, the exception is only logged and context stays null
            // for the life of the class.
            context = new InitialContext();
        } 
        catch (Exception e) 
        {
            logger.error(e.toString());
        }
    }
    
    /** Get the jndi content, given a jndi name
     * @param jndiName jndi name
     * @return object setted in the jndi
     */
    public static Object lookup(String jndiName) throws NamingException 
    {
        Object object = null;
        try 
        {
            object = context.lookup(jndiName);
        } 
        catch (NamingException e) 
        {
          logger.error(e.toString());
          throw e;
        }
        return object;
    }
    
    public static Object getEnvironment(String key) throws NamingException 
    {
      Object object = null;
      try 
      {
          // Returns null when the key is absent from the environment table.
          object = context.getEnvironment().get(key);
      } 
      catch (NamingException e) 
      {
        logger.error(e.toString());
        throw e;
      }
      return object;
    }
}
