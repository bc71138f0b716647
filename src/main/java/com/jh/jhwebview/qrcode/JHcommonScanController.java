package com.jh.jhwebview.qrcode;

import android.app.Activity;

import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.util.GsonUtil;

/**
 * The page's "JHCommonScan" call: the QR code scanner opens with the page's business data, and
 * hands the scanned text and that data to the page (QRcodeActivity, setJHCommonScanData).
 */
public class JHcommonScanController extends QrCodeController {

    @Override
    protected void scan(IStartQRcodeActivity scanner, Activity activity, String businessJson) {
        // Data that cannot be read still opens the scanner, with an empty string as its business
        // data.
        WVBusinessDTO dto = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
        scanner.startJHCommonScan(activity, dto == null ? "" : dto.getBusinessJson());
    }
}
