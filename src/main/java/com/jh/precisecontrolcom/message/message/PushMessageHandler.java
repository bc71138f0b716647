package com.jh.precisecontrolcom.message.message;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One kind of pushed precise-control message, handled as MessageTaskEngineToBHandler handles the
 * task messages: each message is kept in its table, put in the message center under the kind's
 * code (the code that MessageCenterReceiver lists, opens and deletes by), and, while the app is
 * in the background, notified with a tap that NotificationReceiver routes by the same code.
 */
abstract class PushMessageHandler {
    /**
     * Static, so one counter serves every kind of message. It grows by one for each notification
     * shown and is never reset while the process lives.
     */
    private static int queue = 0;

    /** The business code of the kind in the message center. */
    abstract String code();

    abstract String messageId();

    abstract String messageName();

    abstract int icon();

    /** The list screen of the kind: while it is on top, the message counts as read. */
    abstract String listActivity();

    /** Keeps the message in the kind's table. */
    abstract void store(Context context, String content, String time, String productSecondType);

    /** The event that refreshes the list screen while it is on top, or null. */
    Object refreshEvent() {
        return null;
    }

    /**
     * Each message is kept, refreshed, listed and notified in this order. The table holds the
     * message before the refresh event is posted, so the refreshed list already contains it.
     */
    public void handleMessage(MessagePacket messagePacket) {
        Context context = AppSystem.getInstance().getContext();
        for (JHMessage message : messagePacket.getMessages()) {
            String content = message.getContent();
            // The time is taken once per message, so the table and the message center hold the
            // same value.
            long time = System.currentTimeMillis();
            store(context, content, time + "", messagePacket.getProductSecondType());

            // The count handed to the message center is 1 while the kind's list screen is on top,
            // and 0 otherwise.
            boolean isForeground = MessageTaskEngineToBHandler.isForeground(context, listActivity());
            Object event = isForeground ? refreshEvent() : null;
            if (event != null) {
                EventControler.getDefault().post(event);
            }
            saveMessageInMessageCenter(context, content, isForeground ? 1 : 0, time);
            // This check is on the whole app, not on the list screen: a notification appears only
            // while no screen of the app is in front.
            if (!MessageTaskEngineToBHandler.isForeground(context)) {
                showNotificationIntent(context, content);
            }
        }
    }

    /**
     * If the content is not JSON or has no "title", getString throws. The catch then drops only
     * the message-center entry, and the row stored earlier stays.
     */
    private void saveMessageInMessageCenter(Context context, String content, int count, long time) {
        try {
            MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent("", count);
            List<BusinessMessageDTO> businessMessages = new ArrayList<BusinessMessageDTO>();
            BusinessMessageDTO businessMessage = new BusinessMessageDTO();
            businessMessage.setBusinessJson(code());
            businessMessage.setBusinessCode(code());
            businessMessage.setLoginUserId(ContextDTO.getCurrentUserId());
            businessMessage.setMessageContent(new JSONObject(content).getString("title"));
            businessMessage.setMessageId(messageId());
            businessMessage.setMessageName(messageName());
            businessMessage.setMessageTime(time);
            businessMessage.setMessageHead("");
            businessMessage.setMessageType(1);
            businessMessage.setDefaultId(icon());
            Resources r = context.getResources();
            businessMessage.setMessageBitmapHead(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + r.getResourcePackageName(icon()) + "/" + r.getResourceTypeName(icon()) + "/"
                    + r.getResourceEntryName(icon()));
            businessMessages.add(businessMessage);
            messageNotifyEvent.setBusinessMessages(businessMessages);
            messageNotifyEvent.setMsgCode(code());
            EventControler.getDefault().post(messageNotifyEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotificationIntent(Context context, String content) {
        JSONObject json;
        // Content that is not JSON gets no notification, but it was still stored and put in the
        // message center.
        try {
            json = new JSONObject(content);
        } catch (Exception e) {
            return;
        }
        String title = json.optString("title");
        String noticeContent = json.optString("content");
        // A message without "subType" hands -1 to the receiver.
        int subType = json.optInt("subType", -1);
        IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl(
                "MessageRemind", "IMessageNotify", null);
        // optString gives "" for a missing key, so a message without title or content is not
        // notified. Nothing is notified either when no IMessageNotify implementation is found.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(noticeContent) && notify != null) {
            Intent intent = new Intent(context, NotificationReceiver.class);
            // NotificationReceiver routes the tap by this code.
            intent.putExtra("flag", code());
            intent.putExtra("subtype", subType);
            intent.putExtra("companyName", json.optString("companyName"));
            intent.putExtra("storeid", json.optString("storeId"));
            intent.putExtra("title", title);
            intent.putExtra("taskId", json.optString("taskId"));
            intent.putExtra("content", noticeContent);
            // The random value lies between 300 and 1299: nextInt(1000) returning 0 gives 300, and
            // 999 gives 1299.
            notify.messageNotifyBroadcastReceiver(code(), json.optString("tip"), R.drawable.icon, title,
                    noticeContent, intent, queue++, null, new Random().nextInt(1000) + 300, 2000);
        }
    }
}
