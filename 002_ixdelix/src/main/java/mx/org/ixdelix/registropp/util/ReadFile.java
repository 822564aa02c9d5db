/*
 * Command-line reader that prints, numbered, every AfiliadoDTO serialized in an .ine file. Main
 * checks that an argument is given, that it ends in .ine and that the file exists; otherwise it
 * prints a message and exits with status 0. Reading then deserializes objects until the stream
 * ends.
 */
package mx.org.ixdelix.registropp.util;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

public class ReadFile {
	public static Cifrador cipher;

	/** archivo .ine a leer */
	public File file;

	public ReadFile(File file) {
		this.file = file;
	}

	public static void main(String[] args) {
		if (args.length < 1) {
			System.out.println("Falta el archivo");
			System.exit(0);
		}
		String arg = args[0];
		if (!arg.endsWith(".ine")) {
			System.out.println("No es un archivo .ine");
			System.exit(0);
		}

    File ine = new File(arg);
		if (!ine.exists()) {
			System.out.println("No existe el archivo");
			System.exit(0);
		}
		ReadFile readFile = new ReadFile(ine);

		readFile.reading();
	}

	public void reading() {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		AfiliadoDTO a = null;
		try {

			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
      int count = 1;
			try {
				// Objects are read until a null is read or, normally, until EOFException signals
				// that none are left. That exception is caught here, so the end of file is
				// reported and the streams are still closed.
				while ((a = (AfiliadoDTO) ois.readObject()) != null) {
					System.out.println(count + ". Tabla: " + a.getTablaOrigen() + " " + a);
          System.out.println();
          count++;
				}
			} catch (EOFException e) {
        System.out.println("Final del archivo ;)");
			}
			ois.close();
			fis.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (ClassNotFoundException e3) {
			e3.printStackTrace();
		} finally {
			try {
				if (ois != null) {
					ois.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e4) {
				e4.printStackTrace();
			}
		}

	}

}
