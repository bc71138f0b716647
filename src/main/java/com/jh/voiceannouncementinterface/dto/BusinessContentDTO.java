package com.jh.voiceannouncementinterface.dto;

/**
 * A text of a business message that is to be spoken.
 */
public class BusinessContentDTO {
	/**
	 * Null until setContentData is called; the getter returns it exactly as set.
	 */
	private String contentData;

	public String getContentData() {
		return contentData;
	}

	public void setContentData(String contentData) {
		this.contentData = contentData;
	}
}
