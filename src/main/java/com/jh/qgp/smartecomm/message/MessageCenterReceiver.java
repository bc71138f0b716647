/*
 * Answers message-center events for the single business code "JHECShoppingMainMessage". A click on
 * that entry opens the message list. A query returns one summary entry built from the latest
 * stored message. A delete clears the local store, and a count event updates the launcher badge.
 * Each handler compares the event's JSON or group map against that code and ignores anything else.
 * The click and delete handlers return whether they acted.
 */
package com.jh.qgp.smartecomm.message;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.qgp.smartecomm.message.bean.MessageBean;
import com.jh.qgp.smartecomm.message.db.SmartECommMesOperate;
import com.jh.qgp.smartecomm.message.shortcutbadger.util.NotifyIcon;
import com.jh.qgp.smartecomm.message.ui.activitys.SmartECommMessageListActivity;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterReceiver {

	/**
	 * Receives the init event but does no work.
	 */
	public void onEvent(MessageCenterInitEvent event) {
	}

	private static String getResourcesUri(Context context, int id) {
		Resources resources = context.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ resources.getResourcePackageName(id) + "/"
				+ resources.getResourceTypeName(id) + "/"
				+ resources.getResourceEntryName(id);
		return uriPath;
	}

	/**
	 * Returns true only when the event JSON equals the code, ignoring case, and the list activity
	 * has been opened with the event's context. Any exception is printed and leaves the result
	 * false.
	 */
	public boolean onEventPostPro(BusinessMessageClickEvent event) {
		boolean onClickEventResult = false;
		try {
			String json = event.getJson();
			Log.e("MessageCenterEvent", json+"//");
			if (!TextUtils.isEmpty(json)
					&& json.equalsIgnoreCase("JHECShoppingMainMessage")) {
				SmartECommMessageListActivity
						.openSmartECommMessageListActivity(event.getContext());
				onClickEventResult = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return onClickEventResult;
	}

	/**
	 * Returns null in three cases: the event has no group map, the code's group is absent or null,
	 * or no message is stored. Otherwise it returns a map with one key whose list holds exactly
	 * one summary DTO.
	 */
	public Map<String, List<BusinessMessageDTO>> onEventSync(
			MessageCenterQueryDataEvent event) {
		Map<String, List<BusinessMessageDTO>> dtoMap = null;
		LogUtil.println("----"+event.getCode_Group());
		Map<String, BusinessGroupDTO> code_Group = event.getCode_Group();
		if (code_Group == null) {
			return dtoMap;
		}

		dtoMap = new HashMap<String, List<BusinessMessageDTO>>();
		if (code_Group.containsKey("JHECShoppingMainMessage")) {
			List<BusinessMessageDTO> msgs = new ArrayList<BusinessMessageDTO>();
			// 最新一件消息
			SmartECommMesOperate mMesOperate = SmartECommMesOperate
					.getInstance(AppSystem.getInstance().getContext());
			MessageBean lastMessage = mMesOperate.getMsgLastDto();
			if (null != lastMessage) {
				BusinessGroupDTO dto = code_Group.get("JHECShoppingMainMessage");
				LogUtil.println("---MessageCenterQueryDataEvent--"+(dto==null));
				if (null != dto) {
					String groupid = dto.getSessionId();
					BusinessMessageDTO message = new BusinessMessageDTO();
					// MessageIQSmartECommHandler.saveMessageInMessageCenter uses the same fixed
					// id, so DTOs from both paths carry matching ids.
					message.setMessageId(MessageIQSmartECommHandler.SMART_ECOMM_MESSAGE_ID);
					message.setParentId(groupid);
					message.setLoginUserId(ContextDTO.getCurrentUserId());
					message.setBusinessJson("JHECShoppingMainMessage");
					message.setMessageContent(lastMessage.getContent());
					message.setMessageName("智慧电商消息");
					message.setBusinessCode("JHECShoppingMainMessage");
					long messageTimes = 0;
					try {
						// A null or non-numeric sub time, such as "abc", makes parseLong throw.
						// The current time is used instead, so the query does not fail.
						messageTimes = Long.parseLong(lastMessage.getSubTime());
					} catch (Exception e) {
						messageTimes = System.currentTimeMillis();
					}
					message.setMessageTime(messageTimes);
					message.setMessageHead("");
					message.setMessageType(1);
					message.setDefaultId(R.drawable.icon_communicate);
					message.setMessageBitmapHead(getResourcesUri(
							AppSystem.getInstance().getContext(),
							R.drawable.icon_communicate));
					msgs.add(message);
					dtoMap.put("JHECShoppingMainMessage", msgs);
				}
			}
		}

		// An empty map becomes null, so callers get null for every case without data.
		return dtoMap.isEmpty() ? null : dtoMap;
	}

	/**
	 * A matching code deletes every stored message and returns true. A null JSON throws inside the
	 * try, is caught and printed, and the method returns false.
	 */
	public boolean onEventPostPro(MessageCenterDeleteEvent event) {
		boolean result = false;
		try {
			LogUtil.println("--MessageCenterDeleteEvent--"+event.getJson());
			if (event.getJson().equalsIgnoreCase("JHECShoppingMainMessage")) {
				SmartECommMesOperate.getInstance(
						AppSystem.getInstance().getContext()).deleteAll();
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Tries to set the badge count directly. If that reports failure, the same count is passed to
	 * the service-based fallback.
	 */
	public void onEventMainThread(CommunicateEvent event) {

		boolean result = NotifyIcon.setNum(
				AppSystem.getInstance().getContext(), event.mum);
		if (!result) {
			NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(),
					event.mum);
		}
	}

}
