package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * The gold (earnings) component's red packet page.
 */
public interface IstartRedPaperView {
    /**
     * Opens the red packet page at url.
     */
    void startRedPaperView(Context context, String url);
}
