package com.jh.precisecontrolcom.message.message;

import java.util.*;

/**
 * Any field may be null when the stored row lacked that value or column.
 */
public class MessageDTO {
    private String Title;
    private String MsgTime;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setMsgTime(String MsgTime) {
        this.MsgTime = MsgTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
