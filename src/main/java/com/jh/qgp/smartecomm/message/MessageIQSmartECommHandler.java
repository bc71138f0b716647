/*
 * Stores and announces incoming smart e-commerce push messages. For each message in a packet of
 * product type "135", parseMessage saves the raw content locally, posts a refresh event and posts
 * a message-center notify event. It also shows a status-bar notification when the list screen is
 * not on top and may speak the content aloud. Content is read as a JSON object with "content",
 * "title" and an optional "isBroadcast" field. A parse failure is printed and skips only the step
 * that failed. One static counter, shared by all instances, numbers the notifications.
 */
package com.jh.qgp.smartecomm.message;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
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
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.qgp.smartecomm.message.bean.OnSmartECommRefreshEvent;
import com.jh.qgp.smartecomm.message.db.SmartECommMesOperate;
import com.jh.util.LogUtil;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.VoiceController;
import com.jh.voiceannouncementinterface.dto.BusinessContentDTO;
import com.pelmedor.commonlib.IMessageNotify;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智慧电商消息处理
 */
public class MessageIQSmartECommHandler {

	/**
	 * Store handle, fetched again on every parseMessage call.
	 */
	private SmartECommMesOperate mSmartECommMesOperate;

	/**
	 * Passed to messageNotify and incremented after each notification. It is shared across
	 * instances and never reset.
	 */
	private static int charge_platform_queue = 0;// 消息通知序号

	// 智慧电商的消息，保存在消息中心的id
	public static final String SMART_ECOMM_MESSAGE_ID = "iq_smart_ecomm_msg_id";
	
	public void handleMessage(MessagePacket packet) {
		parseMessage(packet);
	}

