package com.jh.zxing.decoding;

/** Told what a scan read: the text of the code, or that none could be read (from the camera: failed; from a picture: phoneFailed). */
public abstract class IDecodeResult {
    public abstract void success(String result);

    /**
     * Both failure callbacks are empty by default, so a caller overrides only those it reports.
     */
    public void failed() {
    }

    public void phoneFailed() {
    }
}
