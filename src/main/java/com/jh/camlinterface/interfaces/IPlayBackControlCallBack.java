package com.jh.camlinterface.interfaces;

import java.util.List;

/**
 * 播放器,监控列表,下面的时间轴等回调
 */
public interface IPlayBackControlCallBack {

    /**
     * 获取数据成功(视频素材)
     *
     * @param imgUrlList
     */
    void getDataSuccess(List<String> imgUrlList);

    /**
     * 播放秒数返回
     *
     * @param playbackSecond
     */
    void playbackSecond(int playbackSecond);


    /**
     * 播放成功
     */
    void PlaySuccess(int ExoPlayerStateReady);

    /**
     * 播放失败
     */
    void PlayError();


    /**
     * 播放完成
     */
    void PlayFinish();

    /**
     * 获取数据没有视频素材
     */
    void getDataNoData();

    /**
     * Receives the image address of a captured frame.
     */
    void screenShot(String imageUrl);

    /**
     * 编码器
     * @param date
     * @param imgUrlList
     */
    void getHistoryPlayBackVideoSuccess(String date,List<String> imgUrlList);

}
