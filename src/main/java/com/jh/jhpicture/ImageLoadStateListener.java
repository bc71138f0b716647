package com.jh.jhpicture;

import android.graphics.drawable.Drawable;

/**
 * 图片加载状态回调
 */
public interface ImageLoadStateListener {

    void onLoadStarted(Object model);

    /**
     * JHImageLoader passes Glide's exception here, and it may be null.
     */
    void onLoadFailed(Exception e);

    void onLoadSucceed(Drawable drawable);

    /** How far the load has got, from 0 to 1. */
    void onLoading(float progress);
}
