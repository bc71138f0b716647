/*
 * Event object carrying a video container's current position; the single int stays 0 until it is
 * set.
 */
package com.pelmedor.shortvideointerface.bean;

public class TCVodContainerCheckPositionEvent {
    private int curPosition;

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }
}
