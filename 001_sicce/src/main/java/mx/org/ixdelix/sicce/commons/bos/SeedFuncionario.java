package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.util.GenericConstants;

public class SeedFuncionario extends SeedPassword {

	/**
	 * Default constructor
	 */
	public SeedFuncionario() {
		super();
		super.setSeedType(GenericConstants._FUNCIONARIO);
	}

	/**
	 * @param edo entity id
	 * @param dtto district id
	 * @param sec section id
	 * @param cas casilla id
	 * @param circ circumscription id
	 */
	public SeedFuncionario(String edo, String dtto, String sec, String cas, String circ) {
		super(edo, dtto, sec, cas, circ);
		super.setSeedType(GenericConstants._FUNCIONARIO);
	}

	/**
	 * @param edo entity id
	 * @param dtto district id
	 * @param sec section id
	 * @param cas casilla id
	 */
	public SeedFuncionario(String edo, String dtto, String sec, String cas) {
		super(edo, dtto, sec, cas);
		super.setSeedType(GenericConstants._FUNCIONARIO);
	}

	@Override
	public String generateSeed() {
        StringBuffer seedBuf = new StringBuffer();
        
        // Fields are joined with no separator in the order cas, circ, edo, dtto, sec. For example,
        // cas "B1", circ "4", edo "9", dtto "3", sec "120" give "B1493120". Any mode other than
        // SEED_MODE_FINAL appends SEED_MODE_TEST. A null mode throws NullPointerException.
        if(getOperationMode().equals(GenericConstants.SEED_MODE_FINAL)){
        	seedBuf.append(getCas()).append(getCirc()).append(getEdo()).append(getDtto()).append(getSec());
        }else{
        	seedBuf.append(getCas()).append(getCirc()).append(getEdo()).append(getDtto()).append(getSec())
        	.append(GenericConstants.SEED_MODE_TEST);
        }
        // The stored seed and the returned value are the same string.
        super.setSeed(seedBuf.toString());         
        
		return seedBuf.toString();
	}

}
