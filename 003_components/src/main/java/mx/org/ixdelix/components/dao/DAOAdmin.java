package mx.org.ixdelix.components.dao;

import java.util.List;

import mx.org.ixdelix.components.dto.DTOLabel;
import mx.org.ixdelix.components.queries.QryAdmin;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;

/**
 * DAO de las tablas de administracion (schema admin2009).
 */
public class DAOAdmin extends DAOMaster {

	private QryAdmin query;

	public DAOAdmin(Session session, QryAdmin query) {
		super(session);
		this.query = query;
	}

	/**
	 * Returns the preguntas frecuentes of the sistema whose short name, upper-cased, equals
	 * sistema: label is the pregunta and value the respuesta.
	 */
	@SuppressWarnings("unchecked")
	public List<DTOLabel> getPreguntas(String sistema) throws DAOException {
		try {
			return session.createSQLQuery(query.getQryPreguntas())
					.addScalar("label", StandardBasicTypes.STRING)
					.addScalar("value", StandardBasicTypes.STRING)
					.setResultTransformer(Transformers.aliasToBean(DTOLabel.class))
					.setString(0, sistema)
					.list();
		} catch (HibernateException e) {
			throw fail(e);
		}
	}
}
