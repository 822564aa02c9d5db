/*
 * Servlet filter that re-sends the session cookie marked HttpOnly and stops the session id from
 * being written into URLs. It lets a request through only if its URI is on the configured list, it
 * asks for a static resource by file ending, or the session holds a USUARIO attribute. Other
 * requests are redirected to the context root, and their session is invalidated.
 */
package mx.org.ixdelix.components.servlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class CheckStealSessionFilter implements Filter {

	/**
	 * Full request URIs, context path included, that skip the login check; filled once by init.
	 */
	private List<String>urlsWithoutCheck=new ArrayList<String>();
	
	public CheckStealSessionFilter() {
	}

	public void init(FilterConfig fConfig) throws ServletException {
		String urls=fConfig.getInitParameter("urls");
		if(urls==null || urls.equals("")){
			return;
		}
		String[]elements=urls.split(",");
		// With context path /app and urls "/login.jsp, /index.jsp" this stores /app/login.jsp and
		// /app/index.jsp, which is the form getRequestURI returns.
		for(String token:elements){
			urlsWithoutCheck.add(fConfig.getServletContext().getContextPath()+token.trim());
		}
	}

	public void destroy() {
	}

	public void doFilter(
		ServletRequest request,
		ServletResponse response,
		FilterChain chain)
		throws IOException, ServletException {
		
		if (request instanceof HttpServletRequest) {
			HttpServletRequest req = (HttpServletRequest) request;
			final HttpServletResponse res = (HttpServletResponse) response;
	    
	        // getSession() creates a session when none exists, so there is always an id to put in
	        // the cookie.
	        String sessionid = req.getSession().getId();
	        res.setHeader("SET-COOKIE","JSESSIONID=" + sessionid + "; HttpOnly");
			// Keeps the session id out of rewritten URLs
			HttpServletResponse respuestaWrapper=new HttpServletResponseWrapper(res){
				public String encodeRedirectUrl(String url) {
					return url;
				}

				public String encodeRedirectURL(String url) {
					return url;
				}

				public String encodeUrl(String url) {
					return url;
				}

				public String encodeURL(String url) {
					return url;
				}
			};
			
			// Servlet path plus path info leaves out the context path and any query string before
			// the suffix tests.
			String ruta=req.getServletPath()+(req.getPathInfo()==null?"":req.getPathInfo());
			if(urlToCheck(req.getRequestURI())||
				ruta.endsWith("gif")||
				ruta.endsWith("css")||
				ruta.endsWith("png")||
				ruta.endsWith("jpg")||
				ruta.endsWith("jpeg")||
				ruta.endsWith("js")){
				
				chain.doFilter(request, respuestaWrapper);
				
				// Returning here keeps the chain from being called a second time below.
				return;
			}else if(!isLogged(req)){
				req.setAttribute("msgError","Primero tienes que registrarte en el sistema");
				respuestaWrapper.sendRedirect(req.getContextPath());
				req.getSession().invalidate();
				return;
			}
			chain.doFilter(request, respuestaWrapper);
		}
	}
	
	private boolean isLogged(HttpServletRequest request){
		if (request.getSession().getAttribute("USUARIO")==null)
			return false;
		return true;
	}

	private boolean urlToCheck(String urlToFind){
		if(!urlsWithoutCheck.isEmpty()){
			return urlsWithoutCheck.contains(urlToFind);
		}
		return true;
	}
}
