package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "getPatrolCheckInfo" call: a self-check's details. */
public class TurnToCheckSelfInfoX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; AbsentComponentControl does all the handling.
     */
    public TurnToCheckSelfInfoX5Control(View webView) {
    }
}
