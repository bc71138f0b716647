package com.jh.amapcomponent.mapgroup.impl;

/**
 * What GetLocationUtils reports of one location run: a fix, a failure, or no answer in time.
 */
public interface ILocationResultCallBack {
    /**
     * Carries no location; the fix has to be read elsewhere.
     */
    void success();

    void fail();

    void timeOut();
}
