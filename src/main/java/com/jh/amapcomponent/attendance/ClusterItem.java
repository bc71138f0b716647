package com.jh.amapcomponent.attendance;

import com.amap.api.maps.model.LatLng;

/**
 * One person's position on the attendance map, as the cluster overlay groups it.
 */
public interface ClusterItem {
    /**
     * Read for every item each time the clusters are built again.
     */
    LatLng getPosition();

    String getMId();

    String getMUserId();

    String getMName();

    /** The local file of the head photo, once downloaded. */
    String getMHeaderIcon();

    String getMTime();
}
