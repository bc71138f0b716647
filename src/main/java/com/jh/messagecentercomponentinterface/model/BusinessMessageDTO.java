package com.jh.messagecentercomponentinterface.model;

/**
 * One message of a business part, as the message center stores and shows it.
 */
public class BusinessMessageDTO {
	/**
	 * Plain holder with no checks: strings stay null and numbers zero until set.
	 */
	private String messageId;
	private String parentId;
	private String loginUserId;
	private String businessCode;
	/**
	 * businessJson is the json that BusinessMessageClickEvent and MessageCenterDeleteEvent carry.
	 */
	private String businessJson;
	private String messageName;
	private String messageContent;
	/**
	 * messageTime is a long; no unit is enforced here.
	 */
	private long messageTime;
	private String messageHead;
	/**
	 * messageHead and messageBitmapHead are separate; setting one leaves the other as it was.
	 */
	private String messageBitmapHead;
	/**
	 * messageType and defaultId default to 0 when never set.
	 */
	private int messageType;
	private int defaultId;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(String loginUserId) {
		this.loginUserId = loginUserId;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getBusinessJson() {
		return businessJson;
	}

	public void setBusinessJson(String businessJson) {
		this.businessJson = businessJson;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}

	public String getMessageHead() {
		return messageHead;
	}

	public void setMessageHead(String messageHead) {
		this.messageHead = messageHead;
	}

	public String getMessageBitmapHead() {
		return messageBitmapHead;
	}

	public void setMessageBitmapHead(String messageBitmapHead) {
		this.messageBitmapHead = messageBitmapHead;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public int getDefaultId() {
		return defaultId;
	}

	public void setDefaultId(int defaultId) {
		this.defaultId = defaultId;
	}
}
