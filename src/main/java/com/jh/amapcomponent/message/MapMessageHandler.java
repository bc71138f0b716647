/*
 * Receives pushed message packets and, for product type "137" with second type "1", turns each
 * message's JSON content into an AmapMessageDTO. Every parsed message is stored through
 * AmapMessageOperate and forwarded to the message center as a notify event. A message stamped less
 * than five minutes ago is also stored with the last flag true and posted on the event bus for
 * immediate display. A map refresh event follows 300 ms later. Packets of any type are then passed
 * on to the parent handler.
 */
package com.jh.amapcomponent.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.event.MapLooperMsgGetDataRefresh;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.pelmedor.commonlib.amapcomponent.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MapMessageHandler extends DefaultMessageHandler {
    /**
     * Written into every BusinessMessageDTO that this class and MessageCenterReceiver build, which
     * ties those message-center entries to this handler.
     */
    public final static String MESSAGE_ID = "AMapComponentId";

    @Override
    public void handleMessage(MessagePacket messagePacket) {
        if (messagePacket != null) {
            AmapMessageOperate dbOperate = AmapMessageOperate.getInstance(AppSystem.getInstance().getContext());
            // Both the product type and the second type must match; any other packet only reaches
            // super.handleMessage.
            if (MapContacts.MSG_CALL_POLICE_G_NUM.equals(messagePacket.getProductType())
                    && "1".equals(messagePacket.getProductSecondType())) {
                List<JHMessage> messageList = messagePacket.getMessages();
                for (JHMessage message : messageList) {
                    try {
                        // The handling time in milliseconds serves as both the stored message id
                        // and the message-center time, so two messages handled in the same
                        // millisecond share an id.
                        long messge_id = System.currentTimeMillis();
                        String content = message.getContent();
                        AmapMessageDTO messagePushedDTO = new Gson().fromJson(content, AmapMessageDTO.class);
                        if (messagePushedDTO != null) {
                            // The date must be in yyyy/MM/dd HH:mm:ss form. If it cannot be
                            // parsed, parse returns null, getTime throws, and the catch below
                            // drops that message without storing it.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String date = messagePushedDTO.getDateTime();
                            long msgTime = simpleDateFormat.parse(date, new ParsePosition(0)).getTime();
                            // Five minutes is 300000 ms. A message stamped 4 minutes ago gets a
                            // msgTime one minute in the future and is popped up; one stamped 6
                            // minutes ago is not.
                            long time = 5 * 60 * 1000;
                            msgTime = msgTime + time;
                            long newTime = System.currentTimeMillis();
                            // 只有5分钟内的消息才弹出
                            if (msgTime > newTime) {
                                // For a recent message this stores it with flag true and posts the
                                // DTO; the next insert stores it again with false, so it is
                                // inserted twice under the same id.
                                dbOperate.insertMessage(messagePushedDTO, "" + messge_id, messagePacket.getProductSecondType(), true);
                                EventControler.getDefault().post(messagePushedDTO);
                            }
                            dbOperate.insertMessage(messagePushedDTO, "" + messge_id, messagePacket.getProductSecondType(), false);
                            // Compares the top activity of the front task with the named class; a
                            // match sets the unread number passed on to 1, otherwise 0.
                            boolean isForeground = isForeground(AppSystem.getInstance().getContext(),
                                    "com.jh.live.message.ui.NotityDeviceMessageActivity");
                            saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
                                    content, isForeground == true ? 1 : 0, "物联设备报警通知", messge_id);
                            // new Handler() binds to the calling thread's Looper, so this needs a
                            // thread that has one; if it does not, the exception is swallowed by
                            // the catch below.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventControler.getDefault().post(new MapLooperMsgGetDataRefresh());
                                }
                            }, 300);

                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Runs for every packet, matched or not.
        super.handleMessage(messagePacket);
    }

    /**
     * Only the top task is requested, so this is true just when the named activity is at the very
     * top. A null context or an empty class name returns false.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Builds one BusinessMessageDTO carrying the JSON's "title" and posts it inside a
     * MessageNotifyEvent, with message_time as its time. Invalid JSON or a missing "title" raises
     * JSONException, which is printed, and no event is posted.
     */
    public static void saveMessageInMessageCenter(Context context, String message, int unReadNum,
                                                  String typeTitle, long message_time) {
        try {
            MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent("", unReadNum);
            List<BusinessMessageDTO> businessMessages = new ArrayList<>();

            BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
            businessMessageDTO.setBusinessJson(MapContacts.MSG_CALL_POLICE_G);                   //自己定义
            businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());       //登录userId

            JSONObject jsonObject = new JSONObject(message);
            String meg = jsonObject.getString("title");
            businessMessageDTO.setMessageContent(meg);                         //消息的具体内容

            businessMessageDTO.setMessageId(MESSAGE_ID);                           //消息处理类名
            businessMessageDTO.setMessageName(typeTitle);                   //消息类型名称(显示消息标题)
            businessMessageDTO.setMessageTime(message_time);//消息发送时间
            businessMessageDTO.setMessageHead("");
            businessMessageDTO.setMessageType(1);   //1为消息内容 2为继续处理入口
            businessMessageDTO.setDefaultId(R.drawable.ic_map_call_police_msg);
            businessMessageDTO.setMessageBitmapHead(getResourcesUri(context, R.drawable.ic_map_call_police_msg));
            businessMessages.add(businessMessageDTO);
            messageNotifyEvent.setBusinessMessages(businessMessages);
            messageNotifyEvent.setMsgCode(MapContacts.MSG_CALL_POLICE_G);                   //和上面保持一致
            EventControler.getDefault().post(messageNotifyEvent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String getResourcesUri(Context context, int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }
}
