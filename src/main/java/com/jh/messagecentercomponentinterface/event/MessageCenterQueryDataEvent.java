package com.jh.messagecentercomponentinterface.event;

import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;

import java.util.Map;

/**
 * The message center asks for the newest messages of the business groups that it shows, by
 * business code.
 */
public class MessageCenterQueryDataEvent {
	/**
	 * Keyed by business code. The map is kept as given, not copied, so later changes to it show
	 * through.
	 */
	private Map<String, BusinessGroupDTO> code_Group;

	public MessageCenterQueryDataEvent(Map<String, BusinessGroupDTO> code_Group) {
		this.code_Group = code_Group;
	}

	public Map<String, BusinessGroupDTO> getCode_Group() {
		return code_Group;
	}
}
