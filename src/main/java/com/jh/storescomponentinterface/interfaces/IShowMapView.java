package com.jh.storescomponentinterface.interfaces;

import android.content.Context;

/**
 * The store component's map (looked up as "StoreInfo"), asked to navigate to a place.
 */
public interface IShowMapView {
    /**
     * The coordinates are strings, longitude first, followed by the place's name and address.
     */
    void showNaviView(Context context, String longitude, String latitude, String name, String address);
}
