package com.jh.liveinterface.interfaces;

/**
 * The live component's full-screen player view.
 */
public interface ILivePlayerView {
}
