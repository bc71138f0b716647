package com.jh.jhwebview.patrol;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "turnToPatrolCheckInfo" call: a patrol check's details. */
public class PatrolTurnInfoControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public PatrolTurnInfoControl(View webView) {
    }
}
