package com.jh.webviewinterface.interfaces;

import android.app.Activity;
import android.view.View;

import com.jh.webviewinterface.dto.JHWebViewCallBackDto;

/** Gives the view that replaces the web view's more button, for the pages it deals with. */
public interface IMoreButtonItemView {
    /**
     * Asked once per page; the dto tells it which page the view is for.
     */
    View replaceMoreButtonItemView(Activity activity, JHWebViewCallBackDto dto);
}
