package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The self-inspection messages; the other kinds of plain message are read the same way.
 */
public class PreciseMesOperate extends MessageTableOperate<MessageDTO> {
    private static PreciseMesOperate instance;

    private PreciseMesOperate(Context context) {
        this(context, PrecisePatrolDBHelper.PRECISE_SELF_TABLE, "SelfCheckComInspectMessage");
    }

    /**
     * The messages of another kind, in the same columns (PreciseMesPatrolOperate, ...).
     */
    PreciseMesOperate(Context context, String tabName, String flag) {
        super(context, tabName, flag);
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
