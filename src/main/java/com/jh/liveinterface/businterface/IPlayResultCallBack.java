package com.jh.liveinterface.businterface;

/**
 * Told whether a stream started playing.
 */
public interface IPlayResultCallBack {
    void playSuccess();

    void playFail(String reason);
}
