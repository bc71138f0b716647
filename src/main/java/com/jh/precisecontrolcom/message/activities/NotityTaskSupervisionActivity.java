package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.TaskSupervisionOperate;

/**
 * 任务督办: the messages of this kind kept on the device.
 */
public class NotityTaskSupervisionActivity extends NotityTaskEntineToBActivity {

    public static void toStartAcitvity(Context context) {
        start(context, NotityTaskSupervisionActivity.class);
    }

    @Override
    String screenTitle() {
        return "任务督办";
    }

    @Override
    void loadMessages() {
        // As on the overdue screen, this is a direct read, and the parent's refreshData builds the
        // rows.
        refreshData(TaskSupervisionOperate.getInstance(this).getMsgAllDTO());
    }
}
