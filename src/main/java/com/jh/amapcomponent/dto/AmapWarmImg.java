package com.jh.amapcomponent.dto;

/**
 * Event: show (or not) the warning image of an AI violation at url.
 */
public class AmapWarmImg {
    /**
     * Both values are fixed at construction, so the event cannot change once made.
     */
    private final boolean showImg;
    private final String url;

    public AmapWarmImg(boolean showImg, String url) {
        this.showImg = showImg;
        this.url = url;
    }

    public boolean isShowImg() {
        return showImg;
    }

    public String getUrl() {
        return url;
    }
}
