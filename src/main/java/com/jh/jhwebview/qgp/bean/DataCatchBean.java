package com.jh.jhwebview.qgp.bean;

/** The products that a page left in the app's keeping, for the next page that asks for them. */
public class DataCatchBean {
    /**
     * There is one shared instance: each page's products overwrite the last, and they stay until
     * replaced.
     */
    private static final DataCatchBean instance = new DataCatchBean();
    private String contentStr;

    public static DataCatchBean getInstance() {
        return instance;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
