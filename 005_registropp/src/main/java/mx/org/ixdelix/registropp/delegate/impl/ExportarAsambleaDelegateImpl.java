/*
 * Implements the export interface, which has no members. Each instance builds its own organization
 * and assembly business objects when it is created.
 */
package mx.org.ixdelix.registropp.delegate.impl;

import mx.org.ixdelix.registropp.business.AsambleaBo;
import mx.org.ixdelix.registropp.business.OrganizacionBo;
import mx.org.ixdelix.registropp.business.impl.AsambleaBoImpl;
import mx.org.ixdelix.registropp.business.impl.OrganizacionBoImpl;
import mx.org.ixdelix.registropp.delegate.ExportarAsambleaDelegate;

public class ExportarAsambleaDelegateImpl implements ExportarAsambleaDelegate {

	private OrganizacionBo orgBo = new OrganizacionBoImpl();
	private AsambleaBo	asmBo = new AsambleaBoImpl();

}
