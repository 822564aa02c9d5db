/*
 * Encrypts or decrypts batches of list files, as chosen by the action given to the constructor.
 * With "-c", begin generates a default key and saves it as key.ckf in cipherOutDir. It then packs
 * the .txt files of homeDir into zips grouped by name prefix and encrypts each zip into a .cfd
 * beside the key. With "-d", every regular file in cipherOutDir is decrypted with its own key from
 * the keys subfolder into the decipher subfolder. The static cipher carries the active key between
 * these steps.
 */
package mx.org.ixdelix.registropp.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import org.apache.commons.io.IOUtils;

public class FileCipherZip {
	/**
	 * Shared by every instance. Begin sets it before any cifrar call, and descifrar replaces it
	 * for each file it decrypts.
	 */
	public static Cifrador cipher;
	/** accion a realizar */
	private String accion;
	/** directorio de donde se toman las listas a cifrar/descifrar */
	private File homeDir;
	/** directorio donde se deja el txt descifrado */
	private File listDir = null;
	/** directorio donde se dejan los archivos cifrados */
	private File cipherOutDir = null;
	/** directorio donde se toman los archivos cifrados */
	private File originalCipherDir = null;

	public FileCipherZip(String accion, File homeDir) {
		this.accion = accion;
		this.homeDir = homeDir;
	}

	/**
	 * Both actions use cipherOutDir, which only this constructor sets.
	 */
	public FileCipherZip(String accion, File homeDir, File cipherOutDir) {
		this(accion, homeDir);
		this.cipherOutDir = cipherOutDir;
	}

