package com.jh.common.share.Control;

import android.content.Context;

/** The share options that the app switches on by code (e.g. "0x0010", the QR code saved as a picture) in its key file. */
public class ShareTypeController {
    public static boolean getShareAppId(Context context, String type) {
        // Only the exact value "1" turns a type on; a missing key or any other value means off.
        return "1".equals(ShareAppIdController.getShareAppId(context, type));
    }
}
