package com.jh.net.bean;

/**
 * A failed request, as it is logged.
 */
public class UploadErrForReq {
    private String url;
    private String err;

    /**
     * No getters or setters, so both values are fixed here.
     */
    public UploadErrForReq(String url, String err) {
        this.url = url;
        this.err = err;
    }
}
