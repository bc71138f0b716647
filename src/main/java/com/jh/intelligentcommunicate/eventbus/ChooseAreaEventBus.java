package com.jh.intelligentcommunicate.eventbus;

/**
 * Shows or hides the area choice of the store choice screen.
 */
public class ChooseAreaEventBus {
    private boolean show;
    /**
     * Starts at 0 and changes only through its setter. show is fixed at construction.
     */
    private int repeatCount;

    public ChooseAreaEventBus(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
