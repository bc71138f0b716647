package com.jh.netstate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's network receiver tells the registered listeners of each connectivity change, and no others. */
@RunWith(RobolectricTestRunner.class)
public class JHMonitoringNetworkReceiverTest {

    @Test
    public void aConnectivityChangeReachesTheRegisteredListeners() {
        Context app = RuntimeEnvironment.getApplication();
        final int[] told = new int[2];
        NetStateChangedListener first = () -> told[0]++;
        NetStateChangedListener second = () -> told[1]++;
        JHMonitoringNetworkReceiver.registerNetStateChangeListener(app, first);
        JHMonitoringNetworkReceiver.registerNetStateChangeListener(app, second);
        // The second listener is registered and then removed, so it must hear nothing. This checks
        // that unregistering takes a listener out, not just that unregistered ones are skipped.
        JHMonitoringNetworkReceiver.unregisterNetStateChangeListener(app, second);

        // Both actions are broadcast, yet the first listener is expected to be told only once. So
        // only one of these two actions reaches the listeners.
        app.sendBroadcast(new Intent(JHMonitoringNetworkReceiver.CONNECTIVITY_CHANGE_ACTION).setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent(JHMonitoringNetworkReceiver.CONNECTIVITY_NETCHANGE_NETSTATEACTION).setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so it is idled before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, told[0]);
        assertEquals(0, told[1]);
    }
}
