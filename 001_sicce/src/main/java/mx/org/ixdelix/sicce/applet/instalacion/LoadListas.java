/*
 * Loads fourteen pipe-separated text lists into a database for every state, encrypting each field
 * except the first before inserting it, and shows one progress bar per list. The loader thread
 * that start() launches runs run(). That method reads JDBC settings from sicce.properties at the
 * code base and gets the state list with getEstados. For each state it opens one connection, calls
 * the fourteen read methods in a fixed order, then closes it. Each read method streams its own
 * file, encrypts fields with a Cifrador built from the key that loadKey reads, and passes them to
 * its matching insert method, committing every 1000 rows through startTransaction and
 * endTransaction. All of these share the conn field, so getConnection must run before any read,
 * insert or transaction method; after all states, updateParametro runs and the browser is sent to
 * the page named by the success parameter.
 */
package mx.org.ixdelix.sicce.applet.instalacion;

import java.awt.Color;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.database.query.Credencial03Query;
import mx.org.ixdelix.sicce.commons.database.query.DatosPersonalesIrregularesQuery;
import mx.org.ixdelix.sicce.commons.database.query.DefuncionesQuery;
import mx.org.ixdelix.sicce.commons.database.query.DocumentacionApocrifaQuery;
import mx.org.ixdelix.sicce.commons.database.query.DomicilioIrregularQuery;
import mx.org.ixdelix.sicce.commons.database.query.DuplicadosQuery;
import mx.org.ixdelix.sicce.commons.database.query.ListaNominalQuery;
import mx.org.ixdelix.sicce.commons.database.query.ListasGeograficoQuery;
import mx.org.ixdelix.sicce.commons.database.query.MenoresEdadQuery;
import mx.org.ixdelix.sicce.commons.database.query.NoRecogieronQuery;
import mx.org.ixdelix.sicce.commons.database.query.ParametrosControlQuery;
import mx.org.ixdelix.sicce.commons.database.query.PerdidaNacionalidadQuery;
import mx.org.ixdelix.sicce.commons.database.query.PerdidaVigenciaQuery;
import mx.org.ixdelix.sicce.commons.database.query.ResidentesExtranjeroQuery;
import mx.org.ixdelix.sicce.commons.database.query.RobadosQuery;
import mx.org.ixdelix.sicce.commons.database.query.SuspensionDerechosQuery;
import mx.org.ixdelix.sicce.commons.dto.Credencial03DTO;
import mx.org.ixdelix.sicce.commons.dto.DatosPersonalesIrregularesDTO;
import mx.org.ixdelix.sicce.commons.dto.DefuncionesDTO;
import mx.org.ixdelix.sicce.commons.dto.DocumentacionApocrifaDTO;
import mx.org.ixdelix.sicce.commons.dto.DomicilioIrregularDTO;
import mx.org.ixdelix.sicce.commons.dto.DuplicadosDTO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.dto.MenoresEdadDTO;
import mx.org.ixdelix.sicce.commons.dto.NoRecogieronDTO;
import mx.org.ixdelix.sicce.commons.dto.PerdidaNacionalidadDTO;
import mx.org.ixdelix.sicce.commons.dto.PerdidaVigenciaDTO;
import mx.org.ixdelix.sicce.commons.dto.ResidentesExtranjeroDTO;
import mx.org.ixdelix.sicce.commons.dto.RobadosDTO;
import mx.org.ixdelix.sicce.commons.dto.SuspensionDerechosDTO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;
import mx.org.ixdelix.sicce.commons.util.Utils;

/**
 * Acts both as the applet that lays out the progress screen and as the Runnable body of the loader
 * thread, so the widgets, the shared connection and the key all live in one instance.
 */
public class LoadListas extends JApplet implements Runnable{

	/**
	 * Initial text of valEstado; run later replaces it with each state's name, or with the error
	 * text if the load fails.
	 */
	String valor="0" ;
	JLabel valEstado= new JLabel(valor, SwingConstants.RIGHT);
	JLabel estado = new JLabel("Estado:", SwingConstants.RIGHT);
	
	/**
	 * Each list has a label and a JProgressBar; init adds every pair as one grid row, and only the
	 * matching read method moves that bar.
	 */
	JLabel listaNominal = new JLabel("Lista Nominal:", SwingConstants.RIGHT);
	JProgressBar progressBar = new JProgressBar();
	
	JLabel noRecogieron = new JLabel("Ciudadanos que no recogieron su credencial:", SwingConstants.RIGHT);
	JProgressBar progressBarNoRecogieron = new JProgressBar();
	
	JLabel robados = new JLabel("Robados:", SwingConstants.RIGHT);
	JProgressBar progressBarRobados = new JProgressBar();
	
	JLabel suspension = new JLabel("Suspensión de Derechos:", SwingConstants.RIGHT);
	JProgressBar progressBarSuspension = new JProgressBar();
	
	JLabel duplicados = new JLabel("Duplicados:", SwingConstants.RIGHT);
	JProgressBar progressBarDuplicados = new JProgressBar();
	
	JLabel defunciones = new JLabel("Defunciones:", SwingConstants.RIGHT);
	JProgressBar progressBarDefunciones = new JProgressBar();
	
	JLabel vigencia = new JLabel("Pérdida de Vigencia:", SwingConstants.RIGHT);
	JProgressBar progressBarVigencia = new JProgressBar();
	
	JLabel extranjero = new JLabel("Residentes en el Extranjero:", SwingConstants.RIGHT);
	JProgressBar progressBarExtranjero = new JProgressBar();
	
