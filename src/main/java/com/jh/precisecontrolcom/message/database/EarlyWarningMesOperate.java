/*
 * Reads and writes early-warning messages in the table owned by EarlyWarningDBHelper, tagging and
 * filtering every row by the user id from ILoginService.getLastUserId. insertMessage parses a JSON
 * string into an EarlyWarningDTO with Gson and stores its fields plus the given mesTime.
 * getMsgAllDTO and getMsgLastDto read rows back through parseMessage, which rebuilds a DTO from
 * the cursor's current row. The remaining methods update, test for or delete rows by user and
 * releaseId, all over the one connection from EarlyWarningDBHelper.getDb, reached through a lazily
 * created singleton.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.EarlyWarningDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EarlyWarningMesOperate {
    /**
     * Singleton holder; the first Context passed in is kept for all later database lookups.
     */
    private static EarlyWarningMesOperate instance;
    private Context context;

    private EarlyWarningMesOperate(Context context) {
        this.context = context;
    }

    public static EarlyWarningMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (EarlyWarningMesOperate.class) {
                if (instance == null) {
                    instance = new EarlyWarningMesOperate(context);
                }
            }
        }
        return instance;
    }

    /**
     * 添加预警消息
     */
    public void insertMessage(String message,String mesTime) {
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        LogUtil.println("---insert---start");
        Gson gson = new Gson();
        // Gson maps JSON fields onto EarlyWarningDTO by name; malformed JSON throws out of this
        // method, since nothing here catches it.
        EarlyWarningDTO messageDTO = gson.fromJson(message,EarlyWarningDTO.class);
        ContentValues values = new ContentValues();
        // mesTime comes from the caller, not the JSON, and userId tags the row so the per-user
        // queries find it.
        values.put("mesTime", mesTime);
        values.put("userId", ILoginService.getIntance().getLastUserId());
        values.put("code", messageDTO.getCode());
        values.put("title", messageDTO.getTitle());
        values.put("content", messageDTO.getContent());
        values.put("urlType", messageDTO.getUrlType());
        values.put("linkUrl", messageDTO.getLinkUrl());
        values.put("subTime", messageDTO.getSubTime());
        values.put("dateTime", messageDTO.getDateTime());
        // insert returns the new row ID, or -1 when the insert fails; the value is only logged.
        long res = db.insert(EarlyWarningDBHelper.tableName, null, values);
        LogUtil.println("---insert---" + res);
    }

    /**
     * 更新btnState，sourceId为空时更新所有btnState为0的记录
     */
    public void updateMessageStatus(int btnState, String sourceId) {
        String updateTabSQL = "";
        boolean isAll = false;
        if (TextUtils.isEmpty(sourceId)) {
            isAll = true;
            // btnState is concatenated into the SQL text as an int, while the filter values go
            // through bind arguments.
            updateTabSQL = "update " + EarlyWarningDBHelper.tableName + " set btnState=" + btnState + " where btnState=? and " +
                    " userId=?";
        } else {
            isAll = false;
            updateTabSQL = "update " + EarlyWarningDBHelper.tableName + " set btnState=" + btnState + " where releaseId=? and " +
                    " userId=?";
        }
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        try {
            // In the all-rows case the first bind value is the literal 0 for the btnState=?
            // placeholder; any exception is swallowed, so a failed update is silent.
            db.execSQL(updateTabSQL,
                    new String[]{isAll ? "0" : sourceId, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {
        }
    }

    public void deleteAll() {
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        try {
            // Only the signed-in user's rows are removed.
            db.delete(EarlyWarningDBHelper.tableName, "userId=?", new String[]{ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {
        }
    }

    /**
     * 查询是否存在releaseId
     */
    public boolean isHaveRelease(String routeId) {
        String sql = "select * from " + EarlyWarningDBHelper.tableName + " where releaseId=? and userId=? ";
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        Cursor c = null;
        boolean flag = false;
        try {
            c = db.rawQuery(sql,
                    new String[]{routeId, ILoginService.getIntance().getLastUserId()});
            // moveToFirst succeeds only when at least one row matched, so one hit is enough for
            // true; a query error leaves the result false.
            if (c != null && c.moveToFirst()) {
                flag = true;
            }
        } catch (Exception e) {

        } finally {
            // Closed in finally whether or not the query threw.
            if (c != null) {
                c.close();
            }
        }
        return flag;
    }

    /**
     * 根据releaseId删除
     */
    public void deleateRelease(String sourceId) {
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        try {
            // Removes every matching row of the current user, not only the first; errors are
            // ignored.
            db.delete(EarlyWarningDBHelper.tableName, "releaseId=? and userId=? ",
                    new String[]{sourceId, ILoginService.getIntance().getLastUserId()});
        } catch (Exception e) {

        }
    }

    /**
     * 查询所有消息
     */
    public List<EarlyWarningDTO> getMsgAllDTO() {
        List<EarlyWarningDTO> list = new ArrayList<>();
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        // Descending ID puts the most recently inserted row first in the list.
        String sql = "select * from  " + EarlyWarningDBHelper.tableName
                + " where userId=? order by ID desc";
        // rawQuery runs outside the try, so an error here reaches the caller instead of yielding
        // an empty list.
        Cursor c = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (c != null) {
                // If parseMessage throws partway, the loop stops and the rows collected so far are
                // still returned.
                while (c.moveToNext()) {
                    EarlyWarningDTO messageDTO = parseMessage(c);
                    list.add(messageDTO);
                    LogUtil.println("--11111");
                }
            }
        } catch (Exception e) {
            LogUtil.println("--Exception");
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * 查询最新一条消息
     */
    public EarlyWarningDTO getMsgLastDto() {
        SQLiteDatabase db = EarlyWarningDBHelper.getInstance(context).getDb();
        EarlyWarningDTO messageDTO = null;
        String sql = "select * from " + EarlyWarningDBHelper.tableName
                + " where userId=?";
        Cursor c = db.rawQuery(sql, new String[]{ILoginService.getIntance().getLastUserId()});
        try {
            if (c != null) {
                // When the user has no rows moveToLast fails, messageDTO stays null and null is
                // returned.
                if (c.moveToLast()) {
                    messageDTO = parseMessage(c);
                    LogUtil.println("--" + messageDTO);
                }
            }
        } catch (Exception e) {
            LogUtil.println("--Exception");
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return messageDTO;
    }

    /**
     * 根据游标解析数据
     */
    private EarlyWarningDTO parseMessage(Cursor c) {
        // Columns are found by name, so table column order does not matter; ID, mesTime and userId
        // are not copied into the DTO.
        String code = c.getString(c
                .getColumnIndex("code"));
        String title = c.getString(c
                .getColumnIndex("title"));
        String content = c.getString(c
                .getColumnIndex("content"));
        String urlType = c.getString(c
                .getColumnIndex("urlType"));
        String linkUrl = c.getString(c
                .getColumnIndex("linkUrl"));
        String subTime = c.getString(c
                .getColumnIndex("subTime"));
        String datetime = c.getString(c
                .getColumnIndex("dateTime"));
        EarlyWarningDTO messageDTO = new EarlyWarningDTO();
        messageDTO.setCode(code);
        messageDTO.setTitle(title);
        messageDTO.setContent(content);
        messageDTO.setUrlType(urlType);
        messageDTO.setLinkUrl(linkUrl);
        messageDTO.setSubTime(subTime);
        messageDTO.setDateTime(datetime);
        LogUtil.println("--2222");
        return messageDTO;
    }
}
