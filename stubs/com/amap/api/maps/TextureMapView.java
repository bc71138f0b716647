package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for AMap's map SDK (see MapsInitializer): the texture-backed map view, the same as MapView here. */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
