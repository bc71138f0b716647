package com.jh.jhwebview.interfaces;

import android.content.Context;

/**
 * Stand-in for the office (OA) module's message manager, which is not in this tree: the web view
 * registers and unregisters it with the app, and it receives nothing.
 */
public class OAMessageInfoManger {
    private static final OAMessageInfoManger instance = new OAMessageInfoManger();

    public static OAMessageInfoManger getInstance() {
        return instance;
    }

    public void registerReceiver(Context context) {
    }

    public void unregisterReceiver(Context context) {
    }
}
