/*
 * Base Struts 2 action that receives the session, request and parameter maps plus the raw servlet
 * request and response through the framework's aware interfaces, and keeps them in protected
 * fields for subclasses. The framework calls these setters before the action method runs, so the
 * fields can be used inside action methods but not in a constructor. getModel returns null here;
 * subclasses override it to supply the object that request parameters bind to.
 */
package mx.org.ixdelix.registropp.view.action;

import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.ModelDriven;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.interceptor.ParameterAware;
import org.apache.struts2.interceptor.RequestAware;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

public class ActionBase extends ActionSupport 
							implements ParameterAware, SessionAware, RequestAware, 
										ModelDriven<Object>, ServletRequestAware, ServletResponseAware{

	private static final long serialVersionUID = 1L;
		
	/**
	 * Session attributes; AdministracionAction checks the "_USER" key here to tell whether a user
	 * is logged in.
	 */
	protected Map<String, Object> sessionMap;
	protected Map<String, Object> requestMap;
	/**
	 * Each name maps to an array because a parameter can repeat in one request.
	 */
	protected Map<String, String[]> parameterMap;
	
	protected HttpServletRequest httpServletRequest;
	protected HttpServletResponse httpServletResponse;
		
	@Override
	public void setSession(Map<String, Object> session) {
		sessionMap = session;		
	}

	public Map<String, Object> getSessionMap() {
		return sessionMap;
	}	
	
	public Map<String, Object> getRequestMap() {
		return requestMap;
	}

	/* (non-Javadoc)
	 * @see org.apache.struts2.interceptor.ServletRequestAware#setServletRequest(javax.servlet.http.HttpServletRequest)
	 */
	@Override
	public void setServletRequest(HttpServletRequest arg0) {
		this.httpServletRequest = arg0;		
	}

	/* (non-Javadoc)
	 * @see org.apache.struts2.interceptor.RequestAware#setRequest(java.util.Map)
	 */
	@Override
	public void setRequest(Map<String, Object> arg0) {
		requestMap = arg0;	
	}

	/* (non-Javadoc)
	 * @see org.apache.struts2.interceptor.ParameterAware#setParameters(java.util.Map)
	 */
	@Override
	public void setParameters(Map<String, String[]> parameters) {
		parameterMap = parameters;
	}

	/* (non-Javadoc)
	 * @see com.opensymphony.xwork2.ModelDriven#getModel()
	 */
	@Override
	public Object getModel() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.apache.struts2.interceptor.ServletResponseAware#setServletResponse(javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void setServletResponse(HttpServletResponse arg0) {
		httpServletResponse = arg0;
	}

	
}
