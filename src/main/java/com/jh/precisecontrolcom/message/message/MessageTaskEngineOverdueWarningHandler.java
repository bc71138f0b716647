package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.TaskOverdueWarningOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;

/**
 * 任务超期未整改预警 (type 126): kept by TaskOverdueWarningOperate, listed by NotityTaskOverdueWarningActivity.
 */
public class MessageTaskEngineOverdueWarningHandler extends PushMessageHandler {

    @Override
    String code() {
        return "TaskOverdueWarningMessage";
    }

    @Override
    String messageId() {
        return "msg_taskengine_overdue_warning_id";
    }

    @Override
    String messageName() {
        return "任务引擎超期未整改预警";
    }

    @Override
    int icon() {
        // Same icon as the other task-engine handlers.
        return R.drawable.icon_task_engine_tog;
    }

    @Override
    String listActivity() {
        // Named by string, so renaming that screen breaks this without a compile error.
        return "com.jh.precisecontrolcom.message.activities.NotityTaskOverdueWarningActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        TaskOverdueWarningOperate.getInstance(context).insertMessage(content, time, productSecondType);
    }

    @Override
    Object refreshEvent() {
        // A new event on every call, with the same value 2 as the other task-engine handlers.
        return new OnTaskEngineRefreshEvent(2);
    }
}
