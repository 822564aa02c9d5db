/*
 * Builds password cartas for casillas and passes each casilla's three cartas, with that casilla's
 * own file path, to a separate PDFCartaConstructor. Each obtenerPasswords overload fills
 * listaCasillas and then calls generateList. The casillas come either from DatosCasillaDAOImpl,
 * filtered by estado, distrito, seccion and casilla, or from a list supplied by the caller. For
 * each casilla, operador, funcionario and sitio seeds are generated in the current operationMode,
 * turned into SystemPassword objects and wrapped in Carta objects. listaCasillas and listaCartas
 * are overwritten on every call, so one instance should not serve concurrent calls.
 */
package mx.org.ixdelix.sicce.servicios;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import mx.org.ixdelix.sicce.commons.bos.SeedFuncionario;
import mx.org.ixdelix.sicce.commons.bos.SeedOperador;
import mx.org.ixdelix.sicce.commons.bos.SeedPassword;
import mx.org.ixdelix.sicce.commons.bos.SeedSitio;
import mx.org.ixdelix.sicce.commons.database.dao.DatosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;
import mx.org.ixdelix.sicce.commons.pdfpasswords.Carta;
import mx.org.ixdelix.sicce.commons.pdfpasswords.PDFCartaConstructor;
import mx.org.ixdelix.sicce.commons.security.SystemPassword;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

/**
 * Esta clase proporciona los métodos necesarios para la invocación del generador 
 * de cartas de manera separada, es decir, las cartas generadas son unicas por 
 * cada casilla en el SICCE.
 * 
 *
 */
public class PDFPasswordSeparatedService {
	
	/**
	 * Passed to every seed and used to pick the constructor variant; generateList requires it to
	 * equal SEED_MODE_TEST or SEED_MODE_FINAL.
	 */
	private Integer operationMode = null;
	private String dataBaseProperties = null;
	private List<Carta> listaCartas = null;
	private List<CasillaRegistrable> listaCasillas = null;
	/**
	 * Package-private, and null when the four-argument constructor is used.
	 */
	DatosCasillaDAOImpl dao = null;
	/**
	 * Used as a path prefix: each casilla's file name is appended directly to it, with no
	 * separator added.
	 */
	private String file = null;
	private String trama = null;
	private String logo = null;
	
	public PDFPasswordSeparatedService(Integer operationMode, String dataBaseProperties, String file, String trama, String logo){
		super();
		this.file = file;
		this.trama = trama;
		this.logo = logo;
		this.operationMode = operationMode;
		this.dataBaseProperties = dataBaseProperties;
		dao = new DatosCasillaDAOImpl(this.dataBaseProperties);
	}
	
	/**
	 * Leaves dao null, so with this constructor only obtenerPasswords(List) can be called; every
	 * other overload dereferences dao.
	 */
	public PDFPasswordSeparatedService(Integer operationMode, String file, String trama, String logo){
		super();
		this.file = file;
		this.trama = trama;
		this.logo = logo;
		this.operationMode = operationMode;
	}
	
	/**
	 * Each casilla's cartas go to that casilla's own PDF; the list returned here holds the cartas of
	 * every casilla.
	 */
	public List<Carta> obtenerPasswords(){
		listaCasillas = dao.getDatosCasilla();
		generateList();
		return listaCartas;
	}
	
	public List<Carta> obtenerPasswords(Integer idEstado){
		listaCasillas = dao.getDatosCasilla(idEstado);
		generateList();
		return listaCartas;
	}
	
	public List<Carta> obtenerPasswords(Integer idEstado, Integer idDistrito){
		listaCasillas = dao.getDatosCasilla(idEstado, idDistrito);
		generateList();
		return listaCartas;
	}
	
	public List<Carta> obtenerPasswords(Integer idEstado, Integer idDistrito, Integer seccion){
		listaCasillas = dao.getDatosCasilla(idEstado, idDistrito, seccion);
		generateList();
		return listaCartas;
	}
	
	public List<Carta> obtenerPasswords(Integer idEstado, Integer idDistrito, Integer seccion, Integer idCasilla){
		listaCasillas = dao.getDatosCasilla(idEstado, idDistrito, seccion, idCasilla);
		generateList();
		return listaCartas;
	}
	
	/**
	 * The caller's list is assigned directly, not copied; generateList only iterates over it.
	 */
	public List<Carta> obtenerPasswords(List<CasillaRegistrable> casillasPredefinidas){
		listaCasillas = casillasPredefinidas;
		generateList();
		return listaCartas;
	}
	
