package com.jh.liveinterface.businterface;

/**
 * Told of the stream's picture quality changes.
 */
public interface IPlayQPResultCallBack {
}
