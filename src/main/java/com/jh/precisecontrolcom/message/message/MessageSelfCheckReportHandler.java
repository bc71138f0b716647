/*
 * Handles a pushed MessagePacket of self-check reports, following the same steps as the
 * early-warning handler plus a spoken announcement. For each JHMessage it stores the content
 * through SelfCHeckReportOperate along with the packet's product second type. If
 * SelfCheckReportContentActivity is on top, a refresh event is posted. A message-center entry is
 * then published, and the content is spoken through the voice-announcement component when one is
 * found. Last, if no activity is running, a notification is raised that opens the report activity
 * directly. The static queue counter is shared across instances.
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
import android.widget.Toast;

import com.jh.app.util.MainHandler;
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
import com.jh.precisecontrolcom.message.database.SelfCHeckReportOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskSelfCheckReportRefreshEvent;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.dto.BusinessContentDTO;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSelfCheckReportHandler {
	/**
	 * Static counter shared by every instance; it is incremented only when a notification is
	 * passed to IMessageNotify.
	 */
	private static int queue = 0;
	/**
	 * All self-check entries in the message center share this id.
	 */
	public static final String MESSAGE_EVENT_ID = "self_check_report_id";

	/**
	 * Posts one entry whose text is the JSON "title"; a parse failure or a missing title is
	 * printed, and nothing is posted.
	 */
	public static void saveMessageInMessageCenter(Context context, String content, int isNotRead, String messageTypeName,
			long time) {

		try {
			MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent("", isNotRead);
			List<BusinessMessageDTO> messagesList = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
			businessMessageDTO.setBusinessJson("JHSelfCheckReportMessageCode");
			businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());
			JSONObject jsonObject = null;

			jsonObject = new JSONObject(content);

			businessMessageDTO.setMessageContent(jsonObject.getString("title"));
			businessMessageDTO.setMessageId(MESSAGE_EVENT_ID);
			businessMessageDTO.setMessageName(messageTypeName);
			businessMessageDTO.setMessageTime(time);
			businessMessageDTO.setMessageHead("");
			businessMessageDTO.setMessageType(1);
			// Used twice: once as a resource id and once, below, as an android.resource URI.
			businessMessageDTO.setDefaultId(R.drawable.self_check_report_notification_icon);
			String mBaseUri = getResourcesUri(context, R.drawable.self_check_report_notification_icon);
			businessMessageDTO.setMessageBitmapHead(mBaseUri);
			messagesList.add(businessMessageDTO);
			messageNotifyEvent.setBusinessMessages(messagesList);

			messageNotifyEvent.setMsgCode("JHSelfCheckReportMessageCode");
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
        // The context is ignored; the result is true if any activity is reported running.
        Activity activity = PublicActivityLifeCycleCallback.isRunningActivity();
        if (activity != null) {
            return true;// 应用在运行
        } else {
            // 应用在后台
        }
        return false;
	}

	/**
	 * Checks only the first task's top activity, and getRunningTasks has been limited to the
	 * caller's own tasks since Android 5.0.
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

	/**
	 * The order for each message is storing, the refresh check, the message center, voice, and
	 * then the notification.
	 */
	private void parseMessage(MessagePacket messages) {
		List<JHMessage> value = messages.getMessages();
		for (JHMessage message : value) {

			String content = message.getContent();

			long time = System.currentTimeMillis();
			// The product second type comes from the packet, so every message in one packet is
			// stored with the same value.
			SelfCHeckReportOperate.getInstance(AppSystem.getInstance().getContext()).insertMessage(content,
					time + "", messages.getProductSecondType());

			boolean isForegeound = false;
			isForegeound = isForeground(AppSystem.getInstance().getContext(),
					"com.jh.precisecontrolcom.message.activities.SelfCheckReportContentActivity");

			int isRead = 0;
			// When the report screen is on top, it is refreshed and the message-center entry gets
			// 1 instead of 0.
			if (isForegeound) {
				isRead = 1;
				OnTaskSelfCheckReportRefreshEvent onEarlyWarningRefreshEvent = new OnTaskSelfCheckReportRefreshEvent();
				EventControler.getDefault().post(onEarlyWarningRefreshEvent);
			}

			saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, isRead, "自查报告", time);

			// Voice runs regardless of foreground state, whereas the notification below appears
			// only when no activity is running.
			dealMethods(message);
			showNotificationIntent(content);
		}

	}

	/**
	 * 获取自查报告详情页的Activity类
	 */
	private Class<?> getMsgActivityForSelfCheckReport() {
		// Looked up by name at runtime; returns null, after printing the exception, when the class
		// is not present.
		Class<?> activityClass = null;
		try {
			activityClass = Class
					.forName("com.jh.precisecontrolcom.message.activities.SelfCheckReportContentActivity");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return activityClass;
	}

	/**
	 * Speaks the JSON "content" or, when that key is absent, a fixed default phrase; an explicit
	 * "isBroadcast": false, or empty content, suppresses it.
	 */
	private void dealMethods(JHMessage message) {
		try {
			String str = "有新消息了,请及时处理!";
			JSONObject jsonObject = new JSONObject(message.getContent());
			if (jsonObject.has("content")) {
				str = jsonObject.getString("content");
			}
			boolean isBroad = true;
			if (jsonObject.has("isBroadcast")) {
				// getBoolean throws JSONException for a value that is not a boolean, and that
				// skips the announcement entirely.
				isBroad = jsonObject.getBoolean("isBroadcast");
			}
			if (!TextUtils.isEmpty(str) && isBroad) {
				final BusinessContentDTO parseDTO = new BusinessContentDTO();
				parseDTO.setContentData(str);
				// Returns null when no VoiceAnnouncementComponent is installed; that case falls to
				// the toast below.
				final IVoiceControllerInterface voiceController = (IVoiceControllerInterface) ImplerControl
						.getInstance().getImpl("VoiceAnnouncementComponent", "IVoiceControllerInterface", null);
				if (voiceController != null) {
					// Both the player start and the toast are posted to the main thread's handler,
					// since this method may run on any thread.
					MainHandler.getHandler().post(new Runnable() {

						@Override
						public void run() {
							// Asks for the "tts" controller with a completion callback that does
							// nothing, then starts reading the text.
							voiceController.getVoiceControler(AppSystem.getInstance().getContext(), "tts", new IVoicePlayInterface() {
								
								@Override
								public void playCompleted() {

								}
							})
							.onStartContent(parseDTO.getContentData());
						}
					});

				} else {
					MainHandler.getHandler().post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(AppSystem.getInstance().getContext(), "缺少语音播放插件", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * app不在前台运行时去通知
	 */
	private void showNotificationIntent(String content) {
		boolean isForegeound = false;

		// Notifications are raised only when no app activity is running.
		isForegeound = isForeground(AppSystem.getInstance().getContext());
		if (!isForegeound) {

			// The title is read into two variables and passed twice below, once as the
			// notification code argument's companion and once as the visible title.
			String title = getValue(content, "title");
			String messageTitle = getValue(content, "title");
			String messageContent = getValue(content, "content");

			IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl.getInstance()
					.getImpl("MessageRemind", "IMessageNotify", null);

			// Both title and content must be non-empty, and the MessageRemind component must
			// exist.
			if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(messageContent)) {
				if (iMessageNotify != null) {
					// Unlike the early-warning path, the intent opens the report activity directly
					// rather than going through a broadcast receiver.
					Intent intent = new Intent(AppSystem.getInstance().getContext(),
							getMsgActivityForSelfCheckReport());
					intent.putExtra("flag", "JHSelfCheckReportMessageCode");
					// queue++ hands over the current count and then advances it; the random value
					// lies between 300 and 1299.
					iMessageNotify.messageNotify(
							"JHSelfCheckReportMessageCode", // code
							messageTitle, // title
							R.drawable.icon, // notificationIcon,
							title,
							messageContent, // content,
							intent, // pendingIntent
							queue++, null, new Random().nextInt(1000) + 300, 2000);
				}
			}
		}
	}

	/**
	 * Returns "" on unparsable JSON or an absent key, and non-string values come back as their
	 * text form.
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
