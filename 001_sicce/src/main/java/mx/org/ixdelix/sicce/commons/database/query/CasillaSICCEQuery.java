/*
 * Declares an empty class in the query package; it builds no SQL.
 */
package mx.org.ixdelix.sicce.commons.database.query;

public class CasillaSICCEQuery {
}
