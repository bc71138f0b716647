package com.jh.messagecentercomponentinterface.interfaces;

import android.content.Context;

import com.jh.messagecentercomponentinterface.model.BusinessGroupRedPointDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

/**
 * The message center component: its screen, its unread counts and its stored messages.
 */
public interface IMessageCenterInterface {
	/**
	 * Opens the message center screen from the given context.
	 */
	void startMsgCenterActivity(Context context);

	int getUnReadNum(Context context);

	/** Marks the messages of one message id as read. */
	void ClearUnReadNum(Context context, String messageId);

	/**
	 * Looks up by login user id. Each result pairs that user with an itemId.
	 */
	List<BusinessGroupRedPointDTO> queryBusinessGroupRedPointsAllUnReadNews(String loginUserId);

	/**
	 * Takes the itemId that BusinessGroupRedPointDTO carries, with the same user.
	 */
	BusinessMessageDTO queryLastBusinessMessage(String loginUserId, String itemId);

	BusinessMessageDTO getNewestMessage(String loginUserId, String businessCode, String messageId);
}
