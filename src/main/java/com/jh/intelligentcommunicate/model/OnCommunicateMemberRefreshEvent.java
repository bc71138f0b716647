/*
 * Event carrying an integer flag, which stays -1 unless the second constructor sets it.
 */
package com.jh.intelligentcommunicate.model;

public class OnCommunicateMemberRefreshEvent {

    public int flag = -1;

    public OnCommunicateMemberRefreshEvent() {
        super();
    }

    public OnCommunicateMemberRefreshEvent(int flag) {
        super();
        this.flag = flag;
    }
}
