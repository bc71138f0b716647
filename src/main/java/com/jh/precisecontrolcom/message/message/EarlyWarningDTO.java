package com.jh.precisecontrolcom.message.message;

import com.google.gson.annotations.SerializedName;

import java.util.*;

/**
 * Gson fills each field from either spelling of its key, for example "Title" or "title", so both
 * capitalised and camel-case JSON parse into the same object.
 */
public class EarlyWarningDTO {
    @SerializedName(value = "Code", alternate = {"code"})
    private String Code;
    @SerializedName(value = "Title", alternate = {"title"})
    private String Title;
    @SerializedName(value = "Content", alternate = {"content"})
    private String Content;
    /**
     * The link type and address are kept as given; nothing here checks them.
     */
    @SerializedName(value = "UrlType", alternate = {"urlType"})
    private String UrlType;
    @SerializedName(value = "LinkUrl", alternate = {"linkUrl"})
    private String LinkUrl;
    /**
     * Both times are kept as the text received; nothing here parses or compares them.
     */
    @SerializedName(value = "SubTime", alternate = {"subTime"})
    private String SubTime;
    @SerializedName(value = "DateTime", alternate = {"dateTime"})
    private String DateTime;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUrlType() {
        return UrlType;
    }

    public void setUrlType(String UrlType) {
        this.UrlType = UrlType;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String SubTime) {
        this.SubTime = SubTime;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

}
