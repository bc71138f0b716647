/*
 * Opens one SQLite database file holding a single search-history table whose rows carry a keyword
 * and a user id. onCreate builds that table the first time the file is created. getInstance and
 * getDb give every caller the same helper and the same writable connection.
 */
package com.jh.precisecontrolcom.patrol.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PatrolDBHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    private static PatrolDBHelper instance;
    private SQLiteDatabase myDataBase = null;
    private static SQLiteDatabase db = null;
    public static String tableName = "patrol_store_search_history";
    private static final String SystemMessage = "create table IF NOT EXISTS " + tableName + "(ID Integer PRIMARY KEY autoincrement, keyword varchar(500), userid varchar(500), time varchar(200), context varchar(500))";

    private PatrolDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static String DB_NAME = "PatrolCommonSuper.db";

    @Override
    public void onCreate(SQLiteDatabase db) {// 创建表结构的操作放在这里
        try {
            db.execSQL(SystemMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 版本升级
    }

    /**
     * The lock is taken only while no helper exists. The second null check stops two threads that
     * both passed the first check from each building a helper.
     */
    public static PatrolDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PatrolDBHelper.class) {
                if (instance == null) {
                    instance = new PatrolDBHelper(context);
                }
            }
        }
        return instance;
    }

    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    /**
     * Caches the writable handle in a static field, so every later call returns that same
     * connection without reopening it.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = getWritableDatabase();
        }
        return db;
    }
}
