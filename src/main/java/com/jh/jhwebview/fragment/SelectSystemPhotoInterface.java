package com.jh.jhwebview.fragment;

/** Offers the page's file chooser the choice of camera or album. */
public interface SelectSystemPhotoInterface {
    /**
     * The implementer shows the camera-or-album choice itself.
     */
    void openSelectDialog();
}
