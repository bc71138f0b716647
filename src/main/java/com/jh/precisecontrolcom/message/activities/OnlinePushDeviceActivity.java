package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.OnlinePushDeviceOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备在线推送: the messages of this kind kept on the device.
 */
public class OnlinePushDeviceActivity extends MessageListActivity {

    /**
     * Spelled toStartActivity here, while the other list screens spell it toStartAcitvity.
     */
    public static void toStartActivity(Context context) {
        start(context, OnlinePushDeviceActivity.class);
    }

    @Override
    String screenTitle() {
        return "设备在线推送";
    }

    @Override
    void loadMessages() {
        List<String[]> rows = new ArrayList<>();
        // Newest first, only the last signed-in user's rows; content is the stored content field.
        for (MessageDTO dto : OnlinePushDeviceOperate.getInstance(this).getMsgAllDTO()) {
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getMsgTime()});
        }
        showRows(rows);
    }
}
