/*
 * Builds the system's keys from pairs of SystemPassword objects. Two PBE paths derive a
 * PBEWithSHA1AndDESede key from the concatenated password strings, either directly or through a
 * SHA1PRNG seeded with them. Personal AES keys come from password bytes, from a random 128-bit
 * generator, or from a key file. Files hold the raw encoded key bytes: saveKey writes them and
 * loadKey reads them back. Every personal key made is also kept in personalKeySICCE, which
 * saveKey(File) and the getter read, so those calls must follow a generate or load call.
 */
package mx.org.ixdelix.sicce.commons.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mx.org.ixdelix.sicce.commons.bos.PBEKeySICCE;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.util.ByteStringConverter;
import mx.org.ixdelix.sicce.commons.util.Utils;

public class KeyGeneratorSICCE 
{
	private byte[] salt;
	private int count;
	private PBEKeySpec pbeKeySpec;
	private PBEParameterSpec pbeParamSpec;
	private SecretKeyFactory keyFac;
	private SecretKey pbeKey;
	
	private KeyGenerator keyGen;
	private SecretKey personalKey;
	private SecretKeySpec personalKeySpec;
	
	/**
	 * Hold the last key built by each path; other methods and the accessors read them.
	 */
	PBEKeySICCE keySICCE;
	PersonalKeySICCE personalKeySICCE;
	
