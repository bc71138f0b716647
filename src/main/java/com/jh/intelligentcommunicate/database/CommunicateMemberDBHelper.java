/*
 * Holds one shared SQLite helper for the member-message database, which has a single table named
 * by tableName. getInstance lazily builds the helper with double-checked locking, and getDb caches
 * one writable database in a static field. onUpgrade drops the table and recreates it only when
 * the version rises.
 */
package com.jh.intelligentcommunicate.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommunicateMemberDBHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "CommunicateMbmberCom.db";
    private static String DB_PATH;
    private static final int DB_VERSION = 1;
    private SQLiteDatabase myDataBase = null;
    private static CommunicateMemberDBHelper instance;
    /**
     * Public so that other classes can build their SQL against the same table name.
     */
    public static String tableName = "CommunicateMemberMsg";
    private static final String SystemMessage = "create table IF NOT EXISTS " + tableName + "(ID Integer PRIMARY KEY autoincrement, mesTime varchar(50), userId varchar(50), " +
            "title varchar(50), content varchar(50), dateTime vachar(50),storeName varchar(50),shipId varchar(50))";
    private static SQLiteDatabase db;


    private CommunicateMemberDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static CommunicateMemberDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunicateMemberDBHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later contexts are ignored.
                    instance = new CommunicateMemberDBHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    public SQLiteDatabase getDb() {
        if (db == null) {
            // The first call opens or creates the database file, which triggers onCreate or
            // onUpgrade as needed.
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Exceptions from the create statement are printed and swallowed.
            db.execSQL(SystemMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is not handled here and leaves the existing table as it is.
        if (newVersion > oldVersion){
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            onCreate(db);
        }

    }

}
