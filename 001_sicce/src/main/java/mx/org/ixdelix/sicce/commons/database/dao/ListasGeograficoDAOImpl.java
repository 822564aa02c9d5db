package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.query.ListasGeograficoQuery;
import mx.org.ixdelix.sicce.commons.exceptions.ListasGeograficoDAOException;
import mx.org.ixdelix.sicce.commons.interfaces.dao.ListasGeograficoDAO;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

/**
* Implementa los métodos de ListasGeograficoDAO
* 
*/
public class ListasGeograficoDAOImpl extends DAOBase implements ListasGeograficoDAO
{

/**
* objetos de acceso a metodos definidos en la consulta
*/
private ListasGeograficoQuery queries = new ListasGeograficoQuery();

/**
* objeto output de consulta
*/
private ResultSet resultado = null;

/**
* objeto query utilizado para ejecución
*/
private String query = null;

/**
* objeto que almacena el primer elemento para iniciación de una lista
*/
private ListValuesDTO firstElement = null;

/**
* Constructor
* @param props ruta del archivo de propiedades
*/
public ListasGeograficoDAOImpl(String props)
{
	super(props);
}

/**
* busqueda de lista
* @param idEstado valor de estado
* @param idDistrito valor de distrito
* @param seccion valor de seccion
* @return lista de medición para satisfacer query, regresa una lista o nada
*/
public List<ListValuesDTO> getCasillasEspeciales(int idEstado, int idDistrito, int seccion) throws ListasGeograficoDAOException
{
	// The empty list is replaced by the helper's result, which is null after an SQL error.
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	// The ids are passed to the query builder, not bound as parameters, because the helper runs
	// the text through a plain Statement.
	query = queries.getCasillasEspeciales(idEstado, idDistrito, seccion);
	data = executeResultSet(query);
	return data;
}

/**
* busqueda de lista
* @param idEstado valor de estado
* @return lista de medición para satisfacer query, regresa una lista o nada
*/
public List<ListValuesDTO> getDistritos(int idEstado) throws ListasGeograficoDAOException
{
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	query = queries.getDistritos(idEstado);
	data = executeResultSet(query);
	return data;
}

/**
* busqueda de lista
* @return lista de medición para satisfacer query, regresa una lista o nada
*/
public List<ListValuesDTO> getEstados() throws ListasGeograficoDAOException
{
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	query = queries.getEstados();
	data = executeResultSet(query);
	return data;
}

/**
* busqueda de lista por circunscripcion
* @return lista de medición para satisfacer query, regresa una lista o nada
*/
public List<ListValuesDTO> getEstadosPorCircunscripcion(int idCircunscripcion) throws ListasGeograficoDAOException
{
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	query = queries.getEstadosPorCircunscripcion(idCircunscripcion);
	data = executeResultSet(query);
	return data;
}

/**
* lista de secciones
* @param idEstado valor de estado
* @param idDistrito valor de distrito
* @return lista de medición para satisfacer query, regresa una lista o nada
*/
public List<ListValuesDTO> getSecciones(int idEstado, int idDistrito) throws ListasGeograficoDAOException
{
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	query = queries.getSecciones(idEstado, idDistrito);
	data = executeResultSet(query);
	return data;
}

/**
* devuelve los resultados del query
* @param query query prop.
* @return lista de medición para satisfacer query, regresa una lista o null en caso de error
*/
private List<ListValuesDTO> executeResultSet(String query)
{
	// cont only serves to single out the first row.
	int cont = 0;
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	// Reset on every call, so after an empty result getFirstElement returns a blank DTO rather
	// than an entry from an earlier list.
	firstElement = new ListValuesDTO();
	try
	{
		getConnection();

		Statement stmt = conn.createStatement();
		resultado = stmt.executeQuery(query);

		while(resultado.next())
		{
			// The first row is copied into a separate DTO, so later changes to the list entry do
			// not reach firstElement.
			if(cont == 0)
			{
				firstElement.setId(resultado.getString ("id"));
				firstElement.setValue(resultado.getString ("value"));
				firstElement.setParam(resultado.getString ("param"));
			}
			ListValuesDTO element = new ListValuesDTO();
			element.setId(resultado.getString ("id"));
			element.setValue(resultado.getString ("value"));
			element.setParam(resultado.getString ("param"));
			data.add(element);
			cont++;
		}
	}
	catch(SQLException se)
	{

		se.printStackTrace();
		// The result is null on an SQL error and an empty list when there are no rows. The
		// connection is still closed in finally either way.
		data = null;
	}
	finally
	{
		try
		{
			closeConnection();
		}
		catch(SQLException se)
		{
			System.err.println("Se ha producido un error de BD.");
			System.out.println("LA CONEXION NO HA SIDO CERRADA en metodo:datosExternosListaNominal clase: SustitucionServicios");
			se.printStackTrace();
		}
	}
	return data;
}

/**
* devuelve el primer elemento de la última lista consultada
* @return valor dto de primer elemento
*/
public ListValuesDTO getFirstElement()
{
	// Reflects only the most recent list loaded through executeResultSet on this instance.
	// getCircunscripcion and getEstadosCircunscripcion leave it unchanged.
	return this.firstElement;
}

/**
* obtiene la circunscripcion
* @param idEstado valor id de estado
* @return circunscripcion del estado, o null en caso de error
*/
public Integer getCircunscripcion(Integer idEstado)
{
	// Returns 0 when the state has no row and null on an SQL error. If several rows match, the
	// last one wins.
	Integer circunscripcion = 0;
	query = queries.getCircunscripcion();
	try
	{
		getConnection();
		PreparedStatement stmt = conn.prepareStatement(query);
		// Unboxing a null idEstado throws NullPointerException, which the SQLException handler
		// does not catch. The finally block still closes the connection.
		stmt.setInt(1, idEstado);
		resultado = stmt.executeQuery();

		while(resultado.next())
		{
			circunscripcion = resultado.getInt("id_circunscripcion");
		}
	}
	catch(SQLException se)
	{

		se.printStackTrace();
		circunscripcion = null;
	}
	finally
	{
		try
		{
			closeConnection();
		}
		catch(SQLException se)
		{
			se.printStackTrace();
		}
	}
	return circunscripcion;
}

/**
* obtiene todos los estados con circunscripcion
* @return lista de medición para satisfacer query, regresa una lista o null en caso de error
*/
public List<ListValuesDTO> getEstadosCircunscripcion()
{
	// Columns map as id from id_estado_casilla, value from id_circunscripcion and param from
	// id_estado. The result is null on an SQL error.
	List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
	query = queries.getEstadosConCircunscripcion();
	try
	{
		getConnection();

		Statement stmt = conn.createStatement();
		resultado = stmt.executeQuery(query);

		while(resultado.next())
		{
			ListValuesDTO element = new ListValuesDTO();
			element.setId(resultado.getString ("id_estado_casilla"));
			element.setValue(resultado.getString ("id_circunscripcion"));
			element.setParam(resultado.getString ("id_estado"));
			data.add(element);
		}
	}
	catch(SQLException se)
	{

		se.printStackTrace();
		data = null;
	}
	finally
	{
		try
		{
			closeConnection();
		}
		catch(SQLException se)
		{
			se.printStackTrace();
		}
	}
	return data;
}
}
