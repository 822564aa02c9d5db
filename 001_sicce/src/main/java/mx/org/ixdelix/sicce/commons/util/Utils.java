package mx.org.ixdelix.sicce.commons.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.apache.commons.io.IOUtils;

/**
 * Static helpers for pattern checks, text cleanup before database insertion, drive listing, zero
 * padding, word splitting and zip files. The date helpers are instance methods.
 */
public class Utils {

	
	/**
	 * Allows optional leading zeros followed by at least one non-zero digit. For example, "007"
	 * and "10" match, but "0" and "000" do not.
	 */
	public static final String NUMBER_PATTERN = "^0*[1-9]+[0-9]*$";
    /**
     * Matches only strings made entirely of backslash and pipe characters.
     */
    public static final String NOT_ALLOWED_CHARS_PATTERN = "[\\\\|]*";
	
	/*****************************TEST PATTERN**************************/
	
	public static Boolean testPattern(String cadena, String patron){
		// The whole string must match, not just a part of it. The pattern is compiled again on
		// every call, and a null argument throws.
		Pattern p = Pattern.compile(patron);
		Matcher m = p.matcher(cadena);
		return m.matches();
	}
	
	/*****************************TEST NUMBER**************************/
	
	public static Boolean testNumber(String cadena){
		// Whole-string match, so "12a" fails even though it starts with digits.
		Pattern p = Pattern.compile(NUMBER_PATTERN);
		Matcher m = p.matcher(cadena);
		return m.matches();
	}
	
	/*****************************TEST CARACTERES NO PERMITIDOS**************************/
	
	public static Boolean isNotAllowedChars(String cadena){
		// True only when the string holds nothing but '\' and '|' characters. Any other character
		// makes it false.
		Pattern p = Pattern.compile(NOT_ALLOWED_CHARS_PATTERN);
		Matcher m = p.matcher(cadena);
		return m.matches();
	}
	
	/***************************************FORMATEAR CADENAS PARA INSERTAR EN LA BD*** ********************/
    public static String formatIdEstado(String idEstado) {    
        try {                                          
                // The anchored pattern removes just one leading zero: "09" becomes "9", but "009"
                // becomes "09". Trimming comes after, so a zero behind leading spaces stays. null
                // is returned as is.
                if(idEstado != null){
                	/*SE LE QUITAN LOS FILLER MEDIANTE EXPRESIONES REGULARES*/
                	idEstado  = idEstado.replaceAll("^0", "");                	
                	/*SE LE QUITAN LOS ESPACIOS*/
                	idEstado = idEstado.trim();
                }	
                
                return idEstado;
        } catch (Exception e) {                 
                return null;
        }
    }
    
    public static String reemplazaCaracteresBD(String cadena) {               
        try {                                          
                // Order matters: single quotes are doubled before double quotes become two single
                // quotes, otherwise those would be doubled again into four. Example: a"b'c becomes
                // a''b''c. Trimming runs last, so pipes at either end, already turned into spaces,
                // are dropped too.
                if(cadena != null){                	
                	/*SE SUSTITUYE EL CARACTER "|" POR UN ESPACIO*/
                	cadena = cadena.replaceAll("\\|", " ");
                	
                	/*SE SUSTITUYE EL CARACTER "'" POR DOBLE "'"*/
                	cadena = cadena.replaceAll("'", "''");
                	
                	/*SE SUSTITUYE EL CARACTER "\"" POR DOBLE "'"*/
                	cadena = cadena.replaceAll("\"", "''");
                	
                	/*SE LE QUITAN LOS ESPACIOS*/
                	cadena = cadena.trim();
                }	
                
                return cadena;
        } catch (Exception e) {                 
                return null;
        }
    }
    
    
    /*****************************METODOS PARA FORMATO DE FECHAS**************************/
    
