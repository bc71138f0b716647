package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;

/**
 * 巡查消息 (type 22): kept by PreciseMesPatrolOperate, listed by NotityPatrolContentActivity.
 */
public class MessageOperatePatrolHandler extends PushMessageHandler {

    @Override
    String code() {
        // Same string as the flag PreciseMesPatrolOperate files these rows under in the shared
        // table.
        return "PatrolComInspectMessage";
    }

    @Override
    String messageId() {
        return "msg_pricese_patrol_id";
    }

    @Override
    String messageName() {
        return "巡查通知";
    }

    @Override
    int icon() {
        // Shares its icon with the abnormal handler.
        return R.drawable.icon_communicate;
    }

    @Override
    String listActivity() {
        return "com.jh.precisecontrolcom.message.activities.NotityPatrolContentActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        // productSecondType is not kept for this kind.
        PreciseMesPatrolOperate.getInstance(context).insertMessage(content, time);
    }
}
