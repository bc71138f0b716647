/*
 * Interface for registering a receiver on a supplied LocalBroadcastManager and IntentFilter; its
 * string constant repeats the interface's own name.
 */
package com.norradex.goldappInterface.interfaces;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public interface IClearGoldNotifcation {

    String IClearGoldNotifcation = "IClearGoldNotifcation";

    void registerClearReceiver(LocalBroadcastManager localBroadcastManager, IntentFilter intFilter);

}
