package com.jh.common.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载(网络, 本地文件, 资源), 带内存和磁盘缓存, 由 Glide 完成. placeholder 为 -1 表示没有占位图.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            // The first caller's context fixes the shared instance; later contexts are ignored.
            // The constructor stays public, so other instances can exist.
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder, 0, 0);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder, int width, int height) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // Anything not positive, -1 and 0 alike, means no placeholder. The same image also stands
        // in on error.
        if (placeholder > 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        // Both sizes must be positive for an override. Otherwise Glide sizes to the view.
        if (width > 0 && height > 0) {
            options = options.override(width, height).fitCenter();
        }
        // With no context, the view's own context ties the load to its screen's lifecycle.
        Glide.with(context != null ? context : imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public void load1(ImageView imageView, String url, int placeholder) {
        // Uses the application context, so the load is not tied to any screen's lifecycle.
        load(context, imageView, url, placeholder);
    }

    /**
     * 取消 imageView 上未完成的加载
     */
    public static void cancelLoad(ImageView imageView) {
        if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
        }
    }

    /**
     * 提前下载到缓存
     */
    public void preLoadImage(String url, int width, int height) {
        RequestBuilder<?> request = Glide.with(context).load(url);
        request.preload(width, height);
    }

    /**
     * 释放内存中的图片
     */
    public void clearLoad() {
        Glide.get(context).clearMemory();
    }

    /**
     * 释放这个界面上的加载
     */
    public void clearTmpImageView(Activity activity) {
        // Glide.with on a destroyed activity throws, so such an activity is skipped. onStop pauses
        // its requests but does not clear them.
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(activity).onStop();
        }
    }

    /**
     * 清除内存和磁盘缓存
     */
    public void clearCache() {
        // Glide needs clearMemory on the main thread and clearDiskCache off it, hence the split.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
