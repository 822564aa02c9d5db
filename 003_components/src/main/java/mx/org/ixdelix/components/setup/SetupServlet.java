package mx.org.ixdelix.components.setup;

import java.io.File;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import mx.org.ixdelix.components.util.ServiceLocator;

import org.apache.log4j.PropertyConfigurator;

/**
 * Clase que contiene los metodos de inicializacion del
 * una aplicacion Web.
 * 
 * @see javax.servlet.http.HttpServlet
 */
public class SetupServlet extends HttpServlet {
    
    /**
     * Inicializa un objeto determinado.
     * 
     * @param name Nombre del objeto.
     *
     * @param ctx Contexto donde se almacenara el objeto.
     *
     * @exception ServletException cuando falta la
     * configuracion necesaria para inicializar el objeto.
     */
    public void initObject(String name, Context ctx) throws ServletException {
        // Inicializamos objeto
        try {
            // The JNDI name read is "java:comp/env/util/" plus name, the same root as
            // GenericConstants.RAIZ_RUTA_JNDI. The object is stored in ctx under the bare name. A
            // failed lookup is rethrown keeping only the exception text.
            setEnvironment(name,ServiceLocator.lookup("java:comp/env/util/" + name),ctx);
        } catch (NamingException e) {
            throw new ServletException(e.toString());
        }        
    }

    /**
     * Lee un parametro de configuracion del web.xml.
     *
     * @param name Nombre del parametro.
     *
     * @exception ServletException cuando falta un parametro de
     * configuracion.
     */
    public void initEnvironment(String name) throws ServletException {
        try {
            String value = getInitParameter(name);
            // getInitParameter returns null for an absent parameter, and System.setProperty
            // rejects a null value with a NullPointerException. The catch turns that into the
            // ServletException, so every name passed here is mandatory.
            System.setProperty(name,value);
        } catch (Exception e) {
            System.err.println("Faltan parametros de inicializacion, imposible continuar");
            throw new ServletException("Faltan parametros de inicializacion, imposible continuar " + e.toString());
        }        
    }

    /**
     * Inicializa el Log4j.
     *
     * @param config ServletConfig del servlet que se desea
     * inicializar.
     *
     * @exception ServletException si no se puede localizar
     * el archivo de configuracion del Log4j o si esta
     * incompleto.
     */
    public void initLog(ServletConfig config) throws ServletException {
        try {
            // Inicializamos logging Log4J
            String fileName = getInitParameter("log4j.init.file");        
            // The path is servlet.home and the parameter joined with no separator, so one of them
            // must carry the slash. servlet.home has to be set before this runs, for example by
            // initEnvironment, or the path begins with "null".
            if (fileName == null || fileName.length() == 0 || (! ((new File(System.getProperty("servlet.home") + fileName)).isFile()))) {
                System.err.println("ERROR: No puede leer el archivo de configuración. ");
                // The outer catch below catches this exception and rethrows it with the Log4j
                // message.
                throw new ServletException();
            } else {
                // Revisamos si el log es dinamico
                String watch = config.getInitParameter("log.watch");
                String time = config.getInitParameter("log.time.watch");
                if (watch != null && watch.equalsIgnoreCase("true")) {
                    if (time != null) {
                        // The value is the check interval in milliseconds. A non-numeric value
                        // throws NumberFormatException, which ends as a ServletException. Without
                        // it, Log4j's default interval is used.
                        PropertyConfigurator.configureAndWatch(System.getProperty("servlet.home") + fileName, Long.parseLong(time));
                    } else
                    PropertyConfigurator.configureAndWatch(System.getProperty("servlet.home") + fileName);
                } else
                PropertyConfigurator.configure(System.getProperty("servlet.home") + fileName);

            }
        } catch (Exception e) {
            System.err.println("No se pudo inicializar el Log4j, imposible continuar");
            throw new ServletException("No se pudo inicializar el Log4j, imposible continuar " + e.toString());
        }
    }

    /**
     * Agrega un objeto al contexto de una aplicación.
     * 
     * @param name Nombre del objeto.
     *
     * @param obj Objeto que sera agregado al contexto.
     *
     * @param ctx Contexto donde se almacenara el objeto.
     *
     * @exception ServletException cuando no se pudo insertar el objeto
     * en el contexto.
     */
    public void setEnvironment(String name, Object obj, Context ctx) throws ServletException {
        try {
            ctx.addToEnvironment(name, obj);
        } catch (NamingException e) {
            System.err.println("No se pudo incorporar un objeto al contexto, imposible continuar");
            throw new ServletException("No se pudo incorporar un objeto al contexto, imposible continuar " + e.toString());
        }
    }    
}
