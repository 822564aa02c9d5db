/*
 * Declares an export delegate type that has no methods.
 */
package mx.org.ixdelix.registropp.delegate;

public interface ExportarAsambleaDelegate {

}
