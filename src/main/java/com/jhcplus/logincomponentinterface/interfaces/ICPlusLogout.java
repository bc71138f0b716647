package com.jhcplus.logincomponentinterface.interfaces;

import android.app.Activity;

/**
 * The C+ login component's logout.
 */
public interface ICPlusLogout {
    /**
     * Ends the C+ login, starting from the given activity.
     */
    void cplusLogout(Activity activity);
}
