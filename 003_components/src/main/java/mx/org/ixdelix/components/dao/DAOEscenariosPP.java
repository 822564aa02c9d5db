package mx.org.ixdelix.components.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import mx.org.ixdelix.components.dto.DTOEscenariosPartidos;
import mx.org.ixdelix.components.dto.DTOPartidos;
import mx.org.ixdelix.components.queries.QRYGeografico;

import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * DAO de los escenarios de juntas y de partidos politicos.
 */
public class DAOEscenariosPP extends DAOMaster {

	private QRYGeografico query;

	public DAOEscenariosPP(Session session, QRYGeografico query) {
		super(session);
		this.query = query;
	}

	/**
	 * Returns every DTOEscenariosJunta with its escenario and candidatura loaded.
	 */
	public Collection findAll() throws DAOException {
		try {
			return session.createQuery(query.getQueryEscenariosJunta()).list();
		} catch (HibernateException e) {
			throw fail(e);
		}
	}

	/**
	 * Returns the partidos of each escenario, ordered by idPartido, keyed by the escenario id as
	 * text (the GenericConstants.ESC_* codes).
	 */
	public Hashtable<String, ArrayList<DTOPartidos>> getEscenarios() throws DAOException {
		try {
			Hashtable<String, ArrayList<DTOPartidos>> escenarios = new Hashtable<String, ArrayList<DTOPartidos>>();
			for (Object o : session.createQuery(query.getQueryEscenariosPartidos()).list()) {
				DTOEscenariosPartidos ep = (DTOEscenariosPartidos) o;
				String clave = String.valueOf(ep.getId().getIdEscenario());
				ArrayList<DTOPartidos> partidos = escenarios.get(clave);
				if (partidos == null) {
					partidos = new ArrayList<DTOPartidos>();
					escenarios.put(clave, partidos);
				}
				partidos.add(ep.getPartidos());
			}
			return escenarios;
		} catch (HibernateException e) {
			throw fail(e);
		}
	}
}
