package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.IntelligenceDeviceOperate;

/**
 * 智能设备消息 (type 103): kept by IntelligenceDeviceOperate, listed by IntelligenceDeviceNoticeActivity.
 */
public class MessageOperateIntelligenceHandler extends PushMessageHandler {

    @Override
    String code() {
        // Unlike the self-check kinds, this string is not a store flag: IntelligenceDeviceOperate
        // has a table of its own.
        return "IntelligenceDeviceMessage";
    }

    @Override
    String messageId() {
        return "msg_intelligence_deivce_id";
    }

    @Override
    String messageName() {
        return "智能设备通知";
    }

    @Override
    int icon() {
        return R.drawable.icon_msg_wisdom;
    }

    @Override
    String listActivity() {
        return "com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        // productSecondType is dropped; only content and time reach the store.
        IntelligenceDeviceOperate.getInstance(context).insertMessage(content, time);
    }
}
