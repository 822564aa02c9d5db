package mx.org.ixdelix.components.util;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Utileria para almacenamiento de archivos en el repositorio del servidor
 */
public class FileUpload {

	/**
	 * Persiste un arhivo en el Disco local 
	 *  
	 * @param fileData, datos de acuses del archivo
	 * @param fileName, Nombre del archivo
	 * 
	 * @throws Exception
	 */
	public static void saveFileToHD(byte[] fileData, String fileName) throws Exception {
		try {  			
			File fichero = new File(fileName);
			// FileOutputStream truncates an existing file of the same name. A null fileData throws
			// NullPointerException, which is not wrapped below.
			DataOutputStream stream= new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fichero)));
			try {
				stream.write(fileData,0,fileData.length);  
				stream.flush();
			} finally {
				stream.close();
			}
		}catch(java.io.IOException ioe) {
			ioe.printStackTrace();	
			// The message is a resource key, not readable text. The cause is only printed to
			// standard error.
			throw new Exception(GenericConstants.ERRORS_EXCEPTION_HD_STORAGE);
		}
	}
	
	/**
	 * Persiste un arhivo comprimido en el Disco local 
	 *  
	 * @param fileData, datos del archivo de formatos
	 * @param fileNameHD, Nombre del archivo zip
	 * @param fileName, Nombre del archivo descomprimido
	 * 
	 * @throws Exception
	 */
	public static void saveFileToHDZip(byte[] fileData, String fileNameHD, String fileName) throws Exception{
	
		try{
			// stream para almacenar el zip en disco
			ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(fileNameHD));
			try {
	
		    // se agrega entrada de archivo antes guardado en disco
			zipout.putNextEntry(new ZipEntry(fileName));
	
			// se escribe el contenido en el zip de archivo guardado en disco
			zipout.write(fileData);
	
			//cierre de la entrada al archivo
			zipout.closeEntry();
	
			// cerrar recursos
			zipout.flush();
			} finally {
			zipout.close();
			}
			
		} catch(java.io.IOException ioe) { 
			ioe.printStackTrace();
			throw new Exception(GenericConstants.ERRORS_EXCEPTION_HD_STORAGE);
		}	
	}
	
	/**
	 * Valida que el tama;o del archivo se encuentre dentro del maximo establecido
	 * 
	 *  @param archivo, Archivo que se validara
	 *  @param maxFileSize, tama;o maximo permitido para el archivo en Bytes
	 * 
	 * @return True cuando el archivo cumple la validacion <br>
	 * 		   False cuando el archivo no cumple la validacion
	 */
	public static boolean validateMaxFileSize(File	archivo, int maxFileSize){
		// File.length() is also 0 for a missing file, so a missing or empty file passes.
		if (archivo.length() == 0)
			return true;
		
		long lngFileSize = archivo.length();
		
		// The limit is inclusive. With maxFileSize 1048576, a file of 1048576 bytes passes and one
		// of 1048577 fails.
		if (lngFileSize > maxFileSize)
			return false;
		
		return true;
	}
	
	/**
	 * Valida que la extencion del archivo y el mime type correspondan a los
	 * archivos permitidos
	 * 
	 * @param absoluteFilePath, ruta absoluta del archivo
	 * @param mimeType, Tipo de archivo en el Mime
	 * @param allowedExtensions, Extenciones permitidas
	 * @param allowedMimeType, MineType permitidos
	 * @return True cuando el archivo cumple la validacion de formato<br>
	 * 		   False cuando el archivo no cumple la validacion
	 */
	public static boolean validateAllowdedExtensions(String absoluteFilePath, String mimeType, 
														String[] allowedExtensions,
														String[] allowedMimeType){
		
		
		// mimeType must not be null.
		String mimeTypeOfFile = mimeType.trim();
		
			// allowedExtensions and allowedMimeType are parallel. Entry i accepts only that
			// extension together with that MIME type, so allowedMimeType needs at least as many
			// entries. Only the path is lowercased, so extensions must be given in lower case. For
			// example, ".pdf" with "application/pdf" accepts "C:/X.PDF" sent as "Application/PDF".
			for(int i=0;i<allowedExtensions.length;i++) {
				if (absoluteFilePath.toLowerCase().endsWith(allowedExtensions[i])
						&& mimeTypeOfFile.equalsIgnoreCase(allowedMimeType[i]))
					return true;				
			}
		
		return false;
	}
	
}
