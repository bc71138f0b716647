/*
 * Opens the SQLite file SmartECommPlatform.db at version 1 through one shared helper, and creates
 * the message table when the file is first made. getDb caches the writable database in a static
 * field, so every caller of the operations class works on the same handle.
 */
package com.jh.qgp.smartecomm.message.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SmartECommDBHelper  extends SQLiteOpenHelper {
    private SQLiteDatabase myDataBase = null;
    private static String DB_PATH;
    private static String DB_NAME = "SmartECommPlatform.db";
    private static final int DB_VERSION = 1;
    private static SmartECommDBHelper instance;
    private static SQLiteDatabase db;
    public static String tableName = "IQSmartECommPlatformTable";

    private SmartECommDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Double-checked lock, so only one helper is built. The context from the first call is the one
     * kept.
     */
    public static SmartECommDBHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SmartECommDBHelper.class) {
                if (instance == null) {
                    instance = new SmartECommDBHelper(ctx);
                }
            }
        }
        return instance;
    }

    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    /**
     * Opens the writable database lazily on first use, then returns that cached handle.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQL and state errors are printed and swallowed, so the helper still opens even if table
        // creation failed.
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
    }

    private static final String SystemMessage = "create table IF NOT EXISTS "
            + tableName
            + "("
            + "ID Integer PRIMARY KEY autoincrement, "
            + "itemId varchar(50), "
            + "userId varchar(50), "
            + "code varchar(50), "
            + "title varchar(50), "
            + "content varchar(50), "
            + "urlType varchar(50),"
            + "linkUrl varchar(50),"
            + "subTime varchar(50), "
            + "isBroadcast varchar(50), "
            + "messageId varchar(50))";

}
