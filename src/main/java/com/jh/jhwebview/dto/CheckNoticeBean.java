package com.jh.jhwebview.dto;

/** The check that a notice page opens: its store and sub-task. */
public class CheckNoticeBean {
    private String storeId;
    private String subTaskId;

    /**
     * Both values may be null, because nothing in this class sets them.
     */
    public String getStoreId() {
        return storeId;
    }

    public String getSubTaskId() {
        return subTaskId;
    }
}
