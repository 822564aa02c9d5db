package mx.org.ixdelix.components.dao;

import java.util.ArrayList;

import mx.org.ixdelix.components.dto.DTOEstados;
import mx.org.ixdelix.components.queries.QRYGeografico;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * DAO del catalogo de estados.
 */
public class DAOEstado extends DAOMaster {

	private QRYGeografico query;

	public DAOEstado(Session session, QRYGeografico query) {
		super(session);
		this.query = query;
	}

	/**
	 * Returns every estado except 0, ordered by id. The distritos and municipios of each one are
	 * loaded here, so they can be read after the session is closed.
	 */
	public ArrayList<DTOEstados> findAll() throws DAOException {
		try {
			ArrayList<DTOEstados> estados = new ArrayList<DTOEstados>();
			for (Object o : session.createQuery(query.getQueryEstados()).list()) {
				DTOEstados estado = (DTOEstados) o;
				Hibernate.initialize(estado.getDistritoses());
				Hibernate.initialize(estado.getMunicipioses());
				estados.add(estado);
			}
			return estados;
		} catch (HibernateException e) {
			throw fail(e);
		}
	}
}
