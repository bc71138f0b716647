/*
 * Returns the given Bitmap unchanged; the constructor only passes its factory to the superclass.
 */
package com.jd.ad.sdk.jad_uf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 原封不动的bitmap变化
 */
public class jad_bo extends jad_an<Bitmap> {
    public jad_bo (jad_jt<Drawable> mFactory) {
        super(mFactory);
    }
    @Override
    public Bitmap jad_an(Bitmap bitmap) {
        return bitmap;
    }
}
