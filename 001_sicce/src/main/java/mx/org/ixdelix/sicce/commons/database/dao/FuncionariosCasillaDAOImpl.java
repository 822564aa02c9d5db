package mx.org.ixdelix.sicce.commons.database.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import mx.org.ixdelix.sicce.commons.database.query.FuncionariosCasillaQuery;
import mx.org.ixdelix.sicce.commons.interfaces.dao.FuncionariosCasillaDAO;

/**
 * DAO for funcionarios de casilla; query is an instance field that the find methods hand to
 * findFuncionario.
 */
public class FuncionariosCasillaDAOImpl extends DAOBase implements FuncionariosCasillaDAO{

	private FuncionariosCasillaQuery queries = new FuncionariosCasillaQuery();
	private String query = null;
	private ResultSet resultado = null;
	
	public FuncionariosCasillaDAOImpl(String propertiesPath) {
		super(propertiesPath);
	}

	public FuncionariosCasillaDAOImpl(Connection conn) {
		super(conn);
	}

	public FuncionariosCasillaDAOImpl() {
		super();
	}

	public void insertFuncionario(byte[] claveElector, byte[] apellidoP,
			byte[] apellidoM, byte[] nombre, byte[] puesto, String ocr)
			throws Exception {
		try {
			// Needs an open conn; every exception in this body is printed and passed on to the
			// caller.
			query = queries.insertFuncionario();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			try {
				pstmnt.setBytes(1, claveElector);
				pstmnt.setBytes(2, apellidoP);
				pstmnt.setBytes(3, apellidoM);
				pstmnt.setBytes(4, nombre);
				pstmnt.setBytes(5, puesto);
				pstmnt.setString(6, ocr);
				pstmnt.executeUpdate();
			} finally {
				pstmnt.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public Boolean isFuncionario(byte[] claveElector) {
		// False when no row matches; a failed lookup is thrown to the caller.
		Boolean found = false;
		try {
			query = queries.isFuncionario();
			getConnection();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, claveElector);
			resultado = pstmnt.executeQuery();
			while (resultado.next()) {
				found = true;
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return found;
	}

	public Boolean findPresidente(byte[] puesto) {
		// query must be set before findFuncionario runs, since that method executes whatever query
		// holds.
		query = queries.findPresidente();
		Boolean found = false;
		found = findFuncionario(puesto);
		return found;
	}

	public Boolean findSecretario(byte[] puesto) {
		query = queries.findSecretario();
		Boolean found = false;
		found = findFuncionario(puesto);
		return found;
	}

	public Boolean findEscrutador1(byte[] puesto) {
		query = queries.findEscrutador1();
		Boolean found = false;
		found = findFuncionario(puesto);
		return found;
	}

	public Boolean findEscrutador2(byte[] puesto) {
		query = queries.findEscrutador2();
		Boolean found = false;
		found = findFuncionario(puesto);
		return found;
	}

	// Ejecuta la consulta previamente asignada en query con el puesto indicado
	private Boolean findFuncionario(byte[] puesto) {
		// Executes the query left in the field by the caller; true if at least one row comes back,
		// false otherwise; errors are thrown to the caller.
		Boolean found = false;
		try {
			getConnection();
			PreparedStatement pstmnt = conn.prepareStatement(query);
			pstmnt.setBytes(1, puesto);
			resultado = pstmnt.executeQuery();
			while (resultado.next()) {
				found = true;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
			closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return found;
	}

	public Integer countVotantes() {
		// Null on error or when no row is returned; getInt yields 0 for a SQL NULL votantes value.
		Integer count = null; 
		try {
			getConnection();
			query = queries.countVotantes();
			Statement stmnt = conn.createStatement();
			resultado = stmnt.executeQuery(query);
			while (resultado.next()) {
				count = resultado.getInt("votantes");
			}
		} catch (Exception e) {
			e.printStackTrace();
			count = null;
		} finally {
			try {
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return count;

	}
	
	public void borrarInformacion(){
		// Uses the existing conn without opening or closing it; errors are printed and rethrown.
		query = queries.borrarFuncionariosCasilla();
		try (Statement stmnt = conn.createStatement()) {
			stmnt.executeUpdate(query);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}


}
