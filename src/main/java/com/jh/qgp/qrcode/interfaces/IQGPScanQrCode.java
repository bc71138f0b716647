package com.jh.qgp.qrcode.interfaces;

import android.app.Activity;

/** The shop's QR code component: opens what a scanned shop link names. */
public interface IQGPScanQrCode {
    /**
     * result is the scanned text. activity is the screen to open from.
     */
    void parseResult(Activity activity, String result);
}
