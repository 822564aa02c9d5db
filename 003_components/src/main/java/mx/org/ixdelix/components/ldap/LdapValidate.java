/*
 * Authenticates users against an LDAP directory through JNDI and builds DTOUsuario objects from
 * their directory entries. Each entry point finds a user by uid, binds with the found DN and
 * password where a login is involved, and copies profile attributes into the DTO by reflection,
 * using the parallel arrays GenericConstants.LDAP_ATRIBUTES and LDAP_METODS. It also passes any
 * binary certificate to the DTO and joins the user's group memberships into a comma-separated role
 * string. Every connection goes through connect, which retries against the central URL when the
 * first attempt fails. validateAccess and findUser fill the one voUsuario field, so an instance
 * carries that state from call to call.
 */
package mx.org.ixdelix.components.ldap;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.IncorrectUserPasswordException;
import mx.org.ixdelix.components.util.GenericConstants;
import mx.org.ixdelix.components.util.ServiceLocator;

import org.apache.log4j.Logger;

public class LdapValidate
{
	private static Logger logger = Logger.getLogger(LdapValidate.class.getName());
	
	/**
	 * Created once per instance and filled in place by validateAccess and findUser, so a second
	 * call on the same instance overwrites fields of the same object that an earlier call may
	 * already have put in the session.
	 */
	private DTOUsuario voUsuario = new DTOUsuario();
	
	/**
	 * Stays null when the no-argument constructor is used; findUser and findUserByAttribute check
	 * it before writing ERRORMSG, while validateAccess writes to it and to its session without a
	 * check, so it needs the request constructor.
	 */
	private HttpServletRequest request = null;
	
	/**
	 * Provider URLs read once at construction; urlCentral serves searchEntry and makeUser and is
	 * also the fallback target that connect switches to.
	 */
	private String urlCentral = null;
	/**
	 * First server tried by validateAccess, findUser and findUserByAttribute before connect falls
	 * back to urlCentral.
	 */
	private String urlLocal = null;
	
