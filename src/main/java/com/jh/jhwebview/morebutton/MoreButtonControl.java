package com.jh.jhwebview.morebutton;

import android.app.Activity;
import android.view.View;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.x5web.JHX5WebView;
import com.jh.util.GsonUtil;

import java.util.List;

/**
 * The page's "setMoreButtonShowOrHidden" call: the more button shown or hidden, and its items
 * by tag ({"isShow":true,"tagsShow":[...],"tagsHidden":[...]} in the request's businessJson).
 */
public class MoreButtonControl implements IBusinessDeal {
    private final View webView;

    public MoreButtonControl(View webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // The web view must be a JHWebView or a JHX5WebView. Any other view fails this cast, which
        // is outside the try.
        MoreButtonHelper helper = webView instanceof JHWebView ? ((JHWebView) webView).getMoreButtonHelper()
                : ((JHX5WebView) webView).getMoreButtonHelper();
        try {
            WVBusinessDTO dto = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
            // The inner businessJson holds the state. An isShow left out reads as false, and lists
            // left out read as null.
            MoreButtonState state = GsonUtil.parseMessage(dto.getBusinessJson(), MoreButtonState.class);
            if (helper != null) {
                helper.controlMoreButton(state.isShow, state.tagsShow, state.tagsHidden);
            }
        } catch (Exception e) {
            // Any failure here, a null dto or state included, answers the page with parseDTOError
            // through its callBack.
            WebEvent.postError(ResultTypeEnum.parseDTOError, callBack);
        }
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }

    private static class MoreButtonState {
        boolean isShow;
        List<String> tagsShow;
        List<String> tagsHidden;
    }
}
