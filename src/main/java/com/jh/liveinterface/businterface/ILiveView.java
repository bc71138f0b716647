/*
 * Declares the contract for a video player view that plays live streams or on-demand video. A
 * caller sizes the view, gives it stream keys or a video path, and drives playback with start,
 * pause and end calls. It can also read back state such as network speed, load progress, current
 * play time and snapshots. Playback results come back through two callback setters.
 */
package com.jh.liveinterface.businterface;

import android.content.Context;
import android.view.ViewGroup;

import com.jh.liveinterface.contants.LiveEnum;

import java.util.List;

/**
 * 直播控件视图组合类
 */
public interface ILiveView {

    //初始化视频控件的宽高
    void initViewSize(int playWidth, int playHeight);

    //开始播放
    void startLive();

    //暂停播放
    void pauseLive();

    //结束播放
    void endLive();


    //声音设置
    void setMute(boolean isMute);


    /**
     * 是否正在播放中
     *
     * @return 返回是否正在播放中
     */
    boolean isPlaying();


    //设置监控地址
    void setLiveKeys(List<LiveKeysDTO> liveKeysDTOList, LiveEnum.LiveType liveType);

    /**
     *@param videoPath  视频地址
     *
     * */
    void setVideoPath(String videoPath);



    //切换流
    void changeLiveUrl(List<LiveKeysDTO> liveKeysDTOList, LiveEnum.LiveType liveType);

    //切换UI位置
    void changeView(ViewGroup mRoot, final Context context);

    //获取流量信息
    String getNetSpeed();


    //获取播放进度条
    String getLoadProgress();

    /**
     * Registers the IPlayResultCallBack listener that receives playback results from this view.
     */
    void setPlayResultCallBack(IPlayResultCallBack callBack);

    /**
     * Registers a second listener, an IPlayQPResultCallBack. It is separate from the one set by
     * setPlayResultCallBack, so each must be set on its own.
     */
    void setPlayQPResultCallBack(IPlayQPResultCallBack callBack);

    //同步回放时间
    void demandSpecifiedTiem(String time, boolean isAutoPlay, long currentTime);

    //锁定清晰度
    void setVideoQP(int videoQP);

    /**
     * 截图
     *
     * @param mFile 截图保存路径
     */
    boolean getSnapshot(String mFile);

    /**
     * Sets a view-wide auto-play flag. setDemandUrl and demandSpecifiedTiem also take their own
     * isAutoPlay argument on each call.
     */
    void setAutoPlay(boolean mAutoPlay);

    //添加数据
    void addEquipmentMonitorData(String equipmentName, String entityName, String equipmentType, boolean isMonitorType);

    //获取当前播放时间
    long getCurrentPlayTime();

    //设置默认图片
    void setDefImage(String picturePath);

    //点播时直接传点播链接
    void setDemandUrl(String videoPath, boolean isAutoPlay);
}
