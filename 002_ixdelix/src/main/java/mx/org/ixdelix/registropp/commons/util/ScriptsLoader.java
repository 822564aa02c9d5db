/*
 * Reads text files from one directory named by the application property
 * registropp.script.create.init, fixed when the class initializes. getContentFile returns the
 * whole text and getContentFileAsList the non-empty lines; both wrap a missing file or a read
 * error in ApplicationException.
 */
package mx.org.ixdelix.registropp.commons.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;

import org.apache.log4j.Logger;

public final class ScriptsLoader {
	
	private static Logger logger = Logger.getLogger(ScriptsLoader.class);
	private static ScriptsLoader instance = new ScriptsLoader();
	private PropertyLoader pL = PropertyLoader.getInstance();
	private File workspace;
	
	private ScriptsLoader() {
		String creadorDB = "";
    	try {
    		// If the property is absent the exception is only printed and workspace stays null; a
    		// File built with a null parent then resolves FILE against the working directory.
    		creadorDB = pL.getAppProperty("registropp.script.create.init");
    		workspace = new File(creadorDB);
    	} catch (ApplicationException e) {
    		e.printStackTrace();
    	}
	}
	
	public static ScriptsLoader getInstance() {
		return instance;
	}
	
	public String getContentFile(final String FILE) throws ApplicationException {
		String contenido = "";

		FileReader reader = null;
		BufferedReader bReader = null;
		StringBuilder builder = new StringBuilder();
		String linea = null;

		try {
			File file = new File(workspace, FILE);

			logger.debug("El archivo: " + file.toString());
			reader = new FileReader(file);
			// FileReader decodes with the platform default charset.
			bReader = new BufferedReader(reader, 2048);
			
			while ((linea = bReader.readLine()) != null) {
				// readLine drops the line terminator and each line gets '\n' back, so "a\r\nb"
				// returns as "a\nb\n" and an empty file as "".
				builder.append(linea).append('\n');
			}
			
			contenido = builder.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new ApplicationException("Archivo no encontrado");
		} catch (IOException ie) {
			ie.printStackTrace();
			throw new ApplicationException("Error de IO");
		} finally {
			try {
				if (bReader != null) {
					bReader.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ie) {
				ie.printStackTrace();
				// A return in finally replaces the result, so a failed close yields null even
				// after a successful read.
				return null;
			}
		}

		return contenido;
	}

	public List<String> getContentFileAsList(final String FILE) throws ApplicationException {
		String contenido = "";
		FileReader reader = null;
		BufferedReader bReader = null;
		String linea = null;
		List<String> lineas = null;

		try {
			File file = new File(workspace, FILE);
			logger.debug("El archivo: " + file.toString());
			reader = new FileReader(file);
			bReader = new BufferedReader(reader, 2048);
			
			lineas = new ArrayList<String>();
			while ((linea = bReader.readLine()) != null) {
				// Only zero-length lines are skipped; a line of spaces is kept, so "a", "", " b"
				// gives the two entries "a" and " b".
				if(linea != null && !linea.equals(""))
					lineas.add(linea);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new ApplicationException("Archivo no encontrado");
		} catch (IOException ie) {
			ie.printStackTrace();
			throw new ApplicationException("Error de IO");
		} finally {
			try {
				if (bReader != null) {
					bReader.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ie) {
				ie.printStackTrace();
				return null;
			}
		}

		return lineas;
	}
}