    public String mtDate2String(Date fecha, String formato) {

        /* Para traducción del nombre de los dias y meses */
        Locale mex = new Locale("es", "MX");

        /* Para formateo de fechas */
        SimpleDateFormat formateador = new SimpleDateFormat(formato, mex);

        /* Salida a regresar */
        String salida = null;
        // A null date or any other formatting failure leaves the result null. An invalid pattern
        // throws from the SimpleDateFormat constructor above, outside this try.
        try {
                salida = formateador.format(fecha);
        } catch (Exception e) {

        }

        /* Listo, se regresa la fecha formateada */
        return salida;
    }
    
    /**
     * Returns today's date in the given pattern, with Spanish (Mexico) day and month names.
     * Returns null if the pattern is rejected.
     */
    public String fechaDiaHoy(String formato) {

        try {

                /* Salida a regresar */
                String fecha = "";

                /* Fecha actual */
                Date fechaActual = new Date();
                fecha = mtDate2String(fechaActual, formato);

                return fecha;

        } catch (Exception e) {
                e.printStackTrace();
                return null;
        }

    }
    
	/**
	 * <p><b>M&eacute;todo encargado de devolver todas las particiones de la m&aacute;quina local en la cual tengan privilegios de escritura y no est&eacute;n en C:</b></p>
	 * @return particiones encontradas, o null si ocurre un error
	 */
	public static  File[] drivesToWrite(){		
		// Lists writable filesystem roots other than C:\ and A:\. Returns an empty array when none
		// qualify and null on any exception.
		try {
			/*OBTENER LAS RAICES*/
			File[] roots = File.listRoots();
			
			int cont = 0;
			
			File driveC = new File("C:\\");
			File driveA = new File("A:\\");
			
			/*SE HACE PARA VERIFICAR CUANTOS VALORES DE TIPO "File" CUMPLEN LA CONDICION PARA PODER CREAR EL ARREGLO FINAL Y NO METER VALORES NOT NULLS*/
			for(int i = 0; i < roots.length; i++){			
				if(roots[i].canWrite())
					if(roots[i].compareTo(driveC) != 0 && roots[i].compareTo(driveA) != 0)
						cont++;				
			}
			
			/*SE CREA UN ARREGLO DE FILES ("FORMA INDIRECTA DE CREAR UN ARREGLO DE STRINGS") SOLO CON LOS VALORES DE LAS PARTICIONES QUE CUMPLEN LA CONDICION*/
			File[] finalRoots = new File[cont];
			int contaux = 0;
			
			for(int i = 0; i < roots.length; i++){			
				if(roots[i].canWrite())
				{
					// This test must stay identical to the one in the counting pass. A root
					// accepted here but not counted there overflows finalRoots, and the method
					// then returns null.
					if(roots[i].compareTo(driveC) != 0 && roots[i].compareTo(driveA) != 0)
					{
						// Each result is a new File built from the root's path, not the element
						// returned by listRoots.
						finalRoots[contaux] = new File(roots[i].getPath());
						contaux++;
					}
				}				
			}
			return finalRoots;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}					
	}
	
	/**
	 * <p><b>M&eacute;todo encargado de devolver todas las particiones de la m&aacute;quina local en la cual tengan privilegios de lentura y no est&eacute;n en C:</b></p>
	 * @return particiones encontradas, o null si ocurre un error
	 */
	public static  File[] drivesToRead(){
		// Same as drivesToWrite, but filtered on readability.
		try {
			/*OBTENER LAS RAICES*/
			File[] roots = File.listRoots();
			int cont = 0;
			
			File driveC = new File("C:\\");
			File driveA = new File("A:\\");			
						
			/*SE HACE PARA VERIFICAR CUANTOS VALORES DE TIPO "File" CUMPLEN LA CONDICION PARA PODER CREAR EL ARREGLO FINAL Y NO METER VALORES NOT NULLS*/
			for(int i = 0; i < roots.length; i++){				
				if(roots[i].canRead())
					if(roots[i].compareTo(driveC) != 0 && roots[i].compareTo(driveA) != 0)
						cont++;				
			}
			
			/*SE CREA UN ARREGLO DE FILES ("FORMA INDIRECTA DE CREAR UN ARREGLO DE STRINGS") SOLO CON LOS VALORES DE LAS PARTICIONES QUE CUMPLEN LA CONDICION*/
			File[] finalRoots = new File[cont];
			int contaux = 0;
			
			for(int i = 0; i < roots.length; i++){			
				if(roots[i].canRead())
				{
					// Must mirror the counting condition above, or finalRoots is sized wrong.
					if(roots[i].compareTo(driveC) != 0 && roots[i].compareTo(driveA) != 0)
					{
						finalRoots[contaux] = new File(roots[i].getPath());
						contaux++;
					}
				}				
			}			
			return finalRoots;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}					
	}
		
