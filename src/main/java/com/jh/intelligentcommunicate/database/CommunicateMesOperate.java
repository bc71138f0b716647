/*
 * Keeps notification messages in the CommunicateMsg SQLite table and reads them back as MessageDTO
 * objects, each row tagged with the current login's last user id. insertMessage parses a JSON
 * message and first calls isHaveRelease and deleateRelease to drop any row with the same
 * releaseId. It then inserts a new row, storing list fields as JSON text. parseMessage reverses
 * that mapping for getMsgAllDTO and getMsgLastDto. Every method fetches the database from
 * CommunicateDBHelper on each call, and the update and delete methods ignore any exception they
 * meet.
 */
package com.jh.intelligentcommunicate.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the CommunicateMsg table. Lookups, status updates and deletes are limited to rows
 * whose userId is the current getLastUserId().
 */
public class CommunicateMesOperate {

	/**
	 * Kept for the life of the singleton and used only to reach CommunicateDBHelper.
	 */
	private Context context;
	private static CommunicateMesOperate instance;
	private CommunicateMesOperate(Context ctx) {
		context = ctx;
	}

	/**
	 * Double-checked creation: only the first caller's context is stored, and the ctx passed on
	 * any later call is ignored.
	 */
	public static CommunicateMesOperate getInstance(Context ctx){
		if(instance == null){
			synchronized (CommunicateMesOperate.class) {
				if(instance == null){
					instance = new CommunicateMesOperate(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * 插入消息
	 * 
	 * @param json
	 */
	public void insertMessage(String json, String mesTime) {
		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		LogUtil.println("---insert---" + "start");
		MessageDTO msg = new Gson().fromJson(json, MessageDTO.class);
		// Removing the old row before inserting keeps at most one row per releaseId for this user,
		// so a re-sent message replaces its copy instead of duplicating it.
		boolean isHave = isHaveRelease(msg.getReleaseId());
		if (isHave) {
			deleateRelease(msg.getReleaseId());
		}

		ContentValues content = new ContentValues();
		content.put("mesTime", mesTime);
		content.put("releaseId", msg.getReleaseId());
		content.put("senduserId", msg.getUserId());
		// userId is the logged-in user who received the message; the sender's id from the JSON
		// goes into senduserId instead.
		content.put("userId", ILoginService.getIntance().getLastUserId());
		content.put("tip", msg.getTip());
		content.put("title", msg.getTitle());
		content.put("nickName", msg.getNickName());
		content.put("userImg", msg.getUserImg());
		content.put("subDate", msg.getSubDate());
		content.put("content", msg.getContent());
		// Lists are stored as Gson JSON text, so a null list becomes the text "null", which
		// parseMessage reads back as null.
		content.put("attachList", new Gson().toJson(msg.getAttachList()));
		content.put("isBtn", msg.getIsBtn());
		content.put("totalCount", msg.getTotalCount());
		content.put("btnState", msg.getBtnState());
		content.put("roleName", msg.getRoleName()); //增加发送人角色
		content.put("storeId", msg.getStoreId());
		// The DTO's operateTypeId is kept in the storeSecTypeId column, and parseMessage maps it
		// back the same way.
		content.put("storeSecTypeId", msg.getOperateTypeId());
		content.put("addressInfo", new Gson().toJson(msg.getAddressInfo()));
		content.put("linkUrlInfo", new Gson().toJson(msg.getLinkUrlInfo()));

		// insert returns the new row id, or -1 on failure; the result is only logged, so a failed
		// insert goes unnoticed by callers.
		long rs = db.insert("CommunicateMsg", null, content);
		LogUtil.println("---insert---" + rs);
	}

	/**
	 * 修改消息状态或全部已读
	 * 
	 * @param btnState
	 * @param releaseId
	 */
	public void updateMessageStatus(int btnState, String releaseId) {
		String sql;
		// An empty or null releaseId switches to mark-all mode: every row of this user whose
		// btnState is 0 gets the new state. For example, updateMessageStatus(1, null) turns all 0
		// rows into 1, while updateMessageStatus(1, "r7") changes only the row with releaseId r7.
		boolean isAllRead = (TextUtils.isEmpty(releaseId));
		if (isAllRead)
			sql = "update CommunicateMsg set btnState=" + btnState
					+ " where btnState=? and  userId=?";
		else
			sql = "update CommunicateMsg set btnState=" + btnState
					+ " where releaseId=? and  userId=?";

		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		try {
			// The bound values follow the two placeholders in order: first "0" or the releaseId,
			// then the user id.
			db.execSQL(sql, new String[] { isAllRead ? "0" : releaseId,
					ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}

	/**
	 * 删除消息
	 */
	public void deleteAll() {
		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		try {
			// Clears only the current user's rows; other users' cached messages stay.
			db.delete("CommunicateMsg", "userId=?", new String[] { ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}

	/**
	 * 检测当前消息是否存在
	 * 
	 * @param releaseId
	 * @return
	 */
	public boolean isHaveRelease(String releaseId) {
		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		Cursor cursor = null;
		boolean isHave = false;
		try {
			// Returns true as soon as one matching row exists for this user; if the query throws,
			// the result stays false.
			cursor = db
					.rawQuery(
							"select * from CommunicateMsg where releaseId=? and userId=?",
							new String[] { releaseId,
									ILoginService.getIntance().getLastUserId() });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					isHave = true;
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return isHave;
	}

	/**
	 * 删除某个消息
	 */
	public void deleateRelease(String releaseId) {
		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		try {
			db.delete("CommunicateMsg", "releaseId=? and userId=?",
					new String[] { releaseId,
							ILoginService.getIntance().getLastUserId() });
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the user's rows in the order the cursor yields them, and never returns null. The
	 * query runs outside the try, so only failures while reading rows are caught; in that case the
	 * rows parsed so far are returned.
	 */
	public List<MessageDTO> getMsgAllDTO() {
		List<MessageDTO> listDTO = new ArrayList<MessageDTO>();
		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		Cursor cursor = db.rawQuery(
				"select * from CommunicateMsg where userId=?",
				new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (cursor != null) {

				while (cursor.moveToNext()) {
					listDTO.add(parseMessage(cursor));
					LogUtil.println("--11111");
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return listDTO;
	}

	/**
	 * Takes the final row of an unordered select, or null when the user has no rows or reading
	 * fails.
	 */
	public MessageDTO getMsgLastDto() {
		MessageDTO dto = null;
		SQLiteDatabase db = CommunicateDBHelper.getInstance(context).getDb();
		Cursor cursor = db.rawQuery(
				"select * from CommunicateMsg where userId=?",
				new String[] { ILoginService.getIntance().getLastUserId() });
		try {
			if (cursor != null) {
				if (cursor.moveToLast()) {
					dto = parseMessage(cursor);
					LogUtil.println("--" + dto);
				}
			}
		} catch (Exception e) {
			LogUtil.println("--Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return dto;
	}

	/**
	 * 解析数据structure
	 * 
	 * @param cursor
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private MessageDTO parseMessage(Cursor cursor) {
		// Columns are looked up by name, so the order of columns in the table does not matter. The
		// senduserId column fills the DTO's userId, and the owning user's id is not read back.
		String releaseId = cursor.getString(cursor
				.getColumnIndex("releaseId"));
		String userId = cursor
				.getString(cursor.getColumnIndex("senduserId"));
		String tip = cursor.getString(cursor.getColumnIndex("tip"));
		String title = cursor.getString(cursor.getColumnIndex("title"));
		String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
		String userImg = cursor.getString(cursor.getColumnIndex("userImg"));
		String subDate = cursor.getString(cursor.getColumnIndex("subDate"));
		String content = cursor.getString(cursor.getColumnIndex("content"));
		String attachlist = cursor
				.getString(cursor.getColumnIndex("attachList"));
		String isBtn = cursor.getString(cursor.getColumnIndex("isBtn"));
		String totalCount = cursor
				.getString(cursor.getColumnIndex("totalCount"));
		String btnState = cursor.getString(cursor.getColumnIndex("btnState"));
		String mesTime = cursor.getString(cursor.getColumnIndex("mesTime"));
		String linkUrlInfo = cursor.getString(cursor.getColumnIndex("linkUrlInfo"));
		String addressInfo = cursor.getString(cursor.getColumnIndex("addressInfo"));
		//增加发送人角色
		String roleName = cursor.getString(cursor.getColumnIndex("roleName"));
		String storeId = cursor.getString(cursor.getColumnIndex("storeId"));
		String operateTypeId= cursor.getString(cursor.getColumnIndex("storeSecTypeId"));
		MessageDTO dto = new MessageDTO();
		dto.setReleaseId(releaseId);
		dto.setUserId(userId);
		dto.setTip(tip);
		dto.setTitle(title);
		dto.setNickName(nickName);
		dto.setUserImg(userImg);
		dto.setSubDate(subDate);
		dto.setContent(content);
		dto.setMesTime(mesTime);
		dto.setRoleName(roleName);
		dto.setStoreId(storeId);
		dto.setOperateTypeId(operateTypeId);

		// TypeTokens keep the generic element types, so Gson rebuilds List<AttachList>,
		// List<AddressInfo> and List<String> rather than untyped maps.
		Type type = new TypeToken<List<MessageDTO.AttachList>>() {
		}.getType();
		List<MessageDTO.AttachList> attachLists = (List<MessageDTO.AttachList>) new Gson()
				.fromJson(attachlist, type);

		Type addressType = new TypeToken<List<MessageDTO.AddressInfo>>() {
		}.getType();
		List<MessageDTO.AddressInfo> addressInfos = (List<MessageDTO.AddressInfo>) new Gson().fromJson(addressInfo,addressType);

		Type linkType = new TypeToken<List<String>>() {
		}.getType();
		List<String> linkInfos = (List<String>) new Gson().fromJson(linkUrlInfo,linkType);

		dto.setLinkUrlInfo(linkInfos);
		dto.setAddressInfo(addressInfos);
		dto.setAttachList(attachLists);
		dto.setIsBtn(isBtn);
		dto.setTotalCount(totalCount);
		dto.setBtnState(btnState);
		LogUtil.println("--2222");
		return dto;

	}
}
