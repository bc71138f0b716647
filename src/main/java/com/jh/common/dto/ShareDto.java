/*
 * Serializable holder for one share request: the web link, title, content, thumbnail URL and
 * default message, the target app's package name, the source app name, a map of content keyed by
 * integer, plus a local picture path, a share type and mini-program fields. The three constructors
 * fill overlapping subsets of these fields, and getters and setters reach each one. Fields that a
 * constructor does not take keep Java defaults (null, 0 or false) until a setter fills them. The
 * class only stores values; it does no validation and does no work of its own.
 */
package com.jh.common.dto;

import java.io.Serializable;
import java.util.Map;

public class ShareDto implements Serializable {
    /**
     * No constructor takes this flag, so it stays false until setHasShareSuccess is called.
     */
    private boolean hasShareSuccess;   // 是否分享成功
    /**
     * Set only through setShareKey; stays 0 otherwise.
     */
    private int shareKey;   // 分享参数，用于区分不同的web页面
    private String shareWebPageUrl; // 分享的链接
    private String appId;   // link所对应的web页面唯一标识
    private String shortUrl; // link的短链接地址
    private String shareTitle;  //分享的标题
    private String shareContent;    //分享的内容
    private String shareImageUrl;   //分享的图片缩略图地址
    private String shareMessage;    //分享时所带的默认文字
    private String fromAppName; //来自那张APP的分享
    /**
     * The caller's map is stored as passed, and getShareContentMap returns that same object, so
     * later changes by either side show through.
     */
    private Map<Integer, String> shareContentMap; //分享内容分发
    /**
     * Read and written through getShareToAppName and setShareToAppName, not through accessors
     * named after this field.
     */
    private String shareToAppPackageName; // 分享到平台应用包名
    private String shareLocPicUrl; // 分享时用于展图的本地图片地址
    /**
     * Only the ten-argument constructor or setShareType fills this; otherwise it is 0.
     */
    private int shareType; // 分享形式

    //小程序相关
    private String originId;//小程序appId
    private String path;//小程序页面路径
    private String shareUid;//唯一uid
    private String shareUserId;//分享用户Id
    /**
     * Filled only by the thirteen-argument constructor or the setter; otherwise 0.
     */
    private int miniprogramType;// 小程序版本

    /**
     * Leaves every field at its default, so the caller builds the object through setters.
     */
    public ShareDto() {
    }

    /**
     * The package name is the fifth argument, ahead of the message and the app name; all of these
     * are Strings, so arguments passed in the wrong order still compile.
     */
    public ShareDto(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
                    String shareToAppPackageName, String shareMessage, String fromAppName,
                    Map<Integer, String> shareContentMap) {
        this.shareWebPageUrl = shareWebPageUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImageUrl = shareImageUrl;
        this.shareMessage = shareMessage;
        this.fromAppName = fromAppName;
        this.shareToAppPackageName = shareToAppPackageName;
        this.shareContentMap = shareContentMap;
    }

    /**
     * Takes the same first eight arguments as the constructor above, plus the local picture path
     * and the share type; the mini-program fields stay null or 0.
     */
    public ShareDto(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
                    String shareToAppPackageName, String shareMessage, String fromAppName,
                    Map<Integer, String> shareContentMap,String shareLocPicUrl,
                    int shareType) {
        this.shareWebPageUrl = shareWebPageUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImageUrl = shareImageUrl;
        this.shareMessage = shareMessage;
        this.fromAppName = fromAppName;
        this.shareLocPicUrl = shareLocPicUrl;
        this.shareType = shareType;
        this.shareToAppPackageName = shareToAppPackageName;
        this.shareContentMap = shareContentMap;
    }

    /**
     * Takes the same first eight arguments, then the mini-program fields; shareLocPicUrl and
     * shareType stay null and 0, so this object is not meant for the local-picture path.
     */
    public ShareDto(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
                    String shareToAppPackageName, String shareMessage, String fromAppName,
                    Map<Integer, String> shareContentMap, String originId,String path,String shareUid, String shareUserId,int miniprogramType) {
        this.shareWebPageUrl = shareWebPageUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImageUrl = shareImageUrl;
        this.shareMessage = shareMessage;
        this.fromAppName = fromAppName;
        this.shareToAppPackageName = shareToAppPackageName;
        this.shareContentMap = shareContentMap;
        this.originId= originId;
        this.path=path;
        this.shareUid=shareUid;
        this.shareUserId=shareUserId;
        this.miniprogramType=miniprogramType;
    }

    public String getShareWebPageUrl() {
        return shareWebPageUrl;
    }

    public void setShareWebPageUrl(String shareWebPageUrl) {
        this.shareWebPageUrl = shareWebPageUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getFromAppName() {
        return fromAppName;
    }

    public void setFromAppName(String fromAppName) {
        this.fromAppName = fromAppName;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public boolean isHasShareSuccess() {
        return hasShareSuccess;
    }

    public void setHasShareSuccess(boolean hasShareSuccess) {
        this.hasShareSuccess = hasShareSuccess;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getShareKey() {
        return shareKey;
    }

    public void setShareKey(int shareKey) {
        this.shareKey = shareKey;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Despite its name, this returns the target app's package name.
     */
    public String getShareToAppName() {
        return shareToAppPackageName;
    }

    public void setShareToAppName(String shareToAppPackageName) {
        this.shareToAppPackageName = shareToAppPackageName;
    }

    public Map<Integer, String> getShareContentMap() {
        return shareContentMap;
    }

    public void setShareContentMap(Map<Integer, String> shareContentMap) {
        this.shareContentMap = shareContentMap;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getShareUid() {
        return shareUid;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getShareLocPicUrl() {
        return shareLocPicUrl;
    }

    public void setShareLocPicUrl(String shareLocPicUrl) {
        this.shareLocPicUrl = shareLocPicUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
