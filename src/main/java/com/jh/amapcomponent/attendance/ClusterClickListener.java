package com.jh.amapcomponent.attendance;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Hears a tap on a cluster's marker, with the items of that cluster.
 */
public interface ClusterClickListener {
    /**
     * clusterItems is the cluster's own list, in the order the items joined.
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
