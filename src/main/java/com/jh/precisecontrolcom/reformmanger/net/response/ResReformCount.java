package com.jh.precisecontrolcom.reformmanger.net.response;

import java.util.*;

public class ResReformCount {
    private boolean IsSuccess;
    private java.util.List<ContentBean> Content;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * One entry per BusinessType, each with its Count and Name. The list is null when the response
     * held no Content.
     */
    public java.util.List<ContentBean> getContent() {
        return Content;
    }

    public String getMessage() {
        return Message;
    }

    public static class ContentBean {
        private String BusinessType;
        private int Count;
        private String Name;

        public String getBusinessType() {
            return BusinessType;
        }

        public int getCount() {
            return Count;
        }

        public String getName() {
            return Name;
        }

    }

}
