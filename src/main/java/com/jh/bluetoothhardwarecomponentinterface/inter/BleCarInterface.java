/*
 * Declares calls for a car map screen taking a marker string, an offline car-use screen, and a
 * recent-use check.
 */
package com.jh.bluetoothhardwarecomponentinterface.inter;

import android.content.Context;

public interface BleCarInterface {

	String BLUE_TOOTH_INTERFACE_NAME = "BleCarInterface";

    public void startCarMapActivity(Context content,String markArr);

    public void startOfflineBleUserCarActivity(Context context);

    public boolean getIsRecentUseCar();
}
