package com.jh.jhwebview.qgp.bean;

/** A picture that a page wants saved: its address (for "imgDrownLoad" a data: address with the picture in base64). */
public class StrToImgBean {
    /**
     * May be null or empty, and PicSaveForH5Control then saves nothing.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
