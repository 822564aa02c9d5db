/*
 * Computes SHA-1 digests of byte arrays or whole files and can write the latest digest to a file.
 * One MessageDigest is reset at the start of each computation, and the last result stays in hash,
 * so saveHash writes whatever the most recent successful generateHash produced.
 */
package mx.org.ixdelix.sicce.commons.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class HashComputer 
{
	MessageDigest sha = null;
	byte[] hash;
	
	public HashComputer()
	{
		try
		{
			sha = MessageDigest.getInstance("SHA-1");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public byte[] generateHash(byte[] input)
	{
		try
		{
			sha.reset();
			sha.update(input);
			
			// digest() returns the 20-byte SHA-1 value and resets the digest.
			hash = sha.digest();
			return hash;
		}
		catch(Exception e)
		{
			System.out.println("Error calculando hash");
			e.printStackTrace();
		}
		return null;
	}
	
	
	public byte[] generateHash(File path)
	{
		sha.reset();
		FileInputStream fis = null;
		DigestInputStream dis = null;
		
		try
		{
			fis = new FileInputStream(path);
			dis = new DigestInputStream(fis, sha);
			// Turns on digesting, so that each byte read through dis also updates sha.
			dis.on(true);
			int byteRead = dis.read();
			
			// Reading the whole stream feeds every byte into the digest
			while (byteRead != -1)
			{
				byteRead = dis.read();
			}
			
			hash = sha.digest();
			return hash;
		}
		catch(Exception e)
		{
			System.out.println("Error calculando hash");
			e.printStackTrace();
		}
		finally
		{
			try
			{
				fis.close();
				dis.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}
	
	
	public Boolean saveHash(File path)
	{
		Boolean saved = false;
		FileOutputStream outputFile = null;
		
		try
		{
			outputFile = new FileOutputStream(path);	
			// Writes the raw digest bytes; if no hash has been computed yet, the write throws and
			// the method returns false.
			outputFile.write(hash);
			saved = true;
		}
		catch(Exception e)
		{
			saved = false;
			e.printStackTrace();
		}
		finally
		{
			try
			{
				outputFile.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return saved;
	}
}
