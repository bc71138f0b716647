package com.jh.webviewinterface.interfaces;

import com.jh.webviewinterface.dto.JHWebViewCallBackDto;

/** Opens the addresses that it deals with itself, in place of the web view. */
public interface IShouldOverrideUrlLoading {
    /**
     * True for the addresses this class handles; shouldOverrideUrlLoading is meant for those only.
     */
    boolean needDeal(JHWebViewCallBackDto dto);

    /** True when it has opened the address. */
    boolean shouldOverrideUrlLoading(JHWebViewCallBackDto dto);
}
