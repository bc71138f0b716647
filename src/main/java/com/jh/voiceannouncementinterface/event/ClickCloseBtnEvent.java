package com.jh.voiceannouncementinterface.event;

/** The web view's close button was pressed: spoken announcements stop. */
public class ClickCloseBtnEvent {
    /**
     * False unless set, so a newly made event reports the button as not closed.
     */
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
