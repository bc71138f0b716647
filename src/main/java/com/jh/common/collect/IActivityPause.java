package com.jh.common.collect;

/**
 * A screen that tells whether it is paused.
 */
public interface IActivityPause {
    /**
     * True while the screen is paused.
     */
    boolean isPause();
}
