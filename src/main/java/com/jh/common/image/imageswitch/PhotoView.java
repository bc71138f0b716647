package com.jh.common.image.imageswitch;

import android.content.Context;
import android.util.AttributeSet;

/** The image viewers' zoomable picture: the PhotoView library's view, which the viewers release when they close. */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets go of the picture and of the zoom handler's hold on this view. */
    public void destroy() {
        // Drops the picture first, then cleanup releases the attacher's hold on this view. Zoom
        // does not work afterwards. The cast holds while the implementation is the library's
        // attacher.
        setImageDrawable(null);
        ((uk.co.senab.photoview.PhotoViewAttacher) getIPhotoViewImplementation()).cleanup();
    }
}