	JLabel credencial03 = new JLabel("Credencial CV03:", SwingConstants.RIGHT);
	JProgressBar progressBarCredencial03 = new JProgressBar();
	
	JLabel perdidaNacionalidad = new JLabel("Pérdida de Nacionalidad:", SwingConstants.RIGHT);
	JProgressBar progressBarPerdidaNacionalidad = new JProgressBar();
	
	JLabel menoresEdad = new JLabel("Menores de Edad:", SwingConstants.RIGHT);
	JProgressBar progressBarMenoresEdad = new JProgressBar();
	
	JLabel documentacionApocrifa = new JLabel("Documentación Apócrifa:", SwingConstants.RIGHT);
	JProgressBar progressBarDocumentacionApocrifa = new JProgressBar();
	
	JLabel domicilioIrregular = new JLabel("Domicilio Irregular:", SwingConstants.RIGHT);
	JProgressBar progressBarDomicilioIrregular = new JProgressBar();
	
	JLabel datosIrregulares = new JLabel("Datos Personales Irregulares:", SwingConstants.RIGHT);
	JProgressBar progressBarDatosIrregulares = new JProgressBar();
		
	
	/**
	 * Set once by start; because nothing clears it, a later start call does not launch a second
	 * load.
	 */
	private Thread progressBarThread = null;
	protected String urlProps = null;
	/**
	 * Filled from the JdbcUrl, JdbcUser, JdbcPassword and JdbcDriver properties by
	 * loadJdbcProperties; getConnection reloads them whenever url, user or password is still null.
	 */
	protected String jdbcUrl = null;
	protected String jdbcUser = null;
	protected String jdbcPassword = null;
	protected String jdbcDriver = null;
	/**
	 * The single connection used by every query, insert and transaction method; null means none is
	 * open, which is the only thing getConnection tests before opening a new one.
	 */
	protected Connection conn = null;
	protected Properties jdbcProps = null;
	/**
	 * Set by loadKey and handed to each new Cifrador in the read methods; a failed loadKey leaves
	 * the previous key here, which is null before the first success.
	 */
	PersonalKeySICCE key; 
	
	/**
	 * One instance serves insertListaNominal for every row, while the other insert methods build a
	 * new query object on each call.
	 */
	ListaNominalQuery queryLN = new ListaNominalQuery();
	
	/**
	 * Builds a 15-row, 2-column grid: the state label and its value on the first row, then one
	 * label and progress bar per list. Components fill the grid left to right and row by row, so
	 * each label must be added just before its bar or the pairs shift across rows. Every bar draws
	 * its percentage as text and spans 0 to 100, the range that the read methods' percentage
	 * arithmetic targets.
	 */
	public void init() {
		// Prints the code base, the same URL that loadJdbcProperties and loadKey resolve
		// sicce.properties and key.ckf against.
		System.out.println(getCodeBase());
		getContentPane().setBackground(
				new Color(246, 248, 250));
		// 15 rows are the state row plus the fourteen list rows; the two 5s are the horizontal and
		// vertical gaps in pixels.
		this.getContentPane().setLayout(new GridLayout(15, 2, 5, 5));
		
		this.getContentPane().add(estado);
		this.getContentPane().add(valEstado);
		
		// With the 0 to 100 range set below, a value of 42 is drawn as 42%.
		progressBar.setStringPainted( true );
		this.getContentPane().add(listaNominal);
		this.getContentPane().add(progressBar);
		progressBar.setValue(0);
		progressBar.setMinimum(0);
		progressBar.setMaximum(100);
		progressBarNoRecogieron.setStringPainted( true );
		this.getContentPane().add(noRecogieron);
		this.getContentPane().add(progressBarNoRecogieron);
		progressBarNoRecogieron.setValue(0);
		progressBarNoRecogieron.setMinimum(0);
		progressBarNoRecogieron.setMaximum(100);
		progressBarRobados.setStringPainted( true );
		this.getContentPane().add(robados);
		this.getContentPane().add(progressBarRobados);
		progressBarRobados.setValue(0);
		progressBarRobados.setMinimum(0);
		progressBarRobados.setMaximum(100);
		progressBarSuspension.setStringPainted( true );
		this.getContentPane().add(suspension);
		this.getContentPane().add(progressBarSuspension);
		progressBarSuspension.setValue(0);
		progressBarSuspension.setMinimum(0);
		progressBarSuspension.setMaximum(100);
		progressBarDuplicados.setStringPainted( true );
		this.getContentPane().add(duplicados);
		this.getContentPane().add(progressBarDuplicados);
		progressBarDuplicados.setValue(0);
		progressBarDuplicados.setMinimum(0);
		progressBarDuplicados.setMaximum(100);
		progressBarDefunciones.setStringPainted( true );
		this.getContentPane().add(defunciones);
		this.getContentPane().add(progressBarDefunciones);
		progressBarDefunciones.setValue(0);
		progressBarDefunciones.setMinimum(0);
		progressBarDefunciones.setMaximum(100);
		progressBarVigencia.setStringPainted( true );
		this.getContentPane().add(vigencia);
		this.getContentPane().add(progressBarVigencia);
		progressBarVigencia.setValue(0);
		progressBarVigencia.setMinimum(0);
		progressBarVigencia.setMaximum(100);
		progressBarExtranjero.setStringPainted( true );
		this.getContentPane().add(extranjero);
		this.getContentPane().add(progressBarExtranjero);
		progressBarExtranjero.setValue(0);
		progressBarExtranjero.setMinimum(0);
		progressBarExtranjero.setMaximum(100);
		progressBarCredencial03.setStringPainted( true );
		this.getContentPane().add(credencial03);
		this.getContentPane().add(progressBarCredencial03);
		progressBarCredencial03.setValue(0);
		progressBarCredencial03.setMinimum(0);
		progressBarCredencial03.setMaximum(100);
		progressBarPerdidaNacionalidad.setStringPainted( true );
		this.getContentPane().add(perdidaNacionalidad);
		this.getContentPane().add(progressBarPerdidaNacionalidad);
		progressBarPerdidaNacionalidad.setValue(0);
		progressBarPerdidaNacionalidad.setMinimum(0);
		progressBarPerdidaNacionalidad.setMaximum(100);
		progressBarMenoresEdad.setStringPainted( true );
		this.getContentPane().add(menoresEdad);
		this.getContentPane().add(progressBarMenoresEdad);
		progressBarMenoresEdad.setValue(0);
		progressBarMenoresEdad.setMinimum(0);
		progressBarMenoresEdad.setMaximum(100);
		progressBarDocumentacionApocrifa.setStringPainted( true );
		this.getContentPane().add(documentacionApocrifa);
		this.getContentPane().add(progressBarDocumentacionApocrifa);
		progressBarDocumentacionApocrifa.setValue(0);
		progressBarDocumentacionApocrifa.setMinimum(0);
		progressBarDocumentacionApocrifa.setMaximum(100);
		progressBarDomicilioIrregular.setStringPainted( true );
		this.getContentPane().add(domicilioIrregular);
		this.getContentPane().add(progressBarDomicilioIrregular);
		progressBarDomicilioIrregular.setValue(0);
		progressBarDomicilioIrregular.setMinimum(0);
		progressBarDomicilioIrregular.setMaximum(100);
		progressBarDatosIrregulares.setStringPainted( true );
		this.getContentPane().add(datosIrregulares);
		this.getContentPane().add(progressBarDatosIrregulares);
		progressBarDatosIrregulares.setValue(0);
		progressBarDatosIrregulares.setMinimum(0);
		progressBarDatosIrregulares.setMaximum(100);
		
	}
	/**
	 * Runs the long load on a separate thread named LoadListasApplet so the applet's start call
	 * returns at once; the null check keeps a repeated start call from creating more loader
	 * threads.
	 */
	public void start() {
		if (progressBarThread == null) {
			progressBarThread = new Thread(this, "LoadListasApplet");
			progressBarThread.start();
		}
	}
	
