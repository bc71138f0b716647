/*
 * Receives an ad's lifecycle events: ready, failed with a message, exposed, clicked, video cached,
 * errored and completed, closed, rewarded and received.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

public interface IThreeAdCallBack {

    public void onAdReady();

    public void onAdFailed(String error);

    public void onAdExpose();

    public void onAdClick();

    public void onVideoCache();

    public void onVideoError();

    public void onVideoComplete();

    public void onAdClose();

    public void onReward();

    public void onAdReceive();
}
