package com.pelmedor.thirdlogininterface.interfaces;

import android.app.Activity;

/**
 * The third-party login component: whether it has any login to offer, and its button row.
 */
public interface IThirdLoginProvider {
    /**
     * Check this before asking for the view. False means there is no login to offer.
     */
    boolean hasShowCondition();

    IThirdLoginView getThirdLoginView(Activity activity);
}
