package com.jh.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jh.net.NetStatus;

/**
 * The network's state: whether one is there and its type.
 */
public class NetStateUtils {
    /**
     * Same test as NetStatus.hasNet: connected, not just present.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetStatus.hasNet(context);
    }

    /** "WIFI", "MOBILE" and so on, or "" without a network. */
    public static String GetNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager also yields ""; the type name comes as Android reports it.
        return info == null ? "" : info.getTypeName();
    }
}
