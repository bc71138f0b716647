/*
 * Stores and reads member notification messages through CommunicateMemberDBHelper. Every insert
 * stamps the row with ILoginService's last user id, and every query, update and delete filters on
 * that same id, so each account sees only its own rows. insertMessage parses a JSON payload with
 * Gson into columns. getMsgAllDTO and getMsgLastDto read rows back through parseMessage, which
 * rebuilds a MessageMemberDTO from five columns. Exceptions from most database calls are caught
 * and dropped.
 */
package com.jh.intelligentcommunicate.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.message.MessageMemberDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝通知消息
 */
public class CommunicateMemberMesOperate {
    /**
     * Used only to reach the helper singleton; the first caller's context is kept.
     */
    private Context context;

    private CommunicateMemberMesOperate(Context context) {
        this.context = context;
    }

    private static CommunicateMemberMesOperate instance;

    public static CommunicateMemberMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunicateMemberMesOperate.class) {
                if (instance == null) {
                    instance = new CommunicateMemberMesOperate(context);
                }
            }
        }
        return instance;
    }

    public void insertMessage(String methodJson, String mesTime) {
        SQLiteDatabase db = CommunicateMemberDBHelper.getInstance(context).getDb();
        LogUtil.println("---insert---start");
        // Gson maps methodJson's fields onto MessageMemberDTO. Malformed JSON throws before
        // anything is inserted.
        MessageMemberDTO messageDTO = new Gson().fromJson(methodJson, MessageMemberDTO.class);
        ContentValues cv = new ContentValues();
        cv.put("mesTime", mesTime);
        // This user id is the key that every read and delete below filters on.
        cv.put("userId", ILoginService.getIntance().getLastUserId());
        cv.put("title", messageDTO.getTitle());
        cv.put("content", messageDTO.getContent());
        cv.put("dateTime", messageDTO.getDateTime());
        cv.put("storeName", messageDTO.getStoreName());
        cv.put("shipId", messageDTO.getShipId());
        // insert returns -1 on failure; that result is only logged.
        long id = db.insert(CommunicateMemberDBHelper.tableName, null, cv);
        LogUtil.println("---insert---" + id);
    }

    public void updateMessageStatus(int btnState, String messageId) {
        String sql = "update " + CommunicateMemberDBHelper.tableName + " set btnState="
                + btnState + " where releaseId=? and  userId=?";
        // With an empty messageId, the where clause matches btnState against the bound value "0"
        // instead of matching releaseId.
        if (TextUtils.isEmpty(messageId)) {
            sql = "update " + CommunicateMemberDBHelper.tableName
                    + " set btnState=" + btnState + " where btnState=? and  userId=?";
        }

        SQLiteDatabase db = CommunicateMemberDBHelper.getInstance(context).getDb();
        try {
            // btnState is concatenated into the SQL as an int, while messageId and the user id are
            // bound as arguments. Any exception is swallowed.
            db.execSQL(sql, new String[] {(TextUtils.isEmpty(messageId) ? "0" : messageId),
                    ILoginService.getIntance().getLastUserId()});

        } catch (Exception e) {

        }
    }

    /**
     * 删除所有消息信息
     */
    public void deleteAll() {
        SQLiteDatabase db = CommunicateMemberDBHelper.getInstance(context).getDb();
        try {
            // Removes only the current user's rows; other users' messages remain.
            db.delete(CommunicateMemberDBHelper.tableName, "userId=?", new String[]{ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {

        }
    }

    /**
     * 判断是否有添加过release
     *
     * @return true为有添加过
     */
    public boolean isHaveRelease(String releaseId) {
        String sql = "select * from " + CommunicateMemberDBHelper.tableName + " where releaseId=? and userId=?";
        SQLiteDatabase db = CommunicateMemberDBHelper.getInstance(context).getDb();
        Cursor mCursor = null;
        boolean isHave = false;
        try {
            // True only when the query returns at least one row; any exception leaves the result
            // false.
            mCursor = db.rawQuery(sql, new String[] {releaseId, ILoginService.getIntance().getLastUserId()});
            if (mCursor != null && mCursor.moveToFirst()) {
                isHave = true;
            }
        } catch (Exception e) {

        } finally {
            if (mCursor != null)
                mCursor.close();

        }
        return isHave;
    }

    public void deleateRelease(String releaseId) {
        SQLiteDatabase db = CommunicateMemberDBHelper.getInstance(context).getDb();
        try {
            // Deletes only rows that belong to the current user.
            db.delete(CommunicateMemberDBHelper.tableName, "releaseId=? and userId=?", new String[] {releaseId, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {

        }
    }

    public List<MessageMemberDTO> getMsgAllDTO() {
        List<MessageMemberDTO> messageDtos = new ArrayList<>();
        CommunicateMemberDBHelper dataHr = CommunicateMemberDBHelper.getInstance(context);
        SQLiteDatabase db = dataHr.getDb();
        // ID autoincrements, so descending ID order lists the most recently inserted rows first.
        String sql = "select * from  " + CommunicateMemberDBHelper.tableName + " where userId=? order by ID desc";
        // rawQuery runs outside the try, so a query failure reaches the caller. A failure while
        // reading rows is caught instead, and the rows parsed so far are still returned.
        Cursor mCursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    MessageMemberDTO messageDTO = parseMessage(mCursor);
                    messageDtos.add(messageDTO);
                    LogUtil.println("--" + "11111");
                }
            }
        } catch (Exception e) {
            LogUtil.println("--" + "Exception");
        } finally {
            if (mCursor != null)
                mCursor.close();
        }
        return messageDtos;
    }

    /**
     * 获得最新的一条记录
     */
    public MessageMemberDTO getMsgLastDto() {
        CommunicateMemberDBHelper dataHr = CommunicateMemberDBHelper.getInstance(context);
        SQLiteDatabase db = dataHr.getDb();
        // Has no ORDER BY; moveToLast picks whatever row the cursor returns last. Returns null
        // when the user has no rows or when reading fails.
        String sql = "select * from " + CommunicateMemberDBHelper.tableName + " where userId=?";
        Cursor mCursor = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (mCursor != null) {
                MessageMemberDTO messageDTO = null;
                if (mCursor.moveToLast()) {
                    messageDTO = parseMessage(mCursor);
                    LogUtil.println("--" + messageDTO);
                }
                return messageDTO;
            }
        } catch (Exception e) {
            LogUtil.println("--" + "Exception");
        } finally {
            if (mCursor != null)
                mCursor.close();
        }
        return null;
    }

    private MessageMemberDTO parseMessage(Cursor mCursor) {
        // Reads only storeName, title, content, dateTime and shipId. The ID, mesTime and userId
        // columns are not copied into the DTO.
        int fieldIndex = mCursor.getColumnIndex("storeName");
        String storeName = mCursor.getString(fieldIndex);

        fieldIndex = mCursor.getColumnIndex("title");
        String title = mCursor.getString(fieldIndex);

        fieldIndex = mCursor.getColumnIndex("content");
        String content = mCursor.getString(fieldIndex);

        fieldIndex = mCursor.getColumnIndex("dateTime");
        String dateTime = mCursor.getString(fieldIndex);

        fieldIndex = mCursor.getColumnIndex("shipId");
        String shipId = mCursor.getString(fieldIndex);

        MessageMemberDTO messageDTO = new MessageMemberDTO();
        messageDTO.setTitle(title);
        messageDTO.setContent(content);
        messageDTO.setStoreName(storeName);
        messageDTO.setDateTime(dateTime);
        messageDTO.setShipId(shipId);
        LogUtil.println("--" + "2222");
        return messageDTO;
    }
}
