package com.jh.messagecentercomponentinterface.model;

/**
 * A business group that holds unread messages of a user.
 */
public class BusinessGroupRedPointDTO {
	private String loginUserId;
	/**
	 * loginUserId and itemId match the parameters of queryLastBusinessMessage.
	 */
	private String itemId;

	public String getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(String loginUserId) {
		this.loginUserId = loginUserId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
