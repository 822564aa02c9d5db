/*
 * Serializable holder for an estado's id and nombre, both set once by the constructor; only the id
 * can be read back.
 */
package mx.org.ixdelix.registropp.commons.dto;

import java.io.Serializable;

/**
 * Id and name of a estado.
 */
public class EstadoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String nombre;

	public EstadoDTO(int id, String nombre) {
		this.id = id;
		this.nombre = nombre;
	}

	public int getId() {
		return id;
	}

}
