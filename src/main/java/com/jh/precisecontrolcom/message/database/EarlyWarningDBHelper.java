/*
 * Owns the SQLite file PreciseEarlyWarning.db with one table, PreciseEarlyWarningMsg, for stored
 * early-warning messages. getInstance lazily builds one process-wide helper, and getDb lazily
 * opens one writable connection kept in a static field that every caller shares. onCreate runs the
 * CREATE TABLE statement; onUpgrade drops and recreates the table, discarding stored rows.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EarlyWarningDBHelper extends SQLiteOpenHelper {
    private static String DB_PATH;
    private static String DB_NAME = "PreciseEarlyWarning.db";
    private static final int DB_VERSION = 1;
    /**
     * Public so the operations class can name the table in its SQL.
     */
    public static String tableName = "PreciseEarlyWarningMsg";

    /**
     * ID autoincrement gives each inserted row a rising key, which the list query sorts by.
     */
    private static final String SystemMessage = "create table IF NOT EXISTS " + tableName
            + "(ID Integer PRIMARY KEY autoincrement, mesTime varchar(50), userId varchar(50), code varchar(50), " +
            "title varchar(50), content varchar(50), urlType varchar(50),dateTime vachar(50),linkUrl varchar(50),subTime varchar(50))";

    private static EarlyWarningDBHelper instance;
    private SQLiteDatabase myDataBase = null;
    private static SQLiteDatabase db = null;

    /**
     * Only the first caller's context builds the helper; later calls ignore their argument and
     * return the same instance.
     */
    public static EarlyWarningDBHelper getInstance(Context context) {

        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a helper.
            synchronized (EarlyWarningDBHelper.class) {
                if (instance == null) {
                    instance = new EarlyWarningDBHelper(context);
                }
            }
        }
        return instance;
    }

    private EarlyWarningDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();

    }

    /**
     * Repeated calls return the same connection object.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            db = this.getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // IF NOT EXISTS makes a rerun harmless; SQL errors are printed, not rethrown, so a
            // failure leaves the database without the table.
            db.execSQL(SystemMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With DB_VERSION 1 this branch is reached only after the constant is raised; dropping
        // first lets onCreate build the new schema.
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            onCreate(db);
        }
    }
}
