package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;

/**
 * 自查消息 (type 21): kept by PreciseMesOperate, listed by NotityContentActivity.
 */
public class MessageOperateHandler extends PushMessageHandler {

    @Override
    String code() {
        // Same string as the flag PreciseMesOperate files self-check rows under.
        return "SelfCheckComInspectMessage";
    }

    @Override
    String messageId() {
        return "msg_pricese_self_id";
    }

    @Override
    String messageName() {
        return "自查通知";
    }

    @Override
    int icon() {
        return R.drawable.icon_msg_self_check;
    }

    @Override
    String listActivity() {
        // Named by string; renaming NotityContentActivity breaks this without a compile error.
        return "com.jh.precisecontrolcom.message.activities.NotityContentActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        // productSecondType is not kept for this kind.
        PreciseMesOperate.getInstance(context).insertMessage(content, time);
    }
}
