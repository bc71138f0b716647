package com.jh.jhwebview.patrol;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "getPatrolCheckInfo" call: a self-check's details. */
public class TurnToCheckSelfInfoControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public TurnToCheckSelfInfoControl(View webView) {
    }
}
