package com.jh.intelligentcommunicate.eventbus;

/**
 * Asks the area choice to clear what was chosen.
 */
public class ClearAreaEventBus {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private boolean clear;

    public ClearAreaEventBus(boolean clear) {
        this.clear = clear;
    }
}
