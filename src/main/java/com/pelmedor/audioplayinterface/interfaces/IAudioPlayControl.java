package com.pelmedor.audioplayinterface.interfaces;

/**
 * The audio player: what it is playing or buffering now, null when nothing.
 */
public interface IAudioPlayControl {
    /**
     * Returned as Object, so callers cast it and must handle null.
     */
    Object getCurrentPlayMedia();
}
