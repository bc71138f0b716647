package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.JhWebViewFinishEvent;

/** The page's "closeCurrentPagetFuction" call: the web view screen closes (the main screen stays). */
public class GoBackControl implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Closes through an event to whoever listens for JhWebViewFinishEvent, not through the
        // activity passed in.
        EventControler.getDefault().post(new JhWebViewFinishEvent());
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
