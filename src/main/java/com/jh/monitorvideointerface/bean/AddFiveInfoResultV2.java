package com.jh.monitorvideointerface.bean;

/**
 * Answer to a saved five-element record: success, message and the saved record's id.
 */
public class AddFiveInfoResultV2 {
	/**
	 * With no setters, only reflection-based deserialization fills these fields.
	 */
	private boolean IsSuccess;
	private String Message;
	private String Data;

	public boolean isIsSuccess() { return IsSuccess; }
	public String getMessage() { return Message; }
	public String getData() { return Data; }
}
