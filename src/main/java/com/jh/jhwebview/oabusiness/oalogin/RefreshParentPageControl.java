package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.templateinterface.event.OnParentPageRefreshEvent;

/** The page's "refreshParentPage" call: the web page that opened this one loads again when it shows. */
public class RefreshParentPageControl implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // This only posts the event. The current page goes on unchanged, and the reload is left to
        // whoever receives it.
        EventControler.getDefault().post(new OnParentPageRefreshEvent());
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
