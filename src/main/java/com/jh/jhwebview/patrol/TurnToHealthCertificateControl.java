package com.jh.jhwebview.patrol;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "examToHealthCer" call: the health certificate of an exam. */
public class TurnToHealthCertificateControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public TurnToHealthCertificateControl(View webView) {
    }
}
