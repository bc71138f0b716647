package com.jh.messagecentercomponentinterface.event;

import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

/**
 * New business messages for the message center, with the business code of their group.
 */
public class MessageNotifyEvent {
	private String msgId;
	/**
	 * msgId and count are fixed at construction; only msgCode and businessMessages can change
	 * later.
	 */
	private int count;
	private String msgCode;
	private List<BusinessMessageDTO> businessMessages;

	/**
	 * msgCode and businessMessages start null; set them after construction when the event carries
	 * messages.
	 */
	public MessageNotifyEvent(String msgId, int count) {
		this.msgId = msgId;
		this.count = count;
	}

	public String getMsgId() {
		return msgId;
	}

	public int getCount() {
		return count;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public List<BusinessMessageDTO> getBusinessMessages() {
		return businessMessages;
	}

	public void setBusinessMessages(List<BusinessMessageDTO> businessMessages) {
		this.businessMessages = businessMessages;
	}
}
