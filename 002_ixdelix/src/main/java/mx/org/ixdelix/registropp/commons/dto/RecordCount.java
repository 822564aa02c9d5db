package mx.org.ixdelix.registropp.commons.dto;

import java.io.Serializable;

/**
 * Number of records of one list (padron or libro negro), as written to count.data. Holds only a
 * String and a primitive, so it passes the class whitelist used when count.data is read.
 */
public class RecordCount implements Serializable {

	/**
	 * Changing this value makes existing count.data files unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String description;
	private int totalRecord;

	public RecordCount(String description, int totalRecord) {
		this.description = description;
		this.totalRecord = totalRecord;
	}

	public String getDescription() {
		return description;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

}
