/*
 * Provides Hadoop file system operations against a base address read from JNDI when the object is
 * built: creating and deleting directories, uploading local files, byte arrays or a zipped byte
 * array, downloading, copying within the cluster, and building download URLs. Each operation opens
 * its own FileSystem through FileSystem.newInstance with fs.default.name set to that address and
 * performs one action. It closes that instance on success and again before rethrowing any
 * exception. Only the base address is shared between calls, so the methods can be used in any
 * order.
 */
package mx.org.ixdelix.components.hadoop;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mx.org.ixdelix.components.util.ServiceLocator;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FileUtil;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.Logger;

/**
 * 
 * Clase Utileria para el uso de Hadoop, se tiene metodos para subir archivos, bajarlos, etc
 * La ruta base de Hadoop se obtiene por JNDI.
 *
 */
public class HadoopUtil {

	/**
	 * Base file system URI used as fs.default.name by every operation; it stays null if the JNDI
	 * lookup in a constructor fails.
	 */
	private String rutaBase = null;
	private static Logger  logger = Logger.getLogger(HadoopUtil.class.getName());
	
	/**
	 * Looks up java:comp/env/util/ followed by the given name, so passing rutaHadoop matches the
	 * no-argument constructor. A failed lookup only prints the stack trace and still builds the
	 * object.
	 */
	public HadoopUtil(String jndi) {
		try {
			
			rutaBase = (String) ServiceLocator.lookup(new StringBuilder("java:comp/env/util/").append(jndi).toString());
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public HadoopUtil() {
		try {
			
			rutaBase = (String) ServiceLocator.lookup("java:comp/env/util/rutaHadoop");
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Obtiene la ruta donde se guarda un archivo de hadoop y la crea para ser descargado
	 * Si se encuentra en nodos, se regresa la ruta de streamFile del primer Data Node (puerto 50075)
	 * Si no, se regresa la ruta relativa ./downloads del servidor de aplicaciones
	 * @param jndi no se utiliza
	 * @param rutaArchivo ruta de archivo en hadoop
	 * @return dependiendo de si se pudo o no localizar el archivo en un nodo, la ruta correspondiente
	 * @throws Exception
	 */
	public String creaRutaDescarga(String jndi, String rutaArchivo) throws Exception {
		FileSystem fs = null;
		try{
			
			Configuration config  = new Configuration();
			config.set("fs.default.name",this.rutaBase);
			fs = FileSystem.newInstance(config);
			Path p = new Path(rutaArchivo);
			
			FileStatus fileStatus = fs.getFileStatus(p);
			logger.debug(new StringBuilder("ruta: ").append(rutaArchivo).toString());
			logger.debug(new StringBuilder("Estatus File: ").append(fileStatus.getOwner()).toString());
			
			// The range runs from offset 0 over one block size, so the result describes the first
			// block, and its hosts are the datanodes holding that block.
			BlockLocation[] array = fs.getFileBlockLocations(fileStatus, 0, fileStatus.getBlockSize());
			logger.debug( new StringBuilder("array: ").append(array.length).toString());
			
			// Encodes every slash, e.g. /datos/a.txt becomes %2Fdatos%2Fa.txt, giving a datanode
			// URL ending in streamFile%2Fdatos%2Fa.txt.
			String rutaF = rutaArchivo.replaceAll("/", "%2F");
			
			//Usar el host del primer bloque
			if (array != null && array.length > 0 && array[0].getHosts()!= null && array[0].getHosts().length > 0) {
				// newInstance returns an uncached FileSystem that nothing else closes, so it is
				// closed before each return.
				fs.close();
				return new StringBuilder("http://").append(array[0].getHosts()[0]).append(":50075/streamFile").append(rutaF).toString();
			}else{ //Usar la descarga del servidor de aplicaciones
				fs.close();
				return new StringBuilder("./downloads?ruta=").append(rutaF).toString();
			}
			
		}catch (Exception e) {
			// fs is still null if creating the instance failed. A missing path makes getFileStatus
			// throw, and that exception reaches the caller here.
			if(fs !=null)
				fs.close();
			throw e;
		}
		
	}
	
	public String creaRutaDescargaNocheck(String rutaBaseHadoop,String rutaArchivo) throws Exception {
		String rutaDescarga=null;
		try{
			String rutaF = rutaArchivo.replaceAll("/", "%2F");
			rutaDescarga = new StringBuilder(String.valueOf(rutaBaseHadoop)).append(rutaF).toString();
		}catch (Exception e) {
			e.printStackTrace();
			logger.error("error al crear ruta", e);
		}
		return rutaDescarga;
	}



	public  boolean mkdir(String dir) throws Exception{
		FileSystem fs = null;
		try{
			Configuration config  = new Configuration();
			config.set("fs.default.name",this.rutaBase);
			fs = FileSystem.newInstance(config);
			Path p = new Path(dir);
			// mkdirs also creates missing parent directories.
			Boolean creada = fs.mkdirs(p);
			
			fs.close();
			return creada;
		}catch (Exception e) {
			if(fs !=null)
				fs.close();
			throw e;
		}
	}
	
	public boolean rmdir(String dir, boolean recursivo) throws Exception {
		FileSystem fs=null;
		try{
			Configuration config  = new Configuration();
			config.set("fs.default.name",this.rutaBase);
			fs = FileSystem.newInstance(config);
			Path p = new Path(dir);
			// recursivo must be true to remove a non-empty directory; a missing path gives false.
			boolean borrado = fs.delete(p, recursivo);
			
			fs.close();
			
			return borrado;
		}catch (Exception e) {
			if(fs !=null)
				fs.close();
			throw e;
		}
	}
	
		
	public void copyLocalFileToServer(String rutaArchivoOrigen, String rutaDestino,boolean borrarFuente,boolean sobreescribir) throws Exception  {
		
		FileSystem fs=null;
		try{
			Configuration config  = new Configuration();
			config.set("fs.default.name",this.rutaBase);
		
			fs = FileSystem.newInstance(config);
			
			Path	fuente 	= new Path(rutaArchivoOrigen);
			Path destino 	= new Path(rutaDestino);
			
			// borrarFuente deletes the local file after copying, and sobreescribir decides whether
			// an existing destination may be replaced.
			fs.copyFromLocalFile(borrarFuente,sobreescribir, fuente, destino);

			fs.close();
			
		}catch (Exception e) {
			if(fs !=null)
				fs.close();
			throw e;
		}	
	}
	
public void copyFileToServer(File origen, String rutaDestino) throws Exception {
		
	FileSystem fs=null;
	DataInputStream dis = null;
	FSDataOutputStream os=null;
		try{
		    Configuration config  = new Configuration();
			config.set("fs.default.name",this.rutaBase);
			fs 		= FileSystem.newInstance(config);
			
			Path destino 	= new Path(rutaDestino);
			
			 //Se leen todos los bytes del archivo al InputStream

			dis = new DataInputStream(new FileInputStream(origen));
		    // The buffer is sized from available() and filled by readFully, so the whole file is
		    // held in memory before the upload.
		    byte[] fileData = new byte[dis.available()];
		    dis.readFully(fileData);
		    dis.close();
		    //Se crea el archivo destino.
		    os = fs.create(destino,true);
		    //Se escriben los bytes del archivo origen al destino.
		    os.write(fileData, 0, fileData.length);
		    os.close();

		    fs.close();
			
		}catch (Exception e) {
			// Any of the three may still be null, depending on which step failed.
			if(dis !=null)dis.close();
			if(os !=null)os.close();
			if(fs !=null)fs.close();
			throw e;
		}	
	}

public void copyFileToServer(byte[] fileData, String rutaDestino) throws Exception {
	
	FileSystem fs=null;
	FSDataOutputStream os=null;
	try{
	    Configuration config  = new Configuration();
		config.set("fs.default.name",this.rutaBase);
		fs 		= FileSystem.newInstance(config);
		
		Path destino 	= new Path(rutaDestino);
	    // The true flag overwrites an existing destination file.
	    os = fs.create(destino,true);
	    os.write(fileData, 0, fileData.length);
	    os.close();
	    fs.close();
		
	}catch (Exception e) {
		
		if(os !=null)os.close();
		if(fs !=null)fs.close();
		throw e;
	}	
}

/**
 * Writes a zip archive with a single entry, e.g. filename reporte.csv and rutaDestino /out/r.zip
 * yield /out/r.zip containing reporte.csv.
 */
public void copyFileZipToServer(byte[] fileData, String filename, String rutaDestino) throws Exception {
	
	FileSystem fs=null;
	FSDataOutputStream os=null;
	ZipOutputStream out=null;
	try{
	    Configuration config  = new Configuration();
		config.set("fs.default.name",this.rutaBase);
		fs 		= FileSystem.newInstance(config);
		
		Path destino 	= new Path(rutaDestino);
	    os 		= fs.create(destino,true);
	    out 	= new ZipOutputStream(os);
	    out.putNextEntry(new ZipEntry(filename));
	    out.write(fileData);
	    out.closeEntry();
	    
	    out.flush();
	    // Closing the zip stream writes the archive's central directory and also closes os, so the
	    // archive is complete before the file system closes.
	    out.close();
	    os.close();
	    fs.close();
		
	}catch (Exception e) {
		
		if(fs !=null)fs.close();
		if(os !=null)os.close();
		if(out !=null)out.close();
		throw e;
	}	
}

	
	public void copyFromServerToLocal(String rutaOrigen, String rutaDestino) throws Exception  {
		FileSystem fs=null;
		try{
			Configuration config  = new Configuration();
			config.set("fs.default.name",this.rutaBase);
			fs = FileSystem.newInstance(config);
			Path	fuente = new Path(rutaOrigen);
			Path destino = new Path(rutaDestino);
			
			// Copies the cluster file to this server's local disk and leaves the source in place.
			fs.copyToLocalFile(fuente, destino);
			
			fs.close();
			
		}catch (Exception e) {
			if(fs !=null)
				fs.close();
			throw e;
		}
	}
	
	public boolean copyInServer(String rutaOrigen, String rutaDestino,boolean borrarFuente) throws Exception {
		
		FileSystem fs=null;
		try{
			Configuration config = new Configuration();
			config.set("fs.default.name",this.rutaBase);
			
			fs = FileSystem.newInstance(config);
			
			Path fuente  = new Path(rutaOrigen);
			Path destino = new Path(rutaDestino);
			
			
			// Source and destination share one file system, so with borrarFuente true the copy
			// acts as a move inside the cluster; the result tells whether the copy succeeded.
			boolean copiado = FileUtil.copy(fs, fuente, fs, destino, borrarFuente, config);
			fs.close();
			
			return copiado;
			
		}catch (Exception e) {
			if(fs !=null)
				fs.close();
			throw e;
		}	
	}
	
}
