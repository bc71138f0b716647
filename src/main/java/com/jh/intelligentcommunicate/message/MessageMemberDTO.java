package com.jh.intelligentcommunicate.message;


/**
 * A pushed member notice, as the message center delivers it in JSON and as the member table stores it.
 */
public class MessageMemberDTO {
    /**
     * Every field is text and stays null when the JSON does not carry it.
     */
    private String title;
    private String content;
    /**
     * dateTime is kept exactly as delivered and is never parsed into a date.
     */
    private String dateTime;
    private String storeName;
    /**
     * shipId is text, so compare it as a string.
     */
    private String shipId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }
}
