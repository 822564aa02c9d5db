package mx.org.ixdelix.components.util;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the one SessionFactory of the framework, built on first use from the hibernate.cfg.xml
 * on the classpath. Sessions are bound to the thread, so getCurrentSession() returns the same
 * session until its transaction ends or it is closed. A failed build throws HibernateException
 * and is tried again on the next call.
 */
public class HibernateUtil {

	private static SessionFactory sessionFactory = null;

	public static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			sessionFactory = new Configuration().configure()
					.setProperty("hibernate.current_session_context_class", "thread")
					.buildSessionFactory();
		}
		return sessionFactory;
	}
}
