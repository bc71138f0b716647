/*
 * Result wrapper with a Boolean Data, a Boolean IsSuccess, a message and an untyped status code.
 */
package com.jh.signrecord.bean;

/**
 * 人脸识别记录返回信息
 */
public class RecordFaceIdentityRet {
    private Boolean Data;
    private Boolean IsSuccess;
    private String Message;
    private Object StatusCode;

    /**
     * These getters return boxed Booleans that stay null when unset, so unboxing one straight into
     * a boolean throws NullPointerException.
     */
    public Boolean isData() {
        return Data;
    }

    public void setData(Boolean data) {
        Data = data;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Object statusCode) {
        StatusCode = statusCode;
    }
}
