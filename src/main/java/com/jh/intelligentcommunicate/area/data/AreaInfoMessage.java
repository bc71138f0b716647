package com.jh.intelligentcommunicate.area.data;

import java.util.List;

/**
 * The server's answer with the areas of the user's organisation, every level in one list.
 */
public class AreaInfoMessage {
    private boolean IsSuccess;
    private String Message;
    /**
     * Every level comes in this one list; children point to parents through parentCode.
     */
    private List<AreaInfoData> Content;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<AreaInfoData> getContent() {
        return Content;
    }

    public void setContent(List<AreaInfoData> content) {
        Content = content;
    }
}
