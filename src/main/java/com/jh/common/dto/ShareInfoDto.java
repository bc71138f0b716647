/*
 * Plain holder for one shared message: its text, title, link, large and small photo URLs, source,
 * app and user details, an in-memory Android Bitmap and an IUSInfoId string. It has only the
 * default constructor, so every value starts as null or 0 until its setter is called. It does not
 * implement Serializable.
 */
package com.jh.common.dto;

import android.graphics.Bitmap;

public class ShareInfoDto {
	/**
	 * Field names start with a capital, so the lower-case setter parameters never shadow them,
	 * which is why the setters assign without a this prefix; renaming a field to lower case would
	 * turn its setter into a self-assignment.
	 */
	private String Content; //消息内容
	private String AppId; //应用标识ID
	private String PhotoUrl; //消息图片大图
	private String SmPhotoUrl; // 消息图片小图
	private int Source; // 消息来源
	private String UserIcon; //用户头像
	private String UserId; // 用户Id
	private String UserName; // 用户名
	private String AppName; //应用名称
	private int AppType; // 应用类型
	private String Title; // 消息标题
	private String ShareUrl; //分享地址

	/**
	 * Kept by reference next to the photo URL strings; nothing here keeps the image and the URLs
	 * in step.
	 */
	private Bitmap bitmap;
	private String IUSInfoId;

	public String getIUSInfoId() {
		return IUSInfoId;
	}

	public void setIUSInfoId(String iUSInfoId) {
		IUSInfoId = iUSInfoId;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getPhotoUrl() {
		return PhotoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		PhotoUrl = photoUrl;
	}

	public String getSmPhotoUrl() {
		return SmPhotoUrl;
	}

	public void setSmPhotoUrl(String smPhotoUrl) {
		SmPhotoUrl = smPhotoUrl;
	}

	public int getSource() {
		return Source;
	}

	public void setSource(int source) {
		Source = source;
	}

	public String getUserIcon() {
		return UserIcon;
	}

	public void setUserIcon(String userIcon) {
		UserIcon = userIcon;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public int getAppType() {
		return AppType;
	}

	public void setAppType(int appType) {
		AppType = appType;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		ShareUrl = shareUrl;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

}
