/*
 * Carries one flag telling a receiver whether to load data again; it stays false until
 * setLoadDate(true) is called.
 */
package com.jh.precisecontrolcom.reformmanger.net;

/**
 * 刷新数据
 */
public class EventRefreshDateDto {

    private boolean isLoadDate;

    public boolean isLoadDate() {
        return isLoadDate;
    }

    public void setLoadDate(boolean loadDate) {
        isLoadDate = loadDate;
    }
}
