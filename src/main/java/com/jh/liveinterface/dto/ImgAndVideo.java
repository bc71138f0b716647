package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * A picture or a video to show full screen: type 1 picture, 2 video, with its address (a video
 * may give only its id, whose address is then looked up).
 */
public class ImgAndVideo implements Serializable {
    /**
     * Unset, type is 0, which matches neither picture nor video.
     */
    private int type;
    private String imageUrl;
    private String videoUrl;
    private String videoId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
}
