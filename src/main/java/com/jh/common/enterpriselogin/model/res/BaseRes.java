/*
 * Outer wrapper of a network response, holding a message, a success flag and a string code.
 */
package com.jh.common.enterpriselogin.model.res;

/**
 * 网络请求最外层
 */
public class BaseRes {

    private String Message;
    /**
     * setSuccess and isSuccess both work on this capitalised field, whose name differs from the
     * accessor names.
     */
    private boolean IsSuccess;
    private String Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
