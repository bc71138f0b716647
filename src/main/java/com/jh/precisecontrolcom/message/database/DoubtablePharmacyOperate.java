package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.json.JSONObject;

import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;

/**
 * The messages about doubtful pharmacy purchases.
 */
public class DoubtablePharmacyOperate extends MessageTableOperate<PharmacyMessageDTO> {
    private static DoubtablePharmacyOperate instance;

    private DoubtablePharmacyOperate(Context context) {
        // No flag: this class owns the whole table, so deleteAll empties it for every user.
        super(context, PrecisePatrolDBHelper.DOUBTABLE_PHARMACY_PUSH_TABLE, null);
    }

    public static synchronized DoubtablePharmacyOperate getInstance(Context context) {
        if (instance == null) {
            instance = new DoubtablePharmacyOperate(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Keeps a pushed message: its JSON fields (title, name, phone, address, dateTime, code, url),
     * its second type and the time it came. A message that is not JSON is not kept.
     */
    public void insertMessage(String content, String msgTime, String productSecondType) {
        try {
            JSONObject json = new JSONObject(content);
            ContentValues values = new ContentValues();
            values.put("msgTime", msgTime);
            values.put("productSecondType", productSecondType);
            // Only these keys are copied; others are dropped, an absent one leaves its column
            // null, and values go in as text.
            for (String key : new String[]{"title", "name", "phone", "address", "dateTime", "code", "url"}) {
                if (json.has(key)) {
                    values.put(key, json.optString(key));
                }
            }
            insert(values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    PharmacyMessageDTO parseMessage(Cursor c) {
        PharmacyMessageDTO dto = new PharmacyMessageDTO();
        dto.setTitle(column(c, "title"));
        dto.setMsgTime(column(c, "msgTime"));
        // The content shown for a pharmacy message is its name field.
        dto.setContent(column(c, "name"));
        return dto;
    }
}
