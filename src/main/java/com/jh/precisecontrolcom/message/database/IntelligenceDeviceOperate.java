package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The messages of the intelligent devices.
 */
public class IntelligenceDeviceOperate extends MessageTableOperate<MessageDTO> {
    private static IntelligenceDeviceOperate instance;

    private IntelligenceDeviceOperate(Context context) {
        super(context, PrecisePatrolDBHelper.INTELLIGENCE_DEVICE_TABLE, null);
    }

    public static synchronized IntelligenceDeviceOperate getInstance(Context context) {
        if (instance == null) {
            instance = new IntelligenceDeviceOperate(context.getApplicationContext());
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
