package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.util.GenericConstants;

/**
 * Classe que reperesenta la información que se necesita para generar un password del tipo S.
 * 
 */
public class SeedSitio extends SeedPassword {
	
    /**
     * Constructor default.
     * 
     */
    public SeedSitio() {
	super();
	super.setSeedType(GenericConstants._SITIO);
    }
    
    /**
     * Constructor.
     * @param edo
     * @param dtto
     * @param sec
     * @param cas
     * @param circ
     */
    public SeedSitio(String edo, String dtto, String sec, String cas, String circ) {
	super(edo, dtto, sec, cas, circ);
	super.setSeedType(GenericConstants._SITIO);
    }
    
    /**
     * Constructor.
     * @param edo
     * @param dtto
     * @param sec
     * @param cas
     */
    public SeedSitio(String edo, String dtto, String sec, String cas) {
	super(edo, dtto, sec, cas);
	super.setSeedType(GenericConstants._SITIO);
    }
    
	/**
	 * @see mx.org.ixdelix.sicce.commons.bos.SeedPassword#generateSeed()
	 */
    @Override
    public String generateSeed(){

	StringBuffer seedBuf = new StringBuffer();

	// operationMode must be set before this call. Only SEED_MODE_FINAL selects the first branch.
	if(getOperationMode().equals(GenericConstants.SEED_MODE_FINAL)){
	    // The order is sec, cas, edo, dtto, circ. With "12", "S1", "9", "3" and "", the seed is
	    // "12S193". Changing the order changes every seed.
	    seedBuf.append(this.getSec()).append(this.getCas()).append(this.getEdo()).append(this.getDtto()).append(this.getCirc()) ;
	} else {
	    // This uses the same fields in the same order and appends SEED_MODE_TEST at the end.
	    seedBuf.append(this.getSec()).append(this.getCas()).append(this.getEdo()).append(this.getDtto()).append(this.getCirc()).append(
		    GenericConstants.SEED_MODE_TEST);	    
	    
	}
	// The seed is stored in the object as well as returned.
	this.setSeed(seedBuf.toString());
	return seedBuf.toString();
	
    }
}
