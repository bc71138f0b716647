package com.jh.intelligentcommunicate.dto.result;

/**
 * A notice sent to the members, as the member notice list and detail return it.
 */public class MemberMsgInfoBean {
    private String id;
    private String title;
    private String content;
    /**
     * subTime is text and is not parsed here, so its format is whatever was received.
     */
    private String subTime;
    /**
     * sendNum is an int, so it is 0 when never set.
     */
    private int sendNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public int getSendNum() {
        return sendNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }
}