	/**
	 * 处理消息包
	 * 
	 * @param packet
	 */
	private void parseMessage(MessagePacket packet) {
		List<JHMessage> types = packet.getMessages();
		mSmartECommMesOperate = SmartECommMesOperate.getInstance(AppSystem
				.getInstance().getContext());
		// Never changed, so every notification passes 1 as its intent type.
		int count = 1;
		for (JHMessage jhMessage : types) {
			String content = jhMessage.getContent();
			LogUtil.println("-----parseMessage--"+content);
			long messageTimes = System.currentTimeMillis();
			// The product type belongs to the packet, not the message, so this check gives the
			// same answer for every message: all are processed or all are skipped.
			if (!IQSmartECommMessageHandler.CHARGE_PLATFORM_MES_TYPE
					.equals(packet.getProductType())) {
				continue;
			}
			// The raw JSON text is stored with its arrival time. MessageCenterReceiver.onEventSync
			// later reads the latest stored row to build its summary entry.
			mSmartECommMesOperate.insertMessage(content, messageTimes);
			// When the list screen is the top activity, 1 is passed to the notify event and no
			// status-bar notification is shown. Otherwise 0 is passed and a notification is
			// raised.
			boolean isForeground = isForeground(AppSystem.getInstance()
					.getContext(),
					"com.jh.qgp.smartecomm.message.ui.activitys.SmartECommMessageListActivity");
			// 通知消息 改变态
			EventControler
					.getDefault()
					.post(new OnSmartECommRefreshEvent(1));

			// 把消息保存到消息中心
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
					content, isForeground ? 1 : 0, "智慧电商消息", messageTimes, 1);

			if (!isForeground) {
				showNotificationIntent(content, count);
			}
			// Voice handling runs for every stored message, whether or not the list screen is on
			// top.
			dealMethods(jhMessage);
		}
	}

	/**
	 * 保存到消息中心
	 */
	public static void saveMessageInMessageCenter(Context context,
			String content, int messageNumber, String messageName,
			long messageTime, int messageType) {
		// Builds one DTO under the fixed id and code and posts it inside a MessageNotifyEvent.
		// Content that is not JSON, or has no "content" string, throws JSONException. The
		// exception is printed and nothing is posted.
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("",
					messageNumber);
			List<BusinessMessageDTO> bus = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO message = new BusinessMessageDTO();
			message.setBusinessJson("JHECShoppingMainMessage");
			message.setMessageId(SMART_ECOMM_MESSAGE_ID);
			message.setLoginUserId(ContextDTO.getCurrentUserId());

			//解析content
			JSONObject contentObject = new JSONObject(content);
			String contents = contentObject.getString("content");

			message.setMessageContent(contents);
			message.setMessageName(messageName);
			message.setMessageTime(messageTime);
			message.setMessageHead("");
			message.setMessageType(messageType);
			message.setDefaultId(R.drawable.icon_communicate);
			message.setMessageBitmapHead(getResourcesUri(context,
					R.drawable.icon_communicate));
			bus.add(message);
			event.setBusinessMessages(bus);
			event.setMsgCode("JHECShoppingMainMessage");
			EventControler.getDefault().post(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String getResourcesUri(Context context, int id) {
		Resources resources = context.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ resources.getResourcePackageName(id) + "/"
				+ resources.getResourceTypeName(id) + "/"
				+ resources.getResourceEntryName(id);
		return uriPath;
	}

	/** 是否当前程序处于可用状态 */
	public static boolean isForeground(Context context) {
		// True whenever the lifecycle callback returns a non-null activity, whichever screen that
		// is.
		@SuppressWarnings("deprecation")
		Activity curCls = PublicActivityLifeCycleCallback.isRunningActivity();
		if (curCls != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否为当前程序顶部
	 * 
	 * @param context
	 * @param className
	 * @return
	 */
	public static boolean isForeground(Context context, String className) {
		// Checks only the top activity of the single most recent task. A null context or an empty
		// class name returns false.
		if (context != null && !TextUtils.isEmpty(className)) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningTaskInfo> cn = am.getRunningTasks(1);
			if (cn != null && cn.size() > 0) {
				if (className.equals(cn.get(0).topActivity.getClassName())) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Falls back to a default prompt when "content" is missing. Speech happens only when
	 * "isBroadcast" is true and the text is non-empty. For example,
	 * {"content":"x","isBroadcast":true} speaks x, while {"content":"x"} only sets the text. A
	 * non-boolean "isBroadcast" throws JSONException, which is printed.
	 */
	private void dealMethods(JHMessage jhMessage) {
		try {
			String contentStr = "有新消息了,请及时处理!";
			JSONObject jsonObject  = new JSONObject(jhMessage.getContent());
			if(jsonObject.has("content")){
				contentStr = jsonObject.getString("content");
			}
			boolean isBroadcast = false;
			if(jsonObject.has("isBroadcast")){
				isBroadcast = jsonObject.getBoolean("isBroadcast");
			}
			//语音播报
			if(!TextUtils.isEmpty(contentStr) && isBroadcast ){
				final BusinessContentDTO parseDTO  = new BusinessContentDTO();
				parseDTO.setContentData(contentStr);
				// The voice component is looked up by name at runtime. Both branches are posted
				// through MainHandler: one creates the tts player and starts speaking, the other
				// shows a short toast when the component is absent.
				final IVoiceControllerInterface controller = (IVoiceControllerInterface) ImplerControl
						.getInstance().getImpl("VoiceAnnouncementComponent",
								"IVoiceControllerInterface", null);
				if(controller != null){
					MainHandler.getHandler().post(new Runnable() {
						@Override
						public void run() {
							VoiceController speechPlay = controller
									.getVoiceControler(
											AppSystem.getInstance().getContext(),
											"tts", new IVoicePlayInterface() {

												@Override
												public void playCompleted() {

												}
											});
							// The play-completed callback is empty, so nothing else happens after
							// the speech ends.
							speechPlay.onStartContent(parseDTO.getContentData());
						}
					});
				}else{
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
	 * 状态栏通知和声音
	 */
	private void showNotificationIntent(String message, int intentType) {
		// The JSON must contain "title" and "content" strings, or an exception is printed and no
		// notification is shown. A missing MessageRemind component also skips the notification,
		// but without an exception.
		try {
			JSONObject para = new JSONObject(message);
			String jsonTitle = para.getString("title");
			String title = para.getString("title");
			String content = para.getString("content");

			Class<?> cls;
			IMessageNotify notify = (IMessageNotify) ImplerControl
					.getInstance().getImpl("MessageRemind", "IMessageNotify",
							null);
			if (notify != null) {
				cls = getMsgActivity(intentType);
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						cls);
				// NEW_TASK is required to start an activity from the application context.
				// CLEAR_TOP brings an existing list screen forward by clearing activities above
				// it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("flag", "ecomm_message_Notify");

				// The counter is passed and then incremented. The random value falls in 300 to
				// 1299 (nextInt(1000) gives 0 to 999, plus 300). It is passed with 2000 as the
				// last two arguments.
				notify.messageNotify("JHECShoppingMainMessage",
						title, R.drawable.icon, jsonTitle, content, intent,
						charge_platform_queue++, null,
						new Random().nextInt(1000) + 300, 2000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据消息类型返回对应的activity
	 */
	@SuppressWarnings("unchecked")
	private Class<?> getMsgActivity(int msgType) {
		// msgType is not consulted. The list activity is always resolved by its class name, and a
		// failed lookup returns null.
		Class<?> cls = null;
		try {
			cls = (Class<Activity>) Class
					.forName("com.jh.qgp.smartecomm.message.ui.activitys.SmartECommMessageListActivity");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return cls;
	}

}
