package mx.org.ixdelix.components.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The constructor chooses one of two modes and keeps it in valid. The two-argument form hashes a
 * data file already on disk (valid true). The one-argument form hashes bytes given to readBytes
 * (valid false) and opens a temporary .dat file at once. md.digest() resets the digest, so only
 * the first of digest(), zip(), zipWithShort() or isValidHash() gives the hash of the input. A
 * later call hashes only what was added since.
 */
public final class HashFunction {

     /* Informacion sobre el estado inicial */
	 String archivoLlave;
	 String archivoZip;
	 String archivoDeDatos;
	 /* Buffers de entrada y salida a archivos. */
	 ZipOutputStream zos;
	 File origen;   
	 File destino;  
	 int tamano;
	 int tamanoLlave;   
	 byte[] datos;  
	 byte[] datosLlave; 
         DataInputStream inDatos;
         DataInputStream inLlave;
	 DataOutputStream outDatos;
	 DataOutputStream outLlave; 
	 
	 /* Digestor para generar el hash. */
	 MessageDigest md;   
	 Date begin;        
	 private byte[] llave; // hash SHA      
	 boolean valid; 

	 /**
	  * Constructor para obtener el hash del archivo
	  * @param archivoEnt, Archivo al cual se le da el hash
	  * @param archivoEntLlave, Archivo con el hash 
	  * 
	  * @throws IOException
	  * @throws GeneralSecurityException
	  */
	 public HashFunction(String archivoEnt, String archivoEntLlave) throws IOException, GeneralSecurityException {		 		          
		 // The base name ends at the last '.' of the file name: "/tmp/acuse.txt" gives
		 // "/tmp/acuse.zip". A name without '.' is used whole.
		 archivoZip = base(archivoEnt);
		 archivoZip = archivoZip + ".zip";
		  
		 archivoLlave = base(archivoEntLlave);
		 archivoLlave = archivoLlave + ".sha";
		 
		 archivoDeDatos = archivoEnt;

		 // "SHA" is the standard alias for SHA-1, so every key is 20 bytes.
		 md = MessageDigest.getInstance("SHA");
		 begin = new Date();
		 valid = true;
	 }

	 /**
	  * Constructor para obtener el hash del archivo
	  * @param archivoEntLlave, Archivo al cual se le da el hash
	  * 
	  * @throws IOException
	  * @throws GeneralSecurityException
	  */
	 public HashFunction(String archivoEntLlave) throws IOException, GeneralSecurityException {
		 // All three names share one base: "/tmp/acuse.txt" gives "/tmp/acuse.sha",
		 // "/tmp/acuse.zip" and "/tmp/acuse.dat".
		 archivoLlave = base(archivoEntLlave);
		 archivoLlave = archivoLlave + ".sha";

		 archivoZip = base(archivoEntLlave);
		 archivoZip = archivoZip + ".zip";

		 archivoDeDatos = base(archivoEntLlave);
		 archivoDeDatos = archivoDeDatos + ".dat";
		 
		 md = MessageDigest.getInstance("SHA");		 
		 origen = new File(archivoDeDatos);
		 // This creates or truncates the .dat file now. It is closed in digest(), zip() or
		 // zipWithShort(), and deleted only by zip() or zipWithShort() in this mode.
		 outDatos = new DataOutputStream( new BufferedOutputStream( new FileOutputStream(origen)));
         destino = new File(archivoLlave);
		 begin = new Date();
		 valid = false;             
	 }

	 /**
	 * Obtiene El hash del archivo
	 * @return llave, arreglo de bytes con el hash 
	 */
	public byte[] getLlave(){
		 return llave;
	 }

	/**
	 * Obtiene el nombre del archivo final 
	 * @return archivoZip, String con el nombre del archivo
	 */
	 public String getArchivoZip(){
		 return archivoZip;
	 }

	/**
	 * Lee el archivo de datos y lo agrega al calculo del hash
	 * @return datosLeidos, bytes leidos del archivo
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
    private byte[] readFile() throws IOException,GeneralSecurityException{
    	byte[] datosLeidos = null;	    	
    	origen = new File(archivoDeDatos);
		 // The size must fit in an int, so files over Integer.MAX_VALUE bytes are out of range
		 // here.
		 tamano = (int) origen.length();
		 datos = new byte[tamano];

		 // In the one-argument mode nothing is read and null is returned.
		 if( valid ){ 
			inDatos = new DataInputStream(  new BufferedInputStream( new FileInputStream(origen)));		
			inDatos.read(datos);
			md.update(datos);
			datosLeidos = datos;
			inDatos.close();     
		 }else
			 System.err.println("El metodo readFile() no puede usarse cuando el primer argumento es nulo");
	     return datosLeidos;		     
    }	
   
	/**
	 * Quita la extension del nombre del archivo, si la tiene.
	 */
	private static String base(String nombre) {
		int punto = nombre.lastIndexOf('.');
		return punto > nombre.lastIndexOf('/') ? nombre.substring(0, punto) : nombre;
	}

