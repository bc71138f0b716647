package com.jh.messagecentercomponentinterface.model;

/**
 * A business group of the message center, with the session that the center gave it.
 */
public class BusinessGroupDTO {
	/**
	 * MessageCenterQueryDataEvent maps business codes to these groups.
	 */
	private String sessionId;
	private String businessCode;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
}
