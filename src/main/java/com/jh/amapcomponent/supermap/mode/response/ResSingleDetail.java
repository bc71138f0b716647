package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;

/**
 * One store's details; the map uses its name.
 */
public class ResSingleDetail implements Serializable {
    /**
     * The field names keep their capital first letters; renaming them changes any serialization
     * that matches by field name.
     */
    private boolean IsSuccess;
    private String Message;
    private Content Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public Content getContent() {
        return Content;
    }
    public static class Content implements Serializable {
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
