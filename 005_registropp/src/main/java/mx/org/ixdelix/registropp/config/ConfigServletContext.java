/*
 * Runs when the web application starts. It first configures log4j from a classpath properties
 * file, then stores the application's real root path and scripts directory in PropertyLoader as
 * app properties, and prints the workspace and emblem directories from RegistroppManager. Logging
 * is set up first so that the log calls that follow use it. Shutdown does nothing.
 */
package mx.org.ixdelix.registropp.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.resource.RegistroppManager;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Clase que se utiliza para empezar con la ejecución del sistema.
 * Implementa el ServletContextListener para poder detectar cuando se ha iniciado el contexto.
 */
public class ConfigServletContext implements ServletContextListener {

	private static Logger log = Logger.getLogger(ConfigServletContext.class);

	public void contextDestroyed(ServletContextEvent arg0) {
	}

	public void contextInitialized(ServletContextEvent sce) {
		String s=sce.getServletContext().getInitParameter("log4j");
		setLoggerConfig(s,sce.getServletContext());
		log.info("Cargada la configuracion de Log4j");

		PropertyLoader p=PropertyLoader.getInstance();
		String dirScripts=null;
		String contexto=null;
     
		// getRealPath returns null when the container cannot map the path to the file system, as
		// with an unexpanded archive, so this property may be stored as null.
		contexto= sce.getServletContext().getRealPath("/");
		p.setAppProperty("registropp.contexto.path",contexto);

		System.out.println("*** El path del workspace: "+
			RegistroppManager.getInstance().getWorkspace());
		System.out.println("*** El path de emblemas: "+
			RegistroppManager.getInstance().getEmblemasDir());
		// Built with '/' as the container expects. It may be null for the same
		// reason as the context path.
		dirScripts=sce.getServletContext().getRealPath("/scripts/");
		p.setAppProperty("registropp.script.create.init",dirScripts);
		log.info("*** El path de los scripts: "+dirScripts);

	}

	private void setLoggerConfig(String fileName,ServletContext sc){
		// A missing or empty log4j init parameter falls back to log4j.properties, loaded through
		// the context class loader. Errors go to the ServletContext log because log4j is not yet
		// configured at this point.
		if(fileName==null || fileName.equals("")) fileName="log4j.properties";
		InputStream io= Thread.currentThread().getContextClassLoader().getResourceAsStream(fileName);
		if(io!=null){
			Properties p= new Properties();
			try {
				p.load(io);
				PropertyConfigurator.configure(p);
			} catch (IOException ex) {
				sc.log("Error al leer el archivo de propiedades de log4j");
			} finally {
				try {
					io.close();
				} catch (IOException ex) {
					sc.log("Error al cerrar el archivo de propiedades de log4j");
				}
			}
		}else{
			sc.log("El archivo de condiguracion no se encontro. Log4j no " +
					"funcionara");
		}
	}

}
