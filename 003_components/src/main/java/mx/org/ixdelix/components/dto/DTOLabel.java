package mx.org.ixdelix.components.dto;

import java.io.Serializable;

/**
 * A text and its value, filled from the "label" and "value" columns of a query.
 */
public class DTOLabel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;
	private String value;

	public DTOLabel() {
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
