package com.jh.amapcomponent.supermap.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The map search history: the keywords searched, newest first; a keyword searched again moves to
 * the top instead of being kept twice.
 */
public class MapSearchHistoryDB extends SQLiteOpenHelper {
    private static final String DB_NAME = "MapSearchHistory.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "MapSearchHistory";
    /**
     * One helper per process, on the application context so that no screen is held.
     */
    private static MapSearchHistoryDB instance;

    private MapSearchHistoryDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized MapSearchHistoryDB getInstance(Context context) {
        if (instance == null) {
            instance = new MapSearchHistoryDB(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // autoincrement never reuses an ID, so a later insert always sorts above older rows.
        db.execSQL("create table IF NOT EXISTS " + TABLE
                + "(ID Integer PRIMARY KEY autoincrement, keyWord varchar(200))");
    }

    /**
     * Raising DB_VERSION calls this, which leaves the old table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insertMessage(SearchHistoryBean bean) {
        // A null bean or keyword is ignored; an empty keyword is still stored.
        if (bean == null || bean.getKeyWord() == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first and inserting anew gives the keyword the highest ID, which moves it to
        // the top.
        db.delete(TABLE, "keyWord = ?", new String[]{bean.getKeyWord()});
        ContentValues values = new ContentValues();
        values.put("keyWord", bean.getKeyWord());
        db.insert(TABLE, null, values);
    }

    public synchronized List<SearchHistoryBean> getMsgAllDTO() {
        List<SearchHistoryBean> list = new ArrayList<>();
        // ID desc puts the newest first; every row is returned.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"ID", "keyWord"}, null, null, null, null, "ID desc");
        try {
            while (cursor.moveToNext()) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setId(cursor.getInt(0));
                bean.setKeyWord(cursor.getString(1));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public synchronized void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
