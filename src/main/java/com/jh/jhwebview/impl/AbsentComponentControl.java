package com.jh.jhwebview.impl;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.event.WebEvent;

/**
 * A call of the pages whose component this app does not hold (meetings, live video, the shop's
 * payments, ...): the page is told so through its setCommonError, with componentNotExist.
 */
public class AbsentComponentControl implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // It answers at once and keeps no state, so onBack and onDestory have nothing to undo.
        // Every subclass inherits this.
        WebEvent.postError(ResultTypeEnum.componentNotExist, callBack);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
