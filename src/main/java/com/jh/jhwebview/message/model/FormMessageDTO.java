package com.jh.jhwebview.message.model;

import java.util.*;

public class FormMessageDTO {
    private String Url;
    private String Title;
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
