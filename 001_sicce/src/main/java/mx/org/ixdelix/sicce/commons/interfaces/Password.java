/*
 * Declares accessors for a password held as bytes and as a String, plus its SeedPassword.
 */
package mx.org.ixdelix.sicce.commons.interfaces;

import mx.org.ixdelix.sicce.commons.bos.SeedPassword;

public interface Password
{

	byte[] getBytePassword(); 
		
	void setBytePassword(byte[] bytePassword);
	
	String getStringPassword();
	
	void setStringPassword(String stringPassword);
	
	SeedPassword getSeed();
	
	void setSeed(SeedPassword seed);
}
