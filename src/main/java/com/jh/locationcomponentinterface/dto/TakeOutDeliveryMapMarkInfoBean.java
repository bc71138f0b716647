package com.jh.locationcomponentinterface.dto;

import android.view.View;

/**
 * One point on the take-out delivery map: where it is and the view drawn as its marker.
 */
public class TakeOutDeliveryMapMarkInfoBean {
    private double latitude;
    private double longitude;
    /**
     * The bean holds the View itself, and with it that view's Context, for as long as the bean is
     * referenced.
     */
    private View view;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
