package com.jh.precisecontrolinterface.event;

import android.view.View;

/**
 * Receives the action icon of a store's map card: its image, what a tap does, and whether the
 * icon's extra mark shows.
 */
public interface MapConfigStoreImageIcon {
    /**
     * Called by the map configuration once it has chosen the icon.
     */
    void setStoreDetailView(int resId, View.OnClickListener onClickListener, boolean isXXshow);
}
