package mx.org.ixdelix.sicce.commons.bos;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import jcifs.smb.SmbFile;

import mx.org.ixdelix.sicce.commons.util.Utils;
import mx.org.ixdelix.sicce.main.UnidadRed;

import org.apache.commons.io.FileUtils;

/**
 * @Description clase para la busqueda de las listas
 * 
 */
public class BuscadorListas {
	
	private String user;
	private String password;
	private String host;
	private String unidadFile;
	private String unidadSamba;
	private String ip;
	
	/**
	 * File names relative to the source folder. The first entry is the one probed, and an empty
	 * array makes the probing methods return null through their exception handlers.
	 */
	private String [] listas;
	
	public final Integer CONNECTION_LOCAL = 1;
	public final Integer CONNECTION_FILE = 2;
	public final Integer CONNECTION_SAMBA = 3;
    public final Integer CONNECTION_USR = 4;
    public final Integer NO_CONNECTION = 0;
	
	public final String folder;
	public final String bd = "/bd";
	
	/**
	 * folder must be assigned before loadUnidadProperties runs, because that method appends it to
	 * both network paths; for circunscripcion 3 it is /Instalacion_circ_3/bd.
	 */
	public BuscadorListas(String [] listas, Integer circunscripcion) {
		this.listas = listas;
		folder = "/Instalacion_circ_" + circunscripcion + bd; 
		loadUnidadProperties("C:\\usr\\sicce.properties");
	}
	
