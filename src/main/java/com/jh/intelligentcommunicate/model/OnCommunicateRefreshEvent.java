package com.jh.intelligentcommunicate.model;

/**
 * Event carrying a refresh flag for the communicate notice list.
 */
public class OnCommunicateRefreshEvent {

    /**
     * The default -1 marks an event built without a flag.
     */
    public int flag = -1;

    public OnCommunicateRefreshEvent() {
        super();
    }

    /**
     * Any int is stored as given. Passing -1 makes the event look like one built without a flag.
     */
    public OnCommunicateRefreshEvent(int flag) {
        super();
        this.flag = flag;
    }
}
