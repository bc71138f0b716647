/*
 * Handles incoming message-center packets by parsing each message's content JSON into a
 * BTPMessageDTO and keeping only those whose code MessageContacts.IsBTPMesssage accepts. For each
 * kept message it stores an unread row through MessageDao and posts a MessageNotifyEvent to the
 * message center. It shows a system notification when the packet's offline flag allows one, and it
 * speaks the content through the voice component when the message is marked for broadcast. The
 * static notification helpers share the queue counter, and getUnRedMsgCount reads back the rows
 * that saveMessage stored with flag "0". After its own work, the packet still goes to the default
 * handler.
 */
package com.jh.qgp.message;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jh.app.util.MainHandler;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.common.utils.NotificationUtils;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.qgp.message.contacts.MessageContacts;
import com.jh.qgp.message.db.MessageDao;
import com.jh.qgp.message.dto.BTPMessageDTO;
import com.jh.qgp.message.dto.OrderMsgDTO;
import com.jh.qgp.utils.DataUtils;
import com.jh.qgp.utils.SharedPreferencesUtils;
import com.jh.util.GsonUtil;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.dto.BusinessContentDTO;
import com.pelmedor.commonlib.IMessageNotify;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:电商消息处理器
 */
public class BTPMessageHandler extends DefaultMessageHandler {
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static BTPMessageHandler btpMessageHandler;
    /**
     * Static counter shared by both system-notification helpers; each call passes the current
     * value and then increments it, so the first notification gets 0, the next 1, and so on.
     */
    private static int queue;
    private SharedPreferencesUtils sp;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private BTPMessageHandler() {
    }

    public static BTPMessageHandler getInstance() {
        if (btpMessageHandler == null) {
            btpMessageHandler = new BTPMessageHandler();
        }
        return btpMessageHandler;
    }

    @Override
    public void handleMessage(MessagePacket messagePacket) {
        // Fetched again from the application context on every packet, not once in the constructor.
        sp = SharedPreferencesUtils.getInstance(AppSystem.getInstance().getContext());
        if (messagePacket != null) {
            List<JHMessage> JHMessages = messagePacket.getMessages();
            if (JHMessages != null) {
                // The JHException catch sits inside the loop, so a message whose content fails to
                // parse is skipped and the remaining messages are still handled.
                for (JHMessage jhMessage : JHMessages) {
                    try {
                        String message = jhMessage.getContent();
                        BTPMessageDTO btpMessageDTO = GsonUtil.parseMessage(message, BTPMessageDTO.class);
                        if (btpMessageDTO != null && MessageContacts.IsBTPMesssage(btpMessageDTO.getCode())) {
                            // The message-center id is copied onto the DTO before saving, because
                            // saveMessage stores it as the row's msgid.
                            btpMessageDTO.setMsgId(jhMessage.getId());
                            // Saving and notifying run before the voice step, so a voice failure
                            // cannot stop the message from being stored.
                            showNotifyCationDefalut(btpMessageDTO, messagePacket.getOflmsg());
                            dealMethods(btpMessageDTO);
                        }
                    } catch (JHException e) {
                    }
                }
            }
        }
        // Runs for every packet, including a null one or one with no BTP messages, so the default
        // handling is never skipped.
        super.handleMessage(messagePacket);
    }

    @Override
    public void handleMessage(long id) {
        super.handleMessage(id);
    }

