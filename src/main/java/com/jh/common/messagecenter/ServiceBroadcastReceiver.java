package com.jh.common.messagecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jh.common.messagecenter.util.RunningUtil;
import com.jh.utils.ServiceUtils;

/**
 * Registered by MessageReceiverService for the minute tick: starts GuardService again when it
 * is not running.
 */
public class ServiceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The check comes first, so a running GuardService is not asked to start again on every
        // tick.
        if (!RunningUtil.isServiceRunning(context, GuardService.class.getName())) {
            try {
                ServiceUtils.startService(context, new Intent(context, GuardService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
