package com.jh.jhwebview.qrcode;

import android.app.Activity;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.event.WebEvent;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;

/** The page's "scanCode" and "scanCodeForOA" calls: the QR code scanner opens, and its result goes to the page (JHWebViewActivity, QR_REQUEST). */
public class QrCodeController implements IBusinessDeal {
    /**
     * The scan result comes back to the activity under this request code.
     */
    public static final int QR_REQUEST = 2018;

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // The scanner is looked up on every call; null when the app holds no QR code component.
        IStartQRcodeActivity scanner = (IStartQRcodeActivity) ImplerControl.getInstance().getImpl("qrcode", "IStartQRcodeActivity", null);
        if (scanner == null) {
            // Without the component the user sees a toast, the page's callback gets
            // componentNotExist, and nothing opens.
            BaseToastV.getInstance(activity).showToastShort("未集成二维码扫描功能！");
            WebEvent.postError(ResultTypeEnum.componentNotExist, callBack);
            return;
        }
        scan(scanner, activity, businessJson);
    }

    /**
     * Subclasses override this to open the scanner another way; the lookup and the
     * missing-component answer stay in onStart.
     */
    protected void scan(IStartQRcodeActivity scanner, Activity activity, String businessJson) {
        scanner.startQRcodeActivityForResult(activity, QR_REQUEST);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
