package com.jh.precisecontrolcom.message.message;

import com.google.gson.annotations.SerializedName;

import java.util.*;

/**
 * Each field reads its capitalized or lowercase key and writes the capitalized one. If both
 * spellings appear in one JSON object, Gson reports a duplicate field.
 */
public class TaskEngineDTO {
    @SerializedName(value = "Title", alternate = {"title"})
    private String Title;
    @SerializedName(value = "Content", alternate = {"content"})
    private String Content;
    @SerializedName(value = "DateTime", alternate = {"dateTime"})
    private String DateTime;
    @SerializedName(value = "Phone", alternate = {"phone"})
    private String Phone;
    @SerializedName(value = "Address", alternate = {"address"})
    private String Address;
    @SerializedName(value = "Code", alternate = {"code"})
    private String Code;
    @SerializedName(value = "Url", alternate = {"url"})
    private String Url;
    @SerializedName(value = "UserId", alternate = {"userId"})
    private String UserId;
    @SerializedName(value = "ProductSecondType", alternate = {"productSecondType"})
    private String ProductSecondType;
    @SerializedName(value = "MsgTime", alternate = {"msgTime"})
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

    /**
     * UserId and ProductSecondType have setters only, so nothing in this class reads them back.
     */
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
