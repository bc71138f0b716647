package com.jh.common.image.imageswitch;

import android.widget.ImageView;

/** The PhotoView library's zoom handler, under the name (and with the tap listeners) that the viewers use. */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    /**
     * Wraps imageView; adds nothing to the library's constructor.
     */
    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
