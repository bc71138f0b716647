/*
 * Plain getter and setter holder for an event-lookup result: a count, a message, a success flag, a
 * code, a detail and a Data list. The list holds GetClassifiEventBean.DataBean.EventListBean
 * items, the same type that IPreView.setViewEvent accepts. Unlike those items, this class does not
 * implement Parcelable.
 */
package com.jh.video.model.res;

import java.util.List;

public class ResGetEventByAppClassId {
    private int TotalCount;
    private String Message;
    private boolean IsSuccess;
    private String Code;
    private String Detail;
    /**
     * Can be null until it is set, and getData returns the stored list itself.
     */
    private List<GetClassifiEventBean.DataBean.EventListBean> Data;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The getter repeats "Is" because the field is named IsSuccess.
     */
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

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public List<GetClassifiEventBean.DataBean.EventListBean> getData() {
        return Data;
    }

    public void setData(List<GetClassifiEventBean.DataBean.EventListBean> Data) {
        this.Data = Data;
    }


}
