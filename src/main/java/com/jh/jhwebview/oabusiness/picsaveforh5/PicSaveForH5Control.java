package com.jh.jhwebview.oabusiness.picsaveforh5;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.oabusiness.picsaveforh5.task.PicSaveForH5Download;
import com.jh.jhwebview.qgp.bean.StrToImgBean;
import com.jh.util.GsonUtil;

/**
 * The page's "PicViewerForH5" call: the page's picture is saved (PicSaveForH5Download), its
 * address read as "imgDrownLoad" reads its picture (the tree names no other field for it).
 */
public class PicSaveForH5Control implements IBusinessDeal {
    public PicSaveForH5Control(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        WVBusinessDTO dto = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
        // A null request, a null picture or an empty url saves nothing and tells the page nothing.
        StrToImgBean picture = dto == null ? null : GsonUtil.parseMessage(dto.getBusinessJson(), StrToImgBean.class);
        if (picture != null && !TextUtils.isEmpty(picture.getUrl())) {
            // Each call makes a new downloader, and nothing is kept on this control between calls.
            new PicSaveForH5Download(activity).downLoadPic(picture.getUrl());
        }
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
