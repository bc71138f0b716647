package com.jh.precisecontrolcom.common.impl;

/**
 * Outcomes of loading a store's business status and of a submit.
 */
public interface IStoreBusinessStatus {
    void onStatusInfoSuccess(int type, String date);

    void onStatusInfoFail(String info, boolean toast);

    void onSubmitResultSuccess(String info);

    void onSubmitResultFail(String info, boolean toast);
}
