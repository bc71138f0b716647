/*
 * Carries one message's fields, all as strings. Gson fills it from the JSON passed to
 * insertMessage, and parseMessage rebuilds it from a table row when the rows are read back.
 */
package com.jh.qgp.smartecomm.message.bean;

public class MessageBean {
    /**
     * Gson matches keys to field names by default, so the JSON key must be the capitalised "Code"
     * for this field to be filled.
     */
    private String Code;

    private String content;

    private String title;

    private String urlType;

    private String linkUrl;

    /**
     * Holds text in both directions. On insert, the stored value comes from a separate long
     * argument, not from this field.
     */
    private String subTime;

    private String isBroadcast;

    private String messageId;

    private String itemId;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(String isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
