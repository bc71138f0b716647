package com.jh.precisecontrolcom.message.message;

import android.content.Context;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;

/**
 * 任务引擎政府端消息 (type 118): kept by TaskEngineToGOperate, listed by NotityTaskEntineToGActivity.
 */
public class MessageTaskEngineToGHandler extends PushMessageHandler {

    @Override
    String code() {
        // Spelled as it stands; TaskEngineToGOperate keeps these messages in a table of its own.
        return "JHTastEngineGovMessage";
    }

    @Override
    String messageId() {
        return "msg_taskengine_tog_id";
    }

    @Override
    String messageName() {
        return "任务通知";
    }

    @Override
    int icon() {
        return R.drawable.icon_task_engine_tog;
    }

    @Override
    String listActivity() {
        // Named by string; a renamed screen breaks this without a compile error.
        return "com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity";
    }

    @Override
    void store(Context context, String content, String time, String productSecondType) {
        TaskEngineToGOperate.getInstance(context).insertMessage(content, time, productSecondType);
    }

    @Override
    Object refreshEvent() {
        // Same event value, 2, as the other task-engine handlers.
        return new OnTaskEngineRefreshEvent(2);
    }
}
