/*
 * Delegate that serves state, scenario and question lookups. Each method takes the current
 * Hibernate session, begins a transaction, hands the session to a DAO built with a query object,
 * and returns the DAO's result. On failure each method logs the error, lets liberarSesion roll
 * back and close the session, and rethrows the error wrapped in BSDException. getEstados and
 * getPreguntas close the session themselves on success, while the two scenario methods call the
 * DAO's freeConnection instead.
 */
package mx.org.ixdelix.components.delegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import mx.org.ixdelix.components.dao.DAOAdmin;
import mx.org.ixdelix.components.dao.DAOEscenariosPP;
import mx.org.ixdelix.components.dao.DAOEstado;
import mx.org.ixdelix.components.dao.DAOException;
import mx.org.ixdelix.components.dto.DTOLabel;
import mx.org.ixdelix.components.error.FormattingError;
import mx.org.ixdelix.components.queries.QRYGeografico;
import mx.org.ixdelix.components.queries.QryAdmin;
import mx.org.ixdelix.components.util.HibernateUtil;

import org.apache.log4j.Logger;
import org.hibernate.Session;

/**
 * Clase delegada que implementa la interfaz BSDFramework para permitir
 * el acceso a llamadas remotas a nivel lógica de aplicación.
 * 
 */
public class BSDFramework implements BSDFrameworkInterface{

	public BSDFramework(){}
	
	/**
	 * The argument is ignored, so this builds the same object as the no-argument constructor.
	 */
	public BSDFramework(Object param){}
	
	//Objeto para implementar el log4j
	private static Logger logger = Logger.getLogger(BSDFramework.class.getName());
	
	
	/**
	 * Metodo para obtener la lista de objetos DTOEstados requerida por el framework
	 */
	public ArrayList getEstados() throws BSDException{
		ArrayList estados = null;
		Session sesion = null;
		try{
			sesion = HibernateUtil.getSessionFactory().getCurrentSession();
			// The transaction is begun before the DAO receives the session, so the DAO's queries
			// run inside it.
			sesion.beginTransaction();
			DAOEstado dao = new DAOEstado(sesion, new QRYGeografico());
			estados = dao.findAll();
			// The session is closed here only on success; on a DAOException, liberarSesion closes
			// it instead.
			sesion.close();
		}catch (DAOException dao){
			logger.error("Al accesar el DAO "+FormattingError.displayError(dao,this.getClass().getName()));
			// sesion is still null if the failure came before the assignment; liberarSesion
			// returns at once in that case.
			liberarSesion(sesion);
			throw new BSDException(dao);
			}
		return estados;
	}
	
	
	/**
	 * Metodo para obtener la lista de objetos DTOEscenarios que integran
	 * la coleccion de juntas locales
	 */
	public Collection getEscenariosJuntas() throws BSDException{
		Collection escenariosJunta = null;
		Session sesion = null;
		try{
			sesion = HibernateUtil.getSessionFactory().getCurrentSession();
			sesion.beginTransaction();
			DAOEscenariosPP ePartidos = new DAOEscenariosPP(sesion, new QRYGeografico());
			escenariosJunta = ePartidos.findAll();
			// On success the release goes through the DAO rather than through the session.
			ePartidos.freeConnection();
		}catch (DAOException dao){
		    logger.error("Al accesar el DAO "+FormattingError.displayError(dao,this.getClass().getName()));
		    liberarSesion(sesion);
			throw new BSDException(dao);
			}
		return escenariosJunta;
	}


	/**
	 * Metodo para obtener un Hashtable para obtener los escenarios de las preguntas
	 * por partido.
	 */
	public Hashtable getEscenariosPartidos() throws BSDException{
		Hashtable escenariosPartidos = null;
		Session sesion = null;
		try{
			sesion = HibernateUtil.getSessionFactory().getCurrentSession();
			sesion.beginTransaction();
			DAOEscenariosPP ePartidos = new DAOEscenariosPP(sesion, new QRYGeografico());
			escenariosPartidos = ePartidos.getEscenarios();
			ePartidos.freeConnection();
		}catch (DAOException dao){
		    logger.error("Al accesar el DAO "+FormattingError.displayError(dao,this.getClass().getName()));
		    liberarSesion(sesion);
			throw new BSDException(dao);
			}
		return escenariosPartidos;
	}




	/**
	 * @inheritdoc 
	 */
	public List<DTOLabel> getPreguntas(String sistema) throws BSDException {
		Session sesion = null;
		try{
			sesion = HibernateUtil.getSessionFactory().getCurrentSession();
			sesion.beginTransaction();
			DAOAdmin daoAd = new DAOAdmin(sesion, new QryAdmin());
			List<DTOLabel> lista = daoAd.getPreguntas(sistema);
			sesion.close();
			
			return lista;
		} catch (Exception e) {
			// This catch takes every Exception, not only DAOException, so a failure while setting
			// up the session is also logged, released and wrapped.
			logger.error("Al accesar el DAO "+FormattingError.displayError(e,this.getClass().getName()));
			liberarSesion(sesion);
			throw new BSDException(e);
		}
	}

	/**
	 * Returns at once for a null or already closed session; otherwise it rolls back any active
	 * transaction, and the finally block closes the session even if the rollback throws.
	 */
	private static void liberarSesion(Session sesion){
		if (sesion == null || !sesion.isOpen()) return;
		try{
			if (sesion.getTransaction().isActive()) sesion.getTransaction().rollback();
		} finally {
			if (sesion.isOpen()) sesion.close();
		}
	}

	
}
