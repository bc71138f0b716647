package com.jh.precisecontrolcom.reformmanger.net.response;

import java.util.*;

public class ResGetStore {
    private java.util.List<ContentBean> Content;
    private boolean IsSuccess;

    /**
     * Null when the response held no Content, so check it before iterating.
     */
    public java.util.List<ContentBean> getContent() {
        return Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public static class ContentBean {
        private String StoreName;
        private String StoreId;

        public String getStoreName() {
            return StoreName;
        }

        public String getStoreId() {
            return StoreId;
        }

    }

}
