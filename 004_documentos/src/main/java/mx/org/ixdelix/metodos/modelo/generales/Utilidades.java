package mx.org.ixdelix.metodos.modelo.generales;

/**
 * General helpers for the document models.
 */
public class Utilidades {

	/**
	 * Returns the text, or an empty string when it is null.
	 */
	public String validaNulos(String texto) {
		return texto == null ? "" : texto;
	}
}
