package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.Cursor;

import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;

/**
 * The messages about doubtful pharmacy purchases.
 */
public class DoubtablePharmacyOperate extends MessageTableOperate<PharmacyMessageDTO> {
    private static DoubtablePharmacyOperate instance;

    private DoubtablePharmacyOperate(Context context) {
        super(context, PrecisePatrolDBHelper.DOUBTABLE_PHARMACY_PUSH_TABLE, null);
    }

    public static synchronized DoubtablePharmacyOperate getInstance(Context context) {
        if (instance == null) {
            instance = new DoubtablePharmacyOperate(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    PharmacyMessageDTO parseMessage(Cursor c) {
        PharmacyMessageDTO dto = new PharmacyMessageDTO();
        dto.setTitle(column(c, "title"));
        dto.setMsgTime(column(c, "msgTime"));
        dto.setContent(column(c, "name"));
        return dto;
    }
}
