/*
 * Stores task-engine messages in a SQLite table of the shared PrecisePatrolDBHelper database, and
 * tags every row with the last logged-in user id from ILoginService so that each read and delete
 * touches only that user's rows. insertMessage parses the JSON content into a TaskEngineDTO with
 * Gson and writes its fields along with the given time and product type. getMsgAllDTO and
 * getMsgLastDto read rows back, and both turn each row into a DTO through parseMessage. A lazily
 * created singleton uses the default table, and the package-private constructor points the same
 * code at another table with the same columns.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores task-engine messages in table TaskEngineTableToB (or the table a subclass names), scoped per user by the userId column of
 * the last logged-in user.
 */
public class TaskEngineToBOperate {
	/**
	 * Kept only to reach the database helper on each call; the singleton keeps the context of
	 * whichever caller created it first.
	 */
	private Context context;
	/**
	 * Default table name; the two-argument constructor replaces it, and every query builds its SQL
	 * from this field.
	 */
	private String tabName = "TaskEngineTableToB";
	private static TaskEngineToBOperate instance;

	/**
	 * Private, so callers get the default-table instance only through getInstance.
	 */
	private TaskEngineToBOperate(Context context) {
		this.context = context;
	}

	/**
	 * The same messages kept in another table of these columns (TaskEngineToGOperate, ...).
	 */
	TaskEngineToBOperate(Context context, String tabName) {
		this.context = context;
		this.tabName = tabName;
	}

	/**
	 * Double-checked creation; once the instance exists, the context passed by later callers is
	 * ignored.
	 */
	public static TaskEngineToBOperate getInstance(Context context) {
		if (instance == null) {
			synchronized (TaskEngineToBOperate.class) {
				if (instance == null) {
					instance = new TaskEngineToBOperate(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 插入消息。
	 * 
	 * @param content           消息的JSON内容
	 * @param time              消息时间
	 * @param productSecondType 产品二级类型
	 */
	public void insertMessage(String content, String time, String productSecondType) {
		// Any failure below, such as content that is not valid JSON, is caught and only logged, so
		// no row is written and the caller is not told.
		SQLiteDatabase db = PrecisePatrolDBHelper.getInstance(context).getDb();
		try {
			LogUtil.println("---insert---start");
			Gson gson = new Gson();
			TaskEngineDTO dto = gson.fromJson(content, TaskEngineDTO.class);
			ContentValues cValues = new ContentValues();
			// The user id is fixed at insert time, so a row becomes visible only to reads made
			// while the same user is the last logged-in user.
			cValues.put("userId", ILoginService.getIntance().getLastUserId());
			cValues.put("title", dto.getTitle());
			cValues.put("msgTime", time);
			cValues.put("productSecondType", productSecondType);
			cValues.put("content", dto.getContent());
			cValues.put("phone", dto.getPhone());
			cValues.put("address", dto.getAddress());
			cValues.put("dateTime", dto.getDateTime());
			cValues.put("code", dto.getCode());
			cValues.put("url", dto.getUrl());

			// SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be written,
			// so a failed insert shows up only in this log line.
			long rowId = db.insert(tabName, null, cValues);
			LogUtil.println("---insert---" + rowId);
		} catch (Exception e) {
			LogUtil.println("--Exception");
		}
	}
	
	public void deleteAll() {
		SQLiteDatabase db = PrecisePatrolDBHelper.getInstance(context).getDb();
		try {
			// Removes the current user's rows only.
			db.delete(tabName, "userId=?", new String[] { ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {

		}
	}

	/**
	 * 取出所有的消息对象。
	 */
	public List<TaskEngineDTO> getMsgAllDTO() {
		List<TaskEngineDTO> list = new ArrayList<TaskEngineDTO>();
		SQLiteDatabase db = PrecisePatrolDBHelper.getInstance(context).getDb();
		// Sorting by ID descending returns the rows with the highest IDs first.
		String sql = "select * from " + tabName + " where userId=? order by ID desc";
		Cursor c = db.rawQuery(sql, new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (c != null) {
				// If a row fails to parse, the catch below ends the loop and the rows read so far
				// are still returned; the list is never null, and it is empty when there are no
				// rows.
				while (c.moveToNext()) {

					TaskEngineDTO mLast = parseMessage(c);
					list.add(mLast);
					LogUtil.println("--11111");
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			// Closed in finally so the cursor is released on the exception path too.
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * 获得最后一条消息。
	 */
	public TaskEngineDTO getMsgLastDto() {
		SQLiteDatabase db = PrecisePatrolDBHelper.getInstance(context).getDb();
		TaskEngineDTO mLast = null;
		// With no ORDER BY, "last" is whatever row the cursor yields last.
		String sql = "select * from " + tabName + " where userId=?";
		Cursor c = db.rawQuery(sql, new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (c != null) {
				// moveToLast is false on an empty result, so the method returns null when the user
				// has no rows.
				if (c.moveToLast()) {
					mLast = parseMessage(c);
					LogUtil.println("--" + mLast);
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return mLast;
	}

	/**
	 * Reads the row the cursor is currently on, looking up each column by name; getColumnIndex
	 * gives -1 for a missing column, and getString then throws, which both callers catch.
	 */
	private TaskEngineDTO parseMessage(Cursor c) {
		String code = c.getString(c.getColumnIndex("code"));
		String title = c.getString(c.getColumnIndex("title"));
		String content = c.getString(c.getColumnIndex("content"));
		String phone = c.getString(c.getColumnIndex("phone"));
		String address = c.getString(c.getColumnIndex("address"));
		String dateTime = c.getString(c.getColumnIndex("dateTime"));

		String userId = c.getString(c.getColumnIndex("userId"));
		String productSecondType = c.getString(c.getColumnIndex("productSecondType"));
		String msgTime = c.getString(c.getColumnIndex("msgTime"));

		String url = c.getString(c.getColumnIndex("url"));

		TaskEngineDTO dto = new TaskEngineDTO();
		dto.setCode(code);
		dto.setTitle(title);
		dto.setContent(content);
		dto.setPhone(phone);
		dto.setAddress(address);
		dto.setDateTime(dateTime);
		dto.setUserId(userId);
		dto.setProductSecondType(productSecondType);
		dto.setMsgTime(msgTime);
		dto.setUrl(url);
		return dto;
	}
}