	/********************************FUNCIONES PARA LA MANIPULACION DE ARCHIVOS ZIP Y UNZIP START***********************************/
	
	/**
	 * <p><b>M&eacute;todo encargado de realizar el llamado al proceso de creación del archivo comprimido </b></p>
	 * @param sourceFiles: Nombres de los archivos que se comprimiran en el archivo "zip" (Esta variable debe contener el destino completo de los archivos)
	 * @param destFiles: Nombres de los archivos dentro del "zip" (esta variable solo debe contener el nombre del archivo)
	 * @param zipName: Nombre final del archivo "zip" sin extensi&oacute;n (se le agrega ".zip")
	 */
	public static void crearZip(String[] sourceFiles, String[] destFiles, String zipName) {
	    
	    String[] filenames = sourceFiles; 
	    String[] outputfilenames = destFiles;	 
	    
	    // Files are paired by index: sourceFiles[i] is stored under the name destFiles[i], so
	    // destFiles needs at least as many elements. ".zip" is always appended to zipName. The
	    // method returns normally even if an IOException stops it part way.
	    ZipOutputStream out = null;
	    FileInputStream in = null;
	    try {
	      String outFilename = zipName+".zip";
	      out = new ZipOutputStream(new FileOutputStream(outFilename));
	      out.setLevel(Deflater.DEFAULT_COMPRESSION);
	      out.setMethod(ZipOutputStream.DEFLATED);
	      
          for (int i = 0; i < filenames.length; i++) {
              in = new FileInputStream(filenames[i]);             
              // The buffer is sized from available(), so most files are copied in one read. An
              // empty file gives a zero-length buffer, read returns 0, and the entry is written
              // empty.
              byte[] buf = new byte[in.available()];
              out.putNextEntry(new ZipEntry(outputfilenames[i]));                
              int len;                                 
              while ((len = in.read(buf)) > 0) {
              	out.write(buf, 0, len);              	
              }                               	              	
              out.closeEntry();
              in.close();
          } 
          out.close();                                              
          
      } catch (IOException e) {
          e.printStackTrace();
      } finally {
          IOUtils.closeQuietly(in);
          IOUtils.closeQuietly(out);
      }
}
	
	
	
	
	
	
	
	
	
	
	/********************************FUNCIONES PARA LA FORMACION DE LLAVES DE ACCESO START***********************************/

	/**
	 * <p><b>M&eacute;odo para completar los numeros con ceros</b></p>
	 * @param numero Valor que se desea completar
	 * @param finalSize Tamaño final que se desea tenga el valor enviado
	 * @return Cadena que devuelve con los ceros a la izquierda
	 */
	public static String completeWithZeros(Integer numero, Integer finalSize){
		// Left-pads with zeros to finalSize, e.g. (7, 2) gives "07". Values already that long or
		// longer come back unchanged, e.g. (123, 2) gives "123". finalSize must not be null.
		String numString = String.valueOf(numero);		
		Integer numSize = String.valueOf(numero).length();
		if(numString.length() != finalSize && numString.length() <= finalSize){			
			Integer zerosToAdd = finalSize - numSize;			
			StringBuffer appender = new StringBuffer(numString);			
		    for (int i=0; i< zerosToAdd; i++) {
		    	appender.insert(0, "0");
		    }
		    return appender.toString();
		}else			
			return String.valueOf(numero);
		
	}
	
