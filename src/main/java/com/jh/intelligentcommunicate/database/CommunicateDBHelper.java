/*
 * Holds one shared SQLite helper for the CommunicateCom.db database, which has a single
 * CommunicateMsg table whose columns are all text. getInstance lazily builds the helper with
 * double-checked locking. getDb caches one writable database in a static field, and later calls
 * reuse it. onCreate creates the table, and any version upgrade drops the table and recreates it
 * empty.
 */
package com.jh.intelligentcommunicate.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommunicateDBHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "CommunicateCom.db";
    private static String DB_PATH;
    /**
     * Raising this number makes onUpgrade run, which deletes every stored message.
     */
    private static final int DB_VERSION = 4;
    private SQLiteDatabase myDataBase = null;
    private static CommunicateDBHelper instance;
    private static final String SystemMessage = "create table IF NOT EXISTS CommunicateMsg" + "(ID Integer PRIMARY KEY autoincrement, releaseId varchar(50), senduserId varchar(50), userId varchar(50), mesTime varchar(50), tip varchar(50),title varchar(50),nickName varchar(50),userImg varchar(50),subDate varchar(50),content varchar(500),attachList varchar(500),flag varchar(50),roleName varchar(50),storeId varchar(50),storeSecTypeId varchar(50),isBtn varchar(50),totalCount varchar(50),btnState varchar(50),linkUrlInfo varchar(500),addressInfo varchar(500))";
    private static SQLiteDatabase db;


    private CommunicateDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static CommunicateDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunicateDBHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later contexts are ignored.
                    instance = new CommunicateDBHelper(context);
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
            // The first call opens or creates the database file, so onCreate or onUpgrade runs at
            // that point.
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLException and IllegalStateException are printed, not rethrown. A failed create
        // therefore leaves the database without the table.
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
        // Drops the table before recreating it, so no rows survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS CommunicateMsg");
        onCreate(db);
    }

}