	// Parte 2: Obtener los bytes desde otra fuente y agregarlos al buffer
	/**
	 * Se agrega el arreglo de bytes a la variable de datos
	 * @param d, bytes de datos que se agregan al hash
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
	public void readBytes(byte[] d) throws IOException,GeneralSecurityException{
		 // Each call appends to datos while md keeps accumulating, so after readBytes(a) then
		 // readBytes(b) both the hash and zip() cover a followed by b.
		 byte[] previos = datos == null ? new byte[0] : datos;
		 datos = Arrays.copyOf(previos, previos.length + d.length);
		 System.arraycopy(d, 0, datos, previos.length, d.length);

		 if(!valid){
			md.update(d);
			outDatos.write(d);
		 }
		 else
			System.err.println("El metodo readBytes(byte[] b) no puede usarse cuando el primer argumento es no es nulo");
	 }


	// Parte 3: Calcular y almacenar el Hash.
	/**
	 * genera el valor final de la llave
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
	public void digest() throws IOException,GeneralSecurityException{		
		 destino = new File(archivoLlave);
		 outLlave = new DataOutputStream(  new BufferedOutputStream( new FileOutputStream(destino))); 
		 // In disk mode the data file is read here to feed md; otherwise the .dat file is closed.
		 if( valid )
			 readFile();
		 else
			 outDatos.close();
		 llave = md.digest();
		 outLlave.write(llave); 
		 outLlave.close();
				 
		 Date end = new Date();
		 System.out.println("Hash escrito en archivo: " + destino + " en " + (end.getTime() - begin.getTime()) + " ms: ");    
	 }


	// Parte 4: Comprimir ambos archivos al mismo tiempo.
	 /**
	  * Comprimir ambos archivos al mismo tiempo.
	  * Si el archivo esta en disco se lee de ahi; si no, se usan los bytes
	  * agregados con readBytes y se borra el archivo de datos temporal.
	 * @throws IOException
	 * @throws GeneralSecurityException
	 * @throws Exception
	 */
	public void zip() throws IOException,GeneralSecurityException,Exception{
		 if( valid ){ 
			 zos = new ZipOutputStream(new FileOutputStream(archivoZip));
			 // Disk mode uses the full paths as entry names. It writes no .sha file, only the key
			 // inside the archive.
			 ZipEntry zeArch = new ZipEntry(archivoDeDatos);
			 ZipEntry zeLlave = new ZipEntry(archivoLlave);	  
			 zeArch.setMethod(ZipEntry.DEFLATED);
			 zeLlave.setMethod(ZipEntry.DEFLATED);
			 zos.putNextEntry(zeArch);
			 // readFile() must run before md.digest(), since it is what feeds md.
			 zos.write(readFile());
			 llave = md.digest();
			 zos.putNextEntry(zeLlave);
			 zos.write(llave);
			 zos.close();                      
			 Date end = new Date();
			 System.out.println("Archivo ZIP generado en: " + archivoZip + "  en " + (end.getTime() - begin.getTime()) + " ms: "); 
		 }else{
			 zos = new ZipOutputStream(new FileOutputStream(archivoZip));
			 // The entry name is "/" plus the file name, so "/tmp/acuse.dat" becomes "/acuse.dat".
			 ZipEntry zeArch = new ZipEntry("/" + archivoDeDatos.substring(archivoDeDatos.lastIndexOf('/') + 1));
			 ZipEntry zeLlave = new ZipEntry("/" + archivoLlave.substring(archivoLlave.lastIndexOf('/') + 1)); 
			 zeArch.setMethod(ZipEntry.DEFLATED);
			 zeLlave.setMethod(ZipEntry.DEFLATED); 
			 zos.putNextEntry(zeArch);
			 zos.write(datos);
			 llave = md.digest();
			 zos.putNextEntry(zeLlave);
			 zos.write(llave); 
			 zos.close();
			 // Removes the temporary .dat file created by the constructor.
			 outDatos.close();
			 origen.delete();
			 Date end = new Date();
			 System.out.println("Archivo ZIP generado en: " + archivoZip + "  en " + (end.getTime() - begin.getTime()) + " ms: ");
		 }
	 }

