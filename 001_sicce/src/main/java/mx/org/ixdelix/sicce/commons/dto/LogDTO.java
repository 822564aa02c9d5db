package mx.org.ixdelix.sicce.commons.dto;

/**
 * One row of the search log: the query id, the clave de elector and OCR that were searched, and
 * the date as text.
 */
public class LogDTO {

	private int id;
	private String claveElector = null;
	private String ocr = null;
	private String fecha = null;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getClaveElector() {
		return claveElector;
	}

	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}

	public String getOcr() {
		return ocr;
	}

	public void setOcr(String ocr) {
		this.ocr = ocr;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

}
