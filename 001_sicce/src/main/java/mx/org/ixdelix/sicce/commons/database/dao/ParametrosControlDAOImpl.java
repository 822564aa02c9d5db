/*
 * Reads and writes control-parameter statuses. Each getEstatus method takes its SQL from
 * ParametrosControlQuery and runs it through getValue, which opens a connection, reads the
 * completado column into the shared valor field and closes the connection. getTodosEstatus does
 * the same through getValues, collecting id_parametro_control and completado pairs into a fixed
 * table. The update methods bind one integer on the existing connection and neither open nor close
 * it. The query, resultado, valor and valores fields are overwritten by each call.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.ParametrosControlQuery;
import mx.org.ixdelix.sicce.commons.interfaces.dao.ParametrosControlDAO;

public class ParametrosControlDAOImpl extends DAOBase implements ParametrosControlDAO
{

	/**
	 * Objeto que trae los Queries invocados desde el DAO
	 */
	private ParametrosControlQuery queries = new ParametrosControlQuery();

	/**
	 * Holds the rows of the latest read query and is replaced by each getValue or getValues call.
	 */
	private	ResultSet resultado = null;
	
	private String query = null;
	
	/**
	 * Holds the last value read by getValue and is what every getEstatus method returns. It
	 * is reset to null at the start of each read.
	 */
	private Integer valor = null;
	
	/**
	 * Keeps the last table built by getTodosEstatus and is replaced on each call.
	 */
	private String[][] valores = null;


	public ParametrosControlDAOImpl(String dbPropertiesPath)
	{
		super(dbPropertiesPath);
	}
	
	
	public ParametrosControlDAOImpl(Connection conn)
	{
		super(conn);
	}
	

	public ParametrosControlDAOImpl()
	{
		super();
	}
	

	@Override
	public Integer getEstatusParametros()
	{
		// Returns the field, not getValue's result. The field is reset before each read, so it is
		// null if the query yields no rows or fails.
		query = queries.getEstatusParametros();
		
		this.getValue(query);
		
		return this.valor;
	}


	@Override
	public Integer getEstatusInstalacion() 
	{
		query = queries.getEstatusInstalacion();
		
		this.getValue(query);
		
		return this.valor;
	}


	@Override
	public Integer getEstatusFuncionarios() 
	{
		query = queries.getEstatusFuncionarios();
		
		this.getValue(query);
		
		return this.valor;
	}


	@Override
	public Integer getEstatusRepresentantes()
	{
		query = queries.getEstatusRepresentantes();
		
		this.getValue(query);
		
		return this.valor;
	}


	@Override
	public Integer getEstatusContingencia() 
	{
		query = queries.getEstatusContingencia();
		
		this.getValue(query);
		
		return this.valor;
	}


	@Override
	public Integer getEstatusCierreCasilla() 
	{
		query = queries.getEstatusCierreCasilla();
		
		this.getValue(query);
		
		return this.valor;
	}
	
	
	@Override
	public Integer getEstatusBoletasAgotadas()
	{
		query = queries.getEstatusBoletasAgotadas();
		
		this.getValue(query);
		
		return this.valor;
	}
	

	@Override
	public void updateEstatusInstalacion(Integer newStatus) throws Exception 
	{
		// Uses conn as it stands, without getConnection or closeConnection, so the connection must
		// already be open and stays open afterwards. newStatus is unboxed by setInt, so null
		// throws NullPointerException before the update runs. The finally block closes the
		// statement even when executeUpdate throws, and the exception then reaches the caller.
		query = queries.updateEstatusInstalacion();
		
		// The statement is prepared outside the try block. If preparing fails, there is no
		// statement to close, and the exception goes straight to the caller.
		PreparedStatement pst = conn.prepareStatement(query);
		
		try
		{
			pst.setInt(1, newStatus);
			
			pst.executeUpdate();
		}
		finally
		{
			pst.close();
		}
	}


	@Override
	public void updateEstatusFuncionarios(Integer newStatus) throws Exception 
	{
		query = queries.updateEstatusFuncionarios();
		
		PreparedStatement pst = conn.prepareStatement(query);
		
		try
		{
			pst.setInt(1, newStatus);
			
			pst.executeUpdate();
		}
		finally
		{
			pst.close();
		}
	}


	@Override
	public void updateEstatusRepresentantes(Integer newStatus) throws Exception 
	{
		query = queries.updateEstatusRepresentantes();
		
		PreparedStatement pst = conn.prepareStatement(query);
		
		try
		{
			pst.setInt(1, newStatus);
			
			pst.executeUpdate();
		}
		finally
		{
			pst.close();
		}
	}


	@Override
	public void updateEstatusContingencia(Integer newStatus) throws Exception 
	{
		query = queries.updateEstatusContingencia();
		
		PreparedStatement pst = conn.prepareStatement(query);
		
		try
		{
			pst.setInt(1, newStatus);
			
			pst.executeUpdate();
		}
		finally
		{
			pst.close();
		}
	}


	@Override
	public void updateEstatusCierreCasilla(Integer newStatus) throws Exception 
	{
		query = queries.updateEstatusCierreCasilla();
		
		PreparedStatement pst = conn.prepareStatement(query);
		
		try
		{
			pst.setInt(1, newStatus);
			
			pst.executeUpdate();
		}
		finally
		{
			pst.close();
		}
	}


	@Override
	public void updateEstatusBoletasAgotadas(Integer newStatus) throws Exception 
	{
		query = queries.updateEstatusBoletasAgotadas();
		
		PreparedStatement pst = conn.prepareStatement(query);
		
		try
		{
			pst.setInt(1, newStatus);
			
			pst.executeUpdate();
		}
		finally
		{
			pst.close();
		}
	}


	@Override
	public String[][] getTodosEstatus() 
	{
		query = queries.getTodosEstatus();
		
		this.valores = this.getValues(query);
		
		return this.valores;
	}

	private String[][] getValues(String query)
	{
		// The table always has six rows of id and completado. If four rows come back, rows 4 and 5
		// stay null. A seventh row would index past the array and raise
		// ArrayIndexOutOfBoundsException, which the SQLException catch does not cover.
		String[][] valores = new String[6][2];

		try
		{
			this.getConnection();
			
			Statement stmt = conn.createStatement();
			
			resultado = stmt.executeQuery(query);
			
			int cont = 0;
			
			while(resultado.next())
			{
				valores[cont][0] = resultado.getString("id_parametro_control");
				valores[cont][1] = resultado.getString("completado");
				cont++;
			}
		}
		catch (SQLException se)
		{
			se.printStackTrace();
			// A query error yields null instead of a partial table. The finally block still closes
			// the connection before the method returns.
			return null;
		}
		finally
		{
			try
			{
				this.closeConnection();
			}
			catch (SQLException se)
			{
				System.err.println("Se ha producido un error de BD.");
				System.out.println("LA CONEXION NO HA SIDO CERRADA" +
						" en metodo:executeResultSet clase: ParametrosControlDAOImpl");
				se.printStackTrace();
			}
		}

		return valores;
	}


	private Integer getValue(String query) 
	{
		// Reset first, so a read that finds no rows or fails leaves null rather than the value
		// from an earlier query.
		this.valor = null;
		
		try
		{
			this.getConnection();

			Statement stmt = conn.createStatement();
			
			resultado = stmt.executeQuery(query);
			
			// Each row overwrites valor, so rows "0" then "1" give 1. A null or non-numeric
			// completado throws NumberFormatException. That exception passes the SQLException
			// catch and reaches the caller after the finally block closes the connection.
			while(resultado.next())
				valor = Integer.valueOf(resultado.getString("completado"));
		}
		catch (SQLException se)
		{
			se.printStackTrace();
			this.valor = null;
			return null;
		}
		finally
		{
			try
			{
				this.closeConnection();
			}
			catch (SQLException se)
			{
				System.err.println("Se ha producido un error de BD.");
				System.out.println("LA CONEXION NO HA SIDO CERRADA" +
						" en metodo:executeResultSet clase: ParametrosControlDAOImpl");
				se.printStackTrace();
			}
		}

		return this.valor;
	}
}