	/**
	 * <p><b>M&eacute;odo para completar los numeros con ceros</b></p>
	 * @param numero Valor que se desea completar
	 * @param finalSize Tamaño final que se desea tenga el valor enviado
	 * @return Cadena que devuelve con los ceros a la izquierda
	 */

	public static String completeWithZeros(String numero, Integer finalSize){
		// Same padding for text, e.g. ("3", 2) gives "03". numero must not be null. Characters are
		// kept as given, whether digits or not.
		String numString = numero;		
		Integer numSize = numero.length();
		if(numString.length() != finalSize && numString.length() <= finalSize){			
			Integer zerosToAdd = finalSize - numSize;			
			StringBuffer appender = new StringBuffer(numString);			
		    for (int i=0; i< zerosToAdd; i++) {
		    	appender.insert(0, "0");
		    }
		    return appender.toString();
		}else			
			return numero;		
	}
	
	/**
	 * <p><b>M&eacute;todo para dividir las palabras requeridas en el acta</b></p>
	 * @param splitSize Numero de caracteres maximos a dividir
	 * @param splitter Caracter que se usara como aun para partir la palabra
	 * @param palabra Palabra que sera cortada
	 * @return la palabra ya dividida en arreglo de cadenas
	 */
	public static String[] splitLongWord(int splitSize, char splitter, String palabra){

		// Splits palabra into ceil(length / splitSize) slots; splitSize must be positive. A piece
		// ends at the first splitter at or after absolute index splitSize*(i+1), and that splitter
		// is dropped.
		int splitRequeridos = 0, extraSpace = 0, contador = 0;
		int palabraSize = palabra.length();
		char caracter;
		String[] palabras;
		splitRequeridos = palabraSize/splitSize;
		
		extraSpace = palabraSize%splitSize;
		
		// Example: splitSize 5, splitter ' ', "abc defgh ij" (12 chars) gives 2 + 1 = 3 slots. The
		// space at index 3 is kept, the one at 9 ends "abc defgh", the next piece is "ij", and the
		// third slot is "".
		extraSpace = (extraSpace == 0) ? 0:1;
		StringBuffer buff = new StringBuffer();

		// Words no longer than splitSize are returned whole in a one-element array.
		if(palabraSize > splitSize){
			
			palabras = new String[splitRequeridos+extraSpace];
			for(int i = 0; i <= palabras.length-1; i++){
				for(;contador < palabraSize; contador++){
					caracter = palabra.charAt(contador);						
					// The threshold counts from the start of the word, not of the current piece,
					// so a piece can be longer than splitSize.
					if(caracter == splitter && contador >= splitSize*(i+1)){
						contador++;
						break;
					}
					buff.append(caracter);
				}					
				palabras[i] = buff.toString();
				buff = new StringBuffer();									
			}
		}else{
			palabras = new String[1];
			palabras[0] = palabra;
		}
		return palabras;
	}
	
