package com.jh.event;

/**
 * Whether the mine entry of the bottom menu has unread messages.
 */
public class QGPYJBottomViewRedDtoEvent {
    /**
     * False by default: an event posted without setHasMsgUnRed means no unread messages.
     */
    private boolean hasMsgUnRed;

    public boolean isHasMsgUnRed() {
        return hasMsgUnRed;
    }

    public void setHasMsgUnRed(boolean hasMsgUnRed) {
        this.hasMsgUnRed = hasMsgUnRed;
    }
}
