package com.jh.monitorvideointerface.interpackage;

import android.content.Context;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.business.bean.BusinessMostDto;

/**
 * 监控系统主接口
 */
public interface MonitorVideoInterface {
	
	/**
	 * Key under which this interface is looked up; callers must use this exact string, so renaming
	 * it breaks every lookup that passes it.
	 */
	String MONITORVIDEO_INTERFACE = "MonitorVideoInterface";

	/**
	 * 获取五位视频控制接口
	 * 
	 * @return 五位视频控制接口对象
	 */
	IVideoControl getVideoControl();

	/**
	 * 获取五位信息相关接口
	 * 
	 * @return 五位信息相关接口对象
	 */
	IFiveInfo getFiveInfo();

	/**
	 * 五位视频辅助工具接口
	 * 
	 * @return 五位视频辅助工具接口对象
	 */
	IVideoTool getVideoUtils();
	/**
	 * 启动五位录像
	 * @param context 上下文
	 * @param fiveVideoStartParam 录像启动参数
	 * @param onFiveVideoBack 录像结果回调
	 * */
	void startRecodeVideo(Context context,FiveVideoStartParam fiveVideoStartParam, OnFiveVideoBack onFiveVideoBack);

	/**
	 * 启动五位录像
	 * @param context 上下文
	 */
	void startRecodeVideo(Context context,FiveVideoStartParam fiveVideoStartParam,String agreeMentID, OnFiveVideoBack onFiveVideoBack);
	


	/**
	 * 直接视频签字录制
	 * @param context
	 * @param onFiveVideoBack
	 */
    void startSignRecord(Context context, FiveVideoStartParam param, OnFiveVideoBack onFiveVideoBack);

    /**
     * 启动录像，参数为业务实体
     * @param context
     * @param onFiveVideoBack
     */
    void startMostRecodeVideo(Context context, BusinessMostDto param, OnFiveVideoBack onFiveVideoBack);

}
