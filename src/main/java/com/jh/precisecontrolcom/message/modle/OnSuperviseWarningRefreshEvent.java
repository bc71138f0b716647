/*
 * Event object holding an int flag, which stays -1 unless a value is passed in.
 */
package com.jh.precisecontrolcom.message.modle;

public class OnSuperviseWarningRefreshEvent {
    public int flag = -1;

    public OnSuperviseWarningRefreshEvent() {

    }

    public OnSuperviseWarningRefreshEvent(int flag) {
        this.flag = flag;
    }
}
