package mx.org.ixdelix.components.dao;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Clase principal para los DAO del framework. Keeps the Hibernate session, with its
 * transaction already begun by the caller, that the DAO works in.
 */
public class DAOMaster {

	protected Session session;

	public DAOMaster(Session session) {
		this.session = session;
	}

	/**
	 * Commits the open transaction and closes the session. A failed commit is rolled back and
	 * thrown as DAOException.
	 */
	public void freeConnection() throws DAOException {
		Transaction tx = session.getTransaction();
		try {
			if (tx.isActive())
				tx.commit();
		} catch (HibernateException e) {
			throw fail(e);
		} finally {
			if (session.isOpen())
				session.close();
		}
	}

	/**
	 * Rolls back the open transaction, closes the session and wraps e for the caller.
	 */
	protected DAOException fail(HibernateException e) {
		try {
			if (session.isOpen() && session.getTransaction().isActive())
				session.getTransaction().rollback();
		} catch (HibernateException ignored) {
			// the original error is the one reported
		} finally {
			if (session.isOpen())
				session.close();
		}
		return new DAOException(e);
	}
}
