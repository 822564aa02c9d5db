/*
 * Provides SQL listing one system's frequently asked questions as label/value rows; its single
 * parameter must be uppercase to match UPPER(nombre_corto_sistema).
 */
package mx.org.ixdelix.components.queries;

public class QryAdmin extends QRYMaster {
	private static final long serialVersionUID = 1L;

	public String getQryPreguntas() {
		return "select pregunta as label, respuesta as value " +
		"from admin2009.preguntas_frecuentes pf,  admin2009.catalogo_sistemas cs  " +
		"where pf.id_sistema = cs.id_sistema  and UPPER(nombre_corto_sistema) = ? order by id_pregunta";
	}

	
}
