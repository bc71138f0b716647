/*
 * Keeps supervision warning messages in their own SQLite file with one table, separate from
 * PrecisePatrolDBHelper. It follows the same pattern: getInstance gives a process-wide helper,
 * getDb caches a static writable connection, and onCreate creates the table.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SuperviseWarningDBHelper extends SQLiteOpenHelper {
	private  SQLiteDatabase myDataBase = null;
	private static String DB_NAME ="PreciseSuperviseWarning.db";
	private static String DB_PATH;
	public static String tableName = "PreciseSuperviseWarningMsg";
	private static final String SystemMessage = "create table IF NOT EXISTS "+tableName+"(ID Integer PRIMARY KEY autoincrement, " +
			"mesTime varchar(50), userId varchar(50), title varchar(50), content varchar(50), dateTime vachar(50)," +
			"userName varchar(50),subTime varchar(50))";

	/**
	 * 保存数据库更新版本 每次更新表结构需要修改该值
	 */
	private static final int DB_VERSION = 1;
	/**
	 * Static, so every getDb caller shares one connection that is opened on first use.
	 */
	private static SQLiteDatabase db;
	private static SuperviseWarningDBHelper instance;

	private SuperviseWarningDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static SuperviseWarningDBHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (SuperviseWarningDBHelper.class) {
				if (instance == null) {
					instance = new SuperviseWarningDBHelper(context);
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
			db = getWritableDatabase();
		}
		return db;
	}
	
 
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Errors are printed and not rethrown, so the version is still recorded even if the table
		// was not created.
		try {
			db.execSQL(SystemMessage);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only a version increase drops the table; every stored warning is lost and onCreate rebuilds
	 * the table empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			final String DROP = "DROP TABLE IF EXISTS ";
			db.execSQL(DROP + tableName);
			onCreate(db);
		}
	}

}
