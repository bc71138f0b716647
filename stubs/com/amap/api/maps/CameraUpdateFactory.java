package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for AMap's map SDK (see MapsInitializer): camera changes. A bounds change centres the
 * bounds and takes the largest zoom at which they fit the view less the padding on each side.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int width, int height) {
                // The zoom is taken as given here, with no clamp like the other changes have,
                // unlike AMap, which keeps every camera within its zoom range.
                return position;
            }
        });
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(target, from.zoom, from.tilt, from.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(target, Projection.clampZoom(zoom), from.tilt, from.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, Projection.clampZoom(zoom), from.tilt, from.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int width, int height) {
                double spanX = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
                double spanY = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
                float zoom = from.zoom;
                if (width > 2 * padding && height > 2 * padding) {
                    double fit = Math.min((width - 2 * padding) / Math.max(spanX, 1e-9),
                            (height - 2 * padding) / Math.max(spanY, 1e-9));
                    zoom = Projection.clampZoom((float) (Math.log(fit) / Math.log(2)));
                }
                return new CameraPosition(bounds.getCenter(), zoom, from.tilt, from.bearing);
            }
        });
    }
}
