package com.jh.advertisement.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;

/**
 * One advertisement of a content page's list (AdvertisementView): its picture, its text, the
 * advertiser's name and a mark that tells a public-service announcement from an advertisement.
 */
public class AdvertisementItemView extends LinearLayout {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView nameView;
    private final TextView markView;

    public AdvertisementItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 72 dp in pixels, truncated: density 2.75 gives 198.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1, so the text column takes whatever room the picture and the
        // mark leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#2f3856"));
        texts.addView(titleView);
        nameView = new TextView(context);
        nameView.setTextColor(Color.GRAY);
        texts.addView(nameView);
        markView = new TextView(context);
        markView.setTextColor(Color.GRAY);
        addView(markView);
        // Every item starts marked as an advertisement until told it is a public-service one.
        setIsPublicAd(false);
    }

    public void setAdvertiseTitle(String title) {
        titleView.setText(title);
    }

    public void setAdvertiseImg(String url) {
        JHImageLoader.with(getContext()).url(url).into(imageView);
    }

    public void setAdvertiseName(String name) {
        nameView.setText(name);
    }

    public void setIsPublicAd(boolean isPublicAd) {
        // 公益 marks a public-service announcement and 广告 an advertisement.
        markView.setText(isPublicAd ? "公益" : "广告");
    }
}
