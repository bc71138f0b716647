package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jh.common.login.ILoginService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and clears one kind of stored message: the rows of one table of PrecisePatrolDBHelper
 * (and, where several kinds share a table, of one flag) that belong to the last signed-in user.
 */
abstract class MessageTableOperate<T> {
    private final Context context;
    private final String tabName;
    private final String flag;

    MessageTableOperate(Context context, String tabName, String flag) {
        this.context = context;
        this.tabName = tabName;
        this.flag = flag;
    }

    abstract T parseMessage(Cursor c);

    static String column(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        return index < 0 ? null : c.getString(index);
    }

    private String where() {
        return flag == null ? "userId=?" : "userId=? and flag=?";
    }

    private String[] args() {
        String userId = ILoginService.getIntance().getLastUserId();
        return flag == null ? new String[]{userId} : new String[]{userId, flag};
    }

    /**
     * Newest first.
     */
    public List<T> getMsgAllDTO() {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = PrecisePatrolDBHelper.getInstance(context).getDb();
        Cursor c = db.rawQuery("select * from " + tabName + " where " + where() + " order by ID desc", args());
        try {
            while (c.moveToNext()) {
                list.add(parseMessage(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * The newest message, or null when there is none.
     */
    public T getMsgLastDto() {
        List<T> all = getMsgAllDTO();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Keeps one message for the signed-in user, under this kind's flag.
     */
    long insert(ContentValues values) {
        values.put("userId", ILoginService.getIntance().getLastUserId());
        if (flag != null) {
            values.put("flag", flag);
        }
        return PrecisePatrolDBHelper.getInstance(context).getDb().insert(tabName, null, values);
    }

    public void deleteAll() {
        SQLiteDatabase db = PrecisePatrolDBHelper.getInstance(context).getDb();
        db.delete(tabName, where(), args());
    }
}
