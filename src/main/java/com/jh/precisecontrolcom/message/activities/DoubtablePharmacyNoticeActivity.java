package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 可疑药店购药提醒: the messages of this kind kept on the device.
 */
public class DoubtablePharmacyNoticeActivity extends MessageListActivity {

    public static void toStartActivity(Context context) {
        start(context, DoubtablePharmacyNoticeActivity.class);
    }

    @Override
    String screenTitle() {
        return "可疑药店购药提醒";
    }

    @Override
    void loadMessages() {
        List<String[]> rows = new ArrayList<>();
        // Each message becomes title, text and time, the order showRows reads. A null field shows
        // as empty.
        for (PharmacyMessageDTO dto : DoubtablePharmacyOperate.getInstance(this).getMsgAllDTO()) {
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getMsgTime()});
        }
        showRows(rows);
    }
}
