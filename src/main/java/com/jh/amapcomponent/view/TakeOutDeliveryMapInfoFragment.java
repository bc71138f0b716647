/*
 * Shows a map with one flat, non-draggable marker per entry in a list of beans, each marker's icon
 * drawn from that bean's view. The camera is optionally centred on a given point. The markers and
 * centre come from the two-argument constructor and are applied once the view is created.
 * refreshMark later swaps the markers, but the map only exists after onCreateView has run. The
 * MapView's lifecycle is driven by forwarding the fragment's create, resume, pause, save and
 * destroy-view callbacks to it.
 */
package com.jh.amapcomponent.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jh.locationcomponentinterface.dto.TakeOutDeliveryMapMarkInfoBean;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * 外卖配送员地图信息显示
 */
public class TakeOutDeliveryMapInfoFragment extends Fragment {
    /**
     * Created in onCreateView, so every method that touches it assumes the view exists.
     */
    private MapView mv_map;
    private AMap map;
    /**
     * Stays null when the no-argument constructor is used, as after the system recreates the
     * fragment, and then the map is shown with no markers and no centre.
     */
    private List<TakeOutDeliveryMapMarkInfoBean> markList;
    private TakeOutDeliveryMapMarkInfoBean mapCenter;

    public TakeOutDeliveryMapInfoFragment() {
    }

    /**
     * Only stores the arguments; nothing reaches the map until onCreateView runs initView.
     */
    public TakeOutDeliveryMapInfoFragment(List<TakeOutDeliveryMapMarkInfoBean> markList, TakeOutDeliveryMapMarkInfoBean mapCenter) {
        this.markList = markList;
        this.mapCenter = mapCenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_out_delivery_map_info, container, false);
        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {
        mv_map = view.findViewById(R.id.mv_map);
        // MapView needs onCreate with the saved state before getMap returns a usable map, so this
        // call must stay ahead of any map access.
        mv_map.onCreate(savedInstanceState);
        map = mv_map.getMap();
        if (null != markList && markList.size() > 0) {
            int count = markList.size();
            for (int i = 0; i < count; i++) {
                MarkerOptions markerOptions = new MarkerOptions();//在地图上添加marker
                markerOptions.position(new LatLng(markList.get(i).getLatitude(), markList.get(i).getLongitude()));
                markerOptions.draggable(false);//设置Marker不可拖动
                // The icon is a bitmap rendered from the bean's view at this moment, so later
                // changes to that view do not update the marker.
                markerOptions.icon(BitmapDescriptorFactory.fromView(markList.get(i).getView()));
                markerOptions.setFlat(true);//设置marker平贴地图效果
                map.addMarker(markerOptions);
            }
        }
        // Zoom buttons, rotation and tilt are turned off, so the user can only pan and pinch-zoom
        // a north-up, flat map.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        if (null != mapCenter) {
            // CameraPosition arguments are target, zoom 14, tilt 0 and bearing 0; moveCamera jumps
            // there without animation.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mapCenter.getLatitude(), mapCenter.getLongitude()), 14, 0, 0));
            map.moveCamera(cameraUpdate);
        }
    }


    public void refreshMark(List<TakeOutDeliveryMapMarkInfoBean> markList, TakeOutDeliveryMapMarkInfoBean mapCenter) {
        this.markList = markList;
        // clear removes every marker, and anything else on the map, before the new list is drawn.
        // It throws if called before onCreateView has set map.
        map.clear();
        if (null != markList && markList.size() > 0) {
            int count = markList.size();
            for (int i = 0; i < count; i++) {
                MarkerOptions markerOptions = new MarkerOptions();//在地图上添加marker
                markerOptions.position(new LatLng(markList.get(i).getLatitude(), markList.get(i).getLongitude()));
                markerOptions.draggable(false);//设置Marker不可拖动
                markerOptions.icon(BitmapDescriptorFactory.fromView(markList.get(i).getView()));
                markerOptions.setFlat(true);//设置marker平贴地图效果
                map.addMarker(markerOptions);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super so its native resources go while the view is still
        // attached.
        mv_map.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mv_map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mv_map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_map.onSaveInstanceState(outState);
    }
}
