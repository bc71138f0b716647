/*
 * Holds one media item: an int type plus a picture URL and a video URL. There are no setters, so
 * all three values are fixed by the constructor and only the getters expose them.
 */
package com.jh.qgp.dto;

public class ShowPicDetailsBean {
    private int type;
    private String picUrl;
    private String videoUrl;

    public ShowPicDetailsBean(int type, String picUrl, String videoUrl) {
        this.type = type;
        this.picUrl = picUrl;
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
