/*
 * Opens one SQLite file with nine message tables and hands the operator classes in this package a
 * single shared helper and connection. getInstance builds the helper once per process from the
 * first Context it gets. getDb opens the writable database on first use, and that is when Android
 * runs onCreate for a fresh file or onUpgrade when the stored version is below DB_VERSION.
 * onCreate creates every table with IF NOT EXISTS, and onUpgrade drops eight of them and calls
 * onCreate to rebuild them empty.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PrecisePatrolDBHelper extends SQLiteOpenHelper {
	
	public static final String  PRECISE_SELF_TABLE="precisePatrolMsg";
	public static final String  INTELLIGENCE_DEVICE_TABLE="intelligenceDeviceTable";
	public static final String  ONLINE_PUSH_TABLE = "OnlinePushTable";
	public static final String  DOUBTABLE_PHARMACY_PUSH_TABLE = "DoubtablePharmacyTable";

	public static final String  TASKENGINE_TOG_PUSH_TABLE = "TaskEngineTableToG";
	public static final String  TASKENGINE_TOB_PUSH_TABLE = "TaskEngineTableToB";
	public static final String  TASKENGINE_OVERDUE_WARING_TABLE = "TaskEngineOverdueWarningTable";
	public static final String  TASKENGINE_SUPERVISION_TABLE = "TaskEngineSupervisionTable";
	public static final String SELF_CHECK_REPORT_LIST_TABLE="SelfCheckReportListTable";
	private  SQLiteDatabase myDataBase = null;
	private static String DB_NAME ="PrecisePatrolDBHelper.db";
	/**
	 * Every column except the autoincrement ID is declared varchar; SQLite does not enforce the
	 * declared lengths, so longer strings are still stored whole.
	 */
	private static final String SystemMessage = "create table IF NOT EXISTS "+PRECISE_SELF_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(100), msgTime varchar(50), content varchar(500), nickName varchar(50),subType varchar(50),userImg varchar(50),storeId varchar(50),companyName varchar(50),taskId varchar(500),isSubTask varchar(50),subDate varchar(50),messageId varchar(50),flag varchar(50))";
	private static final String IntelligenceDeviceMessage = "create table IF NOT EXISTS "+INTELLIGENCE_DEVICE_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(100), msgTime varchar(50), businessTime varchar(50), productSecondType varchar(50), content varchar(500), nickName varchar(50),subType varchar(50),userImg varchar(50),storeId varchar(50),companyName varchar(50),taskId varchar(500),isSubTask varchar(50),subDate varchar(50),messageId varchar(50),flag varchar(50))";
	/**
	 * Same columns as the intelligence-device table, plus url.
	 */
	private static final String OnLinePushMessage = "create table IF NOT EXISTS "+ONLINE_PUSH_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(100), msgTime varchar(50), businessTime varchar(50), productSecondType varchar(50), content varchar(500), nickName varchar(50),subType varchar(50),userImg varchar(50),storeId varchar(50),companyName varchar(50),taskId varchar(500),isSubTask varchar(50),subDate varchar(50),messageId varchar(50),flag varchar(50),url varchar(500))";
	private static final String DoubtablePharmacyMessage = "create table IF NOT EXISTS "+DOUBTABLE_PHARMACY_PUSH_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(500), msgTime varchar(50), productSecondType varchar(50), name varchar(100), phone varchar(30), address varchar(300),dateTime varchar(50),code varchar(80),url varchar(500))";

	/**
	 * The four task-engine tables share one column layout and differ only in name; it matches the
	 * doubtable-pharmacy layout except that content takes the place of name.
	 */
	private static final String TaskEngineToGMessage = "create table IF NOT EXISTS "+ TASKENGINE_TOG_PUSH_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(500), msgTime varchar(50), productSecondType varchar(50), content varchar(100), phone varchar(30), address varchar(300),dateTime varchar(50),code varchar(80),url varchar(500))";
	private static final String TaskEngineToBMessage = "create table IF NOT EXISTS "+ TASKENGINE_TOB_PUSH_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(500), msgTime varchar(50), productSecondType varchar(50), content varchar(100), phone varchar(30), address varchar(300),dateTime varchar(50),code varchar(80),url varchar(500))";
	private static final String TaskEngineOverdueWarningMessage = "create table IF NOT EXISTS "+ TASKENGINE_OVERDUE_WARING_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(500), msgTime varchar(50), productSecondType varchar(50), content varchar(100), phone varchar(30), address varchar(300),dateTime varchar(50),code varchar(80),url varchar(500))";
	private static final String TaskEngineSupervisionMessage = "create table IF NOT EXISTS "+ TASKENGINE_SUPERVISION_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(500), msgTime varchar(50), productSecondType varchar(50), content varchar(100), phone varchar(30), address varchar(300),dateTime varchar(50),code varchar(80),url varchar(500))";



	/**
	 * SelfCHeckReportOperate writes and reads these columns: userId, title, content, dateTime and
	 * url.
	 */
	private static final String SelfCheckReportListMessage = "create table IF NOT EXISTS "+SELF_CHECK_REPORT_LIST_TABLE+"(ID Integer PRIMARY KEY autoincrement, userId varchar(50), title varchar(500), content varchar(100), dateTime varchar(50),url varchar(500))";



	/**
	 * 保存数据库更新版本   每次更新表结构需要修改该值
	 */
	private static final int DB_VERSION = 9;
	/**
	 * Static cache of the open connection, shared by every caller of getDb; once filled it is
	 * handed back unchanged.
	 */
	private static SQLiteDatabase db;
	private static PrecisePatrolDBHelper instance;

	private PrecisePatrolDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Double-checked locking: the synchronized block runs only while no instance exists, so later
	 * calls return the cached helper and ignore their Context argument.
	 */
	public static PrecisePatrolDBHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (PrecisePatrolDBHelper.class) {
				if (instance == null) {
					instance = new PrecisePatrolDBHelper(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Closing goes through super.close; the static db field keeps its reference afterwards, so
	 * getDb returns that cached object rather than reopening.
	 */
	@Override
	public synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	/**
	 * The first call opens the file through getWritableDatabase, which is where onCreate or
	 * onUpgrade runs; later calls reuse the static handle.
	 */
	public SQLiteDatabase getDb() {
		if (db == null) {
			db = getWritableDatabase();
		}
		return db;
	}


	/**
	 * Runs only when the file has no stored version yet. A SQLException or IllegalStateException
	 * is printed and skips the remaining CREATE statements. Because the exception is caught, the
	 * version is still recorded, so the skipped tables are only created when a later version
	 * increase runs onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(SystemMessage);
			db.execSQL(IntelligenceDeviceMessage);
			db.execSQL(OnLinePushMessage);
			db.execSQL(DoubtablePharmacyMessage);
			db.execSQL(TaskEngineToGMessage);
			db.execSQL(TaskEngineToBMessage);
			db.execSQL(TaskEngineOverdueWarningMessage);
			db.execSQL(TaskEngineSupervisionMessage);
			db.execSQL(SelfCheckReportListMessage);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs for any stored version below DB_VERSION, whatever the gap. For example, going from 7 to
	 * 9 drops eight tables with their rows, then onCreate rebuilds them empty.
	 * SelfCheckReportListTable is not in the drop list, so its rows survive and IF NOT EXISTS
	 * leaves its existing columns as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			final String DROP = "DROP TABLE IF EXISTS ";
			db.execSQL(DROP+PRECISE_SELF_TABLE);
			db.execSQL(DROP+INTELLIGENCE_DEVICE_TABLE);
			db.execSQL(DROP+ONLINE_PUSH_TABLE);
			db.execSQL(DROP+DOUBTABLE_PHARMACY_PUSH_TABLE);
			db.execSQL(DROP+TASKENGINE_TOG_PUSH_TABLE);
			db.execSQL(DROP+TASKENGINE_TOB_PUSH_TABLE);
			db.execSQL(DROP+TASKENGINE_OVERDUE_WARING_TABLE);
			db.execSQL(DROP+TASKENGINE_SUPERVISION_TABLE);

			onCreate(db);


	}

}
