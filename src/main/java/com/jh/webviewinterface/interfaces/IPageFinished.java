package com.jh.webviewinterface.interfaces;

import com.jh.webviewinterface.dto.JHWebViewCallBackDto;

/** Runs when a page that it deals with has loaded. */
public interface IPageFinished {
    /**
     * True for the pages this class handles; onPageFinished is meant to run only for those.
     */
    boolean needDeal(JHWebViewCallBackDto dto);

    void onPageFinished(JHWebViewCallBackDto dto);
}
