/*
 * Writes, updates, checks and reads supervision warning rows in the SuperviseWarningDBHelper table
 * for whichever user the login service reports as current. insertMessage turns a JSON message plus
 * a time given by the caller into one row. Every other query, update and delete adds userId=? with
 * the current id, so each method only touches that user's rows. Every method gets the shared
 * connection through SuperviseWarningDBHelper.getDb.
 */
package com.jh.precisecontrolcom.message.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.message.message.SuperviseWarningDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SuperviseWarningMesOperate {
	private static SuperviseWarningMesOperate self;
	private Context context;

	private SuperviseWarningMesOperate(Context context) {
		this.context = context;
	}

	public static SuperviseWarningMesOperate getInstance(Context context) {
		if (self == null) {
			synchronized (SuperviseWarningMesOperate.class) {
				if (self == null) {
					self = new SuperviseWarningMesOperate(context);
				}
			}
		}
		return self;
	}

	/**
	 * This method has no try/catch, so malformed JSON, or a null Gson result for null or empty
	 * input, throws to the caller; a rejected insert only shows up as -1 in the log.
	 */
	public void insertMessage(String msgContent,String mesTime) {
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		LogUtil.println("---insert---start");
		Gson json = new Gson();
		SuperviseWarningDTO dto = json.fromJson(msgContent,SuperviseWarningDTO.class);
		ContentValues values = new ContentValues();
		// mesTime comes from the argument, not from the JSON; the other fields come from the
		// parsed DTO.
		values.put("mesTime", mesTime);
		values.put("userId", ILoginService.getIntance().getLastUserId());
		values.put("title", dto.getTitle());
		values.put("content", dto.getContent());
		values.put("subTime", dto.getSubTime());
		values.put("dateTime", dto.getDateTime());
		values.put("userName", dto.getUserName());
		long result = db.insert(SuperviseWarningDBHelper.tableName, null, values);
		LogUtil.println("---insert---"+result);
	}
	
	/**
	 * With a null or empty releaseId, every row of the current user whose btnState is '0' gets the
	 * new status; otherwise only rows with that releaseId change. For example, status 2 with
	 * releaseId "" runs set btnState=2 where btnState='0', while releaseId "r1" updates only r1's
	 * rows. Errors are swallowed.
	 */
	public void updateMessageStatus(int status,String releaseId){
		String sql;
		boolean isEmpty =TextUtils.isEmpty(releaseId);
		if(isEmpty)
			sql = "update "+SuperviseWarningDBHelper.tableName+" set btnState="+status +" where btnState=? and  userId=?";
		else
			sql = "update "+SuperviseWarningDBHelper.tableName+" set btnState="+status +" where releaseId=? and  userId=?";
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			// status is an int written straight into the SQL, while the compared values are bound;
			// the first bind argument fills btnState or releaseId depending on isEmpty.
			db.execSQL(sql, new String[]{isEmpty?"0":releaseId, ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		} finally {

		}
	}
	
	/**
	 * Clears the current user's warnings only.
	 */
	public void deleteAll(){
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			int deleteall = db.delete(SuperviseWarningDBHelper.tableName, "userId=?", new String[] { ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * True when at least one row matches the id for the current user; false when nothing matches
	 * or on any exception, since the catch leaves isExsit false.
	 */
	public boolean isHaveRelease(String mReleaseId) {

		String sql = "select * from "+SuperviseWarningDBHelper.tableName+" where releaseId=? and userId=?";
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		Cursor cs = null;
		boolean isExsit = false;
		try {
			 cs = db.rawQuery(sql, new String[] { mReleaseId,
					ILoginService.getIntance().getLastUserId() });
			if (cs != null && cs.moveToFirst()) {
				isExsit = true;
			}
		} catch (Exception e) {
		} finally {
			if (cs != null) {
				cs.close();
			}
		
		}

		return isExsit;
	}
	/**
	 * Deletes every row with that releaseId for the current user; failures are swallowed, so the
	 * caller gets no signal.
	 */
	public void deleateRelease(String relseaseId){
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		try {
			int delete  = db.delete(SuperviseWarningDBHelper.tableName, "releaseId=? and userId=?", new String[] { relseaseId,
					ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		} finally {

		}
	}
	
	/**
	 * Returns rows newest first by ID, or an empty list when the user has none.
	 */
	public List<SuperviseWarningDTO> getMsgAllDTO() {
		List<SuperviseWarningDTO> list = new ArrayList<SuperviseWarningDTO>();
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		// The query runs outside the try, so its errors reach the caller.
		Cursor cs = db.rawQuery("select * from  " + SuperviseWarningDBHelper.tableName + " where userId=? order by ID desc", new String[] { ILoginService.getIntance().getLastUserId() });// 执行查询
		try {
			if (cs != null) {
				// 如果游标不为空
				while (cs.moveToNext()) {
					SuperviseWarningDTO dto = parseMessage(cs);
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
	 * No ORDER BY, so the row picked is the last in the order SQLite returns; the result is null
	 * when nothing matches or parsing fails.
	 */
	public SuperviseWarningDTO getMsgLastDto() {
		SuperviseWarningDTO dto = null;
		SuperviseWarningDBHelper dbHelper = SuperviseWarningDBHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDb();
		Cursor cs = db.rawQuery("select * from " + SuperviseWarningDBHelper.tableName +" where userId=?", 
				new String[] { ILoginService.getIntance().getLastUserId() });//执行查询
		try {
			if (cs != null) {
				// 如果游标不为空
				if (cs.moveToLast()) {
					dto = parseMessage(cs);
					LogUtil.println("--"+dto);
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
	 * Copies userName, title, content, subTime and dateTime from the current cursor row by column
	 * name; mesTime and userId are not copied into the DTO.
	 */
	private SuperviseWarningDTO parseMessage(Cursor cs) {
		String userName = cs.getString(cs.getColumnIndex("userName"));
		String title = cs.getString(cs.getColumnIndex("title"));
		String content = cs.getString(cs.getColumnIndex("content"));
		String subTime = cs.getString(cs.getColumnIndex("subTime"));
		String dateTime = cs.getString(cs.getColumnIndex("dateTime"));
		SuperviseWarningDTO dto = new SuperviseWarningDTO();
		dto.setTitle(title);
		dto.setContent(content);
		dto.setUserName(userName);
		dto.setSubTime(subTime);
		dto.setDateTime(dateTime);
		LogUtil.println("--2222");
		return dto;
	}
}
