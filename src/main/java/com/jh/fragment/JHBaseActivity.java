package com.jh.fragment;

import com.jh.app.util.BaseToast;

/**
 * Base of the plain screens (QR code, payment): a JHFragmentActivity.
 */
public class JHBaseActivity extends JHFragmentActivity {
    /**
     * Uses BaseToast, whereas JHBaseSkinActivity's showToast uses BaseToastV.
     */
    public void showToast(String info) {
        BaseToast.getInstance(this, info).show();
    }
}
