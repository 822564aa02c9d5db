package mx.org.ixdelix.sicce.commons.util;

/**
 * One row of a value list: an id, the value shown for it and one extra parameter, all held as
 * text exactly as read from the query.
 */
public class ListValuesDTO {

	private String id = null;
	private String value = null;
	private String param = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

}
