package com.jh.monitorvideointerface.bean;

import java.util.List;

/**
 * A sign-in (check-in) with its photo or video: who, when, where, and the files.
 */
public class SignCameraRequest {
	/**
	 * Every field is a string, coordinates and times included, so numbers must be formatted before
	 * setting them.
	 */
	private String TimeStamp;
	private String SourceType;
	private String UserId;
	private String Longitude;
	private String Latitude;
	private String SourceMemo;
	private String ModuleType;
	private String SysCurTime;
	/**
	 * IsLocal is a string, not a boolean.
	 */
	private String IsLocal;
	private String SiteAddress;
	/**
	 * Files keeps the list as given, so later changes to it show in the request.
	 */
	private List<FilesBean> Files;
	private String SessionId;
	private String CurrentOrgId;
	private String AppId;
	private String StoreOrgId;

	/**
	 * The request fields have setters only; nothing here reads them back.
	 */
	public void setTimeStamp(String timeStamp) { TimeStamp = timeStamp; }
	public void setSourceType(String sourceType) { SourceType = sourceType; }
	public void setUserId(String userId) { UserId = userId; }
	public void setLongitude(String longitude) { Longitude = longitude; }
	public void setLatitude(String latitude) { Latitude = latitude; }
	public void setSourceMemo(String sourceMemo) { SourceMemo = sourceMemo; }
	public void setModuleType(String moduleType) { ModuleType = moduleType; }
	public void setSysCurTime(String sysCurTime) { SysCurTime = sysCurTime; }
	public void setIsLocal(String isLocal) { IsLocal = isLocal; }
	public void setSiteAddress(String siteAddress) { SiteAddress = siteAddress; }
	public void setFiles(List<FilesBean> files) { Files = files; }
	public void setSessionId(String sessionId) { SessionId = sessionId; }
	public void setCurrentOrgId(String currentOrgId) { CurrentOrgId = currentOrgId; }
	public void setAppId(String appId) { AppId = appId; }
	public void setStoreOrgId(String storeOrgId) { StoreOrgId = storeOrgId; }

	/** One file of the sign-in: its id, type ("files" or "image"), address, name and thumbnail. */
	public static class FilesBean {
		/**
		 * StrfileId differs in case from its neighbours. Keep the exact spelling, since
		 * reflection-based serializers write field names as keys.
		 */
		private String StrfileId;
		private String StrFileType;
		private String StrFileValue;
		private String StrFileName;
		private String SmallFilePath;
		private String SaveFile;
		private String UploadType;

		public void setStrfileId(String strfileId) { StrfileId = strfileId; }
		public void setStrFileType(String strFileType) { StrFileType = strFileType; }
		/**
		 * StrFileValue is the only file field that can be read back.
		 */
		public String getStrFileValue() { return StrFileValue; }
		public void setStrFileValue(String strFileValue) { StrFileValue = strFileValue; }
		public void setStrFileName(String strFileName) { StrFileName = strFileName; }
		public void setSmallFilePath(String smallFilePath) { SmallFilePath = smallFilePath; }
		public void setSaveFile(String saveFile) { SaveFile = saveFile; }
		public void setUploadType(String uploadType) { UploadType = uploadType; }
	}
}
