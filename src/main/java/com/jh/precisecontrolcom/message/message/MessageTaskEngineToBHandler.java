/*
 * Takes task-engine pushes and, for each message, caches the JSON content with its arrival time
 * and the packet's second type. It posts a refresh event when the task screen is on top, adds a
 * message-center entry and speaks the title through a voice component. It then shows either a
 * system notification (no activity running) or a custom toast (an activity is running). Every
 * message also triggers a vibration. When the content parses to a form DTO with a url, a further
 * notification is sent that opens that url in a web view. The static queue counter is shared by
 * both notification calls.
 */
package com.jh.precisecontrolcom.message.message;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jh.app.util.MainHandler;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.message.model.FormMessageDTO;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.database.TaskEngineToBOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.jh.precisecontrolcom.message.utils.ToastManager;
import com.jh.precisecontrolcom.message.utils.VibratorUtil;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.dto.BusinessContentDTO;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 任务引擎消息
 *
 */
public class MessageTaskEngineToBHandler {
    /**
     * Fixed id on every message-center entry this class posts.
     */
    public static final String TASK_ENGINE_TO_B_MESSAGE_ID = "msg_taskengine_tob_id";

    /**
     * Shared sequence counter bumped by both notification calls. A background message carrying a
     * url and a non-empty title and content uses two values.
     */
    private static int queue = 0;
    /**
     * Assigned only in noticeToast and holds the runnable most recently posted there.
     */
    private Runnable runnable;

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
        
