/*
 * Integer codes for video interaction actions. Each action and its cancellation share a tens
 * digit, as with 20 and 21.
 */
package com.pelmedor.shortvideointerface.bean;

public class VideoManagerUtil {
    public static final int PRISEED=20;//点赞
    public static final int PRISECANCEL=21;//取消点赞
    public static final int COMMENT=30;//评论
    public static final int PLAYCOUNT=31;//播放
    public static final int SHARE=40;//分享
    public static final int TRAMPLE=50;//踩
    public static final int TRAMPLECANCEL=51;//取消踩
}
