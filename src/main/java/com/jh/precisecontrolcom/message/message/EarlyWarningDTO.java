package com.jh.precisecontrolcom.message.message;

import java.util.*;

public class EarlyWarningDTO {
    private String Code;
    private String Title;
    private String Content;
    private String UrlType;
    private String LinkUrl;
    private String SubTime;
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
