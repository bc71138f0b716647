package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.TaskSupervisionOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;

/**
 * 任务督办消息 (type 127): kept by TaskSupervisionOperate, listed by NotityTaskSupervisionActivity.
 */
public class MessageTaskEngineSupervisionHandler extends PushMessageHandler {

    @Override
    String code() {
        // TaskSupervisionOperate keeps these messages in a table of its own.
        return "JhEngineSupervisionMessage";
    }

    @Override
    String messageId() {
        return "msg_taskengine_supervision_id";
    }

    @Override
    String messageName() {
        return "任务引擎督办消息";
    }

    @Override
    int icon() {
        return R.drawable.icon_task_engine_tog;
    }

    @Override
    String listActivity() {
        // Named by string; renaming the screen breaks this without a compile error.
        return "com.jh.precisecontrolcom.message.activities.NotityTaskSupervisionActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        TaskSupervisionOperate.getInstance(context).insertMessage(content, time, productSecondType);
    }

    @Override
    Object refreshEvent() {
        // Same event, with 2, as the overdue and supervisor-side handlers.
        return new OnTaskEngineRefreshEvent(2);
    }
}
