package com.jh.jhwebview.dto;

import java.util.List;

/** What the web view shares of a page: address, texts, picture, kind, and the mini program's data. */
public class ShareInfoDto {
    private String shareUrl;
    private String shareSquareUrl;
    private String shareContent;
    private String shareTitle;
    private String imgUrl;
    private String message;
    private String actionName;
    private int sourceType;
    private int shareType;
    private String appId;
    private String originId;
    private String path;
    private String shareUid;
    private String shareUserId;
    private int miniprogramType;
    /**
     * The list is kept as passed in, not copied, so later changes by the caller show here too.
     */
    private List<String> sharePlatformArray;

    /**
     * This is the short form for plain shares. appId, originId, path, shareUid and shareUserId
     * stay null, and miniprogramType stays 0.
     */
    public ShareInfoDto(String shareUrl, String shareSquareUrl, String shareContent, String shareTitle, String imgUrl,
                        String message, String actionName, int sourceType, int shareType, List<String> sharePlatformArray) {
        this.shareUrl = shareUrl;
        this.shareSquareUrl = shareSquareUrl;
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
        this.imgUrl = imgUrl;
        this.message = message;
        this.actionName = actionName;
        this.sourceType = sourceType;
        this.shareType = shareType;
        this.sharePlatformArray = sharePlatformArray;
    }

    /**
     * For mini program shares, this first sets the plain-share fields through the short form, then
     * adds the mini program ones.
     */
    public ShareInfoDto(String shareUrl, String shareSquareUrl, String shareContent, String shareTitle, String imgUrl,
                        String message, String actionName, int sourceType, int shareType, String appId, String originId,
                        String path, String shareUid, String shareUserId, int miniprogramType, List<String> sharePlatformArray) {
        this(shareUrl, shareSquareUrl, shareContent, shareTitle, imgUrl, message, actionName, sourceType, shareType,
                sharePlatformArray);
        this.appId = appId;
        this.originId = originId;
        this.path = path;
        this.shareUid = shareUid;
        this.shareUserId = shareUserId;
        this.miniprogramType = miniprogramType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareSquareUrl() {
        return shareSquareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getActionName() {
        return actionName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * appId has no getter, unlike the other mini program fields.
     */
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
        // This returns the caller's own list, and it may be null.
        return sharePlatformArray;
    }
}
