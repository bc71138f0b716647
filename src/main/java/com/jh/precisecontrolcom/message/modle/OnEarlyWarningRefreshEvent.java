/*
 * Event object holding an int flag, which is -1 unless the constructor sets it.
 */
package com.jh.precisecontrolcom.message.modle;

public class OnEarlyWarningRefreshEvent {
    public int flag = -1;

    public OnEarlyWarningRefreshEvent() {

    }

    public OnEarlyWarningRefreshEvent(int flag) {
        this.flag = flag;
    }
}
