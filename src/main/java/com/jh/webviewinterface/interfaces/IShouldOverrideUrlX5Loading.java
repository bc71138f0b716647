package com.jh.webviewinterface.interfaces;

import com.jh.webviewinterface.dto.JHX5WebViewCallBackDto;

/** Opens the addresses that it deals with itself, in place of the X5 web view. */
public interface IShouldOverrideUrlX5Loading {
    /**
     * True for the addresses this class handles; shouldOverrideUrlLoading is meant for those only.
     */
    boolean needDeal(JHX5WebViewCallBackDto dto);

    /** True when it has opened the address. */
    boolean shouldOverrideUrlLoading(JHX5WebViewCallBackDto dto);
}
