package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.IntelligenceDeviceOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能设备消息: the messages of this kind kept on the device.
 */
public class IntelligenceDeviceNoticeActivity extends MessageListActivity {

    public static void toStartActivity(Context context) {
        start(context, IntelligenceDeviceNoticeActivity.class);
    }

    @Override
    String screenTitle() {
        return "智能设备消息";
    }

    @Override
    void loadMessages() {
        List<String[]> rows = new ArrayList<>();
        // Each message becomes title, text and time, the order showRows reads. A null field shows
        // as empty.
        for (MessageDTO dto : IntelligenceDeviceOperate.getInstance(this).getMsgAllDTO()) {
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getMsgTime()});
        }
        showRows(rows);
    }
}
