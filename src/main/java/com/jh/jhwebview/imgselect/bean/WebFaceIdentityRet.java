/*
 * Response holding a Boolean result, a success flag, a message and a status code of unspecified
 * shape, each read and written through accessors.
 */
package com.jh.jhwebview.imgselect.bean;

public class WebFaceIdentityRet {
    /**
     * Data : true
     * IsSuccess : true
     * Message : string
     * StatusCode : {}
     */

    private Boolean Data;
    private Boolean IsSuccess;
    private String Message;
    /**
     * Typed Object so any status value can be held, and callers must cast it to use it.
     */
    private Object StatusCode;

    /**
     * Boxed, so this returns null when the field was never set. Unboxing that null in a condition
     * throws NullPointerException, and the same holds for isIsSuccess.
     */
    public Boolean isData() {
        return Data;
    }

    public void setData(Boolean Data) {
        this.Data = Data;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Object StatusCode) {
        this.StatusCode = StatusCode;
    }
}
