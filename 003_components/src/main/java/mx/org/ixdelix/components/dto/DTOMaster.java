package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 * Clase principal para los objetos DTO que utilizaran el Framework.
 * 
 */
public class DTOMaster implements Serializable {
	
}
