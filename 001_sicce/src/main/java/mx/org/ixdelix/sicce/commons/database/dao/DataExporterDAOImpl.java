/*
 * Reads election data pages, and their column headers, for export through JDBC and maps each row
 * into a DTO. The query text comes from DataExporterQuery, and the statement runs on the `conn`
 * inherited from DAOBase. Each export method prepares a statement into the shared `pst` field and
 * binds page size and offset where its query needs them. It then hands off to a matching get
 * helper, which executes `pst`, and finally closes the result set and statement, but not the
 * connection. Because `pst`, `resultado`, `query`, `pageSize` and `numCols` are instance fields,
 * an instance must serve one export call at a time.
 */
package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.query.DataExporterQuery;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.FuncionariosDTO;
import mx.org.ixdelix.sicce.commons.dto.LogDTO;
import mx.org.ixdelix.sicce.commons.dto.RepresentantesDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dao.DataExporterDAO;

public class DataExporterDAOImpl extends DAOBase implements DataExporterDAO {
	
	/**
	 * Supplies the SQL text for every export; this class only prepares, binds and reads it.
	 */
	private DataExporterQuery queries = new DataExporterQuery();
	/**
	 * Holds the cursor of the current call so that cerrarConsulta can close it after the get
	 * helper returns.
	 */
	private ResultSet resultado = null;
	ResultSetMetaData rsmd = null;
	/**
	 * Overwritten by every export method and executed by the get helpers and getMetaData, which
	 * ignore their own `query` argument and read this field instead.
	 */
	private PreparedStatement pst = null; 
	private String query = null; 
	/**
	 * Set by getMetaData to the column count of the last header query; it stays null until one has
	 * run.
	 */
	private Integer numCols = null;
	/**
	 * Set by every export method and used by getMetaData as the row count of the matrix it
	 * allocates.
	 */
	private Integer pageSize = null;

	public DataExporterDAOImpl(String propertiesPath) {
		super(propertiesPath);
	}

	public DataExporterDAOImpl(Connection conn) {
		super(conn);
	}
	
	public DataExporterDAOImpl() {}

