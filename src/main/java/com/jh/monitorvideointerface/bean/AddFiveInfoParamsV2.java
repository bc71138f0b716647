package com.jh.monitorvideointerface.bean;

import java.util.List;

/**
 * Saves one five-element record: its type (1 photo, 2 video, 3 tilted, 4 orthographic video),
 * the uploaded pictures and clips, where it was taken, and who took it for which business.
 */
public class AddFiveInfoParamsV2 {
	/**
	 * The capitalised names stay as they are, because reflection-based serializers write field
	 * names as keys.
	 */
	private String AppId;
	private String OrgId;
	private String UserId;
	private String UserName;
	private String UserAccount;
	private String BusinessTypeId;
	/**
	 * FlType takes 1 photo, 2 video, 3 tilted or 4 orthographic video. FlFaceImageType is set
	 * separately.
	 */
	private int FlType;
	private int FlFaceImageType;
	private String FlFaceImagePath;
	private String FlThumbnaiPath;
	private String FlOriginalImagePath;
	private String FlLocation;
	private double FlLatitude;
	private double FlLongitude;
	private String FlProvinceCode;
	private String FlCityCode;
	private String FlDistrictCode;
	/**
	 * The list is stored as given, not copied.
	 */
	private List<FlLocationPathListBean> FlLocationPathList;

	/**
	 * Most fields have setters only. Of these, only BusinessTypeId can be read back.
	 */
	public void setAppId(String appId) { AppId = appId; }
	public void setOrgId(String orgId) { OrgId = orgId; }
	public void setUserId(String userId) { UserId = userId; }
	public void setUserName(String userName) { UserName = userName; }
	public void setUserAccount(String userAccount) { UserAccount = userAccount; }
	public String getBusinessTypeId() { return BusinessTypeId; }
	public void setBusinessTypeId(String businessTypeId) { BusinessTypeId = businessTypeId; }
	public void setFlType(int flType) { FlType = flType; }
	public void setFlFaceImageType(int flFaceImageType) { FlFaceImageType = flFaceImageType; }
	public void setFlFaceImagePath(String flFaceImagePath) { FlFaceImagePath = flFaceImagePath; }
	public void setFlThumbnaiPath(String flThumbnaiPath) { FlThumbnaiPath = flThumbnaiPath; }
	public void setFlOriginalImagePath(String flOriginalImagePath) { FlOriginalImagePath = flOriginalImagePath; }
	public void setFlLocation(String flLocation) { FlLocation = flLocation; }
	public void setFlLatitude(double flLatitude) { FlLatitude = flLatitude; }
	public void setFlLongitude(double flLongitude) { FlLongitude = flLongitude; }
	public void setFlProvinceCode(String flProvinceCode) { FlProvinceCode = flProvinceCode; }
	public void setFlCityCode(String flCityCode) { FlCityCode = flCityCode; }
	public void setFlDistrictCode(String flDistrictCode) { FlDistrictCode = flDistrictCode; }
	public void setFlLocationPathList(List<FlLocationPathListBean> flLocationPathList) { FlLocationPathList = flLocationPathList; }

	/**
	 * One clip (or photo) of the record: the local file, its uploaded address once sent, its order,
	 * where it starts in the recording and how long it is.
	 */
	public static class FlLocationPathListBean {
		/**
		 * transient keeps both fields out of Java serialization, and out of Gson output by
		 * default. Only VideoPath, VideoSort, StarTime and VideoLength are written.
		 */
		private transient String localVideo;
		private transient boolean videoFiveUp;
		/**
		 * Holds the uploaded address once the clip is sent.
		 */
		private String VideoPath;
		private int VideoSort;
		private String StarTime;
		private long VideoLength;

		public String getLocalVideo() { return localVideo; }
		public void setLocalVideo(String localVideo) { this.localVideo = localVideo; }
		public boolean isVideoFiveUp() { return videoFiveUp; }
		public void setVideoFiveUp(boolean videoFiveUp) { this.videoFiveUp = videoFiveUp; }
		public String getVideoPath() { return VideoPath; }
		public void setVideoPath(String videoPath) { VideoPath = videoPath; }
		public int getVideoSort() { return VideoSort; }
		public void setVideoSort(int videoSort) { VideoSort = videoSort; }
		public String getStarTime() { return StarTime; }
		public void setStarTime(String starTime) { StarTime = starTime; }
		public long getVideoLength() { return VideoLength; }
		public void setVideoLength(long videoLength) { VideoLength = videoLength; }
	}
}
