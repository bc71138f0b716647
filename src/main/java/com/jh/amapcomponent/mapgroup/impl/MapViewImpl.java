/*
 * Defines the contract between map screens and a map view. Data arrives as MapModel lists through
 * setMapData. The camera moves through the setMapChange overloads, setMapChangeLocation or
 * setCurrentZoom, and single entries are refreshed or removed by int position. Views for markers,
 * info windows and the bottom panel come from nested callback interfaces that the caller supplies.
 * Implementations decide when those callbacks run.
 */
package com.jh.amapcomponent.mapgroup.impl;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.liveinterface.dto.AreaDto;

import java.util.List;

public interface MapViewImpl {
    //根据返回的model 获取当前View
    interface GetInfoWindowViewCallBack {
        View getInfoWindowView(Marker marker, boolean isInfoWindowClick, String name);
    }

    /**
     * Supplies marker views and receives taps on markers, polylines and persons. getClickView is
     * given the clicked state, so one callback can return different views for the clicked and
     * unclicked forms of the same position.
     */
    interface GetViewCallBack {
        View getClickView(boolean clicked, int position);
        void onClick(int position);
        void onClickPolyLine(String polyLineId,String polyLineType);
        void onPersonClick(String franchiseeId);

        //     iconClick编辑功能
        void HandlePolygonOption(String iconClick);

    }


    interface OnMapClickOutsideLisener {
        void onClickViewOutSide(int position, int mapIdenty);
    }

    interface GeBitMapCallBack {
        Bitmap getBitMap(int position);
    }

    interface GetBottomView {
        View getBottomView();
    }


    //定位到自己的位置
    void setMapSelfLocation();

    void setCurrentZoom(float zoom);

    float getCurrentZoom();

    void setMapBottomView(GetBottomView getBottomView);

    void setMapData(List<MapModel> list);

    /**
     * Three overloads move the camera: bounds with a distance, a point list, or a point with a
     * zoom. Java picks the overload from the argument types, so passing a LatLng and a float
     * selects the last one.
     */
    void setMapChange(LatLngBounds bounds, int distance);

    void setMapChange(List<LatLng> bounds);

    void setMapChangeLocation(LatLng location);

    void setMapChange(LatLng location, float zoom);

    void getMapIconView(GetViewCallBack getViewCallBack, boolean isInfoWindowClick);

    AreaDto getLoactionPoint(int position);



    void notifyDataChanged();

    void notifyItemChanged(int position);

    void getMapInfoWindowView(GetInfoWindowViewCallBack getViewCallBack);

    void  removerMarker( int position);


}
