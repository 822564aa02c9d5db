/*
 * Derives a password from a SeedPassword by taking the SHA-1 hash of the seed's bytes and keeping
 * the first half of the requested size. The kept bytes are turned into a string by
 * ByteStringConverter, and three of its characters are then upper-cased. Both forms are stored;
 * KeyGeneratorSICCE reads the string form. isEqual compares a candidate with the stored string.
 */
package mx.org.ixdelix.sicce.commons.security;

import mx.org.ixdelix.sicce.commons.bos.SeedPassword;
import mx.org.ixdelix.sicce.commons.interfaces.Password;
import mx.org.ixdelix.sicce.commons.util.ByteStringConverter;

public class SystemPassword implements Password
{
	private String stringPassword = null;
	private byte[] bytePassword = null;
	private SeedPassword seed = null;
	
	public SystemPassword()
	{
	}
	
	public SystemPassword(SeedPassword seed)
	{
		this.seed = seed;
	}
	
	public byte[] generatePassword(int size)
	{
		try
		{
			// Only size/2 hash bytes are kept, so 16 keeps 8. SHA-1 gives 20 bytes, so a size
			// above 41 makes the copy loop throw and the method returns null.
			size = size/2;
			HashComputer hc = new HashComputer();
			ByteStringConverter converter = new ByteStringConverter();
			
			byte[] tempByte = null;
			byte[] tempByteCut = new byte[size];
			String tempString = null;
			// A seed must be set before this call; with none, it throws and the method returns
			// null.
			String tempSeed = seed.getSeed();
	
			if(seed != null)
			{
				tempByte = hc.generateHash(converter.getBytes(tempSeed));
			}
			
			for(int i=0; i<=size-1; i++)
			{
				tempByteCut[i] = tempByte[i];
			}
			
			tempString = converter.getStringByInteger(tempByteCut);
			bytePassword = tempByteCut;
			stringPassword = tempString;
			
			alterPassword();
			
			// Returns the full 20-byte hash, not the truncated bytes stored in bytePassword.
			return tempByte;
		}
		catch(Exception e)
		{
			System.out.println("Error generando password");
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	// Upper-cases the characters at positions 2, 5 and 8
	private void alterPassword()
	{
		// A string shorter than 9 characters makes the indexing throw, and the empty catch leaves
		// the password unchanged.
		try
		{
			String upperPass = stringPassword.toUpperCase();
			char[] charpass = stringPassword.toCharArray();
			char[] charpassup = upperPass.toCharArray();
			
			charpass[2] = charpassup[2];
			charpass[5] = charpassup[5];
			charpass[8] = charpassup[8];
			
			stringPassword = new String(charpass);
		}
		catch (Exception e)
		{
			
		}
	}
	
	
	public Boolean isEqual(String passToCompare)
	{
		Boolean equals = false;
		// A null argument throws here; a stored password is required, so generatePassword or
		// setStringPassword must run first.
		char[] inputPass = passToCompare.toCharArray();
		char[] thisPass = stringPassword.toCharArray();
		int size = thisPass.length;
		int difCounter = 0;
		
		if(inputPass.length < thisPass.length)
			return false;
		else if(inputPass.length > thisPass.length)
			return false;
		
		// Every position is compared even after a mismatch, and any difference makes the result
		// false.
		for(int i=0; i<=size-1; i++)
		{
			if(inputPass[i] != thisPass[i])
				difCounter++;
		}
		
		if(difCounter==0)
			equals = true;
		
		return equals;
	}
	
	
	@Override
	public byte[] getBytePassword() {
		return bytePassword;
	}

	@Override
	public void setBytePassword(byte[] bytePassword) {
		this.bytePassword = bytePassword;
	}

	@Override
	public String getStringPassword() {
		return stringPassword;
	}

	@Override
	public void setStringPassword(String stringPassword) {
		this.stringPassword = stringPassword;
	}

	@Override
	public SeedPassword getSeed() {
		return seed;
	}

	@Override
	public void setSeed(SeedPassword seed) {
		this.seed = seed;
	}

	
}
