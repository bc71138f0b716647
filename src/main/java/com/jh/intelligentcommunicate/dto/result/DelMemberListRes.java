/*
 * Result of a member delete call: a success flag plus code and message. Field names keep the
 * capitalized keys of the sample shown below, so they must not be renamed if they are bound by
 * name. IsSuccess defaults to false when absent.
 */
package com.jh.intelligentcommunicate.dto.result;

public class DelMemberListRes {

    /**
     * Message : null
     * IsSuccess : true
     * Code : OK
     * StatusCode : null
     * ResultCode : null
     */

    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Typed as Object because the sample only shows null, so callers must check the runtime type
     * before using it.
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
