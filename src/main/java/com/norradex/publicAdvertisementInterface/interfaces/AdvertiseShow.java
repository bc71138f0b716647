package com.norradex.publicAdvertisementInterface.interfaces;

import android.view.View;

/**
 * Told when an advertisement view shows its advertisement at a position.
 */
public interface AdvertiseShow {
    /**
     * view shows the advertisement at position.
     */
    void advertiseShowing(View view, int position);
}
