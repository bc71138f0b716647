package com.jh.jhpicture.imagezip;

import java.io.File;

/**
 * 图片压缩的进度
 */
public interface OnZipStateListener {

    void onStart();

    /**
     * Gets the file that the compression produced; onError gets the cause instead.
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
