package com.jh.intelligentcommunicate.dto.result;

/**
 * The server's answer when a notice is sent again: whether it succeeded, and its message (the other plain answers extend it).
 */
public class ReSendNoticeToPeopleRes {
    /**
     * The subclasses add no fields. A change here also changes SendMemberMsgRes and
     * SubmitNewlyNoticeRes.
     */
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
