/*
 * Custom JSP tag that, when invoked, asks the common delegate for entities and organizations and
 * stores them in the page context as listaEnt and lista for the page to use.
 */
package mx.org.ixdelix.registropp.tags;

import javax.servlet.jsp.tagext.SimpleTagSupport;

import mx.org.ixdelix.registropp.delegate.ComunesDelegate;
import mx.org.ixdelix.registropp.delegate.impl.ComunesDelegateImpl;

public class LoadListSimpleTag extends SimpleTagSupport {

	private ComunesDelegate comunDelegate = new ComunesDelegateImpl();
	
	@Override
	public void doTag(){
		this.getJspContext().setAttribute("listaEnt", comunDelegate.getEntidades());
		this.getJspContext().setAttribute("lista", comunDelegate.getOrganizaciones());	
	}

	
	
	
}
