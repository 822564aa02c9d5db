package mx.org.ixdelix.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Interface para validar la existencia de contenido en los querys,
 * para preparar su ingreso a la base de datos. Permite obtener en el DTO directamente el archivo.
 */
public interface UploadFileContent {
    /**
     * Unlike StreamContent, this can throw FileNotFoundException, and getFile exposes the file
     * itself.
     */
    public InputStream getStream() throws FileNotFoundException;
    
    public File getFile();
    
    public String getContentType();
    
    public String getName();
}
