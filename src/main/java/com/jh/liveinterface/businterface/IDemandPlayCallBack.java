package com.jh.liveinterface.businterface;

/**
 * Also told how a recorded (on-demand) video plays: stalls and its end.
 */
public interface IDemandPlayCallBack extends IPlayResultCallBack {
    void playCarlton();

    void playCompletion();

    void screenCompletion();
}
