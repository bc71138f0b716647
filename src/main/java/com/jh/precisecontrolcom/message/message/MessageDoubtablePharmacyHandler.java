package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;

/**
 * 可疑药房巡查消息 (type 111): kept by DoubtablePharmacyOperate, listed by DoubtablePharmacyNoticeActivity.
 */
public class MessageDoubtablePharmacyHandler extends PushMessageHandler {

    @Override
    String code() {
        return "DoubtablePharmacyMessageType";
    }

    @Override
    String messageId() {
        return "msg_doubtable_pharmacy_id";
    }

    @Override
    String messageName() {
        return "疫情通知";
    }

    @Override
    int icon() {
        return R.drawable.icon_notice_yiqing;
    }

    @Override
    String listActivity() {
        // Named by string, so renaming that class breaks this without a compile error.
        return "com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        // productSecondType is kept with the message in a column of its own.
        DoubtablePharmacyOperate.getInstance(context).insertMessage(content, time, productSecondType);
    }
}
