/*
 * Holds one reply with a text message, a success flag, a string code and two untyped status and
 * result values, each read and written through a plain getter and setter pair.
 */
package com.jh.intelligentcommunicate.dto.result;

public class RegMemberRes {

    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Typed as Object, so the caller must check the runtime type before using either value as a
     * number or string.
     */
    private Object StatusCode;
    private Object ResultCode;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Object StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Object getResultCode() {
        return ResultCode;
    }

    public void setResultCode(Object ResultCode) {
        this.ResultCode = ResultCode;
    }
}
