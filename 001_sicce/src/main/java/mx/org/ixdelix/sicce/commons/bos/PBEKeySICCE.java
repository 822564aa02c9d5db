package mx.org.ixdelix.sicce.commons.bos;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Clase donde se almacena la llave generada por el algoritmo Password Based Encripty (PBE).
 * 
 */
public class PBEKeySICCE {
	
	/**
	 * Holds the PBE key spec, its parameters and the key together. Nothing here checks that the
	 * three match, so a caller that replaces one through a setter has to keep the others
	 * consistent.
	 */
	private PBEKeySpec pbeKeySpec=null;
	private PBEParameterSpec pbeParamSpec = null;
	private SecretKey pbeKey = null;
	
	/**
	 * Constructor de la clase PBEKeySICCE, la cual se encarga de mantener la llave met ada para el algoritmo de seguirad Password Based Encript.
	 * 
	 * @param PBEKeySpec pbeKeySpec
	 * @param PBEParameterSpec pbeParamSpec
	 * @param SecretKey pbeKey
	 */		
	public PBEKeySICCE (PBEKeySpec pbeKeySpec, PBEParameterSpec pbeParamSpec, SecretKey pbeKey )
	{
		// The references are stored as given, nulls included.
		this.pbeKeySpec=pbeKeySpec;
		this.pbeParamSpec=pbeParamSpec;
		this.pbeKey=pbeKey;
	}

	/**
	 * @return the pbeKey
	 */
	public SecretKey getPbeKey() {
		return pbeKey;
	}

	/**
	 * @param pbeKey the pbeKey to set
	 */
	public void setPbeKey(SecretKey pbeKey) {
		this.pbeKey = pbeKey;
	}

	/**
	 * @return the pbeKeySpec
	 */
	public PBEKeySpec getPbeKeySpec() {
		return pbeKeySpec;
	}

	/**
	 * @param pbeKeySpec the pbeKeySpec to set
	 */
	public void setPbeKeySpec(PBEKeySpec pbeKeySpec) {
		this.pbeKeySpec = pbeKeySpec;
	}

	/**
	 * @return the pbeParamSpec
	 */
	public PBEParameterSpec getPbeParamSpec() {
		return pbeParamSpec;
	}

	/**
	 * @param pbeParamSpec the pbeParamSpec to set
	 */
	public void setPbeParamSpec(PBEParameterSpec pbeParamSpec) {
		this.pbeParamSpec = pbeParamSpec;
	}

}
