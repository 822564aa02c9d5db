package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.util.GenericConstants;

public class SeedOperador extends SeedPassword {

	/**
	 * Default constructor
	 */
	public SeedOperador() {
		super();
		super.setSeedType(GenericConstants._OPERADOR);
	}

	/**
	 * 
	 * @param edo entity
	 * @param dtto district
	 * @param sec section
	 * @param cas casilla
	 * @param circ circumscription
	 */
	public SeedOperador(String edo, String dtto, String sec, String cas, String circ) {
		super(edo, dtto, sec, cas, circ);
		super.setSeedType(GenericConstants._OPERADOR);
	}

	/**
	 * 
	 * @param edo entity
	 * @param dtto district
	 * @param sec section
	 * @param cas casilla
	 */
	public SeedOperador(String edo, String dtto, String sec, String cas) {
		super(edo, dtto, sec, cas);
		super.setSeedType(GenericConstants._OPERADOR);
	}

	@Override
	public String generateSeed() {
        StringBuffer seedBuf = new StringBuffer();

        // Same fields as SeedFuncionario, ordered edo, dtto, sec, circ, cas. The example values
        // give "931204B1", so the two seed types differ for the same casilla. Non-final modes
        // append SEED_MODE_TEST.
        if(getOperationMode().equals(GenericConstants.SEED_MODE_FINAL)){
        	seedBuf.append(getEdo()).append(getDtto()).append(getSec()).append(getCirc()).append(getCas());
        }else{
        	seedBuf.append(getEdo()).append(getDtto()).append(getSec()).append(getCirc()).append(getCas())
        	.append(GenericConstants.SEED_MODE_TEST);
        }
        
        // The stored seed and the returned value are the same string.
        super.setSeed(seedBuf.toString());         
        
		return seedBuf.toString();
	}

}
