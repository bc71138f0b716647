package com.jh.publicintelligentsupersion.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View helpers of the public supervision screens.
 */
public class ViewUtils {

    /**
     * Gives the view a background of bgColor with rounded corners (shapeRadius) over a shadow of
     * shadowColor, blurred by shadowRadius and moved by offsetX/offsetY; the view is drawn in
     * software so that the shadow shows.
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        // This applies to the whole view and everything it draws, not only to the background.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    /**
     * The shape is drawn inset within the bounds, so its blurred, offset shadow still falls inside
     * them and is not cut off.
     */
    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int shapeRadius;
        private final int shadowRadius;
        private final int offsetX;
        private final int offsetY;

        ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            this.shapeRadius = shapeRadius;
            this.shadowRadius = shadowRadius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            paint.setColor(bgColor);
            // The shadow belongs to this paint, so every drawRoundRect made with it draws the
            // shadow too.
            paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            // Example: bounds of 200x100 with shadowRadius 10, offsetX 0 and offsetY 4 are inset
            // by 10 at the sides and 14 at top and bottom, leaving 180x72.
            rect.inset(shadowRadius + Math.abs(offsetX), shadowRadius + Math.abs(offsetY));
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the shadow and the rounded corners leave parts of the bounds
            // uncovered or only partly covered.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
