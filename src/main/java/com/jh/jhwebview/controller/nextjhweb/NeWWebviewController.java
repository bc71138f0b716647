package com.jh.jhwebview.controller.nextjhweb;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.impl.StartJHWeActivityImpl;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.dto.JHWebViewData;

/** The page's "startNewWebView" call: the address that the page sends opens in a new web view screen. */
public class NeWWebviewController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        try {
            // businessJson holds a WVBusinessDTO whose own businessJson field is the address.
            WVBusinessDTO dto = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
            String url = dto == null ? null : dto.getBusinessJson();
            // A missing or empty address opens nothing and reports parseDTOError to the page.
            if (TextUtils.isEmpty(url)) {
                WebEvent.postError(ResultTypeEnum.parseDTOError, callBack);
                return;
            }
            new StartJHWeActivityImpl().startJHWebViewActivity(activity, new JHWebViewData(url, ""), false);
        } catch (Exception e) {
            // Any exception while parsing or opening is also reported as parseDTOError.
            WebEvent.postError(ResultTypeEnum.parseDTOError, callBack);
        }
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
