package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The abnormal inspection messages.
 */
public class PreciseAbnoramlOperate extends MessageTableOperate<MessageDTO> {
    private static PreciseAbnoramlOperate instance;

    private PreciseAbnoramlOperate(Context context) {
        super(context, PrecisePatrolDBHelper.PRECISE_SELF_TABLE, "AbnormalComInspectMessage");
    }

    public static synchronized PreciseAbnoramlOperate getInstance(Context context) {
        if (instance == null) {
            instance = new PreciseAbnoramlOperate(context.getApplicationContext());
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
