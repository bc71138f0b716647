package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;

/**
 * Stand-in for AMap's map SDK (see LatLng): a marker on the map. It keeps its options, which it
 * changes in place; nothing draws it. Its info window is the view that the map's InfoWindowAdapter
 * makes for it.
 */
public final class Marker {
    private static int count;
    private final AMap map;
    private final String id;
    private final MarkerOptions options;
    private Object object;
    private boolean removed;
    private View infoWindow;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.id = "Marker" + (++count);
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    /** A null icon is ignored, as in the SDK. */
    public void setIcon(BitmapDescriptor icon) {
        if (icon != null) {
            options.icon(icon);
        }
    }

    public void setIcons(ArrayList<BitmapDescriptor> icons) {
        options.icons(icons);
    }

    /**
     * Ignored here; the SDK uses it to pace the frames set by setIcons.
     */
    public void setPeriod(int period) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setToTop() {
        map.toTop(this);
    }

    public void remove() {
        removed = true;
        infoWindow = null;
        map.removeOverlay(this);
    }

    public void destroy() {
        remove();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null && !removed) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Starts the set animation: its listener hears the start now and the end once all its runs
     * are over; an animation that repeats without end never ends.
     */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        final Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart();
            if (animation.getRepeatCount() >= 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAnimationEnd();
                    }
                }, animation.getDuration() * (animation.getRepeatCount() + 1L));
            }
        }
        return true;
    }
}