	 /**
	  * Comprimir ambos archivos al mismo tiempo.
	  * version corta del hash: cada byte de la llave se escribe como numero
	  * en texto seguido de un espacio.
	 * @throws IOException
	 * @throws GeneralSecurityException
	 * @throws Exception
	 */
	 public void zipWithShort() throws IOException,GeneralSecurityException,Exception{
		 if( valid ){ 
			 zos = new ZipOutputStream(new FileOutputStream(archivoZip));
			 ZipEntry zeArch = new ZipEntry(archivoDeDatos);
			 ZipEntry zeLlave = new ZipEntry(archivoLlave);	  
			 zeArch.setMethod(ZipEntry.DEFLATED);
			 zeLlave.setMethod(ZipEntry.DEFLATED);
			 zos.putNextEntry(zeArch);
			 zos.write(readFile());
			 llave = md.digest();
			 zos.putNextEntry(zeLlave);
			 // Each key byte is written as signed decimal text plus a space; for example, 0xF0
			 // becomes "-16 ". The entry therefore holds 20 numbers from -128 to 127.
			 for (int i = 0; i < llave.length; i++) {
			     short byteFromLlave = (short)llave[i];
			     byte[] bytesFromLlave = (byteFromLlave + " ").getBytes();
			     zos.write(bytesFromLlave);
			}
			 zos.close();                      
			 Date end = new Date();
			 System.out.println("Archivo ZIP generado en: " + archivoZip + "  en " + (end.getTime() - begin.getTime()) + " ms: "); 
		 }else{
			 zos = new ZipOutputStream(new FileOutputStream(archivoZip));
			 ZipEntry zeArch = new ZipEntry("/" + archivoDeDatos.substring(archivoDeDatos.lastIndexOf('/') + 1));
			 ZipEntry zeLlave = new ZipEntry("/" + archivoLlave.substring(archivoLlave.lastIndexOf('/') + 1)); 
			 zeArch.setMethod(ZipEntry.DEFLATED);
			 zeLlave.setMethod(ZipEntry.DEFLATED); 
			 zos.putNextEntry(zeArch);
			 zos.write(datos);
			 llave = md.digest();
			 zos.putNextEntry(zeLlave);
			 for (int i = 0; i < llave.length; i++) {
			     short byteFromLlave = (short)llave[i];
			     byte[] bytesFromLlave = (byteFromLlave + " ").getBytes();
			     zos.write(bytesFromLlave);
			}
			 zos.close();
			 outDatos.close();
			 origen.delete();
			 Date end = new Date();
			 System.out.println("Archivo ZIP generado en: " + archivoZip + "  en " + (end.getTime() - begin.getTime()) + " ms: ");
		 }
	 } 

	/**
	 * Verifica si el archivo de texto 
	 * @return true, el archivo es correcto<br>
	 * 		   false, el archivo genera una llave distinta
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
	public boolean isValidHash() throws IOException,GeneralSecurityException{
		 // This compares raw bytes, so the key file must be the binary form written by digest(),
		 // not the text form from zipWithShort().
		 origen = new File(archivoDeDatos);
		 tamano = (int) origen.length();
		 datos = new byte[tamano];

		 destino = new File(archivoLlave);
		 tamanoLlave = (int) destino.length();         
		 datosLlave = new byte[tamanoLlave];
		 
		 inDatos = new DataInputStream(new BufferedInputStream( new FileInputStream(origen)));
		 // Leer el contenido del archivo.
		 while(inDatos.available() != 0){
		   inDatos.read(datos);
		   md.update(datos);
		 }
		 inDatos.close();

		 inLlave = new DataInputStream(new BufferedInputStream( new FileInputStream(destino)));
		 // Leer el contenido del hash.
		 while(inLlave.available() != 0){ 
		   inLlave.read(datosLlave); 
		 }
		 inLlave.close();

		 // Recuperar el Hash actual.
		 llave = md.digest();

		// Decidir si son iguales las llaves:
		 boolean bandera;
		 // isEqual returns false when the lengths differ.
		 if( MessageDigest.isEqual( llave, datosLlave ) ){
			 System.out.println("\n**  El achivo " + archivoDeDatos + "  no fue corrompido, es correcto" + "  **" );
			 bandera = true;
		 }else{
			 System.out.println("\n**  El archivo ingresado, " + archivoDeDatos + ", genera una llave distinta, fue corrompido" + "  **" ); 
			 bandera = false;
		 }
		 return bandera;
	 }

	/**
	 * Trnasforma la el Hash obtenido a un codigo numerico en cadena para realizar el despliegue o 
	 * agregar el codigo al archivo ZIP
	 * @return String, Numero almacenado en el hash en formato de texto
	 */
	public String getLlaveAsString(){
		// This uses the same signed text as zipWithShort(), with a line break after the tenth
		// number, so 20 bytes give two lines of ten. llave is null until digest(), zip(),
		// zipWithShort() or isValidHash() has run.
		String acuseNumber = "";
		byte[] llave = getLlave();
		for (int i = 0; i < llave.length; i++) {
		    short byteFromLlave = (short)llave[i];
		    acuseNumber += byteFromLlave + " ";
		    if(i == 9)
		    	acuseNumber += "\n";
		}
		return acuseNumber;
	}
	
	/*food for test*/
	public static void main(String args[]){
		 try{
		   // Valores a fijar para cada prueba.
		   String entrada = null;//valor de la entrada (archivo) si fue en disco
		   String salida = "salida.txt";//archivo con la llave generada

		   String cadena = "Tecnología que intenta hace que los sistemas y sus componentes sean más"+
		   "accesibles. En la actualidad Java RMI, CORBA y Microsoft DCOM permiten que los objetos que"+
		   " se ejecutan en una máquina puedan ser usador por clientes en diferentes"+
		                   "computadoras.";
		   byte[] b = cadena.getBytes();

		   // With no input file on disk, the one-argument (bytes) constructor is the one to use.
		   HashFunction hf = entrada == null ? new HashFunction( salida ) : new HashFunction( entrada, salida );
		   hf.readBytes(b);	 
		   hf.digest();
		 }catch(Exception e){
		   System.err.println(e);
		 }
	}
}
