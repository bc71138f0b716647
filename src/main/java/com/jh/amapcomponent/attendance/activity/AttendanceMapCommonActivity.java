/*
 * Shows attendance footmarks for one work date on an AMap map, with nearby points grouped into
 * clusters and a card pager for single points. onCreate wires views, map, default area, calendar
 * and listeners, then fillData asks the presenter for footmarks filtered by date, stored org/app
 * ids and optional names. On success, items that have a longitude are kept and icons are fetched,
 * and showDownloadMapIcon builds a ClusterOverlay with this activity as renderer, click listener
 * and visible-items listener. getClusterItems refills two parallel lists, single-item clusters and
 * their markers, which selectPosition indexes together with the ViewPager page. The search and
 * area pickers report back through onActivityResult.
 */
package com.jh.amapcomponent.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.attendance.Cluster;
import com.jh.amapcomponent.attendance.ClusterClickListener;
import com.jh.amapcomponent.attendance.ClusterItem;
import com.jh.amapcomponent.attendance.ClusterOverlay;
import com.jh.amapcomponent.attendance.ClusterRender;
import com.jh.amapcomponent.attendance.ClusterVisibleItems;
import com.jh.amapcomponent.attendance.RegionItem;
import com.jh.amapcomponent.attendance.adapter.AttendanceMapBottomAdapter;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapCommonViewCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;
import com.jh.amapcomponent.attendance.present.AttendanceMapCommonPresent;
import com.jh.amapcomponent.attendance.view.DateSelecterDialog;
import com.jh.amapcomponent.mapgroup.utils.MapUtils;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AttendanceMapCommonActivity extends JHFragmentActivity implements ClusterRender, AMap.OnMapLoadedListener,
        ClusterClickListener, ClusterVisibleItems, IAttendanceMapCommonViewCallback, View.OnClickListener {
    /**
     * Request code for the area picker, matched in onActivityResult.
     */
    private static int REQUEST_CODE_CHANGE_AREA = 100;
    private AttendanceMapBottomAdapter adapter;
    /**
     * Footmark items from the last successful response that have a non-empty longitude; cleared on
     * each success and handed to the ClusterOverlay.
     */
    private List<ClusterItem> clusterItemList;
    private List<Cluster> mClusters;
    private ClusterOverlay mClusterOverlay;
    /**
     * Cluster radius in dp; dp2px converts it to pixels when the overlay is created.
     */
    private int clusterRadius = 100;
    /**
     * Index shared by mSingleClusters, mSingleMarkers and the ViewPager page; -1 means no marker
     * is raised. It is reset by fillData and getClusterItems because the lists are rebuilt.
     */
    private int selectPosition = -1;
    private AMap mAMap;
    private MapView mMapView;
    private AttendanceMapCommonPresent present;
    private LatLng mSelfLocation;//自身位置
    private LatLng mStartLocation;//初始位置
    private String storeOrgId;
    private String storeAppId;
    private AreaDto areaDto;
    private SimpleDateFormat sdf;
    /**
     * Items of clusters that hold exactly one item, in cluster order; the bottom adapter is built
     * from this list.
     */
    private List<ClusterItem> mSingleClusters;
    /**
     * Marker of each single-item cluster, added together with its item so index i matches
     * mSingleClusters index i.
     */
    private List<Marker> mSingleMarkers;
    private ViewPager viewpager;
    private RelativeLayout attendance_map_rl_search;
    private LinearLayout attendance_map_ll_screen;
    private ImageView attendance_map_iv_search;
    private TextView attendance_map_tv_search;
    private TextView store_info_message_view;
    private TextView store_info_no_data_view;
    private ImageView attendance_map_iv_calendar;
    private ImageView attendance_map_iv_location;
    private ImageView img_location;
    private DateSelecterDialog dateSelecterDialog;
    private int selectyear;
    private int selectMonth;
    private int selectDay;
    private String workDate;
    /**
     * Names chosen in the search screen; null or empty means no name filter and a blank search
     * field.
     */
    private String[] nameArray;
    /**
     * Pixel padding around bounds when the camera is fitted to points.
     */
    private int padding = 100;
    /**
     * Touch-down coordinates, compared on ACTION_UP to tell a drag from a tap.
     */
    private float x;
    private float y;
    /**
     * True after the user drags the map or picks an area; it selects the toast text and allows the
     * empty-cluster toast in getClusterItems.
     */
    private boolean isChangeLocation = false;
    /**
     * Time of the last ACTION_UP, used to spot two quick taps.
     */
    private long mlastClickTime = 0;

    /**
     * Launches the screen with no extras; date, area and filters all start from defaults.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, AttendanceMapCommonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_map_common_activity);
        mMapView = findViewById(R.id.map);
        // MapView needs the lifecycle calls forwarded; onCreate comes before getMap in initMap.
        mMapView.onCreate(savedInstanceState);

        // Order matters: views must exist before initData sets the pager adapter, initData creates
        // the presenter and adapter that initCalendar and fillData use, and initCalendar sets
        // workDate before fillData requests data.
        initView();
        initMap();
        initData();
        initCalendar();
        initEvent();
        fillData();
    }

    private void initView() {
        viewpager = findViewById(R.id.viewpager);
        attendance_map_rl_search = findViewById(R.id.attendance_map_rl_search);
        attendance_map_ll_screen = findViewById(R.id.attendance_map_ll_screen);
        attendance_map_iv_search = findViewById(R.id.attendance_map_iv_search);
        attendance_map_tv_search = findViewById(R.id.attendance_map_tv_search);
        store_info_message_view = findViewById(R.id.store_info_message_view);
        store_info_no_data_view = findViewById(R.id.store_info_no_data_view);
        attendance_map_iv_calendar = findViewById(R.id.attendance_map_iv_calendar);
        attendance_map_iv_location = findViewById(R.id.attendance_map_iv_location);
        img_location = findViewById(R.id.img_location);
    }

    private void initData() {
        // Pattern used by the marker comparator to parse item times.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        storeOrgId = JHSharedPreferencesUtils.init(this).getString("PageOrgId");
        storeAppId = JHSharedPreferencesUtils.init(this).getString("PageAppgId");

        // Default area code and coordinates; mStartLocation is derived from them, and the recentre
        // button returns here.
        areaDto = new AreaDto();
        areaDto.setCode("110108");
        areaDto.setLat(40.055166);
        areaDto.setLng(116.302906);
        mStartLocation = new LatLng(areaDto.getLat(), areaDto.getLng());

        present = new AttendanceMapCommonPresent(this, this);
        clusterItemList = new ArrayList<>();
        mSingleClusters = new ArrayList<>();
        mSingleMarkers = new ArrayList<>();
        // The adapter gets mSingleClusters, the list getClusterItems refills; onClick calls
        // notifyDataSetChanged before switching page.
        adapter = new AttendanceMapBottomAdapter(this, mSingleClusters);
        viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current card.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setPageMargin(DisplayUtils.dip2px(this, 8));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //移动过程中先将之前选择的放下，然后在选择现在的上浮
                if (selectPosition == position) {
                    return;
                }
                // The previously raised marker is lowered only if the old index still fits the
                // list and its marker exists.
                if (selectPosition >= 0 && selectPosition < mSingleClusters.size() && mSingleMarkers.get(selectPosition) != null) {
                    View view = present.getMarkerIcon(false, mSingleClusters.get(selectPosition), 1);
                    mSingleMarkers.get(selectPosition).setIcon(BitmapDescriptorFactory.fromView(view));
                }
                if (mSingleMarkers.get(position) != null) {
                    // The new page's marker gets the raised icon for a single item.
                    View view = present.getMarkerIcon(true, mSingleClusters.get(position), 1);
                    mSingleMarkers.get(position).setIcon(BitmapDescriptorFactory.fromView(view));
                    mSingleMarkers.get(position).setToTop();//移动到最外层
                }
                // Remembers the page so a repeat selection returns early.
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initCalendar() {
        //日历选择监听
        Calendar date = Calendar.getInstance();
        selectyear = date.get(Calendar.YEAR);
        selectMonth = date.get(Calendar.MONTH) + 1;//Calendar月份从0-11，月份要+1
        selectDay = date.get(Calendar.DATE);
        // setDateDay pads month and day, so month 3 and day 7 become fields 03 and 07.
        workDate = setDateDay(selectyear, selectMonth, selectDay, "-");
        if (adapter != null) {
            adapter.setWorkDate(workDate);
        }
        // The year-month callback does nothing; the date the screen uses comes from setclickDate
        // in onClick.
        dateSelecterDialog = new DateSelecterDialog(this);
        dateSelecterDialog.setCallBackSData(new DateSelecterDialog.callBackSData() {
            @Override
            public void getSdata(int year, int month) {
            }
        });
    }

    private void initEvent() {
        attendance_map_iv_search.setOnClickListener(this);
        attendance_map_tv_search.setOnClickListener(this);
        attendance_map_iv_location.setOnClickListener(this);
        attendance_map_iv_calendar.setOnClickListener(this);
        img_location.setOnClickListener(this);
        // On the first fix only the area code changes; lat and lng stay at the defaults, so
        // mStartLocation keeps the same coordinates. The listener then unregisters itself. Errors
        // or an absent location component set the code to "000000".
        LocationService.getInstance().registerListener(this, 0, new JHLocationListener() {
            @Override
            public void onLocationChanged(LocationInfo locationInfo, boolean b) {
                areaDto.setCode(locationInfo.getAdCode());
                mStartLocation = new LatLng(areaDto.getLat(), areaDto.getLng());
                LocationService.getInstance().unregisterListener(this);
            }

            @Override
            public void onError(String s, String s1) {
                areaDto.setCode("000000");
            }

            @Override
            public void onComponentNotExisted() {
                areaDto.setCode("000000");
            }
        });
    }

    private void fillData(){
        // Shows the loading text, hides the card and clears the selection before a new request.
        store_info_message_view.setVisibility(View.VISIBLE);
        store_info_message_view.setText("加载中...");
        viewpager.setVisibility(View.GONE);
        selectPosition = -1;

        // Removes the previous overlay so markers from the last query leave the map before the new
        // data arrives.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }

        //已经选择了搜索结果
        if (nameArray != null && nameArray.length > 0) {
            // Joins the names with "、" and drops the trailing separator, so ["A","B"] shows as
            // "A、B".
            StringBuilder nameString = new StringBuilder();
            for (String s : nameArray) {
                nameString.append(s + "、");
            }
            String nameStringString = nameString.toString();
            attendance_map_tv_search.setText(nameStringString.substring(0, nameStringString.length() - 1));
        } else {
            attendance_map_tv_search.setText("");
        }
        // The presenter answers through requestAttendanceUserDataSuccess or
        // requestAttendanceUserDataFail.
        present.getFootMarksData(nameArray, workDate, storeOrgId, storeAppId);
    }

    private void initMap() {
        // The map is configured only once, even if initMap runs again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            UiSettings uiSettings = mAMap.getUiSettings();
            uiSettings.setAllGesturesEnabled(true);//所有手势操作
            uiSettings.setZoomControlsEnabled(false);//缩放按钮
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setLogoBottomMargin(-50);//隐藏logo
            mAMap.setOnMapLoadedListener(this);
            mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    //有选中点时恢复并隐藏卡片，否则切换搜索栏显示
                    if (selectPosition >= 0 && selectPosition < mSingleClusters.size() && mSingleMarkers.get(selectPosition) != null) {
                        View view = present.getMarkerIcon(false, mSingleClusters.get(selectPosition), 1);
                        mSingleMarkers.get(selectPosition).setIcon(BitmapDescriptorFactory.fromView(view));
                        viewpager.setVisibility(View.GONE);
                        selectPosition = -1;
                    } else {
                        displaySearchScreenView();
                    }
                }
            });
            mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    // ACTION_DOWN stores the start point; ACTION_UP decides between drag and quick
                    // repeat tap.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        x = motionEvent.getX();
                        y = motionEvent.getY();
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        long currentTime = System.currentTimeMillis();
                        // More than 260 ms since the last up counts as a new gesture. A move over
                        // 35 px on either axis is a drag, for example down at (100,100) and up at
                        // (140,110) gives dx 40. A drag hides the card, shows the recentre button
                        // and sets isChangeLocation. A second up within 260 ms only hides the
                        // card.
                        if ((currentTime - mlastClickTime) > 260) {
                            if (Math.abs(motionEvent.getX() - x) > 35 || Math.abs(motionEvent.getY() - y) > 35) {
                                viewpager.setVisibility(View.GONE);
                                img_location.setVisibility(View.VISIBLE);
                                isChangeLocation = true;
                            }
                        } else {
                            viewpager.setVisibility(View.GONE);
                        }
                        mlastClickTime = currentTime;
                    }
                }
            });
        }
    }

    /**
     * Tracks whether the search bar and filter row are shown; it starts true and flips on each map
     * click with no selection.
     */
    boolean isDisplaySearchScreenView = true;

    private void displaySearchScreenView() {
        if (isDisplaySearchScreenView) {
            attendance_map_rl_search.setVisibility(View.GONE);
            attendance_map_ll_screen.setVisibility(View.GONE);
        } else {
            attendance_map_rl_search.setVisibility(View.VISIBLE);
            attendance_map_ll_screen.setVisibility(View.VISIBLE);
        }
        isDisplaySearchScreenView = !isDisplaySearchScreenView;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the map view, as the map SDK needs.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay is released before the map view it draws on is destroyed.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        mMapView.onDestroy();
    }

    /**
     * 点击聚合点，单个点时显示底部卡片
     * @param marker 聚合点
     * @param clusterItems 该聚合点内的item
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        //当上浮的点不是点击的点时先恢复，之后置顶再放大
        if (selectPosition >= 0 && selectPosition < mSingleClusters.size() && mSingleClusters.get(selectPosition) != null && !mSingleClusters.get(selectPosition).getMId().equals(clusterItems.get(0).getMId())) {
            // When another item is clicked, the raised marker is lowered first, matched by MId
            // against the clicked cluster's first item.
            View selectView = present.getMarkerIcon(false, mSingleClusters.get(selectPosition), 1);
            mSingleMarkers.get(selectPosition).setIcon(BitmapDescriptorFactory.fromView(selectView));
        }
        // A multi-item cluster hides the card and zooms to fit all its members.
        if (clusterItems.size() > 1) {
            viewpager.setVisibility(View.GONE);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem aClusterItem : clusterItems) {
                builder.include(aClusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
        } else if (clusterItems.size() == 1) {
            //放大点设置置顶,如果目标item和当前选择的不一样，更换
            Log.e("AttendanceMap", marker.getTitle());
            // A single item gets the raised icon and moves above overlapping markers.
            View view = present.getMarkerIcon(true, clusterItems.get(0), 1);
            marker.setIcon(BitmapDescriptorFactory.fromView(view));
            marker.setToTop();
            // Finds the clicked item's page by MId; if none matches, selectPosition keeps its old
            // value.
            for (int i = 0; i < mSingleClusters.size(); i++) {
                if (mSingleClusters.get(i).getMId().equals(clusterItems.get(0).getMId())) {
                    selectPosition = i;
                    break;
                }
            }
            // The adapter is refreshed before setCurrentItem because getClusterItems may have
            // rebuilt the list.
            adapter.notifyDataSetChanged();
            viewpager.setCurrentItem(selectPosition);
            viewpager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getMarkerView(Cluster cluster) {
        // Sorts cluster members newest first. For a later lhs the time difference is positive, so
        // it returns -1 and lhs comes first. Equal time strings return 0, and a parse failure
        // leaves 1.
        Collections.sort(cluster.getClusterItems(), new Comparator<ClusterItem>() {
            @Override
            public int compare(ClusterItem lhs, ClusterItem rhs) {
                int re = 1;
                try {
                    Date tim1 = sdf.parse(lhs.getMTime());
                    Date tim2 = sdf.parse(rhs.getMTime());
                    long res = tim1.getTime() - tim2.getTime();
                    if (res > 0) {
                        re = -1;
                    }
                    if (lhs.getMTime().equals(rhs.getMTime())) {
                        re = 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return re;
            }
        });
        // The icon shows the newest item, and the cluster size is passed as the count.
        return present.getMarkerIcon(false, cluster.getClusterItems().get(0), cluster.getClusterItems().size());
    }

    //获取所有聚合点，放到离散数据中去
    @Override
    public void getClusterItems(List<Cluster> list) {
        // Rebuilds the single-item lists from the current clusters and drops the selection, since
        // old indices no longer match.
        mClusters = list;
        mSingleClusters.clear();
        mSingleMarkers.clear();
        // The empty-area toast appears only after the user moved the map or picked an area.
        if (mClusters.size() == 0 && isChangeLocation) {
            showMessage();
        }
        for (Cluster c : mClusters) {
            if (c.getClusterItems().size() == 1) {
                mSingleClusters.addAll(c.getClusterItems());
                mSingleMarkers.add(c.getMarker());
            }
        }
        selectPosition = -1;
    }


    /**
     * Rounds dp to pixels, so 100 dp at density 3.0 gives 300.5 and then 300.
     */
    public int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void requestAttendanceUserDataSuccess(FootMarksRes footMarksResData) {
        clusterItemList.clear();
        List<RegionItem> regionItemList = footMarksResData.getData();
        for (RegionItem item : regionItemList) {
            // Items without a longitude are skipped; latitude is not checked.
            if (!TextUtils.isEmpty(item.getLongitude())) {
                clusterItemList.add(item);
            }
        }
        // Icons are fetched through the presenter; the overlay itself is built in
        // showDownloadMapIcon.
        present.downIcon(clusterItemList);
    }

    @Override
    public void requestAttendanceUserDataFail(String message, boolean isNoData) {
        // A failure only hides the loading text; fillData already removed the old overlay, so the
        // map stays empty.
        store_info_message_view.setVisibility(View.GONE);

    }

    @Override
    public void showDownloadMapIcon() {
        store_info_message_view.setVisibility(View.GONE);
        // An empty result shows a toast but still creates an empty overlay, so later calls and
        // onDestroy have one to use.
        if (clusterItemList.size() == 0) {
            showMessage();
        }

        mClusterOverlay = new ClusterOverlay(mAMap, clusterItemList,
                dp2px(this, clusterRadius),
                this);
        mClusterOverlay.setClusterRenderer(this);
        mClusterOverlay.setOnClusterClickListener(this);
        mClusterOverlay.setClusterVisibleItemsListener(this);
        // Returns early because the bounds builder needs at least one point.
        if (clusterItemList.size() == 0) {
            return;
        }
        // Fits the camera to every kept item with the shared padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem aClusterItem : clusterItemList) {
            builder.include(aClusterItem.getPosition());
        }
        LatLngBounds latLngBounds = builder.build();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
    }

    private void showMessage() {
        // Posting to the UI thread lets callers on other threads show the toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isChangeLocation) {
                    JHToastUtils.showShortToastCenter("当前区域暂无人员打卡");
                } else {
                    JHToastUtils.showShortToastCenter("暂无人员打卡，无位置信息");
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Click targets are told apart by view id.
        if (view.getId() == R.id.attendance_map_tv_search) {
            AttendanceMapSearchActivity.startActivityForResult(this, workDate);
        } else if (view.getId() == R.id.attendance_map_iv_search) {
            this.finish();
        } else if (view.getId() == R.id.attendance_map_iv_calendar) {
            // A picked date updates workDate and the adapter, clears isChangeLocation and reloads.
            dateSelecterDialog.createAlertDialog(AttendanceMapCommonActivity.this, new DateSelecterDialog.OnDateDiaLogClick() {
                @Override
                public void setclickDate(int login_year, int login_month, int login_day) {
                    selectyear = login_year;
                    selectMonth = login_month;
                    selectDay = login_day;
                    workDate = setDateDay(selectyear, selectMonth, selectDay, "-");
                    if (adapter != null) {
                        adapter.setWorkDate(workDate);
                    }
                    isChangeLocation = false;
                    fillData();
                }
            }, selectyear, selectMonth, selectDay);

        } else if (view.getId() == R.id.attendance_map_iv_location) {
            // The area picker is looked up at runtime; with no implementation the click does
            // nothing. Its result returns with REQUEST_CODE_CHANGE_AREA.
            IStartChangeAreaInterface startChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
            if (startChangeAreaInterface != null) {
                startChangeAreaInterface.startChangeAreaActivity(this, REQUEST_CODE_CHANGE_AREA, areaDto.getCode(), true);
            }

        } else if (view.getId() == R.id.img_location) {
            // Restores the default area and animates back to mStartLocation with range 3000, shown
            // as 3 after scaling.
            areaDto.setCode("110108");
            areaDto.setLat(40.055166);
            areaDto.setLng(116.302906);
            setMapChange(mStartLocation, 3000);
            img_location.setVisibility(View.GONE);
        }
    }

    /**
     * Pads month and day below 10 with a leading zero; the year is not padded.
     */
    private String setDateDay(int year, int month, int day, String mark) {
        String defItem = "";
        if (month < 10) {
            if (day < 10) {
                defItem = year + mark + "0" + month + mark + "0" + day;
            } else {
                defItem = year + mark + "0" + month + mark + day;
            }

        } else {
            if (day < 10) {
                defItem = year + mark + month + mark + "0" + day;
            } else {
                defItem = year + mark + month + mark + day;
            }
        }
        return defItem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result replaces the name filter and reloads the footmarks for the current
        // date.
        if (requestCode == AttendanceMapSearchActivity.REQUEST_CODE_ATTENDANCE_MAP && resultCode == RESULT_OK) {
            isChangeLocation = false;
            nameArray = data.getStringArrayExtra("nameArray");
            fillData();
            img_location.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_CODE_CHANGE_AREA && resultCode == RESULT_OK) {
            // The picked area replaces areaDto, and the camera moves to its coordinates with range
            // 18000, which becomes 18 after scaling.
            isChangeLocation = true;
            AreaDto changeCityAreaDto = (AreaDto) data.getSerializableExtra(LiveContants.RESULT_CHANGE_AREA);
            areaDto = changeCityAreaDto;
            mSelfLocation = new LatLng(areaDto.getLat(), areaDto.getLng());
            setMapChange(mSelfLocation, 18000);
            viewpager.setVisibility(View.GONE);
            img_location.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 移动
     *
     * @param location 目标位置
     * @param rangeBySRule 范围
     */
    public void setMapChange(LatLng location, float rangeBySRule) {
        // Nothing happens before the map exists.
        if (mAMap == null) {
            return;
        }
        if (location != null) {
            // rangeBySRule is divided by 1000 before MapUtils builds the bounds, so 3000 becomes
            // 3f; the camera is fitted with a 50 px padding.
            LatLngBounds latLngBounds = MapUtils.getLatLngBounds(location, rangeBySRule / 1000f);
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
        }
    }
}
