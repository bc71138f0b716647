/*
 * Hosts an AMap map page that loads configured points for the user's area and shows them as
 * markers, with search, a right-hand filter drawer, bottom sheets, ad slots and configurable
 * button columns. onCreateView reads the start parameters and registers a MapProjectData entry in
 * the shared MapProjectDataList under a random uuid, and every later read and write of search
 * text, config and filters goes through that key. After the views are bound, the first location
 * fix is reverse-geocoded and turned into an area, the camera moves there, and the map config is
 * then requested. Later reloads go through changeMapCommon and loadMapSourceData to the presenter,
 * and results come back through view callbacks such as showMapCommon, showDownloadMapIcon and
 * setMapListData. Markers, data-source beans and the selected index (mSelectPosition) are kept as
 * parallel lists, and several flows share the map fragment's single camera-finish listener slot as
 * a one-shot hook.
 */
package com.jh.amapcomponent.supermap.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jh.amapcomponent.dialog.WarnImgDialog;
import com.jh.amapcomponent.dto.AmapWarmImg;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.amapcomponent.mapgroup.utils.FrameAnimationUtils;
import com.jh.amapcomponent.message.AmapMessageDTO;
import com.jh.amapcomponent.message.AmapMessageOperate;
import com.jh.amapcomponent.risk_point.RiskPointListActivity;
import com.jh.amapcomponent.supermap.filter.fragments.AmapFillterFragment;
import com.jh.amapcomponent.supermap.impl.AMapSeachTitleImp;
import com.jh.amapcomponent.supermap.interfaces.AmapDecorateView;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.MapProjectData;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.GetMapEntranceConfigRes;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.mvpbase.MVPBaseFragment;
import com.jh.amapcomponent.supermap.presenter.AMapDecoratePresenter;
import com.jh.amapcomponent.supermap.presenter.MapCommonContract;
import com.jh.amapcomponent.supermap.presenter.MapCommonPresenter;
import com.jh.amapcomponent.supermap.ui.layout.MapRightActionFactory;
import com.jh.amapcomponent.supermap.ui.layout.MapViewPagerComLayout;
import com.jh.amapcomponent.supermap.ui.layout.bottomdialtime.ReportDialTime;
import com.jh.amapcomponent.supermap.utils.AnimationUtil;
import com.jh.amapcomponent.supermap.utils.MapAreaUtils;
import com.jh.amapcomponent.supermap.utils.MapCommonViewUtils;
import com.jh.amapcomponent.supermap.widget.AMapTopTitleView;
import com.jh.amapcomponent.supermap.widget.FineRecommendBottomView;
import com.jh.amapcomponent.supermap.widget.MapLooperMessageView;
import com.jh.amapcomponent.supermap.widget.NearBottomView;
import com.jh.amapcomponent.supermap.widget.RadarView;
import com.jh.amapcomponent.utils.AmapAdvertisVisitCacheUtils;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.JHApplication;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.eventControler.EventControler;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.log.JHLogUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.JHDimensUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhtool.utils.JHViewUtils;
import com.jh.jhwebview.dto.WebViewRiskPointEvent;
import com.jh.liveinterface.businterface.IStartFindFaultGame;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.dto.HideStoreList;
import com.jh.liveinterface.dto.RoleNameChangeEvent;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.liveinterface.menuinterface.IGetStoreListInterface;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.menu.JHMenuItem;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.net.NetworkUtils;
import com.jh.permission.JHPermission;
import com.jh.placertemplateinterface.event.HomeViewTopEvent;
import com.jh.placertemplateinterface.event.MessageBus;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.event.GoToTabEvent;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.views.banner.DensityUtils;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.smartecommhomecomponentinterface.Content;
import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;
import com.jh.smartecommhomecomponentinterface.callback.IOpenSmartECommHome;
import com.jh.takeoutmallcomponentinterface.callback.IOpenTakeOutMall;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.umenginterface.constants.UmengOutConstant;
import com.jh.umenginterface.interfaces.UmengInterface;
import com.jh.util.DensityUtil;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.amapcomponent.R;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

