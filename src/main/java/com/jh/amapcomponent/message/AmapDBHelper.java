/*
 * Opens the one SQLite database for map messages. It creates two tables with identical columns,
 * one for pushed messages and one for list entries. getInstance keeps one helper per process, and
 * getDb caches one writable connection in a static field, which AmapMessageOperate uses for every
 * query.
 */
package com.jh.amapcomponent.message;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AmapDBHelper extends SQLiteOpenHelper {
    /** 为数据库每次升级，增加 版本号*/
    private static final int DB_VERSION = 3;
    /** 文件名*/
    private static String DB_NAME = "AmapDBHelper.db";
    private SQLiteDatabase myDataBase = null;
    /** 数据表建表字段*/
    public static final String DEVICE_PUSH_TABLE = "AmapMessageTable";
    public static final String DEVICE_LIST_TABLE = "AmapListTable";

    /**
     * Column names here must match the keys used by AmapMessageOperate's insert and parseMessage.
     * The schema has phone, address and code columns, but that class never writes them.
     */
    private static final String DeviceMessage = "create table IF NOT EXISTS "
            + DEVICE_PUSH_TABLE
            + "(ID Integer PRIMARY KEY autoincrement, "
            + "userId varchar(50), "//用户ID
            + "title varchar(500), "
            + "msgTime varchar(50), "
            + "productSecondType varchar(50), "
            + "content varchar(100), "
            + "phone varchar(30), "//电话
            + "address varchar(300),"//地址
            + "dateTime varchar(50),"
            + "code varchar(80),"
            + "storeId varchar(80),"
            + "mapId varchar(80),"
            + "url varchar(500))";

    /**
     * Same columns as the message table, so the same parse code reads rows from either table.
     */
    private static final String DeviceList = "create table IF NOT EXISTS "
            + DEVICE_LIST_TABLE
            + "(ID Integer PRIMARY KEY autoincrement, "
            + "userId varchar(50), "//用户ID
            + "title varchar(500), "
            + "msgTime varchar(50), "
            + "productSecondType varchar(50), "
            + "content varchar(100), "
            + "phone varchar(30), "//电话
            + "address varchar(300),"//地址
            + "dateTime varchar(50),"
            + "code varchar(80),"
            + "storeId varchar(80),"
            + "mapId varchar(80),"
            + "url varchar(500))";

    private static AmapDBHelper instance;
    private static SQLiteDatabase db;

    /**
     * Private, so getInstance is the only way to get a helper. The first caller's context is the
     * one handed to SQLiteOpenHelper.
     */
    private AmapDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static AmapDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AmapDBHelper.class) {
                if (instance == null) {
                    instance = new AmapDBHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void close() {

        if (myDataBase != null){
            myDataBase.close();
        }
        super.close();

    }

    //整个程序共用同一个可写数据库连接
    public SQLiteDatabase getDb(){
        // The first call opens the database, running onCreate or onUpgrade when needed; later
        // calls reuse that connection.
        if (db==null)
        {
            db=this.getWritableDatabase();
        }

        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQL or state errors are printed and swallowed, so a failed create leaves a table missing
        // without failing the open.
        try {
            db.execSQL(DeviceMessage);
            db.execSQL(DeviceList);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reached when DB_VERSION is raised. Only the message table is dropped and recreated,
        // losing its rows. The list table keeps its rows because its CREATE uses IF NOT EXISTS.
        db.execSQL("DROP TABLE IF EXISTS " + DEVICE_PUSH_TABLE);
        onCreate(db);
    }


}
