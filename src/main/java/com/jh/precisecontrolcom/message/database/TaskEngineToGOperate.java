package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

/**
 * The task messages of the supervisor side.
 */
public class TaskEngineToGOperate extends MessageTableOperate<TaskEngineDTO> {
    private static TaskEngineToGOperate instance;

    private TaskEngineToGOperate(Context context) {
        super(context, PrecisePatrolDBHelper.TASKENGINE_TOG_PUSH_TABLE, null);
    }

    public static synchronized TaskEngineToGOperate getInstance(Context context) {
        if (instance == null) {
            instance = new TaskEngineToGOperate(context.getApplicationContext());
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
