package com.jh.amapcomponent.attendance;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that lie close together at the current zoom, drawn as one marker at the first item's place.
 */
public class Cluster {
    /**
     * Fixed at the first item's place. Later items join by their distance to this point, not to
     * each other, and it never moves.
     */
    private final LatLng center;
    private final List<ClusterItem> clusterItems = new ArrayList<>();
    private Marker marker;

    public Cluster(LatLng center) {
        this.center = center;
    }

    public LatLng getCenterLatLng() {
        return center;
    }

    public void addClusterItem(ClusterItem item) {
        clusterItems.add(item);
    }

    public List<ClusterItem> getClusterItems() {
        // Returns the live list, not a copy, so renderer and click listener see the cluster's
        // items in joining order.
        return clusterItems;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
