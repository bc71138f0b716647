package com.jh.intelligentcommunicate.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.intelligentcommunicate.dto.result.HistorySearchKeyDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice search's history: the keys each user searched, newest first, each key once.
 */
public class SearchDBHelper extends SQLiteOpenHelper {
    private static final String TABLE = "NoticeSearchHistory";
    private static SearchDBHelper instance;

    private SearchDBHelper() {
        super(AppSystem.getInstance().getContext(), "NoticeSearch.db", null, 1);
    }

    public static synchronized SearchDBHelper getInstance() {
        if (instance == null) {
            instance = new SearchDBHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (userId varchar(50), searchKey varchar(200), searchTime integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Keeps the key for the signed-in user; a key searched again moves to the top. */
    public void insertHistorySearch(HistorySearchKeyDTO dto) {
        String userId = user(ContextDTO.getCurrentUserId());
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, "userId = ? and searchKey = ?", new String[]{userId, dto.getKey()});
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        values.put("searchKey", dto.getKey());
        long last = DatabaseUtils.longForQuery(db, "select ifnull(max(searchTime), 0) from " + TABLE + " where userId = ?", new String[]{userId});
        values.put("searchTime", last + 1);
        db.insert(TABLE, null, values);
    }

    public List<HistorySearchKeyDTO> selectHistorySearch(String userId, int count) {
        List<HistorySearchKeyDTO> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"searchKey"}, "userId = ?", new String[]{user(userId)},
                null, null, "searchTime desc", String.valueOf(count));
        try {
            while (cursor.moveToNext()) {
                HistorySearchKeyDTO dto = new HistorySearchKeyDTO();
                dto.setKey(cursor.getString(0));
                list.add(dto);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String user(String userId) {
        return userId == null ? "" : userId;
    }

    /** Forgets the signed-in user's searches. */
    public void clearHistorySearch() {
        getWritableDatabase().delete(TABLE, "userId = ?", new String[]{user(ContextDTO.getCurrentUserId())});
    }
}
