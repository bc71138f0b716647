/*
 * Handles a notification broadcast by opening the screen that matches its "flag" extra. onReceive
 * first picks a context. It uses the context held by AppSystem, or, when that is null, the
 * broadcast context after launching a start-page activity found by class name. startActivity then
 * reads the extras and drops the message when subtype or flag is missing. It dispatches on flag
 * with case-insensitive comparisons; an unmatched flag does nothing, and any exception during
 * dispatch is swallowed.
 */
package com.jh.precisecontrolcom.message.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity;
import com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity;
import com.jh.precisecontrolcom.message.activities.NotifyEarlyContentActivity;
import com.jh.precisecontrolcom.message.activities.NotifySuperviseContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskOverdueWarningActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskSupervisionActivity;
import com.jh.precisecontrolcom.message.activities.SelfCheckReportContentActivity;
import com.jh.precisecontrolcom.message.utils.PreciseStartViewUtil;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Context mContext = AppSystem.getInstance().getContext();
        if(mContext == null){
            mContext = context;
            try {
                // The class is resolved by name at runtime. If it is absent, only a stack trace is
                // printed, and dispatch still runs with the broadcast context.
                Class<?> acitityClass = Class.forName("com.jh.startpage.activity.InitAcitivity$");
                Intent intentt = new Intent(context, acitityClass);
                // A receiver context is not an Activity, and starting an activity from such a
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentt);
                // Checked again after the launch: if AppSystem now holds a context, it replaces
                // the broadcast context for dispatch.
                if (AppSystem.getInstance().getContext() != null) {
                    mContext = AppSystem.getInstance().getContext();
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Reached on both paths, so the notification is dispatched even when the start-page launch
        // failed.
        startActivity(mContext, intent);
    }

    /**
     * 根据消息类型启动不同模块
     *
     * @param context
     * @param data
     */
    public void startActivity(Context context, Intent data) {
        try {
            // The extras storeid, companyName, title, content and taskId feed the self-check
            // screen as store id, store name, batch name, message text and batch id. Any of them
            // may be null.
            String flag = data.getStringExtra("flag");
            String storeId = data.getStringExtra("storeid");
            String storeName = data.getStringExtra("companyName");
            String batchName = data.getStringExtra("title");
            String batchId = data.getStringExtra("taskId");
            String obAbpcInspectMsg = data.getStringExtra("content");

            int subtype = data.getIntExtra("subtype", -1);
            // getIntExtra returns -1 when subtype is absent, so a missing subtype or a null or
            // empty flag ends handling silently. For example, "PatrolComInspectMessage" without a
            // subtype returns here.
            if (subtype == -1 || TextUtils.isEmpty(flag)) {
                return;
            }

            IMessageCenterInterface mMessageCenterInterface = null;
            // Matching ignores case, so "selfcheckcominspectmessage" takes this branch too.
            if (flag
                    .equalsIgnoreCase("SelfCheckComInspectMessage")) {
                PreciseStartViewUtil.StartSelfActivity(context, subtype,
                        storeId, storeName, batchName, obAbpcInspectMsg, batchId,true);
            } else if (flag
                    .equalsIgnoreCase("PatrolComInspectMessage")) {
                // Patrol messages pass only the subtype and store id. Store name, title, content
                // and task id are ignored here.
                PreciseStartViewUtil.StartPatrolActivity(context, subtype,
                        storeId,true);
            } else if (flag
                    .equalsIgnoreCase("AbnormalComInspectMessage")) {//稽查
                // The message-center component is looked up at runtime. A null result shows a
                // toast saying the smart-communication feature (智慧沟通) is not enabled.
                mMessageCenterInterface = (IMessageCenterInterface) ImplerControl
                        .getInstance()
                        .getImpl(MessageCenterConstants.ComponentName,
                                "IMessageCenterInterface",null);
                if (mMessageCenterInterface != null) {
                    mMessageCenterInterface.startMsgCenterActivity(context);
                }else {
                    Toast.makeText(context, "应用未开通智慧沟通功能", Toast.LENGTH_SHORT).show();
                }
            } else if (flag
                    .equalsIgnoreCase("JHTastEngineGovMessage")) { // 政府详情
                // This and each later branch opens a fixed screen with only the context. Subtype,
                // store and task extras are not forwarded.
                NotityTaskEntineToGActivity.toStartAcitvity(context);
            } else if (flag
                    .equalsIgnoreCase("JHTastEngineBusinessMessage")) { // 企业详情
                NotityTaskEntineToBActivity.toStartAcitvity(context);
            } else if (flag
                    .equalsIgnoreCase("DoubtablePharmacyMessageType")) { // 疑似药店
                DoubtablePharmacyNoticeActivity.toStartActivity(context);
            } else if (flag
                    .equalsIgnoreCase("IntelligenceDeviceMessage")) { // 智能设备推送
                IntelligenceDeviceNoticeActivity.toStartActivity(context);
            } else if (flag
                    .equalsIgnoreCase("TaskOverdueWarningMessage")) { // 任务预警推送
                NotityTaskOverdueWarningActivity.toStartAcitvity(context);
            } else if (flag
                    .equalsIgnoreCase("JhEngineSupervisionMessage")) { // 任务督办
                NotityTaskSupervisionActivity.toStartAcitvity(context);
            } else if (flag
                    .equalsIgnoreCase("JHEarlyWarningMessage")) { // 预警
                NotifyEarlyContentActivity.toStartActivity(context);
            } else if (flag
                    .equalsIgnoreCase("JHSupervisionMessage")) { // 督管提醒
                NotifySuperviseContentActivity.toStartActivity(context);
            } else if (flag
                    .equalsIgnoreCase("JHSelfCheckReportMessageCode")){
                // Calls go through Companion because the Java call reaches a method on a Kotlin
                // companion object.
                SelfCheckReportContentActivity.Companion.toStartActivity(context);
            }
        } catch (Exception e) {
        }

    }


}
