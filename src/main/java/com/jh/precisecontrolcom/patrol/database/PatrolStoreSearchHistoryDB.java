/*
 * Keeps a per-user history of store search keywords on top of the shared patrol database. Every
 * read, insert and delete filters rows by the current user id, which is the logged-in user's last
 * id or the literal no_login when nobody is signed in. insertMessage first deletes any row with
 * the same keyword for that user and then inserts it, so a repeated search moves to the newest
 * position. It then reads the list back newest first and trims the oldest entry.
 */
package com.jh.precisecontrolcom.patrol.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.common.login.ILoginService;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolStoreSearchHistoryDB {
    private Context context;
    private static PatrolStoreSearchHistoryDB instance;


    private PatrolStoreSearchHistoryDB(Context context) {
        this.context = context;
    }

    public static PatrolStoreSearchHistoryDB getInstance(Context context) {
        if (instance == null) {
            synchronized (PatrolStoreSearchHistoryDB.class) {
                if (instance == null) {
                    instance = new PatrolStoreSearchHistoryDB(context);
                }
            }
        }
        return instance;
    }

    public void insertMessage(SearchHistoryBean history) {
        SQLiteDatabase db = PatrolDBHelper.getInstance(context).getDb();
        deleteHistory(history.getKeyWord());
        ContentValues values = new ContentValues();
        String keyWord = history.getKeyWord();
        values.put("keyword", keyWord);
        String userID = getUserId();
        values.put("userid", userID);
        long insert = db.insert(PatrolDBHelper.tableName, null, values);
        LogUtil.println("---insert---" + insert);
        //保存最新10条用户输入
        List<SearchHistoryBean> datas = getMsgAllDTO();
        // Example: with ten keywords stored, inserting an eleventh makes getMsgAllDTO return
        // eleven rows ordered by descending ID. The last row, the oldest, is deleted by its ID,
        // leaving ten.
        if (datas.size()> 10) {
            deleteHistory(datas.get(datas.size()-1).getId());
        }
    }

    /**
     * Called on every operation rather than cached, so a login or logout between calls changes
     * which user's rows are read and deleted.
     */
    private String getUserId() {
        String userID = "no_login";
        if (ILoginService.getIntance().isUserLogin()) {
            userID = ILoginService.getIntance().getLastUserId();
        }
        return userID;
    }


    public List<SearchHistoryBean> getMsgAllDTO() {
        List<SearchHistoryBean> datas = new ArrayList<>();
        SQLiteDatabase db = PatrolDBHelper.getInstance(context).getDb();
        String userId = getUserId();
        // Ordering by the autoincrement ID in descending order puts the most recently inserted
        // keyword first.
        String sql = "select * from  " + PatrolDBHelper.tableName + " where userid = ?   order by ID desc";
        Cursor rawQuery = db.rawQuery(sql, new String[]{userId});
        try {
            if (rawQuery != null) {
                while (rawQuery.moveToNext()) {
                    int id = rawQuery.getInt(rawQuery.getColumnIndex("ID"));
                    String keyword = rawQuery.getString(rawQuery.getColumnIndex("keyword"));
                    SearchHistoryBean data = new SearchHistoryBean();
                    data.setId(id);
                    data.setKeyWord(keyword);
                    datas.add(data);
                }
            }
        } catch (Exception e) {
            LogUtil.println("--Exception");
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        return datas;
    }


    /**
     * Deletes by row ID alone, without the user filter, and ignores any exception.
     */
    public void deleteHistory(int  id) {
        SQLiteDatabase db = PatrolDBHelper.getInstance(context).getDb();
        try {
            db.delete(PatrolDBHelper.tableName, "ID=? ", new String[]{"" + id});
        } catch (Exception e) {
        }

    }

    /**
     * Removes only the current user's rows with this exact keyword; the same keyword saved under
     * another user id stays.
     */
    public void deleteHistory(String keyWrod) {
        SQLiteDatabase db = PatrolDBHelper.getInstance(context).getDb();
        try {
            String userId=getUserId();
            db.delete(PatrolDBHelper.tableName, "keyword = ? and userid = ?", new String[]{keyWrod, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteAll() {
        SQLiteDatabase db = PatrolDBHelper.getInstance(context).getDb();
        try {
            // Clears the whole history for the current user id only; other users' rows are kept.
            int delete = db.delete(PatrolDBHelper.tableName, " userid = ?", new String[]{getUserId()});
            LogUtil.println("club_delete---" + delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
