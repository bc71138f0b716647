/*
 * Factory contract that returns an IPlayBackView for a Context, an equipment type code (0 to 3
 * below) and a player type code (4 below).
 */
package com.jh.camlinterface.interfaces;

import android.content.Context;

/**
 * 获取回放播放器ICON
 */
public interface IGetPlayBackView {
    String InterfaceName = "IGetPlayBackView";

    /**
     * 摄像头/录像机类型
     */
    int EQUIPMENT_TYPE_CAMEAR = 0;// 摄像头类型
    int EQUIPMENT_TYPE_TRANSCODER = 1;// 编码器类型
    int EQUIPMENT_TYPE_HIK = 2;// 海康合道
    int EQUIPMENT_TYPE_VIDEO_RECORD = 3;// 视频回放类型

    /**
     * 播放器类型
     */
    int EXOPLAYER_TYPE_VIDEO_RECORD = 4;// 使用exoplayer 的视频回放播放器

    IPlayBackView getPlayBackView(Context context, int equipmentType, int exoPlayerType);

}