	/**
	 * Header queries bind no parameters, so `offset` has no effect here; `pageSize` only sizes the
	 * returned matrix.
	 */
	public String[][] exportDatosElectorColumnas(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getDatosElectorColumnas(); 
		try {
			pst = conn.prepareStatement(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getMetaData closes the statement in its finally block, so header methods need no cleanup
		// of their own.
		return getMetaData(query);
	}
	
	public String[][] exportDatosNoVotaronColumnas(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getDatosNoVotaronColumnas(); 
		try {
			pst = conn.prepareStatement(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getMetaData(query);
	}


	public String[][] exportRepresentantesPartidoColumnas(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getRepresentantesPartidoColumnas(); 
		try {
			pst = conn.prepareStatement(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getMetaData(query);
	}

	public String[][] exportFuncionariosCasillaColumnas(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getFuncionariosCasillaColumnas(); 
		try {
			pst = conn.prepareStatement(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getMetaData(query);
	}

	public String[][] exportLogColumnas(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getLogColumnas(); 
		try {
			pst = conn.prepareStatement(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getMetaData(query);
	}
	
	/**
	 * The page query takes exactly two parameters, the row limit first and the starting offset
	 * second; the helper's result is returned only after the finally block has closed the cursor
	 * and statement.
	 */
	public List<DatosElectorDTO> exportDatosElector(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getDatosElector(); 
		try {
			pst = conn.prepareStatement(query);
			pst.setInt(1, pageSize);
			pst.setInt(2, offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			return getDatosElector(query);
		} finally {
			cerrarConsulta();
		}
	}
	
	/**
	 * Executes the statement already bound in `pst`, so it must run after exportDatosElector or
	 * setPst has prepared one.
	 */
	public List<DatosElectorDTO> getDatosElector(String query) {
		try {
			List<DatosElectorDTO> listaDatos = new ArrayList<DatosElectorDTO>();
			resultado = pst.executeQuery();

			while (resultado.next()) {
				DatosElectorDTO elm = new DatosElectorDTO();
				elm.setIdEstadoBytes(resultado.getBytes("id_estado"));
				elm.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				elm.setSeccionBytes(resultado.getBytes("seccion"));
				elm.setNombreBytes(resultado.getBytes("nombre"));
				elm.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elm.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				// JDBC getInt returns 0 for SQL NULL, so a missing vote flag reaches the DTO as 0,
				// not null.
				elm.setDiputadosMRInteger(resultado.getInt("diputados_mr"));
				elm.setDiputadosRPInteger(resultado.getInt("diputados_rp"));
				elm.setSenadoresMRInteger(resultado.getInt("senadores_mr"));
				elm.setSenadoresRPInteger(resultado.getInt("senadores_rp"));
				elm.setPresidenteInteger(resultado.getInt("presidente"));
				elm.setConsecutivoInteger(resultado.getInt("consecutivo"));
				elm.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elm.setOcrString(resultado.getString("codigo_unico_registro"));
				listaDatos.add(elm);
			}
			// A page past the last row yields an empty list; null is returned only when the query
			// or a column read throws.
			return listaDatos;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public List<DatosElectorDTO> exportDatosNoVotaron(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getDatosNoVotaron(); 
		try {
			pst = conn.prepareStatement(query);
			pst.setInt(1, pageSize);
			pst.setInt(2, offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			return getDatosNoVotaron(query);
		} finally {
			cerrarConsulta();
		}
	}

	public List<DatosElectorDTO> getDatosNoVotaron(String query) {
		try {
			List<DatosElectorDTO> listaDatos = new ArrayList<DatosElectorDTO>();
			resultado = pst.executeQuery();

			while (resultado.next()) {
				DatosElectorDTO elm = new DatosElectorDTO();
				elm.setIdEstadoBytes(resultado.getBytes("id_estado"));
				elm.setIdDistritoBytes(resultado.getBytes("id_distrito"));
				elm.setSeccionBytes(resultado.getBytes("seccion"));
				elm.setNombreBytes(resultado.getBytes("nombre"));
				elm.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elm.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elm.setConsecutivoInteger(resultado.getInt("consecutivo"));
				elm.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elm.setOcrString(resultado.getString("codigo_unico_registro"));
				// Only this mapping reads `id_restriccion`, and it skips the five vote columns
				// that getDatosElector fills.
				elm.setRestriccionInteger(resultado.getInt("id_restriccion"));
				listaDatos.add(elm);
			}
			return listaDatos;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public List<FuncionariosDTO> exportFuncionariosCasilla(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getFuncionariosCasilla(); 
		try {
			pst = conn.prepareStatement(query);
			pst.setInt(1, pageSize);
			pst.setInt(2, offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			return getDatosFuncionariosCasilla(query);
		} finally {
			cerrarConsulta();
		}
	}
	
	/**
	 * Same contract as getDatosElector: runs `pst`, gives an empty list for no rows and null on
	 * any exception.
	 */
	public List<FuncionariosDTO> getDatosFuncionariosCasilla(String query) {
		try {
			List<FuncionariosDTO> listaDatos = new ArrayList<FuncionariosDTO>();
			resultado = pst.executeQuery();

			while (resultado.next()) {
				FuncionariosDTO elm = new FuncionariosDTO();
				elm.setNombreBytes(resultado.getBytes("nombre"));
				elm.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elm.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elm.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elm.setOcrString(resultado.getString("codigo_unico_registro"));
				elm.setPuestoBytes(resultado.getBytes("puesto"));

				listaDatos.add(elm);
			}
			return listaDatos;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public List<RepresentantesDTO> exportRepresentantesPartido(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getRepresentantesPartido(); 
		try {
			pst = conn.prepareStatement(query);
			pst.setInt(1, pageSize);
			pst.setInt(2, offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			return getDatosRepresentantesPartido(query);
		} finally {
			cerrarConsulta();
		}
	}
	
	public List<RepresentantesDTO> getDatosRepresentantesPartido(String query) {
		try {
			List<RepresentantesDTO> listaDatos = new ArrayList<RepresentantesDTO>();
			resultado = pst.executeQuery();

			while (resultado.next()) {
				RepresentantesDTO elm = new RepresentantesDTO();
				elm.setNombreBytes(resultado.getBytes("nombre"));
				elm.setApellidoPaternoBytes(resultado.getBytes("apellido_paterno"));
				elm.setApellidoMaternoBytes(resultado.getBytes("apellido_materno"));
				elm.setClaveElectorBytes(resultado.getBytes("numero_credencial_elector"));
				elm.setOcrString(resultado.getString("codigo_unico_registro"));
				// The party is read as text from `siglas` and not as raw bytes like the name
				// columns.
				elm.setPartidoString(resultado.getString("siglas"));

				listaDatos.add(elm);
			}
			return listaDatos;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public List<LogDTO> exportLog(Integer pageSize, Integer offset) {
		this.pageSize = pageSize;
		query = queries.getLog(); 
		try {
			pst = conn.prepareStatement(query);
			pst.setInt(1, pageSize);
			pst.setInt(2, offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			return getDatosLog(query);
		} finally {
			cerrarConsulta();
		}
	}
	
	public List<LogDTO> getDatosLog(String query) {
		try {
			List<LogDTO> listaDatos = new ArrayList<LogDTO>();
			resultado = pst.executeQuery();

			while (resultado.next()) {
				LogDTO elm = new LogDTO();
				elm.setId(resultado.getInt("id_consulta"));
				elm.setClaveElector(resultado.getString("numero_credencial_elector"));
				elm.setOcr(resultado.getString("codigo_unico_registro"));
				// The timestamp is passed on as the driver's string form and is not parsed here.
				elm.setFecha(resultado.getString("fecha_hora"));
				listaDatos.add(elm);
			}
			return listaDatos;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Only the first row of the returned matrix is filled, with the column names.
	public String[][] getMetaData(String query) {
		try {
			resultado = pst.executeQuery();
			rsmd = resultado.getMetaData();
			numCols = rsmd.getColumnCount();
			int cont = 0;
			int k = 1;

			// With pageSize 100 and a query of 5 columns, this allocates 100x5, fills row 0 with
			// the 5 names and leaves rows 1 to 99 null; a null pageSize or a pageSize of 0 throws
			// here, and the catch turns that into a null result.
			String[][] lista = new String[pageSize][numCols];
			// The result of next() is ignored because column names come from the metadata, which
			// is available even when the query returns no rows.
			resultado.next();
			for (int i = 0; i <= numCols - 1; i++) {
				// JDBC column indexes start at 1, so `k` runs one ahead of the array index `i`.
				lista[cont][i] = (rsmd.getColumnName(k) == null) ? "" : rsmd.getColumnName(k);
				k++;
			}
			return lista;
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			cerrarConsulta();
		}
	}

	/**
	 * Closes the result set before its statement; the fields keep their closed objects and the
	 * connection stays open for the next export.
	 */
	private void cerrarConsulta() {
		try {
			if (resultado != null) resultado.close();
			if (pst != null) pst.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Integer getNumCols() {
		return numCols;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setNumCols(Integer numCols) {
		this.numCols = numCols;
	}

	/**
	 * After any export call this returns the statement that cerrarConsulta has already closed.
	 */
	public PreparedStatement getPst() {
		return pst;
	}

	/**
	 * Lets a caller supply a prepared and bound statement that the public get helpers will then
	 * execute directly.
	 */
	public void setPst(PreparedStatement pst) {
		this.pst = pst;
	}
  
}
