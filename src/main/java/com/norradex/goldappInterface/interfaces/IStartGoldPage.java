package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * Opens the gold component's page.
 */
public interface IStartGoldPage {
    /**
     * Opens the gold page, starting from context.
     */
    void startGoldPage(Context context);
}
