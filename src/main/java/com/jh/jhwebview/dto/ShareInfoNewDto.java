package com.jh.jhwebview.dto;

import java.util.List;

/** The share information that a page sends in its newer form. */
public class ShareInfoNewDto {
    /**
     * Unlike ShareInfoDto, the texts and picture here are named content, title and imageUrl. There
     * is no message, actionName or sourceType.
     */
    private String shareUrl;
    private String content;
    private String title;
    private String imageUrl;
    private int shareType;
    private String appId;
    private String originId;
    private String path;
    private String shareUid;
    private String shareUserId;
    private int miniprogramType;
    private List<String> sharePlatformArray;

    /**
     * There are no setters, so every field starts null or 0 until it is filled from outside.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public String getAppId() {
        return appId;
    }

    public String getOriginId() {
        return originId;
    }

    public String getPath() {
        return path;
    }

    public String getShareUid() {
        return shareUid;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public List<String> getSharePlatformArray() {
        return sharePlatformArray;
    }
}