	/**
	 * Se encarga de conectarse a alguna unidad, 
	 * local, red o a travez de samba
	 * @return indica el tipo de conexion que se utilizo para 
	 * ubicar las listas
	 */
	public Integer findConnection(){
		
		Integer connectionType = null;
		
		try {
			
			File src[] = Utils.drivesToRead();
			File tmpSrc = new File("");
			
			// A list counts as local when a drive root concatenated directly with listas[0]
			// exists; the first such drive wins.
			for(int i = 0; i <= src.length - 1; i++){
				tmpSrc = new File(src[i].toString() + listas[0]);
				if(tmpSrc.exists()){
					connectionType = CONNECTION_LOCAL;
					break;
				}
			}
			
			if(connectionType != null)
				return connectionType;
			
			File file = new File("\\\\" + ip + "\\" + unidadFile + "\\" + listas[0]);
			
			if(file.canRead()) {
				
				connectionType = CONNECTION_FILE;
				return connectionType;
				
			}else{
				
				SmbFile fileSamba = new SmbFile("smb://" + ip + "/" + unidadSamba + "/" + listas[0]);
				
				try {
					
					if(fileSamba.canRead()){
						
						connectionType = CONNECTION_SAMBA;
						return connectionType;
						
					}else{
						
						connectionType = NO_CONNECTION;
						return connectionType;
						
					}
					
				} catch (Exception e) {
					
					connectionType = NO_CONNECTION;
					e.printStackTrace();
					return connectionType;
					
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached only when an exception escapes the probing above, so callers get null rather
		// than NO_CONNECTION.
		return null;
	}
	
	
	/**
	 * Busca la unidad donde se encuentran las listas
	 * @return Unidad donde se encontro la primera lista, o null
	 */
	public File findUnidad(){
		
		try {
			
			File src[] = Utils.drivesToRead();
			File tmpSrc = new File("");
			File unidad = null;
			// Same probe as the local step of findConnection, but it returns the matching drive
			// root itself.
			for(int i = 0; i <= src.length - 1; i++){
				tmpSrc = new File(src[i].toString() + listas[0]);
				if(tmpSrc.exists()){
					unidad = src[i];
					return unidad;
				}
			}			
				
			return unidad;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
    /**
     * @Description se encarga de buscar las listas Nominales y copiarlas al disco local
     */      
	@SuppressWarnings("deprecation")
	public Integer buscarListas(){
		
		int cantListas = listas.length;
		
		Integer tipoConexion = findConnection();
		
		// A null from findConnection is returned as is, like other failures.
		if(tipoConexion == null || tipoConexion.compareTo(NO_CONNECTION) == 0)
			return tipoConexion;
		
		try {
			
			// Reference comparison matches here because findConnection returns these very constant
			// objects.
			if(tipoConexion == CONNECTION_LOCAL){				
				
				File src[] = Utils.drivesToRead();
				File tmpSrc = new File("");				
				File tmpSrc2 = new File("");
				
				// The drives are scanned again to recover the root that holds listas[0], and every
				// list is then expected under that same root.
				for(int i = 0; i <= src.length - 1; i++){
					tmpSrc = new File(src[i].toString() + listas[0]);
					if(tmpSrc.exists()){
						tmpSrc2 = src[i];
						break;
					}
				}				
				
				File fSrc = new File("");
				File dest = new File("");			
				
				for(int i = 0; i <= cantListas - 1; i++){
					fSrc = new File(tmpSrc2.toString() + File.separator + listas[i]);
					dest = new File("C:\\usr\\" + listas[i]);
					// copyFile overwrites an existing destination. A failed copy aborts the loop
					// and leaves the earlier copies in place.
					FileUtils.copyFile(fSrc, dest);
				}
				
			}else if(tipoConexion == CONNECTION_FILE){	
				
				File src = new File("");
				File dest = new File("");
				
				for(int i = 0; i <= cantListas - 1; i++){
					src = new File("\\\\" + ip + "\\" + unidadFile + "\\" + listas[i]);
					dest = new File("C:\\usr\\" + listas[i]);
					FileUtils.copyFile(src, dest);
				}
			
			}else if(tipoConexion == CONNECTION_SAMBA){
				
				UnidadRed unidad = new UnidadRed();
				SmbFile src;
				File dest = new File("");
				
				for(int i = 0; i <= cantListas - 1; i++){
					src = new SmbFile("smb://" + ip + "/" + unidadSamba + "/" + listas[i]);
					dest = new File("C:\\usr\\" + listas[i]);
					// The share is connected again before each file, using the host and ip read
					// from the properties.
					unidad.conectar(host, ip);
					unidad.copiarFicheroDesdeUnidad(src, dest);
				}			
				
			}
				
		} catch (Exception e) {
			e.printStackTrace();
			// null signals a copy failure, which callers cannot tell apart from a failed
			// findConnection.
			return null;
		}
		
		return tipoConexion;
		
	}
	
    /**
     * @Description se encarga de borrar las listas Nominales Previamente bajadas al disco duro
     * @param ruta
     */  
	public void borrarListas(String ruta){		
		try {
			
			int cantListas = listas.length;
			File path = new File("");
			for(int i = 0; i <= cantListas - 1; i++){
				// ruta is joined to each name with no separator, so it needs a trailing one;
				// deleteQuietly ignores missing files.
				path = new File(ruta + listas[i]);				
				FileUtils.deleteQuietly(path);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * @Description Se encarga de cargar los parametros de conexion de las unidades del sistema
	 * 
	 */
	public void loadUnidadProperties(String urlProps){		
		
		Properties unidadProps = new Properties();
		
		try {
			FileInputStream fis = new FileInputStream(urlProps);
			try {
				unidadProps.load(fis);
			} finally {
				fis.close();
			}
			
			setHost(unidadProps.getProperty("NetHost"));
			setIp(unidadProps.getProperty("NetIp"));
			String partialPathFile = unidadProps.getProperty("NetUnidadFile");
			String partialPathSamba = unidadProps.getProperty("NetUnidadSamba");
			// On a read failure these setters never run and the fields stay null. A missing key
			// still produces a path starting with the text null, because string concatenation
			// renders null that way.
			setUnidadFile(partialPathFile + folder);
			setUnidadSamba(partialPathSamba + folder);			
			
		} catch (Exception e) {				
			e.printStackTrace();
		}
	}
	
	public void setIp(String ip){
		this.ip = ip;		
	}
	
	public void setUser(String user){
		this.user = user;		
	}
	
	public void setPassword(String password){
		this.password = password;		
	}
	
	public void setHost(String host){
		this.host = host;		
	}
	
	public void setUnidadFile(String unidadFile){
		this.unidadFile = unidadFile;
	}
	
	public void setUnidadSamba(String unidadSamba){
		this.unidadSamba = unidadSamba;
	}

}
