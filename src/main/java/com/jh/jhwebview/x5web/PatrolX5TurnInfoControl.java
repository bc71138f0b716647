package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "turnToPatrolCheckInfo" call: a patrol check's details. */
public class PatrolX5TurnInfoControl extends AbsentComponentControl {
    /**
     * The web view is not kept; all handling is AbsentComponentControl's.
     */
    public PatrolX5TurnInfoControl(View webView) {
    }
}