        try {
            MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent(
                    "",
                    count);
            List<BusinessMessageDTO> businessMessages = new ArrayList<BusinessMessageDTO>();
            BusinessMessageDTO businessMessage = new BusinessMessageDTO();
            businessMessage.setBusinessJson("JHTastEngineBusinessMessage");
            businessMessage.setLoginUserId(ContextDTO.getCurrentUserId());
            // Unlike the supervision handler, the entry text comes from the "title" field. A
            // missing title or non-JSON content throws JSONException, which is caught, and no
            // event is posted.
            businessMessage.setMessageContent(new JSONObject(contenString).getString("title"));
            businessMessage.setMessageId(TASK_ENGINE_TO_B_MESSAGE_ID);
            businessMessage.setMessageName(name);
            businessMessage.setMessageTime(time);
            businessMessage.setMessageHead("");
            businessMessage.setMessageType(1);
            businessMessage.setDefaultId(R.drawable.icon_task_engine_tob);
            businessMessage.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_task_engine_tob));
            businessMessages.add(businessMessage);
            messageNotifyEvent.setBusinessMessages(businessMessages);
            messageNotifyEvent.setMsgCode("JHTastEngineBusinessMessage");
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
        // The context is ignored; the result is true whenever the lifecycle callback reports a
        // running activity.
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
        // Only the top activity of the most recent task is compared, by exact class name.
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
     * 处理任务引擎To相关消息
     * 
     * @param messagePacket
     */
    public void handleMessage(MessagePacket messagePacket) {
        parseMessage(messagePacket);
    }

    private void parseMessage(MessagePacket messagePacket) {
        List<JHMessage> messages = messagePacket.getMessages();

        // 缓存消息
        TaskEngineToBOperate operate = TaskEngineToBOperate.getInstance(AppSystem
                .getInstance().getContext());
        for (JHMessage message : messages) {
            String content = message.getContent();

            long systime = System.currentTimeMillis();
            // The packet's second type is stored with each row. Packets routed by
            // PreciseMessageHandler arrive only with second type "1".
            operate.insertMessage(content, systime + "", messagePacket.getProductSecondType());

            // The class name string must match the activity's fully qualified name exactly as
            // spelled here.
            boolean isForeground = isForeground(AppSystem.getInstance().getContext(),
                    "com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity");
            if (isForeground) {
                // Refresh code 2, distinct from the 1 used by the supervision-warning handler.
                EventControler.getDefault().post(new OnTaskEngineRefreshEvent(2));
            }

            // count is 1 when the task screen is on top and 0 otherwise.
            saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
                    content, isForeground ? 1 : 0, "任务引擎消息", systime);
            //处理语音播报
            dealMethods(message);
            // Order per message is: cache, refresh, message center, voice, then notification or
            // toast, then vibration, then web-view notification.
            showNotificationIntent(content);
            
            long[] pattern = {0, 1000, 1000};
            // Vibration runs for every message, whatever the app state or the content.
            VibratorUtil.Vibrate(AppSystem.getInstance().getContext(), pattern, false);
            
            // The notifier is looked up again under the same keys used in showNotificationIntent.
            IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl(
                    "MessageRemind", "IMessageNotify", null);
            // Content that is not a JSON object, or null content, leaves dto null and the web
            // notification is skipped.
            FormMessageDTO dto = null;
            try {
                dto = new Gson().fromJson(content, FormMessageDTO.class);
            } catch (Exception e) {
            }
            
            // Depends only on a non-empty url, not on foreground state. An app in the foreground
            // can therefore get both the toast and this notification.
            if(notify!=null && dto!=null && !TextUtils.isEmpty(dto.getUrl())){
                Class<?> cls = getMainActivity();
                // If the web view activity is not on the classpath, an Intent with no component is
                // used; it still carries the url data.
                Intent intent = cls != null ? new Intent(AppSystem.getInstance().getContext(), cls) : new Intent();
                JHWebViewData data=new JHWebViewData();
                data.setUrl(dto.getUrl());
                intent.putExtra(JHWebviewConstants.PASSDATA, data);
                 
                // Uses its own channel code and the web component's icon, and passes the DTO title
                // as both tip and title.
                notify.messageNotify(
                        "PelmedorEpidemicCode", dto.getTitle(), com.pelmedor.commonlib.normalwebcomponent.R.drawable.icon, dto.getTitle(), dto.getContent(), intent, queue++, null
                        , new Random()
                .nextInt(1000) + 300, 2000);
            }
        }

    }

    private void showNotificationIntent(String content) {
        // All fields are read before the foreground check because the toast branch also needs
        // title, content and url.
        String title = this.getValue(content, "title");
        String tip = this.getValue(content, "tip");
        String noticecontent = this.getValue(content, "content");
        String subType = this.getValue(content, "subType");
        String storeId = this.getValue(content, "storeId");
        String companyName = this.getValue(content, "companyName");
        String url = this.getValue(content, "url");

        boolean isForeground = isForeground(AppSystem.getInstance().getContext());
        // 后台运行发notification
        if (!isForeground) {
            int subTypeInt = -1;
            try {
                // A missing or non-numeric subType leaves -1.
                subTypeInt = Integer.valueOf(subType);
            } catch (Exception e) {
            }
            IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl(
                    "MessageRemind", "IMessageNotify", null);
            // Needs a non-empty title and content and a notifier implementation; otherwise nothing
            // is shown.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(noticecontent) && notify != null) {
                Intent intent = new Intent(AppSystem.getInstance().getContext(), NotificationReceiver.class);
                intent.putExtra("flag", "JHTastEngineBusinessMessage");
                intent.putExtra("subtype", subTypeInt);
                intent.putExtra("companyName", companyName);
                intent.putExtra("storeid", storeId);
                notify.messageNotifyBroadcastReceiver("JHTastEngineBusinessMessage",
                        tip, R.drawable.icon, title, noticecontent, intent,
                        queue++, null, new Random().nextInt(1000) + 300,
                        2000);
            }
        } else {
            //前台运行发toast
            noticeToast(
                    PublicActivityLifeCycleCallback.isRunningActivity(), 
                    title, noticecontent, url);
        }
    }
    
    private Class<?> getMainActivity() {
        Class<?> cls = null;
        try {
            // Resolved by name at runtime, so this class does not link against the web view
            // module. Returns null, after printing the stack trace, when that class is absent.
            cls = Class.forName("com.jh.jhwebview.activity.JHWebViewActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }
    
    /**
     * Returns "" for non-JSON content or a missing key; non-string values are coerced, so
     * {"subType":3} yields "3".
     */
    public String getValue(String content, String key) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            return jsonObject.getString(key);
        } catch (Exception e) {
        }
        return "";
    }
    

    /**
     * 展示toast
     * @param context
     * @param title
     * @param content
     * @param url
     */
    private void noticeToast(final Context context, final String title, final String content, final String url) {
        // 使用handler规避在子线程中弹出Toast时候can't create handler inside thread that has not called Looper.prepare()
        Handler uiHandle = new Handler(Looper.getMainLooper()); 
        // Each call creates a new main-looper Handler and overwrites the runnable field with the
        // posted task.
        uiHandle.post(runnable = new Runnable() {
            @Override
            public void run() {
                ToastManager.getInstance(context).makeToastSelfViewAnim(title, content, url
                        , com.pelmedor.commonlib.normalwebcomponent.R.style.messageToast);
            }
        });
    }
    
    
    private void dealMethods(JHMessage message) {
        try {
            // Spoken when there is no title key. A title that is present but empty suppresses the
            // announcement.
            String alarMsg = "有新消息了,请及时处理!";
            JSONObject jsonObject = new JSONObject(message.getContent());
            if (jsonObject.has("title")) {
                alarMsg = jsonObject.getString("title");
            }
            boolean isBroadcast = true;
            // Defaults to true. A JSON false or the string "false" suppresses speech, while any
            // other non-boolean value throws JSONException, which is caught, so nothing is spoken.
            if(jsonObject.has("isBroadcast")){
                isBroadcast = jsonObject.getBoolean("isBroadcast");
            }
            if(TextUtils.isEmpty(alarMsg) || !isBroadcast){
                return;
            }
            final BusinessContentDTO parseDTO = new BusinessContentDTO();
            parseDTO.setContentData(alarMsg);
            
            // The voice component is looked up once per message.
            final IVoiceControllerInterface voiceController = (IVoiceControllerInterface) ImplerControl
                    .getInstance().getImpl("VoiceAnnouncementComponent", "IVoiceControllerInterface",
                            null);
            if (voiceController != null) {
                // On the main thread, a "tts" controller is obtained for each message with a
                // listener that does nothing on completion, and playback of the text starts.
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        IVoicePlayInterface player = new IVoicePlayInterface() {
                            @Override
                            public void playCompleted() { 
                                
                            }
                        };
                        voiceController.getVoiceControler(
                          AppSystem.getInstance().getContext(), "tts", player)
                                .onStartContent(parseDTO.getContentData());
                    }
                });
            }else{
                // Without the voice component, a short toast reports it for every message that
                // would have been spoken.
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppSystem.getInstance().getContext(), "缺少语音播放插件", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
