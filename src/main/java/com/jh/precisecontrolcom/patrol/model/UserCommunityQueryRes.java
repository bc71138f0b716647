/*
 * Response envelope for a user community query. Message, IsSuccess and Code report the outcome,
 * Data and Detail are loosely typed, and Content is a list whose items reuse
 * UserAreaQueryRes.NContentBean, so community entries have the same shape as area entries. The
 * field names keep the capitalised keys shown in the sample.
 */
package com.jh.precisecontrolcom.patrol.model;

import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;

import java.util.List;

public class UserCommunityQueryRes {



    /**
     * Message : success
     * IsSuccess : true
     * Code : 200
     * Data : string
     * Detail : string
     * Content : [{"Id":"callable-string","Name":"..."}]
     */

    private String Message;
    /**
     * Read through isIsSuccess; it stays false when the response never sets it, so a missing flag
     * reads the same as a failure.
     */
    private boolean IsSuccess;
    private String Code;
    /**
     * Data and Detail are plain Object, so their runtime type is whatever gets assigned and they
     * need a type check before any cast.
     */
    private Object Data;
    private Object Detail;
    private List<UserAreaQueryRes.NContentBean> Content;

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

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public List<UserAreaQueryRes.NContentBean> getContent() {
        return Content;
    }

    public void setContent(List<UserAreaQueryRes.NContentBean> Content) {
        this.Content = Content;
    }

}
