/*
 * Handles a pushed MessagePacket of early-warning messages one JHMessage at a time. For each
 * message it stores the raw JSON content through EarlyWarningMesOperate with the current time,
 * then checks whether NotifyEarlyContentActivity is the top activity; if it is, a refresh event is
 * posted. A MessageNotifyEvent for the message center is then published for every message. When no
 * activity of the app is running, a system notification is raised through the IMessageNotify
 * implementation found by ImplerControl. The static queue counter is shared by all instances, and
 * JSON fields are read leniently through getValue.
 */
package com.jh.precisecontrolcom.message.message;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.database.EarlyWarningMesOperate;
import com.jh.precisecontrolcom.message.modle.OnEarlyWarningRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageEarlyWarningHandler {
	/**
	 * Static, so the count keeps growing across handler instances; it is incremented once per
	 * notification actually handed to IMessageNotify.
	 */
	private static int queue = 0;
	/**
	 * Every early-warning entry in the message center uses this one message id.
	 */
	public static final String EARLY_WARNING_MESSAGE_ID = "msg_early_warning_id";

	/**
	 * Builds a single BusinessMessageDTO whose text is the JSON "title" field; if content is not
	 * JSON or has no title, the JSONException is printed and no event is posted.
	 */
	public static void saveMessageInMessageCenter(Context context, String content, int isNotRead, String messageTypeName,
			long time) {

		try {
			MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent("", isNotRead);
			List<BusinessMessageDTO> messagesList = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
			businessMessageDTO.setBusinessJson("JHEarlyWarningMessage");
			businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());
			JSONObject jsonObject;

			jsonObject = new JSONObject(content);

			businessMessageDTO.setMessageContent(jsonObject.getString("title"));
			businessMessageDTO.setMessageId(EARLY_WARNING_MESSAGE_ID);
			businessMessageDTO.setMessageName(messageTypeName);
			businessMessageDTO.setMessageTime(time);
			businessMessageDTO.setMessageHead("");
			businessMessageDTO.setMessageType(1);
			// The same drawable is given both as a resource id and, below, as an android.resource
			// URI string.
			businessMessageDTO.setDefaultId(R.drawable.icon_early_warning_tog);
			String mBaseUri = getResourcesUri(context, R.drawable.icon_early_warning_tog);
			businessMessageDTO.setMessageBitmapHead(mBaseUri);
			messagesList.add(businessMessageDTO);
			messageNotifyEvent.setBusinessMessages(messagesList);

			messageNotifyEvent.setMsgCode("JHEarlyWarningMessage");
			EventControler.getDefault().post(messageNotifyEvent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private static String getResourcesUri(Context context, int id) {
		Resources r = context.getResources();
		String uriStr = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(id) + "/"
				+ r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id);
		return uriStr;
	}

	/**
	 * 包开着，是否在前台
	 */
	public static boolean isForeground(Context mContext) {
		// The context is unused; the result is true whenever the lifecycle callback reports a
		// running activity, whichever one it is.
		Activity activity = PublicActivityLifeCycleCallback.isRunningActivity();
		if (activity != null) {
			return true;// 应用在运行
		} else {
			// 应用在后台
			return false;
		}
		
	}

	/**
	 * Compares only the top activity of the first task returned; ActivityManager.getRunningTasks
	 * is deprecated, and since Android 5.0 it returns only the caller's own tasks.
	 */
	public static boolean isForeground(Context context, String className) {
		if (context == null || TextUtils.isEmpty(className))
			return false;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {

				return true;
			}
		}

		return false;
	}

	public void handleMessage(MessagePacket messages) {
		parseMessage(messages);
	}

	private void parseMessage(MessagePacket messages) {
		List<JHMessage> value = messages.getMessages();
		for (JHMessage message : value) {

			String content = message.getContent();

			// One timestamp is shared by the database row and the message-center entry, as a
			// string for the first and a long for the second.
			long time = System.currentTimeMillis();
			EarlyWarningMesOperate.getInstance(AppSystem.getInstance().getContext()).insertMessage(content,
					time + "");

			boolean isForegeound = false;
			isForegeound = isForeground(AppSystem.getInstance().getContext(),
					"com.jh.precisecontrolcom.message.activities.NotifyEarlyContentActivity");

			// Passes 1 when the early-warning detail screen is on top and 0 otherwise, and that
			// screen is also told to refresh.
			int isRead = 0;
			if (isForegeound) {
				isRead = 1;
				OnEarlyWarningRefreshEvent onEarlyWarningRefreshEvent = new OnEarlyWarningRefreshEvent(1);
				EventControler.getDefault().post(onEarlyWarningRefreshEvent);
			}
			// Posted for every message, whatever the foreground state.
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, isRead, "预警通知", time);

			showNotificationIntent(content);
		}

	}

	/**
	 * app不在前台运行时去通知
	 */
	private void showNotificationIntent(String content) {
		// No notification is raised while any activity of the app is running; the message-center
		// entry above covers that case.
		boolean isForegeound = false;
		isForegeound = isForeground(AppSystem.getInstance().getContext());
		if (!isForegeound) {
		
			String title = getValue(content, "title");
			String tip = getValue(content, "tip");
			String noticeContent = getValue(content, "content");

			String subtype = getValue(content, "subType");
			String storeId = getValue(content, "storeId");
			String companyName = getValue(content, "companyName");


			// Stays -1 when subType is missing or not numeric, because Integer.valueOf("") throws
			// and the exception is swallowed.
			int childType = -1;
			try {
				childType = Integer.valueOf(subtype);
			} catch (Exception e) {

			}
			// Returns null when no MessageRemind component is present, and then nothing is shown.
			IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl.getInstance()
					.getImpl("MessageRemind", "IMessageNotify", null);

			// Both title and content must be non-empty; a message without either gets no
			// notification.
			if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(noticeContent)) {
				if (iMessageNotify != null) {
					// The intent targets NotificationReceiver, which gets the flag, the subtype,
					// the company name and the store id as extras.
					Intent intent = new Intent(AppSystem.getInstance().getContext(),
							NotificationReceiver.class);
					intent.putExtra("flag", "JHEarlyWarningMessage");
					intent.putExtra("subtype", childType);
					intent.putExtra("companyName", companyName);
					intent.putExtra("storeid", storeId);

					// queue++ passes the current count and then increments it; the random value
					// falls between 300 and 1299 inclusive.
					iMessageNotify.messageNotifyBroadcastReceiver(
							"JHEarlyWarningMessage", // code
							tip,
							R.drawable.icon, // notificationIcon,
							title,
							noticeContent,
							intent, // pendingIntent
							queue++, null, new Random().nextInt(1000) + 300, 2000);

				}
			}
		}
	}

	/**
	 * Parses the content again on each call and returns "" for bad JSON or a missing key;
	 * org.json's getString turns non-string values into text, so a number 3 comes back as "3".
	 */
	public String getValue(String content, String tag) {
		String messageTitle = "";
		try {
			JSONObject jsonObject = new JSONObject(content);
			messageTitle = jsonObject.getString(tag);
		} catch (Exception e) {

		}
		return messageTitle;
	}

}
