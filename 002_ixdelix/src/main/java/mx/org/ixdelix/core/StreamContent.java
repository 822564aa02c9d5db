package mx.org.ixdelix.core;

import java.io.InputStream;

/**
 * Interface para validar la existencia de contenido en los querys,
 * para preparar su ingreso a la base de datos.
 */
public interface StreamContent {
    /**
     * The content to store, plus its content type and name.
     */
    public InputStream getStream();
    
    public String getContentType();
    
    public String getName();
}
