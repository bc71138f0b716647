package com.jh.integralinterface.interfaces;

import android.content.Context;

/**
 * The integral (points) component, looked up by IntegralContants.INTEGRALCOMCONTANTS; this app
 * has no implementation, so the map tells the user that points are not supported.
 */
public interface IIntegralInterface {
    /**
     * Starts the component's points screen from the given context.
     */
    void startMyIntegralNewActivity(Context context);
}