	public KeyGeneratorSICCE()
	{
		// Placeholder salt values; the last byte is left at zero
		salt = new byte[8];
		salt[0] = (byte)0x01;
		salt[1] = (byte)0x02;
		salt[2] = (byte)0x03;
		salt[3] = (byte)0x04;
		salt[4] = (byte)0x05;
		salt[5] = (byte)0x06;
		salt[6] = (byte)0x07;
		
		// Iteration count that PBEParameterSpec uses together with the salt.
		count = 20;
		pbeKeySpec = null;
		pbeParamSpec = null;
		keyFac = null;
		pbeKey = null;
		keySICCE = null;
		
		personalKeySICCE = null;
	}
	
	
	public PBEKeySICCE generatePBEKey(SystemPassword passA, SystemPassword passB)
	{
		StringBuffer generalPassword = new StringBuffer();
		// Both passwords need their string form set, for example by
		// SystemPassword.generatePassword, before this call.
		generalPassword.append(passA.getStringPassword()).append(passB.getStringPassword());
		
		String stringPass = generalPassword.toString();
		
		try
		{
			pbeParamSpec = new PBEParameterSpec(salt, count);
			pbeKeySpec = new PBEKeySpec(stringPass.toCharArray());
			keyFac = SecretKeyFactory.getInstance("PBEWithSHA1AndDESede");
			pbeKey = keyFac.generateSecret(pbeKeySpec);
			
			// The SecretKey does not carry the salt or the count, so they travel alongside it in
			// PBEKeySICCE for later cipher use.
			keySICCE = new PBEKeySICCE(pbeKeySpec, pbeParamSpec, pbeKey);

		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
		
		return keySICCE;
	}
	
	
/**
 * Same as generatePBEKey, but the PBE password is 16 pseudo-random bytes derived from the
 * concatenated passwords rather than the passwords themselves.
 */
public PBEKeySICCE generatePBEKeySeedRND(SystemPassword passA, SystemPassword passB)
{
	StringBuffer generalPassword = new StringBuffer();
	generalPassword.append(passA.getStringPassword()).append(passB.getStringPassword());
	
	String stringPass = generalPassword.toString();
	
	try
	{
		// Seeded from the passwords so the derived key is reproducible
		SecureRandom randomNumber = SecureRandom.getInstance("SHA1PRNG", "SUN");
		// Seeding before the first nextBytes makes this freshly created SHA1PRNG's output depend
		// only on the seed, so this must come first.
		randomNumber.setSeed(stringPass.getBytes());
		byte bytesRandomNumber[] = new byte[16]; 
		randomNumber.nextBytes(bytesRandomNumber);
		
		ByteStringConverter converter = new ByteStringConverter();
		String rnd = converter.getString(bytesRandomNumber);
		
		pbeParamSpec = new PBEParameterSpec(salt, count);
		pbeKeySpec = new PBEKeySpec(rnd.toCharArray());
		keyFac = SecretKeyFactory.getInstance("PBEWithSHA1AndDESede");
		pbeKey = keyFac.generateSecret(pbeKeySpec);
		
		keySICCE = new PBEKeySICCE(pbeKeySpec, pbeParamSpec, pbeKey);

	}
	catch (Exception e) 
	{
		e.printStackTrace();
		return null;
	}
	
	return keySICCE;
}
	
	
	public PersonalKeySICCE generatePersonalKey(SystemPassword passA, SystemPassword passB)
	{
		StringBuffer generalPassword = new StringBuffer();
		// The key bytes are the two passwords followed by a fixed 12-character suffix. Cipher.init
		// accepts only 16, 24 or 32 bytes, so with one-byte characters two 2-character passwords
		// give 2 + 2 + 12 = 16 bytes.
		generalPassword.append(passA.getStringPassword()).append(passB.getStringPassword()).append("123456789123");
		
		String stringPass = generalPassword.toString();
		byte[] bytePass = stringPass.getBytes();
		
		try
		{	
			personalKeySpec = new SecretKeySpec(bytePass, "AES");
			personalKey = personalKeySpec;
			
			// Passes whatever keyGen holds; it is null unless a random key was generated earlier
			// on this instance.
			personalKeySICCE = new PersonalKeySICCE(keyGen, personalKey, personalKeySpec);
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
		
		return personalKeySICCE;
		
	}
	
	
	public PersonalKeySICCE generateDefaultKey()
	{
		try
		{
			SecureRandom randomNumber = new SecureRandom();
			keyGen = KeyGenerator.getInstance("AES");
			// 128 bits, so getEncoded on the key yields 16 bytes.
			keyGen.init(128, randomNumber);
			personalKey = keyGen.generateKey();
			
			personalKeySICCE = new PersonalKeySICCE(keyGen, personalKey, personalKeySpec);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
		return personalKeySICCE;
	}
	
	
	public PersonalKeySICCE generateDefaultKey(File path)
	{
		try
		{
			// An existing file is loaded rather than replaced, so the first run creates and saves
			// a key and later runs reuse it.
			if (path.exists())
				personalKeySICCE = loadKey(path);
			else
			{
				SecureRandom randomNumber = new SecureRandom();
				keyGen = KeyGenerator.getInstance("AES");
				keyGen.init(128, randomNumber);
				personalKey = keyGen.generateKey();
				
				personalKeySICCE = new PersonalKeySICCE(keyGen, personalKey, personalKeySpec);
				// Returns null when the save fails, even though the new key remains in
				// personalKeySICCE.
				if (!saveKey(path))
					return null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
		return personalKeySICCE;
	}
	
	
	public Boolean saveKey(PersonalKeySICCE key, File path)
	{
		Boolean saved = false;
		
		try
		{
			FileOutputStream outputFile = new FileOutputStream(path);
			try
			{
				outputFile.write(key.getPersonalKey().getEncoded());
			}
			finally
			{
				// The inner finally closes the file even when the write throws; the outer catch
				// then reports false.
				outputFile.close();
			}
			
			saved = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			saved = false;
		}
		
		return saved;
	}
	
	
	public Boolean saveKey(File path)
	{
		Boolean saved = false;
		
		try
		{
			FileOutputStream outputFile = new FileOutputStream(path);
			try
			{
				outputFile.write(personalKeySICCE.getPersonalKey().getEncoded());
			}
			finally
			{
				outputFile.close();
			}
			
			saved = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			saved = false;
		}
		
		return saved;
	}
	
	
	public PersonalKeySICCE loadKey(File path)
	{
		try
		{
			FileInputStream inputStream = new FileInputStream(path);
			byte[] keyBytes;
			try
			{
				// available() gives the file length, so a key saved from a 128-bit key fills a
				// 16-byte buffer.
				keyBytes = new byte[inputStream.available()];
				
				int bytesRead = inputStream.read(keyBytes);
				while (bytesRead > 0)
				{
					bytesRead = inputStream.read(keyBytes);
				}
			}
			finally
			{
				inputStream.close();
			}
			
			// The bytes are wrapped as an AES key as they are, with no length check.
			personalKeySpec = new SecretKeySpec(keyBytes, "AES");
			personalKey = personalKeySpec;
			
			personalKeySICCE = new PersonalKeySICCE(keyGen, personalKey, personalKeySpec);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
		return personalKeySICCE;
	}
	
	
	public File searchKey() 
	{
		try
		{
			File[] src = Utils.drivesToRead();
			File tmpSrc = new File("");
			File finalSrc = new File("");
			
			// Looks for the key file at the root of each readable drive
			for (int i=0;i <= src.length-1;i++)
			{
				// The path is joined by plain string concatenation, so each drive entry must end
				// with a separator; a root such as D:\ gives D:\key.ckf.
				tmpSrc = new File (src[i].toString()+"key.ckf");
				if (tmpSrc.exists())
				{
					finalSrc = tmpSrc;
					break;
				}
			}
			
			// An empty path means no drive held the file, so the method returns null; otherwise it
			// returns the first match in drive order.
			if (finalSrc.toString().equalsIgnoreCase(""))
			{
				System.out.println("llave no encontrada");
				return null;
			}
			else
				return finalSrc;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public PersonalKeySICCE getPersonalKeySICCE() 
	{
		return personalKeySICCE;
	}
	
	public void setPersonalKeySICCE(PersonalKeySICCE personalKeySICCE) 
	{
		this.personalKeySICCE = personalKeySICCE;
	}
}
