package com.jh.common.about.service;

/**
 * The start picture configuration of the app package.
 */
public class AppPackFaceStartImgDTO {
    private String startImgUrl;

    public String getStartImgUrl() {
        return startImgUrl;
    }
}
