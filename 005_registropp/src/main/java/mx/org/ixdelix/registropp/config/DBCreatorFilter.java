package mx.org.ixdelix.registropp.config;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import mx.org.ixdelix.registropp.commons.proceso.DBManager;

import org.apache.log4j.Logger;

/**
 * Esta clase se encarga de crear y cargar las tablas de la aplicacion en la base de datos. 
 * Implementa un filter que, en cada peticion, verifica con <code>ping</code> si ya 
 * existe la base de datos; en caso de que no se detecte, se ejecutan en orden:
 * 1.creacion de los usuarios
 * 2.creacion de la bd
 * 3.creacion de los esquemas
 * 4.creacion de las tablas en los esquemas
 * 5.carga de la informacion en los esquemas
 * Si la creacion de los usuarios falla, redirecciona a una pagina de error 
 * (<code>error.jsp</code>); el resultado de cada paso se indica en los logs.
 */
public class DBCreatorFilter implements Filter {
	
	private static Logger log=Logger.getLogger(DBCreatorFilter.class);
	private DBManager process;
	
	public DBCreatorFilter(){
		this.process= new DBManager();
	}

	public void init(FilterConfig fConfig) throws ServletException {
	}
	
	public void destroy() {
	}

	/**
	 * Runs before every request, so the creation steps repeat on any request where the ping fails.
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		boolean b;
		HttpServletRequest req=(HttpServletRequest)request;
		HttpServletResponse res= (HttpServletResponse) response;		
		if(!this.process.ping(DBManager.PP_USER_DB)){
			synchronized(this){
			if(!this.process.ping(DBManager.PP_USER_DB)){
			b=this.process.createUsers();
			log.debug("Se crearon los usuarios: "+b);
			// Only a failed user creation stops the request. Later steps are only logged, and the
			// request proceeds whatever they return.
			if(!b){
				// A redirect resolved against the context root of the application.
				res.sendRedirect(req.getContextPath()+"/jsp/error/error.jsp");
				return;
			}
			// The steps run in this order: database, schemas, tables, data. Each call sits inside
			// the debug message and is evaluated even when debug logging is off.
			log.debug("Se creo la base: "+this.process.createDB());
			log.debug("Se crearon los schemas: "+this.process.createSchemas());
			log.debug("Se crearon las tablas en ambos esquemas: "+
					this.process.createTables(DBManager.BOTH));
			log.debug("Se cargo la info en ambos esquemas: "+
					this.process.loadData(DBManager.BOTH));
			}
			}
			
			chain.doFilter(request, response);			
		}else{
			log.debug("Si existe!");
			chain.doFilter(request, response);
		}

	}

}
