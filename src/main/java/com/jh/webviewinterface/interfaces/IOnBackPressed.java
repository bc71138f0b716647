package com.jh.webviewinterface.interfaces;

import com.jh.webviewinterface.dto.JHWebViewCallBackDto;

/** Takes the back key on the pages it deals with. */
public interface IOnBackPressed {
    /**
     * True for the pages this class handles; onBackPressed is meant to run only for those.
     */
    boolean needDeal(JHWebViewCallBackDto dto);

    /** True when it has taken the back key. */
    boolean onBackPressed();
}
