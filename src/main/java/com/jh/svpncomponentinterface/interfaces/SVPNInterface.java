package com.jh.svpncomponentinterface.interfaces;

import android.content.Context;

/** The VPN component that guards the office pages: whether it is connected, and its login dialog. */
public interface SVPNInterface {
    /**
     * false while the VPN is not connected. SVPNLoginDialogShow then shows its login dialog in the
     * given context.
     */
    boolean SVPNisConnect();

    void SVPNLoginDialogShow(Context context);
}
