package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.json.JSONObject;

import com.jh.precisecontrolcom.message.message.MessageDTO;

/**
 * The self-inspection messages; the other kinds of plain message are read the same way.
 */
public class PreciseMesOperate extends MessageTableOperate<MessageDTO> {
    private static PreciseMesOperate instance;

    private PreciseMesOperate(Context context) {
        // Self-check rows share this table with patrol and abnormal rows; the flag keeps them
        // apart and matches MessageOperateHandler.code().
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

    /**
     * Keeps a pushed message: its JSON fields (title, content, subType, storeId, companyName,
     * taskId, ...) and the time it came. A message that is not JSON is not kept.
     */
    public void insertMessage(String content, String msgTime) {
        try {
            JSONObject json = new JSONObject(content);
            ContentValues values = new ContentValues();
            values.put("msgTime", msgTime);
            // Only these keys are copied; others are dropped, a missing one leaves its column
            // null, and all are stored as text.
            for (String key : new String[]{"title", "content", "nickName", "subType", "userImg", "storeId",
                    "companyName", "taskId", "isSubTask", "subDate", "messageId"}) {
                if (json.has(key)) {
                    values.put(key, json.optString(key));
                }
            }
            insert(values);
        } catch (Exception e) {
            // Content that is not a JSON object is logged and dropped; the caller is not told.
            e.printStackTrace();
        }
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
