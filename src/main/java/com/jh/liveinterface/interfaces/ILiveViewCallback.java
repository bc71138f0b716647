package com.jh.liveinterface.interfaces;

/**
 * Receives the view that the live component builds.
 */
public interface ILiveViewCallback {
}
