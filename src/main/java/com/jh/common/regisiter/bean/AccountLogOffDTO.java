/*
 * Models the result of an account log-off call as a plain bean with a success flag, a message, a
 * status code and a boolean payload, each read and written through its own getter and setter.
 */
package com.jh.common.regisiter.bean;

public class AccountLogOffDTO {

    private boolean IsSuccess;
    private String Message;
    private String StatusCode;
    /**
     * A boolean payload kept apart from IsSuccess; it is false until setData is called.
     */
    private boolean Data;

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

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
