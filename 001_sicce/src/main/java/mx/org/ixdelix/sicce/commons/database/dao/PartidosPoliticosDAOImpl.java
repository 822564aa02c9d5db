package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.query.PartidosPoliticosQuery;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

/**
 * Read-only lookups of political parties. Each method opens and closes its own connection.
 */
public class PartidosPoliticosDAOImpl extends DAOBase 
{
	
	/**
	 * Objeto que manda traer las sentencias del query para esta clase
	 */
	private PartidosPoliticosQuery queries =  new  PartidosPoliticosQuery();
	
	/**
	 * Objeto string que contiene el query con el que trabajara la clase
	 */
	private String query = null;
	
	/**
	 * Objeto de ResultSet que captura los datos de la consulta sql
	 */
	private ResultSet resultado = null;

	
	/**
	 * Constructor de la clase mandando la ruta del properties
	 * @param propertiesPath
	 */
	public PartidosPoliticosDAOImpl(String propertiesPath) 
	{
		super(propertiesPath);
	}
	
	
	/**
	 * Construcor de la clase mandado la conexion activa
	 * @param conn
	 */
	public PartidosPoliticosDAOImpl(Connection conn)
	{
		super(conn);
	}
	
	/**
	 * Constructor de la clase sin parametros
	 */
	public PartidosPoliticosDAOImpl()
	{
		super();
	}
	
	
	/**
	 * Obtenemos lista de partidos para representantes de casilla
	 * @return data
	 */
	public List<ListValuesDTO>getPartidos()
	{
		// The list is empty when there are no rows. The method returns null only when a
		// SQLException occurs.
		List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
		this.query = this.queries.getPartidos();
		
		try 
		{
			this.getConnection();
			Statement stmt = conn.createStatement();
			
			resultado = stmt.executeQuery(query);
			
			while(resultado.next())
			{
				ListValuesDTO element = new ListValuesDTO();
				// id_partido maps to id, siglas to value and nombre to param.
				element.setId(resultado.getString("id_partido"));
				element.setValue(resultado.getString("siglas"));
				element.setParam(resultado.getString("nombre"));
				
				data.add(element);
			}
		} 
		catch (SQLException se)
		{
			se.printStackTrace();
			return null;
		}finally
		{
			try
			{
				this.closeConnection();
			}catch (SQLException se)
			{
				se.printStackTrace();
			}
		}
		
		return data;
	}
	
	
	/**
	 * Obtenemos las siglas del partido a partir del id
	 * @param idPartido
	 * @return siglas
	 */
	public String getSiglasPartido(Integer idPartido)
	{
		String siglas = null;
		this.query = this.queries.getSiglasPrtido();
		
		try 
		{
			this.getConnection();
			PreparedStatement stmt = conn.prepareStatement(query);
			// A null idPartido fails on unboxing and is not caught by the SQLException handler.
			stmt.setInt(1, idPartido);
			
			resultado = stmt.executeQuery();
			
			// If several rows match, the last row's siglas is kept. The value stays null when none
			// match.
			while(resultado.next())
				siglas = resultado.getString("siglas");
			
		} catch (SQLException se)
		{
			se.printStackTrace();
			return null;
		}finally
		{
			try
			{
				this.closeConnection();
			}catch (SQLException se)
			{
				se.printStackTrace();
			}
		}
		
		return siglas;
		
	}
}
