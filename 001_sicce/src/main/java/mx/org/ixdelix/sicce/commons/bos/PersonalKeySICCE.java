package mx.org.ixdelix.sicce.commons.bos;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Clase donde se almacena la llave personal y su generador.
 * 
 */
public class PersonalKeySICCE {
	

	private KeyGenerator keyGen;
	private SecretKey personalKey;
	private SecretKeySpec personalKeySpec;
	
	/**
	 * Constructor de la PersonalKey
	 * 
	 * @param KeyGenerator keyGen
	 * @param SecretKey personalKey
	 * @param SecretKeySpec personalKeySpec
	 */	
	
	public PersonalKeySICCE (KeyGenerator keyGen, SecretKey personalKey, SecretKeySpec personalKeySpec )
	{
		// Stores the three references as given. Nothing checks that personalKey came from keyGen
		// or that it matches personalKeySpec.
		this.keyGen=keyGen;
		this.personalKey=personalKey;
		this.personalKeySpec=personalKeySpec;

	}


	/**
	 * Leaves keyGen, personalKey and personalKeySpec null, so the getters return null until the
	 * setters are called.
	 */
	public PersonalKeySICCE ()
	{

	}
	
		/**
	 * @return the keyGen
	 */
	public KeyGenerator getKeyGen() {
		return keyGen;
	}

	/**
	 * @param keyGen the keyGen to set
	 */
	public void setKeyGen(KeyGenerator keyGen) {
		this.keyGen = keyGen;
	}

	/**
	 * @return the personalKey
	 */
	public SecretKey getPersonalKey() {
		return personalKey;
	}

	/**
	 * @param personalKey the personalKey to set
	 */
	public void setPersonalKey(SecretKey personalKey) {
		this.personalKey = personalKey;
	}

	/**
	 * @return the personalKeySpec
	 */
	public SecretKeySpec getPersonalKeySpec() {
		return personalKeySpec;
	}

	/**
	 * @param personalKeySpec the personalKeySpec to set
	 */
	public void setPersonalKeySpec(SecretKeySpec personalKeySpec) {
		this.personalKeySpec = personalKeySpec;
	}

	

}