// 地图主类
public class MapCommonFragment extends MVPBaseFragment<MapCommonContract.View, MapCommonPresenter> implements MapCommonContract.View,
        AMap.OnCameraChangeListener, View.OnClickListener, AmapDecorateView, AMapTopTitleView.OnTitleListner {
	
	/**
	 * Request code for the area picker started from the title's area click; onActivityResult
	 * matches it to apply the chosen AreaDto.
	 */
	public static final int CHANGE_AREA = 1002;
	/**
	 * Request code matched in onActivityResult for a result that carries a "ResChangeStore"
	 * parcel.
	 */
	public static final int CHANGW_FLAG = 111;
	/**
	 * Request code passed to the QR scanner in toScanActivity; the "result_qrcode" extra of the
	 * matching result goes to presenter.scanCode.
	 */
	public static final int QR_REQUEST_QRCODE = 1001;
	/**
	 * Minimum gap in milliseconds between two accepted clicks in onClick, measured against the
	 * static lastClickTime, so the gap is shared by every instance of this fragment.
	 */
	private static final int MIN_CLICK_DELAY_TIME = 1000;
    
    /**
     * Host activity, cast in onAttach; it is the Context for views, dialogs and component calls,
     * and getActivityContext returns it.
     */
    private Activity activity ;
    //右侧筛选抽屉
    private DrawerLayout drawerLayout ;
    //展示区域
    private TextView tv_open_address,tv_open_distance,tv_open_time,store_info_messageview,tv_demonstration_name,tv_report;
    //点位类型集合视图
    private LinearLayout mListAction , ll_right_bottom_button, ll_left_bottom_button, ll_right_center_button, ll_right_center_list ,ll_left_center_button;
    //数据声明
    private List<MapModel> mMapDatas = new ArrayList<>();
    //地图相关对象
    private double mCurrentLat, mCurrentLng;
    //逆地理编码地址
    private RegeocodeAddress mRegeocodeAddress;
    // 地图和服务器数据的映射关系对象
    private List<MapDataSourceBean> mapDataSourceBeans = new ArrayList<>();
    /**
     * Map scale taken from PublicMapFragment when an icon is built, on the first location fix and
     * on each camera finish; it is passed to presenter.getMapIconList so marker views match the
     * zoom.
     */
    private float mScalePerPixel = 0;
    // 选中的覆盖物的id
    private String mSelectAnnotationId = "";
    // 选中的覆盖物的index
    private int mSelectPosition = -1;
    /**
     * Screen-recording preview dialog built by showOtherDialog; the timer tasks in onHiddenChanged
     * and the MessageBus handler dismiss it after 10 seconds.
     */
    private Dialog dialog;
    public static final int CHANG_STORE_CODE = 21;// 切换门店
    /**
     * This page's reference to the MapProjectDataList singleton; onResume and onActivityResult
     * reinstall it when another page has replaced the static instance.
     */
    private MapProjectDataList mapProjectDataList;
    /**
     * The single circle drawn by drawMapCircle; removeCircle removes it and sets this back to
     * null.
     */
    public Circle mCurrentCircle;
    /**
     * Child map fragment that draws markers, polygons and circles and reports camera, touch, click
     * and location events back to this page.
     */
    private PublicMapFragment mPublicMapFragment;
    /**
     * Message produced while converting the map response; setMapListData shows it for 2 seconds,
     * and only when the top-centre config entry with id "3" has code "true".
     */
    private String mToastMsg;
    /**
     * Retry dialog builder, created lazily on the first load error and reused, with its buttons
     * replaced on each error.
     */
    private AlertDialog.Builder normalDialog;
    /**
     * mInitArea is the area resolved from the location fix; mCureentAreDto is the area the map
     * currently shows and queries; mAreaDto drives ads, right-hand buttons and the title city.
     */
    private AreaDto mAreaDto,mInitArea,mCureentAreDto;
    /**
     * mIsMapMove marks a reload caused by panning the map: lists are kept, the visible bounds are
     * queried and no auto-fit happens. mIsAreaChange is set after the area picker's camera move
     * and cleared once data is drawn.
     */
    private boolean mIsAreaChange = false,mIsMapMove = false;
    /**
     * mStartSelfLocation holds the device fix, or the area centre when the fix is zero.
     * mSelfLocation is the query centre, and the area picker can move it to an area's centre.
     */
    private LatLng mStartSelfLocation,mSelfLocation;
    /**
     * Any message sent to this handler hides the message view, so sendEmptyMessageDelayed(1, 3000)
     * clears a notice after 3 seconds; it also runs posted main-thread runnables.
     */
    private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideMessageView();
		}
	};
    /**
     * Set on the first location fix, so geocoding, area setup, config loading and pager wiring run
     * once; later fixes only update the coordinates.
     */
    private boolean isLoadLocation = false;
    /**
     * Both sheets are created lazily: mNearBottom in showNearView and mDemonView in
     * initBottomView.
     */
    private NearBottomView mNearBottom,mDemonView;//附近门点
    private FineRecommendBottomView mFineRecommendBottom;
    /**
     * Load phases: mLoadFinshCount becomes 1 when point data arrives and 2 when icons are ready in
     * setMapListData. The map's load-success callback acts only at 2. While mIsLoadFinsh is false,
     * a pager swipe only clears the selection.
     */
    boolean mIsLoadFinsh = true;int mLoadFinshCount = 0;
    private ImageView imgLoaction,imgComeIn,img_quan, img_jian, img_chaPing, img_chaPing_close, iv_hide_store_list, img_demon , img_report;
    private RelativeLayout mNearParent ,mFineParent,mDemonParent;
    private RelativeLayout rl_chaPing;
    /**
     * Points-button, map-switch button and the grey cover shown behind the update tip.
     */
    private View ivMapJiFen,ivChangMap,cover_view;
    /**
     * Sweep duration of the radar animation, in milliseconds.
     */
    private long DURATION = 3000;
	private ImageView imgChangeMap;
	private TextView mTextDemonSize;
	/**
	 * Centre and corners of the last query; loadMapSourceData sets them, and showDemon and the
	 * search fragment reuse them.
	 */
	private LatLng sreenCenter;
	private LatLng northeast;
	private LatLng southwest;
    /**
     * Height in dp reserved for the near or recommend sheet: the button columns are padded by it,
     * and the bottom-right column's translation is offset by it while a card animates.
     */
    private int bottomViewHeight = 62;
	private RadarView mRadarView;
	/**
	 * Set in onPause and cleared in onResume; showCategoryMapError shows no retry dialog while it
	 * is true.
	 */
	private boolean isPause;
	/**
	 * Flags for which optional panels are enabled. isMapCanChange is handed to the business-type
	 * filter dialog, and isShowNearing remembers whether the near sheet was visible before the
	 * demo panel hid it.
	 */
	private boolean isShowYouHui, isShowChaPing, isShowNear, isShowNearing, isMapCanChange, isShowFineRecommend;
	/**
	 * Stays true while a category config request started by changeMapCommon is pending, so a
	 * second request is not issued; showMapCommon clears it.
	 */
	private boolean isLodingMapList;
	/**
	 * Jump targets, ad ids and positions stored from the coupon, interstitial and voucher
	 * responses.
	 */
	private String youHuiQuanJumpUrl, chaPingJumpUrl, xiaoFeiQuanJumpUrl;
	private String youHuiQuanAdId, chaPingAdId;
	private String youHuiQuanAdPosition, chaPingAdPosition;
	private MapViewPagerComLayout mMapBottomComLayout;
	private ImageView iv_up_msg_tip;
	private LottieAnimationView imgUpMsg;
	/**
	 * Screen position of the upload icon; when set, showOtherDialog places the preview dialog 120
	 * dp above it.
	 */
	private int[] imgUpMsgLocation;
	/**
	 * Last value passed to onHiddenChanged; page-load analytics in onResume and onPause are sent
	 * only while not hidden.
	 */
	private boolean hidden = false;
	private AMapDecoratePresenter mAmapDecoratePresenter;
	/**
	 * Map id of the most recent response; static, so it is shared across instances. Alarm messages
	 * are applied only when their map id equals it.
	 */
	public static String mMapId = "";
	/**
	 * Map id given by the ad setters; it keys the interstitial visit cache and is passed to the
	 * near sheet.
	 */
	private String mapIdLocal;
	private View mView;
	private MapCommonStartParm mMapCommonStartParm;
	/**
	 * Makes the first onHiddenChanged call skip the hide/show analytics pair.
	 */
	private boolean isFristInto = true;
	/**
	 * Key of this page's entry in MapProjectDataList, created anew in onCreateView.
	 */
	private String uuid;
	private MapLooperMessageView mMsgView;
	/**
	 * Id regenerated each time the page becomes visible and attached to that visit's onload and
	 * unload events, so the two can be paired.
	 */
	private String actionId = "";
	private MapProjectData mMapProjectData;
	private MapSearchCommonFragment mMapSearchCommonFragment;
	/**
	 * Selected point's bean and model; mSelectPosition is the shared index of both in
	 * mapDataSourceBeans and the model list.
	 */
	private MapDataSourceBean mSelectMapDataSourceBean;
	private MapModel mSelectMapModel;
	private FrameLayout frame_store_list;
	private RelativeLayout rlDecorateRoot,rlDecorateRootLeft,rlDecorateRootRight;
	private AMapTopTitleView aMapTitle;
	/**
	 * Becomes 1 when the interstitial ad is marked isCloseAd, in which case tapping its close
	 * button is also reported as a visit.
	 */
	private int closeChaPingButtonListenerType = -1;
	private RelativeLayout rlAdView;
	String uploadReporturl;
	String eventManangerUrl;
	String formUrl;
	private View rl_demonstration;
	/**
	 * Number of data-source beans in the latest response. A non-zero value, together with search
	 * text and no pan, makes setMapListData auto-select the first point. It is reset to 0 after
	 * use.
	 */
	int mIsShowBottom = 0;
	
	// 底部浮窗显示状态变化时切换附近和精选推荐视图
	public MapCommonPresenter.IBottomViewState onStateCallback = new MapCommonPresenter.IBottomViewState() {
		@Override
		public void onStateChange(int viewState) {
			// State 0 shows the near and recommend containers and state 1 hides them; other values
			// change nothing. showDemon sends 1, and disDemon sends 0 only if the near sheet was
			// visible when the demo panel opened.
			if (viewState == 0) {
				mNearParent.setVisibility(View.VISIBLE);
				mFineParent.setVisibility(View.VISIBLE);
			} else if (viewState == 1) {
				mNearParent.setVisibility(View.GONE);
				mFineParent.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Stores the start parameters under "MapCommonParameter", the key onCreateView reads back, and
	 * records a home-button click event for analytics.
	 */
	public static MapCommonFragment create(MapCommonStartParm startParm) {
		MapCommonFragment mapCommonFragment = new MapCommonFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("MapCommonParameter", startParm);
		mapCommonFragment.setArguments(bundle);
		collectPageData();
		return mapCommonFragment;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context is cast to Activity, so this fragment must be hosted by an Activity.
		activity = (Activity) context;
	}
	
	@Override
	public void onCreate(Bundle savedInstance) {
		// Sets the theme before super.onCreate, so views inflated later through the activity's
		// inflater use the AppCompat light theme.
		activity.setTheme(R.style.Base_Theme_AppCompat_Light);
		super.onCreate(savedInstance);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A fresh key per view creation keeps this page's search text, config and filters apart
		// from any other map page using the same singleton.
		uuid = String.valueOf(UUID.randomUUID());
		mMapCommonStartParm = (MapCommonStartParm) getArguments().getSerializable("MapCommonParameter");
		// Missing start parameters finish the host and no view is created.
		if (mMapCommonStartParm == null){
			BaseToast.getInstance(activity,"数据传输失败").show();
			activity.finish();
			return null;
		}
		// Creates the entry only when the key is missing; the title and back-button visibility
		// come from the start parameters.
		mapProjectDataList = MapProjectDataList.getInstance();
		if (mapProjectDataList.getMapProjectData(uuid) == null){
			mapProjectDataList.setMapProjectData(uuid,new MapProjectData());
		}
		mMapProjectData = mapProjectDataList.getMapProjectData(uuid);
		mapProjectDataList.getMapProjectData(uuid).titleName = mMapCommonStartParm.getMenuName();
		mapProjectDataList.getMapProjectData(uuid).mTitleBackVisibility = mMapCommonStartParm.getTitleBackVisibility();
		// Inflated through the activity's inflater with no parent; onCreateView returns it as the
		// fragment root.
		mView = activity.getLayoutInflater().inflate(R.layout.map_common_fragment, null);
		// This may be null; the recommend sheet is then never shown, because showFineRecommendView
		// and setFineRecommendViewData both check it.
		iOpenSmartECommHome = (IOpenSmartECommHome) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME,null);
		// Registers the onEventMainThread handlers below; onDestroyView unregisters them.
		EventControler.getDefault().register(this);
		return mView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Order matters: initUI binds the containers that initBottomView fills, and the map
		// fragment is added before initAmapDecorate builds the decorate presenter and title. The
		// map callbacks that use the title fire only later.
		initUI();
		initBottomView();
		initMapFragment(true);
		initAmapDecorate();
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * A role change clears the risk-type filter, then reloads with the current area and search
	 * kept.
	 */
	public void onEventMainThread(RoleNameChangeEvent roleNameChangeEvent) {
		MapProjectDataList.getInstance().getMapProjectData(uuid).setRiskTyp("");
		refreshMapCommon(false);
	}
	
	/**
	 * The risk-point web page event reloads with the search cleared and the current area
	 * reapplied.
	 */
	public void onEventMainThread(WebViewRiskPointEvent webViewOpenRiskPoinEvent) {
        refreshMapCommon(true);
    }
	
	public void onEventMainThread(AmapMessageDTO amapMessageDTO) {
		// For a message on the current map, every model whose flagId equals the message's store id
		// gets the alarm marker; toLoadPloiceMsg also replays stored messages through this
		// handler.
		if (mMapId.equals(amapMessageDTO.getMapId())) {
			for (MapModel mapModel : mMapDatas) {
				if (mapModel.getflagId().equals(amapMessageDTO.getStoreId())) {
					mPublicMapFragment.updateMarkerToCallPolice(mapModel, true);
				}
			}
		}
	}
	
	private ImageView ivWarnImg;
	public void onEventMainThread(AmapWarmImg amapMessageDTO) {
		// Shows the warning thumbnail; tapping it opens the shared WarnImgDialog, or reloads the
		// image if the dialog is already showing. The click listener is replaced on each event.
		if (amapMessageDTO.isShowImg()){
			JHImageLoader.with(getContext()).placeHolder(R.drawable.ic_public_place_img).error(R.drawable.ic_public_place_img).url(amapMessageDTO.getUrl()).rectRoundCorner(5).into(ivWarnImg);
			ivWarnImg.setVisibility(View.VISIBLE);
			ivWarnImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WarnImgDialog warnImgDialog = WarnImgDialog.getInstance(getContext());
					warnImgDialog.setmUrl(amapMessageDTO.getUrl());
					if (!warnImgDialog.isShowing()){
						warnImgDialog.show();
					}else {
						warnImgDialog.reShowImg();
					}
				}
			});
		}
	}
	
	private void initBottomView() {
		// Builds the demo-area sheet only once, with its tabs hidden and a peek height of 0, so it
		// stays fully collapsed until opened.
		Log.e("nearview","initBottomView");
		if (mDemonView == null) {
			mDemonParent.removeAllViews();
			mDemonView = new NearBottomView(activity);
			mDemonParent.addView(mDemonView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mDemonView.setTabVisibility(View.GONE);
			mDemonView.setPeekHeight(0);
			BottomBean.ShowStoreSetting listSetting = new BottomBean.ShowStoreSetting();
			listSetting.setListType(2);
			List<BottomBean.ShowStoreSetting> list = new ArrayList<>();
			list.add(listSetting);
		}
	}
	
	private void initUI() {
		mFineParent = mView.findViewById(R.id.view_fine_recommend);
		mDemonParent = mView.findViewById(R.id.view_demon);
		mNearParent = mView.findViewById(R.id.view_near);
		ll_right_bottom_button = mView.findViewById(R.id.ll_right_bottom_button);
		ll_left_bottom_button = mView.findViewById(R.id.ll_left_bottom_button);
		ll_right_center_button = mView.findViewById(R.id.ll_right_center_button);
		ll_right_center_list = (LinearLayout) mView.findViewById(R.id.ll_right_center_list);
		ll_left_center_button = mView.findViewById(R.id.ll_left_center_button);
		imgComeIn = (ImageView) mView.findViewById(R.id.img_come_in);
		imgLoaction = (ImageView) mView.findViewById(R.id.img_location);
		mMapBottomComLayout = mView.findViewById(R.id.mapBottomComLayout);
		rl_demonstration =  mView.findViewById(R.id.rl_demonstration);
		mTextDemonSize = mView.findViewById(R.id.text_shop_size);
		img_demon =  mView.findViewById(R.id.img_demon);
		tv_demonstration_name =  mView.findViewById(R.id.tv_demonstration_name);
		tv_open_time =  mView.findViewById(R.id.tv_open_time);
		tv_open_distance =  mView.findViewById(R.id.tv_open_distance);
		tv_open_address =  mView.findViewById(R.id.tv_open_address);
        store_info_messageview = (TextView) mView.findViewById(R.id.store_info_messageview);
        img_quan = (ImageView) mView.findViewById(R.id.img_quan);
        img_chaPing = (ImageView) mView.findViewById(R.id.img_chaPing);
        img_chaPing_close = (ImageView) mView.findViewById(R.id.img_chaPing_close);
        iv_up_msg_tip = (ImageView) mView.findViewById(R.id.iv_up_msg_tip);
        cover_view = mView.findViewById(R.id.cover_view);
        frame_store_list = (FrameLayout) mView.findViewById(R.id.frame_store_list);
        iv_hide_store_list = (ImageView) mView.findViewById(R.id.iv_hide_store_list);
        rl_chaPing = (RelativeLayout) mView.findViewById(R.id.rl_chaPing);
        img_jian = (ImageView) mView.findViewById(R.id.img_jian);
        ivWarnImg = (ImageView) mView.findViewById(R.id.iv_warn_img);
	}
	
	/**
	 * 初始化 bottom view
	 */
	private void initData() {
		//任务：设置页面底部的viewPager 的数据成功返回回调
		mMapBottomComLayout.setOnSelectViewPagerBack(new MapViewPagerComLayout.OnSelectViewPagerBack() {
			@Override
			public void onSelectPager(final int position,final MapDataSourceBean mapDataSourceBean) {
				// Once markers are ready, a pager swipe un-highlights the old marker, records the
				// new bean, and highlights it when its index is inside the model list; otherwise
				// any selection is dropped.
				if (mIsLoadFinsh){
					reFrushmarker(false, mSelectAnnotationId);
					mSelectAnnotationId = mapDataSourceBean.getAnnotationId();
					mSelectMapDataSourceBean = mapDataSourceBean;
					//获取当期mapDataSourceBean类在mapDataSourceBeans中的position
					final int mapDataSourcePosition = MapCommonViewUtils.getMapDataSourceBeanListPosition(mapDataSourceBean,mapDataSourceBeans);
					if (mPublicMapFragment.getModels() != null && mPublicMapFragment.getModels().size() > mapDataSourcePosition) {
						mSelectMapModel = mPublicMapFragment.getModels().get(mapDataSourcePosition);
						mSelectPosition = mapDataSourcePosition;
						reFrushmarker(true, mapDataSourceBean.getAnnotationId());
					}
				}else {
					if (mSelectMapDataSourceBean != null){
						reFrushmarker(false, mSelectAnnotationId);
						mSelectMapDataSourceBean = null;
					}
				}
			}
			@Override
			public void reFrushSelectMarker(final int index,final String annotationId) {
				reFrushmarker(true, annotationId);
			}
			
			@Override
			public void onBottomAnimViewChange(ValueAnimator valueAnimator,final int realBottomPadding) {
				// Moves the bottom-right buttons only after a card has been opened. With no sheet,
				// they follow translationY minus the padding. With a sheet, the reserved height is
				// added and the result capped at 0. Example at 3x density (62 dp = 186 px) with
				// padding 300: translationY 100 gives -200 + 186 = -14; translationY 250 gives -50
				// + 186 = 136, capped to 0.
				if (!isShowedBottomDialog)return ;
				float translationY = (float) valueAnimator.getAnimatedValue();
                // Animation frames at exactly 0 are ignored, so the buttons keep their last
                // offset.
                if (translationY == 0.0f)return;
                if (!isShowNear && !isShowFineRecommend) {
                    ll_right_bottom_button.setTranslationY(translationY - realBottomPadding);
                } else {
                    LinearLayout marginLayoutParams = ll_right_bottom_button;
                    float distance = translationY - realBottomPadding;
                    float diwenjuli = DisplayUtils.dip2px(getActivityContext(), bottomViewHeight) + distance;
                    distance = diwenjuli > 0.0f ? 0 : diwenjuli;
                    marginLayoutParams.setTranslationY(distance);
                }
			}
			@Override
			public void onBottomViewShow(boolean isShow) {
				// The location button hides while a bottom card is showing, and the warning
				// thumbnail does the reverse.
				if (imgLoaction!=null)imgLoaction.setVisibility(isShow?View.GONE:View.VISIBLE);
				if (ivWarnImg!=null)ivWarnImg.setVisibility(!isShow?View.VISIBLE:View.GONE);
			}
		});
	}
	
	private void initAmapDecorate() {
		drawerLayout = mView.findViewById(R.id.drawerLayout);
		mListAction = mView.findViewById(R.id.list_action);
		mMsgView = mView.findViewById(R.id.mv_map_msg);
		ivMapJiFen = mView.findViewById(R.id.iv_amap_jifen);
		ivChangMap =  mView.findViewById(R.id.iv_amap_change);
		imgChangeMap =  mView.findViewById(R.id.img_amap_change);
		// Loads the default map-switch icon; OnMapMapChangeVisibility may later replace it with a
		// configured image.
		JHImageLoader.with(activity).url(R.drawable.icon_amap_change_map).into(imgChangeMap);
		aMapTitle =  mView.findViewById(R.id.title);
		aMapTitle.setonMapChangeClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switching business type clears the search text, search id and search box first,
				// so the filter opens unfiltered by an old keyword.
				mapProjectDataList.getMapProjectData(uuid).mSearchText = "";
				mapProjectDataList.getMapProjectData(uuid).mSearchId = "";
				if (aMapTitle!=null){
					AMapSeachTitleImp aMapSeachTitleImp = aMapTitle.getAMapSeachTitleImp();
					if (aMapSeachTitleImp != null) {
						aMapSeachTitleImp.setEtSeachValue("");
					}
				}
				AmapFillterFragment mapFillterDialog = (AmapFillterFragment) mAmapDecoratePresenter.getMapFillterDialog(isMapCanChange);
				showRightFilterAndConfig(mapFillterDialog);
				collectPageData("clk_btn_yetaiqiehuan");
			}
		});
		aMapTitle.setFragment(this);
		aMapTitle.setUUid(uuid);
		rlDecorateRoot  = mView.findViewById(R.id.rl_decorate_root);
		rlDecorateRootRight  = mView.findViewById(R.id.rl_decorate_root_right);
		rlDecorateRootLeft  = mView.findViewById(R.id.rl_decorate_root_left);
		rlAdView  = mView.findViewById(R.id.rl_ad_view);
		imgLoaction.setOnClickListener(this);
		aMapTitle.setmOnTitleListener(this);
		aMapTitle.setAmapDecorateView(this);
		ivMapJiFen.setOnClickListener(this);
		ivChangMap.setOnClickListener(this);
		img_quan.setOnClickListener(this);
		img_jian.setOnClickListener(this);
		img_chaPing.setOnClickListener(this);
		img_chaPing_close.setOnClickListener(this);
		iv_up_msg_tip.setOnClickListener(this);
		iv_hide_store_list.setOnClickListener(this);
		frame_store_list.setOnClickListener(this);
		// Gives the second-level action list and the right-centre column their rounded background;
		// the right-centre column uses a radius argument of 6.
		MapCommonViewUtils.setViewShape(mListAction, activity);
		MapCommonViewUtils.setViewShape(ll_right_center_button, activity,6);
		// The presenter gets this fragment as both its view and its decorate view, plus the uuid,
		// so it reads and writes the same MapProjectData entry.
		mAmapDecoratePresenter = new AMapDecoratePresenter(activity, this, this,uuid);
		// The drawer is locked closed so a swipe cannot open it; only showRightFilterAndConfig
		// opens it, through openDrawer.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mRadarView = (RadarView) mView.findViewById(R.id.radar_view);
		mRadarView.setBackgroundResource(R.drawable.radar_view_bg);
		mRadarView.setDuration(DURATION);
		// The radar starts stopped; showRadarView starts it when the config asks for it.
		mRadarView.stop();
	}
	
	//任务：初始化本地数据管理器、初始化地图、地图完成加载回调
	private void initMapFragment(final boolean isLocation) {
		// Until the first fix arrives, the area from getInitArea(null) is both the initial and the
		// current area, its centre stands in for the user's location, and its code is saved under
		// "amap_code".
		mInitArea = mCureentAreDto = MapAreaUtils.getInitArea(null);
		JHSharedPreferencesUtils.init(getActivity()).put("amap_code",mCureentAreDto.getCode());
		mStartSelfLocation = new LatLng(mCureentAreDto.getLat(),mCureentAreDto.getLng());
		mSelfLocation = mStartSelfLocation;
		// Location tracking and the camera listener start only after the map reports it is ready,
		// and only when isLocation is set.
		mPublicMapFragment = new PublicMapFragment(new PublicMapFragment.MapListner() {
			@Override
			public void onInitFinish() {
				if (isLocation){
					mPublicMapFragment.initLocation(0);
					mPublicMapFragment.setOncameraChangeLisener(MapCommonFragment.this);
				}
			}
		});
		//任务：回调处理地图loading图标状态、地图请求风险点数据
		mPublicMapFragment.setMapRiskListener(new PublicMapFragment.MapRiskListener() {
			@Override
			public void requestRiskTitle() {
				//任务：获取风险点请求接口的筛选条件数据列表后，刷新地图数据
				getRiskPointLevels(mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean);
			}
			@Override
			public void toChangeLocationIcon() {
				// Posted through the handler so the icon change runs on the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						imgLoaction.setImageResource(R.drawable.ic_amap_left_down_gril);
					}
				});
			}
		});

		// The map fragment is added before its listeners are set below; every callback it fires
		// later goes through those listeners.
		getChildFragmentManager().beginTransaction().add(R.id.content_view, mPublicMapFragment).commit();
		//任务：设置地图覆盖物点位设置图标、图层、顶部文案成功监听回调
		mPublicMapFragment.getMapIconView(new MapViewImpl.GetViewCallBack() {
			@Override
			public View getClickView(boolean isSelect,int postion) {
				boolean isclick = false;
				//地图层级
				mScalePerPixel = mPublicMapFragment.getScalePerPixel();
				List<MapModel> models = mPublicMapFragment.getModels();
				if (models == null || postion >= models.size()){
					return  new View(activity);
				}
				// realIndex falls back to 0 when no bean matches the model, so an unmatched model
				// is drawn with the first bean's icon.
				int realIndex = 0;
				MapModel mapModel = models.get(postion);
				// 类型 110、120、122 按 annotationCode 匹配，其余按 annotationId 匹配
				if (mapModel.getMapDataType()==110 || mapModel.getMapDataType()==120
						||mapModel.getMapDataType()==122) {
					String annotationCode = mapModel.getAnnotationCode();
					for (int i = 0; i < mapDataSourceBeans.size(); i++) {
						if (mapDataSourceBeans.size() > i && mapDataSourceBeans.get(i).getAnnotationCode().equals(annotationCode)) {
							realIndex = i;
							break;
						} else {
							realIndex = 0;
						}
					}
				}
				else {
					String annotationId = mapModel.getAnnotationId();
					for (int i = 0; i < mapDataSourceBeans.size(); i++) {
						if (mapDataSourceBeans.size() > i && mapDataSourceBeans.get(i).getAnnotationId().equals(annotationId)) {
							realIndex = i;
							break;
						} else {
							realIndex = 0;
						}
					}
				}
				View view = mPresenter.getMapIconList(mapDataSourceBeans, activity, isSelect, realIndex, mScalePerPixel,uuid);// 点位背景
				//处理点击事件：
				if (isSelect)  {
					// Selecting a marker stops a running radar sweep on the main thread.
					if (mRadarView.isShowing()){
						handler.post(new Runnable() {
							@Override
							public void run() {
								hideRadarView();
							}
						});
					}
					isclick = true;
					MapModel mapModel1 = mPublicMapFragment.getModels().get(postion);
					// Un-highlights the previous marker first (resetSelectPost still sees the old
					// bean); the selection fields are replaced only after that.
					reFrushmarker(false, mapModel1.getflagId());
					mSelectPosition = postion;
					mSelectAnnotationId = mapModel1.getflagId();
					mSelectMapModel = mapModel1;
					// The bean is read at the model's index, which relies on models and beans
					// being parallel.
					mSelectMapDataSourceBean = mapDataSourceBeans.get(postion);
					// A tap opens the card when clickAmapIcon returns true for the id or the model
					// has no AI violation. Otherwise the violation image opens in WarnImgDialog
					// and an AmapWarmImg event shows the thumbnail. If the dialog was already
					// showing, the card still opens; if not, the view is tagged "app_anim".
					if (FrameAnimationUtils.clickAmapIcon(mSelectAnnotationId) || mapModel1.getAIViolation()==false){
						isclick = true;
					}else {
						isclick = false;
						WarnImgDialog warnImgDialog = WarnImgDialog.getInstance(getContext());
						warnImgDialog.setmUrl(mapModel1.getAIViolationUrl());
						EventControler.getDefault().post(new AmapWarmImg(true,mapModel1.getAIViolationUrl()));
						if (!warnImgDialog.isShowing()){
							warnImgDialog.show();
							warnImgDialog.reShowImg();
							view.setTag("app_anim");
						}else {
							isclick = true;
							warnImgDialog.reShowImg();
						}
					}
					// Routing by bean settings: operateType 0 with popType 2 opens the demo-area
					// panel, operateType 1 with jumpPageType 2 opens the live store detail, and
					// any other bean opens the bottom card when the tap counts as a click.
					if (NetworkUtils.isNetworkAvailable(activity)) {
						if (mSelectMapDataSourceBean.getOperateType() == 0 && mSelectMapDataSourceBean.getPopType() == 2) {
							showDemon();
						} else if (mSelectMapDataSourceBean.getOperateType() == 1 && mSelectMapDataSourceBean.getJumpPageType() == 2) {
							IStartLiveInterface impl = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
							if (impl != null) {
								impl.startLiveStoreDetailActivityNew(AppSystem.getInstance().getAppId(), mSelectMapModel.getAnnotationId(), mSelectMapModel.getAppId(),
										mSelectMapModel.getOrdinateLat(), mSelectMapModel.getOrdinateLon(), mSelectMapModel.getEmImage(),1,mSelectMapModel.getEmName(),0,mSelectMapModel.getStoreSecTypeId());
							}
						}else if (isclick){
							// 同时显示 inforwindow
							isShowedBottomDialog = true;
							// Setting this flag first lets onBottomAnimViewChange move the buttons
							// while the card animates in.
							mPresenter.setFrameContentDelayed(activity, mSelectMapDataSourceBean, mMapBottomComLayout, mapDataSourceBeans, mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean, mSelfLocation, mRegeocodeAddress, postion, onStateCallback);
						}
					} else {
						showMessageView("无网络连接");
					}
				}
				return view;
			}
			
			@Override
			public void onClick(int postion) {
			}
			
			@Override
			public void HandlePolygonOption(String annotationId) {
				// Polygon and polyline taps are handed to the bottom layout, which shows the
				// matching region or department panel.
				mMapBottomComLayout.handlerPolygonOption(annotationId);
			}
			
			@Override
			public void onClickPolyLine(String departmentId,String departmentName) {
				mMapBottomComLayout.showPolyLineDialog(departmentId,departmentName);
			}

			@Override
			public void onPersonClick(String userId) {

			}
		}, true);
		//任务：地图加载监听
		mPublicMapFragment.setOnLoadDataListener(new PublicMapFragment.OnLoadDataListener() {
			@Override
			public void onLoadDataListenerSucc() {
				// Acts only when setMapListData has set the count to 2, so an earlier partial load
				// does not replay alarms or re-enable pager selection.
				if (mLoadFinshCount == 2){
					LogUtil.println("club_LoadData：3.数据源加载结束");
					toLoadPloiceMsg();
					mIsLoadFinsh = true;
				}
			}
		});
		//监听地图滑动，切换定位图标
		mPublicMapFragment.setOnTouchEvent(false, new AMap.OnMapTouchListener() {
			@Override
			public void onTouch(MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE){
					// Any drag switches the location button to its "moved away" icon; relocating
					// or moving to an area sets it back.
					imgLoaction.setImageResource(R.drawable.icon_amap_self_location_move);
				}
			}
		});
		
		//监听地图点击事件：包括底部浮窗消失、筛选视图显示隐藏等
		mPublicMapFragment.setMapOutSideLisener(new MapViewImpl.OnMapClickOutsideLisener() {
			@Override
			public void onClickViewOutSide(int index, final int type) {
				// The outside-click type is handled on the UI thread. Any type other than 2 closes
				// the open card or demo panel and un-highlights the marker. Type 1 with nothing to
				// close toggles the decorations. Type 3 arms a camera-finish hook that reloads
				// after the map settles. Type 2 only hides the keyboard.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						//隐藏键盘
						hideEditKeyboard();
						//任务：底部浮窗消失、drawer打开行为
						if (type != 2){
							// Returns whether a card was open; an open demo panel also counts as
							// dismissed, so a tap that closes something does not also toggle the
							// decorations.
							boolean dismissed = mMapBottomComLayout.dismisBottomView(type != 2);
							if (!dismissed && rl_demonstration.getVisibility() == View.VISIBLE){
								disDemon();
								dismissed = true;
							}
							if (mSelectMapModel != null) {
								reFrushmarker(false, mSelectMapModel.getflagId());
							}
							if (type ==1 && !dismissed){
                                mAmapDecoratePresenter.controlFillterViewVisible(rlDecorateRoot,rlDecorateRootRight,rlDecorateRootLeft,rlAdView,isShowNear?mNearParent:null,isShowFineRecommend?mFineParent:null);
							}else if (type == 3){
								//地图移动结束后延迟刷新地图数据
								mPublicMapFragment.setOnCameraChangeFinish(new PublicMapFragment.OnMapChangeFinish() {
									@Override
									public void onMapChangeFinish(CameraPosition cameraPosition) {
										// Removing before posting debounces the reload: several
										// camera finishes within 600 ms lead to one
										// changeMapCommon call.
										handler.removeCallbacks(runnable);
										handler.postDelayed(runnable,600);
										if (aMapTitle != null){
											aMapTitle.hideRealSearchGroup();
										}
									}
								});
							}
						}
					}
				});
			}
		});
		//任务：监听定位成功事件
		mPublicMapFragment.setMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
			@Override
			public void onMyLocationChange(final Location location) {
				if (isLocation){
					imgLoaction.setVisibility(View.VISIBLE);
					// A fix of exactly 0 for latitude or longitude is treated as failed: an event
					// is reported and the current area's centre is used as the location instead.
					if (location.getLatitude() != 0 && location.getLongitude() != 0){
						mSelfLocation = new LatLng(location.getLatitude(), location.getLongitude());
						mStartSelfLocation = new LatLng(location.getLatitude(), location.getLongitude());
					}else{
						UmengInterface impl = (UmengInterface) ImplerControl.getInstance().getImpl("UmengComponet", "UmengInterfaceLmpl", null);
						if (impl != null) {
							impl.onEvent(AppSystem.getInstance().getContext(), UmengOutConstant.upload_okhttp_code, "MapCommonFragment定位为0");
						}
						mSelfLocation = new LatLng(mCureentAreDto.getLat(),mCureentAreDto.getLng());
						mStartSelfLocation = new LatLng(mCureentAreDto.getLat(),mCureentAreDto.getLng());
					}
					//任务：记录地图定位坐标
					MapCommonViewUtils.saveLocation(activity,location.getLatitude(), location.getLongitude());
					if (!isLoadLocation) {
						Log.e("zhaiyd","定位。。。");
						//任务：获取当前对应的定位处于地图哪个城市区域，再将该区域的dto对象赋给mapFragment再给后台进行服务请求
						LocationService.LatLng latlng = new LocationService.LatLng(mStartSelfLocation.latitude,mStartSelfLocation.longitude);
						// First fix only: the fix is reverse-geocoded, reported, turned into an
						// area, and the map config is then loaded.
						mPublicMapFragment.getAddressDesc(latlng, activity, new PublicMapFragment.OnLocationCallback() {
							@Override
							public void onState(boolean isSuc, final RegeocodeAddress regeocodeAddress) {
                                LogUtil.println("club_AddressDesc");
                                Log.e("zhaiyd","定位。。。"+isSuc);
								// On success the address goes to the collector and the area is set
								// up, and the config request follows the camera move. On failure
								// an empty address is kept and a reload of the visible bounds runs
								// after 600 ms.
								if (isSuc) {
									// 信息提交服务器
									LocationInfo tempLocationInfo = new LocationInfo();
									tempLocationInfo.setCurrentTime(System.currentTimeMillis());
									List<String> addresses = new ArrayList<>();
									addresses.add(regeocodeAddress.getFormatAddress());
									tempLocationInfo.setAddresses(addresses);
									tempLocationInfo.setProvider(0);
                                    tempLocationInfo.setCity(regeocodeAddress.getCity());
									tempLocationInfo.setCityCode(regeocodeAddress.getCityCode());
                                    tempLocationInfo.setCity(regeocodeAddress.getCity());
                                    tempLocationInfo.setAdCode(regeocodeAddress.getAdCode());
									tempLocationInfo.setLatitude(location.getLatitude());
                                    tempLocationInfo.setLongitude(location.getLongitude());
                                    tempLocationInfo.setProvince(regeocodeAddress.getProvince());
                                    tempLocationInfo.setDistrict(regeocodeAddress.getDistrict());
									// getStreetNumber() is dereferenced directly, so the geocoder
									// result must carry a street number object.
									tempLocationInfo.setStreet(regeocodeAddress.getStreetNumber().getStreet());
                                    tempLocationInfo.setStreetNum(regeocodeAddress.getStreetNumber().getNumber());
									CollectLocationDto loc = new CollectLocationDto();
									loc.setLocation(tempLocationInfo);
									loc.setService_type("ditu");
									loc.setOper_type("ditudingwei");
									JHCollectUtils.collectData(loc);
									//任务：设置城市切换地图配置对应的dto对象
									mRegeocodeAddress = regeocodeAddress;
									initMapAreaManager(regeocodeAddress.getAdCode(), new PublicMapFragment.OnMapChangeFinish() {
										@Override
										public void onMapChangeFinish(CameraPosition cameraPosition) {
											getCategoryMap();
										}
									});
								} else {
									mRegeocodeAddress = new RegeocodeAddress();
									handler.removeCallbacks(runnable);
									handler.postDelayed(runnable,600);
								}
							}
						});
						// The flag is set right after the geocode request is issued, without
						// waiting for its callback, so a second fix arriving in the meantime does
						// not start the pipeline again.
						mScalePerPixel = mPublicMapFragment.getScalePerPixel();
						isLoadLocation = true;
						// The pager listener is wired here, once, after the first fix.
						initData();//设置地图底部滚动控件事件监听
					}
				}
			}
		});
	}
	
	//地图移动后刷新地图数据
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Releases the one-shot camera hook, marks the reload as a pan so lists are kept and
			// the visible bounds are queried, then reloads.
			mPublicMapFragment.setOnCameraChangeFinish(null);
			mIsMapMove = true;
			changeMapCommon();
		}
	};
	
	
	
	private void toLoadPloiceMsg() {
		// Replays stored alarm messages newer than 5 minutes and deletes older ones. Example: a
		// message stamped 10:00:00 is replayed until 10:05:00 and deleted after that. Timestamps
		// are parsed with the pattern "yyyy/MM/dd HH:mm:ss".
		AmapMessageOperate amapMessageOperate = AmapMessageOperate.getInstance(getContext());
		List<AmapMessageDTO> msgAllDTO = amapMessageOperate.getMsgAllDTO(true);
		for (int i = 0; i < msgAllDTO.size(); i++) {
			AmapMessageDTO amapMessageDTO = msgAllDTO.get(i);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date parse = simpleDateFormat.parse(amapMessageDTO.getDateTime(),new ParsePosition(0));
			long mills = parse.getTime() + 5*60*1000;
			long currenttMills = System.currentTimeMillis();
			if (mills > currenttMills){//没过期
				onEventMainThread(amapMessageDTO);
			}else {//已过期
				amapMessageOperate.removeMsg(amapMessageDTO.getStoreId(),true);
			}
		}
	}
	
	private void showDemon() {
		// Requests the demo-area info for the selected point with the last query bounds;
		// getMapAreadrawStoreSuccess fills the panel with the result.
		mPresenter.GetMapAreadrawStore(activity, mapProjectDataList.getMapProjectData(uuid).mSearchText,
				mapProjectDataList.getMapProjectData(uuid).mMapType, sreenCenter, northeast, southwest,
				mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean,
				mapProjectDataList.getMapProjectData(uuid).mEventInfoListBean, mSelectAnnotationId,
				mSelectMapDataSourceBean.getMapDataType(), uuid);
		// Remembers whether the near sheet was visible, so disDemon restores it only in that case.
		isShowNearing = mNearParent.getVisibility() == View.VISIBLE;
		if (onStateCallback != null) {
			onStateCallback.onStateChange(1);
		}
	}
	
	private void disDemon() {
		rl_demonstration.setVisibility(View.GONE);
		if (onStateCallback != null && isShowNearing) {
			onStateCallback.onStateChange(0);
		}
	}
	
	public void hideEditKeyboard() {
		if (aMapTitle.getAMapSeachTitleImp() != null) {
			aMapTitle.getAMapSeachTitleImp().hideEditKeyboard();
		}
	}

	/**
	 * 初始化区域数据
	 */
	private void initMapAreaManager(String code, final PublicMapFragment.OnMapChangeFinish onMapChangeFinish) {
		// The area for the geocoded code becomes the current, initial and display area, and its
		// code, level and name go into the project data and the title.
		AreaDto initArea = MapAreaUtils.getInitArea(code);
		mCureentAreDto = initArea;
		mInitArea = initArea;
		mAreaDto = initArea;
		if (initArea != null) {
			// For the nationwide area, a null name is replaced with an empty string before it is
			// displayed.
			if ("全国".equals(initArea.getName())) {
				mAreaDto.setName(TextUtils.isEmpty(mAreaDto.getName())?"":mAreaDto.getName());
			}
			mapProjectDataList.getMapProjectData(uuid).code = mAreaDto.getCode();
			mapProjectDataList.getMapProjectData(uuid).area = mAreaDto.getLevel();
			mapProjectDataList.getMapProjectData(uuid).mCity = mAreaDto.getName();
			aMapTitle.setSeachTitleCity(mAreaDto.getName());
		}
		if (mCureentAreDto!=null)aMapTitle.setSeachTitleCity(mCureentAreDto.getName());
		// Resets the query centre to the device fix, undoing any earlier move to an area's centre.
		mSelfLocation = new LatLng(mStartSelfLocation.latitude, mStartSelfLocation.longitude);
		// One-shot camera hook: it clears itself, then runs the caller's callback (the config load
		// on the first fix).
		setMapChangeLinsener(new PublicMapFragment.OnMapChangeFinish() {
			@Override
			public void onMapChangeFinish(CameraPosition cameraPosition) {
				setMapChangeLinsener(null);
				if (onMapChangeFinish !=null)onMapChangeFinish.onMapChangeFinish(cameraPosition);
			}
		});
		// Shows the grid icon when polygons or risk polylines are drawn, and the current-location
		// icon otherwise; the same choice is made after relocating.
		if ((mPublicMapFragment.getpPolygonMap() != null && mPublicMapFragment.getpPolygonMap().size() > 0)
			||(mPublicMapFragment.getPolylineRisk()!=null && mPublicMapFragment.getPolylineRisk().size() > 0)){
			imgLoaction.setImageResource(R.drawable.ic_amap_left_down_gril);
		}else {
			imgLoaction.setImageResource(R.drawable.icon_amap_self_location_current);
		}
		// The camera move to the fix is what triggers the one-shot hook registered above.
		setMapChange(mSelfLocation,3000);
	}
	
	private void setMapChangeAreaData(AreaDto dto) {
		// Applies a newly chosen area: right-hand buttons and the coupon ad are reloaded, and the
		// interstitial is requested only while mapIdLocal is not yet recorded as visited.
		this.mAreaDto = dto;
		mAmapDecoratePresenter.getRightButtonData(dto);
		getYouHuiQuan();
		if(!AmapAdvertisVisitCacheUtils.getInstance().isAdvertisVisit(mapIdLocal)){
			getChaPing();
		}
		if (mNearBottom != null) mNearBottom.setPostionValue(mapIdLocal,mAreaDto);
		if (mAreaDto != null) {
			if ("全国".equals(mAreaDto.getName())) {
				mAreaDto.setName(mAreaDto.getName());
			}
			mapProjectDataList.getMapProjectData(uuid).code = mAreaDto.getCode();
			mapProjectDataList.getMapProjectData(uuid).area = mAreaDto.getLevel();
			mapProjectDataList.getMapProjectData(uuid).mCity = mAreaDto.getName();
			aMapTitle.setSeachTitleCity(mAreaDto.getName());
		}
	}
	
	public void onEventMainThread(GoToTabEvent goToTabEvent) {
		// Forwards the selected point's id, state and coordinates to the patrol component; nothing
		// happens when no point is selected or the component is absent.
		IPatrolInspectInterface impl = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
		if (impl != null) {
			if(mSelectMapModel != null)
			impl.goToTabEventView(activity,goToTabEvent,mSelectMapModel.getflagId(), mMapBottomComLayout.getStoreState(),mSelectMapModel.getOrdinateLat(),mSelectMapModel.getOrdinateLon(),"");
		}
	}
	
	/**
	 * Page-view analytics: "onload_page" or "unload_page" tagged with the current actionId.
	 */
	private void collectPageData(boolean onLoadPage) {
		CollectLocationDto loc = new CollectLocationDto();
		loc.setActionid(actionId);
		loc.setSys_name("module_shouye");
		loc.setService_type("page_xinzongheditu");
		loc.setOper_type(onLoadPage ? "onload_page" : "unload_page");
		JHCollectUtils.collectData(loc);
	}
	
	private void collectPageData(String page) {
		CollectLocationDto loc = new CollectLocationDto();
		loc.setSys_name("module_shouye");
		loc.setService_type("page_xinzongheditu");
		loc.setOper_type(page);
		JHCollectUtils.collectData(loc);
	}
	
	/**
	 * Static, so the create() factory can record the home-button click before any instance exists.
	 */
	private static void collectPageData() {
		CollectLocationDto loc = new CollectLocationDto();
		loc.setSys_name("module_shouye");
		loc.setService_type("page_xinzongheditu");
		loc.setOper_type("clk_btn_shouye");
		JHCollectUtils.collectData(loc);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// isVisible mirrors the hidden state; the MessageBus handler shows the recording preview
		// only while the page is visible.
		this.hidden = hidden;
		isVisible = !hidden;
		mMsgView.setParentHide(hidden);
		// After the first call, hiding sends an unload event, and showing starts a new actionId
		// and sends a load event.
		if (!isFristInto) {
			if (hidden) {
				collectPageData(false);
			} else {
				actionId = UUID.randomUUID().toString();
				collectPageData(true);
			}
		}else {
			isFristInto = false;
		}
		// Syncs the report button with screen recording: "录制中" while recording; otherwise, a
		// finished .mp4 that has not been previewed gets a toast and a preview dialog dismissed
		// after 10 seconds.
		if (JHApplication.isScreen) {
			if (tv_report != null && img_report != null) {
				img_report.setImageResource(R.drawable.icon_amap_reporting);
				tv_report.setText("录制中");
			}
		} else {
			if (JHApplication.ScreencapPath!=null && JHApplication.ScreencapPath.contains(".mp4")) {
				if (!JHApplication.isShowed) {
					JHToastUtils.showShortToast("录制完成");
					showOtherDialog(getActivityContext(), JHApplication.ScreencapPath);
					Timer timer = new Timer();
					TimerTask timerTask = new TimerTask() {
						@Override
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
								timer.cancel();
							}
						}
					};
					timer.schedule(timerTask, 10000);
				}
			}
			if (tv_report != null && img_report != null) {
				img_report.setImageResource(R.drawable.icon_amap_report);
				tv_report.setText("上报");
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mMsgView!=null)mMsgView.setParentLifeStatus(true);
		// Restores this page's MapProjectDataList as the singleton when another page has replaced
		// it, before any uuid lookup runs.
		if (mapProjectDataList!=null && MapProjectDataList.getInstance() != mapProjectDataList){
			MapProjectDataList.setMapProjectDataList(mapProjectDataList);
		}
		isPause = false;
		if (!hidden){
			actionId = UUID.randomUUID().toString();
			collectPageData(true);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mMsgView!=null)mMsgView.setParentLifeStatus(false);
		isPause = true;
		if (!hidden)collectPageData(false);
	}
	
	// 刷新marker
	public synchronized void reFrushmarker(final boolean isSelect, final String annoataionid) {
		// When deselecting, the index is first re-aimed at the remembered bean in the current
		// list. Redraw happens only for a non-empty id and an index inside mMapDatas, and the bean
		// at that index supplies the selectType == 1 flag and the AI-violation flag.
		if (!isSelect) {
			resetSelectPost();
		}
		if (!TextUtils.isEmpty(annoataionid) && mSelectPosition != -1 && mSelectPosition < mMapDatas.size() ) {
			View view = mPresenter.getMapIconList(mapDataSourceBeans, activity, isSelect, mSelectPosition, mScalePerPixel,uuid);// 点位背景
			Boolean aiViolation = mapDataSourceBeans.get(mSelectPosition).getAIViolation();
			mPublicMapFragment.reFrushmarker(mSelectPosition, view,
                    isSelect, mapDataSourceBeans.get(mSelectPosition) == null ? false : mapDataSourceBeans.get(mSelectPosition).getSelectType() == 1 , aiViolation);
		}
	}
	
	public void resetSelectPost() {
		// Looks for the remembered bean by both mapBodyId and annotationId; with no bean, or no
		// match, mSelectPosition keeps its old value.
		if(mSelectMapDataSourceBean==null) {
			return ;
		}
		int poi = 0;
		for (MapDataSourceBean mapSource:mapDataSourceBeans) {
			if(mSelectMapDataSourceBean.getMapBodyId().equals(mapSource.getMapBodyId()) && mSelectMapDataSourceBean.getAnnotationId().equals(mapSource.getAnnotationId())) {
				mSelectPosition=poi;
				break;
			}
			poi++;
		}
	}
	
	@Override
	public void setMapChange(final LatLng latLng, final float zoom) {
		// A target equal to the last one is nudged north by 0.0001 degrees, so consecutive camera
		// moves never repeat a point. Example: two moves to (30.0, 120.0) become (30.0, 120.0) and
		// then (30.0001, 120.0).
		LatLng truthLatLng = latLng;
		if (truthLatLng.latitude == mCurrentLat && truthLatLng.longitude == mCurrentLng){
			truthLatLng = new LatLng(truthLatLng.latitude + 0.0001,truthLatLng.longitude);
		}
		mCurrentLat = truthLatLng.latitude;
		mCurrentLng = truthLatLng.longitude;
		mPublicMapFragment.setMapChange(truthLatLng, zoom);
	}
	
	// 没数据的时候显示message
	public void showNoData() {
		// Clears markers and the circle, shows "暂无数据" or the offline notice, and the handler hides
		// it 3 seconds later.
		mPublicMapFragment.clearMapData();
		if (mCurrentCircle != null) {// 清除之前绘制的圆
			drawMapCircle(null);
		}
		showMessageView(NetworkUtils.isNetworkAvailable(activity)?"暂无数据":"无网络连接");
		handler.sendEmptyMessageDelayed(1, 3000);
	}
	
	
	
	// 清空页面
	@Override
	public void clearMap() {
		// Closes the card and un-highlights the marker before clearing, because reFrushmarker
		// needs the selection fields that are reset afterwards.
		if (mMapBottomComLayout != null){
			mMapBottomComLayout.dismisBottomView(true);
		}
		reFrushmarker(false, mSelectAnnotationId);
		removeCircle();
		mPublicMapFragment.clearMapData();
		mSelectMapDataSourceBean = null;
	}
	
	/**
	 * 获取activity 上下文
	 *
	 * @return
	 */
	@Override
	public Context getActivityContext() {
		return activity;
	}
	
	/**
	 * 关闭筛选页
	 */
	@Override
	public void dismissRightFilter() {
		// Mirrors showRightFilterAndConfig: inside a host whose class name contains
		// "MainActivity", the filter lives in the host's top view and is hidden by an event;
		// otherwise the right drawer is closed.
		if (activity!=null){
			String name = activity.getClass().getName();
			if (!TextUtils.isEmpty(name) && name.contains("MainActivity")){
				HomeViewTopEvent homeViewTopEvent = new HomeViewTopEvent();
				homeViewTopEvent.visibilty = View.GONE;
				EventControler.getDefault().post(homeViewTopEvent);
			}else {
				drawerLayout.closeDrawer(Gravity.RIGHT);
			}
		}
	}

	/**
	 * 设置消费券广告
	 */
	@Override
	public void setXiaoFeiQuan(boolean showXiaoFeiQuan,String imgUrl,String jumpUrl) {
		// Shows the voucher image and keeps its jump URL for the img_quan click; hidden when
		// disabled.
		if (showXiaoFeiQuan){
			xiaoFeiQuanJumpUrl = jumpUrl;
			img_quan.setVisibility(View.VISIBLE);
			JHImageLoader.with(activity).url(imgUrl).into(img_quan);
		}else {
			img_quan.setVisibility(View.GONE);
		}
	}
	
	/**
	 * First ad of the coupon slot (40) and the interstitial slot (27); the click handlers pass
	 * them to visitAd.
	 */
	private AdvertiseResponseDTO tieDto,chaDto;
	@Override
	public void setYouHuiQuan(String mapId, boolean showYouHuiQuan) {
		// Only stores the flag and the map id; the ad request is made in getYouHuiQuan once an
		// area is known.
		isShowYouHui = showYouHuiQuan;
		mapIdLocal = mapId;
	}

	private void getYouHuiQuan() {
		// Requests slot 40 for the current area's level and code. The flag is checked again in the
		// callback, so turning it off before the response keeps the image hidden; failure or an
		// empty list also hides it.
		if (isShowYouHui && mAreaDto != null) {
			mAmapDecoratePresenter.getAmapPublicAd(mapIdLocal, mAreaDto.getLevel(), mAreaDto.getCode(), 40, new ICallBack<AdvertiseResponseBean>() {
				@Override
				public void success(AdvertiseResponseBean advertiseResponseBean) {
					if (isShowYouHui && advertiseResponseBean != null && advertiseResponseBean.getData() != null
							&& advertiseResponseBean.getData().size() > 0 && advertiseResponseBean.getData().get(0) != null) {
						tieDto = advertiseResponseBean.getData().get(0);
						youHuiQuanJumpUrl = advertiseResponseBean.getData().get(0).getURL();
						youHuiQuanAdId = advertiseResponseBean.getData().get(0).getADId();
						youHuiQuanAdPosition = advertiseResponseBean.getData().get(0).getAdPosition();
						img_jian.setVisibility(View.VISIBLE);
						JHImageLoader.with(activity).url(advertiseResponseBean.getData().get(0).getImageUrl()).into(img_jian);
					} else {
						img_jian.setVisibility(View.GONE);
					}
				}
				
				@Override
				public void fail(String s, boolean b) {
					img_jian.setVisibility(View.GONE);
				}
			});
		} else {
			img_jian.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setChaPing(String mapId, boolean isShowChaPing) {
		this.isShowChaPing = isShowChaPing;
		mapIdLocal = mapId;
	}

	private void getChaPing() {
		// Requests slot 27. Platform type 0 shows the image in the interstitial box, type 1
		// reports a visit at once without showing anything, and other values leave the box as it
		// is; failure or an empty list hides it.
		if (isShowChaPing && mAreaDto != null) {
			mAmapDecoratePresenter.getAmapPublicAd(mapIdLocal, mAreaDto.getLevel(), mAreaDto.getCode(), 27, new ICallBack<AdvertiseResponseBean>() {
				@Override
				public void success(AdvertiseResponseBean advertiseResponseBean) {
					if (isShowChaPing && advertiseResponseBean != null && advertiseResponseBean.getData() != null
							&& advertiseResponseBean.getData().size() > 0 && advertiseResponseBean.getData().get(0) != null) {
						chaDto = advertiseResponseBean.getData().get(0);
						chaPingJumpUrl = advertiseResponseBean.getData().get(0).getURL();
						chaPingAdId = advertiseResponseBean.getData().get(0).getADId();
						chaPingAdPosition = advertiseResponseBean.getData().get(0).getAdPosition();
                        closeChaPingButtonListenerType = advertiseResponseBean.getData().get(0).isCloseAd()?1:-1;
						if (advertiseResponseBean.getData().get(0).getPlatformType() == 0){
							rl_chaPing.setVisibility(View.VISIBLE);
                            rl_chaPing.setOnClickListener(null);
                            JHImageLoader.with(activity).rectRoundCorner(10).url(advertiseResponseBean.getData().get(0).getImageUrl()).into(img_chaPing);
						}else if(advertiseResponseBean.getData().get(0).getPlatformType() == 1){
							mAmapDecoratePresenter.visitAd(getActivityContext(),chaDto, 27, 0);
						}
					} else {
						rl_chaPing.setVisibility(View.GONE);
					}
				}
				
				@Override
				public void fail(String s, boolean b) {
					rl_chaPing.setVisibility(View.GONE);
				}
			});
		} else {
			rl_chaPing.setVisibility(View.GONE);
		}
	}
	
	/**
	 * E-commerce home component, resolved in onCreateView; a null value keeps the recommend sheet
	 * hidden.
	 */
	private IOpenSmartECommHome iOpenSmartECommHome;
	
	/**
	 * 显示底部的二级筛选列表
	 */
	@Override
	public void showNearView(final List<BottomBean.ShowStoreSetting> showStoreSettings) {
		// With no settings, the buttons keep only a 10 dp bottom padding and the near sheet stays
		// off; otherwise they are lifted by the sheet height plus 10 dp.
		if (showStoreSettings == null || showStoreSettings.size() == 0) {
			ll_right_bottom_button.setPadding(0,0,DisplayUtils.dip2px(getActivityContext(), 0),DisplayUtils.dip2px(getActivityContext(), 10));
			isShowNear = false;
			return;
		}
		ll_right_bottom_button.setPadding(0,0,DisplayUtils.dip2px(getActivityContext(), 0),DisplayUtils.dip2px(getActivityContext(), bottomViewHeight+10));
		if (mNearBottom == null) {
			mNearParent.removeAllViews();
			mNearBottom = new NearBottomView(activity);
			// Tapping the near sheet reloads the map data with the current state.
			mNearBottom.setOnBottomClick(new NearBottomView.onBottomClick(){
				@Override
				public void onClick(){
					changeMapCommon();
				}
			});
			mNearParent.addView(mNearBottom,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		isShowNear = true;
		if (showStoreSettings==null)return;
		//设置门店列表最小高度和折叠高度
		mNearBottom.setMinHeight(TextUtil.dp2px(activity, 40));
		mNearBottom.setPeekHeight(DensityUtil.dip2px(getActivityContext(), 149) + TextUtil.dp2px(activity, 40));
		int nearIndex = 0;
		// Keeps the last index whose list type is 1 and swaps it to the front, changing the
		// caller's list in place. Example: types [2,1,3,1] give index 3, and the list becomes
		// [1,1,3,2].
		for (int i = 0;i<showStoreSettings.size();i++){
			if (1 == showStoreSettings.get(i).getListType()){
				nearIndex = i;
			}
		}
		// 将 listType 为 1 的列表移到首位
		if (nearIndex > 0)Collections.swap(showStoreSettings, nearIndex, 0);
		mNearBottom.setData(showStoreSettings);
	}
	
	@Override
	public void showFineRecommendView(final List<BottomBean.ShowStoreSetting> showStoreSettings,String mapId) {
		// Shown only with settings and the e-commerce component; the left column is then lifted by
		// the sheet height and the right column by the height plus 10 dp.
		if (showStoreSettings == null || showStoreSettings.size() == 0 || iOpenSmartECommHome == null) {
			ll_right_bottom_button.setPadding(0,0,DisplayUtils.dip2px(getActivityContext(), 0),DisplayUtils.dip2px(getActivityContext(), 10));
			ll_left_bottom_button.setPadding(0,0,0,0);
			isShowFineRecommend = false;
			return;
		}
		ll_right_bottom_button.setPadding(0,0,DisplayUtils.dip2px(getActivityContext(), 0),DisplayUtils.dip2px(getActivityContext(), bottomViewHeight+10));
		ll_left_bottom_button.setPadding(0,0,0,DisplayUtils.dip2px(getActivityContext(), bottomViewHeight));
		if (mFineRecommendBottom == null) {
		    mFineParent.removeAllViews();
			mFineRecommendBottom = new FineRecommendBottomView(activity);
			mFineRecommendBottom.setOnBottomSheetCallback(new FineRecommendBottomView.OnBottomSheetCallback() {
				@Override
				public void onBottomSheetCallback(int newState) {
					// Acts only on a real state change and re-toggles the decorations, leaving the
					// recommend sheet out of the toggle.
					if (newState != state){
						state = newState;
                        mAmapDecoratePresenter.controlFillterViewVisible(rlDecorateRoot,rlDecorateRootRight,rlDecorateRootLeft,rlAdView,isShowNear?mNearParent:null,null);
					}
				}
			});
			mFineParent.addView(mFineRecommendBottom,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		isShowFineRecommend = true;
		if (showStoreSettings==null){
			return;
		}
		mFineRecommendBottom.setPeekHeight(TextUtil.dp2px(activity, 5));
		mFineRecommendBottom.setData(showStoreSettings);
		mFineRecommendBottom.setMapId(mapId);
		// Auto-expands the sheet once per map id per page, 1 second later, unless the user
		// preference turns this off; the map id is marked at once so the next call does not
		// schedule it again.
		if ((mMapProjectData.isShowedFineRecommends.get(mapId) == null || !mMapProjectData.isShowedFineRecommends.get(mapId)) && !SharedPreferencesUtil.getInstance().getIsNotAutoShow(mapId)) {
			handlerRecommend.sendEmptyMessageDelayed(0,1000);
			mMapProjectData.isShowedFineRecommends.put(mapId,true);
		}
	}
	
	/**
	 * Last sheet state reported by the recommend sheet, starting at 4; repeated reports of the
	 * same state are ignored.
	 */
	private int state = 4;
	/**
	 * Expands the recommend sheet when its delayed message arrives; onDestroy removes any pending
	 * message.
	 */
	private Handler handlerRecommend = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mFineRecommendBottom != null){
				mFineRecommendBottom.setScrollerState(3);
			}
		}
	};

	
	/**
	 * 获取当前地图定位的区域
	 *
	 * @return
	 */
	@Override
	public AreaDto getCurrentArea() {
		return mCureentAreDto;
	}
	
	
	/**
	 * 设置地图位置变更的回调
	 *
	 * @param listener
	 */
	@Override
	public void setMapChangeLinsener(PublicMapFragment.OnMapChangeFinish listener) {
		// The map fragment keeps one camera-finish listener: setting one replaces whatever another
		// flow registered, and null clears it.
		mPublicMapFragment.setOnCameraChangeFinish(listener);
	}
	
	/**
	 * 关闭筛选页
	 */
	@Override
	public void dismissRightFilterConfig() {
		dismissRightFilter();
		// Closing the filter also stops the radar sweep started by a reload.
		mRadarView.stop();
	}
	
	@Override
	public void getMapAreadrawStoreSuccess(final ChangeMapCommonData mapCommonData) {
		// Fills the demo-area panel. The merchant count adds up the counts of all annotation
		// groups, and a total of 0 shows "暂无商家入驻".
		if (mapCommonData != null && mapCommonData.getContent() != null && mapCommonData.getContent().getDemoAreaInfo() != null) {
			final ChangeMapCommonData.DemoAreaInfoBean demoAreaInfoBean = mapCommonData.getContent().getDemoAreaInfo();
			tv_demonstration_name.setText(demoAreaInfoBean.getDemoName());
			tv_open_time.setText(demoAreaInfoBean.getBusTime());
			tv_open_distance.setText(changeDiatanceNew(demoAreaInfoBean.getDistance()));
			tv_open_address.setText(demoAreaInfoBean.getAddress());
			if (demoAreaInfoBean.getImgUrl() != null && demoAreaInfoBean.getImgUrl().size()>0
					&& demoAreaInfoBean.getImgUrl().get(0) != null) {
				JHImageLoader.with(activity).placeHolder(R.drawable.icon_demon_defalt).rectRoundCorner(JHDimensUtils.sp2px(activity, 4))
						.url(demoAreaInfoBean.getImgUrl().get(0).getValue()).into(img_demon);
			} else {
				img_demon.setImageResource(R.drawable.icon_demon_defalt);
			}
			
			int  shopCount = 0;
			if (mapCommonData.getContent().getMapAnnotationInfoList() != null){
				for (ChangeMapCommonData.MapAnnotationInfoListBean mapAnnotationInfoListBean : mapCommonData.getContent().getMapAnnotationInfoList()) {
					if (mapAnnotationInfoListBean != null)
					shopCount += mapAnnotationInfoListBean.getCount();
				}
			}
			JHViewUtils.setTextViewValue(mTextDemonSize,shopCount ==0?"暂无商家入驻":shopCount+"家商家入驻","");
			// 点击事件 进入live模块
			rl_demonstration.setVisibility(View.VISIBLE);
			rl_demonstration.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IStartLiveInterface impl = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
					if (impl != null && demoAreaInfoBean.getDrawPoints() != null) {
						// drawPoints must split into exactly two values; the second is passed
						// before the first. Any other shape, or a missing component, shows
						// "不支持此功能".
						String[] drawPoints = demoAreaInfoBean.getDrawPoints().split(",");
						int isZhonghetiJIjieStreet = 0 ;
						if (mSelectMapDataSourceBean != null){
							// Types 41 and 43 use the complex title and set the complex flag; type
							// 43 also sets the street flag to 1.
							mapCommonData.setDetailTitle(mSelectMapDataSourceBean.getMapDataType() != 41 && mSelectMapDataSourceBean.getMapDataType() != 43 ?"示范街介绍":"商业综合体介绍");
							isZhonghetiJIjieStreet = mSelectMapDataSourceBean.getMapDataType() == 43 ?1 :0 ;
							mapCommonData.setZhongheti(mSelectMapDataSourceBean.getMapDataType() == 41 || mSelectMapDataSourceBean.getMapDataType() == 43);
						}
						if (drawPoints.length == 2) {
							impl.toStartDemonActivity(activity, drawPoints[1], drawPoints[0],mapCommonData,isZhonghetiJIjieStreet);
						} else {
							JHToastUtils.showShortToast("不支持此功能");
						}
					} else {
						JHToastUtils.showShortToast("不支持此功能");
					}
				}
			});
		}
	}

	private String changeDiatanceNew(double dis){
		// Below 1000 the value is rounded to whole metres, and from 1000 on it is shown as
		// kilometres with one decimal (DecimalFormat rounds half-even). Example: 856.4 gives
		// "856m" and 1234 gives "1.2km"; NaN matches neither branch and gives null.
		String disString = null;
		if(dis<1000){
			DecimalFormat df1 = new DecimalFormat("0");
			disString = df1.format(dis)+"m";
		}else if (dis >= 1000 ) {
			DecimalFormat df1 = new DecimalFormat("0.0");
			disString = df1.format((dis/1000)) + "km";
		} 
		return disString;
	}
	
	/**
	 * 显示设置好的图标,设置底部二级筛选
	 *
	 * @param dataSource
	 */
	@Override
	public void setMapListData(final List<MapModel> dataSource) {
		// The radar stops 1 second after the data arrives, leaving time for markers to be drawn.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideRadarView();
			}
		},1000);
		// The near sheet is shown and fed only when the first bottom layout entry has a non-empty
		// store-list config; otherwise it is hidden.
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig() != null
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom() != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().size() > 0
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0) != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowStoreList() != null
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowStoreList().size() > 0) {
			if (mNearBottom != null) {
				mNearBottom.setVisibility(View.VISIBLE);
				setNearViewData(dataSource,mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowStore().getStoreListType());
			}
		} else {
			if (mNearBottom != null) mNearBottom.setVisibility(View.GONE);
		}
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig() != null
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom() != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().size() > 0
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0) != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowHighQualityList() != null
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowHighQualityList().size() > 0) {
			if (mFineRecommendBottom != null){
				setFineRecommendViewData(dataSource);
			}
		}else {
			if (mFineRecommendBottom != null)mFineRecommendBottom.setVisibility(View.GONE);
		}
		LogUtil.println("club_LoadData：2.数据源图像下载结束"+dataSource.size());
		// Phase 2: the next map load-success callback replays alarms and sets mIsLoadFinsh back to
		// true; until then a pager swipe only clears the selection.
		mLoadFinshCount = 2 ;
		mIsLoadFinsh = false;
		
		// 按照指定数据展示地图
		if (!TextUtils.isEmpty(mSelectAnnotationId)) {
			// 存在mSelectAnnotationId
			int exsit = MapCommonViewUtils.isExisMapModel(mMapDatas,mSelectAnnotationId);
			// When the selected id is not in the current list, the remembered model and bean are
			// put at index 0 of both lists and the selection index becomes 0.
			if (exsit == -1) {
				mSelectPosition = 0;
				//如果不存在 那么需要将该选取的mSelectMapModel 添加到mMapDatas里面去
				mMapDatas.add(0,mSelectMapModel);
				mapDataSourceBeans.add(0,mSelectMapDataSourceBean);
			}else{
				mSelectPosition = exsit;
			}
		}
		mMapDatas = dataSource;
		// Auto-fit happens only for a search-driven load that is not a pan. A single result
		// centres on it with zoom value 950; several results fit their bounds.
		if (TextUtils.isEmpty(mapProjectDataList.getMapProjectData(uuid).mSearchText)|| mIsMapMove){
			
		}else {
			//任务：按照搜索的数据自适应地图显示范围
			if (mapDataSourceBeans.size() == 1){
				mPublicMapFragment.setMapChange(new LatLng(mapDataSourceBeans.get(0).getLatitude(),mapDataSourceBeans.get(0).getLongitude()),950);
			}else {
				LatLng northeastLatLng = null;
				LatLng southwestLatLng = null;
				// The sentinels 65536 for the minima and 0 for the maxima detect "no parsed
				// coordinate", and rows with unparsable coordinates are skipped. Example: points
				// (30.1,120.2) and (30.3,120.5) give south-west (30.1,120.2) and north-east
				// (30.3,120.5), with padding 50.
				double minLat = 65536,minLng = 65536,maxLat = 0,maxLng = 0;
				if (mMapDatas != null){
					for (MapModel m:mMapDatas) {
						try {
							minLat = Math.min(minLat,Double.valueOf(m.getOrdinateLat()));
							maxLat = Math.max(maxLat,Double.valueOf(m.getOrdinateLat()));
							minLng = Math.min(minLng,Double.valueOf(m.getOrdinateLon()));
							maxLng = Math.max(maxLng,Double.valueOf(m.getOrdinateLon()));
						}catch (Exception e){
						}
					}
				}
				// A bound still at its sentinel falls back to the area's corners: the minima take
				// the north-east values and the maxima the south-west values.
				if (mCureentAreDto!=null){
					if (minLat == 65536)minLat = mCureentAreDto.getNelat();
					if (minLng == 65536)minLng = mCureentAreDto.getNelng();
					if (maxLat == 0)maxLat = mCureentAreDto.getSwlat();
					if (maxLng == 0)maxLng = mCureentAreDto.getSwlng();
				}
				northeastLatLng = new LatLng(maxLat,maxLng);
				southwestLatLng = new LatLng(minLat,minLng);
				LatLngBounds latLngBounds = new LatLngBounds(southwestLatLng,northeastLatLng);
				mPublicMapFragment.setMapChange(latLngBounds,50);
			}
		}
		mIsAreaChange = false;
		if (mMapDatas.size() == 0) {
			// 清除原有数据
			mPublicMapFragment.clearMapData();
			if (mCurrentCircle != null) {// 清除之前绘制的圆
				drawMapCircle(null);
			}
			return;
		} else {
			// Pans, searchless loads and responses with no beans just draw. A search result draws
			// and selects item 0, opens its demo panel at once or its card after 100 ms, and
			// highlights it after 300 ms, so the card comes before the highlight.
			if ((mIsMapMove || TextUtils.isEmpty(mapProjectDataList.getMapProjectData(uuid).mSearchText)) || mIsShowBottom <= 0){
				mPublicMapFragment.setMapData(mMapDatas);// 地图显示操作
			}else {
				mPublicMapFragment.setMapData(mMapDatas);// 地图显示操作
				mSelectMapDataSourceBean = mapDataSourceBeans.get(0);
				mSelectMapModel = mMapDatas.get(0);
				mSelectPosition = 0;
				if (mSelectMapDataSourceBean.getOperateType() == 0 && mSelectMapDataSourceBean.getPopType() == 2) {
					showDemon();
				}else {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							isShowedBottomDialog = true;
							mPresenter.setFrameContentDelayed(activity, mSelectMapDataSourceBean, mMapBottomComLayout, mapDataSourceBeans, mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean, mSelfLocation, mRegeocodeAddress, 0, onStateCallback);
						}
					},100);
				}
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						reFrushmarker(true, mSelectAnnotationId);
					}
				},300);
			}
		}
		mIsShowBottom = 0;
		// Notices after drawing: an empty result shows the no-data message; with network, the
		// pending mToastMsg is shown for 2 seconds when configured to be; offline, "无网络连接" is
		// shown and hidden after 3 seconds.
		if (mMapDatas.size() == 0) {
			showNoData();
            hideRadarView();
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
			if (!TextUtils.isEmpty(mToastMsg)) {
			    hideMessageView();
				CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopCenterBean topCenterBean = getTopCenter();
				if (topCenterBean !=null && "true".equals(topCenterBean.getCode())){
					showMessageView(mToastMsg);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							hideMessageView();
						}
					},2000);
				}
            } else {
                hideMessageView();
            }
		} else {
			showMessageView("无网络连接");
            hideRadarView();
            handler.sendEmptyMessageDelayed(1, 3000);
        }
	}
	
	private CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopCenterBean getTopCenter() {
		// Returns the first top-centre config entry with id "3", or null when the config has none.
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig() != null
				&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getTopCenter() != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getTopCenter().size() > 0){
			for (CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopCenterBean topCenterBean :mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getTopCenter()) {
				if (topCenterBean != null && "3".equals(topCenterBean.getId())){
					return topCenterBean;
				}
			}
		}
		return null;
	}
	
	private void setNearViewData(final List<MapModel> dataSource,int listType) {
		// Feeds the near sheet only with models of data types 5, 10, 6 and 11. Null data leaves
		// the sheet visible with its old content.
		if (mNearBottom != null){
			mNearBottom.setVisibility(View.VISIBLE);
			if (dataSource == null)return;
			mNearBottom.setVisibility(View.VISIBLE);
			List<MapModel> list = new ArrayList<>();
			for (MapModel mapModel : dataSource) {
				if (mapModel.getMapDataType() == 5|| mapModel.getMapDataType() == 10
						|| mapModel.getMapDataType() == 6 || mapModel.getMapDataType() == 11){
					list.add(mapModel);
				}
			}
			mNearBottom.setPostionValue(list,listType,true,uuid);
		}
	}
	
	private void setFineRecommendViewData(List<MapModel> mapModels) {
		if (mFineRecommendBottom != null){
			// Builds store rows from models whose status is not 4; the sheet is hidden when no
			// rows remain or the e-commerce component is missing.
			if (mapModels == null || mapModels.size() == 0){
				mFineRecommendBottom.setVisibility(View.GONE);
				return;
			}
			List<GetStoreListDto> list = new ArrayList<>();
			for (MapModel mapModel : mapModels) {
				if (mapModel.getStatus() != 4){
					GetStoreListDto storeListDate = new GetStoreListDto();
					storeListDate.setStoreAddress(mapModel.getAddress());
					storeListDate.setStoreId(mapModel.getAnnotationId());
					storeListDate.setShopId(mapModel.getApplicationId());
					storeListDate.setShopAppId(mapModel.getAppId());
					storeListDate.setOrdinateLon(mapModel.getOrdinateLon());
					storeListDate.setOrdinateLat(mapModel.getOrdinateLat());
					storeListDate.setStoreSecTypeId(mapModel.getStoreSecTypeId());
					storeListDate.setStoreVr(mapModel.getOpenUrl());
					storeListDate.setStoreImg(mapModel.getEmImage());
					storeListDate.setStoreDistance(mapModel.getDistance());
					storeListDate.setStoreCameraState(mapModel.getStatus());
					storeListDate.setStoreAkIndex(mapModel.getWarningScore());
					storeListDate.setStoreName(mapModel.getEmName());
					storeListDate.setRecommendScore(mapModel.getRecommendScore());
					list.add(storeListDate);
				}
			}
			if (list.size() <= 0|| iOpenSmartECommHome == null){
				mFineRecommendBottom.setVisibility(View.GONE);
				return;
			}
			mFineRecommendBottom.setVisibility(View.VISIBLE);
			mFineRecommendBottom.setPostionValue(list);
		}
	}
	
	private void showMessageView(String text) {
        store_info_messageview.setText(text);
        store_info_messageview.setVisibility(View.VISIBLE);
    }
    
    private void hideMessageView() {
        store_info_messageview.setVisibility(View.GONE);
    }
    
    private void showRadarView(){
		// The radar runs only when the config enables the feel effect with range 2.
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.isIsShowFeel()){
			if(mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getFeelRange() == 2){
				mRadarView.start();
			}
		}
	}
	private void hideRadarView(){
    	mRadarView.stop();
	}
	 
	@Override
	public void onQrCodeResult(String result) {
		// 扫码结果作为搜索内容刷新地图
		aMapTitle.getAMapSeachTitleImp().setEtSeachValue(result);
		refreshMapCommon(false);
	}
	
	@Override
	public void setMapTitle(String title) {
		// Ignored until the map config is loaded; the title view re-reads titleName from the
		// project data.
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean == null ) return;
		mapProjectDataList.getMapProjectData(uuid).titleName = title;
		aMapTitle.setTitleView();
	}

	private void getCategoryMap() {
		// Config request for the category from the start parameters; showCategoryMap or
		// showCategoryMapError handles the result.
		mAmapDecoratePresenter.getCategoryMap(mMapCommonStartParm.getCategoryId(),activity);
	}
	
	/**
	 * 设置地图数据成功
	 *  @param mCategoryMapData  地图信息增加回调
	 *
	 */
	@Override
	public void showCategoryMap(CategoryMapData mCategoryMapData) {
		// The config is stored before the presenter is notified, so everything it triggers reads
		// the new config.
		mapProjectDataList.getMapProjectData(uuid).mCategoryMapData =  mCategoryMapData;
		mAmapDecoratePresenter.onMapCallBack(true);
	}
	
	/**
	 * 获取本机版本号
	 */
	public int getVersionCode() {
		// Returns the installed versionCode, or -1 when the package is not found; the update-tip
		// click stores it under "amap_app_version".
		PackageManager manager = getActivityContext().getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(getActivityContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	@Override
	public void setMsgVisiblity(int visibility) {
		if(mMsgView!=null) {
			mMsgView.setVisibility(visibility);
		}
	}
	
	/**
	 * 设置右侧中间的按钮
	 *
	 * @param data
	 */
	@Override
	public void setRightCenterButtonData(String data,Map<String, Integer> map,List<GetMapEntranceConfigRes.MiddleRightContentAttrList> titlebarlist) {
		Log.e("wlj", "setRightCenterButtonData 普通地图");
		// Rebuilt from scratch on each call, so repeated configs do not duplicate buttons.
		// Comma-separated codes 1 to 6 keep their order, unknown codes are skipped, and empty data
		// hides the column.
		ll_right_center_button.removeAllViews();
		if (!TextUtils.isEmpty(data)) {
			List<String> strings = Arrays.asList(data.split(","));
			ll_right_center_button.setVisibility(View.VISIBLE);
			for (String s : strings) {
				if ("1".equals(s)) {
					LinearLayout linearLayout = getRightCenterButton("入驻", R.drawable.icon_amap_just_us);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							toApplyStore();
							collectPageData("clk_btn_ruzhu");
						}
					});
					ll_right_center_button.addView(linearLayout);
				} else if ("2".equals(s)) {
					LinearLayout linearLayout = getRightCenterButton("上报", R.drawable.icon_amap_report);
					// Keeps the icon and label of the report button so recording-state updates can
					// change them.
					img_report = (ImageView) (linearLayout.getChildAt(0));
					tv_report = (TextView) (linearLayout.getChildAt(1));
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A missing permission starts the permission request instead of the
							// action; the same pattern guards the list, game and apply-store
							// actions.
							if (!JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission())){
								JHPermission.getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
							}else {
								if (JHApplication.isScreen){
									JHToastUtils.showShortToast("请结束录屏后再进行上报");
								}else {
									LocationInfo location = GsonUtil.parseMessage(SharedPreferencesUtil.getInstance().getLocation(),LocationInfo.class);
									// Before any geocode result exists, an address is built from
									// the saved location JSON (district and AOI name).
									if (mRegeocodeAddress == null && location!=null){
										mRegeocodeAddress = new RegeocodeAddress();
										mRegeocodeAddress.setDistrict(location.getDistrict());
										mRegeocodeAddress.setFormatAddress(location.getAoiName());
									}
									ReportDialTime reportDialTime = ReportDialTime.getInstance(activity);
									reportDialTime.clickCentButton(mSelfLocation,mRegeocodeAddress);
									// 订制埋点数据
									collectPageData("clk_btn_bao");
								}
							}
						}
					});
					ll_right_center_button.addView(linearLayout);
				} else if ("3".equals(s)) {
					LinearLayout linearLayout = getRightCenterButton("列表", R.drawable.icon_amap_show_store_list);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission())){
								JHPermission.getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
							}else {
								showStoreList();
							}
						}
					});
					ll_right_center_button.addView(linearLayout);
				} else if ("4".equals(s)) {
					// The badge count comes from map key "4", defaulting to 0.
					Integer num = 0;
					if (null != map) {
						Integer integer = map.get("4");
						if (integer != null) {
							num = integer;
						}
					}
					View riskView = getRightCenterButton_risk("点位列表", R.drawable.ic_amap_risk_point, num);
					riskView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//点位列表
							RiskPointListActivity.Companion.startUpActivity(getContext());
						}
					});
					ll_right_center_button.addView(riskView);
				} else if ("5".equals(s)) {
					Integer num = 0;
					if (null != map) {
						Integer integer = map.get("5");
					}
					// The event URL comes from the title-bar entry with code "5" (the last match
					// wins), and the badge is hidden by passing -1.
					if (titlebarlist != null && titlebarlist.size()>0 ){
						for (int i = 0 ; i< titlebarlist.size() ;i++){
							if ("5".equals(titlebarlist.get(i).getCode())){
								uploadReporturl = titlebarlist.get(i).getEventUrl();
							}
						}
					}
					View riskView = getRightCenterButton_risk("事件管理", R.drawable.ic_amap_risk_event, -1);
					riskView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//事件
							IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
							if (iStartJHWebViewActivity != null){
								JHWebViewData jhWebViewData = new JHWebViewData();
								jhWebViewData.setUrl(uploadReporturl);
								iStartJHWebViewActivity.startJHWebViewActivity(getActivityContext(),jhWebViewData,false);
							}

						}
					});
					ll_right_center_button.addView(riskView);
				} else if ("6".equals(s)) {
					// Badge from map key "6"; the URL is taken from the last title-bar entry with
					// code "6".
					Integer num = 0;
					if (null != map) {
						Integer integer = map.get("6");
						if (integer != null) {
							num = integer;
						}
					}
					if (titlebarlist != null&&titlebarlist.size()>0){
						for (int j = 0 ; j< titlebarlist.size() ;j++){
							if ("6".equals(titlebarlist.get(j).getCode())){
								eventManangerUrl = titlebarlist.get(j).getEventUrl();
							}
						}
					}
					View riskView = getRightCenterButton_risk("代办事件", R.drawable.ic_amap_risk_event_manager, num);
					riskView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//事件管理
							IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
							if (iStartJHWebViewActivity != null){
								JHWebViewData jhWebViewData = new JHWebViewData();
								jhWebViewData.setUrl(eventManangerUrl);
								iStartJHWebViewActivity.startJHWebViewActivity(getActivityContext(),jhWebViewData,false);
							}
						}
					});
					ll_right_center_button.addView(riskView);
				}
			}
		} else {
			ll_right_center_button.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置底部右边的按钮
	 *
	 * @param data
	 */
	@Override
	public void setRightButtonData(String data, List<GetMapEntranceConfigRes.ContentAttrList> contentAttrList) {
		// Rebuilt on each call from comma-separated codes 3, 5, 6, 7, 8, 9 and 10; codes 8 and 9
		// open the same patrol list with argument "1".
		ll_right_bottom_button.removeAllViews();
		if (!TextUtils.isEmpty(data)) {
			List<String> strings = Arrays.asList(data.split(","));
			for (String s : strings) {
				if ("3".equals(s)) {// 显示找茬游戏
					LinearLayout linearLayout = getRightBottomButton("找茬", R.drawable.icon_amap_game, "#FF1D6FEA",10);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission())){
								JHPermission.getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
							}else {
								startFindFaultGame();
							}
						}
					});
					ll_right_bottom_button.addView(linearLayout);
				} else if ("5".equals(s)) {
                    LinearLayout linearLayout = getRightBottomButton("外卖", R.drawable.icon_amap_take_out, "#FFFC7022",10);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!NetworkUtils.isNetworkAvailable(activity)) {
                                showMessageView("无网络连接");
                                return;
                            }
                            IOpenTakeOutMall iOpenTakeOutMall = (IOpenTakeOutMall) ImplerControl.getInstance().getImpl(com.jh.takeoutmallcomponentinterface.Content.COMPONENT_NAME, com.jh.takeoutmallcomponentinterface.Content.INTERFACE_NAME, null);
                            if (iOpenTakeOutMall != null) {
                                iOpenTakeOutMall.openTakeOutMallHomeActivity(getActivityContext(),"");
                            }else {
                                BaseToast.getInstance(getActivityContext(), "暂不支持功能").show();
                            }
                        }
                    });
                    ll_right_bottom_button.addView(linearLayout);
				} else if("6".equals(s)){
					// The ordering button is built here rather than with getRightBottomButton
					// because it uses a looping Lottie icon; its negative margins pull the 34 dp
					// icon closer to the label.
					LinearLayout sContainer = new LinearLayout(getActivityContext());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getActivityContext(),44),DisplayUtils.dip2px(getActivityContext(),44));
					params.setMargins(0,0,DisplayUtils.dip2px(getActivityContext(),10),DisplayUtils.dip2px(getActivityContext(),16));
					sContainer.setLayoutParams(params);
					sContainer.setGravity(Gravity.CENTER);
					sContainer.setOrientation(LinearLayout.VERTICAL);
					MapCommonViewUtils.setViewShape(sContainer, getActivityContext(),6);
					LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getActivityContext(),34),DisplayUtils.dip2px(getActivityContext(),34));
					iconParams.setMargins(0,DisplayUtils.dip2px(getActivityContext(),-5),0,DisplayUtils.dip2px(getActivityContext(),-4));
					LottieAnimationView imageView = new LottieAnimationView(getActivityContext());
					imageView.setLayoutParams(iconParams);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// 添加动画
					imageView.setAnimation(R.raw.bg_map_order_data);
					imageView.setImageAssetsFolder("drawable");
					imageView.loop(true);
					imageView.playAnimation();
					sContainer.addView(imageView);
					TextView textView = new TextView(getActivityContext());
					textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					textView.setIncludeFontPadding(false);
					textView.setTextSize(10);
					textView.setText("点餐");
					textView.setTextColor(Color.parseColor("#AC7D59"));
					sContainer.addView(textView);
					sContainer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
							if (iStartJHWebViewActivity != null) {
								// The URL is the configured "ChefCyMobileAddress" base, a fixed
								// path with display flags, and the app id.
								String url = AddressConfig.getInstance().getAddress("ChefCyMobileAddress") + "tuangouNew?isbounces=0&jhWebView=1&hidjhnavigation=1&hideTitle=1&appId=" + AppSystem.getInstance().getAppId();
								JHWebViewData webViewData = new JHWebViewData();
								webViewData.setUrl(url);
								iStartJHWebViewActivity.startJHWebViewActivity(getActivityContext(), webViewData, false);
							}
						}
					});
					ll_right_bottom_button.addView(sContainer);
				}else if ("7".equals(s)) {// 显示12345
					LinearLayout linearLayout = getRightBottomButton("12345", R.drawable.icon_amap_phone, "#FF1377E3",10);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							LocationInfo location = GsonUtil.parseMessage(SharedPreferencesUtil.getInstance().getLocation(), LocationInfo.class);
							if (mRegeocodeAddress == null && location != null) {
								mRegeocodeAddress = new RegeocodeAddress();
								mRegeocodeAddress.setDistrict(location.getDistrict());
								mRegeocodeAddress.setFormatAddress(location.getAoiName());
							}
							ReportDialTime reportDialTime = ReportDialTime.getInstance(activity);
							reportDialTime.clickGHButton(mSelfLocation, mRegeocodeAddress);
						}
					});
					ll_right_bottom_button.addView(linearLayout);
				}else if("8".equals(s)){
					LinearLayout linearLayout = getRightBottomButton("靶向列表", R.drawable.icon_amap_list, "#FF554FF5",9);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IPatrolInspectInterface impl = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
							if (impl != null) {
								impl.toPatrolStoreListActivity(getActivity(), "1");
							} else {
								JHToastUtils.showShortToast("不支持此功能");
							}
						}
					});
					ll_right_bottom_button.addView(linearLayout);
				}else if("9".equals(s)){
					LinearLayout linearLayout = getRightBottomButton("打卡", R.drawable.ic_amap_risk_clock, "#FF7700",9);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IPatrolInspectInterface impl = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
							if (impl != null) {
								impl.toPatrolStoreListActivity(getActivity(), "1");
							} else {
								JHToastUtils.showShortToast("不支持此功能");
							}
						}
					});
					ll_right_bottom_button.addView(linearLayout);
				}else if("10".equals(s)){
					
					// The form URL comes from the last bottom config entry with code "10", and the
					// map fragment gets the same URL.
					if (contentAttrList != null&&contentAttrList.size()>0){
						for (int j = 0 ; j< contentAttrList.size() ;j++){
							if ("10".equals(contentAttrList.get(j).getCode())){
								formUrl = contentAttrList.get(j).getEventUrl();
								if (mPublicMapFragment!=null)mPublicMapFragment.setUpReportURl(formUrl);
							}
						}
					}
					LinearLayout linearLayout = getRightBottomButton("上报", R.drawable.ic_amap_risk_report, "#554FF5",9);
					linearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
							if (iStartJHWebViewActivity != null){
								JHWebViewData jhWebViewData = new JHWebViewData();
								jhWebViewData.setUrl(formUrl);
								iStartJHWebViewActivity.startJHWebViewActivity(getActivityContext(),jhWebViewData,false);
							}
						}
					});
					ll_right_bottom_button.addView(linearLayout);
				}
			}
		}
	}
	
	/**
	 * 44 dp square card with a 6-radius background, 10 dp right and 16 dp bottom margins, a 24 dp
	 * icon, and the caller's label size and colour.
	 */
	private LinearLayout getRightBottomButton(String title, int drawble, String color,float size) {
		LinearLayout sContainer = new LinearLayout(getActivityContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getActivityContext(),44),DisplayUtils.dip2px(getActivityContext(),44));
		params.setMargins(0,0,DisplayUtils.dip2px(getActivityContext(),10),DisplayUtils.dip2px(getActivityContext(),16));
		sContainer.setLayoutParams(params);
		sContainer.setGravity(Gravity.CENTER);
		sContainer.setOrientation(LinearLayout.VERTICAL);
		MapCommonViewUtils.setViewShape(sContainer, getActivityContext(),6);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getActivityContext(),24),DisplayUtils.dip2px(getActivityContext(),24));
		ImageView imageView = new ImageView(getActivityContext());
		imageView.setLayoutParams(iconParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(drawble);
		sContainer.addView(imageView);
		TextView textView = new TextView(getActivityContext());
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setIncludeFontPadding(false);
		textView.setTextSize(size);
		textView.setText(title);
		textView.setTextColor(Color.parseColor(color));
		textView.setPadding(0,DisplayUtils.dip2px(getActivityContext(),1),0,0);
		sContainer.addView(textView);
		return sContainer;
	}
	
	/**
	 * Wrap-content item with 5 dp vertical margins, a 24 dp icon and a 10-size dark label; used
	 * for right-centre codes 1 to 3.
	 */
	private LinearLayout getRightCenterButton(String title, int drawble) {
		LinearLayout sContainer = new LinearLayout(getActivityContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,DisplayUtils.dip2px(getActivityContext(),5),0,DisplayUtils.dip2px(getActivityContext(),5));
		sContainer.setLayoutParams(params);
		sContainer.setGravity(Gravity.CENTER);
		sContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getActivityContext(),24),DisplayUtils.dip2px(getActivityContext(),24));
		ImageView imageView = new ImageView(getActivityContext());
		imageView.setLayoutParams(iconParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(drawble);
		sContainer.addView(imageView);
		TextView textView = new TextView(getActivityContext());
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setIncludeFontPadding(false);
		textView.setTextSize(10);
		textView.setText(title);
		textView.setTextColor(Color.parseColor("#FF2D2F32"));
		textView.setPadding(0,DisplayUtils.dip2px(getActivityContext(),2),0,0);
		sContainer.addView(textView);
		return sContainer;
	}
	
	public View getRightCenterButton_risk(String title, int drawable, Integer num) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ama_risk_point_list, null);
		ImageView iv_icon = view.findViewById(R.id.iv_icon);
		iv_icon.setImageResource(drawable);
		TextView tv_nick = view.findViewById(R.id.tv_nick);
		tv_nick.setText(title);
		TextView tv_num = view.findViewById(R.id.tv_num);
		// Badge rule: above 99 shows "99+", -1 hides the badge, and anything else shows the
		// number. Example: 150 gives "99+", 7 gives "7".
		if (num > 99) {
			tv_num.setText("99+");
		} else if (num == -1) {
			tv_num.setVisibility(View.GONE);
		} else {
			tv_num.setText(num + "");
		}
		return view;
	}
	
	
	/**
	 * 显示获取周边地图数据错误
	 *
	 * @param msg
	 */
	@Override
	public void showCategoryMapError(String msg) {
		// The indicators are cleared before the pause check, so a paused page loses its notice
		// without getting a dialog. Builder creation failures end the method quietly. Retry
		// repeats only the config request.
		hideMessageView();
		hideRadarView();
		if (isPause) return;
		if (normalDialog == null){
			try {
				if (activity != null) {
					normalDialog =  new CommonDialogBuilder(activity);
				}else return;
			}catch (Exception e){
				return;
			}
		}
		normalDialog.setMessage("地图数据加载失败是否重新加载？");
		normalDialog.setPositiveButton("重试", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				getCategoryMap();
			}
		});
		normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}});
		normalDialog.show();
	}

	@Override
	public void showDownloadMapIcon() {
		// Redraws with the current model list once icons are ready.
		setMapListData(mMapDatas);
	}
	
	/**
	 * 显示周边的地图数据
	 *
	 * @param mCategoryMapData
	 */
	@Override
	public void showMapCommon(final ChangeMapCommonData mCategoryMapData,final String uuid) {
		// This method uses its uuid argument, which shadows the field. The map id and near filter
		// are taken from the response, and both lists are emptied before conversion.
		if (mCategoryMapData.getContent() != null){
			mMapId = mCategoryMapData.getContent().getMapId();
			mapProjectDataList.getMapProjectData(uuid).setNearFilterData(mCategoryMapData.getContent().getStoreFilter());
		}
		mIsShowBottom = 0;
		if (mMapDatas != null)mMapDatas.clear();
		if (mapDataSourceBeans != null)mapDataSourceBeans.clear();
		MapCommonViewUtils.tranMapSource(getTopCenter(),mCategoryMapData, mIsMapMove, new MapCommonViewUtils.ITransMapSourceCallback() {
			@Override
			public void onSuccess(final String toastMsg,final List<MapModel> allMapModels,final List<MapDataSourceBean> mapDataSourceBeans) {
				// 子线程的回调 所有操作 需要执行在主线程里面
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Converted lists replace the old ones on the main thread. Store details
						// load for the new beans, and a non-empty result moves to phase 1 and
						// downloads icons.
						mToastMsg = toastMsg;
						mMapDatas = allMapModels;
						MapCommonFragment.this.mapDataSourceBeans = mapDataSourceBeans;
						//获取门店详情并显示
						mAmapDecoratePresenter.getStoreDetail(mapDataSourceBeans,mMapBottomComLayout);
						mIsShowBottom = mapDataSourceBeans.size();
						if (mMapDatas != null && mMapDatas.size() != 0) {
							LogUtil.println("club_LoadData：1.数据源接口数据成功返回:"+mapDataSourceBeans.size());
							mLoadFinshCount = 1;
							mPresenter.downloadMapIcon(mapDataSourceBeans);
						} else {
							// With no points, the no-data notice shows and the configured sheets
							// are fed empty lists so their old rows disappear.
							showNoData();
                            hideRadarView();
                            if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig() != null
									&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom() != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().size() > 0
									&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0) != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowStoreList() != null
									&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowStoreList().size() > 0) {
                                setNearViewData(new ArrayList<MapModel>(),0);
                            } else {
                                if (mNearBottom != null) mNearBottom.setVisibility(View.GONE);
                            }
                            if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig() != null
									&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom() != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().size() > 0
									&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0) != null && mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowHighQualityList() != null
									&& mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig().getBottom().get(0).getShowHighQualityList().size() > 0) {
                                if (mFineRecommendBottom != null){
									setFineRecommendViewData(new ArrayList<MapModel>());
                                }
							} else {
								if (mFineRecommendBottom != null) mFineRecommendBottom.setVisibility(View.GONE);
							}
                            mIsAreaChange = false;
                        }
						// Cleared whether or not points came back, so a later changeMapCommon may
						// request the config again.
						isLodingMapList = false;
					}
				});
			}
		}, uuid);
	}
	
	/**
	 * 点击物理返回键的回调
	 *
	 * @return
	 */
	public boolean onkeyCallBack() {
        // Back press closes, in order, the radar, the right drawer and the bottom card; false lets
        // the host handle it.
        if (mRadarView.getVisibility() == View.VISIBLE){
            mRadarView.setVisibility(View.GONE);
            return true;
        }
		if (mView != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			drawerLayout.closeDrawer(Gravity.RIGHT);
			return true;
		} else //drawer 没有打开需要区分 弹框底部窗口显示和隐藏状态
		{
			if (mMapBottomComLayout.dismisBottomView(true)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 刷新地图数据，resetArea 为 true 时清空搜索并重置当前区域
	 */

	@Override
	public void refreshMapCommon(final boolean resetArea) {
		if (resetArea){
			mapProjectDataList.getMapProjectData(uuid).mSearchText = "";
			mapProjectDataList.getMapProjectData(uuid).mSearchId = "";
			if (aMapTitle!=null) {
				AMapSeachTitleImp aMapSeachTitleImp = aMapTitle.getAMapSeachTitleImp();
				if (aMapSeachTitleImp != null) {
					aMapSeachTitleImp.setEtSeachValue("");
				}
			}
			setMapChangeAreaData(mCureentAreDto);
		}
		// Every refresh counts as a non-pan reload with no selected point and the card closed.
		mIsMapMove = false;
		//清除选中的覆盖物并关闭底部浮窗
		mSelectAnnotationId = "";
		if (mMapBottomComLayout != null) mMapBottomComLayout.dismisBottomView(true);

		if (!resetArea) {
		    // A plain refresh re-reads the risk filter; a reset relies on the area reapplied
		    // above.
		    getRiskPointLevels(mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean);
        }
		changeMapCommon();
		//刷新右边以及中间按钮
		mAmapDecoratePresenter.getRightButtonData(mAreaDto);
	}

	private void getRiskPointLevels(CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean) {
		// Collects the keys of selected "RiskPointStatus" items and the values of selected
		// "RiskPointLevel" items, and hands both lists, possibly empty, to the title.
		List<String> statusList = new ArrayList<>();
		List<String> levelList = new ArrayList<>();
		if (mapInfoListBean != null) {
			ResMapFilterData.ColumnItemsBeanX mapFilterData = mapInfoListBean.getMapFilterData();
			if (mapFilterData != null && mapFilterData.getColumnItems() != null) {
				List<ResMapFilterData.ColumnItemsBean> columnItems = mapFilterData.getColumnItems();
				if (columnItems != null && columnItems.size() > 0) {
					for (ResMapFilterData.ColumnItemsBean item : columnItems) {
						if ("RiskPointStatus".equals(item.getData_FieldName())) {
							List<ResMapFilterData.DataFieldItemBean> fieldItemBeans = item.getData_FieldItem();
							if (fieldItemBeans != null) {
								for (ResMapFilterData.DataFieldItemBean bean : fieldItemBeans) {
									if (bean.isIsSelected()) {
										statusList.add(bean.getKey());
									}
								}
							}
						} else if ("RiskPointLevel".equals(item.getData_FieldName())) {
							List<ResMapFilterData.DataFieldItemBean> fieldItemBeans = item.getData_FieldItem();
							if (fieldItemBeans != null) {
								for (ResMapFilterData.DataFieldItemBean bean : fieldItemBeans) {
									if (bean.isIsSelected()) {
										levelList.add(bean.getValue());
									}
								}
							}
						}
					}
				}
			}
		}
		aMapTitle.refreshRiskData(levelList, statusList);
	}
	
	private List<String> getRiskPointStatus(List<ChangeMapRequest.ElevatorCompanyListBean> ElevatorCompanyListBean) {
		List<String> newList = new ArrayList<>();
		return newList;
	}
	
	//加载地图数据：尚未获取地图配置时先请求配置，否则按搜索内容加载数据源
	public void changeMapCommon() {
		// The radar starts before the search-mode check, and search-mode pages stop here without
		// loading anything.
		showRadarView();
		if (mMapCommonStartParm.isSearch()) return;
		// Without a config and no request pending, the config is requested; otherwise the search
		// box text is copied into the project data and the data reload runs.
		if (mapProjectDataList.getMapProjectData(uuid).mCategoryMapData==null && !isLodingMapList)  {
			isLodingMapList = true;
			getCategoryMap();
		} else{
			if (aMapTitle.getAMapSeachTitleImp()!=null) mapProjectDataList.getMapProjectData(uuid).mSearchText = aMapTitle.getAMapSeachTitleImp().getEtSeachText();
			loadMapSourceData();
		}
	}
	
	private void loadMapSourceData() {
		// With no config, the page shows no data.
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean!=null){
			if (!mIsMapMove){
				//清空需要显示的覆盖物的数据 防止usearch 出现两份数据
				if (mapDataSourceBeans != null)mapDataSourceBeans.clear();
				if (mMapDatas != null)mMapDatas.clear();
			}
			// A typed search that is not a pan queries the whole current area (its centre and
			// corners); otherwise the query uses the user's point and the visible map bounds.
			if (!TextUtils.isEmpty(mapProjectDataList.getMapProjectData(uuid).mSearchText) && !mIsMapMove && mCureentAreDto!=null){
				JHLogUtils.e("zhaiyd",mapProjectDataList.getMapProjectData(uuid).mSearchText+"--"+(!TextUtils.isEmpty(mapProjectDataList.getMapProjectData(uuid).mSearchText)
						&& !mIsMapMove)+"--"+mIsAreaChange);
				sreenCenter = new LatLng(mCureentAreDto.getLat(),mCureentAreDto.getLng());
				northeast = new LatLng(mCureentAreDto.getNelat(), mCureentAreDto.getNelng());
				southwest = new LatLng(mCureentAreDto.getSwlat(), mCureentAreDto.getSwlng());
			}else {
				sreenCenter = mSelfLocation;
				northeast =  mPublicMapFragment.getLatLngBounds().northeast;
				southwest =  mPublicMapFragment.getLatLngBounds().southwest;
			}
			// The presenter gets the fix, the query centre and bounds, the risk type, the map type
			// and the stored config; results come back through showMapCommon.
			mPresenter.changeMapCommon(activity,mapProjectDataList.getMapProjectData(uuid).mSearchText, mapProjectDataList.getMapProjectData(uuid).RiskTyp,
					mapProjectDataList.getMapProjectData(uuid).mMapType, mStartSelfLocation, sreenCenter,
					northeast, southwest, mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean,
					mapProjectDataList.getMapProjectData(uuid).mEventInfoListBean,uuid);
		}else {
			showNoData();
		}
	}
	
	/**
	 * 消息集中提示view显示隐藏回调
	 *
	 * @param userConfig
	 */
	@Override
	public void OnMsgVisibility(int userConfig, final IMessageCenterInterface lmpMenuFragment, final int IMsgType) {
		mMsgView.setVisibility(userConfig);
		// Shows or hides the message ticker and makes it fetch messages from the given
		// message-center interface.
		mMsgView.getHttpMsg(lmpMenuFragment,true);
	}
	
	/**
	 * 会员积分按钮显示隐藏的回调
	 *
	 * @param res
	 */
	@Override
	public void OnMapJiFenVisibility(int res) {
		ivMapJiFen.setVisibility(res);
	}
	
	/**
	 * 地图切换按钮隐藏
	 *
	 * @param res
	 */
	@Override
	public void OnMapMapChangeVisibility(int res,String imageUrl,int amapType) {
		// The button itself always stays hidden; the flag then tells the filter dialog whether
		// switching is allowed. Type 2 uses a 48 dp size and a 6 dp right margin, other types 44
		// dp and 8 dp, and the top margin of 10 is in raw pixels.
		ivChangMap.setVisibility(View.GONE);

		isMapCanChange = res == View.VISIBLE;
		if (res == View.VISIBLE){
			if (!TextUtils.isEmpty(imageUrl)){
				JHImageLoader.with(activity).url(imageUrl).placeHolder(R.drawable.icon_amap_change_map).into(imgChangeMap);
			}else {
				JHImageLoader.with(activity).url(R.drawable.icon_amap_change_map).into(imgChangeMap);
			}
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivChangMap.getLayoutParams();
			if (layoutParams != null) {
				layoutParams.width = JHDimensUtils.dp2px(activity,amapType==2?48:44);
				layoutParams.height = layoutParams.width;
				layoutParams.setMargins(0, 10, JHDimensUtils.dp2px(activity,amapType==2?6:8), JHDimensUtils.dp2px(activity,2));
				ivChangMap.setLayoutParams(layoutParams);
			}
		}
	}
	
	/**
	 * 地图二级菜单显示
	 *
	 * @param visibility
	 */
	@Override
	public void OnMapTwoLayoutVisibility(int visibility) {
		mListAction.setVisibility(visibility);
	}
	
	/**
	 * 加载页面右侧的二级列表数据信息
	 *
	 * @param oneLevelMenuItemList
	 * @param oneLevelMenuItemListTow
	 */
	@Override
	public void setActionListData(List<JHMenuItem> oneLevelMenuItemList, List<JHMenuItem> oneLevelMenuItemListTow, boolean isUserConfig) {
		mListAction.removeAllViews();
		// Only the second menu list is rendered; the list is rebuilt on each call.
		new MapRightActionFactory(activity).addView(mListAction, oneLevelMenuItemListTow);
	}
	
	/**
	 * 地图底部搜索图层点击回调成功
	 */
	@Override
	public void onSearchOnClick() {
		// The search fragment is created lazily. A non-empty result becomes the keyword, with
		// "xx**XX" meaning "clear the box", and the map reloads. The fragment is removed after any
		// result, so the next tap creates a new one.
		if (mMapSearchCommonFragment==null){
			mMapSearchCommonFragment = MapSearchCommonFragment.create(new ChangeMapRequest());
			if (aMapTitle != null && aMapTitle.getAMapSeachTitleImp()!=null)mMapSearchCommonFragment.setSearchHint(aMapTitle.getAMapSeachTitleImp().getEtHintText());
			mMapSearchCommonFragment.setUUid(uuid,mStartSelfLocation,sreenCenter,northeast,southwest);
			mMapSearchCommonFragment.setOnSearchCommonCallBack(new MapSearchCommonFragment.OnSearchCommonCallBack() {
				@Override
				public void onSearchCommonCallBack(String searchText) {
					if (!TextUtils.isEmpty(searchText)) {
						String text = searchText;
						if ("xx**XX".equals(searchText)){
							text = "";
						}
						aMapTitle.getAMapSeachTitleImp().setEtSeachValue(text);
						refreshMapCommon(false);
					}
					if (mMapSearchCommonFragment != null){
						getChildFragmentManager().beginTransaction().remove(mMapSearchCommonFragment).commit();
						mMapSearchCommonFragment  = null;
					}
				}
				
				@Override
				public void onSearchCommonIdCallBack(String searchId) {
					// Only the id is stored; the reload comes from the text callback.
					MapProjectDataList.getInstance().getMapProjectData(uuid).mSearchId = searchId;
				}
			});
		}
        hideRadarView();
        try {
			// The fragment is added only if it is not attached yet; executing pending transactions
			// attaches it before its search content is set. Errors are printed and ignored.
			if (mMapSearchCommonFragment != null && mMapSearchCommonFragment.isAdded() == false){
				getChildFragmentManager().beginTransaction().add(R.id.search_fragment_context, mMapSearchCommonFragment,"mMapSearchCommonFragment").commit();
				getChildFragmentManager().executePendingTransactions();
				mMapSearchCommonFragment.setSearchContent(aMapTitle.getAMapSeachTitleImp().getEtSeachText());
			}
		} catch (Exception e) {
        	e.printStackTrace();
		}
	}
	
	/**
	 * 地图底部搜索 删除的点击回调
	 */
	@Override
	public void onDelSearchOnClick() {
		// Deleting the keyword re-enables the switch button, drops the search id and reloads with
		// the current area.
		ivChangMap.setEnabled(true);
		mapProjectDataList.getMapProjectData(uuid).mSearchId = "";
		//关键词删除 调用接口需要进行区分
		refreshMapCommon(false);
	}
	
	/**
	 * 刷新地图回调
	 */
	@Override
	public void onRefreshDatas() {
		// A pull refresh re-enables the switch button and reloads with the area reset.
		ivChangMap.setEnabled(true);
		refreshMapCommon(true);
	}

	/**
	 * 点击二维码调用
	 */
	@Override
	public void toScanActivity() {
		IStartQRcodeActivity scanService = (IStartQRcodeActivity) ImplerControl.getInstance().getImpl("qrcode", "IStartQRcodeActivity", null);
		if (scanService != null) {
			// Started from this fragment so the result reaches onActivityResult under
			// QR_REQUEST_QRCODE; mode 2 is passed through.
			scanService.startQRcodeActivityForResult(this, QR_REQUEST_QRCODE,2);
		} else {
			BaseToastV.getInstance(activity).showToastShort("未集成二维码扫描功能！");
		}
	}
	
	/**
	 * 点击入驻
	 */
	@Override
	public void toApplyStore() {
		if (!JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission())){
			JHPermission.getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
		}else {
			IEntityInformationInterface impl = (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom", "IEntityInformationInterface", null);
			if (impl != null) {
				impl.toPlatformActivity(activity);
			}
		}
	}

	/**
	 * 跳转到切换门店
	 */
	@Override
	public void toChangeStore() {
		IPatrolInspectInterface impl = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
		if (impl != null) {
			// The store picker reports back under CHANG_STORE_CODE.
			impl.toChangeStoreActivity(this, "", "", "", 2, CHANG_STORE_CODE);
		} else {
			JHToastUtils.showShortToast("不支持此功能");
		}
	}
	
	/**
	 * 防止按钮多次点击的时间间隔处理
	 */
	private static long lastClickTime;
	
	/**
	 * 页面销毁时移除本页的地图数据
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes this page's entry so the shared list keeps no stale project data, and drops any
		// pending auto-expand.
		MapProjectDataList.getInstance().removeDataByKey(uuid);
		handlerRecommend.removeMessages(0);
	}
	
	/**
	 * 监听事件的处理中心
	 *
	 * @param view
	 */
	@Override
	public void onClick(final View view) {
		long currentTime = System.currentTimeMillis();
		//防止快速点击处理标识
		if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
		} else {
			return;
		}
		
		if (view.getId() == R.id.iv_amap_jifen) {//点击积分
			IIntegralInterface impl = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
			if (impl != null) {
				impl.startMyIntegralNewActivity(activity);
			} else {
				BaseToast.getInstance(activity, "不支持此功能").show();
			}
		}else if (view.getId() == R.id.iv_amap_change){
			showRightFilterAndConfig(mAmapDecoratePresenter.getMapConfigDialog());
			collectPageData("clk_btn_dituqiehuan");
		}else if (view.getId() == R.id.img_location){//点击重定位
			// Relocation: if the camera settles more than 0.001 degrees of latitude from the fix,
			// the move is repeated after 500 ms unless polygons or risk lines are drawn. Once it
			// settles close enough, the hook clears itself and reloads once, guarded by
			// isGetLoactionData.
			isGetLoactionData = false;
			setMapChangeLinsener(new PublicMapFragment.OnMapChangeFinish() {
				@Override
				public void onMapChangeFinish(CameraPosition cameraPosition) {
					if (Math.abs(cameraPosition.target.latitude - mStartSelfLocation.latitude)>0.001){
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if ((mPublicMapFragment.getpPolygonMap() == null || mPublicMapFragment.getpPolygonMap().size() <= 0)
										&& (mPublicMapFragment.getPolylineRisk() == null || mPublicMapFragment.getPolylineRisk().size() <= 0))
								setMapChange(mStartSelfLocation,3000);
							}
						},500);
					}else {
						if (!isGetLoactionData) {
							isGetLoactionData = true;
							setMapChangeLinsener(null);
							refreshMapCommon(false);
						}
					}
				}
			});
			mSelectAnnotationId = "";
			// Returns to the location's area: the selection is dropped, and the title and right
			// buttons switch back to mInitArea.
			mCureentAreDto = mInitArea;
			setMapChange(mStartSelfLocation,3000);
			if ((mPublicMapFragment.getpPolygonMap() != null && mPublicMapFragment.getpPolygonMap().size() > 0)
					||(mPublicMapFragment.getPolylineRisk()!=null && mPublicMapFragment.getPolylineRisk().size() > 0)){
				imgLoaction.setImageResource(R.drawable.ic_amap_left_down_gril);
			}else {
				imgLoaction.setImageResource(R.drawable.icon_amap_self_location_current);
			}
			if (mInitArea != null){
				aMapTitle.setAreaName(mInitArea.getName());
				aMapTitle.setSeachTitleCity(mInitArea.getName());
				mAmapDecoratePresenter.getRightButtonData(mInitArea);
			}
			collectPageData("clk_btn_ziwodingwei");
		}else if(view.getId() == R.id.img_jian){
			mAmapDecoratePresenter.visitAd(getActivityContext(), tieDto, 40, 0);
		}else if(view.getId() == R.id.img_quan){
			JHWebViewData jhWebViewData = new JHWebViewData();
			jhWebViewData.setUrl(xiaoFeiQuanJumpUrl);
			JHWebReflection.startJHWebview(activity, jhWebViewData);
		}else if(view.getId() == R.id.img_chaPing_close){
			rl_chaPing.setVisibility(View.GONE);
			AmapAdvertisVisitCacheUtils.getInstance().setAmapAdvertisVisitCache(mapIdLocal);
			// Closing the interstitial records the map id so setMapChangeAreaData skips it next
			// time, and counts as a visit only when the ad is marked isCloseAd.
			if (closeChaPingButtonListenerType == 1)mAmapDecoratePresenter.visitAd(getActivityContext(),chaDto, 27, 0);
		}else if(view.getId() == R.id.img_chaPing){
			rl_chaPing.setVisibility(View.GONE);
			mAmapDecoratePresenter.visitAd(getActivityContext(),chaDto, 27, 0);
		}else if(view.getId() == R.id.iv_up_msg_tip){
			// Stores the version first, so the update tip can be matched to this install; the tip
			// and its cover hide when the scale animation ends.
			JHSharedPreferencesUtils.init(getActivityContext()).put("amap_app_version",getVersionCode());
			AnimationUtil.doScaleAnim(iv_up_msg_tip, (iv_up_msg_tip.getWidth() - DisplayUtils.dip2px(getActivityContext(), 10)), iv_up_msg_tip.getHeight(), new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					iv_up_msg_tip.setVisibility(View.GONE);
					cover_view.setVisibility(View.GONE);
				}
			}, 1f, 1.1f, 1f, 0.5f, 0f);
		}else if(view.getId() == R.id.iv_hide_store_list){
			hideStoreList();
		}
	}
	
	private void startFindFaultGame() {
		IStartFindFaultGame impl = (IStartFindFaultGame) ImplerControl.getInstance().getImpl("JHFINDFAULT", "IStartFindFaultGame", null);
		if (impl != null) {
			impl.startFindFaultGameActivity(getActivityContext());
		} else {
			JHToastUtils.showShortToast("不支持此功能");
		}
	}
	
	/**
	 * 显示地图筛选页和配置切换
	 *
	 */
	private void showRightFilterAndConfig(Fragment fragment) {
		// Inside a host whose class name contains "MainActivity", the fragment is shown in the
		// host's top view through an event; otherwise it replaces the drawer content and the
		// drawer opens. commitAllowingStateLoss allows this after state has been saved.
		if (fragment != null && activity!=null) {
			String name = activity.getClass().getName();
			if (!TextUtils.isEmpty(name) && name.contains("MainActivity")){
				HomeViewTopEvent homeViewTopEvent = new HomeViewTopEvent();
				homeViewTopEvent.visibilty = View.VISIBLE;
				homeViewTopEvent.fragment = fragment;
				EventControler.getDefault().post(homeViewTopEvent);
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}else {
				getChildFragmentManager().beginTransaction().replace(R.id.frame_filter,fragment).commitAllowingStateLoss();
				drawerLayout.openDrawer(Gravity.RIGHT);
			}
		}
	}
	
	private void showStoreList() {
		// Requires network and the live component. The list fragment replaces the container, which
		// slides up from one screen height below.
		if (!NetworkUtils.isNetworkAvaliable(getActivityContext())) {
			JHToastUtils.showShortToast("无网络连接,请检查网络");
			return;
		}
		IGetStoreListInterface iGetStoreListInterface = (IGetStoreListInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IGetStoreListInterface", null);
		if (iGetStoreListInterface == null) {
			BaseToast.getInstance(getActivityContext(), "未集成该组件").show();
			return;
		}
		Fragment changeStoreListFragment = iGetStoreListInterface.getStoreList(true);
		getChildFragmentManager().beginTransaction().replace(R.id.frame_store_list, changeStoreListFragment).commitAllowingStateLoss();
		AnimationUtil.showViewAnim(frame_store_list, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				frame_store_list.setTranslationY(DisplayUtils.getHeight(getActivityContext()));
				frame_store_list.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				iv_hide_store_list.setVisibility(View.GONE);
			}
		});
	}
	
	private void hideStoreList() {
		// Slides the list away and hides the container once the animation ends.
		AnimationUtil.hideViewAnim(frame_store_list, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				frame_store_list.setVisibility(View.GONE);
			}
			
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				iv_hide_store_list.setVisibility(View.GONE);
			}
		});
	}
	
	@Override
	public void onDestroyView() {
		// Unregisters before the views go away, so no event handler touches destroyed views.
		EventControler.getDefault().unregister(this);
		if (mMsgView != null) {
			mMsgView.stopMsg();
		}
		super.onDestroyView();
	}

	/**
	 * 绘制圆圈
	 *
	 * @param latLng
	 */
	@Override
	public void drawMapCircle(LatLng latLng) { // 绘制圈
		// At most one circle exists: the old one is removed first, and a null centre means the
		// user's fix.
		removeCircle();
		LatLng currLatLng = latLng;
		if (latLng == null) {
			currLatLng = mStartSelfLocation;
		}
		mCurrentCircle = mPublicMapFragment.drawCircle(currLatLng, "", "", 5, 500);// 绘制圈
	}

	/**
	 * 清除圈
	 *
	 * @param
	 */
	@Override
	public void removeCircle() {
		if (mCurrentCircle != null) {
			mCurrentCircle.remove();
			mCurrentCircle = null;
		}
	}
	
	@Override
	public void onMapChange(final PublicMapFragment.OnMapChangeFinish onMapChangeFinish) {
		// Resets to the initial area: title, search and map button are rebuilt, and the area click
		// closes the card and opens the area picker under CHANGE_AREA.
		initMapAreaManager(mInitArea != null ? mInitArea.getCode() : null, onMapChangeFinish);
		if (mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean != null)setMapTitle(mapProjectDataList.getMapProjectData(uuid).mMapInfoListBean.getName());
		mToastMsg = "";
		mapProjectDataList.getMapProjectData(uuid).mSearchText = "";
		mapProjectDataList.getMapProjectData(uuid).mSearchId = "";
		ivChangMap.setEnabled(true);
		aMapTitle.removeAllViews();
		aMapTitle.initView(activity);
		aMapTitle.setAreaClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMapBottomComLayout.dismisBottomView(true);
				reFrushmarker(false, mSelectAnnotationId);
				IStartChangeAreaInterface impl = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
				if (impl != null && mCureentAreDto!=null) {
					impl.startChangeAreaActivity(MapCommonFragment.this, CHANGE_AREA, mCureentAreDto.getCode(), true);
				}
			}
		});
		aMapTitle.controlView();
		mCureentAreDto = mInitArea;
		if (mCureentAreDto != null) {
			JHSharedPreferencesUtils.init(getActivity()).put("amap_code",mCureentAreDto.getCode());
			aMapTitle.setAreaName(mCureentAreDto.getName());
		}
	}
	
	@Override
	public void cancel() {
		
	}
	
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Stores the camera centre and scale, and redraws markers only when the zoom changed, so
		// icons are resized without redrawing on plain pans. Example: 15 to 16 redraws, 16 to 16
		// does not.
		Log.e("onCameraChangeFinish","onCameraChangeFinish");
		mapProjectDataList.getMapProjectData(uuid).mCenterLatLng = cameraPosition.target;
		mScalePerPixel = mPublicMapFragment.getScalePerPixel();
		if (mCameraPositionZoom != cameraPosition.zoom){
			mPublicMapFragment.reFrushmarkerTask();
		}
		mCameraPositionZoom = cameraPosition.zoom;
	}
	
	/**
	 * Starts at 0, so the first camera finish at any non-zero zoom redraws the markers.
	 */
	private float mCameraPositionZoom = 0;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//恢复本页的地图数据管理对象
		if (mapProjectDataList!=null && MapProjectDataList.getInstance() != mapProjectDataList){
			MapProjectDataList.setMapProjectDataList(mapProjectDataList);
		}
		if (requestCode == CHANGW_FLAG && data!=null){
			ResChangeStore.DataBean store = data.getParcelableExtra("ResChangeStore");
		}else if (requestCode == QR_REQUEST_QRCODE){
			if (data != null) {
				String result = data.getStringExtra("result_qrcode");
				mPresenter.scanCode(activity,result);
			}
		}else if (requestCode == CHANGE_AREA && data!=null){
			imgLoaction.setImageResource(R.drawable.icon_amap_self_location_move);
			AreaDto areaDto = (AreaDto) data.getSerializableExtra(LiveContants.RESULT_CHANGE_AREA);
			if (areaDto != null) {
				//切换城市：清除地图数据、更新区域数据，地图移动结束后刷新数据
				mPublicMapFragment.clearMapData();
				setMapChangeAreaData(areaDto);
                mCureentAreDto = areaDto;
				JHSharedPreferencesUtils.init(getActivity()).put("amap_code",mCureentAreDto.getCode());
				aMapTitle.setAreaName(areaDto.getName());
				aMapTitle.setSeachTitleCity(areaDto.getName());
				mSelfLocation = new LatLng(areaDto.getLat(), areaDto.getLng());
				mPublicMapFragment.setOnCameraChangeFinish(new PublicMapFragment.OnMapChangeFinish() {
					@Override
					public void onMapChangeFinish(CameraPosition cameraPosition) {
						mPublicMapFragment.setOnCameraChangeFinish(null);
						mIsAreaChange = true;
						changeMapCommon();
					}
				});

				setMapChange(mSelfLocation, 18000F);
			}
		}
	}
	
	public void onEventMainThread(MessageBus messageBus) {
		// START switches the report button to "录制中". STOP restores it, and a finished .mp4 that
		// has not been previewed is shown for 10 seconds while the page is visible; otherwise
		// isShowed is reset to false.
		if (messageBus != null && tv_report != null && img_report != null) {
			if (messageBus.msg == MessageBus.START) {
				img_report.setImageResource(R.drawable.icon_amap_reporting);
				tv_report.setText("录制中");
			}
			if (messageBus.msg == MessageBus.STOP) {
				img_report.setImageResource(R.drawable.icon_amap_report);
				tv_report.setText("上报");
				if (JHApplication.ScreencapPath!=null && JHApplication.ScreencapPath.contains(".mp4") && !JHApplication.isShowed
						&& (imgUpMsg == null || imgUpMsg.getVisibility() == View.VISIBLE) && isVisible) {
					showOtherDialog(getActivityContext(), JHApplication.ScreencapPath);
					Timer timer = new Timer();
					TimerTask timerTask = new TimerTask() {
						@Override
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
								timer.cancel();
							}
						}
					};
					timer.schedule(timerTask, 10000);
				} else {
					JHApplication.isShowed = false;
				}
			}
		}
	}
	
	public void onEventMainThread(HideStoreList hideStoreList) {
		hideStoreList();
	}
	/**
	 * isShowedBottomDialog is set when a card is opened and lets the button column follow the card
	 * animation; isGetLoactionData limits a relocation to a single reload.
	 */
	private boolean isShowedBottomDialog;
	private boolean isVisible;
	private boolean isGetLoactionData;

	public void showOtherDialog(Context context, String path) {
		// Small 80 by 120 dp window at the top-right, 10 dp from the edge and, when an anchor is
		// known, 120 dp above it; the video plays at once. Dismissing sets isShowed so the same
		// recording is not offered again.
		dialog = new Dialog(context, R.style.Dialog_Plaint);
		View view = View.inflate(context, R.layout.dialog_screen_first, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.TOP);
		window = dialog.getWindow();
		// The second gravity call overrides the first, so the window sits at top-right.
		window.setGravity(Gravity.RIGHT | Gravity.TOP);
		WindowManager.LayoutParams ll = window.getAttributes();
		ll.width = DensityUtils.dp2px(getActivityContext(), 80);
		ll.height = DensityUtils.dp2px(getActivityContext(), 120);
		ll.x = DensityUtils.dp2px(getActivityContext(), 10);
		if (imgUpMsgLocation != null)
			ll.y = imgUpMsgLocation[1] - DensityUtils.dp2px(getActivityContext(), 120);
		window.setAttributes(ll);
		VideoView iv_screen = view.findViewById(R.id.iv_screen);
		iv_screen.setVideoPath(path);
		iv_screen.start();
		iv_screen.setOnClickListener(this);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				JHApplication.isShowed = true;
			}
		});
	}
    
    /**
     * Receives logout events with no action.
     */
    public void onEventMainThread(CommunicateEvent logoutEvent) {}
	
	@Override
	public void setTitleRightMenuData(List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> list) {}
	
	@Override
	public void toChangeStoreActivity(Context context, String s, String s1, String s2, int i) {}
}
