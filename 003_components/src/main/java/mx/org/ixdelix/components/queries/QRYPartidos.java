/*
 * Declares no members beyond a constructor that only calls Object's.
 */
package mx.org.ixdelix.components.queries;

public class QRYPartidos {

	public QRYPartidos() {
		super();
	}

}
