package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The messages pushed by online devices.
 */
public class OnlinePushDeviceOperate extends MessageTableOperate<MessageDTO> {
    private static OnlinePushDeviceOperate instance;

    private OnlinePushDeviceOperate(Context context) {
        super(context, PrecisePatrolDBHelper.ONLINE_PUSH_TABLE, null);
    }

    public static synchronized OnlinePushDeviceOperate getInstance(Context context) {
        if (instance == null) {
            instance = new OnlinePushDeviceOperate(context.getApplicationContext());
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
