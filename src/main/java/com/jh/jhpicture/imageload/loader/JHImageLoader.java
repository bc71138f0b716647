package com.jh.jhpicture.imageload.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jh.jhpicture.ImageLoadStateListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载: JHImageLoader.with(context).url(...)...into(imageView), 由 Glide 完成.
 * scale(1) 居中裁剪, scale(2) 完整显示; asCircle 圆形, asSquare 正方形裁剪, rectRoundCorner 圆角(dp).
 */
public class JHImageLoader {
    private static Context appContext;

    private final Context context;
    private Object model;
    private int placeHolder;
    private int error;
    private boolean circle;
    private boolean square;
    private int roundCornerDp;
    private int blurRadius;
    private int scale;
    private int overrideWidth;
    private int overrideHeight;
    private int adaptWidth;
    private ImageLoadStateListener listener;

    private JHImageLoader(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static JHImageLoader with(Context context) {
        return new JHImageLoader(context != null ? context : appContext);
    }

    public JHImageLoader url(String url) {
        this.model = url;
        return this;
    }

    public JHImageLoader url(int resId) {
        this.model = resId;
        return this;
    }

    public JHImageLoader placeHolder(int resId) {
        this.placeHolder = resId;
        return this;
    }

    public JHImageLoader error(int resId) {
        this.error = resId;
        return this;
    }

    public JHImageLoader asCircle() {
        this.circle = true;
        return this;
    }

    public JHImageLoader asSquare() {
        this.square = true;
        return this;
    }

    public JHImageLoader rectRoundCorner(int dp) {
        this.roundCornerDp = dp;
        return this;
    }

    public JHImageLoader blur(int radius) {
        this.blurRadius = radius;
        return this;
    }

    public JHImageLoader scale(int scale) {
        this.scale = scale;
        return this;
    }

    public JHImageLoader override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /**
     * 宽度缩放到 width(像素), 高度按比例
     */
    public JHImageLoader toAdaptWidth(int width) {
        this.adaptWidth = width;
        return this;
    }

    public JHImageLoader setLoadStateListener(ImageLoadStateListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Context ctx = context != null ? context : imageView.getContext();
        if (listener != null) {
            listener.onLoadStarted(model);
            listener.onLoading(0f);
        }
        RequestBuilder<Drawable> request = Glide.with(ctx).load(model);
        if (placeHolder != 0) {
            request = request.placeholder(placeHolder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        if (overrideWidth > 0 && overrideHeight > 0) {
            request = request.override(overrideWidth, overrideHeight);
        }
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        if (scale == 1 || square) {
            transforms.add(square ? new Square() : new CenterCrop());
        } else if (scale == 2) {
            transforms.add(new FitCenter());
        }
        if (adaptWidth > 0) {
            transforms.add(new AdaptWidth(adaptWidth));
        }
        if (blurRadius > 0) {
            transforms.add(new Blur(blurRadius));
        }
        if (circle) {
            transforms.add(new CircleCrop());
        } else if (roundCornerDp > 0) {
            float density = ctx.getResources().getDisplayMetrics().density;
            transforms.add(new RoundedCorners(Math.max(1, Math.round(roundCornerDp * density))));
        }
        if (!transforms.isEmpty()) {
            request = request.transform(transforms.toArray(new Transformation[0]));
        }
        if (listener != null) {
            final ImageLoadStateListener l = listener;
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    l.onLoadFailed(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    l.onLoading(1f);
                    l.onLoadSucceed(resource);
                    return false;
                }
            });
        }
        request.into(imageView);
    }

    /**
     * 居中裁剪为正方形, 边长取目标宽高中较短者
     */
    static class Square extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int side = Math.min(outWidth, outHeight);
            return TransformationUtils.centerCrop(pool, toTransform, side, side);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Square;
        }

        @Override
        public int hashCode() {
            return "Square".hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update("Square".getBytes());
        }
    }

    /**
     * 按宽度等比缩放
     */
    static class AdaptWidth extends BitmapTransformation {
        private final int width;

        AdaptWidth(int width) {
            this.width = width;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int height = Math.max(1, Math.round(toTransform.getHeight() * (width / (float) toTransform.getWidth())));
            return Bitmap.createScaledBitmap(toTransform, width, height, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("AdaptWidth" + width).getBytes());
        }
    }

    /**
     * 模糊: 缩小后多次盒式平均再放大
     */
    static class Blur extends BitmapTransformation {
        private final int radius;

        Blur(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = Math.max(1, toTransform.getWidth() / 4);
            int h = Math.max(1, toTransform.getHeight() / 4);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            int[] px = new int[w * h];
            small.getPixels(px, 0, w, 0, 0, w, h);
            int r = Math.max(1, radius / 4);
            int[] out = new int[px.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, rr = 0, g = 0, b = 0, n = 0;
                    for (int dy = -r; dy <= r; dy++) {
                        int yy = Math.min(h - 1, Math.max(0, y + dy));
                        for (int dx = -r; dx <= r; dx++) {
                            int c = px[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                            a += c >>> 24;
                            rr += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                    out[y * w + x] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(blurred, result.getWidth(), result.getHeight(), true),
                    0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("Blur" + radius).getBytes());
        }
    }
}
