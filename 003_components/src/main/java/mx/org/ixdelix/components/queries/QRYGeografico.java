/*
 * Supplies HQL strings for states and scenario tables, each fetching its associations in the same
 * query.
 */
package mx.org.ixdelix.components.queries;

public class QRYGeografico extends QRYMaster {
	public QRYGeografico() {
		super();
	}
	/**
	 * Leaves out the state with id 0 and orders by state id.
	 */
	public String getQueryEstados() {
		return "from mx.org.ixdelix.components.dto.DTOEstados " +
			   "where id_estado != 0 order by id_estado";
	}
	public String getQueryEscenariosJunta() {
		return "from mx.org.ixdelix.components.dto.DTOEscenariosJunta ej " +
			   "join fetch ej.escenarios join fetch ej.candidaturas";
	}
	public String getQueryEscenariosPartidos() {
		return "from mx.org.ixdelix.components.dto.DTOEscenariosPartidos ep " +
			   "join fetch ep.partidos order by ep.id.idEscenario, ep.id.idPartido";
	}
}
