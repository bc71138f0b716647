package com.jh.precisecontrolcom.message.message;

import java.util.*;

public class TaskEngineDTO {
    private String Title;
    private String Content;
    private String DateTime;
    private String Phone;
    private String Address;
    private String Code;
    private String Url;
    private String UserId;
    private String ProductSecondType;
    private String MsgTime;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setProductSecondType(String ProductSecondType) {
        this.ProductSecondType = ProductSecondType;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String MsgTime) {
        this.MsgTime = MsgTime;
    }

}
