package com.jh.amapcomponent.attendance;

import java.util.List;

/**
 * Hears the clusters on screen each time they are built again.
 */
public interface ClusterVisibleItems {
    /**
     * clusters is a copy of the overlay's list, empty when no item is on screen.
     */
    void getClusterItems(List<Cluster> clusters);
}
