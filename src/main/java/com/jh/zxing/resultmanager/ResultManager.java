package com.jh.zxing.resultmanager;

import android.app.Activity;

/**
 * The scan results that a component of the app takes over before the scanner opens them as a
 * page. No component of this app takes any: every result goes on to the page.
 */
public class ResultManager {
    /**
     * Created eagerly, so there is one instance for the whole process.
     */
    private static final ResultManager instance = new ResultManager();

    public static ResultManager getInstance() {
        return instance;
    }

    /** Whether a component handled the result. */
    public boolean parseResult(Activity activity, String result) {
        // Always false, so every scan result goes on to be opened as a page.
        return false;
    }
}
