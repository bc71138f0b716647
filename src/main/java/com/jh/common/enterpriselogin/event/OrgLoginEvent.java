package com.jh.common.enterpriselogin.event;

/**
 * Posted with the message of an organization login that the enterprise login screen shows.
 */
public class OrgLoginEvent {
    /**
     * Kept as posted; a null message is not checked here.
     */
    private String loginMsg;

    public OrgLoginEvent(String loginMsg) {
        this.loginMsg = loginMsg;
    }

    public String getLoginMsg() {
        return loginMsg;
    }
}
