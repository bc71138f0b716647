package com.jh.zxing.oatoken.callback;

/** The answer of a scan's server request: the value asked for, or why it failed. */
public interface IResultCallBack {
    /**
     * value is whatever the answering task asked for, such as a token or a page address.
     */
    void success(String value);

    void fail(String errorMsg);
}
