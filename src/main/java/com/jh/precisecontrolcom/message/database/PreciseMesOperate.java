package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The self-inspection messages.
 */
public class PreciseMesOperate extends MessageTableOperate<MessageDTO> {
    private static PreciseMesOperate instance;

    private PreciseMesOperate(Context context) {
        super(context, PrecisePatrolDBHelper.PRECISE_SELF_TABLE, "SelfCheckComInspectMessage");
    }

    public static synchronized PreciseMesOperate getInstance(Context context) {
        if (instance == null) {
            instance = new PreciseMesOperate(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    MessageDTO parseMessage(Cursor c) {
        MessageDTO dto = new MessageDTO();
        dto.setTitle(column(c, "title"));
        dto.setMsgTime(column(c, "msgTime"));
        dto.setContent(column(c, "content"));
        return dto;
    }
}
