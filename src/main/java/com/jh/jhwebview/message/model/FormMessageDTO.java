package com.jh.jhwebview.message.model;

import com.google.gson.annotations.SerializedName;

import java.util.*;

public class FormMessageDTO {
    /**
     * Either "Url" or "url" in the message's JSON fills this field, and the same holds for Title
     * and Content.
     */
    @SerializedName(value = "Url", alternate = {"url"})
    private String Url;
    @SerializedName(value = "Title", alternate = {"title"})
    private String Title;
    @SerializedName(value = "Content", alternate = {"content"})
    private String Content;

    public String getUrl() {
        return Url;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

}