	public void begin() {
		KeyGeneratorSICCE kGS = new KeyGeneratorSICCE();
		File keyFile = null;
		File cifrado = null;
		File dato = null;

		if (accion.equalsIgnoreCase("-d")) {
			originalCipherDir = cipherOutDir;
			dato = descifrar();
		} else if (accion.equalsIgnoreCase("-c")) {
			keyFile = new File(cipherOutDir, "key.ckf");
			System.out.println("Se genera la llave");
			// The key is saved to key.ckf before any zip is built or encrypted, so the file exists
			// even if packing later fails.
			kGS.generateDefaultKey();
			kGS.saveKey(keyFile);
			PersonalKeySICCE key = kGS.getPersonalKeySICCE();

			cipher = new Cifrador(key);

			ZipOutputStream out = null;
			File[] files = homeDir.listFiles();
			// sorted, so the files of each prefix come together (listFiles has no order)
			Arrays.sort(files);

			String nombreZip = "";
			String nombreZipTmp = "";
			int contCifrados = 1;

			File auxiliar = null;

			// los .txt se agrupan por prefijo en zips de hasta 32 archivos que despues se cifran
			for (int i = 0; i < files.length; i++) {
				String nombreFileSource = files[i].getName();
				String[] extencion = nombreFileSource.split("\\.");
				if (extencion.length != 0) {
					if (extencion[extencion.length - 1]
							.equalsIgnoreCase("txt") && accion.equalsIgnoreCase("-c")) {
						// a group ends at 32 files or where the prefix changes
						if (contCifrados == 33 || (contCifrados > 1
								&& !nombreFileSource.split("_")[0].equals(nombreZip))) {
							// The counter starts at 1, so 33 means 32 entries are in the open zip.
							// Closing the entry and the stream before cifrar leaves a complete zip
							// on disk to encrypt.
							try {
								out.closeEntry();
								out.close();
								// cifrar
								cifrar(new File(nombreZipTmp), nombreZip);
								new File(nombreZipTmp).delete();

							} catch (IOException e1) {
								e1.printStackTrace();
							}
							contCifrados = 1;
						}
						if (contCifrados == 1) {
							String[] nombresAux = nombreFileSource.split("_");
							// The zip and its .cfd are named after the text before the first
							// underscore, e.g. Padron_03.txt gives Padron.zip and Padron.cfd.
							nombreZip = nombresAux[0];
							String nombreZipFile = nombresAux[0] + ".zip";
							nombreZipTmp = cipherOutDir
									+ System.getProperty("file.separator")
									+ nombresAux[0] + ".zip";
							try {
								out = new ZipOutputStream(new FileOutputStream(
										nombreZipTmp));
								out.setLevel(Deflater.DEFAULT_COMPRESSION);
								out.setMethod(ZipOutputStream.DEFLATED);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
						}
						// crear zip
						crearZip(files[i], out);
						contCifrados++;
					}
				}
			}
			// The last group is still open after the loop, so it is closed and encrypted here. The
			// counter stays 1 only when no .txt file was found, in which case no zip was opened.
			if (contCifrados > 1) {
				try {
					out.closeEntry();
					out.close();
					auxiliar = new File(nombreZipTmp);
					// cifrar
					cifrar(auxiliar, nombreZip);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				boolean borrado = auxiliar.delete();
				System.out.println("Borrado el ZIP: " + borrado);
			}
		}
	}

	private void cifrar(File f, String original) {
		File fd = new File(cipherOutDir, original + ".cfd");
		System.out.println("El file a cifrar: " + f.toString());
		System.out.println("El file cifrado: " + fd.toString());
		cipher.cifrarArchivo(f, fd);
	}

	public File descifrar() {
		KeyGeneratorSICCE kGS = new KeyGeneratorSICCE();
		File keyFile = null;
		File cipheredFile;
		File decipheredFile = null;
		String nombresMezclados = "";
		String fileNames = "";
		final String OUT_DIR = "decipher";

		// Directories are skipped, so the keys and decipher subfolders are not decrypted
		// themselves. For Padron.cfd the key is keys/Padron.key and the output is
		// decipher/Padron.txt, both under the ciphered directory.
		for (File cipherFile : originalCipherDir.listFiles()) {
			if (!cipherFile.isDirectory()) {
				String[] name = cipherFile.getName().split("\\.");
				String aux = name[0];
				String ext = cipherFile.getName().split("\\.")[1];
				keyFile = new File(originalCipherDir, "keys" + File.separator + name[0]
						+ ".key");
				System.out.println("Decifrando: " + cipherFile + " Con la key: "
						+ keyFile);
				PersonalKeySICCE key2 = kGS.loadKey(keyFile);
				cipher = new Cifrador(key2);
				decipheredFile = new File(originalCipherDir, OUT_DIR + File.separator
						+ name[0] + ".txt");
				cipher.descifrarArchivo(cipherFile, decipheredFile);
			}
		}

		// Only the last decrypted file is returned, or null when the directory holds no regular
		// file.
		return decipheredFile;
	}

	/**
	 * Writes srcFile as one entry, named by its simple name, in 2048-byte chunks. The entry is
	 * left open until the next putNextEntry or the caller's closeEntry. A read or write failure is
	 * printed, and the entry may be partial.
	 */
	public static void crearZip(File srcFile, ZipOutputStream zipout) {

		String archivo1 = srcFile.toString();
		byte[] buf = new byte[2048];
		int len;

		FileInputStream in = null;
		try {
			in = new FileInputStream(archivo1);
			zipout.putNextEntry(new ZipEntry(srcFile.getName()));
			while ((len = in.read(buf)) > 0) {
				zipout.write(buf, 0, len);
			}
			in.close();
		} catch (IOException e) {
			// something went wrong
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	public static void unZip(File zipFile, File ruta) {
		ZipInputStream zis = null;
		BufferedOutputStream dest = null;
		try {
			BufferedInputStream bis = null;
			FileInputStream fis = new FileInputStream(zipFile);
			zis = new ZipInputStream(new BufferedInputStream(fis));
			ZipEntry entry = null;

			while ((entry = zis.getNextEntry()) != null) {
				System.out.println("Extracting: " + entry);
				int count;
				byte data[] = new byte[2048];
				System.out.println("ruta a donde escribira:" + zipFile);
				File destino = new File(ruta
						+ "\\"
						+ entry.getName());
				// The target's canonical path must start with the canonical destination plus a
				// separator. The trailing separator stops an entry that resolves into a sibling
				// such as out2 from passing for out. An entry like ../x raises IOException, which
				// is caught below and ends the extraction.
				String rutaBase = ruta.getCanonicalPath();
				if (!rutaBase.endsWith(File.separator)) {
					rutaBase += File.separator;
				}
				if (!destino.getCanonicalPath().startsWith(rutaBase)) {
					throw new IOException("Entrada fuera del directorio destino: "
							+ entry.getName());
				}
				FileOutputStream fos = new FileOutputStream(destino);
				dest = new BufferedOutputStream(fos, 2048);
				while ((count = zis.read(data, 0, 2048)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			zis.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(dest);
			IOUtils.closeQuietly(zis);
		}
	}

	public void setDecipherListDir(String path) {
		this.listDir = new File(this.homeDir, path);
	}

}
