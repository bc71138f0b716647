package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;

/**
 * An event's current handler and the page of its details.
 */
public class AmapRiskEventReponse implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private ContentDTO Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ContentDTO getContent() {
        return Content;
    }
    public static class ContentDTO implements Serializable {
        private String CurrentHandler;
        /**
         * Either value is null when the answer leaves it out.
         */
        private String DetailUrl;

        public String getCurrentHandler() {
            return CurrentHandler;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }
    }
}
