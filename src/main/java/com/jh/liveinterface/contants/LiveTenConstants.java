package com.jh.liveinterface.contants;

/**
 * Name under which the Tencent live component is looked up.
 */
public class LiveTenConstants {
    /**
     * Must equal the name the component is registered under.
     */
    public static final String LIVETENCONTANTS = "TencentLiveComponent";
}
