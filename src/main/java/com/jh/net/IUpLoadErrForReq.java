package com.jh.net;

import com.jh.net.bean.UploadErrForReq;

public interface IUpLoadErrForReq {
    /**
     * JHHttpClient calls this for each answer outside 2xx.
     */
    void upLoadErr(UploadErrForReq err);

    /**
     * Called once every attempt failed, with the last IOException.
     */
    void upLoadErrForTA(UploadErrForReq err, Throwable t);
}
