/*
 * Stores and reads messages for whichever user is logged in when each call runs. Every insert,
 * query, update and delete adds that user's id from ILoginService as the userId value or filter.
 * insertMessage parses a JSON string into a MessageBean and writes it as one row; getMsgAllDTO and
 * getMsgLastDto read rows back through parseMessage. All calls share the single database handle
 * from SmartECommDBHelper. The update, delete and existence-check methods drop any exception they
 * hit.
 */
package com.jh.qgp.smartecomm.message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.qgp.smartecomm.message.bean.MessageBean;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartECommMesOperate {
    private Context context;
    private static SmartECommMesOperate instance;

    private SmartECommMesOperate(Context context) {
        this.context = context;
    }

    /**
     * Same double-checked singleton as the helper; later calls ignore their context argument.
     */
    public static SmartECommMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (SmartECommMesOperate.class) {
                if (instance == null) {
                    instance = new SmartECommMesOperate(context);
                }
            }
        }
        return instance;
    }

    /**
     * Parses msg with Gson and inserts it as one row. The subTime argument replaces any subTime in
     * the JSON.
     */
    public void insertMessage(String msg, long subTime){
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        LogUtil.println("---insert---start");
        MessageBean mbean = new Gson().fromJson(msg, MessageBean.class);
        ContentValues value = new ContentValues();
        value.put("userId", ILoginService.getIntance().getLoginUserId());
        value.put("code", mbean.getCode());
        value.put("title", mbean.getTitle());
        value.put("content", mbean.getContent());
        value.put("urlType", mbean.getUrlType());
        value.put("linkUrl", mbean.getLinkUrl());
        value.put("messageId", mbean.getMessageId());
        value.put("isBroadcast", mbean.getIsBroadcast());
        value.put("itemId", mbean.getItemId());
        // The column is declared varchar, so SQLite's text affinity stores this long as decimal
        // text. For example, 12345 is read back as "12345".
        value.put("subTime", subTime);
        long ID = db.insert( SmartECommDBHelper.tableName, null, value);
        // Android's insert returns the new row id, or -1 when the insert failed; either value is
        // only logged.
        LogUtil.println("---insert---"+ID);
    }

    // 更新 btnState 状态，releaseId 为空时按 btnState=0 匹配
    public void updateMessageStatus(int state , String releaseId) {
        // TextUtils treats null and "" alike. Example: updateMessageStatus(1, null) runs set
        // btnState=1 where btnState='0' for the current userId, while releaseId "r7" matches
        // releaseId='r7' instead.
        boolean isReleaseZeroOrEmpty = TextUtils.isEmpty(releaseId);
        String sql = "";
        if (isReleaseZeroOrEmpty) {
            sql = "update " + SmartECommDBHelper.tableName + " set btnState=" + state
                    + " where btnState=? and  userId=?";
        } else {
            sql = "update " + SmartECommDBHelper.tableName + " set btnState=" + state
                    + " where releaseId=? and  userId=?";
        }
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        try {
            // Any failure is dropped, so the caller cannot tell whether any row changed.
            db.execSQL(sql, new String[] {
                    isReleaseZeroOrEmpty? "0" : releaseId,
                    ILoginService.getIntance().getLoginUserId() });
        } catch (Exception e) {

        }
    }

    // 删除所有消息
    public void deleteAll() {
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        try {
            // Removes only the logged-in user's rows; other users' messages stay.
            db.delete(SmartECommDBHelper.tableName, "userId=?", new String[] { ILoginService.getIntance().getLoginUserId() });
        } catch (Exception e) {

        }
    }

    // 是否存在该 releaseId 的记录
    public boolean isHaveRelease(String releaseId) {
        String sql = "select * from " + SmartECommDBHelper.tableName + " where releaseId=? and userId=?";
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        Cursor cursor = null;
        // Stays false when no row matches or the query throws, so an error reads as "not present".
        boolean canOrder = false;
        try {
            cursor = db.rawQuery(sql, new String[] {
                    releaseId,
                    ILoginService.getIntance().getLoginUserId() });

            if (cursor != null && cursor.moveToFirst()) {
                canOrder = true;
            }
        } catch (Exception e) {

        } finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if (cursor != null)
                cursor.close();
        }
        return canOrder;
    }

    // 删除该 releaseId 的记录
    public void deleateRelease(String releaseId) {
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        try {
            // Deletes every row of the current user with this releaseId, and does nothing when
            // none match.
            db.delete(SmartECommDBHelper.tableName, "releaseId=? and userId=?", new String[] {
                    releaseId,
                    ILoginService.getIntance().getLoginUserId() });
        } catch (Exception e) {

        }
    }

    /**
     * Returns the current user's rows newest first, since ID autoincrements with each insert.
     * Returns an empty list when there are none.
     */
    public List<MessageBean> getMsgAllDTO() {
        List<MessageBean> dtos = new ArrayList<MessageBean>();
        String sql = "select * from  " + SmartECommDBHelper.tableName + " where userId=? order by ID desc";
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        // rawQuery sits outside the try, so an error here propagates to the caller instead of
        // yielding an empty list.
        Cursor cursor = db.rawQuery(sql, new String[] {
                ILoginService.getIntance().getLoginUserId()});
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MessageBean dto = parseMessage(cursor);
                    dtos.add(dto);
                    LogUtil.println("--11111");
                }
            }
        } catch (Exception e) {
            // If parsing fails mid-loop, the rows already added are still returned.
            LogUtil.println("--Exception");
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return dtos;
    }

    /**
     * Returns the row at the end of the unordered result for the current user. Returns null when
     * the user has no rows or reading fails.
     */
    public MessageBean getMsgLastDto() {
        String sql = "select * from "
                + SmartECommDBHelper.tableName
                + " where userId=?";
        SQLiteDatabase db = SmartECommDBHelper.getInstance(context).getDb();
        Cursor cursor = db.rawQuery(sql, new String[] {
                ILoginService.getIntance().getLoginUserId()});
        MessageBean dto = null;
        try {
            if (cursor != null) {
                if (cursor.moveToLast()) {
                    dto = parseMessage(cursor);
                    LogUtil.println("--"+dto);
                }
            }
        } catch (Exception e) {
            LogUtil.println("--Exception");
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return dto;
    }

    /**
     * Reads the columns by name from the cursor's current row into a new bean; ID and userId are
     * not copied.
     */
    private MessageBean parseMessage(Cursor c) {
        String code = c.getString(c.getColumnIndex("code"));
        String title = c.getString(c.getColumnIndex("title"));
        String content = c.getString(c.getColumnIndex("content"));
        String urlType = c.getString(c.getColumnIndex("urlType"));
        String linkUrl = c.getString(c.getColumnIndex("linkUrl"));
        String subTime = c.getString(c.getColumnIndex("subTime"));
        String isBroadcast = c.getString(c.getColumnIndex("isBroadcast"));
        String messageId = c.getString(c.getColumnIndex("messageId"));
        String itemId = c.getString(c.getColumnIndex("itemId"));

        MessageBean dto = new MessageBean();
        dto.setCode(code);
        dto.setTitle(title);
        dto.setContent(content);
        dto.setUrlType(urlType);
        dto.setLinkUrl(linkUrl);
        dto.setSubTime(subTime);
        dto.setIsBroadcast(isBroadcast);
        dto.setMessageId(messageId);
        dto.setItemId(itemId);
        LogUtil.println("--2222");
        return dto;
    }

}
