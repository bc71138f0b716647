package com.jh.netstate;

/** Told by JHMonitoringNetworkReceiver each time the device's connectivity changes. */
public interface NetStateChangedListener {
    /**
     * Carries no state; read the current network from NetStateUtils.
     */
    void netStateChanged();
}
