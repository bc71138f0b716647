package com.jh.amapcomponent.attendance;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jh.amapcomponent.utils.AMapUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the items on the map into clusters: an item joins the first cluster whose place lies
 * within clusterSize pixels at the current zoom, else it starts a cluster. Each camera change that
 * has finished builds the clusters on screen again, with one marker each; a tap on a marker goes
 * to the click listener with the cluster's items.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap aMap;
    /**
     * Kept as given, not copied, so changes to the list show at the next rebuild.
     */
    private final List<ClusterItem> items;
    private final int clusterSize;
    private final List<Cluster> clusters = new ArrayList<>();
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;
    private ClusterVisibleItems clusterVisibleItems;

    public ClusterOverlay(AMap aMap, List<ClusterItem> items, int clusterSize, Context context) {
        this.aMap = aMap;
        this.items = items;
        this.clusterSize = clusterSize;
        // Takes over the map's camera-change and marker-click listeners, replacing any set before.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // Runs before any renderer is set, so no markers are drawn until setClusterRenderer.
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
        // Each setter rebuilds, so a new renderer or listener acts at once rather than after the
        // next camera move.
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clusterClickListener = listener;
    }

    public void setClusterVisibleItemsListener(ClusterVisibleItems listener) {
        clusterVisibleItems = listener;
        assignClusters();
    }

    public void onDestroy() {
        removeMarkers();
        clusters.clear();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object cluster = marker.getObject();
        if (clusterClickListener != null && cluster instanceof Cluster) {
            clusterClickListener.onClick(marker, ((Cluster) cluster).getClusterItems());
        }
        // Returning true consumes every marker tap, so the map's own info window and centering
        // never happen.
        return true;
    }

    private void removeMarkers() {
        for (Cluster cluster : clusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
    }

    private void assignClusters() {
        removeMarkers();
        clusters.clear();
        // Only items inside the visible bounds are clustered; items off screen get no marker.
        LatLngBounds visible = aMap.getProjection().getVisibleRegion().latLngBounds;
        // Meters per pixel times clusterSize gives the joining radius in meters. For example, 2 m
        // per pixel with clusterSize 100 gives 200 m.
        double distance = aMap.getScalePerPixel() * clusterSize;
        for (ClusterItem item : items) {
            LatLng position = item.getPosition();
            if (!visible.contains(position)) {
                continue;
            }
            Cluster near = null;
            for (Cluster cluster : clusters) {
                LatLng center = cluster.getCenterLatLng();
                // haversine's result is scaled by 1000 to compare with meters. An item joins the
                // first cluster under the radius in creation order, not the nearest.
                if (AMapUtils2.haversine(center.latitude, center.longitude, position.latitude, position.longitude) * 1000 < distance) {
                    near = cluster;
                    break;
                }
            }
            if (near == null) {
                near = new Cluster(position);
                clusters.add(near);
            }
            near.addClusterItem(item);
        }
        // Without a renderer the clusters are still built and reported, only not drawn.
        if (clusterRender != null) {
            for (Cluster cluster : clusters) {
                Marker marker = aMap.addMarker(new MarkerOptions().position(cluster.getCenterLatLng())
                        .title(cluster.getClusterItems().get(0).getMName())
                        .icon(BitmapDescriptorFactory.fromView(clusterRender.getMarkerView(cluster))));
                // The cluster rides on its marker so onMarkerClick can find it.
                marker.setObject(cluster);
                cluster.setMarker(marker);
            }
        }
        if (clusterVisibleItems != null) {
            // A copy of the list is passed, so it outlives the clear at the next rebuild; the
            // clusters in it are shared.
            clusterVisibleItems.getClusterItems(new ArrayList<>(clusters));
        }
    }
}
