package com.jh.common.control;

import com.jh.common.cache.db.dto.QrShareDTO;

/** A share by QR code: its picture is ready. */
public interface QrShareCallBack {
    /**
     * Called on the main thread, and only when the picture was made.
     */
    void onSuccess(QrShareDTO dto);
}
