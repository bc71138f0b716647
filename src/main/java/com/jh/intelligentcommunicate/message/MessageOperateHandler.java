/*
 * Processes smart-notice packets: each message's JSON content is stored in the communicate message
 * database and a refresh event is posted. An entry is then added to the message center and, unless
 * the notice list screen is on top, a system notification is raised through the MessageRemind
 * component. parseMessage drives these steps in order for each message, using the static helpers
 * for the message-center event and the top-activity check. The static queue counter is shared by
 * all instances of this class and is separate from the member handler's counter.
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
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.model.OnCommunicateRefreshEvent;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.accountmanager.JHWebReflection;
import com.jh.util.LogUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageOperateHandler {
    /**
     * Per-class notification counter, starting at 0 and incremented after each notification.
     */
    private static int queue = 0;

    /**
     * Only packets whose second type is "1" are parsed; any other packet is ignored here, the same
     * value the dispatcher already checks.
     */
    public void handleMessage(MessagePacket packet) {
        if(packet.getProductSecondType().equals("1")){
            parseMessage(packet);
        }
    }

    private void parseMessage(MessagePacket packet) {
        List<JHMessage> messages = packet.getMessages();
        CommunicateMesOperate mOperate = CommunicateMesOperate.getInstance(AppSystem.getInstance().getContext());
        for (JHMessage message : messages) {
            String content = message.getContent();
            LogUtil.println("-----parseMessage--"+content);
            long time = System.currentTimeMillis();
            // The current time in milliseconds is stored as a decimal string and reused below as
            // the message-center time.
            mOperate.insertMessage(content,time+"");

            // Unlike the member handler, this posts the refresh event for every message, whether
            // or not the list screen is showing.
            OnCommunicateRefreshEvent   refreshEvent =new OnCommunicateRefreshEvent(1);
            EventControler.getDefault().post(refreshEvent);
            // True only when MsgCommunicateListActivity is the top activity; it sets the 1/0 flag
            // for the message center and suppresses the system notification.
            boolean isForeground = isForeground(AppSystem.getInstance().getContext(),"com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity");

            saveMessageInMessageCenter(AppSystem.getInstance().getContext(),content,isForeground?1:0,"智慧通知",time);
            // The system notification is raised only when the notice list is not on top, so a user
            // already viewing the list gets no popup.
            if(!isForeground){
                showNotificationIntent(content);
            }

        }
    }



    /**
     * Posts one message-center entry for msg inside a MessageNotifyEvent on the EventControler
     * bus. msg must be JSON with a "title" string used as the entry text; otherwise the
     * JSONException is printed and nothing is posted. The entry uses the fixed id
     * "msg_communicate_id", and "storesmartmsg" serves as both the business json and the event
     * code.
     */
    public static void saveMessageInMessageCenter(Context
                                                          context, String msg, int isForeground, String head, long time) {
        try {
            MessageNotifyEvent notifyEvent = new MessageNotifyEvent("",
                    isForeground);
            List<BusinessMessageDTO> mBusinessMessageDTOList = new ArrayList<BusinessMessageDTO>();
            BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
            businessMessageDTO.setBusinessJson("storesmartmsg");
            businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());
            JSONObject jsonObj = new JSONObject(msg);
            businessMessageDTO.setMessageContent(jsonObj.getString("title"));
            businessMessageDTO.setMessageId("msg_communicate_id");
            businessMessageDTO.setMessageName(head);
            businessMessageDTO.setMessageTime(time);
            businessMessageDTO.setMessageHead("");
            businessMessageDTO.setMessageType(1);
            // The communicate icon is given both as a resource id and as the URI built from it.
            businessMessageDTO.setDefaultId(R.drawable.icon_communicate);
            businessMessageDTO.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_communicate));
            mBusinessMessageDTOList.add(businessMessageDTO);
            notifyEvent.setBusinessMessages(mBusinessMessageDTOList);
            notifyEvent.setMsgCode("storesmartmsg");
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
     * 显示通知
     */
    private void showNotificationIntent(String content) {
        // Has no foreground check of its own, so the caller decides. A missing title, tip or
        // content raises JSONException, and the catch-all below drops the notification silently.
        try {
            String topic = "storesmartmsg";

            Log.d("MESSAGE_INFO", content);
            JSONObject jsonObj = new JSONObject(content);
            String title = jsonObj.getString("title");
            String tip = jsonObj.getString("tip");
            String mContent = jsonObj.getString("content");

            // When no MessageRemind implementation is registered, no notification is shown.
            IMessageNotify impl = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
            if (impl != null) {
                Intent intent = null;
                MessageDTO dto = new Gson().fromJson(content, MessageDTO.class);
                List<String> urlMsg = dto.getLinkUrlInfo();
                // A non-empty linkUrlInfo list makes the notification open its first URL in the
                // web view without appended JH parameters; otherwise it opens the notice list
                // activity.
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
                intent.putExtra("flag", "messageNotify");
                // queue++ hands over the current value and then increments it; the random argument
                // lies between 300 and 1299 inclusive.
                impl.messageNotify(topic, tip, R.drawable.icon, title, mContent, intent, queue++, null, new Random().nextInt(1000) + 300, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resolves the notice list activity by class name; if the class cannot be found, the stack
     * trace is printed and null is returned.
     */
    private Class<?> getMsgActivity() {
        Class<?> msgs = null;
        try {
            msgs = Class.forName("com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return msgs;

    }

    /**
     * Compares className with the top activity of the most recent task from getRunningTasks(1);
     * returns false for a null context, an empty name or an empty task list.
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
}
