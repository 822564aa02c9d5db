/*
 * Builds password cartas for every casilla in a selection and passes all of them, with the single
 * path held in file, to one PDFCartaConstructor. Each obtenerPasswords overload fills
 * listaCasillas and then calls generateList. The casillas come either from DatosCasillaDAOImpl,
 * filtered by estado, distrito, seccion and casilla, or from a list supplied by the caller. For
 * each casilla, operador, funcionario and sitio seeds are generated in the current operationMode,
 * turned into SystemPassword objects and wrapped in Carta objects. listaCasillas and listaCartas
 * are instance state that every call overwrites.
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
 * Esta clase proporciona los metodos necesarios para la invocacion del generador 
 * de cartas. Este constructor genera las cartas agrupadas, es decir, dentro de un solo 
 * archivo PDF es posible observar mas de una carta.
 * 
 *
 */
public class PDFPasswordService {
	
	/**
	 * Passed to every seed and, after the loop, used to choose the constructor variant; it must
	 * equal SEED_MODE_TEST or SEED_MODE_FINAL.
	 */
	private Integer operationMode = null;
	private String dataBaseProperties = null;
	private List<Carta> listaCartas = null;
	private List<CasillaRegistrable> listaCasillas = null;
	DatosCasillaDAOImpl dao = null;
	/**
	 * Passed unchanged as the path for the one combined constructor call, unlike the per-casilla
	 * paths built by PDFPasswordSeparatedService.
	 */
	private String file = null;
	private String trama = null;
	private String logo = null;
	
	public PDFPasswordService(Integer operationMode, String dataBaseProperties, String file, String trama, String logo){
		super();
		this.file = file;
		this.trama = trama;
		this.logo = logo;
		this.operationMode = operationMode;
		this.dataBaseProperties = dataBaseProperties;
		dao = new DatosCasillaDAOImpl(this.dataBaseProperties);
	}
	
	/**
	 * Leaves dao null, so only the overload that takes a list of casillas works with this
	 * constructor.
	 */
	public PDFPasswordService(Integer operationMode, String file, String trama, String logo){
		super();
		this.file = file;
		this.trama = trama;
		this.logo = logo;
		this.operationMode = operationMode;
	}
	
	/**
	 * Uses every casilla DatosCasillaDAOImpl returns; the overloads below narrow the query by
	 * estado, distrito, seccion and casilla.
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
	
	public List<Carta> obtenerPasswords(List<CasillaRegistrable> casillasPredefinidas){
		listaCasillas = casillasPredefinidas;
		generateList();
		return listaCartas;
	}
	
	/**
	 * Collects three cartas per casilla into one list, in input order and as operador,
	 * funcionario, sitio for each casilla. It then builds a single PDFCartaConstructor over the
	 * whole list; for example, 50 casillas give 150 cartas passed to one constructor and returned
	 * to the caller. With an empty casilla list the loop is skipped and the constructor still
	 * receives an empty list.
	 */
	private void generateList(){
		PDFCartaConstructor cartaConstructor = null;
		listaCartas = new ArrayList<Carta>();
		
		for(
			ListIterator it = listaCasillas.listIterator();
			it.hasNext();
		){
			
			CasillaRegistrable elm = (CasillaRegistrable) it.next();
			
			// The seed takes the four casilla identifiers as strings; setOperationMode is called
			// before generateSeed so the seed is built in the current mode.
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
			
			// All three passwords use the same argument 10; changing it here affects only this
			// service, not PDFPasswordSeparatedService.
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
		}
		
		// The constructor is chosen once, after every casilla has been processed; the test variant
		// adds the "printWaterMark" argument.
		if (operationMode.compareTo(GenericConstants.SEED_MODE_TEST) == 0){
			cartaConstructor = new PDFCartaConstructor(listaCartas, file, trama, logo, "printWaterMark");
		}
		else if(operationMode.compareTo(GenericConstants.SEED_MODE_FINAL) == 0){
			cartaConstructor = new PDFCartaConstructor(listaCartas, file, trama, logo);
		}
		
		// Relies on one of the two branches above having run, so operationMode must be
		// SEED_MODE_TEST or SEED_MODE_FINAL.
		cartaConstructor.getListaCartas();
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
