package com.jh.placerTemplate.activity.yijie;

/**
 * Asks the home page to scroll back to its first tab.
 */
public class ScrollTabToFirstEvent {
    /**
     * False unless setJump was called.
     */
    private boolean jump;

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }
}
