/*
 * Mutable bean for a result made of a message, a success flag, a code, a data object and detail
 * text, shaped like the sample in the field comment below; values are stored as given.
 */
package com.jh.tencentlive.task;

public class AddEquipmentMonitorDataRes {


    /**
     * Message : xxxxx
     * IsSuccess : true
     * Code : 22222
     * Data : {}
     * Detail : xxxx
     */

    private String Message;
    /**
     * False until set, so a fresh instance reads as unsuccessful, while Data stays null unless
     * setData is called.
     */
    private boolean IsSuccess;
    private String Code;
    private DataBean Data;
    private String Detail;

    public AddEquipmentMonitorDataRes() {
    }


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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    /**
     * Has no members, so a Data value carries only whether it is present or null.
     */
    public static class DataBean {
    }
}
