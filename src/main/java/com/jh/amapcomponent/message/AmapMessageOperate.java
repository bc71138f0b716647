/*
 * Reads and writes map message rows through the shared connection from AmapDBHelper.getDb. Methods
 * that take isPolice use the list table when it is true and the message table when it is false;
 * the others use only the message table. Rows are tagged and filtered by the last logged-in user
 * id from ILoginService, except the storeId lookup and delete, which match any user. parseMessage
 * turns each row back into an AmapMessageDTO.
 */
package com.jh.amapcomponent.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jh.common.login.ILoginService;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AmapMessageOperate {
    private Context context;
    private String tabName = AmapDBHelper.DEVICE_PUSH_TABLE;
    private String policeListName = AmapDBHelper.DEVICE_LIST_TABLE;
    private static  AmapMessageOperate instance;

    /**
     * The first getInstance caller's context is kept for the life of the singleton and used only
     * to reach AmapDBHelper.
     */
    private AmapMessageOperate(Context context){
        this.context = context;
    }

    public static AmapMessageOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (AmapMessageOperate.class) {
                if (instance == null) {
                    instance = new AmapMessageOperate(context);
                }
            }
        }
        return instance;
    }


    /**
     * The stored userId comes from the current login, not from msg, and msgId is not stored.
     * MsgTime and suggestion go into msgTime and productSecondType. Calling msg.getDateTime also
     * strips CJK characters from msg itself.
     */
    public void insertMessage(AmapMessageDTO msg,
                              String MsgTime,
                              String suggestion, boolean isPolice) {
        ContentValues cv = null;
        SQLiteDatabase db = AmapDBHelper.getInstance(context).getDb();
        try
        {
            LogUtil.println("---insert---start");
            cv = new ContentValues();
            cv.put("userId", ILoginService.getIntance().getLastUserId());
            cv.put("title", msg.getTitle());
            cv.put("msgTime", MsgTime);
            cv.put("productSecondType", suggestion);
            cv.put("content", msg.getContent());
            cv.put("dateTime", msg.getDateTime());
            cv.put("url", msg.getUrl());
            cv.put("storeId", msg.getStoreId());
            cv.put("mapId", msg.getMapId());
            if (isPolice)
                db.insert(policeListName, null, cv);
            else
                db.insert(tabName, null, cv);

        }
        catch (Exception e)
        {
            // Any failure, such as a NullPointerException from a null dateTime, is logged and
            // swallowed, so the caller cannot tell that no row was inserted.
            LogUtil.println("--Exception");
        }
    }

    /**
     * 删除所有
     */
    public void deleteAll(){
        SQLiteDatabase db = AmapDBHelper.getInstance(context).getDb();
        try
        {
            // Clears only the message table, and only the current user's rows.
            db.delete(tabName, "userId=?", new String[] {ILoginService.getIntance().getLastUserId()});
        }
        catch (Exception e)
        {

        }
    }

    public List<AmapMessageDTO> getMsgAllDTO(boolean isPolice) {
        List<AmapMessageDTO> msgDTOs = new ArrayList<AmapMessageDTO>();
        SQLiteDatabase db = AmapDBHelper.getInstance(context).getDb();
        // ID desc returns the newest inserts first, since ID autoincrements.
        String sql = "select * from " + (isPolice ? policeListName : tabName)
                + " where userId=? order by ID desc";
        String[] arg = new String[] {ILoginService.getIntance().getLastUserId()};
        Cursor cursor = db.rawQuery(sql, arg);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AmapMessageDTO msgDTO = parseMessage(cursor);
                    msgDTOs.add(msgDTO);
                    LogUtil.println("--11111");
                }
            }
        }catch (Exception e) {
            LogUtil.println("--Exception");
        }finally{
            if (cursor !=null)
                cursor.close();
        }
        // Returns an empty list when the user has no rows. If parsing fails partway, the rows read
        // so far are returned.
        return msgDTOs;
    }

    public AmapMessageDTO queryPoliceMsg(String storeId, boolean isPolice) {
        SQLiteDatabase db = AmapDBHelper.getInstance(context).getDb();
        // Not filtered by user: returns the row with the highest ID for this storeId, whoever
        // stored it, or null if none.
        String sql = "select * from " + (isPolice ? policeListName : tabName)
                + " where storeId=? order by ID desc";
        String[] arg = new String[] {storeId};
        Cursor cursor = db.rawQuery(sql, arg);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AmapMessageDTO msgDTO = parseMessage(cursor);
                    // Returns on the first row, and the finally block still closes the cursor.
                    return msgDTO;
                }
            }
        }catch (Exception e) {
            LogUtil.println("--Exception");
        }finally{
            if (cursor !=null)
                cursor.close();
        }
        return null;
    }

    public AmapMessageDTO getMsgLastDto() {
        SQLiteDatabase db = AmapDBHelper.getInstance(context).getDb();
        // There is no ORDER BY, so the row that moveToLast reaches depends on the order SQLite
        // returns rows in.
        String sql = "select * from " + tabName+ " where userId=?";
        String[] arg = new String[] {ILoginService.getIntance().getLastUserId()};
        Cursor cursor = db.rawQuery(sql, arg);
        AmapMessageDTO msgDTO = null;
        try {
            if (cursor != null) {
                if (cursor.moveToLast()) {
                    msgDTO = parseMessage(cursor);
                    LogUtil.println("--" + msgDTO);
                }
            }

        }catch (Exception e) {
            LogUtil.println("--Exception");
        }finally{
            if (cursor !=null)
                cursor.close();
        }

        return msgDTO;
    }



    public int removeMsg(String storeId, boolean isPolice) {
        SQLiteDatabase mDb = AmapDBHelper.getInstance(context).getDb();
        int ret = 0;
        // Deletes matching rows for every user and returns how many were removed, 0 if none
        // matched. Unlike the other methods, this one does not catch exceptions.
        ret = mDb.delete(isPolice ? policeListName : tabName,
                "storeId= ?", new String[] { storeId });
        return ret;
    }

    /**
     * Reads columns by name, so it works on rows from either table. Only title, content, userId,
     * dateTime, url, storeId and mapId reach the returned DTO.
     */
    private AmapMessageDTO parseMessage(Cursor cursor) {
        AmapMessageDTO msg = null;
        String title = cursor.getString(cursor
                .getColumnIndex("title"));
        String content = cursor.getString(cursor
                .getColumnIndex("content"));
        String dateTime = cursor.getString(cursor
                .getColumnIndex("dateTime"));
        String localDBUserId = cursor.getString(cursor
                .getColumnIndex("userId"));
        String suggestion = cursor.getString(cursor
                .getColumnIndex("productSecondType"));
        String MsgTime = cursor.getString(cursor
                .getColumnIndex("msgTime"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        String storeId = cursor.getString(cursor.getColumnIndex("storeId"));
        String MapId = cursor.getString(cursor.getColumnIndex("mapId"));

        msg = new AmapMessageDTO();
        msg.setTitle(title);
        msg.setContent(content);
        msg.setUserId(localDBUserId);
        msg.setDateTime(dateTime);
        msg.setUrl(url);
        msg.setStoreId(storeId);
        msg.setMapId(MapId);

        return msg;
    }

}
