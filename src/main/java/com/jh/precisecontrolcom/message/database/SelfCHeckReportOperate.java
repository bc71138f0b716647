/*
 * Stores and reads self-check report messages in SelfCheckReportListTable of the shared
 * PrecisePatrolDBHelper database. insertMessage turns a JSON message into one row tagged with the
 * logged-in user's id from ILoginService. Every read and delete filters on the id that is current
 * at its own call, so each user sees only rows saved under their id. All methods use the single
 * connection from PrecisePatrolDBHelper.getDb.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.SelfCheckReportDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfCHeckReportOperate {
	private static SelfCHeckReportOperate self;
	private Context context;
	private String tabName = PrecisePatrolDBHelper.SELF_CHECK_REPORT_LIST_TABLE;

	private SelfCHeckReportOperate(Context context) {
		this.context = context;
	}

	/**
	 * Keeps one instance per process; the Context from the first call is the one all later
	 * database access uses.
	 */
	public static SelfCHeckReportOperate getInstance(Context context) {
		if (self == null) {
			synchronized (SelfCHeckReportOperate.class) {
				if (self == null) {
					self = new SelfCHeckReportOperate(context);
				}
			}
		}
		return self;
	}

	public void insertMessage(String msgContent, String time,String userId) {
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper
				.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			LogUtil.println("---insert---start");
			Gson json = new Gson();
			SelfCheckReportDTO entity = json.fromJson(
					msgContent, SelfCheckReportDTO.class);
			ContentValues values = new ContentValues();
			// The stored userId comes from the login service at insert time, and reads and deletes
			// later match against that same source.
			values.put("userId", ILoginService.getIntance().getLastUserId());

			values.put("title", entity.getTitle());
			values.put("content", entity.getContent());
			values.put("dateTime", entity.getDateTime());
			values.put("url", entity.getUrl());
			// insert returns the new row ID, or -1 when SQLite rejects the row.
			long result = db.insert(tabName, null, values);
			LogUtil.println("---insert---" + result);
		} catch (Exception e) {
			// A null or empty msgContent makes Gson return null, so entity.getTitle throws; that
			// exception, or malformed JSON, is swallowed here and no row is written.
			LogUtil.println("--Exception");
		} finally {

		}
	}


	/**
	 * Removes the current user's rows only.
	 */
	public void deleteAll(){
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper
				.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			int deleteall = db.delete(tabName, "userId=?", new String[] { ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}


	/**
	 * Returns the current user's rows newest first, since ID is autoincrement; returns an empty
	 * list when none match.
	 */
	public List<SelfCheckReportDTO> getMsgAllDTO() {
		List<SelfCheckReportDTO> list = new ArrayList<SelfCheckReportDTO>();
		// 获取数据库的读取对象
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper
				.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		// rawQuery runs before the try, so an error opening the query reaches the caller instead
		// of the catch below.
		Cursor cs = db.rawQuery(
				"select * from " + tabName
						+ " where userId=? order by ID desc ",
				new String[] { ILoginService.getIntance().getLastUserId() });// 执行查询

		// If parsing throws partway, the catch ends the loop and the rows already added are still
		// returned.
		try {
			if (cs != null) {
				// 如果游标不为空
				while (cs.moveToNext()) {
					SelfCheckReportDTO dto = parseMessage(cs);
					list.add(dto);
					LogUtil.println("--11111");
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cs != null) {
				// 释放游标
				cs.close();
				cs = null;
			}

		}
		return list;
	}

	/**
	 * The query has no ORDER BY, so the row chosen is the last one in whatever order SQLite
	 * returns; the result is null when the user has no rows or parsing fails.
	 */
	public SelfCheckReportDTO getMsgLastDto() {
		SelfCheckReportDTO dto = null;
		// 获取数据库的读取对象
		PrecisePatrolDBHelper dbHelper = PrecisePatrolDBHelper
				.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		Cursor cs = db.rawQuery("select * from " + tabName + " where userId=?",
				new String[] { ILoginService.getIntance().getLastUserId() });// 执行查询
		try {
			if (cs != null) {
				// 如果游标不为空
				if (cs.moveToLast()) {
					dto = parseMessage(cs);
					LogUtil.println("--" + dto);
				} else {
					dto = null;
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cs != null) {
				// 释放游标
				cs.close();
				cs = null;
			}

		}
		return dto;
	}

	/**
	 * Expects the cursor to sit on a row; copies title, content, dateTime and url into the DTO by
	 * column name.
	 */
	private SelfCheckReportDTO parseMessage(Cursor cs) {
		String title = cs.getString(cs.getColumnIndex("title"));
		String content = cs.getString(cs.getColumnIndex("content"));
		String time = cs.getString(cs.getColumnIndex("dateTime"));
		String userId = cs.getString(cs.getColumnIndex("userId"));
		String url = cs.getString(cs.getColumnIndex("url"));
		SelfCheckReportDTO dto = new SelfCheckReportDTO();
		dto.setTitle(title);
		dto.setContent(content);
		dto.setDateTime(time);
		dto.setUrl(url);
		return dto;
	}

}
