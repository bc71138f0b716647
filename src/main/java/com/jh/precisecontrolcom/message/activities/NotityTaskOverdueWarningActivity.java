package com.jh.precisecontrolcom.message.activities;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.TaskOverdueWarningOperate;

/**
 * 任务逾期预警: the messages of this kind kept on the device.
 */
public class NotityTaskOverdueWarningActivity extends NotityTaskEntineToBActivity {

    public static void toStartAcitvity(Context context) {
        start(context, NotityTaskOverdueWarningActivity.class);
    }

    @Override
    String screenTitle() {
        return "任务逾期预警";
    }

    @Override
    void loadMessages() {
        // Reads the store directly and reuses the parent's refreshData, so rows look like the task
        // screen's; no presenter.
        refreshData(TaskOverdueWarningOperate.getInstance(this).getMsgAllDTO());
    }
}
