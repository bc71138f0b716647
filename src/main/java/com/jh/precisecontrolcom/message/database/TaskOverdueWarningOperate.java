package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

/**
 * The warnings of overdue tasks.
 */
public class TaskOverdueWarningOperate extends MessageTableOperate<TaskEngineDTO> {
    private static TaskOverdueWarningOperate instance;

    private TaskOverdueWarningOperate(Context context) {
        super(context, PrecisePatrolDBHelper.TASKENGINE_OVERDUE_WARING_TABLE, null);
    }

    public static synchronized TaskOverdueWarningOperate getInstance(Context context) {
        if (instance == null) {
            instance = new TaskOverdueWarningOperate(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    TaskEngineDTO parseMessage(Cursor c) {
        TaskEngineDTO dto = new TaskEngineDTO();
        dto.setTitle(column(c, "title"));
        dto.setContent(column(c, "content"));
        dto.setMsgTime(column(c, "msgTime"));
        dto.setDateTime(column(c, "dateTime"));
        dto.setCode(column(c, "code"));
        dto.setUrl(column(c, "url"));
        dto.setProductSecondType(column(c, "productSecondType"));
        return dto;
    }
}
