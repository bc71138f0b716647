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

	// Key names of a camera's settings, in the form of the settings' other keys ("playRtmpUrl").
	public static String IERMU_SHAREID = "shareId";
	/**
	 * Like the field above, these are not final, so code that assigns one changes the key for
	 * every later reader.
	 */
	public static String IERMU_UK = "uk";
	public static String ALI_LIVE_MAC = "mac";
	public static String ALI_LIVE_NO = "no";
	public static String ALI_LIVE_AUTHKEY = "authKey";
	public static String JH_DOMAIN = "domain";
	public static String JH_APPLYNAME = "applyName";
	public static String EZIVE_UID = "uid";
}
