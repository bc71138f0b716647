package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.PreciseAbnoramlOperate;

/**
 * 可疑异常上报/整改消息 (type 24): kept by PreciseAbnoramlOperate, listed by NotityAbnormalContentActivity.
 */
public class MessageOperateAbnormalHandler extends PushMessageHandler {

    @Override
    String code() {
        // Same string as the flag PreciseAbnoramlOperate files these rows under in the shared
        // table.
        return "AbnormalComInspectMessage";
    }

    @Override
    String messageId() {
        return "msg_pricese_abnormal_id";
    }

    @Override
    String messageName() {
        return "整改通知";
    }

    @Override
    int icon() {
        // Same icon as the patrol handler.
        return R.drawable.icon_communicate;
    }

    @Override
    String listActivity() {
        return "com.jh.precisecontrolcom.message.activities.NotityAbnormalContentActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        // productSecondType is not kept for this kind.
        PreciseAbnoramlOperate.getInstance(context).insertMessage(content, time);
    }
}
