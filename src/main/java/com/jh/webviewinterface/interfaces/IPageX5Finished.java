package com.jh.webviewinterface.interfaces;

import com.jh.webviewinterface.dto.JHX5WebViewCallBackDto;

/** Runs when a page that it deals with has loaded in the X5 web view. */
public interface IPageX5Finished {
    /**
     * True for the pages this class handles; only for those is onPageFinished meant to run.
     */
    boolean needDeal(JHX5WebViewCallBackDto dto);

    void onPageFinished(JHX5WebViewCallBackDto dto);
}
