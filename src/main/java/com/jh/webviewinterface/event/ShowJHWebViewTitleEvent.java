package com.jh.webviewinterface.event;

/** Shows or hides one part of the web view's title bar: pos names the part, show is a View visibility. */
public class ShowJHWebViewTitleEvent {
    private int pos;
    /**
     * Both values are fixed at construction. show takes View.VISIBLE, INVISIBLE or GONE.
     */
    private int show;

    public ShowJHWebViewTitleEvent(int pos, int show) {
        this.pos = pos;
        this.show = show;
    }

    public int getPos() {
        return pos;
    }

    public int getShow() {
        return show;
    }
}
