// Stand-in for a piece of the JD ad SDK (an ad service): the image-transition base that jad_bo extends; it serves no ad.
package com.jd.ad.sdk.jad_uf;

import android.graphics.drawable.Drawable;

public abstract class jad_an<T> {
    protected final jad_jt<Drawable> mFactory;

    public jad_an(jad_jt<Drawable> mFactory) {
        this.mFactory = mFactory;
    }

    /** Turns one image into the one to show. */
    public abstract T jad_an(T source);
}
