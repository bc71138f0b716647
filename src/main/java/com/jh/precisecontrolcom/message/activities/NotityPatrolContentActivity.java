package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查消息: the messages of this kind kept on the device.
 */
public class NotityPatrolContentActivity extends MessageListActivity {

    public static void toStartAcitvity(Context context) {
        start(context, NotityPatrolContentActivity.class);
    }

    @Override
    String screenTitle() {
        return "巡查消息";
    }

    @Override
    void loadMessages() {
        List<String[]> rows = new ArrayList<>();
        // Reads the patrol rows straight from the store, newest first and only for the last
        // signed-in user; no presenter is involved.
        for (MessageDTO dto : PreciseMesPatrolOperate.getInstance(this).getMsgAllDTO()) {
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getMsgTime()});
        }
        showRows(rows);
    }
}
