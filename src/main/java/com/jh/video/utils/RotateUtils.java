/*
 * Flips an arrow ImageView with a 200 ms rotation about its centre that stays at its final angle.
 */
package com.jh.video.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 旋转动画辅助工具
 */
public class RotateUtils {

    /**
     * 箭头旋转动画
     * @param mImageView 旋转的图片
     * @param isUpToDown 是否是 由上至下
     */
    public static void rotateArrow(ImageView mImageView,boolean isUpToDown){
        float centerX = mImageView.getWidth() / 2.0f;
        float centerY = mImageView.getHeight() / 2.0f;
        float fromDegrees = 180f;
        float toDegrees = 360f;
        // Downward turns 0 to 180 degrees, otherwise 180 to 360, so two calls in turn take the
        // arrow round a full circle.
        if(isUpToDown){
            fromDegrees = 0.0f;
            toDegrees = 180f;
        }
        final RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                centerX, centerY);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        mImageView.startAnimation(rotateAnimation);
    }
}