	/**
	 * Any exception ends the whole load at once, including the RuntimeException that each read
	 * method throws on failure. The remaining lists and states are skipped, updateParametro is not
	 * called and no redirect happens; valEstado shows the error text instead. Rows from batches
	 * committed before the failure stay in the database.
	 */
	public void run() {
		try {
			// Settings must be loaded before getEstados, because getEstados calls getConnection,
			// which needs the driver class name.
			loadJdbcProperties(urlProps);
			List<ListValuesDTO> listaEstados = new ArrayList<ListValuesDTO>();
			
			// getEstados returns null on a SQL error; the iterator call below then throws
			// NullPointerException, and the catch block reports the error.
			listaEstados = getEstados();
			
			for (Iterator it = listaEstados.iterator(); it.hasNext();){
				
				// Each state's run starts every bar at 0 again, because a read method only raises
				// its own bar as rows arrive and never resets it.
				progressBar.setValue(0);
				progressBarNoRecogieron.setValue(0);
				progressBarDefunciones.setValue(0);
				progressBarDuplicados.setValue(0);
				progressBarVigencia.setValue(0);
				progressBarRobados.setValue(0);
				progressBarSuspension.setValue(0);
				progressBarExtranjero.setValue(0);
				progressBarCredencial03.setValue(0);
				progressBarPerdidaNacionalidad.setValue(0);
				progressBarMenoresEdad.setValue(0);
				progressBarDocumentacionApocrifa.setValue(0);
				progressBarDomicilioIrregular.setValue(0);
				progressBarDatosIrregulares.setValue(0);
				

				// The Iterator is raw, so the element needs this cast; each element holds one row
				// of the state query.
				ListValuesDTO elm = (ListValuesDTO) it.next();
				// Integer.valueOf parses the id string, so a non-numeric id throws
				// NumberFormatException here. The resulting string names every input file, and
				// each read method parses it again to index the count arrays, so it must stand for
				// a number from 1 up to the length of those arrays.
				String estado = Utils.completeWithZeros(Integer.valueOf(elm.getId()), Integer.valueOf(2));
				// Shows the state's value column, as read by getEstados, while that state's lists
				// load.
				valEstado.setText(elm.getValue());
				// Start and end times are printed for each state so the console shows how long it
				// took; the same Calendar is reused for the end time.
				Calendar rightNow = Calendar.getInstance();
				rightNow.setTimeInMillis(System.currentTimeMillis());
				Date tiempo = rightNow.getTime();
				System.out.println("Inicio:"+tiempo.toString());
				// getEstados closed its own connection, leaving conn null, so this opens a new
				// connection that all fourteen lists for this state share.
				getConnection();
				
				// The fourteen lists load in this fixed order, each in its own series of batches;
				// a failure in any one stops the rest for this state and for every later state.
				readListaNominal(estado);
				
				readNoRecogieron(estado);
				
				readRobados(estado);
				
				readSuspensionDerechos(estado);
				
				readDuplicados(estado);
				
				readDefunciones(estado);
				
				readPerdidaVigencia(estado);
				
				readExtranjero(estado);
				
				readCredencial03(estado);
				
				readPerdidaNacionalidad(estado);
				
				readMenoresEdad(estado);
				
				readDocumentacionApocrifa(estado);
				
				readDomicilioIrregular(estado);
				
				readDatosIrregulares(estado);
				
				// Closing also sets conn to null, so the next state's getConnection opens a new
				// connection instead of returning this closed one.
				closeConnection();
				
				rightNow.setTimeInMillis(System.currentTimeMillis());
				tiempo = rightNow.getTime();
				System.out.println("Fin:"+tiempo.toString());
			}	
			
			// Reached only after every state loaded without an exception; it opens and closes its
			// own connection, and its true or false result is not checked here.
			updateParametro();
			
			// If the page has no success parameter, getParameter returns null and new URL throws,
			// so the error text appears even though updateParametro has already run.
			URL forward = new URL(getParameter("success"));
			// The target _parent loads the success page into the parent of the frame that holds
			// the applet.
			this.getAppletContext().showDocument(forward,"_parent");
		}catch(Exception e){
			e.printStackTrace();
			valEstado.setText("ERROR AL CARGAR LAS LISTAS!");
		}
		
	}
	
	
	/**
	 * Runs the state query from ListasGeograficoQuery on a connection of its own and copies the
	 * id, value and param columns of each row into a ListValuesDTO, in result order. It returns an
	 * empty list when the query yields no rows and null on SQLException. In both cases the finally
	 * block closes the connection, leaving conn null for the caller's next getConnection.
	 */
	public List<ListValuesDTO> getEstados(){
		String key= null;
		String value= null;
		String param= null;
		List<ListValuesDTO> data = new ArrayList<ListValuesDTO>();
		ListasGeograficoQuery queries = new ListasGeograficoQuery();
		Statement stmt= null;
		ResultSet resultado = null;
		try{
			getConnection();
			// If getConnection failed, conn is null and this line throws NullPointerException,
			// which this method does not catch; it reaches run's catch block after the finally
			// block runs.
			stmt = conn.createStatement();
			resultado = stmt.executeQuery(queries.getEstados());
			
			while (resultado.next()) {
				ListValuesDTO element = new ListValuesDTO();
				// Columns are fetched by the labels id, value and param, so the state query must
				// return columns with exactly those names.
				key = resultado.getString("id");
				value = resultado.getString("value");
				param = resultado.getString("param");
				element.setId(key);
				element.setValue(value);
				element.setParam(param);
				data.add(element);
			}
			
			// The finally block still runs after this return, so the connection is closed before
			// the caller receives the list.
			return data;
		} catch (SQLException se) {
			se.printStackTrace();
			return null;
		} finally {
			try {
				closeConnection();
			} catch (SQLException se) {
				se.printStackTrace();
			}
		}
		
	}
	
	
	/**
	 * Prepares, binds and runs one insert for one Lista Nominal row on the shared conn, inside
	 * whatever batch readListaNominal has open. Parameters 1 to 7 are the encrypted arrays in the
	 * order claveElector, apellidoP, apellidoM, nombre, idEstado, distrito, seccion, and parameter
	 * 8 is the OCR text. This order differs from the column order of the input line, so it must
	 * follow the statement from insertListaNominal, not the file.
	 */
	public Boolean insertListaNominal(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		PreparedStatement pstmnt = conn.prepareStatement(queryLN.insertListaNominal());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		// Each row gets its own statement, which is closed after this single update, so the SQL is
		// prepared again on every call.
		pstmnt.executeUpdate();
		pstmnt.close();
		// Callers ignore the returned value; a failed insert is reported only by the exception
		// thrown from prepareStatement or executeUpdate.
		return null;
	}
	
