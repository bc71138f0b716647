package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The patrol inspection messages.
 */
public class PreciseMesPatrolOperate extends MessageTableOperate<MessageDTO> {
    private static PreciseMesPatrolOperate instance;

    private PreciseMesPatrolOperate(Context context) {
        super(context, PrecisePatrolDBHelper.PRECISE_SELF_TABLE, "PatrolComInspectMessage");
    }

    public static synchronized PreciseMesPatrolOperate getInstance(Context context) {
        if (instance == null) {
            instance = new PreciseMesPatrolOperate(context.getApplicationContext());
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