    /**
     * 显示消息到通知栏
     *
     * @param btpMessageDTO
     */
    public static void showNotificationBroadcastReceiver(BTPMessageDTO btpMessageDTO) {
        //获取资源包中的名称，拼接通知名
        String packageName = AppSystem.getInstance().getContext().getResources().getString(R.string.app_name);
        // setPackage limits delivery to receivers in this app's own package; the DTO travels as
        // JSON under the "qgp_btpmessagedto" extra.
        Intent ii = new Intent("com.jh.qgp.recevier.notificationreceiver");
        ii.setPackage(DataUtils.getAppSystemContext().getPackageName());
        ii.putExtra("qgp_btpmessagedto", GsonUtil.format(btpMessageDTO));
        // The notifier comes from the "MessageRemind" component; when that lookup returns null,
        // nothing is shown and only a log line is written.
        IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        Log.i("通知栏显示loger", "开始发通知了~");
        if (null != iMessageNotify) {
            Log.i("通知栏显示loger", "发通知success~");
            iMessageNotify.messageNotifyBroadcastReceiver("commerce_message", btpMessageDTO.getContent(),
                    R.drawable.icon,
                    packageName, btpMessageDTO.getContent(), ii, queue++, null, 300, 2000);
        } else {
            Log.i("通知栏显示loger", "发通知失败~");
        }
    }


    /**
     * 显示消息到通知栏 不保存消息
     *
     * @param btpMessageDTO
     */
    public static void showNotificationNoSaveMessage(BTPMessageDTO btpMessageDTO, Intent intent) {
        //获取资源包中的名称，拼接通知名
        String packageName = DataUtils.getAppSystemContext().getResources().getString(R.string.app_name);
        // Unlike the broadcast-receiver variant, this uses the caller's Intent and messageNotify,
        // and it never calls saveMessage; with no notifier component it does nothing at all.
        IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        if (null != iMessageNotify) {
            iMessageNotify.messageNotify("commerce_message", btpMessageDTO.getContent(),
                    R.drawable.icon,
                    packageName, btpMessageDTO.getContent(), intent, queue++, null, 300, 2000);
        }
    }

    /**
     * 该接口作用为显示到消息中心
     *
     * @param btpMessageDTO
     * @param type
     */
    public static void showNotificationToMessageCenter(BTPMessageDTO btpMessageDTO, int type) {
        // showNotifyCationDefalut passes type 0 here, and the event's first argument is always an
        // empty string.
        MessageNotifyEvent msgNotify = new MessageNotifyEvent("", type);
        List<BusinessMessageDTO> message = new ArrayList<BusinessMessageDTO>();
        BusinessMessageDTO dto = new BusinessMessageDTO();
        // The whole DTO is kept as JSON, so a receiver of the event can rebuild every field, not
        // just the content text.
        dto.setBusinessJson(GsonUtil.format(btpMessageDTO));
        dto.setLoginUserId(ContextDTO.getCurrentUserId());
        dto.setMessageContent(btpMessageDTO.getContent());
        dto.setMessageId(ContextDTO.getCurrentUserId());
        dto.setMessageName("电商消息");
        // The message time is the local clock at the moment of posting, not a time carried by the
        // message.
        dto.setMessageTime(System.currentTimeMillis());
        dto.setMessageHead("");
        dto.setMessageType(1);
        dto.setDefaultId(R.drawable.qgp_msg_icon);

        message.add(dto);
        msgNotify.setBusinessMessages(message);
        msgNotify.setMsgCode("commerce_message");
        System.out.println("xyt 发送升级消息EVENT");
        Log.e("消息---------", "推送---" + type);
        // Delivery goes through EventControler's default bus, so any message-center subscriber
        // registered there receives this single-item list.
        EventControler.getDefault().post(msgNotify);
    }

    /**
     * 收到消息首先先显示一个小红点，通知栏消息会有一个开关，而显示到消息中心大多数情况下应该是直接显示.
     *
     * @param btpMessageDTO
     * @param oflmsg
     */
    public static void showNotifyCationDefalut(BTPMessageDTO btpMessageDTO, String oflmsg) {
        // Fixed order: the row is saved first, then the message-center event is always posted, and
        // the system notification comes last and only when NotificationUtils.isShow accepts the
        // packet's oflmsg.
        saveMessage(btpMessageDTO);
        showNotificationToMessageCenter(btpMessageDTO, 0);
        if (NotificationUtils.isShow(oflmsg)) {
            showNotificationBroadcastReceiver(btpMessageDTO);
        }
    }