	/**
	 * Same eight-parameter insert and binding order as insertListaNominal, using the statement
	 * from NoRecogieronQuery.insert; readNoRecogieron calls it once per input line.
	 */
	public Boolean insertNoRecogieron(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		NoRecogieronQuery queryNR = new NoRecogieronQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryNR.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from DefuncionesQuery.insert;
	 * called once per line by readDefunciones within its open batch.
	 */
	public Boolean insertDefunciones(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		DefuncionesQuery queryDEF = new DefuncionesQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryDEF.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from DuplicadosQuery.insert;
	 * readDuplicados calls it once per line.
	 */
	public Boolean insertDuplicados(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		DuplicadosQuery queryDUP = new DuplicadosQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryDUP.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * PerdidaVigenciaQuery.insert; readPerdidaVigencia calls it once per line.
	 */
	public Boolean insertPerdidaVigencia(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		PerdidaVigenciaQuery queryPV = new PerdidaVigenciaQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryPV.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from RobadosQuery.insert;
	 * readRobados calls it once per line.
	 */
	public Boolean insertRobados(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		RobadosQuery queryROB = new RobadosQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryROB.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * SuspensionDerechosQuery.insert; readSuspensionDerechos calls it once per line.
	 */
	public Boolean insertSuspensionDerechos(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		SuspensionDerechosQuery querySUSP = new SuspensionDerechosQuery();
		PreparedStatement pstmnt = conn.prepareStatement(querySUSP.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * ResidentesExtranjeroQuery.insert; readExtranjero calls it once per line.
	 */
	public Boolean insertResidentesExtranjero(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		ResidentesExtranjeroQuery queryRE = new ResidentesExtranjeroQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryRE.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from Credencial03Query.insert;
	 * readCredencial03 calls it once per line.
	 */
	public Boolean insertCredencial03(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		Credencial03Query queryCve03 = new Credencial03Query();
		PreparedStatement pstmnt = conn.prepareStatement(queryCve03.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * PerdidaNacionalidadQuery.insert; readPerdidaNacionalidad calls it once per line.
	 */
	public Boolean insertPerdidaNacionalidad(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		PerdidaNacionalidadQuery queryPN = new PerdidaNacionalidadQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryPN.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from MenoresEdadQuery.insert;
	 * readMenoresEdad calls it once per line.
	 */
	public Boolean insertMenoresEdad(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		MenoresEdadQuery queryME = new MenoresEdadQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryME.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * DocumentacionApocrifaQuery.insert; readDocumentacionApocrifa calls it once per line.
	 */
	public Boolean insertDocumentacionApocrifa(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		DocumentacionApocrifaQuery queryDA = new DocumentacionApocrifaQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryDA.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * DomicilioIrregularQuery.insert; readDomicilioIrregular calls it once per line.
	 */
	public Boolean insertDomicilioIrregular(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		DomicilioIrregularQuery queryDI = new DomicilioIrregularQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryDI.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	/**
	 * Same binding order as insertListaNominal, with the statement from
	 * DatosPersonalesIrregularesQuery.insert; readDatosIrregulares calls it once per line, as the
	 * last list of each state.
	 */
	public Boolean insertDatosPersonalesIrregulares(byte[] claveElector, byte[] apellidoP, byte[] apellidoM, byte[] nombre, byte[] idEstado, byte[] distrito, byte[] seccion, String ocr) throws Exception {
		DatosPersonalesIrregularesQuery queryDPI = new DatosPersonalesIrregularesQuery();
		PreparedStatement pstmnt = conn.prepareStatement(queryDPI.insert());
		pstmnt.setBytes(1, claveElector);
		pstmnt.setBytes(2, apellidoP);
		pstmnt.setBytes(3, apellidoM);
		pstmnt.setBytes(4, nombre);
		pstmnt.setBytes(5, idEstado);
		pstmnt.setBytes(6, distrito);
		pstmnt.setBytes(7, seccion);
		pstmnt.setString(8, ocr);
		pstmnt.executeUpdate();
		pstmnt.close();
		return null;
	}
	
	
	/**
	 * Streams Lista_Nominal_<estado>.txt from under the realPath applet parameter, one
	 * pipe-separated record per line, and inserts each record through insertListaNominal. Column 0
	 * is stored as plain OCR text, and columns 1 to 7 are encrypted with a Cifrador built from a
	 * freshly loaded key. Rows are committed in batches of 1000. On any failure the open batch is
	 * rolled back and a RuntimeException wrapping the cause goes up to run, while earlier batches
	 * stay committed.
	 */
	public void readListaNominal(String estado){
		try {
			// intEstado minus 1 indexes the per-state count arrays, so state 1 reads element 0 and
			// a value of 0 or above the array length throws ArrayIndexOutOfBoundsException.
			int intEstado = Integer.parseInt(estado);
			// registros is the number of lines inserted so far plus one: it is 1 before the first
			// insert, and after the nth insert it is tested as n and then becomes n+1.
			int registros = 1;
			String realPaht = getParameter("realPath");
			// With realPath C:\app and estado 12 on Windows, where File.separator is a backslash,
			// this names C:\app\jsp\instalacion\Lista_Nominal_12.txt.
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Lista_Nominal_" + estado + ".txt");
			
			// FileReader decodes with the platform default charset, and a missing file throws
			// FileNotFoundException, which the catch block below turns into a RuntimeException.
			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			// Prints the expected row count for this state, the same value that scales the
			// progress bar below.
			System.out.println(GenericConstants.countListaNominal[intEstado-1]);

			// One DTO is reused for every line; every field is overwritten before each insert, so
			// no value carries over from the previous line.
			ListaNominalDTO registro = new ListaNominalDTOImpl();
			
			// loadKey refreshes the key field that the Cifrador on the next line receives; if it
			// fails, the Cifrador gets the previous key, or null on the very first list.
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			// Turns auto-commit off so that inserts accumulate until the next endTransaction.
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				// The limit -1 keeps trailing empty fields, so A|B|C|D|E|F|G| splits into eight
				// items with an empty item 7. A line with fewer than eight fields makes the index
				// 7 access throw ArrayIndexOutOfBoundsException, which aborts the whole list.
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				// Each of the seven text fields is encrypted on its own, so these seven columns
				// hold only the bytes that Cifrador.cifrar returns.
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				// The getters are passed in the insert's parameter order, not in the file's column
				// order.
				insertListaNominal(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				// The test runs before the increment, so commits happen right after inserts number
				// 1000, 2000 and so on. endTransaction commits and turns auto-commit back on, and
				// startTransaction turns it off again for the next batch.
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				// The percentage uses integer division, and the guard skips it when the expected
				// count is 0. Example: with a count of 5000, after 2500 inserts registros is 2501,
				// and 250100 / 5000 = 50. Because registros runs one ahead, the bar reaches 100
				// after count minus 1 rows, and JProgressBar's model pins any larger value at the
				// maximum of 100. registros*100 is int arithmetic and stays exact while registros
				// is below 21474837.
				if (GenericConstants.countListaNominal[intEstado-1] > 0) progressBar.setValue(registros*100/GenericConstants.countListaNominal[intEstado-1]);
			}
			// Commits the last partial batch; with exactly 2000 lines the loop has already
			// committed everything, and this commits an empty transaction.
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		// Rollback undoes only the rows since the last startTransaction. If the failure came
		// before startTransaction, conn is still in auto-commit mode, so the rollback fails inside
		// rollBackTransaction and only prints its trace.
		rollBackTransaction();
		// Wrapping in RuntimeException keeps the signature free of checked exceptions while still
		// stopping run's state loop.
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Padron_Menos_Lista_<estado>.txt through insertNoRecogieron, scaling
	 * progressBarNoRecogieron by countNoRecogieron, with the same parsing, encryption, 1000-row
	 * batching and failure rules as readListaNominal.
	 */
	public void readNoRecogieron(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Padron_Menos_Lista_" + estado + ".txt");
	
			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countNoRecogieron[intEstado-1]);

			NoRecogieronDTO registro = new NoRecogieronDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertNoRecogieron(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				// When the count for this state is 0, the guard skips the division and the bar
				// stays at 0 for the whole file.
				if (GenericConstants.countNoRecogieron[intEstado-1] > 0) progressBarNoRecogieron.setValue((registros*100)/GenericConstants.countNoRecogieron[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}

	/**
	 * Loads Bajas_por_Defuncion_<estado>.txt through insertDefunciones, scaling
	 * progressBarDefunciones by countDefunciones, with the same parsing, batching and failure
	 * rules as readListaNominal.
	 */
	public void readDefunciones(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_por_Defuncion_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countDefunciones[intEstado-1]);

			DefuncionesDTO registro = new DefuncionesDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertDefunciones(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countDefunciones[intEstado-1] > 0) progressBarDefunciones.setValue(registros*100/GenericConstants.countDefunciones[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_por_Duplicado_<estado>.txt through insertDuplicados, scaling
	 * progressBarDuplicados by countDuplicados, with the same parsing, batching and failure rules
	 * as readListaNominal.
	 */
	public void readDuplicados(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_por_Duplicado_" + estado + ".txt");
	
			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countDuplicados[intEstado-1]);

			DuplicadosDTO registro = new DuplicadosDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertDuplicados(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				// With a count of 8, after three inserts registros is 4 and the bar shows 400 / 8
				// = 50.
				if (GenericConstants.countDuplicados[intEstado-1] > 0) progressBarDuplicados.setValue((registros*100)/GenericConstants.countDuplicados[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_por_Perdida_Vigencia_<estado>.txt through insertPerdidaVigencia, scaling
	 * progressBarVigencia by countPerdidavigencia, with the same parsing, batching and failure
	 * rules as readListaNominal.
	 */
	public void readPerdidaVigencia(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_por_Perdida_Vigencia_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countPerdidavigencia[intEstado-1]);

			PerdidaVigenciaDTO registro = new PerdidaVigenciaDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				// Empty fields in the middle of a line are kept too, so a||c yields three items,
				// the second one empty, and the empty string is still passed to cifrar.
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertPerdidaVigencia(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countPerdidavigencia[intEstado-1] > 0) progressBarVigencia.setValue((registros*100)/GenericConstants.countPerdidavigencia[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}

	/**
	 * Loads Robados_<estado>.txt through insertRobados, scaling progressBarRobados by
	 * countRobados, with the same parsing, batching and failure rules as readListaNominal.
	 */
	public void readRobados(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Robados_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countRobados[intEstado-1]);

			RobadosDTO registro = new RobadosDTO();
			
			// The key is read from the code base again for this list, so each of the fourteen
			// lists in a state triggers its own download of key.ckf.
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertRobados(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countRobados[intEstado-1] > 0) progressBarRobados.setValue((registros*100)/GenericConstants.countRobados[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_por_Suspension_<estado>.txt through insertSuspensionDerechos, scaling
	 * progressBarSuspension by countSuspensionDerechos, with the same parsing, batching and
	 * failure rules as readListaNominal.
	 */
	public void readSuspensionDerechos(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_por_Suspension_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countSuspensionDerechos[intEstado-1]);

			SuspensionDerechosDTO registro = new SuspensionDerechosDTO();
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertSuspensionDerechos(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				// Integer division rounds down, so with a count of 3 and one insert (registros 2)
				// the bar shows 200 / 3 = 66.
				if (GenericConstants.countSuspensionDerechos[intEstado-1] > 0) progressBarSuspension.setValue((registros*100)/GenericConstants.countSuspensionDerechos[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Lista_Nominal_Residente_Ext_<estado>.txt through insertResidentesExtranjero, scaling
	 * progressBarExtranjero by countExtranjero, with the same parsing, batching and failure rules
	 * as readListaNominal.
	 */
	public void readExtranjero(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Lista_Nominal_Residente_Ext_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countExtranjero[intEstado-1]);

			ResidentesExtranjeroDTO registro = new ResidentesExtranjeroDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			// Batches run on the connection that run opened for this state; if getConnection had
			// failed, conn is null, this call returns false, and the first insert throws.
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertResidentesExtranjero(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countExtranjero[intEstado-1] > 0) progressBarExtranjero.setValue((registros*100)/GenericConstants.countExtranjero[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Padron_CV03_<estado>.txt through insertCredencial03, scaling progressBarCredencial03
	 * by countCredencial03, with the same parsing, batching and failure rules as readListaNominal.
	 */
	public void readCredencial03(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Padron_CV03_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countCredencial03[intEstado-1]);

			Credencial03DTO registro = new Credencial03DTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertCredencial03(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				// The increment follows the batch test, so the commit check always sees the number
				// of rows inserted so far.
				registros++;
				if (GenericConstants.countCredencial03[intEstado-1] > 0) progressBarCredencial03.setValue((registros*100)/GenericConstants.countCredencial03[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_Perdida_Nacionalidad_<estado>.txt through insertPerdidaNacionalidad, scaling
	 * progressBarPerdidaNacionalidad by countPerdidaNacionalidad, with the same parsing, batching
	 * and failure rules as readListaNominal.
	 */
	public void readPerdidaNacionalidad(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_Perdida_Nacionalidad_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countPerdidaNacionalidad[intEstado-1]);

			PerdidaNacionalidadDTO registro = new PerdidaNacionalidadDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertPerdidaNacionalidad(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countPerdidaNacionalidad[intEstado-1] > 0) progressBarPerdidaNacionalidad.setValue((registros*100)/GenericConstants.countPerdidaNacionalidad[intEstado-1]);
			}
			// For an empty file the loop never runs, so this commits an empty transaction and the
			// bar stays at 0.
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_por_Menores_Edad_<estado>.txt through insertMenoresEdad, scaling
	 * progressBarMenoresEdad by countMenoresEdad, with the same parsing, batching and failure
	 * rules as readListaNominal.
	 */
	public void readMenoresEdad(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_por_Menores_Edad_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countMenoresEdad[intEstado-1]);

			MenoresEdadDTO registro = new MenoresEdadDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertMenoresEdad(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countMenoresEdad[intEstado-1] > 0) progressBarMenoresEdad.setValue((registros*100)/GenericConstants.countMenoresEdad[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_Documentacion_Apocrifa_<estado>.txt through insertDocumentacionApocrifa, scaling
	 * progressBarDocumentacionApocrifa by countDocumentacionApocrifa, with the same parsing,
	 * batching and failure rules as readListaNominal.
	 */
	public void readDocumentacionApocrifa(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_Documentacion_Apocrifa_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countDocumentacionApocrifa[intEstado-1]);

			DocumentacionApocrifaDTO registro = new DocumentacionApocrifaDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertDocumentacionApocrifa(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countDocumentacionApocrifa[intEstado-1] > 0) progressBarDocumentacionApocrifa.setValue((registros*100)/GenericConstants.countDocumentacionApocrifa[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_Domicilio_Irregular_<estado>.txt through insertDomicilioIrregular, scaling
	 * progressBarDomicilioIrregular by countDomicilioIrregular, with the same parsing, batching
	 * and failure rules as readListaNominal.
	 */
	public void readDomicilioIrregular(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_Domicilio_Irregular_" + estado + ".txt");

			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countDomicilioIrregular[intEstado-1]);

			DomicilioIrregularDTO registro = new DomicilioIrregularDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertDomicilioIrregular(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countDomicilioIrregular[intEstado-1] > 0) progressBarDomicilioIrregular.setValue((registros*100)/GenericConstants.countDomicilioIrregular[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Loads Bajas_Datos_Personales_Irregulares_<estado>.txt through
	 * insertDatosPersonalesIrregulares, scaling progressBarDatosIrregulares by
	 * countDatosIrregulares. It is the last list of each state, and run closes the connection
	 * right after it returns; parsing, batching and failure rules match readListaNominal.
	 */
	public void readDatosIrregulares(String estado){
		try {
			int intEstado = Integer.parseInt(estado);
			int registros = 1;
			String realPaht = getParameter("realPath");
			File rutaArchivoLog = new File(realPaht + "\\jsp\\instalacion" + File.separator
					+ "Bajas_Datos_Personales_Irregulares_" + estado + ".txt");
	
			FileReader fr = new FileReader(rutaArchivoLog);
			BufferedReader in = new BufferedReader(fr, 2048);
			System.out.println(GenericConstants.countDatosIrregulares[intEstado-1]);
	
			DatosPersonalesIrregularesDTO registro = new DatosPersonalesIrregularesDTO();
			
			loadKey();
			Cifrador cifrador= new Cifrador(key);
			startTransaction();
					
			String linea = null;
			String datosLinea = null;
			String[] splittedLinea= null;
			while ((linea = in.readLine()) != null) {
				datosLinea = linea;
				splittedLinea = datosLinea.split("\\|", -1);
				registro.setOcr(splittedLinea[0]);
				registro.setClaveElectorBytes(cifrador.cifrar(splittedLinea[1]));
				registro.setIdEstadoBytes(cifrador.cifrar(splittedLinea[2]));
				registro.setIdDistritoBytes(cifrador.cifrar(splittedLinea[3]));
				registro.setSeccionBytes(cifrador.cifrar(splittedLinea[4]));
				registro.setNombreBytes(cifrador.cifrar(splittedLinea[5]));
				registro.setApellidoPaternoBytes(cifrador.cifrar(splittedLinea[6]));
				registro.setApellidoMaternoBytes(cifrador.cifrar(splittedLinea[7]));
				insertDatosPersonalesIrregulares(registro.getClaveElectorBytes(), registro.getApellidoPaternoBytes(), registro.getApellidoMaternoBytes(), registro.getNombreBytes(), registro.getIdEstadoBytes(), registro.getIdDistritoBytes(), registro.getSeccionBytes(), registro.getOcr());
				if(registros % 1000 == 0){
					endTransaction();
					startTransaction();
				}
				registros++;
				if (GenericConstants.countDatosIrregulares[intEstado-1] > 0) progressBarDatosIrregulares.setValue((registros*100)/GenericConstants.countDatosIrregulares[intEstado-1]);
			}
			endTransaction();
			in.close();
			fr.close();
		} catch (Exception e) {
		e.printStackTrace();
		rollBackTransaction();
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Replaces jdbcProps with a new Properties object, loads sicce.properties from the applet's
	 * code base, and copies four entries into the jdbc fields. A missing key leaves its field
	 * null. Any URL or I/O error is only printed, so callers see the problem later, when
	 * getConnection cannot open a connection.
	 */
	public void loadJdbcProperties(String urlProps) {
		jdbcProps = new Properties();

		try {

			// The file is resolved against the code base, so sicce.properties must sit in the same
			// directory the applet classes are served from.
			URL url = new URL(getCodeBase(), "sicce.properties");
			InputStream in = url.openStream();
			jdbcProps.load(in);

			this.jdbcUrl = this.jdbcProps.getProperty("JdbcUrl");
			this.jdbcUser = this.jdbcProps.getProperty("JdbcUser");
			this.jdbcPassword = this.jdbcProps.getProperty("JdbcPassword");
			this.jdbcDriver = this.jdbcProps.getProperty("JdbcDriver");

			in.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the shared conn if one is set, without checking whether it is still open. Otherwise
	 * it loads the settings if url, user or password is missing, loads the driver class by name,
	 * and opens a new connection through DriverManager. On any failure it prints the trace and
	 * returns null, and conn keeps its previous value.
	 */
	public Connection getConnection() {
		try {
			if (conn != null) {
				System.out.println("Obtiene conexion existente");
				return conn;
			} else {
				if (this.jdbcUrl == null || this.jdbcUser == null
						|| this.jdbcPassword == null) {
					this.loadJdbcProperties(this.urlProps);
				}
				// Loading the class runs its static initializer, where a JDBC driver registers
				// itself with DriverManager; a null jdbcDriver makes Class.forName throw, so the
				// method returns null.
				Class.forName(this.jdbcDriver).newInstance();
				conn = DriverManager.getConnection(this.jdbcUrl, this.jdbcUser,
						this.jdbcPassword);
				System.out.println("Crea conexion");
				return conn;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Closes and clears conn so that the next getConnection opens a new connection. It returns
	 * true when conn was already null or closed, and false, after printing, when isClosed or close
	 * throws.
	 */
	public Boolean closeConnection() throws SQLException {
		try {
			if (conn != null && !conn.isClosed()) {
				System.out.println("Libera conexion");
				conn.close();
				// Clearing the field matters because getConnection reuses any non-null conn
				// without checking whether it is closed.
				conn = null;
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Al cerrar la conexion " + e.toString());
			return false;
		}
	}
	
	/**
	 * Rolls back uncommitted work on conn. It returns false if conn is null, if conn is in
	 * auto-commit mode (where JDBC rejects rollback), or if the rollback fails, since every
	 * exception is caught and printed.
	 */
	public Boolean rollBackTransaction(){
		try{
			conn.rollback();
			return true;
		}catch( Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Switching auto-commit off opens a transaction that lasts until endTransaction or
	 * rollBackTransaction; returns false if conn is null or the driver refuses the change.
	 */
	public Boolean startTransaction(){
		try{
			conn.setAutoCommit(false);
			return true;
		}catch( Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Commits, then turns auto-commit back on, so between batches the connection is in auto-commit
	 * mode until the read loop calls startTransaction again. If the commit throws, the auto-commit
	 * reset is skipped and the method returns false.
	 */
	public Boolean endTransaction(){
		try{
			conn.commit();
			conn.setAutoCommit(true);
			return true;
		}catch( Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Reads key.ckf from the code base in full, wraps its bytes as an AES SecretKeySpec inside a
	 * new PersonalKeySICCE, stores that in key and returns it. On any exception it prints the
	 * trace and returns null without changing key.
	 */
	public PersonalKeySICCE loadKey(){
		try {
			URL url = new URL(getCodeBase(), "key.ckf");
			InputStream llave = url.openStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[1024];
			
			// read returns how many bytes it filled, possibly fewer than 1024, and -1 at end of
			// stream; writing only i bytes keeps leftover bytes from an earlier, longer read out
			// of the buffer. A 2500-byte file may arrive as 1024, 1024 and 452 bytes, then -1.
			int i = llave.read(chunk);
			while(i != -1){
				buffer.write(chunk, 0, i);
				i = llave.read(chunk);
			}
			
			llave.close();
			byte[] keyBytes = buffer.toByteArray();
			
			// SecretKeySpec implements SecretKey, so the same object is stored below both as the
			// key and as its spec.
			SecretKeySpec personalKeySpec = new SecretKeySpec(keyBytes, "AES");
			SecretKey personalKey = personalKeySpec;

			PersonalKeySICCE personalKeySICCE = new PersonalKeySICCE();
			personalKeySICCE.setPersonalKey(personalKey);
			personalKeySICCE.setPersonalKeySpec(personalKeySpec);
			key = personalKeySICCE;
			
			return personalKeySICCE;
			
		} catch (Exception e) {	
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Runs the status update from ParametrosControlQuery.updateEstatusInstalacion inside its own
	 * transaction, on a connection it opens here and closes in the finally block. It returns true
	 * after the update and commit, and on any exception it rolls back and returns false.
	 */
	public Boolean updateParametro(){
		
		try{
			getConnection();
			startTransaction();
			
			String queryParametros = null;
			
			ParametrosControlQuery queriesParametros = new ParametrosControlQuery();
			queryParametros = queriesParametros.updateEstatusInstalacion();			
			
						
			PreparedStatement pst;
			pst = conn.prepareStatement(queryParametros);
			// The statement's first placeholder receives the integer 3.
			pst.setInt(1, 3);
			pst.executeUpdate();
	        
			endTransaction();
			return true;
			
		} catch( Exception e ){ 
			rollBackTransaction();
			e.printStackTrace(); 
			return false; 
		} finally {
			try {
				// The finally block closes the connection on both paths, leaving conn null once
				// the load has finished.
				closeConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	
}