	/********************************FUNCIONES PARA LA FORMACION DE LLAVES DE ACCESO END***********************************/
	
	
	/********************************FUNCIONES PARA LA MANIPULACION DE ARCHIVOS ZIP Y UNZIP START***********************************/
	
	
	/**
	 * <p><b>M&eacute;todo para crear el fichero Zip</b></p>
	 * @param rutaYnombreArchivoOrgien Ruta y nombre tal y como est&aacute localizado actualmente
	 * @param nombreArchivoOrigen Nombre con el que se quedara dentro del Zip
	 * @param rutaYnombreArchivoZip Ruta y nombre con el que se llamara el Zip
	 */
	public static void crearZip(File rutaYnombreArchivoOrgien, File nombreArchivoOrigen, File rutaYnombreArchivoZip) {
	    
	    final int BUFFER = 2048;	    
	    
	    // Stores one file under the path text of nombreArchivoOrigen, so any directories in that
	    // File become part of the entry name. Copies in 2048-byte chunks. The method returns
	    // normally even if an IOException stops it.
	    ZipOutputStream out = null;
	    FileInputStream in = null;
	    try {	      
	      out = new ZipOutputStream(new FileOutputStream(rutaYnombreArchivoZip));
	      out.setLevel(Deflater.DEFAULT_COMPRESSION);
	      out.setMethod(ZipOutputStream.DEFLATED);
	      
          in = new FileInputStream(rutaYnombreArchivoOrgien);                              
          byte[] buf = new byte[BUFFER];
          out.putNextEntry(new ZipEntry(nombreArchivoOrigen.toString()));                
          int len;                                 
          while ((len = in.read(buf)) > 0) {
          	out.write(buf, 0, len);              	
          }                               	              	
          out.closeEntry();
          in.close();	                
          out.close();                                              
          
      } catch (IOException e) {
          e.printStackTrace();
      } finally {
          IOUtils.closeQuietly(in);
          IOUtils.closeQuietly(out);
      }
	 }
	
	
	
	/**
	 * <p><b>M&eacute;todo para descomprimir el fichero Zip</b></p>
	 * @param rutaOrigenZip Path del fichero .zip a descomprimir
	 * @param rutaDestino Path donde se van a guardar los archivos extraidos
	 */
	public static void unZip(File rutaOrigenZip, File rutaDestino) {
		 // Writes each entry to rutaDestino joined with the file separator, creating any
		 // subdirectories named in entries. Any exception prints a stack trace
		 // and skips the remaining entries.
		 BufferedOutputStream dest = null;
		 ZipInputStream zis = null;
		 try {
			 int BUFFER = 2048;
			 StringBuffer destino = null;
			 
		     FileInputStream fis = new FileInputStream(rutaOrigenZip);
		     zis = new ZipInputStream(new BufferedInputStream(fis));
		     ZipEntry entry;
		     
		     // The filter matches a ".." segment bounded by '/', '\' or either end of the name:
		     // "a/../b" is skipped, "a..b" is kept.
		     while((entry = zis.getNextEntry()) != null) {
		        /*SE OMITEN LAS ENTRADAS QUE SALDRIAN DEL DIRECTORIO DESTINO*/
		        if (entry.getName().matches("(^|.*[\\\\/])\\.\\.([\\\\/].*|$)")) {
		           continue;
		        }
		        int count;
		        byte data[] = new byte[BUFFER];
		        
		        destino = new StringBuffer();
		        // ZipEntry's toString gives the entry name, so the file lands at rutaDestino/name.
		        destino.append(rutaDestino).append(File.separator).append(entry);
		        File destFile = new File(destino.toString());
		        if (entry.isDirectory()) {
		           destFile.mkdirs();
		           continue;
		        }
		        destFile.getParentFile().mkdirs();
		        
		        // write the files to the disk
		        FileOutputStream fos = new FileOutputStream(destino.toString());
		        dest = new BufferedOutputStream(fos, BUFFER);	        
		        // Reads until -1, the end of the current entry. getNextEntry then moves on.
		        while ((count = zis.read(data, 0, BUFFER)) != -1) {
		           dest.write(data, 0, count);
		        }		        
		        // close the output streams
		        dest.flush();
		        dest.close();
		     }
		     zis.close();
		  } catch(Exception e) {
		     e.printStackTrace();
		  } finally {
		     IOUtils.closeQuietly(dest);
		     IOUtils.closeQuietly(zis);
		  }	
	 }
	
	 /********************************FUNCIONES PARA LA MANIPULACION DE ARCHIVOS ZIP Y UNZIP END***********************************/
}
