/*
 * Encrypts and decrypts strings and files with AES in ECB mode with PKCS5 padding, using the key
 * held by the PersonalKeySICCE given to the constructor. One Cipher is created once and
 * re-initialised with that key in the needed mode at the start of each operation, so calls on one
 * instance must not overlap. Errors inside the operations are printed and reported as a null
 * result, or silently for the file-to-file methods. Streams are closed in the try and again by
 * cerrar in finally, which skips nulls and swallows close errors.
 */
package mx.org.ixdelix.sicce.commons.security;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;

public class Cifrador 
{
	private PersonalKeySICCE llave = null;
	private Cipher aesCipher;
	
	public Cifrador(PersonalKeySICCE llave)
	{
		try
		{
			// If this throws, aesCipher stays null and every later operation fails into its catch
			// block, returning null or doing nothing.
			aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			this.llave = llave;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	public byte[] cifrar(String inputData)
	{
		byte cipherText[] = null;
		// Converts with the platform default charset; descifrar rebuilds the String with the same
		// default, so a round trip relies on both sides sharing it.
		byte[] clearText = inputData.getBytes();
		
		try
		{
			aesCipher.init(Cipher.ENCRYPT_MODE, llave.getPersonalKey());
			// Padding rounds the output up to the next 16-byte block: 5 input bytes give 16 bytes
			// of ciphertext, and exactly 16 give 32.
			cipherText = aesCipher.doFinal(clearText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
		return cipherText;
	}
	
	
	/**
	 * Same as cifrar(String), but also writes the ciphertext to path, replacing any existing file;
	 * a write failure makes the result null.
	 */
	public byte[] cifrar(String inputData, File path)
	{
		byte cipherText[] = null;
		byte[] clearText = inputData.getBytes();
		FileOutputStream outputFile = null;
		
		try
		{
			aesCipher.init(Cipher.ENCRYPT_MODE, llave.getPersonalKey());
			cipherText = aesCipher.doFinal(clearText);
			outputFile = new FileOutputStream(path);
			outputFile.write(cipherText);
			outputFile.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			cerrar(outputFile);
		}
		
		return cipherText;
	}
	
	
	public String descifrar(byte[] cipherBytes)
	{
		String descifrado;
		try 
		{
			// A null input returns null before the cipher is touched.
			if (cipherBytes == null)
					return null;
				aesCipher.init(Cipher.DECRYPT_MODE, llave.getPersonalKey());
				byte[] clearText = aesCipher.doFinal(cipherBytes);
				
				descifrado = new String(clearText);
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
		
		return descifrado;
	}
	
	
	public String descifrar(File path)
	{
		FileInputStream inputStreamData = null;
		try 
		{
			inputStreamData = new FileInputStream(path);
			// For a local file, available() is the remaining byte count, so the buffer is sized to
			// hold the whole ciphertext.
			byte[] fileCipherText = new byte[inputStreamData.available()];
			
			int bytesRead = inputStreamData.read(fileCipherText);
			while (bytesRead > 0)
			{
				bytesRead = inputStreamData.read(fileCipherText);
				System.out.println(bytesRead);
			}
			
			inputStreamData.close();
			aesCipher.init(Cipher.DECRYPT_MODE, llave.getPersonalKey());
			byte[] clearText = aesCipher.doFinal(fileCipherText);
			
			return new String (clearText);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			cerrar(inputStreamData);
		}
	}
	
	
	public void cifrarArchivo(File sourcePath, File destPath)
	{
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try 
		{
			aesCipher.init(Cipher.ENCRYPT_MODE, llave.getPersonalKey());
			fis = new FileInputStream(sourcePath);
			fos = new FileOutputStream(destPath);
			// Bytes are encrypted as they are written, and close() runs the final step that emits
			// the padded last block; without it the output would be truncated.
			CipherOutputStream cos = new CipherOutputStream(fos, aesCipher);
			// With 8-byte chunks, a 20-byte file is written as 8, 8 and 4 bytes, and padding at
			// close makes the output 32 bytes.
			byte[] buffer = new byte[8];
			int bytesRead = fis.read(buffer);
			while (bytesRead != -1) 
			{
				cos.write(buffer, 0, bytesRead);
				bytesRead = fis.read(buffer);
			}
			cos.flush();
			cos.close();
			fis.close();
			fos.close();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			cerrar(fis);
			cerrar(fos);
		}
	}
	
	
	public void descifrarArchivo(File sourcePath, File destPath)
	{
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try 
		{
			aesCipher.init(Cipher.DECRYPT_MODE, llave.getPersonalKey());
			fis = new FileInputStream(sourcePath);
			fos = new FileOutputStream(destPath);
			// Decrypts while reading and strips the padding when the end of the source is reached.
			CipherInputStream cis = new CipherInputStream(fis, aesCipher);
			byte[] buffer = new byte[8];
			int bytesRead = cis.read(buffer);
			while (bytesRead != -1) 
			{
				fos.write(buffer, 0, bytesRead);
				bytesRead = cis.read(buffer);
			}
			fos.close();
			cis.close();
			fis.close();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			cerrar(fis);
			cerrar(fos);
		}
	}
	
	
	/**
	 * Closes quietly so that the finally blocks can call it on streams that are null or already
	 * closed.
	 */
	private static void cerrar(Closeable c)
	{
		if (c == null)
			return;
		try
		{
			c.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
