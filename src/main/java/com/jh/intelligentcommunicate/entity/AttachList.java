package com.jh.intelligentcommunicate.entity;

/**
 * A file attached to a notice (MessageDTO.AttachList and SendMemberMsgReq.AttachListDTO are this too).
 */
public class AttachList {
    /**
     * All four start null and nothing here checks them. A file with no cover or type keeps null in
     * that field.
     */
    private String attachName;
    private String attachType;
    private String attachLink;
    private String attachCover;

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getAttachLink() {
        return attachLink;
    }

    public void setAttachLink(String attachLink) {
        this.attachLink = attachLink;
    }

    public String getAttachCover() {
        return attachCover;
    }

    public void setAttachCover(String attachCover) {
        this.attachCover = attachCover;
    }
}
