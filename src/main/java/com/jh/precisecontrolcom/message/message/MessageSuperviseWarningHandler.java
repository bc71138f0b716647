/*
 * Takes pushed supervision-warning packets and, for each message, caches its JSON content in the
 * local warning table with the time it arrived. It then adds an entry to the message center by
 * posting a MessageNotifyEvent. When no activity of the app is running, it also raises a system
 * notification. Before the message-center entry is posted, a refresh event goes out if the warning
 * content screen is at the top of the current task. The static helpers take all their input as
 * arguments, and the only mutable state is the static queue counter shared by every instance.
 */
package com.jh.precisecontrolcom.message.message;

import android.app.Activity;
import android.app.ActivityManager;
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
import com.jh.precisecontrolcom.message.database.SuperviseWarningMesOperate;
import com.jh.precisecontrolcom.message.modle.OnSuperviseWarningRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 督办预警推送信息
 *
 */
public class MessageSuperviseWarningHandler {
    /**
     * Every message-center entry this class posts carries this same id, whichever push it came
     * from.
     */
    public static final String SUPERVISE_WARNING_MESSAGE_ID = "msg_supervise_warning_id";

    /**
     * Incremented once per notification and passed to the notifier as its sequence argument.
     * Because it is static, all instances share it and it keeps rising for the life of the
     * process.
     */
    private static int queue = 0;

    /**
     * 在消息中心保存消息
     * @param context
     * @param contenString
     * @param count
     * @param name
     * @param time
     */
    public static void saveMessageInMessageCenter(
            Context context, String contenString, int count,
            String name, long time) {
        
        // Only the "content" field of the pushed JSON becomes the entry text. If contenString is
        // not a JSON object or lacks that key, the JSONException is caught, its stack trace is
        // printed and no event is posted.
        try {
            // count is passed through unchanged; parseMessage sends 1 when the warning content
            // screen is on top and 0 otherwise.
            MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent(
                    "",
                    count);
            List<BusinessMessageDTO> businessMessages = new ArrayList<BusinessMessageDTO>();
            BusinessMessageDTO businessMessage = new BusinessMessageDTO();
            businessMessage.setBusinessJson("JHSupervisionMessage");
            businessMessage.setLoginUserId(ContextDTO.getCurrentUserId());
            businessMessage.setMessageContent(new JSONObject(contenString).getString("content"));
            businessMessage.setMessageId(SUPERVISE_WARNING_MESSAGE_ID);
            businessMessage.setMessageName(name);
            businessMessage.setMessageTime(time);
            businessMessage.setMessageHead("");
            businessMessage.setMessageType(1);
            businessMessage.setDefaultId(R.drawable.icon_supervise_warning_tog);
            // The same drawable is given twice, once as a resource id and once as an
            // android.resource URI built from that id.
            businessMessage.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_supervise_warning_tog));
            businessMessages.add(businessMessage);
            messageNotifyEvent.setBusinessMessages(businessMessages);
            messageNotifyEvent.setMsgCode("JHSupervisionMessage");
            EventControler.getDefault().post(messageNotifyEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    private static String getResourcesUri(Context context,
            int id) {
        Resources resources = context.getResources();
        String uriString = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + '/'
                + resources.getResourceTypeName(id) + '/'
                + resources.getResourceEntryName(id);
        return uriString;

    }
    
    /**
     * 判断当前程序是否在前台运行
     * @param context
     * @return
     */
    public static boolean isForeground(Context context) {
        // The context argument is ignored; the result comes only from the lifecycle callback and
        // is true whenever it reports a running activity.
        Activity runningActivity = PublicActivityLifeCycleCallback.isRunningActivity();
        if (runningActivity != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断某个页面是否在前台运行
     * @param context
     * @param className
     * @return
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is fetched and only its top activity is compared, by exact
        // fully qualified class name. The target activity counts as not in front if any other
        // activity sits above it.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 处理督办预警消息
     * @param messagePacket
     */
    public void handleMessage(MessagePacket messagePacket) {
        parseMessage(messagePacket);
    }

    private void parseMessage(MessagePacket messagePacket) {
        List<JHMessage> messages = messagePacket.getMessages();

        // 缓存消息
        SuperviseWarningMesOperate operate = SuperviseWarningMesOperate.getInstance(AppSystem.getInstance().getContext());
        for (JHMessage message : messages) {
            String content = message.getContent();
            
            // One timestamp is used both for the cached row (as a decimal string) and for the
            // message-center time, so the two records match.
            long systime = System.currentTimeMillis();
            operate.insertMessage(content, systime + "");
            
            // The check runs after the insert, so a screen that reloads on the refresh event also
            // sees the row just written.
            boolean isForeground = isForeground(AppSystem.getInstance().getContext(), "com.jh.precisecontrolcom.message.activities.NotifySuperviseContentActivity");
            if (isForeground) {
                // Refresh code 1; the task-engine handler posts its own event type with code 2.
                EventControler.getDefault().post(new OnSuperviseWarningRefreshEvent(1));
            }
            
            // The message-center entry is added whether or not the screen is visible;
            // showNotificationIntent decides separately whether to notify.
            saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, isForeground?1:0, "督办通知", systime);
            showNotificationIntent(content);
        }

    }
    
    private void showNotificationIntent(String content) {
        // Only the background case acts. In the foreground nothing beyond the refresh event and
        // the message-center entry is shown.
        boolean isForeground = isForeground(AppSystem.getInstance().getContext());
        // 后台运行发notification
        if (!isForeground) {
            String title = getValue(content, "title");
            String tip = getValue(content, "tip");
            String noticecontent = getValue(content, "content");
            String subType = getValue(content, "subType");
            String storeId = getValue(content, "storeId");
            String companyName = getValue(content, "companyName");
            int subTypeInt = -1;
            try {
                // A subType that is missing or not an integer leaves -1 in the intent extra.
                subTypeInt = Integer.valueOf(subType);
            } catch (Exception e) {
            }
            IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl(
                    "MessageRemind", "IMessageNotify", null);
            // The notification is dropped without any message unless the title and content are
            // non-empty and an IMessageNotify implementation is found.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(noticecontent) && notify != null) {
                Intent intent = new Intent(AppSystem.getInstance().getContext(), NotificationReceiver.class);
                // The "JHSupervisionMessage" flag lets NotificationReceiver tell this source
                // apart; subtype, companyName and storeid are copied from the push.
                intent.putExtra("flag", "JHSupervisionMessage");
                intent.putExtra("subtype", subTypeInt);
                intent.putExtra("companyName", companyName);
                intent.putExtra("storeid", storeId);
                // The last two numbers are a random value in 300..1299 (nextInt(1000) gives
                // 0..999, plus 300) and a fixed 2000.
                notify.messageNotifyBroadcastReceiver("JHSupervisionMessage",
                        tip, R.drawable.icon, title, noticecontent, intent,
                        queue++, null, new Random().nextInt(1000) + 300,
                        2000);
            }
        }
    }
    
    /**
     * Parses content again on every call and returns "" when it is not a JSON object or the key is
     * absent. Android's getString coerces non-string values, so {"subType":3} yields "3".
     */
    public String getValue(String content, String key) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            return jsonObject.getString(key);
        } catch (Exception e) {
        }
        return "";
    }
}