	/**
	 * Rebuilds the result on each call. For each casilla, its three cartas are gathered alone in
	 * listaCartas and handed, with the casilla's path, to a new PDFCartaConstructor. They are then
	 * appended to cartasGeneradas, and listaCartas is replaced with an empty list, so each
	 * constructor receives exactly three cartas. After the loop, listaCartas points to
	 * cartasGeneradas, which holds three cartas per casilla in input order. An empty casilla list
	 * produces an empty result and builds no constructor.
	 */
	private void generateList(){
		PDFCartaConstructor cartaConstructor = null;
		listaCartas = new ArrayList<Carta>();
		List<Carta> cartasGeneradas = new ArrayList<Carta>();
		
		StringBuffer rutaSeparada = null;
		
		for(
			ListIterator it = listaCasillas.listIterator();
			it.hasNext();
		){
			// A fresh buffer per casilla keeps paths from accumulating. For file "out/" and a
			// casilla with estado 9, distrito 3, seccion 1024 and casilla 1, the path becomes
			// "out/9_3_1024_1.pdf".
			rutaSeparada = new StringBuffer();
			CasillaRegistrable elm = (CasillaRegistrable) it.next();
			//Se prepara el path del archivo
			rutaSeparada.append(file)
					.append(String.valueOf(elm.getIdEstado()))
					.append("_")
					.append(String.valueOf(elm.getIdDistrito()))
					.append("_")
					.append(String.valueOf(elm.getSeccion()))
					.append("_")
					.append(String.valueOf(elm.getIdCasilla()))
					.append(".pdf");
			
			// All three seeds take the same four identifiers as strings and differ only in seed
			// class; setOperationMode is called before generateSeed so each seed is built in the
			// current mode.
			SeedPassword seedOper = new SeedOperador(	String.valueOf(elm.getIdEstado()),
														String.valueOf(elm.getIdDistrito()),
														String.valueOf(elm.getSeccion()),
														String.valueOf(elm.getIdCasilla()));			
			seedOper.setOperationMode(operationMode);
			seedOper.generateSeed();
			
			SeedPassword seedFunc = new SeedFuncionario(	String.valueOf(elm.getIdEstado()),
														String.valueOf(elm.getIdDistrito()),
														String.valueOf(elm.getSeccion()),
														String.valueOf(elm.getIdCasilla()));
			seedFunc.setOperationMode(operationMode);
			seedFunc.generateSeed();
			
			SeedPassword seedSitio = new SeedSitio(	String.valueOf(elm.getIdEstado()),
														String.valueOf(elm.getIdDistrito()),
														String.valueOf(elm.getSeccion()),
														String.valueOf(elm.getIdCasilla()));
			seedSitio.setOperationMode(operationMode);
			seedSitio.generateSeed();
			
			// Each password is generated from its own seed with the argument 10, and the cartas
			// for one casilla keep the order operador, funcionario, sitio.
			SystemPassword passOper = new SystemPassword(seedOper);
			passOper.generatePassword(10);
			
			SystemPassword passFun = new SystemPassword(seedFunc);
			passFun.generatePassword(10);
			
			SystemPassword passSitio = new SystemPassword(seedSitio);
			passSitio.generatePassword(10);
			
			Carta cartaOper = new Carta(elm, passOper);
			
			Carta cartaFun = new Carta(elm, passFun);
			
			Carta cartaSitio = new Carta(elm, passSitio);
			
			listaCartas.add(cartaOper);
			listaCartas.add(cartaFun);
			listaCartas.add(cartaSitio);
			
			// The test mode adds the "printWaterMark" argument. operationMode must match one of
			// the two constants, or cartaConstructor is not assigned for this casilla before
			// getListaCartas is called on it.
			if (operationMode.compareTo(GenericConstants.SEED_MODE_TEST) == 0){
				cartaConstructor = new PDFCartaConstructor(listaCartas, rutaSeparada.toString(), trama, logo, "printWaterMark");
			}
			else if(operationMode.compareTo(GenericConstants.SEED_MODE_FINAL) == 0){
				cartaConstructor = new PDFCartaConstructor(listaCartas, rutaSeparada.toString(), trama, logo);
			}
			// Copies this casilla's cartas into the accumulator first; the new ArrayList assigned
			// below leaves the list already given to the constructor untouched.
			cartasGeneradas.addAll(listaCartas);
			listaCartas = new ArrayList<Carta>();
			cartaConstructor.getListaCartas();
		}
		listaCartas = cartasGeneradas;
	}

	/**
	 * @return the dataBaseProperties
	 */
	public String getDataBaseProperties() {
		return dataBaseProperties;
	}

	/**
	 * @param dataBaseProperties the dataBaseProperties to set
	 */
	public void setDataBaseProperties(String dataBaseProperties) {
		this.dataBaseProperties = dataBaseProperties;
	}

	/**
	 * @return the operationMode
	 */
	public Integer getOperationMode() {
		return operationMode;
	}

	/**
	 * @param operationMode the operationMode to set
	 */
	public void setOperationMode(Integer operationMode) {
		this.operationMode = operationMode;
	}

	/**
	 * @return the file
	 */
	public String getFile() {
		return file;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(String file) {
		this.file = file;
	}

	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}

	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * @return the trama
	 */
	public String getTrama() {
		return trama;
	}

	/**
	 * @param trama the trama to set
	 */
	public void setTrama(String trama) {
		this.trama = trama;
	}
}
