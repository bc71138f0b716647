package com.jh.intelligentcommunicate.dto.result;

/**
 * The answer to asking for the conditions that depend on the chosen business types.
 */
public class GetPartWithFormRes {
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
