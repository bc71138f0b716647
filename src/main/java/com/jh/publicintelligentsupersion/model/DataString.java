package com.jh.publicintelligentsupersion.model;

/**
 * An entry of a picker: its id and its text, and the flag of the picker that returned it.
 */
public class DataString {
	/**
	 * Null for dates picked in the calendar; only list entries carry an id.
	 */
	private String id;
	private String str;
	/**
	 * Set by the dialog on each pick, overwriting any earlier flag.
	 */
	private String flag;

	public DataString(String id, String str) {
		this.id = id;
		this.str = str;
	}

	public String getId() {
		return id;
	}

	public String getStr() {
		return str;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
