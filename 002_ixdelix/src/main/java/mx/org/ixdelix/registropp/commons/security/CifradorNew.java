package mx.org.ixdelix.registropp.commons.security;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;

/**
 * Se encarga de cifrar y descifrar Strings y archivos
 * 
 */

public class CifradorNew {

	private PersonalKeySICCE llave = null;

	private Cipher aesCipher;

	/**
	 * Constructor de la clase Cifrador
	 * 
	 * @param llave
	 */
	public CifradorNew(PersonalKeySICCE llave) {
		try {
			aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			aesCipher.init(Cipher.ENCRYPT_MODE, llave.getPersonalKey());
			this.llave = llave;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Se encarga de cifrar una cadena
	 * 
	 * @param s
	 *            La cadena a cifrar
	 * @return Arreglo de bytes con el contenido cifrado
	 */
	public byte[] cifrar(String s) {
		byte bytesCif[];
		try {
			byte bytes[] = s.getBytes();
			bytesCif = aesCipher.doFinal(bytes);
		
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bytesCif;
	}

	/**
	 * Se encarga de cifrar una cadena y guardarla en un objeto del tipo file
	 * en-disco
	 * 
	 * @param s
	 *            La cadena a cifrar
	 * @param f
	 *            El archivo de salida que se creara en-disco con el contenido
	 *            cifrado
	 * @return Arreglo de bytes contenido en el archivo cifrado
	 */
	public byte[] cifrar(String s, File f) {
		byte bytes[] = s.getBytes();
		byte bytesCif[];
		FileOutputStream fos = null;
		try {
			bytesCif = aesCipher.doFinal(bytes);
			fos = new FileOutputStream(f);
			fos.write(bytesCif);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			cerrar(fos);
		}
		return bytesCif;
	}

	/**
	 * Se encarga de descifrar el contenido de un arreglo de bytes
	 * 
	 * @param encrypted
	 *            El contenido encriptado
	 * @return La cadena de salida oculta en el arreglo de bytes
	 */
	public String descifrar(byte[] encrypted) {
		if (encrypted == null)
			return null;
		try {
			byte bytes[] = descifrador().doFinal(encrypted);
			return new String(bytes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Se encarga de descifrar el contenido de un archivo en-disco
	 * 
	 * @param file
	 *            EL archivo a descifrar
	 * @return La cadena de salida oculta en el archivo
	 */
	public String descifrar(File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] bytes = new byte[fis.available()];
			int leido = fis.read(bytes);
			while (leido > 0) {
				leido = fis.read(bytes);
				System.out.println(leido);
			}
			fis.close();

			byte[] bytesDes = descifrador().doFinal(bytes);
			return new String(bytesDes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cerrar(fis);
		}
		return null;
	}

	public void cifrarArchivo(File origen, File destino) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(origen);
			fos = new FileOutputStream(destino);

			CipherOutputStream cos = new CipherOutputStream(fos, aesCipher);

			byte[] bytes = new byte[8];
			int leido = fis.read(bytes);
			while (leido != -1) {
				cos.write(bytes, 0, leido);
				leido = fis.read(bytes);
			}
			cos.flush();
			cos.close();
			fis.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cerrar(fis);
			cerrar(fos);
		}
	}

	public void descifrarArchivo(File origen, File destino) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(origen);
						
			fos = new FileOutputStream(destino);

			CipherInputStream cis = new CipherInputStream(fis, descifrador());

			byte[] bytes = new byte[8];
			int leido = cis.read(bytes);
			while (leido != -1) {
				fos.write(bytes, 0, leido);
				leido = cis.read(bytes);
			}
			fos.close();
			cis.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cerrar(fis);
			cerrar(fos);
		}
	}

	private Cipher descifrador() throws Exception {
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, llave.getPersonalKey());
		return c;
	}

	private static void cerrar(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
