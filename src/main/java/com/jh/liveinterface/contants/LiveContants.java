package com.jh.liveinterface.contants;

/**
 * Names of the live components and the keys that they share with their callers.
 */
public class LiveContants {
	/** Component of the live and store screens. */
	public static String LIVECOMCONTANTS = "live";
	/** Component of the Tencent player. */
	public static String LIVETENCENTCOMCONTANTS = "tencentlive";
	/** Extra of the area that the change-area screen returns. */
	public static String RESULT_CHANGE_AREA = "result_change_area";

	// Key names of a camera's settings.
	public static String IERMU_SHAREID = "IermuShareId";
	public static String IERMU_UK = "IermuUK";
	public static String ALI_LIVE_MAC = "AliLiveMac";
	public static String ALI_LIVE_NO = "AliLiveNo";
	public static String ALI_LIVE_AUTHKEY = "AliLiveAuthKey";
	public static String JH_DOMAIN = "JHDomain";
	public static String JH_APPLYNAME = "JHApplyName";
	public static String EZIVE_UID = "EziveUid";
}
