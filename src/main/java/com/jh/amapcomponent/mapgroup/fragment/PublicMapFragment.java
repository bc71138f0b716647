/*
 * Hosts an AMap TextureMapView inside a fragment and turns lists of MapModel records into markers,
 * polygons and risk polylines, then reports taps on them through MapViewImpl callbacks. Loads go
 * through setMapDataThread, which starts a MyTask that calls setMapListData off the main thread.
 * That method fills datas, builds the options and hands them to drawPolygons and
 * startMarkerAnimation. Markers carry their identity in the title as "flagId@@index", where index
 * points into datas, and the selection, refresh and animation paths split that title to find the
 * model and icon view. While a task runs, mIsRuning makes marker taps do nothing.
 */
package com.jh.amapcomponent.mapgroup.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.amapcomponent.mapgroup.utils.FrameAnimationUtils;
import com.jh.amapcomponent.mapgroup.utils.MapUtils;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.utils.AMapUtils2;
import com.jh.amapcomponent.utils.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.location.LocationService;
import com.jh.permission.JHPermission;
import com.jh.util.DensityUtil;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.util.NetUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts as its own listener for marker, polyline, map click, camera, touch, location and
 * info-window events. setMapConfig and setInfoWindowListener register it, and callers get the
 * results through the callbacks they pass to the setters.
 */
