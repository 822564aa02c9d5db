/*
 * Declares no methods, so implementing it adds no obligations.
 */
package mx.org.ixdelix.sicce.commons.interfaces.dao;

public interface DataExporterDAO {

}
