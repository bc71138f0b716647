/*
 * Declares a contract for getting a full-screen player view as an ILivePlayerView and for opening
 * video screens. The goToVideoListAct overloads share a name, equipment type and store id, and
 * differ by an extra int origin code or a String channel number.
 */
package com.jh.liveinterface.interfaces;

import android.content.Context;

/**
 * 播放获取返回
 *
 */
public interface IGetLivePlayerView {
	public final static  String InterfaceName = "IGetLivePlayerView";
	
	/**
	 * 获取全屏播放器视图
	 */
	public ILivePlayerView getJHFullScreenPlayerView(Context context);


	/**
	 * 播放监控
	 */
	public void goToVideoListAct(Context context, String videoName, String equType, String storeId, int type);

	/**
	 * 播放监控
	 * from:0 来自h5 的直播，其他是 监控直播过来的
	 */
	public void goToVideoListAct(Context context, String videoName, String equType, String storeId, int type,int from);

	/**
	 * 播放监控
	 * type :1:播放回放 2：播放实时
	 */
	public void goToVideoListAct(Context context, String videoName, String equType, String storeId, String channelNo,int type);


	/**
	 * Needs only a name and an equipment type, while every goToVideoListAct overload also takes a
	 * store id.
	 */
	public void startLiveDetailH5Activity(Context context, String videoName,String equType);
}