public class PublicMapFragment extends Fragment implements AMap.OnMarkerClickListener,
        AMap.OnPolylineClickListener, AMap.OnMapClickListener, AMap.OnCameraChangeListener, AMap.OnMapTouchListener, MapViewImpl,
        AMap.OnMyLocationChangeListener, AMap.InfoWindowAdapter {
    /**
     * aMap is taken from mapView in onCreateView. Many methods dereference it without a check, so
     * they need the view to have been created first.
     */
    private TextureMapView mapView;
    private AMap aMap;
    /**
     * Applied to UiSettings in setMapConfig; only the boolean constructor changes it from true.
     */
    private boolean allGesturesEnabled = true;
    public Circle mCurrentCircle;
    private Animation animation;
    /**
     * Length in milliseconds of one pulse in the startMySlefMarkerAnimation overloads.
     */
    private int duration = 1800;
    /**
     * Keeps setMapConfig from running again when onCreateView is called for a reused layout;
     * setMapConfig sets it as its last step.
     */
    private boolean isSetMapConfig = false;
    /**
     * Drawn area polygons keyed by annotation code. handlerPolygon hit-tests them on map clicks,
     * and drawPolygons and removePolygons maintain them.
     */
    private Map<String, Polygon> pPolygonMap = new HashMap<>();
    private Polyline mPolyline;
    private AMap.OnCameraChangeListener cameraChangeListener;
    private OnMapChangeFinish chageFinish;
    /**
     * Inflated on the first onCreateView and returned on later calls, so the same map view
     * survives view re-creation.
     */
    private View mapLayout;
    Polyline polyline = null;

    private AMap.OnMapTouchListener mOnTouchEventListener;
    private MapListner mapListner;
    private MyLocationStyle myLocationStyle;
    private MapViewImpl.GetViewCallBack viewCallBack;
    private MapViewImpl.OnMapClickOutsideLisener onClickViewOutSide;
    private MapViewImpl.GetInfoWindowViewCallBack infoWindowCallBack;
    /**
     * Last fix stored by onMyLocationChange. Both stay 0 until a fix arrives while addressListner
     * is set.
     */
    private double selfLng, selfLat;

    public AMap.OnMyLocationChangeListener myLocationChangeListener;
    private OnAddress addressListner;


    List<MapDataSourceBean> mapDataSourceBeans = new ArrayList<>();
    /**
     * Data markers in the order startMarkerAnimation produced them. setMarkerClick,
     * notifyItemChanged and removerMarker index into this list, and the refresh methods lock on
     * it.
     */
    private List<Marker> mapScreenMarkers = new ArrayList<>();

    /**
     * Markers of the latest load only; startMarkerAnimation rebuilds it and the delayed pulse
     * walks it.
     */
    List<Marker> mapScreenMarkersCurrent = new ArrayList<>();
    private List<SmoothMoveMarker> smoothMoveMarkers;
    /**
     * All loaded models. The number after "@@" in a marker title is a position in this list.
     */
    private List<MapModel> datas = new ArrayList<MapModel>();


    /**
     * True while MyTask or FrushmarkerTask is in doInBackground. onMarkerClick returns at once
     * while it is set; onPostExecute or onCancelled reset it.
     */
    private boolean mIsRuning = false;

    private FrushmarkerTask mFrushmarkerTask;
    private MyTask mMyTask;
    private OnLoadDataListener mOnLoadDataListener;
    private OnTouchDownListener mOnTouchDownListener;
    /**
     * Bound to the thread that constructs the fragment; it runs the delayed marker pulse.
     */
    private Handler handler = new Handler();

    int index = 0;
    private List<Polyline> polylines;
    /**
     * Checked by the loop in setMapListData; once true, the remaining models of the batch are
     * skipped.
     */
    boolean mIsDown = false;

    // 地址解析
    private GeocodeSearch geocoderSearch;

    /**
     * 记录单击事件触发时间
     */
    private long lastClickTime = 0;
    /**
     * Screen position of the last ACTION_DOWN. onTouch compares it with ACTION_UP to detect a
     * drag.
     */
    private float x;
    private float y;

    /**
     * 单击事件时间间隔
     */
    private static final long SPACE_TIME = 260;

    /**
     * Values given to these constructors live only in fields. A fragment the system recreates
     * through the no-argument constructor therefore starts with the defaults: gestures on and no
     * MapListner.
     */
    public PublicMapFragment(boolean allGesturesEnabled) {
        this.allGesturesEnabled = allGesturesEnabled;
    }

    public PublicMapFragment(MapListner mapListner) {
        this.mapListner = mapListner;
    }

    /**
     * Holds 1 or 2. setMapChange(LatLng, float) flips it to choose which of its two targets it
     * moves to next.
     */
    public int getChangeType_grilmap() {
        return changeType_grilmap;
    }

    public Map<String, Polygon> getpPolygonMap() {
        return pPolygonMap;
    }

    private MapRiskListener mapRiskListener;

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public void setPolylines(List<Polyline> polylines) {
        this.polylines = polylines;
    }

    public void setMapRiskListener(MapRiskListener mapRiskListener) {
        this.mapRiskListener = mapRiskListener;
    }

    public void setMapListener(MapListner mapListner) {
        this.mapListner = mapListner;
    }

    public PublicMapFragment() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Sends the location broadcast, limited to receivers that hold the permission
        // LocationUtils returns. onDestroy sends the same intent again.
        Intent currentLocation = new Intent("com.jh.amapcomponent.LOCATION_SEND");
        getActivity().sendBroadcast(currentLocation, LocationUtils.getLocationPermission(getActivity()));

        // TextureMapView draws through a TextureView, which renders only in a hardware-accelerated
        // window, so the flag is set on the whole activity window.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        try {
            // Inflation and mapView.onCreate happen only on the first call; later calls reuse the
            // layout.
            if (mapLayout == null) {
                mapLayout = inflater.inflate(R.layout.fragment_public_map,null);
                mapView = (TextureMapView) mapLayout.findViewById(R.id.mapview);
                mapView.onCreate(savedInstanceState);
                if (aMap == null) {
                    aMap = mapView.getMap();
                } else {
                    if (mapLayout.getParent() != null) {
                        ((ViewGroup)mapLayout.getParent()).removeView(mapLayout);
                    }
                }
            }
            // Both lists are recreated on every call. This drops the references to earlier track
            // lines and moving markers without removing them from the map.
            polylines = new ArrayList<>();
            smoothMoveMarkers=new ArrayList<>();
            if (aMap != null) {
                // Cache removal, reload and a redraw run on every view creation, including for a
                // reused layout.
                aMap.removecache();
                aMap.reloadMap();
                aMap.runOnDrawFrame();
                // setMapConfig runs only while isSetMapConfig is false. Without location
                // permission it waits for the grant callback from PermissionLauncher, which
                // receives the context inside a WeakReference.
                if (!isSetMapConfig) {
                    if (JHPermission.getInstance(AppSystem.getInstance().getContext()).
                            checkPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_FINE_LOCATION"})) {
                        setMapConfig();
                    } else {
                        // 未授权时延迟申请定位权限，授权后再初始化地图配置
                        mapView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PermissionLauncher.INSTANCE.launch(new WeakReference<Context>(getContext()), new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        setMapConfig();
                                        return null;
                                    }
                                });
                            }
                        }, 1500);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * AMap delivers the screenshot to the listener asynchronously.
     */
    public void getMapScreenShot(AMap.OnMapScreenShotListener listener){
        aMap.getMapScreenShot(listener);
    }

    /**
     * Needs a non-null aMap. Gestures follow allGesturesEnabled, but tilt and rotate are turned
     * off and the zoom buttons hidden in every case. Registers this fragment as the polyline,
     * marker, map-click, camera and touch listener, then tells mapListner the map is ready. A
     * later setOnTouchEvent(true, ...) replaces the touch registration.
     */
    private void setMapConfig() {
        UiSettings mapSettings = aMap.getUiSettings();

        mapSettings.setAllGesturesEnabled(allGesturesEnabled);
        mapSettings.setZoomControlsEnabled(false);
        mapSettings.setTiltGesturesEnabled(false);
        mapSettings.setRotateGesturesEnabled(false);
        mapSettings.setLogoBottomMargin(-50);

        aMap.setOnPolylineClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        if (mapListner != null) {
            mapListner.onInitFinish();
        }
        isSetMapConfig = true;
    }

    /**
     * MapView needs the host lifecycle forwarded. onResume, onPause, onDestroy and
     * onSaveInstanceState each pass theirs to mapView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public float getCurrentZoom() {
       return aMap.getCameraPosition().zoom;
    }

    /**
     * Jumps without animation, unlike the animateCamera calls elsewhere. setMapListData and
     * drawPolygons use it to reach zoom 18 or 20 before centering.
     */
    @Override
    public void setCurrentZoom(float zoomIndex) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomIndex));
    }

    public void setOncameraChangeLisener(AMap.OnCameraChangeListener cameraChangeListener) {
        this.cameraChangeListener = cameraChangeListener;
    }

    /**
     * Call this only after getMapInfoWindowView has set infoWindowCallBack, because getInfoWindow
     * uses that callback.
     */
    public void setInfoWindowListener(){
        if (aMap != null) {
            aMap.setInfoWindowAdapter(this);
        }
    }

    /**
     * The three overloads build the same transparent-circle style with a 2000 ms interval and make
     * this fragment the location listener. This one fixes the mode to follow-without-centering,
     * the next takes the mode from the caller, and the last one also sets whether the dot is
     * shown.
     */
    public void initLocation(){
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.store_info_location));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setOnMyLocationChangeListener(this);

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);// 连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。

        aMap.setMyLocationStyle(myLocationStyle);
    }

    public void initLocation(int type){
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.store_info_location));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setOnMyLocationChangeListener(this);

        myLocationStyle.myLocationType(type);

        aMap.setMyLocationStyle(myLocationStyle);
    }


    public void initLocation(int type,boolean isCarvas){
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.store_info_location));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setOnMyLocationChangeListener(this);
        myLocationStyle.showMyLocation(isCarvas);
        myLocationStyle.myLocationType(type);

        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        Intent currentLocation = new Intent("com.jh.amapcomponent.LOCATION_SEND");
        getActivity().sendBroadcast(currentLocation, LocationUtils.getLocationPermission(getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private boolean isClickMaker = false;

    /**
     * Pops a newly added marker from zero to full size over 500 ms. The animation object is built
     * on first use and then shared by every later marker.
     */
    private void startGrowAnimation(Marker marker) {
        if (marker != null) {
            if (animation == null) {
                animation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f);
                animation.setInterpolator(new LinearInterpolator());
                //整个移动所需要的时间
                animation.setDuration(500);
            }
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        }
    }


    /**
     * Risk polylines grow with zoom. Above zoom 18 the width is zoom/18*12.5 dp: zoom 19 gives
     * 19/18*12.5 ≈ 13.2 dp and zoom 20 about 13.9 dp. At 18 or below they go back to 5 dp, the
     * width setMapListData draws them with.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
        if (cameraPosition.zoom > 18) {
            for (int i = 0; i < polylineRisk.size(); i++) {
                polylineRisk.get(i).setWidth(DensityUtil.dip2px(PublicApplication.getInstance(), cameraPosition.zoom / 18 * 2.5f * 5f));
            }
        } else {
            for (int i = 0; i < polylineRisk.size(); i++) {
                polylineRisk.get(i).setWidth(DensityUtil.dip2px(PublicApplication.getInstance(), 5f));
            }
        }
    }

    public void setOnCameraChangeFinish(OnMapChangeFinish chageFinish) {
        this.chageFinish = chageFinish;
    }


    /**
     * Appends instead of replacing. Existing markers, polygons and datas entries stay, and the new
     * markers are numbered after them.
     */
    public void addMapData(List<MapModel> mapModels) {
        setMapDataThread(true, mapModels);
    }

    public void stopAnimaCamera() {
        if (aMap != null) {
            aMap.stopAnimation();
        }
    }

    /**
     * The finish callback is told first, then the chained camera listener.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (chageFinish != null) {
            chageFinish.onMapChangeFinish(cameraPosition);
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }


    public void setMapOutSideLisener(MapViewImpl.OnMapClickOutsideLisener mapClickOutsideLisener) {
        this.onClickViewOutSide = mapClickOutsideLisener;
    }



    /**
     * Hit-tests in priority order: risk polylines first, with tolerance 10 passed to
     * AMapUtils2.isPointOnPolyline, then polygons. Only a tap on neither clears the selected
     * marker as a type-1 outside click. An open info window is hidden in every case.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Log.e("mapdev","onMapClick");
        boolean isRiskEvent = false;
        for (int i = 0; i < polylineRisk.size(); i++) {
            List<LatLng> points = polylineRisk.get(i).getPoints();
            List<double[]> line = new ArrayList<>();
            for (int j = 0; j < points.size(); j++) {
                line.add(new double[]{points.get(j).latitude, points.get(j).longitude});
            }
            isRiskEvent = AMapUtils2.isPointOnPolyline(latLng, points, 10);
            if (isRiskEvent) {
                break;
            }
        }

        boolean isRiskArea = false;
        if (!isRiskEvent) {
            isRiskArea = handlerPolygon(latLng, true);
        }
        if (!isRiskEvent && !isRiskArea) {
            onMapAllClick(1);
        }
        if (mCurrentInfoWindowMarker != null && mCurrentInfoWindowMarker.isInfoWindowShown()) {
            mCurrentInfoWindowMarker.hideInfoWindow();
        }
    }

    /**
     * Returns true for the first polygon that contains the point; HashMap iteration order decides
     * which one wins when areas overlap. With isHandler set, viewCallBack.HandlePolygonOption
     * receives that polygon's annotation code, so viewCallBack must be set before a polygon is
     * tapped.
     */
    private boolean handlerPolygon(LatLng latLng, boolean isHandler) {
        if (pPolygonMap != null && pPolygonMap.size() > 0) {
            Iterator<Map.Entry<String, Polygon>> iterator = pPolygonMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Polygon> entry = iterator.next();
                String key = entry.getKey();
                boolean isClick = entry.getValue().contains(latLng);
                if (isClick) {
                    if (isHandler) {
                        viewCallBack.HandlePolygonOption(key);
                    }
                    return isClick;
                }
            }
        }
        return false;
    }

    /**
     * Removes each polygon from the map before dropping the map entries, so no drawn overlay is
     * left without a reference.
     */
    private void removePolygons() {
        if (pPolygonMap != null && pPolygonMap.size() > 0) {
            Iterator<Map.Entry<String, Polygon>> iterator = pPolygonMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Polygon> entry = iterator.next();
                entry.getValue().remove();
            }
        }
        pPolygonMap.clear();
    }


    /**
     * mCurrentMarker is the selected marker whose icon onMapAllClick restores.
     * mCurrentInfoWindowMarker is the marker whose info window onMapClick hides.
     */
    private Marker mCurrentMarker;
    private Marker mCurrentInfoWindowMarker;

    /**
     * Deselects mCurrentMarker and reports an outside click. type gives the cause: 0 for new data
     * or clear, 1 for a map tap, 2 for another marker tapped, 3 for a touch release, 4 for a
     * replacement load. Nothing happens unless isClickSetIcon is on. With no selection the
     * listener gets position -1.
     */
    public void onMapAllClick(int type) {
        try {
            if (isClickSetIcon) {
                if (mCurrentMarker == null) {
                    if (onClickViewOutSide != null) {
                        onClickViewOutSide.onClickViewOutSide(-1, type);
                    }
                    return;
                }
                String title = mCurrentMarker.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // The title has the form flagId@@index; for example "a1@@4" gives position 4.
                    // A title with another number of parts only clears the selection. A
                    // non-numeric index throws into the catch, which leaves mCurrentMarker set.
                    String[] titles = title.split("@@");
                    if (titles.length == 2) {
                        int position = Integer.valueOf(titles[1]);
                        // Type 4 comes from a replacement load, which deselects without telling
                        // the listener.
                        if (type != 4) {
                            if (onClickViewOutSide != null) {
                                onClickViewOutSide.onClickViewOutSide(position, type);
                            }
                        }
                        // 恢复上一个选中的marker图标
                        if (viewCallBack != null) {
                            // The unselected view restores the icon. When the callback returns no
                            // view, the marker is taken off the map and out of mapScreenMarkers.
                            View view = viewCallBack.getClickView(false, position);
                            if (view != null) {
                                mCurrentMarker.setIcon(BitmapDescriptorFactory.fromView(view));
                                aMap.runOnDrawFrame();
                            } else {
                                mapScreenMarkers.remove(mCurrentMarker);
                                mCurrentMarker.remove();
                            }
                        }
                    }
                } else {
                    // A marker with an empty title has no model to restore from, so it is deleted.
                    mapScreenMarkers.remove(mCurrentMarker);
                    mCurrentMarker.remove();
                }
                mCurrentMarker = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With isSelf, the given listener replaces this fragment on the map, which stops onTouch here
     * and the touch-driven deselection with it. Otherwise onTouch calls it first.
     */
    public void setOnTouchEvent(boolean isSelf, AMap.OnMapTouchListener onTouchEvent) {
        if (isSelf) {
            aMap.setOnMapTouchListener(onTouchEvent);
        } else {
            mOnTouchEventListener = onTouchEvent;
        }
    }

    /**
     * A release counts as a drag when it comes more than SPACE_TIME after the previous release and
     * moved over 35 px on either axis; the selection is then cleared and mOnTouchDownListener gets
     * 2. A release within SPACE_TIME of the previous one clears the selection without the movement
     * test. Every release records its time and reports 1. Example: down at (100,100) and up at
     * (100,150), 400 ms after the last release, is a drag.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (mOnTouchEventListener != null) {
            mOnTouchEventListener.onTouch(motionEvent);
        }


        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//捕获第一次按下的坐标
            Log.e("mapdev","MotionEvent.ACTION_DOWN");
            x = motionEvent.getX();
            y = motionEvent.getY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.e("mapdev","MotionEvent.ACTION_UP");
            //间隔260毫秒
            long currentTime = System.currentTimeMillis();
            Log.e("zhiayd_map",currentTime - lastClickTime + "");
            if (currentTime - lastClickTime > SPACE_TIME) {
                if (Math.abs(motionEvent.getX() - x) > 35 || Math.abs(motionEvent.getY() - y) > 35) {
                    LogUtil.println("club_onTouch:2");
                    onMapAllClick(3);
                    if(mOnTouchDownListener != null) {
                        mOnTouchDownListener.onTouch(2);
                    }
                }

            } else {
                onMapAllClick(3);
            }
            lastClickTime = currentTime;
            if(mOnTouchDownListener != null) {
                mOnTouchDownListener.onTouch(1);
            }
        }
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.mOnLoadDataListener = onLoadDataListener;
    }

    public void setmOnTouchDownListener(OnTouchDownListener listener) {
        this.mOnTouchDownListener = listener;
    }


    /**
     * Empty colors fall back to the defaults. If adding the circle throws, it retries once with
     * radius 1000 and the same colors and stroke.
     */
    public Circle drawCircle(com.amap.api.maps.model.LatLng latLng, String fillColor
            , String strokColor, int radius, int strokBold) {
        if (TextUtils.isEmpty(fillColor)) {
            fillColor = "#4d44C0EE";
        }
        if (TextUtils.isEmpty(strokColor)) {
            strokColor = "#302DB2FF";
        }
        try {
            return aMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                    .fillColor(Color.parseColor(fillColor))
                    .strokeColor(Color.parseColor(strokColor)).strokeWidth(strokBold));
        } catch (Exception e) {
            return aMap.addCircle(new CircleOptions().center(latLng).radius(1000)
                    .fillColor(Color.parseColor(fillColor))
                    .strokeColor(Color.parseColor(strokColor)).strokeWidth(strokBold));
        }
    }

    /**
     * When true, tapping a marker swaps it to its selected icon and onMapAllClick restores it
     * later. When false, taps are only reported through viewCallBack.onClick. getMapIconView sets
     * it together with the view callback.
     */
    public boolean isClickSetIcon = false;

    public void setisClickSetIcon(boolean isClickSetIcon) {
        this.isClickSetIcon = isClickSetIcon;
    }

    /**
     * Simulates a tap on the marker at list position i; positions past the end are ignored.
     */
    public void setMarkerClick(int i) {
        if (mapScreenMarkers != null && i < mapScreenMarkers.size()) {
            onMarkerClick(mapScreenMarkers.get(i));
        }
    }

    public boolean getIsRuning() {
        return mIsRuning;
    }

    String upReportURl = "";
    /**
     * Risk polylines from setMapListData. Their width follows the zoom, and map clicks hit-test
     * them. Only clearMapData empties this list, so replacement loads add to it.
     */
    List<Polyline> polylineRisk = new ArrayList<>();


    /**
     * Without a network connection the tap only shows a toast. Otherwise the polyline id is looked
     * up in polyLineData to find the markId stored when the line was drawn. Lines drawn by other
     * methods are not in that map and report a null id.
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        if (!NetUtils.isNetworkConnected(getActivity())) {
            JHToastUtils.showLongToast("网络不可用");
            return;
        }
        String infoId = polyLineData.get(polyline.getId());
        if (viewCallBack != null) {

            viewCallBack.onClickPolyLine(infoId, upReportURl);


        }
    }

    public void setUpReportURl(String url) {
        this.upReportURl = url;
    }

    /**
     * Returns true on every path. A marker carrying an object, such as the moving track markers
     * drawLine tags "self:" or "other:", is reported as a person click with that text. A marker
     * without a title acts like a map tap.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (mIsRuning) {
            return true;
        }
        if (infoWindowCallBack != null) {
            marker.showInfoWindow();
        }
        Log.e("mapdev","onMakerClick");

        String title = marker.getTitle();
        Object object = marker.getObject();
        if (object != null) {
            if (viewCallBack != null) {
                String memberId = object.toString();
                viewCallBack.onPersonClick(memberId);
            }
            return true;
        }
        if (title == null) {
            onMapAllClick(1);
            return true;
        }
        // 再次点击当前已选中的marker时不处理
        if (mCurrentMarker != null && mCurrentMarker.getTitle() != null && isClickSetIcon && mCurrentMarker.getTitle().equalsIgnoreCase(marker.getTitle())) {
            return true;
        } else {
            // The previous selection is restored before this marker becomes the current one.
            onMapAllClick(2);
            mCurrentMarker = marker;
            mCurrentInfoWindowMarker = marker;
            // In report-only mode the number after "@@" goes to viewCallBack.onClick. A title
            // without that part throws, and the exception is ignored.
            if (!isClickSetIcon) {

                if (!TextUtils.isEmpty(title)) {
                    String[] titles = title.split("@@");
                    try {
                        if (viewCallBack != null) {
                            viewCallBack.onClick(Integer.valueOf(titles[1]));
                        }
                    } catch (Exception e) {
                    }
                }

                return true;
            }
            // Raised above neighbouring markers so the selected icon is not hidden.
            marker.setToTop();
            if (!TextUtils.isEmpty(title)) {
                String[] titles = title.split("@@");
                if (titles.length == 2) {
                    try {
                        int position = Integer.valueOf(titles[1]);
                        if (viewCallBack != null) {
                            View view = viewCallBack.getClickView(true, position);
                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
                            // The tag on the selected view chooses the icon. For a model with
                            // selectType 1, the ANIM_STANDER tag uses the view as is and clears
                            // mCurrentMarker so the next outside click does not restore it. Any
                            // tag other than GET_STANDER is enlarged 1.5 times through bigBitmap.
                            // Every other case, including a position past the end of datas, uses
                            // the view unchanged.
                            boolean isFlaggerTake = GET_STANDER.equals((String) view.getTag());
                            boolean isFlaggerAnim = ANIM_STANDER.equals((String) view.getTag());
                            if (datas.size() > position && datas.get(position).getSelectType() == 1 && isFlaggerAnim) {
                                marker.setIcon(descriptor);
                                mCurrentMarker = null;
                            } else if (datas.size() > position && datas.get(position).getSelectType() == 1 && !isFlaggerTake) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(PublicMapFragment.this.bigBitmap(descriptor.getBitmap())));
                            } else {
                                marker.setIcon(descriptor);
                            }
                        } else {
                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(null);
                            marker.setIcon(descriptor);
                        }

                        aMap.runOnDrawFrame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Scales by 1.5 on both axes with filtering; for example, 40×60 px becomes 60×90 px. The
     * source bitmap is recycled, so callers must not use the descriptor's bitmap afterwards.
     */
    private static Bitmap bigBitmap(Bitmap bit) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1.5f); //長さ＆横幅割合倍数
        Bitmap bigBit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);
        bit.recycle();
        return bigBit;
    }

    /**
     * Converts screen pixels to a map coordinate through the current projection, so the result
     * changes as the camera moves.
     */
    public LatLng transScreenPoint(int x, int y) {
        Point point = new Point();
        point.x = x;
        point.y = y;
        return aMap.getProjection().fromScreenLocation(point);
    }

    /**
     * Reverse-geocodes a point within 200 m and reports the formatted address. AMap search returns
     * 1000 on success; any other code goes to the listener as text with isSucc false, and a
     * success without an address calls nothing. getAddress and getAddressDesc share geocoderSearch
     * and each call replaces its listener, so a reply still pending from an earlier call reaches
     * the newest listener.
     */
    public void getAddress(LocationService.LatLng latLng, final Context context, final OnAddress listener) {

        if (geocoderSearch == null) {
            try {
                geocoderSearch = new GeocodeSearch(context);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == 1000) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    ) {
                        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        listener.onState(true, addressName);
                    }
                } else {
                    listener.onState(false, i + "");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // 第一个参数表示一个Latlng点，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint mLatLngWrapper = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery latlngPoint = new RegeocodeQuery(mLatLngWrapper, 200, GeocodeSearch.AMAP);
        // 异步逆地理编码请求
        geocoderSearch.getFromLocationAsyn(latlngPoint);

    }

    /**
     * On failure, address holds the numeric result code as a string.
     */
    public interface OnAddress {
        void onState(boolean isSucc, String address);
    }

    /**
     * Same lookup as getAddress, but hands back the whole RegeocodeAddress, or null for a code
     * other than 1000.
     */
    public void getAddressDesc(LocationService.LatLng latLng, final Context context, final  OnLocationCallback listener) {

        if (geocoderSearch == null) {
            try {
                geocoderSearch = new GeocodeSearch(context);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == 1000) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    ) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        listener.onState(true, regeocodeAddress);
                    }
                } else {
                    listener.onState(false, null);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // 第一个参数表示一个Latlng点，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint mLatLngWrapper = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery latlngPoint = new RegeocodeQuery(mLatLngWrapper, 200, GeocodeSearch.AMAP);
        // 异步逆地理编码请求
        geocoderSearch.getFromLocationAsyn(latlngPoint);

    }

    public interface OnLocationCallback {
        void onState(boolean isSucc, RegeocodeAddress address);
    }

    /**
     * Replaces the current data set through a background load.
     */
    @Override
    public void setMapData(List<MapModel> mapModels) {
        setMapDataThread(false, mapModels);

    }


    /**
     * Cancels any pending load and icon refresh before starting the new MyTask. cancel(true) only
     * interrupts the worker; setMapListData is synchronized, so loads on this fragment run one
     * after another.
     */
    private synchronized void setMapDataThread(boolean isHave, List<MapModel> mapModels) {
        if (mMyTask != null) {
            mMyTask.cancel(true);
        }
        if (mFrushmarkerTask != null) {
            mFrushmarkerTask.cancel(true);
        }
        mMyTask = new MyTask(mapModels, isHave);
        mMyTask.execute();
    }

    public List<Polyline> getPolylineRisk() {
        return polylineRisk;
    }

    /**
     * Set the first time polygons or risk lines center the camera at zoom 20; later loads keep the
     * user's view. isLineInitLevel does the same for the zoom-18 jump before the first risk line.
     */
    private boolean isInitLevel = false;
    private boolean isLineInitLevel = false;
    /**
     * Toggle for setMapChange(LatLng, float): 1 means the next call goes to the given point, 2
     * means it returns to firstGrilLatLng.
     */
    private  int changeType_grilmap = 1;

    /**
     * Runs on the MyTask worker thread. In replace mode a selected marker is deselected quietly
     * (type 4) and datas is emptied; in both modes the new models are appended. Type-110 models
     * with a position string become polygons (markType 1) or risk polylines with a status flag
     * (markType 2), and other markTypes of 110 are skipped. Every other model becomes a marker.
     * Polygons and markers are drawn together at the end.
     */
    private synchronized void setMapListData(boolean isHave, List<MapModel> listData) {
        Log.e("mapdev","setMapListData-----isAdd:"+isHave);
        List<MarkerOptions> list_MarkerOptions;
        if (!isHave) {

            if (mCurrentMarker != null) {
                onMapAllClick(4);
            }
            datas.clear();
        }
        datas.addAll(listData);
        list_MarkerOptions = new ArrayList<MarkerOptions>();
        List<PolygonOptions> polygonOptions = new ArrayList<PolygonOptions>();
        List<String> annotationCodes = new ArrayList<String>();

        try {
            // Reset for each load so firstGrilLatLng comes from the first shape of this batch.
            isFirshGril = true;

            if (datas != null && datas.size() > 0) {
                onMapAllClick(0);

                // Count of models held before this batch, used to number the new markers after
                // them. Example: 5 stored plus 3 new gives titles ending @@5, @@6 and @@7. In
                // replace mode it is 0.
                int alreadHas = datas.size() - listData.size();

                for (int i = 0; i < listData.size() && !mIsDown; i++) {
                    MapModel mapModel = listData.get(i);
                    if (mapModel == null) {
                        continue;
                    }

                    // A 110 model's markPosition is a JSON list of points, parsed with GsonUtil.
                    if (110 == mapModel.getMapDataType() && mapModel.getMarkPosition() != null && mapModel.getMarkPosition().length() > 0) {
                        if (mapModel.getMarkType() == 1) {

                            PolygonOptions polygonOption = getPolygons(mapModel);
                            polygonOptions.add(polygonOption);
                            annotationCodes.add(mapModel.getAnnotationCode());
                        }else if (mapModel.getMarkType() == 2) {
                            // The first risk line in the fragment's life jumps to zoom 18; the
                            // isInitLevel block below then raises it to 20.
                            if (!isLineInitLevel) {
                                setCurrentZoom(18);
                                isLineInitLevel = true;
                            }


                            List<com.jh.amapcomponent.dto.LatLng> latLngs = GsonUtil.parseList(mapModel.getMarkPosition(), com.jh.amapcomponent.dto.LatLng.class);
                            List<LatLng> gril = new ArrayList<>();

                            if (isFirshGril == true) {
                                if (latLngs.size() > 0) {
                                    firstGrilLatLng = new LatLng(latLngs.get(0).getLat(),
                                            latLngs.get(0).getLon());
                                    isFirshGril = false;
                                }
                                // The camera centres on the first shape point and zooms to 20 only
                                // once in the fragment's lifetime, guarded by isInitLevel. This
                                // branch calls mapRiskListener only when it is set.
                                if (!isInitLevel) {
                                    setCurrentZoom(20);
                                    if (mapRiskListener != null) {
                                        mapRiskListener.toChangeLocationIcon();
                                    }
                                    aMap.animateCamera(CameraUpdateFactory.newLatLng(firstGrilLatLng));
                                    isInitLevel = true;
                                }

                            }
                            for (com.jh.amapcomponent.dto.LatLng latLng : latLngs) {
                                gril.add(new LatLng(latLng.getLat(), latLng.getLon()));
                            }

                            PolylineOptions polylineOption = new PolylineOptions();
                            polylineOption = polylineOption.addAll(gril)
                                    .width(DensityUtil.dip2px(PublicApplication.getInstance(), 5));
                            // An unparsable markFillColor throws out of the loop into the catch,
                            // which skips the rest of the batch along with drawPolygons and
                            // startMarkerAnimation.
                            polylineOption.color(Color.parseColor(mapModel.getMarkFillColor()));

                            Polyline polyline = aMap.addPolyline(polylineOption);

                            String lineId = polyline.getId();
                            // Maps the line's AMap id to the model's markId so onPolylineClick can
                            // report which record was tapped.
                            polyLineData.put(lineId, mapModel.getMarkId());


                            this.polylineRisk.add(polyline);
                            // A flag marker at the first point shows status 1 in green and status
                            // 2 in red; other statuses get no flag. These markers are not in
                            // mapScreenMarkers, so marker reuse and replacement loads do not
                            // remove them. An empty point list throws here and ends the batch.
                            MarkerOptions markerOptions = new MarkerOptions().position(gril.get(0));

                            if (mapModel.getStatus() == 1) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.patrol_green_flag));
                                aMap.addMarker(markerOptions);
                            } else if (mapModel.getStatus() == 2) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.patrol_red_flag));
                                aMap.addMarker(markerOptions);
                            }
                        }
                    } else {
                        // Coordinates arrive as strings, and a null or non-numeric value ends the
                        // batch as above. The marker index is alreadHas + i, the model's position
                        // in datas.
                        LatLng latLngMarker = new LatLng(Double.parseDouble(mapModel.getOrdinateLat()), Double.parseDouble(mapModel.getOrdinateLon()));
                        list_MarkerOptions.add(setMarKerOptions(mapModel, latLngMarker, alreadHas + i));
                    }

                }
                // Polygons are drawn before markers. Both get the append flag, which decides
                // whether old shapes are kept.
                drawPolygons(polygonOptions, annotationCodes, isHave);
                startMarkerAnimation(list_MarkerOptions, isHave);

            }
        } catch (Exception ex) {
            // An exception stops the batch at the failing model. Lines and flags added earlier
            // stay on the map, while the collected polygons and markers are not drawn.
            Log.e("logCrash", "地图setMapData错误" + ex.toString());

        }
    }
    /**
     * First point of the first shape in the latest load; drawPolygons and setMapChange(LatLng,
     * float) center on it.
     */
    private LatLng firstGrilLatLng;
    boolean isFirshGril = false;
    /**
     * Maps AMap polyline ids to markIds. setMapListData fills it and onPolylineClick reads it.
     */
    HashMap<String, String> polyLineData = new HashMap<>();
    /**
     * Builds polygon options from the model's JSON points with a 5-pixel stroke. markColor "1"
     * gives a red stroke and any other value a green one. The fill is markFillColor at 20 percent
     * opacity. If that color cannot be parsed, the fill falls back to translucent green, or
     * translucent red for markColor "0". Each branch replaces the initial argb(1,1,1,1) values.
     */
    private PolygonOptions getPolygons(MapModel mapModel) {
        String MarkPosition = mapModel.getMarkPosition();
        List<com.jh.amapcomponent.dto.LatLng> latLngs = GsonUtil.parseList(MarkPosition, com.jh.amapcomponent.dto.LatLng.class);
        List<LatLng> latLngss = new ArrayList<>();
        if (isFirshGril == true) {
            if (latLngs.size() > 0) {
                firstGrilLatLng = new LatLng(latLngs.get(0).getLat(),
                        latLngs.get(0).getLon());
                isFirshGril = false;
            }
        }


        for (com.jh.amapcomponent.dto.LatLng latLng : latLngs) {
            latLngss.add(new LatLng(latLng.getLat(), latLng.getLon()));
        }
        PolygonOptions polygonOption = new PolygonOptions();
        int strokeColor = Color.argb(1, 1, 1, 1);
        int fillColor = Color.argb(1, 1, 1, 1);

        if ("1".equals(mapModel.getMarkColor())) {
            strokeColor = Color.rgb(255, 0, 0);
            try {
                fillColor = getAlphaColor(Color.parseColor(mapModel.getMarkFillColor()), 0.2f);
            } catch (Exception e) {
                fillColor = Color.argb(40, 0, 255, 0);
            }
        } else if ("0".equals(mapModel.getMarkColor())) {
            strokeColor = Color.rgb(0, 255, 0);
            try {
                fillColor = getAlphaColor(Color.parseColor(mapModel.getMarkFillColor()), 0.2f);
            } catch (Exception e) {
                fillColor = Color.argb(40, 255, 0, 0);
            }
        } else {
            strokeColor = Color.rgb(0, 255, 0);
            try {
                fillColor = getAlphaColor(Color.parseColor(mapModel.getMarkFillColor()), 0.2f);
            } catch (Exception e) {
                fillColor = Color.argb(40, 0, 255, 0);
            }
        }

        polygonOption.addAll(latLngss).strokeWidth(5).strokeColor(strokeColor).fillColor(fillColor);
        return polygonOption;

    }

    /**
     * Keeps the RGB channels and sets alpha to alpha*255, truncated. Example: 0xFF3366CC with 0.2
     * gives argb(51, 51, 102, 204).
     */
    public static int getAlphaColor(int color, float alpha) {
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = (color & 0x0000ff);
        return Color.argb((int) (alpha * 255.0f), r, g, b);
    }

    /**
     * 将对应marker切换为报警图标，或恢复原图标
     *
     * @param mapModel
     * @param isCallPolice
     */
    public void updateMarkerToCallPolice(MapModel mapModel, boolean isCallPolice) {
        // Scans every marker AMap has on screen, not only mapScreenMarkers, and matches on the
        // flag id before "@@". The alarm icon pulses through startMySlefMarkerAnimation with 33
        // repeats, which is 34 pulses of 1800 ms, about 61 s. Restoring uses the unselected view
        // for the title's index.
        List<Marker> markers = aMap.getMapScreenMarkers();
        if (markers != null) {
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                MarkerOptions markerOpt = marker.getOptions();
                if (markerOpt != null && markerOpt.getTitle() != null) {
                    String[] titles = marker.getOptions().getTitle().split("@@");
                    if (titles != null && titles.length >= 2) {
                        if (titles[0].equals(mapModel.getflagId())) {
                            if (isCallPolice) {
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_ploice));
                                startMySlefMarkerAnimation(marker,33);
                            } else {
                                if (viewCallBack != null) {
                                    marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, Integer.parseInt(titles[1]))));
                                } else {
                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(null);
                                    marker.setIcon(descriptor);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Redraws every data marker with its unselected view on the calling thread. When a title has
     * no usable index or viewCallBack is missing, that marker keeps its icon and the loop goes on.
     */
    public void reFrushmarker() {
        synchronized (mapScreenMarkers) {
            if (null != mapScreenMarkers && mapScreenMarkers.size() > 0) {
                for (Marker marker : mapScreenMarkers) {
                    if (null != marker) {
                        try {
                            String[] titles = marker.getTitle().split("@@");
                            marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, Integer.parseInt(titles[1]))));
                        } catch (Exception e) {
                            continue;
                        }

                    }
                }
                aMap.runOnDrawFrame();
            }
        }
    }


    /**
     * Requests a redraw; does nothing before the map exists.
     */
    public void mapRunOnDrawFrame() {
        if (aMap == null) {
            return;
        }
        aMap.runOnDrawFrame();
    }


    /**
     * 在后台任务中刷新marker图标
     */
    public void reFrushmarkerTask() {
        // Cancels a pending refresh, then runs reThreadFrushmarker on a worker thread. While it
        // runs, mIsRuning blocks marker taps. Afterwards the map redraws and
        // mOnTouchDownListener.runOnDrawFrameSucc is called.
        if (mFrushmarkerTask != null) {
            mFrushmarkerTask.cancel(true);
        }
        mFrushmarkerTask = new FrushmarkerTask();
        mFrushmarkerTask.execute();
    }

    /**
     * 刷新地图上所有marker的图标
     */
    public void reThreadFrushmarker() {
        // Markers that FrameAnimationUtils reports as clicked get a static unselected icon.
        // Otherwise, a title whose third part has "true" before ':' gets the frame-animation
        // icons, and other titles with three or more parts get the unselected view. Titles with
        // fewer parts are left as they are. An error on one marker skips only that marker.
        try {
            synchronized (mapScreenMarkers) {
                if (null != mapScreenMarkers && mapScreenMarkers.size() > 0) {
                    for (Marker marker : mapScreenMarkers) {
                        if (null != marker) {
                            try {
                                String[] titles = marker.getTitle().split("@@");
                                if (FrameAnimationUtils.AmapIconIsClick(titles[0])) {
                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, Integer.parseInt(titles[1])));
                                    marker.setIcon(descriptor);
                                    continue;
                                }
                                if (titles.length >= 3) {
                                    boolean isAi = titles[2].split(":")[0].equals("true");
                                    if (isAi) {
                                        marker.setIcons(FrameAnimationUtils.getIcons(getResources(), getContext()));
                                        marker.setPeriod(FrameAnimationUtils.period);
                                    } else {
                                        marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, Integer.parseInt(titles[1]))));
                                    }
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the icon of the marker at a list position from the given view. With isAnimation and a
     * marker not reported as clicked, frame icons are used: the big set when clicked, advanced and
     * the view tag is not GET_STANDER. Without animation, the same condition enlarges the view 1.5
     * times. Every other case uses the view unchanged. A null view or a bad title is swallowed and
     * the icon stays.
     */
    public synchronized void reFrushmarker(int position, View view, boolean isClick, boolean isAdvanced, boolean isAnimation) {
        if (mapScreenMarkers != null && position < mapScreenMarkers.size()) {
            Marker marker = mapScreenMarkers.get(position);
            if (marker != null) {
                try {
                    if (isClick) {
                        marker.setToTop();
                    }
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
                    boolean isFlaggerTake = GET_STANDER.equals((String) view.getTag());
                    String[] titles = marker.getTitle().split("@@");
                    if (isAnimation && !FrameAnimationUtils.AmapIconIsClick(titles[0])) {
                        // The single & evaluates both operands but gives the same result as && for
                        // booleans.
                        if (isClick && !isFlaggerTake & isAdvanced) {
                            marker.setIcons(FrameAnimationUtils.getBigIcons(getResources(), getContext()));
                            marker.setPeriod(FrameAnimationUtils.period);
                        } else {
                            marker.setIcons(FrameAnimationUtils.getIcons(getResources(), getContext()));
                            marker.setPeriod(FrameAnimationUtils.period);
                        }
                    } else if (isClick && !isFlaggerTake & isAdvanced) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(PublicMapFragment.this.bigBitmap(descriptor.getBitmap())));
                    } else {
                        marker.setIcon(descriptor);
                    }
                    aMap.runOnDrawFrame();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * View tags compared in onMarkerClick and reFrushmarker to choose between plain, enlarged and
     * animated selected icons.
     */
    private final static String GET_STANDER = "chaankang_speldeal";
    private final static String ANIM_STANDER = "app_anim";

    public MarkerOptions setMarKerOptions(MapModel mapModel, LatLng latLng, int num) {

        String flag = mapModel.getflagId();
        if (flag == null || "00000000-0000-0000-0000-000000000000".equals(flag)) {
            flag = UUID.randomUUID().toString();
        }
//		图标点击相关
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .title(flag + "@@" + num).
                        snippet(mapModel.getTitle() + "@@" + mapModel.getDes() + "@@" +
                                mapModel.getAIViolation() + ":" + mapModel.getAIViolationUrl())
                .zIndex(mapModel.getFloatingLevel());
        if (viewCallBack != null) {
            if (FrameAnimationUtils.AmapIconIsClick(flag)) {
                markerOptions.icon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, num)));
            } else {
                if (mapModel.getAIViolation()) {
                    markerOptions.icons(FrameAnimationUtils.getIcons(getResources(), getContext()));
                    markerOptions.period(FrameAnimationUtils.period);
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, num)));
                }
            }
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromView(null));
        }
        markerOptions.anchor(0.5f, 0.75f);
        return markerOptions;
    }

    /**
     * 绘制多边形
     *
     * @param polygonOptions
     * @param codes
     * @param isHave
     */

    public void drawPolygons(List<PolygonOptions> polygonOptions, List<String> codes, boolean isHave) {

        // The first load that brings polygons zooms to 20, asks mapRiskListener for the risk title
        // and location icon, and centers on firstGrilLatLng, which getPolygons took from the first
        // shape. codes must line up with polygonOptions by index. A duplicate code overwrites its
        // map entry, so the older polygon stays drawn but leaves pPolygonMap, and removePolygons
        // no longer reaches it.
        if (!isInitLevel) {
            if (polygonOptions.size() > 0) {
                setCurrentZoom(20);
                if (mapRiskListener != null) {
                    mapRiskListener.requestRiskTitle();
                    mapRiskListener.toChangeLocationIcon();
                }
                aMap.animateCamera(CameraUpdateFactory.newLatLng(firstGrilLatLng));
                isInitLevel = true;
            }

        }


        synchronized (pPolygonMap) {
            if (isHave) {
                if (polygonOptions != null && polygonOptions.size() > 0) {
                    for (int i = 0; i < polygonOptions.size(); i++) {
                        Polygon polygon = aMap.addPolygon(polygonOptions.get(i));
                        pPolygonMap.put(codes.get(i), polygon);
                    }
                }
            } else {
                // Replace mode removes every tracked polygon first, even when the new list is
                // empty.
                removePolygons();
                for (int i = 0; i < polygonOptions.size(); i++) {
                    Polygon polygon = aMap.addPolygon(polygonOptions.get(i));
                    pPolygonMap.put(codes.get(i), polygon);
                }
            }
        }
    }


    /***
	 * 显示marker，非追加时复用标题ID相同的已有marker
	 * @param list_MarkerOptions
	 * @param isHave
	 */

    private void startMarkerAnimation(List<MarkerOptions> list_MarkerOptions, boolean isHave) {
        // Append mode adds every option as a new marker with the grow animation. Replace mode
        // matches options to existing markers by the id before "@@". A match keeps its marker,
        // position and icon and takes only the new title and index; new ids get fresh markers; old
        // markers with no match are removed. Example: old A, B and new B, C keeps B as B@@0, adds
        // C and removes A. Both modes end with a delayed pulse of 3 repeats.
        synchronized (mapScreenMarkersCurrent) {
            mapScreenMarkersCurrent.clear();
            if (isHave) {
                if (list_MarkerOptions != null && list_MarkerOptions.size() > 0) {
                    //markerにアニメーション
                    for (MarkerOptions options : list_MarkerOptions) {
                        Marker marker = aMap.addMarker(options);
                        startGrowAnimation(marker);
                        mapScreenMarkersCurrent.add(marker);
                    }
                }

                mapScreenMarkers.addAll(mapScreenMarkersCurrent);
                startMySlefMarkerAnimation(3);

            } else {
                int size = list_MarkerOptions.size();
                for (int i = 0; i < size; i++) {
                    MarkerOptions markerOptions = list_MarkerOptions.get(i);
                    boolean isCurrent = false;
                    for (Marker temp : mapScreenMarkers) {
                        String markerTitle = markerOptions.getTitle();
                        String tempTitle = temp.getTitle();
                        if (!TextUtils.isEmpty(tempTitle) && !TextUtils.isEmpty(markerTitle)) {
                            String markerId = markerTitle.split("@@")[0];
                            String targetId = tempTitle.split("@@")[0];
                            if (!TextUtils.isEmpty(markerId) && !TextUtils.isEmpty(targetId)) {
                                if (markerId.equals(targetId)) {
                                    //markerID一致　タイトルのみ設定
                                    temp.setTitle(markerTitle);
                                    mapScreenMarkersCurrent.add(temp);
                                    mapScreenMarkers.remove(temp);
                                    isCurrent = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isCurrent) {
                        Marker marker = aMap.addMarker(markerOptions);
                        startGrowAnimation(marker);
                        mapScreenMarkersCurrent.add(marker);
                    }
                }
                for (Marker marker : mapScreenMarkers) {
                    marker.remove();
                }
                mapScreenMarkers.clear();

                mapScreenMarkers.addAll(mapScreenMarkersCurrent);
                startMySlefMarkerAnimation(3);
            }
        }
    }

    /**
     * After 600 ms, looks up the model in datas for each latest marker with a two-part title. A
     * model with currtaskstatus 1 pulses without end; otherwise a model with isAnimaIcon pulses
     * size + 1 times. A marker whose index is out of range is skipped through the catch.
     */
    public void startMySlefMarkerAnimation(final int size) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (mapScreenMarkersCurrent) {
                    if (null != mapScreenMarkersCurrent && mapScreenMarkersCurrent.size() > 0) {
                        for (Marker marker : mapScreenMarkersCurrent) {
                            try {
                                String title = marker.getTitle();
                                String[] titles = title.split("@@");
                                if (titles != null && titles.length == 2 && datas != null) {
                                    int pos = Integer.valueOf(titles[1]);
                                    MapModel mapModel = datas.get(pos);
                                    if (mapModel.getCurrtaskstatus() == 1) {
                                        startMySlefMarkerAnimation(marker);
                                        continue;
                                    }
                                    if (mapModel != null && mapModel.isAnimaIcon()) {
                                        PublicMapFragment.this.startMySlefMarkerAnimation(marker, size);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }, 600);
    }


    /**
     * Plays one 1800 ms pulse from 1.0 to 1.3 and back, because CycleInterpolator(0.5) follows
     * sin(πt), then restarts from the end callback with size - 1. size 3 gives 4 pulses. It stops
     * early once the marker is removed.
     */
    public void startMySlefMarkerAnimation(final Marker marker, final int size) {
        try {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f);
            scaleAnimation.setInterpolator(new CycleInterpolator(0.5f));
            //整个移動所需要時間
            scaleAnimation.setDuration(duration);
            //アニメーション設定
            marker.setAnimation(scaleAnimation);
            marker.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // 剩余次数大于0时继续播放
                    if (!marker.isRemoved() && size > 0) {
                        startMySlefMarkerAnimation(marker, size - 1);
                    }

                }
            });
            marker.startAnimation();

        } catch (Exception e) {

        }


    }

    /**
     * Used for models whose currtaskstatus is 1; the pulse is the same as the counted version.
     */
    public void startMySlefMarkerAnimation(final Marker marker) {

        try {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f);
            scaleAnimation.setInterpolator(new CycleInterpolator(0.5f));
            //整个移動所需要時間
            scaleAnimation.setDuration(duration);
            // 无限循环
            scaleAnimation.setRepeatCount(-1);
            //アニメーション設定
            marker.setAnimation(scaleAnimation);
            marker.startAnimation();

        } catch (Exception e) {

        }


    }


    /**
     * Animates the camera to fit all points with 50 px padding.
     */
    @Override
	public void setMapChange(List<LatLng> latLngs) {
        if(aMap != null){
            if(latLngs != null){
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBound(latLngs),50));
            }
        }
    }

    /**
     * Builds the smallest bounds containing every point in the list.
     */
    private LatLngBounds getLatLngBound(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for(int i=0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        return builder.build();
    }


    /**
     * When polygons or risk lines are present, calls alternate between the given point and
     * firstGrilLatLng and keep the zoom. Otherwise the camera fits the MapUtils bounds around
     * result, with radius divided by 1000 (2000 becomes 2) and 50 px padding; a null result then
     * does nothing.
     */
    @Override
	public void setMapChange(LatLng result, float radius) {
        if (pPolygonMap != null && (pPolygonMap.size() > 0||polylineRisk.size()>0)) {

                if(changeType_grilmap == 1){
                    if(aMap != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(result));
                    }
                    changeType_grilmap = 2;
                }else{
                    if(aMap != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(firstGrilLatLng));
                    }
                    changeType_grilmap = 1;
                }

        } else {
            if (aMap != null && result != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.getLatLngBounds(result, radius / 1000), 50));
            }
        }
    }

    @Override
    public void setMapChange(LatLngBounds bounds, int padding) {
        if(aMap != null){
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,padding));
        }
    }

    /**
     * Returns the currently visible region, or null before the map exists.
     */
    public LatLngBounds getLatLngBounds(){
        if(aMap != null){
            return aMap.getProjection().getVisibleRegion().latLngBounds;
        }
        return null;
    }


    private LatLngBounds getLatLngBounds(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for(int i=0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        return builder.build();
    }

    @Override
    public void setMapChangeLocation(LatLng latLng) {
        if(latLng == null){
            return;
        }
        Point point = aMap.getProjection().toScreenLocation(latLng);
    }

    /**
     * Stores the icon view provider that marker builds and refreshes use, and sets isClickSetIcon.
     * Call it before loading data, or markers get view-less icons.
     */
    @Override
    public void getMapIconView(GetViewCallBack callBack,boolean isCarvas) {
        this.viewCallBack = callBack;
        this.isClickSetIcon = isCarvas;
    }

    @Override
    public void getMapInfoWindowView(GetInfoWindowViewCallBack callBack) {
        infoWindowCallBack = callBack;
    }

    /**
     * Takes the marker off the map but leaves it in mapScreenMarkers, so other positions keep
     * their indexes.
     */
    @Override
    public void removerMarker(int position) {
        if (position < mapScreenMarkers.size()) {
            Marker marker = mapScreenMarkers.get(position);
            if (marker != null) {
                marker.remove();
                marker.destroy();
            }
        }

    }

    @Override
    public void setMapBottomView(GetBottomView bottomView) {

    }

    /**
     * -1 gives the last stored device fix and 0 the camera center. Any other type returns an
     * AreaDto with no coordinates set.
     */
    @Override
    public AreaDto getLoactionPoint(int loactionType) {
        AreaDto areaDto = new AreaDto();
        if (loactionType == -1) {
            areaDto.setLng(selfLng);
            areaDto.setLat(selfLat);
        } else if (loactionType == 0) {
            LatLng loaction = aMap.getCameraPosition().target;
            areaDto.setLng(loaction.longitude);
            areaDto.setLat(loaction.latitude);
        }
        return areaDto;
    }

    @Override
    public void setMapSelfLocation() {

    }

    /**
     * Redraws one marker, chosen by list position, with its selected view (getClickView with
     * true).
     */
    @Override
    public void notifyItemChanged(int position) {
        if(mapScreenMarkers != null && position < mapScreenMarkers.size()){
                Marker marker = mapScreenMarkers.get(position);
            if(marker != null){
                if(viewCallBack != null){
                    marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(true,position)));
                }else{
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(null);
                    marker.setIcon(descriptor);
                }

                aMap.runOnDrawFrame();
            }
        }


    }

    /**
     * Redraws every marker with its selected view, passing each list position as the index, then
     * requests one frame.
     */
    @Override
    public void notifyDataChanged() {
        if(mapScreenMarkers != null && mapScreenMarkers.size() > 0){
            int size = mapScreenMarkers.size();
            for(int i=0;i<size;i++){
                Marker marker = mapScreenMarkers.get(i);
                if(viewCallBack != null){
                    if(marker != null){
                        marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(true,i)));
                    }
                }else{
                    if(marker != null){
                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(null);
                        marker.setIcon(descriptor);
                    }
                }
            }
            aMap.runOnDrawFrame();

        }
    }


    public void setMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    /**
     * Forwards each fix. When addressListner is set, it also stores the fix and reverse-geocodes
     * it, so with the 2000 ms interval from initLocation a lookup can start on every update.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
        if (addressListner != null) {
            selfLat = location.getLatitude();
            selfLng = location.getLongitude();
            getAddress(new LocationService.LatLng(location.getLatitude(), location.getLongitude()), getActivity(), addressListner);
        }

    }

    public void checkLoactionPermission(LocationUtils.OnCheckPromiss onCheckPromiss) {
        LocationUtils.checkLocationPermission(getActivity(),onCheckPromiss);
    }


    /**
     * Deselects with type 0, empties the data lists and the polygon and risk-line registries, then
     * clears the map; the true argument keeps the my-location layer. polyLineData, polylines and
     * smoothMoveMarkers keep their entries.
     */
    public void clearMapData() {
        onMapAllClick(0);
        mapScreenMarkers.clear();
        mapDataSourceBeans.clear();
        pPolygonMap.clear();
        polylineRisk.clear();
        if (datas != null) {
            datas.clear();
        }
        if (aMap != null) {
            aMap.clear(true);
        }

    }


    /**
     * Returns 0 before the map exists.
     */
    public float getScalePerPixel() {
        if (aMap != null) {
            return aMap.getScalePerPixel();
        }
        return 0;
    }

    /**
     * Starts every SmoothMoveMarker that drawLine prepared and raises each above other markers, so
     * drawLine must run first.
     */
    public void drawTrackAnim() {
        for (int i = 0; i < smoothMoveMarkers.size(); i++) {
            SmoothMoveMarker smoothMarker = smoothMoveMarkers.get(i);
            smoothMarker.getMarker().setToTop();
            smoothMarker.startSmoothMove();
        }
    }
    /**
     * 画線
     *
     * @param points
     * @param color
     * @param textures
     * @param width
     */
    public void drawLines(List<LatLng> points, String color, List<Integer> textures, float width) {
        // Only one line is kept, through the polyline field. The previous line is removed first,
        // and an empty point list leaves none drawn. The textured and plain variants both draw
        // dotted geodesic lines in the parsed color.
        if (polyline != null) {
            polyline.remove();
        }
        if (points.size() > 0) {
            if (textures != null && textures.size() > 0) {
                PolylineOptions polylineOption = GetPolylineOptions(textures, width);
                polylineOption = polylineOption.addAll(points).width(width).setDottedLine(true).geodesic(true)
                        .color(Color.parseColor(color));
                polyline = aMap.addPolyline(polylineOption);
            } else {
                PolylineOptions polylineOption = new PolylineOptions();
                polylineOption = polylineOption.addAll(points).width(width).setDottedLine(true).geodesic(true)
                        .color(Color.parseColor(color));
                polyline = aMap.addPolyline(polylineOption);
            }

        }
    }

    /**
     * Loads one texture per resource id and maps them by position; for example, three ids give the
     * index list [0, 1, 2].
     */
    public static PolylineOptions GetPolylineOptions(List<Integer> resIds, float width) {
        List<BitmapDescriptor> list = new ArrayList<BitmapDescriptor>();
        List<Integer> index = new ArrayList<Integer>();
        for (int i = 0; i < resIds.size(); i++) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(resIds.get(i));
            list.add(bitmap);
            index.add(i);
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.setCustomTextureList(list);
        polylineOptions.setCustomTextureIndex(index);
        polylineOptions.setUseTexture(true);

        return polylineOptions;
    }

    public void drawLine(List<List<LatLng>> mainPaths, List<List<LatLng>> backPaths, int lineCorlorId, int drableId, int time, int result) {
        for (int i = 0; i < mainPaths.size(); i++) {
            List<LatLng> line = mainPaths.get(i);
            List<LatLng> lineback = backPaths.get(i);
            Polyline polylines0 = aMap.addPolyline(new PolylineOptions().
                    setCustomTexture(BitmapDescriptorFactory.fromResource(lineCorlorId))
                    .addAll(line)
                    .useGradient(true)
                    .width(18)
            );
            polylines.add(polylines0);

            SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
            // 设置滑动的图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(drableId));
            LatLng drivePoint = lineback.get(0);
            // calShortestDistancePoint returns the index of the path point nearest the start point
            // and that point; the path is cut from that index so the marker starts there. subList
            // is a view that shares storage with lineback.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(lineback, drivePoint);
            lineback.set(pair.first, drivePoint);
            List<LatLng> subList = lineback.subList(pair.first, lineback.size());
            // 设置滑动的轨迹坐标点
            smoothMarker.setPoints(subList);
            //设置滑動總用時
            smoothMarker.setTotalDuration(time);
            Marker temp = smoothMarker.getMarker();
            temp.setToTop();


            if (i == 0) {
                temp.setObject("self:" + result);
            } else {
                temp.setObject("other:" + result);
            }
            smoothMoveMarkers.add(smoothMarker);

        }
    }
    /**
     * The argument i sets the line width. mPolyline keeps only the latest line for removeLine,
     * while polylines collects every line for clearTrack.
     */
    public void drawLine(List<LatLng> polylineOptions, int lineCorlorId, int i) {
        mPolyline = aMap.addPolyline(new PolylineOptions().addAll(polylineOptions).color(lineCorlorId).width(i));
        polylines.add(mPolyline);
    }

    public void removeLine(){
        if(mPolyline != null){
            mPolyline.remove();
        }
    }


    public void zoomToSpan(List<LatLng> latlngList) {
        if (latlngList != null && latlngList.size() > 0) {
            if (aMap == null) return;
            LatLngBounds bounds = getLatLngBounds(latlngList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Flag 1 removes the lines and the moving markers; flag 2 removes only the lines. The
     * polylines list is emptied for every flag, so with other values the lines stay drawn but are
     * no longer tracked.
     */
    public void clearTrack(int flag) {
        if (polylines != null) {
            if(flag == 1||flag==2){
                for (int i = 0; i < polylines.size(); i++) {
                    polylines.get(i).remove();
                }
            }

        }
        if(smoothMoveMarkers != null){
            if (flag == 1) {
                for (int i = 0; i < smoothMoveMarkers.size(); i++) {
                    smoothMoveMarkers.get(i).getMarker().remove();
                    smoothMoveMarkers.get(i).getMarker().destroy();
                }
                smoothMoveMarkers.clear();
            }
        }
        polylines.clear();

    }

    /**
     * Delegates to infoWindowCallBack, which must be set while this adapter is registered.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return infoWindowCallBack.getInfoWindowView(marker,false,marker.getId());
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Keeps its own reference to the batch and the append flag for setMapListData. onPostExecute
     * runs on the main thread, reports success and redraws. A cancelled task goes to onCancelled
     * instead, which only clears mIsRuning.
     */
    private class MyTask extends AsyncTask<String, Integer, Boolean> {
        private boolean isHave;
        List<MapModel> datas;
        public MyTask(List<MapModel> datas, boolean isHave) {
            this.datas = datas;
            this.isHave = isHave;

        }

        @Override
        protected Boolean doInBackground(String... params) {
            mIsRuning = true;
            setMapListData(isHave, datas);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mIsRuning = false;
            if (mOnLoadDataListener != null) {
                mOnLoadDataListener.onLoadDataListenerSucc();
            }
            mapRunOnDrawFrame();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            LogUtil.println("club_LoadData：-7.数据源取消");
            mIsRuning = false;
        }
    }

    private class FrushmarkerTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... arg0) {
            mIsRuning = true;
            reThreadFrushmarker();
            return true;
        }

        /**
         * Runs on the main thread after the background refresh; a cancelled refresh skips the
         * redraw and the listener call.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            aMap.runOnDrawFrame();
            if(mOnTouchDownListener != null) {
                mOnTouchDownListener.runOnDrawFrameSucc();
            }
            mIsRuning = false;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mIsRuning = false;
        }
    }


    /**
     * Returns the live list held by the fragment.
     */
    public List<MapModel> getModels() {
        return datas;
    }

    public List<MapDataSourceBean> getDataSourceBeans() {
        return mapDataSourceBeans;
    }

    public List<Marker> getMarkers() {
        return mapScreenMarkers;
    }

    /**
     * Called from setMapConfig once the map listeners are registered.
     */
    public interface MapListner {
        void onInitFinish();
    }

    public interface OnLoadDataListener {
        void onLoadDataListenerSucc();
    }
    /**
     * onTouch receives 1 on every release, and 2 just before it on a detected drag.
     * runOnDrawFrameSucc follows a background icon refresh.
     */
    public interface OnTouchDownListener {
        void onTouch(int action);
        void runOnDrawFrameSucc();
    }

    public interface OnMapChangeFinish {
        void onMapChangeFinish(CameraPosition cameraPosition);
    }

    /**
     * toChangeLocationIcon runs when a load first centers on shapes. requestRiskTitle is called
     * only from drawPolygons.
     */
    public interface MapRiskListener {
        void requestRiskTitle();
        void toChangeLocationIcon();
    }

}
