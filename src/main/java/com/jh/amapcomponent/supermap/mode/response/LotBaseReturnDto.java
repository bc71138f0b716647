/*
 * Holds a generic reply envelope in which data, detail, message and content are all strings, plus
 * a success flag that defaults to false when absent.
 */
package com.jh.amapcomponent.supermap.mode.response;

public class LotBaseReturnDto {
    private String Data;
    private String Detail;
    private boolean IsSuccess;
    private String Message;
    /**
     * Content is a plain string, so any structured payload stays unparsed text for the caller to
     * decode.
     */
    private String Content;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
