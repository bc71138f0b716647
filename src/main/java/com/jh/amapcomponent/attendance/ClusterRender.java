package com.jh.amapcomponent.attendance;

import android.view.View;

/**
 * Draws a cluster's marker.
 */
public interface ClusterRender {
    /**
     * Called once per cluster on each rebuild; the view becomes the marker's bitmap icon.
     */
    View getMarkerView(Cluster cluster);
}
