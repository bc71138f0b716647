package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.OnlinePushDeviceOperate;

/**
 * 在线推送消息 (type 106): kept by OnlinePushDeviceOperate, listed by OnlinePushDeviceActivity.
 */
public class OnlinePushHandler extends PushMessageHandler {

    @Override
    String code() {
        // Not a store flag: OnlinePushDeviceOperate has a table of its own.
        return "OnlinePushDeviceMessage";
    }

    @Override
    String messageId() {
        return "online_push_device_id";
    }

    @Override
    String messageName() {
        return "在线活跃率消息通知";
    }

    @Override
    int icon() {
        return R.drawable.ic_online_push_device;
    }

    @Override
    String listActivity() {
        // Named by string; a renamed screen breaks this without a compile error.
        return "com.jh.precisecontrolcom.message.activities.OnlinePushDeviceActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        // productSecondType is not kept for this kind.
        OnlinePushDeviceOperate.getInstance(context).insertMessage(content, time);
    }
}
