package com.jh.webviewinterface.interfaces;

import android.app.Activity;
import android.view.View;

import com.jh.webviewinterface.dto.JHWebViewCallBackDto;

/** Gives the view that replaces the right of the web view's title bar, for the pages it deals with. */
public interface IReplaceRightView {
    /**
     * Asked once per page; the dto tells it which page the replacement view is for.
     */
    View replaceRightView(Activity activity, JHWebViewCallBackDto dto);
}
