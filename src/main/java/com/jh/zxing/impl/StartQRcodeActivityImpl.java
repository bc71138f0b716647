package com.jh.zxing.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.zxing.activity.QRcodeActivity;

/**
 * The qrcode component: opens the scanner, which hands the code's text back as "result_qrcode", or
 * for a page's common scan to the page (setJHCommonScanData).
 */
public class StartQRcodeActivityImpl implements IStartQRcodeActivity {

    @Override
    public void startQRcodeActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, QRcodeActivity.class);
        // Asks the scanner to hand the text back instead of opening it.
        intent.putExtra(QRcodeActivity.PARAM_START_FOR_RESULT, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startQRcodeActivityForResult(Fragment fragment, int requestCode, int type) {
        Intent intent = new Intent(fragment.getActivity(), QRcodeActivity.class);
        intent.putExtra(QRcodeActivity.PARAM_START_FOR_RESULT, true);
        intent.putExtra("codeType", type);
        // Started from the fragment, so the result goes to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startJHCommonScan(Activity activity, String businessData) {
        Intent intent = new Intent(activity, QRcodeActivity.class);
        // A fixed business id is sent with the caller's data. The page receives the text, so no
        // result comes back here.
        intent.putExtra(QRcodeActivity.JH_SCANCODE_BUSINESSID, "jh_business_from_hadoop");
        intent.putExtra(QRcodeActivity.JH_SCANCODE_BUSINESSDATA, businessData);
        activity.startActivity(intent);
    }
}
