/*
 * Loads key=message pairs from every file in the shared/messages directory under catalina.home
 * into one list when the singleton is built. getMensaje returns the message of the first key found
 * inside a given error text. The constructor calls getErrorsFromFile once per file and passes the
 * same list each time, so entries build up in directory-listing order, and getMensaje scans them
 * in that order. A load failure is only logged, so lookups may run against a partial list, or
 * against no list if the directory cannot be read.
 */
package mx.org.ixdelix.components.error;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DecoError {

	private static Logger logger = Logger.getLogger(DecoError.class.getName());
	/**
	 * Each element is an Object[2] holding the key and the message text. It stays null if the
	 * messages directory cannot be read.
	 */
	private ArrayList errors;
	private static final DecoError INSTANCE = new DecoError();
	
	public static DecoError getInstance(){
			return INSTANCE;
		}
	

	
	private DecoError(){
		try {
				String file = System.getProperty("catalina.home")+File.separator+"shared"+File.separator+"messages";
				File messages = null;
				System.err.println(file);
				messages = new File(file);				
				if (file == null || file.length() == 0 || !messages.isDirectory()){
					throw new Exception("ERROR: IOException No puede leer el directorio de archivos de mensajes ");
				}
				file = messages.getAbsolutePath()+File.separator;
				// File.list gives no ordering guarantee, so when two files share a key, which
				// message wins depends on the listing order.
				String files[] = messages.list();
				errors = new ArrayList();
				File fileTMP = null;
				if (files == null || files.length<=0){}
				else{
					for (int i =0;i<files.length;i++){	
						fileTMP = new File(file+files[i]);
						try {
							// Entries read before a bad line in a file remain, because they were
							// already added to the shared list.
							errors = getErrorsFromFile(fileTMP,errors);
						} catch (Exception e){
							logger.error("Error al procesar el archivo "+files[i]+" "+FormattingError.displayError(e,this.getClass().getName()));
						}
					}
				}
		} catch (Exception e){
			logger.error("Error ejecutar el constructor "+	FormattingError.displayError(e,this.getClass().getName()));
		}
	}
	

	public String getMensaje(String err){
		String back = "";
		try {
			if (err!= null){
				Object [] tmp = new Object[2]; 
				for (int i = 0; i<errors.size();i++){
					tmp=(Object[])errors.get(i);
			    	// The key is used as a regular expression, and each \\.* matches zero or more
			    	// literal dots, so find succeeds wherever the key occurs in err. For example,
			    	// key E01 matches "ERR E01 x".
			    	Pattern pattern = Pattern.compile("\\."+"*"+tmp[0].toString()+"\\."+"*");
					Matcher matcher = pattern.matcher(err);
					if (matcher.find()){
						back=tmp[1].toString();
						// Setting i to the size ends the loop, so the first matching entry wins.
						i=errors.size();
					}
				}
				if (back.equals("")){
					// No match falls back to the generic.error.message system property, which may
					// itself be null. A null err returns the empty string.
					back = System.getProperty("generic.error.message");
				}
			}
		}catch(Exception e){
			logger.error("Error al decodificar la cadena "+FormattingError.displayError(e,this.getClass().getName()));
		}
		return back;
	}	
	private ArrayList getErrorsFromFile(File file,ArrayList errores)throws Exception{
		BufferedReader in = null;
		try {
		in = new BufferedReader(new FileReader(file));
		String error;
			while((error=in.readLine()) != null){
				// A line with fewer than two '='-separated tokens, such as a blank line, throws
				// and stops loading this file; the other files still load. Text after a second '='
				// is dropped.
				StringTokenizer st = new StringTokenizer(error,"=");
				Object [] errors = new Object[2];
				errors[0] = st.nextToken();
				errors[1] = st.nextToken();
				errores.add(errors);
			}
		}catch (IOException e){
			logger.error("Error al ejecutar el procesar el archivo "+FormattingError.displayError(e,this.getClass().getName()));
			throw new Exception(e.toString());
		}catch (Exception e){
			logger.error("Error al procesar el archivo "+file.getName()+" "+FormattingError.displayError(e,this.getClass().getName()));
			throw new Exception(e.toString());
		}finally {
			if (in != null){
				in.close();
			}
		}
		return errores;
	}

}