    /**
     * Returns true only when a running process has this process's pid and a name equal to the
     * package name, so a secondary process such as "pkg:remote" gets false.
     */
    private static boolean shouldInit() {
        ActivityManager am = (ActivityManager) AppSystem.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = AppSystem.getInstance().getContext().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取用户电商未读消息数量，也就是未读消息界面中拿到的数据
     *
     * @return
     */
    public static int getUnRedMsgCount() {
        // Stays 0 when the DAO returns a null or empty list.
        int total = 0;
        // Passes the same "0" that saveMessage writes as the flag, so the result is the number of
        // rows the DAO returns for that flag for the current user.
        List<OrderMsgDTO> msglist = MessageDao.getInstance().getUserMessageList(ContextDTO.getCurrentUserId(), "0");
        if (!DataUtils.isListEmpty(msglist)) {
            total = msglist.size();
        }
        return total;
    }

    /**
     * 保存消息
     *
     * @param btpMessageDTO
     */
    private static void saveMessage(BTPMessageDTO btpMessageDTO) {
        // Repeats the check from handleMessage, so a direct caller passing a non-BTP code stores
        // nothing but still gets the event and notification.
        if (MessageContacts.IsBTPMesssage(btpMessageDTO.getCode())) {
            OrderMsgDTO dto = new OrderMsgDTO();
            dto.setCode(btpMessageDTO.getCode());
            dto.setContent(btpMessageDTO.getContent());
            // "0" marks the row as unread, which is the value getUnRedMsgCount queries with.
            dto.setFlag("0");
            dto.setOrderid(btpMessageDTO.getId());
            // The row's userid comes from getUserId, while the save call below is keyed by
            // getCurrentUserId.
            dto.setUserid(ContextDTO.getUserId());
            // Stored as a millisecond count turned into a string, e.g. "1700000000000".
            dto.setCreatetime(System.currentTimeMillis() + "");
            dto.setActid(btpMessageDTO.getActId());

            dto.setMsgid(btpMessageDTO.getMsgId());
            dto.setUrlType(btpMessageDTO.getUrlType());
            dto.setItemId(btpMessageDTO.getItemId());
            dto.setLinkUrl(btpMessageDTO.getLinkUrl());
            MessageDao.getInstance().saveMsg(dto, ContextDTO.getCurrentUserId());
        }
    }

    /**
     * 集成语音模块
     *
     * @param btpMessageDTO
     */
    private void dealMethods(BTPMessageDTO btpMessageDTO) {
        // Every exception is caught and printed here, so a voice problem never propagates back
        // into handleMessage.
        try {
            // The default text is used when the message content is null or empty.
            String content = "有新订单了,请及时处理!";
            if (!TextUtils.isEmpty(btpMessageDTO.getContent())) {
                content = btpMessageDTO.getContent();
            }
            // Only messages with the broadcast flag are spoken; all others end here without any
            // speech.
            boolean isBroadcast = btpMessageDTO.isBroadcast();
            if (!TextUtils.isEmpty(content)) {
                if (isBroadcast) {
                    final BusinessContentDTO m = new BusinessContentDTO();
                    m.setContentData(content);
                    final IVoiceControllerInterface voiceController = (IVoiceControllerInterface) ImplerControl.getInstance().
                            getImpl("VoiceAnnouncementComponent", "IVoiceControllerInterface", null);
                    if (null != voiceController) {
                        // The voice controller is created and started inside a Runnable posted to
                        // the main handler, so this work runs on the main thread instead of the
                        // calling thread.
                        MainHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                voiceController.getVoiceControler(AppSystem.getInstance().getContext(), "tts", new IVoicePlayInterface() {
                                    @Override
                                    public void playCompleted() {
                                    }
                                })
                                        .onStartContent(m.getContentData());
                            }
                        });
                    } else {
                        // When the voice component is missing, the user sees a short toast instead
                        // of speech.
                        Toast.makeText(AppSystem.getInstance().getContext(), "缺少语音播放插件", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
