package com.jh.mcshellComponentInterface.event;

/**
 * Asks the message center to draw itself again; home tells whether it is the home page.
 */
public class ReDrawEvent {
    /**
     * Defaults to false until setHome is called.
     */
    private boolean home;

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }
}
