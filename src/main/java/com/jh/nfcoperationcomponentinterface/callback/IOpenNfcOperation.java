/*
 * Declares one entry point taking a context, a QR code string and an app id.
 */
package com.jh.nfcoperationcomponentinterface.callback;

import android.content.Context;

public interface IOpenNfcOperation {

    public void openNfcUnLockActivity(final Context context, final String qrCode, String appId);

}
