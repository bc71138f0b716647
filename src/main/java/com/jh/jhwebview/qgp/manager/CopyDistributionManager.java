package com.jh.jhwebview.qgp.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.util.GsonUtil;

/** The page's "copyDistributeUrl" call: the address that the page sends goes to the clipboard. */
public class CopyDistributionManager implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // This starts as the raw text, so anything that isn't a request with a non-empty
        // businessJson is copied whole.
        String text = businessJson;
        try {
            WVBusinessDTO dto = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
            if (dto != null && !TextUtils.isEmpty(dto.getBusinessJson())) {
                text = dto.getBusinessJson();
            }
        } catch (Exception e) {
            // Plain text rather than a request: copied as it is.
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
        // The page's callBack is never answered, so the user learns of the copy only from the
        // toast.
        BaseToastV.getInstance(activity).showToastShort("已复制");
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