	public LdapValidate(){
		
		try{
			// A failed lookup is only logged and the field stays null; Hashtable rejects null
			// values, so a later env.put of that URL throws NullPointerException.
			urlCentral = (String)ServiceLocator.lookup("util/urlCentral");
			urlLocal = (String)ServiceLocator.lookup("util/urlLocal");
		}catch(Exception e){
			logger.debug("Error al localizar el location: "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Chains to the default constructor first so both URLs are resolved before the request is
	 * stored.
	 */
	public LdapValidate(HttpServletRequest request)
	{
		this();
		
		this.request = request;
	}
	
	/**
	 * Escapa los caracteres especiales de un valor usado dentro de un filtro LDAP
	 */
	private static String escapeFilterValue(String value)
	{
		// A null value gives null back, and string concatenation then turns it into the text
		// "null" inside the filter.
		if(value == null) return null;
		StringBuilder sb = new StringBuilder();
		// Each filter metacharacter becomes a backslash plus its two-digit hex code, as LDAP
		// string filters require; for example a*b(c) becomes a\2ab\28c\29 and matches those
		// characters literally instead of acting as a wildcard or grouping.
		for(int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			switch(c){
				case '\\': sb.append("\\5c"); break;
				case '*': sb.append("\\2a"); break;
				case '(': sb.append("\\28"); break;
				case ')': sb.append("\\29"); break;
				case '\0': sb.append("\\00"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Metodo para la validación de acceso, genera un contexto con un usuario y contraseña, esto se comunica con el LDAP, si todo va bien sube un DTOUsuario a la sesión
	 * 
	 * @param user Nombre de usuario que se desea validar
	 * @param passwd Password del usuario
	 * @return true si el usuario es válido y su DTOUsuario (atributos, roles y certificado) se subió a la sesión
	 */
	public boolean validateAccess(String user, String passwd)
	{
		LdapContext context = null;
		
		/**
		 * Primero nos autenticamos como anónimo
		 */
		String loginDN = "uid=" + escapeFilterValue(user);
	
		// Anonymous context used only to turn the uid into the entry's full DN, which the simple
		// bind below needs as its principal.
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.SECURITY_AUTHENTICATION, "none");
		env.put(Context.PROVIDER_URL, urlLocal);
	    
		try
		{		
			// connect may move this table's provider URL to urlCentral if the local server refuses
			// the connection.
			context = connect(env);
			
			SearchControls constraints = new SearchControls();
			constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
	
			// Only entryDN is requested, so the nested loops below see nothing but DN values.
			String[] atrr = { "entryDN" };
			constraints.setReturningAttributes(atrr);
	
			// Hacemos la búsqueda con el user
			NamingEnumeration results = context.search("dc=ife.org.mx",
					"(" + loginDN + ")", constraints);
			// With no matching entry the method returns false without setting ERRORMSG.
			if (results != null && results.hasMoreElements()) {
	
				// loginDN is overwritten for every value read, so the last DN of the last entry
				// wins; if no entryDN value comes back it keeps the "uid=..." text built above and
				// that text becomes the bind principal.
				while (results != null && results.hasMore()) {
	
					SearchResult si = (SearchResult) results.next();
					Attributes attrs = si.getAttributes();
	
					if (attrs == null) {
						context.close();
						return false;
					} else {
	
						NamingEnumeration ae = attrs.getAll();
						while (ae.hasMoreElements()) {
	
							Attribute attr = (Attribute) ae.next();
	
							Enumeration vals = attr.getAll();
	
							while (vals.hasMoreElements()) {
	
								Object tmp = vals.nextElement();
	
								loginDN = tmp.toString();
							}
						}
					}
				}
			} else {
				context.close();
				return false;
			}

			//Cerramos el contexto
			context.close();
			
			logger.debug("DN del usuario encontrado: "+loginDN);
			
			// Checked before binding because a simple bind with an empty password is an
			// unauthenticated bind under the LDAP standard, which a server may accept without
			// checking any password.
			if(passwd == null || passwd.length() == 0) {
				request.setAttribute("ERRORMSG","Usuario o Contraseña incorrecta");
				return false;
			}
			
			//Como sí existe ahora si lo autenticamos
			env = new Hashtable();
			// New table so the anonymous settings are not reused; with "simple" authentication the
			// DN and password below are what the server verifies.
			env.put( Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			env.put( Context.SECURITY_AUTHENTICATION, "simple" );
			
			//Aquí es donde le tenemos que mandar el DN
			env.put( Context.SECURITY_PRINCIPAL, loginDN );
			env.put( Context.SECURITY_CREDENTIALS, passwd );
	    
			//Nos conectamos con LDAPLOCAL
			env.put(Context.PROVIDER_URL, urlLocal);
			
			logger.debug("Vamos a Autenticar: "+user);
			
			// A wrong password surfaces here as AuthenticationException and is handled by the
			// first catch, which sets the incorrect-password message.
			context = connect(env);
			
			logger.debug("El usuario es válido: "+user);
					
			//Checando el perfil
			constraints = new SearchControls();
	    	constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
	    	// Every name in LDAP_ATRIBUTES is requested, including the last one, which the
	    	// reflection loop does not copy.
	    	constraints.setReturningAttributes(GenericConstants.LDAP_ATRIBUTES);
	    	
	    	//Hacemos la búsqueda con el user
			results = context.search("dc=ife.org.mx", "(uid=" + escapeFilterValue(user) +")", constraints);
	    	
			logger.debug("Procesando la busqueda");
			
	    	//Procesando los resultados de la búsqueda
	    	SearchResult si = (SearchResult)results.next();
	    	Attributes attrs = si.getAttributes();
	    	
	    	//Reflexion de clases en JAVA
	    	Class voClass = voUsuario.getClass();
	    	
	    	//Procesando los atributos del usuario
	    	for(int i=0;i<GenericConstants.LDAP_ATRIBUTES.length-1;i++){
	    		
	    		// Every profile setter is looked up with a single String parameter.
	    		Class[] parameterTypes = new Class[]{new String().getClass()};
	    		
	    		// Setter names come from LDAP_METODS at the same index as the attribute name, so
	    		// both arrays must stay in step; getDeclaredMethod finds only methods declared in
	    		// DTOUsuario itself, and a missing one raises NoSuchMethodException, handled by
	    		// the generic catch.
	    		Method metodoSet = voClass.getDeclaredMethod("set"+GenericConstants.LDAP_METODS[i], parameterTypes);
	    		
	    		// Only the first value of a multi-valued attribute is kept, and an attribute
	    		// missing from the entry passes null to its setter.
	    		String valor = attrs.get(GenericConstants.LDAP_ATRIBUTES[i])!=null?attrs.get(GenericConstants.LDAP_ATRIBUTES[i]).getAll().next().toString():null;
	    		
	    		Object[] obj = new Object[]{valor};
	    		metodoSet.invoke(voUsuario, obj);
	    	}
	    	
	    	//Certificado
	    	Attribute certAttrib = attrs.get("userCertificate;binary");
	    	X509Certificate cert = null;
	    	
	    	// The ";binary" option asks the server for the raw DER bytes of the certificate rather
	    	// than a string form.
	    	if(certAttrib != null) {
		    	Object bin = certAttrib.get();
		    	byte[] bufCert = (byte[])bin;
		    	CertificateFactory cf = CertificateFactory.getInstance("X.509");
		        ByteArrayInputStream bais = new ByteArrayInputStream(bufCert);
		        // Parses each certificate in the buffer one after another; only the last one stays
		        // in cert, and it is only logged, while the DTO receives the whole raw byte array.
		        while (bais.available() > 0) {
		            cert = (X509Certificate) cf.generateCertificate(bais);
		            logger.debug(cert);
		        }
		        
		        // bufCert.getClass() is byte[].class, so the setter must be
		        // setCertificado(byte[]).
		        Class[] parameterTypes = new Class[]{bufCert.getClass()};
		        Method metodoSet = voClass.getDeclaredMethod("setCertificado", parameterTypes);
		        
		        Object[] obj = new Object[]{bufCert};
		    	metodoSet.invoke(voUsuario, obj);
	    	}
	    	else {
	    		logger.debug("certificado inexistente");
	    	}
	    		    	
			//Encontrando los roles del usuario
	    	logger.debug("Procesando los roles");
			 		
			constraints = new SearchControls();
	        constraints.setSearchScope(SearchControls.SUBTREE_SCOPE); 
	        // Roles are group entries under the groups branch that list the user in memberUid.
	        constraints.setReturningAttributes(GenericConstants.LDAP_ATTRIBUTES_ROL); 
	           
	        //Buscando los roles
	        NamingEnumeration result 	= context.search("ou=grupos,dc=ife.org.mx", "(memberUid=" + escapeFilterValue(user) +")", constraints);
	        // Not reset between groups, so it accumulates across every group returned.
	        String roles = "";
	           
	        while(result.hasMoreElements()){
	        	SearchResult sr = (SearchResult)result.next();
	        	Attributes attr = sr.getAttributes();
	        	// The returned attribute is discarded; the loop below reads every attribute of the
	        	// group entry.
	        	attr.get(GenericConstants.LDAP_ATTRIBUTES_ROL[0]);                    
	            // This enumerates Attribute objects, not values; an Attribute prints as "id:
	            // value", so substring(4) strips a two-letter id and ": ", turning "cn: admins"
	            // into "admins".
	            NamingEnumeration vals = attr.getAll();
	                
	            while (vals.hasMoreElements()) {                            	
	                roles += vals.next().toString().substring(4)+",";
	            }
	                
	            // Called after each group with the running list minus its trailing comma, so
	            // groups A then B give "A" and then "A,B"; with no groups the roles are never set.
	            voUsuario.setRoles(roles.substring(0, roles.length() - 1));                         
	        }
	           
			context.close();
			
			logger.debug("Cerrando la conexión a LDAP");
			
			//Subimos el usuario a la sesión
			HttpSession session = request.getSession(true);
			// Stores the shared voUsuario instance itself under USUARIO, not a copy built for this
			// call.
			session.setAttribute("USUARIO",voUsuario);
			
			logger.debug("Se subio el DTO a Sessión");
			
			return true;			
		}
		catch (AuthenticationException e) {
			// Reached when a bind fails, including the password bind; the server's message is
			// appended to the user-facing text.
			request.setAttribute("ERRORMSG","Usuario o Contraseña incorrecta\n"+e.getMessage());
			logger.error("Usuario o Contraseña incorrecta");
		}
		catch (NamingException e) {
			request.setAttribute("ERRORMSG",e.getMessage()); 
			logger.fatal("Excepcion grave: "+e.getMessage());
		}
		catch (Exception e) {
			request.setAttribute("ERRORMSG",e.getMessage()); 
			logger.fatal("Excepcion grave: "+e.getMessage());
		}
		finally {
			try {
				if(context != null) context.close();
			} catch (NamingException e) {
				logger.error("Error al cerrar la conexión: "+e.getMessage());
			}
		}
 
		// Every caught failure, and a user not found, ends here with false, after the finally
		// block has closed any open context.
		return false;		
	}
	
	/**
	 * Two-step login against the central server: searchEntry resolves the DN anonymously and
	 * makeUser binds with it; an unknown uid returns null without attempting a bind.
	 */
	public DTOUsuario validateUserAccess(String user, String passwd) throws IncorrectUserPasswordException, ApplicationException {
		String loginDN = searchEntry(user, "entryDN");
		DTOUsuario userLDAP = null;
		try {
			if (loginDN != null) userLDAP = makeUser(loginDN, user, passwd);
			logger.debug("Cerrando la conexión a LDAP");
		} catch (AuthenticationException e) {
			logger.info("Usuario incorrecto");
			// Both a rejected bind and makeUser's empty-password check arrive as
			// AuthenticationException and become IncorrectUserPasswordException; anything else is
			// wrapped in ApplicationException.
			throw new IncorrectUserPasswordException("Usuario incorrecta");
		} catch (Exception e) {
			logger.fatal("Excepcion grave: "+e.getMessage());
			e.printStackTrace();
			throw new ApplicationException(e);
		}
		return userLDAP;
	}

	/**
	 * The varargs are the attribute names to return, but the body always reads entryDN, so the
	 * list must include it or a becomes null and the resulting exception is wrapped in
	 * ApplicationException.
	 */
	private String searchEntry(String user, String... filter) throws IncorrectUserPasswordException, ApplicationException {
		LdapContext context = null;
		String loginDN = null;
		/**
		 * Primero nos autenticamos como anónimo
		 */
		String findBy = "uid=" + escapeFilterValue(user);
	
		// Starts at urlCentral, so the fallback in connect retries the same URL.
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.SECURITY_AUTHENTICATION, "none");
		env.put(Context.PROVIDER_URL, urlCentral);
		try
		{		
			context = connect(env);
			
			SearchControls constraints = new SearchControls();
			constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
			constraints.setReturningAttributes(filter);
	
			// Hacemos la búsqueda con el user
			NamingEnumeration<SearchResult> results = context.search("dc=ife.org.mx", "(" + findBy + ")", constraints);
			if (results.hasMoreElements()) {
	
				while (results.hasMore()) {
	
					SearchResult si = results.next();
					Attributes attrs = si.getAttributes();
	
					// Entries that come back with no attributes are skipped and leave loginDN
					// unchanged.
					if (attrs.size() > 0) {
						
						Attribute a = attrs.get("entryDN");
						a.getID();
						
						// With several matching entries the DN of the last one is returned.
						loginDN = a.get().toString();
	
					}
				}
			}
								
			logger.debug("DN del usuario encontrado: "+loginDN);			
					
		} catch (AuthenticationException e) {
			logger.info("Usuario incorrecto");
			throw new IncorrectUserPasswordException("Usuario incorrecta");
		} catch (NamingException e) {
			logger.fatal("Excepcion grave: "+e.getMessage());
			throw new ApplicationException(e); 
		} catch (Exception e) {
			logger.fatal("Excepcion grave: "+e.getMessage());
			throw new ApplicationException(e); 
		}finally{
			try {
				if(context!= null) context.close();
			} catch (NamingException e) {
				throw new ApplicationException(e); 
			}
		}
		// null means no entry had an entryDN value, which validateUserAccess treats as no user.
		return loginDN; 
		
	}
	
	/**
	 * Unlike findUser and validateAccess, builds a fresh DTOUsuario on each call, so the shared
	 * field is not touched.
	 */
	private DTOUsuario makeUser(String loginDN, String user, String passwd) throws AuthenticationException, NamingException, CertificateException, SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		
		// Rejected before any connection, for the same unauthenticated-bind reason as in
		// validateAccess.
		if(passwd == null || passwd.length() == 0) throw new AuthenticationException("Usuario o Contraseña incorrecta");
		
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put( Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put( Context.SECURITY_AUTHENTICATION, "simple" );
		
		//Aquí es donde le tenemos que mandar el DN
		env.put( Context.SECURITY_PRINCIPAL, loginDN );
		// Bind to the central server with the DN found by searchEntry; a wrong password makes
		// connect throw AuthenticationException.
		env.put( Context.SECURITY_CREDENTIALS, passwd );
    
		//Nos conectamos con Oficinas Centrales
		env.put(Context.PROVIDER_URL, urlCentral);
		
		LdapContext context = null;
			
		DTOUsuario userLDAP = null;
		try {
			try {
				
				context = connect(env);
				
				/*
				 * Datos del usuario
				 */
				userLDAP = new DTOUsuario();
				
		    	/*
		    	 * Perfil del Usuario
		    	 */
				SearchControls constraints = new SearchControls();
				constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
		    	constraints.setReturningAttributes(GenericConstants.LDAP_ATRIBUTES); 
			
		    	/*
				 * Hacemos la búsqueda con el user
				 */ 
				NamingEnumeration<SearchResult> results = context.search("dc=ife.org.mx", "(uid=" + escapeFilterValue(user) +")", constraints);
		    	
				logger.debug("Procesando la busqueda");
				
				/*
				 * Procesando los resultados de la búsqueda
				 */
		    	SearchResult si = results.next();
		    	Attributes attrs = si.getAttributes();
		    	
		    	/*
		    	 * Reflexion de clases en JAVA
		    	 */
		    	Class<DTOUsuario> voClass = (Class<DTOUsuario>) userLDAP.getClass();
		    	
		    	/* 
		    	 * Procesando los atributos del usuario 
		    	 */
		    	for(int i = 0; i < GenericConstants.LDAP_ATRIBUTES.length - 1; i++){
		    		
		    		Class[] parameterTypes = new Class[]{new String().getClass()};
		    		
		    		Method metodoSet = voClass.getDeclaredMethod("set" + GenericConstants.LDAP_METODS[i], parameterTypes);
		    		// get() returns the first value, the same value getAll().next() yields in the
		    		// other methods.
		    		String valor = attrs.get(GenericConstants.LDAP_ATRIBUTES[i]) != null?attrs.get(GenericConstants.LDAP_ATRIBUTES[i]).get().toString():null;
		    		Object[] obj = new Object[]{valor};
		    		metodoSet.invoke(userLDAP, obj);
		    		
		    	}
		    	
		    	//Certificado
		    	Attribute certAttrib = attrs.get("userCertificate;binary");
		    	X509Certificate cert = null;
		    	
		    	if(certAttrib != null) {
			    	Object bin = certAttrib.get();
			    	byte[] bufCert = (byte[])bin;
			    	CertificateFactory cf = CertificateFactory.getInstance("X.509");
			        ByteArrayInputStream bais = new ByteArrayInputStream(bufCert); 
			        while (bais.available() > 0) {
			            cert = (X509Certificate) cf.generateCertificate(bais);
			            logger.debug(cert);
			        }
			        
			        Class[] parameterTypes = new Class[]{bufCert.getClass()};
			        Method metodoSet = voClass.getDeclaredMethod("setCertificado", parameterTypes);
			        
			        Object[] obj = new Object[]{bufCert};
			    	metodoSet.invoke(userLDAP, obj);
		    	}
		    	else {
		    		logger.debug("certificado inexistente");
		    	}
		    		    	
				//Encontrando los roles del usuario
		    	logger.debug("Procesando los roles");
				 		
				constraints = new SearchControls();
		        constraints.setSearchScope(SearchControls.SUBTREE_SCOPE); 
		        constraints.setReturningAttributes(GenericConstants.LDAP_ATTRIBUTES_ROL); 
		           
		        //Buscando los roles
		        NamingEnumeration result 	= context.search("ou=grupos,dc=ife.org.mx", "(memberUid=" + escapeFilterValue(user) +")", constraints);
		        String roles = "";
		           
		        while(result.hasMoreElements()){
		        	SearchResult sr = (SearchResult)result.next();
		        	Attributes attr = sr.getAttributes();
		        	attr.get(GenericConstants.LDAP_ATTRIBUTES_ROL[0]);                    
		            NamingEnumeration vals = attr.getAll();
		                
		            while (vals.hasMoreElements()) {                            	
		                roles += vals.next().toString().substring(4) + ",";
		            }
		                
		            // Same running role list as in validateAccess: after each group the DTO holds
		            // every role found so far.
		            userLDAP.setRoles(roles.substring(0, roles.length() - 1));                         
		        }
			} catch (AuthenticationException e) {
				throw e;
			}
		}finally{
			// The context is closed whether the search succeeds or throws, and any exception still
			// propagates to validateUserAccess.
			if(context !=  null) context.close();
		}
		return userLDAP;
	}
	
	/**
	 * Tries the table as given, and on any NamingException, AuthenticationException included,
	 * writes urlCentral into the caller's table and tries once more; a second failure propagates.
	 * The AuthenticationException handler must stay first because it is a subclass of
	 * NamingException.
	 */
	private LdapContext connect(Hashtable<String, String> env) throws AuthenticationException, NamingException{
		LdapContext context = null;
		try{
			// The second argument null means no LDAP request controls are sent on connect.
			context = new InitialLdapContext(env, null);
		}catch(AuthenticationException e){
			logger.debug("Fallo al autenticarse en el servidor local");
			try{
				logger.debug("Intentando la autenticación ahora a Oficinas Centrales");
				env.put(Context.PROVIDER_URL, urlCentral);
				context = new InitialLdapContext(env, null);
			}catch(AuthenticationException ae){
				throw ae;
			}catch(NamingException ne){
				throw ne;
			}
		}catch(NamingException e){
			logger.error("Fallo al conectarse "+e.getMessage());
			try{
				logger.debug("Intentando conectarse de nuevo a Centrales");
				env.put(Context.PROVIDER_URL, urlCentral);
				context = new InitialLdapContext(env, null);
			}catch(AuthenticationException ae){
				throw ae;
			}catch(NamingException ne){
				throw ne;
			}
		}
		return context;
	}
	
	/**
	 * Metodo para la búsqueda y carga de atributos de un usuario
	 * 
	 * @param user Nombre de usuario que se desea cargar
	 * @return DTOUsario que contiene atributos
	 */
	public DTOUsuario findUser(String user)
	{
		LdapContext context = null;
		NamingEnumeration results = null;
		SearchResult si = null;
		SearchControls constraints = null;
		
		// Anonymous lookup only; no password is checked, so this loads any user's profile and
		// roles by uid.
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.SECURITY_AUTHENTICATION, "none");
		env.put(Context.PROVIDER_URL, urlLocal);
	    
		try
		{			
			logger.debug("Vamos a Autenticar: "+user);			
			
			context = connect(env);
			
			logger.debug("El usuario es válido: "+user);
					
			//Checando el perfil
			constraints = new SearchControls();
	    	constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
	    	constraints.setReturningAttributes(GenericConstants.LDAP_ATRIBUTES);
	    	
	    	//Hacemos la búsqueda con el user
			results = context.search("dc=ife.org.mx", "(uid=" + escapeFilterValue(user) +")", constraints);	    	
			
			//Procesando los resultados de la búsqueda
			try{
				logger.debug("Procesando la busqueda");
				// With no match next() throws, and the method returns voUsuario unchanged, which
				// may still hold data from an earlier call on this instance.
				si = (SearchResult)results.next();
			}catch(Exception e){
				logger.debug("No se encontro al usuario");
				return voUsuario;
			}
	    	
	    	Attributes attrs = si.getAttributes();
	    	
	    	//Reflexion de clases en JAVA
	    	Class voClass = voUsuario.getClass();
	    	
	    	//Procesando los atributos del usuario
	    	for(int i=0;i<GenericConstants.LDAP_ATRIBUTES.length-1;i++){
	    		
	    		Class[] parameterTypes = new Class[]{new String().getClass()};
	    		
	    		Method metodoSet = voClass.getDeclaredMethod("set"+GenericConstants.LDAP_METODS[i], parameterTypes);
	    		
	    		// First value only, null for absent attributes, the same mapping as in
	    		// validateAccess.
	    		String valor = attrs.get(GenericConstants.LDAP_ATRIBUTES[i])!=null?attrs.get(GenericConstants.LDAP_ATRIBUTES[i]).getAll().next().toString():null;
	    		
	    		Object[] obj = new Object[]{valor};
	    		metodoSet.invoke(voUsuario, obj);
	    	}
	    	
	    	//Certificado
	    	Attribute certAttrib = attrs.get("userCertificate;binary");
	    	X509Certificate cert = null;
	    	
	    	if(certAttrib != null) {
		    	Object bin = certAttrib.get();
		    	byte[] bufCert = (byte[])bin;
		    	CertificateFactory cf = CertificateFactory.getInstance("X.509");
		        ByteArrayInputStream bais = new ByteArrayInputStream(bufCert);
		        
		        while (bais.available() > 0) {
		            cert = (X509Certificate) cf.generateCertificate(bais);
		            logger.debug(cert);
		    	}
		        
		        Class[] parameterTypes = new Class[]{bufCert.getClass()};
		        Method metodoSet = voClass.getDeclaredMethod("setCertificado", parameterTypes);
		        
		        Object[] obj = new Object[]{bufCert};
		    	metodoSet.invoke(voUsuario, obj);
	    	}
	    	
			//Encontrando los roles del usuario
	    	logger.debug("Procesando los roles");
			 		
			constraints = new SearchControls();
	        constraints.setSearchScope(SearchControls.SUBTREE_SCOPE); 
	        constraints.setReturningAttributes(GenericConstants.LDAP_ATTRIBUTES_ROL); 
	           
	        //Buscando los roles
	        NamingEnumeration result 	= context.search("ou=grupos,dc=ife.org.mx", "(memberUid=" + escapeFilterValue(user) +")", constraints);
	        String roles = "";
	           
	        while(result.hasMoreElements()){
	        	SearchResult sr = (SearchResult)result.next();
	        	Attributes attr = sr.getAttributes();
	        	attr.get(GenericConstants.LDAP_ATTRIBUTES_ROL[0]);                    
	            NamingEnumeration vals = attr.getAll();
	                
	            while (vals.hasMoreElements()) {                            	
	                roles += vals.next().toString().substring(4)+",";
	            }
	                
	            // Roles accumulate across groups as in validateAccess; with no groups the roles
	            // left by a previous call on this instance remain.
	            voUsuario.setRoles(roles.substring(0, roles.length() - 1));                         
	        }
	           
			context.close();
			
			logger.debug("Cerrando la conexión a LDAP");
		}
		catch (AuthenticationException e) {
			if(request != null) request.setAttribute("ERRORMSG","Usuario o Contraseña incorrecta\n"+e.getMessage());
			logger.error("Usuario o Contraseña incorrecta");
		}
		catch (NamingException e) {
			if(request != null) request.setAttribute("ERRORMSG",e.getMessage());
			logger.fatal("Excepcion grave: "+e.getMessage());
		}
		catch (Exception e) {
			if(request != null) request.setAttribute("ERRORMSG",e.getMessage());
			logger.fatal("Excepcion grave: "+e.getMessage());
		}
		finally {
			try {
				if(context != null) context.close();
			} catch (NamingException e) {
				logger.error("Error al cerrar la conexión: "+e.getMessage());
			}
		}
 
		// The shared field is returned even after an exception, filled as far as processing got.
		return voUsuario;		
	}
	
	/**
	 * Metodo para la búsqueda y carga de atributos y roles de usuarios a partir de sus atributos.
	 * 
	 * @param attribute Nombres de los atributos a buscar
	 * @param value Valores de los atributos, en el mismo orden
	 * @param conditional Operador del filtro: '&', '|' o '!'
	 * @return Lista de DTOUsuario que contienen atributos y roles
	 */
	public List<DTOUsuario> findUserByAttribute(String[] attribute, String[] value, char conditional)
	{
		LdapContext context = null;
		NamingEnumeration results = null;
		SearchResult si = null;
		SearchControls constraints = null;
		
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.SECURITY_AUTHENTICATION, "none");
		env.put(Context.PROVIDER_URL, urlLocal);
		
		List<DTOUsuario> list = new ArrayList<DTOUsuario>();
	    
		try
		{
			// Only the three filter operators are accepted; any other character returns an empty
			// list without connecting.
			switch(conditional){
				case '&':
				case '|':
				case '!':break;
				default: return list;
			}
			
			// Mismatched lengths return an empty list; null arrays throw inside the try and also
			// end with an empty list.
			if(attribute.length != value.length) return list;
			
			// For attribute {"uid","mail"}, value {"a*","x"} and '&' the filter is
			// (&(uid=a\2a)(mail=x)); '!' takes only one operand, so with two pairs the terms are
			// wrapped in an inner (&...) to give (!(&(uid=a\2a)(mail=x))).
			String query = "("+conditional;
			if(conditional == '!' && attribute.length > 1) query += "(&";
			
			for(int i = 0; i < attribute.length; i++){
				// Names are not escaped but refused: a null name, or one that escaping would
				// change, returns an empty list before any connection is made.
				if(attribute[i] == null || !attribute[i].equals(escapeFilterValue(attribute[i]))) return list;
				query += "("+attribute[i]+"="+escapeFilterValue(value[i])+")";
			}
			
			if(conditional == '!' && attribute.length > 1) query += ")";
			query += ")";
			
			// Connects only after the filter is fully built, so invalid input never opens a
			// connection.
			context = connect(env);
					
			//Checando el perfil
			constraints = new SearchControls();
	    	constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
	    	constraints.setReturningAttributes(GenericConstants.LDAP_ATRIBUTES);
	    	
	    	//Hacemos la búsqueda con el filtro armado
			results = context.search("dc=ife.org.mx", query, constraints);	    	
						
			while(results.hasMoreElements()){
				
				//Procesando los resultados de la búsqueda
		    	si = (SearchResult)results.next();		    	
		    	Attributes attrs = si.getAttributes();
		    	
		    	DTOUsuario dtoUser = new DTOUsuario();
		    	
		    	//Reflexion de clases en JAVA
		    	Class voClass = dtoUser.getClass();
		    	
		    	//Procesando los atributos del usuario
		    	for(int i=0;i<GenericConstants.LDAP_ATRIBUTES.length-1;i++){
		    		
		    		Class[] parameterTypes = new Class[]{new String().getClass()};
		    		
		    		Method metodoSet = voClass.getDeclaredMethod("set"+GenericConstants.LDAP_METODS[i], parameterTypes);
		    		
		    		String valor = attrs.get(GenericConstants.LDAP_ATRIBUTES[i])!=null?attrs.get(GenericConstants.LDAP_ATRIBUTES[i]).getAll().next().toString():null;
		    		
		    		Object[] obj = new Object[]{valor};
		    		metodoSet.invoke(dtoUser, obj);
		    	}
		    	
		    	//Certificado
		    	Attribute certAttrib = attrs.get("userCertificate;binary");
		    	X509Certificate cert = null;
		    	
		    	if(certAttrib != null) {
			    	Object bin = certAttrib.get();
			    	byte[] bufCert = (byte[])bin;
			    	CertificateFactory cf = CertificateFactory.getInstance("X.509");
			        ByteArrayInputStream bais = new ByteArrayInputStream(bufCert);
			        
			        while (bais.available() > 0) {
			            cert = (X509Certificate) cf.generateCertificate(bais);
			            logger.debug(cert);
			    	}
			        
			        Class[] parameterTypes = new Class[]{bufCert.getClass()};
			        Method metodoSet = voClass.getDeclaredMethod("setCertificado", parameterTypes);
			        
			        Object[] obj = new Object[]{bufCert};
			    	metodoSet.invoke(dtoUser, obj);
		    	}
		    	
				//Encontrando los roles del usuario
		    	logger.debug("Procesando los roles");
				 		
				constraints = new SearchControls();
		        constraints.setSearchScope(SearchControls.SUBTREE_SCOPE); 
		        constraints.setReturningAttributes(GenericConstants.LDAP_ATTRIBUTES_ROL); 
		           
		        //Buscando los roles
		        NamingEnumeration result 	= context.search("ou=grupos,dc=ife.org.mx", "(memberUid=" + escapeFilterValue(dtoUser.getUid()) +")", constraints);
		        // Reset for each user, so roles do not carry over from one match to the next.
		        String roles = "";
		           
		        while(result.hasMoreElements()){
		        	SearchResult sr = (SearchResult)result.next();
		        	Attributes attr = sr.getAttributes();
		        	attr.get(GenericConstants.LDAP_ATTRIBUTES_ROL[0]);                    
		            NamingEnumeration vals = attr.getAll();
		                
		            while (vals.hasMoreElements()) {                            	
		                roles += vals.next().toString().substring(4)+",";
		            }
		                
		            dtoUser.setRoles(roles.substring(0, roles.length() - 1));                         
		        }
		        
		        // Added only after its roles are processed; if a later entry throws, the list
		        // keeps the users completed before it.
		        list.add(dtoUser);
			}
						
			context.close();
			
			logger.debug("Cerrando la conexión a LDAP");
		}
		catch (AuthenticationException e) {
			if(request != null) request.setAttribute("ERRORMSG","Usuario o Contraseña incorrecta\n"+e.getMessage());
			logger.error("Usuario o Contraseña incorrecta");
		}
		catch (NamingException e) {
			if(request != null) request.setAttribute("ERRORMSG",e.getMessage());
			logger.fatal("Excepcion grave: "+e.getMessage());
		}
		catch (Exception e) {
			if(request != null) request.setAttribute("ERRORMSG",e.getMessage());
			logger.fatal("Excepcion grave: "+e.getMessage());
		}
		finally {
			try {
				if(context != null) context.close();
			} catch (NamingException e) {
				logger.error("Error al cerrar la conexión: "+e.getMessage());
			}
		}
 
		// On an exception the list holds the users processed before it, or is empty if the failure
		// came before the search.
		return list;		
	}
	
}
