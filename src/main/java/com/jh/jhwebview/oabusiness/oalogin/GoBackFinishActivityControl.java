package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;

/** The page's "finishCurrentNativePageFuction" call: the screen that shows the page closes. */
public class GoBackFinishActivityControl implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Unlike GoBackControl, this ends the very activity that handed in the call, at once.
        activity.finish();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
