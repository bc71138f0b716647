package com.jh.precisecontrolcom.message.activities;

import android.content.Context;
import android.content.Intent;

import com.jh.precisecontrolcom.message.database.TaskSupervisionOperate;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务督办: the messages of this kind kept on the device.
 */
public class NotityTaskSupervisionActivity extends MessageListActivity {

    public static void toStartAcitvity(Context context) {
        Intent intent = new Intent(context, NotityTaskSupervisionActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    String screenTitle() {
        return "任务督办";
    }

    @Override
    void loadMessages() {
        List<String[]> rows = new ArrayList<>();
        for (TaskEngineDTO dto : TaskSupervisionOperate.getInstance(this).getMsgAllDTO()) {
            rows.add(new String[]{dto.getTitle(), dto.getContent(), dto.getDateTime()});
        }
        showRows(rows);
    }
}
