package com.jh.precisecontrolcom.reformmanger.net.response;

import java.util.*;

public class ResGetStoreStateCount {
    private java.util.List<ContentBean> Content;
    private boolean IsSuccess;

    /**
     * Each entry pairs a State with its Count. The list is null when the response held no Content.
     */
    public java.util.List<ContentBean> getContent() {
        return Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public static class ContentBean {
        private int State;
        private int Count;

        public int getState() {
            return State;
        }

        public int getCount() {
            return Count;
        }

    }

}
