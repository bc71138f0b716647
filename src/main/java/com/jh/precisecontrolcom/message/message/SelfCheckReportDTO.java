package com.jh.precisecontrolcom.message.message;

import com.google.gson.annotations.SerializedName;

import java.util.*;

/**
 * Each field reads the capitalized or the lowercase key. Written JSON uses the capitalized name,
 * the first value in each SerializedName.
 */
public class SelfCheckReportDTO {
    @SerializedName(value = "Title", alternate = {"title"})
    private String Title;
    @SerializedName(value = "Content", alternate = {"content"})
    private String Content;
    @SerializedName(value = "DateTime", alternate = {"dateTime"})
    private String DateTime;
    @SerializedName(value = "Url", alternate = {"url"})
    private String Url;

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

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

}
