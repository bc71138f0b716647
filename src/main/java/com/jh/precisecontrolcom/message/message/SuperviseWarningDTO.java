package com.jh.precisecontrolcom.message.message;

import com.google.gson.annotations.SerializedName;

import java.util.*;

/**
 * Gson accepts either spelling of each key, for example "SubTime" or "subTime". When it writes, it
 * uses the capitalized one.
 */
public class SuperviseWarningDTO {
    @SerializedName(value = "Title", alternate = {"title"})
    private String Title;
    @SerializedName(value = "Content", alternate = {"content"})
    private String Content;
    @SerializedName(value = "SubTime", alternate = {"subTime"})
    private String SubTime;
    @SerializedName(value = "DateTime", alternate = {"dateTime"})
    private String DateTime;
    @SerializedName(value = "UserName", alternate = {"userName"})
    private String UserName;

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

    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String SubTime) {
        this.SubTime = SubTime;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

}
