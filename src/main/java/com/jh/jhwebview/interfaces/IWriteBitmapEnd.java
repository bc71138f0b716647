package com.jh.jhwebview.interfaces;

/** Told when the camera has written the photo to its file. */
public interface IWriteBitmapEnd {
    /**
     * The photo's file is complete only after this is called.
     */
    void end();
}
