package com.jh.net;

import com.jh.net.bean.UploadErrForReq;

/**
 * Takes the same record type as failed requests use.
 */
public interface IUpLoadWaitTaskTimeOutLog {
    void upLoadLog(UploadErrForReq err);
}
