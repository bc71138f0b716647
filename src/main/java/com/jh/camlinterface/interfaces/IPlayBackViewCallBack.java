package com.jh.camlinterface.interfaces;

import java.util.List;

/**
 * 播放器,监控列表,下面的时间轴等回调
 */
public interface IPlayBackViewCallBack {
    /**
     * 播放秒数返回
     *
     * @param playbackSecond
     */
    void playbackSecond(int playbackSecond);

    /**
     * 播放完成
     */
    void PlayFinish();

    /**
     * 播放失败
     */
    void PlayError();

    /**
     * 获取数据成功
     *
     * @param imgUrlList
     */
    void getDataSuccess(List<String> imgUrlList);

    /**
     * 播放成功
     */
    void PlaySuccess(int ExoPlayerStateReady);

    /**
     * 获取数据没有视频素材
     */
    void getDataNoData();

    /**
     * 播放截屏
     *
     * @param imgUrl
     */
    void playScreenShot(String imgUrl);

    /**
     * 获取录制时间
     * @param date
     * @param imgUrlList
     */
    void getHistoryPlayBackVideoSuccess(String date,List<String> imgUrlList);
}
