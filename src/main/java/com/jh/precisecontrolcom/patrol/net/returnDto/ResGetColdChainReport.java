/*
 * Wraps a cold-chain report reply: a success flag, code, message and detail, with the report
 * itself in Data as a plain string rather than a structured object, so callers interpret its text.
 * IsSuccess is a Boolean and may be null.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

/**
 * 
 * 冷链报告返回值
 * 
 */
public class ResGetColdChainReport {

    private Boolean IsSuccess;
    private String Code;
    private String Message;
    private String Data;
    private String Detail;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }
}
