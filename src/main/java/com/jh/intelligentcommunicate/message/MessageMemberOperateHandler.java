/*
 * Processes member notice packets: each message's JSON content is stored in the member message
 * database and posted to the member list screen when that screen is on top. It is then recorded in
 * the message center and, when the app has no running activity, raised as a system notification
 * through the MessageRemind component. The static helpers build and post the message-center event
 * and answer the foreground checks, and parseMessage calls them in a fixed order for each message.
 * The static queue counter is shared by all instances and supplies each notification with a new
 * value.
 */
package com.jh.intelligentcommunicate.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.database.CommunicateMemberMesOperate;
import com.jh.intelligentcommunicate.model.OnCommunicateMemberRefreshEvent;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.accountmanager.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员通知
 */
public class MessageMemberOperateHandler {

    /**
     * Fixed message id set on every member entry this class posts to the message center.
     */
    public static final String MEMBER_MESSAGE_ID = "msg_communicate_member_id";
    /**
     * Incremented after each use in showNotificationIntent; because it is static, all instances
     * share one sequence, starting at 0.
     */
    private static int queue = 0;

    /**
     * Wraps one message in a single-item MessageNotifyEvent and posts it on the EventControler
     * bus. msg must be JSON with a "title" string, which becomes the entry text; if parsing or the
     * title lookup fails, the JSONException is printed and nothing is posted. isForeground is
     * forwarded unchanged into the event (callers pass 1 or 0), head becomes the entry name and
     * time becomes its timestamp.
     */
    public static void saveMessageInMessageCenter(Context
                                                          context, String msg, int isForeground, String head, long time) {
        try {
            MessageNotifyEvent notifyEvent = new MessageNotifyEvent("",
                    isForeground);
            List<BusinessMessageDTO> mBusinessMessageDTOList = new ArrayList<BusinessMessageDTO>();
            BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
            // The same "JHMemberMessage" tag is set here, as the event's msg code below, and as
            // the notification topic in showNotificationIntent.
            businessMessageDTO.setBusinessJson("JHMemberMessage");
            businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());
            // Parsing happens after the DTO is partly filled, so a bad msg leaves that DTO unused
            // rather than posted.
            JSONObject jsonObj = new JSONObject(msg);
            businessMessageDTO.setMessageContent(jsonObj.getString("title"));
            businessMessageDTO.setMessageId(MEMBER_MESSAGE_ID);
            businessMessageDTO.setMessageName(head);
            businessMessageDTO.setMessageTime(time);
            businessMessageDTO.setMessageHead("");
            businessMessageDTO.setMessageType(1);
            // The icon is passed both as a resource id and as a resource URI built from that id.
            businessMessageDTO.setDefaultId(R.drawable.icon_member_tog);
            businessMessageDTO.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_member_tog));
            mBusinessMessageDTOList.add(businessMessageDTO);
            notifyEvent.setBusinessMessages(mBusinessMessageDTOList);
            notifyEvent.setMsgCode("JHMemberMessage");
            EventControler.getDefault().post(notifyEvent);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private static String getResourcesUri(Context context, int id) {
        Resources resources = context.getResources();
        String uriPath = "android.resource" + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);

        return uriPath;
    }

    /**
     * 是否有正在运行的Activity
     */
    public static boolean isForeground(Context context) {
        // The context argument is ignored; the result is true whenever the lifecycle callback
        // reports any running activity, whichever screen it is.
        return PublicActivityLifeCycleCallback.isRunningActivity() != null;
    }

    /**
     * Returns true only when className equals the class of the top activity of the first task
     * returned by getRunningTasks(1); a null context, an empty name or an empty task list gives
     * false.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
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
     * Entry point used by the dispatcher; it does no filtering of its own and hands the whole
     * packet to parseMessage.
     */
    public void handleMessage(MessagePacket packet) {
        parseMessage(packet);
    }

    private void parseMessage(MessagePacket packet) {
        List<JHMessage> messages = packet.getMessages();
        CommunicateMemberMesOperate mOperate = CommunicateMemberMesOperate.getInstance(AppSystem.getInstance().getContext());
        // Each message in the packet is stored, posted and notified on its own, in list order.
        for (JHMessage message : messages) {
            String content = message.getContent();
            // One timestamp per message is shared by the database row (as a decimal string) and
            // the message-center entry, so both record the same time.
            long time = System.currentTimeMillis();
            mOperate.insertMessage(content, time + "");

            // Checks only whether the member list screen is on top; this flag decides the refresh
            // event and is passed to the message center as 1 or 0.
            boolean isForeground = isForeground(AppSystem.getInstance().getContext(), "com.jh.intelligentcommunicate.activitys.MsgCommunicateMemberListActivity");
            if (isForeground) {
                // The refresh event is posted only while the list screen is on top.
                OnCommunicateMemberRefreshEvent refreshEvent = new OnCommunicateMemberRefreshEvent(1);
                EventControler.getDefault().post(refreshEvent);
            }
            saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, isForeground ? 1 : 0, "会员通知", time);
            // Called for every message; showNotificationIntent applies a different foreground test
            // (any running activity), so no notification appears while any other screen of the app
            // is open either.
            showNotificationIntent(content);

        }
    }

    /**
     * 显示通知
     */
    private void showNotificationIntent(String content) {
        // Notifications are raised only when no activity at all is running.
        if (!isForeground(AppSystem.getInstance().getContext())) {
            try {
                String topic = "JHMemberMessage";
                Log.d("MESSAGE_INFO", content);
                // title, tip and content must all be present as strings; otherwise getString
                // throws JSONException, the catch-all below swallows it and no notification is
                // shown.
                JSONObject jsonObj = new JSONObject(content);
                String title = jsonObj.getString("title");
                String tip = jsonObj.getString("tip");
                String mContent=jsonObj.getString("content");

                // The notification service is looked up by component and interface name on each
                // call; when no implementation is registered, nothing is shown.
                IMessageNotify impl = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
                if (impl != null) {
                    Intent intent = null;
                    // The same content is parsed again with Gson into MessageDTO to read its
                    // linkUrlInfo list.
                    MessageDTO dto = new Gson().fromJson(content, MessageDTO.class);
                    List<String> urlMsg = dto.getLinkUrlInfo();
                    // With at least one link, the first URL opens in the web view without appended
                    // JH parameters; an absent or empty list opens the member list screen instead.
                    if (urlMsg != null && urlMsg.size() > 0) {
                        String url = dto.getLinkUrlInfo().get(0);
                        JHWebViewData jhWebViewData = new JHWebViewData();
                        jhWebViewData.setUrl(url);
                        jhWebViewData.setNonAppendJhParams(true);
                        intent = JHWebReflection.getJHWebViewActIntent(AppSystem.getInstance().getContext(), jhWebViewData);
                    } else {
                        Class<?> msgActivity = getMsgActivity();
                        intent = new Intent(AppSystem.getInstance().getContext(), msgActivity);
                    }
                    // Marks the launched screen as opened from a notification.
                    intent.putExtra("flag", "messageNotify");
                    // queue++ passes the current counter and then increments it, so the first call
                    // gets 0; the random argument is nextInt(1000)+300, a value from 300 to 1299
                    // inclusive.
                    impl.messageNotify(topic, tip, R.drawable.icon, title, mContent, intent, queue++, null, new Random().nextInt(1000) + 300, 2000);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the member list activity class by name; if the class cannot be found, the stack trace
     * is printed and null is returned.
     */
    private Class<?> getMsgActivity() {
        Class<?> msgs = null;
        try {
            msgs = Class.forName("com.jh.intelligentcommunicate.activitys.MsgCommunicateMemberListActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return msgs;

    }

}
