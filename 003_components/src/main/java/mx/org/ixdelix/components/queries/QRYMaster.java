/*
 * Empty serializable base class that QRYGeografico and QryAdmin extend.
 */
package mx.org.ixdelix.components.queries;

import java.io.Serializable;

public class QRYMaster implements Serializable {
	public QRYMaster() {
		super();
	}
}
