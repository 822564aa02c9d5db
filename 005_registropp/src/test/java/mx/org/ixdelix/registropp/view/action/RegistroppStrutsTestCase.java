package mx.org.ixdelix.registropp.view.action;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.StrutsJUnit4TestCase;
import org.apache.struts2.dispatcher.Dispatcher;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import com.opensymphony.xwork2.util.ValueStack;

/**
 * Requests to the actions as the Struts filter serves them, shared by the web-job tests.
 */
public abstract class RegistroppStrutsTestCase extends StrutsJUnit4TestCase<Object> {

	/** Serves one request as the Struts filter does; nv are parameter names and values. */
	protected String run(String uri, String... nv) throws Exception {
		request.setRequestURI(uri);
		for (int i = 0; i < nv.length; i += 2) request.addParameter(nv[i], nv[i + 1]);
		Dispatcher.getInstance().serviceAction(request, response, getActionMapping(request));
		return response.getContentAsString();
	}

	/** A new request in the same session. */
	protected void next() {
		MockHttpSession session = (MockHttpSession) request.getSession();
		request = new MockHttpServletRequest(servletContext);
		request.setSession(session);
		response = new MockHttpServletResponse();
	}

	/** A value of the last action's value stack. */
	protected Object value(String expr) {
		return ((ValueStack) request.getAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY)).findValue(expr);
	}
}
