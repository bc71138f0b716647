/*
 * Mutable record for one file being uploaded: local and resolved paths, network, result and
 * download URLs, sizes, status, type and times. Each field has a plain getter and setter. Only
 * getFileNetUrl changes the value, turning null into an empty string.
 */
package com.jh.comuploadinterface.dto;

import android.text.TextUtils;

/**
 * 
 * File上传文件的信息
 * 
 * 
 */
public class UploadFileInfo {
	private String fileNetUrl;// 文件网络Url
	private String fileLocalPath;// 文件本地路径
	private String fileName;// 文件名
	/**
	 * Both sizes are floats, and nothing in this class ties the uploaded size to the total or
	 * bounds it.
	 */
	private float fileSize;// 文件大小
	private float fileUploadSize;// 文件上传大小
	
	private String fileType;// 文件返回url类型
	
	private String fileRealUrl;// 上传成功后的Url
	private String flag;
	private String downLoadUrl;
	
	private String fileTime; //文件时间

	private String mesTime;

	/**
	 * Starts at -1 until setUploadStatus is called.
	 */
	private int uploadStatus = -1;

	/**
	 * Null until set.
	 */
	private UploadFileType uploadFileType;

	private String fileRealPath;// fileLocalPath指向的真实路径

	private String attachmentId;

	public String getFileRealUrl() {
		return fileRealUrl;
	}

	public void setFileRealUrl(String fileRealUrl) {
		this.fileRealUrl = fileRealUrl;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}
	 
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileLocalPath() {
		return fileLocalPath;
	}

	public void setFileLocalPath(String fileLocalPath) {
		this.fileLocalPath = fileLocalPath;
	}

	public String getFileNetUrl() {
		// A null or empty URL is stored back as "", so later reads are non-null until
		// setFileNetUrl(null) is called again.
		if (TextUtils.isEmpty(fileNetUrl)) {
			fileNetUrl = "";
		}
		return fileNetUrl;
	}

	public void setFileNetUrl(String fileNetUrl) {

		this.fileNetUrl = fileNetUrl;
	}


	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}



	public float getFileSize() {
		return fileSize;
	}

	public void setFileSize(float fileSize) {
		this.fileSize = fileSize;
	}

	public float getFileUploadSize() {
		return fileUploadSize;
	}

	public void setFileUploadSize(float fileUploadSize) {
		this.fileUploadSize = fileUploadSize;
	}

	public int getUploadStatus() {
		return uploadStatus;
	}

	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}

	public UploadFileType getUploadFileType() {
		return uploadFileType;
	}

	public void setUploadFileType(UploadFileType uploadFileType) {
		this.uploadFileType = uploadFileType;
	}

	public String getFileRealPath() {
		return fileRealPath;
	}

	/** 
	* @param fileRealPath 要设置的 fileRealPath 
	*/
	public void setFileRealPath(String fileRealPath) {
		this.fileRealPath = fileRealPath;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	/**
	 * @param attachmentId 要设置的 attachmentId
	 */
	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public String getMesTime() {
		return mesTime;
	}

	public String getFileTime() {
		return fileTime;
	}

	public void setFileTime(String fileTime) {
		this.fileTime = fileTime;
	}

	public void setMesTime(String mesTime) {
		this.mesTime = mesTime;
	}


}
