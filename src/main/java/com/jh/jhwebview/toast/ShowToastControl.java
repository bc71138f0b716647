package com.jh.jhwebview.toast;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.util.GsonUtil;

/** The page's "showToastFunction" call: the app shows the text that the page sends. */
public class ShowToastControl implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // The raw string stays the text when it is not a request or its business text is empty.
        String text = businessJson;
        try {
            WVBusinessDTO dto = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
            if (dto != null && !TextUtils.isEmpty(dto.getBusinessJson())) {
                text = dto.getBusinessJson();
            }
        } catch (Exception e) {
            // Plain text rather than a request: shown as it is.
        }
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            BaseToastV.getInstance(activity).showToastShort(text);
        }
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
