package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

/**
 * The task supervision messages.
 */
public class TaskSupervisionOperate extends MessageTableOperate<TaskEngineDTO> {
    private static TaskSupervisionOperate instance;

    private TaskSupervisionOperate(Context context) {
        super(context, PrecisePatrolDBHelper.TASKENGINE_SUPERVISION_TABLE, null);
    }

    public static synchronized TaskSupervisionOperate getInstance(Context context) {
        if (instance == null) {
            instance = new TaskSupervisionOperate(context.getApplicationContext());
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
