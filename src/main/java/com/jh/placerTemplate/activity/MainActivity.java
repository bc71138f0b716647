/*
 * Hosts the app's main screen. After a short delay it builds the bottom menu from the layout and
 * menu controllers, loads the default tab's fragment into fragment_container, and switches tabs by
 * hiding every fragment and showing one, caching them in fMap under keys taken from each menu
 * item. Menu clicks go through a DefaultMenuClickHandler installed on MenuBinder, which checks
 * permission, login, organization and authority before it shows a fragment through gotoFragment,
 * starts another activity or posts a ClickEvent. Lifecycle callbacks and EventControler handlers
 * keep shared state in step: the three-slot TemplateConstants.defaultLoad array, homeId, the
 * current menu item and the title bar. The screen also reads NFC tags while resumed, turns their
 * payload into a web page, reacts to login callbacks and decides how the back key leaves the app.
 */
package com.jh.placerTemplate.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.IResultCallBack;
import com.jh.authoritycomponentinterface.IGetAuthority;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.cache.ACacheHelper;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.about.view.CheckUpdateView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.appmanager.AppManager;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.activity.LoginPasswordActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.common.login.contants.PublicContants;
import com.jh.common.login.event.LoginSuccessNotifyCCPEvent;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.common.messagecenter.protocal.SocketInitSuccessEvent;
import com.jh.common.scheme.activity.ExcessiveActivity;
import com.jh.common.update.ClickUpdateTask;
import com.jh.common.update.ForceInValId;
import com.jh.common.utils.ReplaceInitWebParameters;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.event.QGPYJBottomViewRedDtoEvent;
import com.jh.event.UpdateRemindEvent;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.getparameter.GetParameterCallBack;
import com.jh.getparameter.GetParameterManager;
import com.jh.getparameter.GetParameterResponseDTO;
import com.jh.immediatelocationinterface.interfaces.ILocationLocationInterface;
import com.jh.immediatelocationinterface.interfaces.LocationImmedIate;
import com.jh.jhjsoncom.config.Constans;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.lbscomponentinterface.interfaces.ILBSInterfaceManager;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.mcshellComponentInterface.constants.MCShellConstants;
import com.jh.mcshellComponentInterface.constants.MCTabShellConstants;
import com.jh.mcshellComponentInterface.event.ReDrawEvent;
import com.jh.mcshellComponentInterface.event.ReDrawEventMC;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.organizationinterface.data.OrganizationResponseData;
import com.jh.organizationinterface.event.OrganizationEvent;
import com.jh.organizationinterface.interfaces.IOrganizationView;
import com.jh.organizationinterface.interfaces.OrganizationResultCallBack;
import com.jh.permission.JHPermission;
import com.jh.placerTemplate.PlacerTemplateApp;
import com.jh.placerTemplate.activity.yijie.ScrollTabToFirstEvent;
import com.jh.placerTemplate.activity.yijie.YijieTabFragment;
import com.jh.placerTemplate.analytical.layout.LayoutControllerImpl;
import com.jh.placerTemplate.analytical.layout.model.BottomMenu;
import com.jh.placerTemplate.analytical.layout.model.Container;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplate.event.NotifyClickEvent;
import com.jh.placerTemplate.external.news.NewsController;
import com.jh.placerTemplate.model.StorePlacerCache;
import com.jh.placerTemplate.placer.WidgetControler;
import com.jh.placerTemplate.placer.widget.bottomMenu.rebuild.YJHomeButtonView;
import com.jh.placerTemplate.placer.widget.bottomMenu.view.MainMenuView;
import com.jh.placerTemplate.presenter.ShortUrlToLongUrlPresenter;
import com.jh.placerTemplate.reflect.AddressPartReflection;
import com.jh.placerTemplate.util.NfcUtils;
import com.jh.placerTemplate.util.ShareTemporaryStoreInfoUtil;
import com.jh.placerTemplateThirdStage.activity.RectangleThirdStageActivity;
import com.jh.placerTemplateTwoStage.activity.RectangleTwoStageDialogActivity;
import com.jh.placerTemplateTwoStage.placer.Placer;
import com.jh.placertemplateinterface.Interface.IActivityBottomShow;
import com.jh.placertemplateinterface.event.GoHomeEvent;
import com.jh.placertemplateinterface.event.GoShiAnEvent;
import com.jh.placertemplateinterface.event.HomeViewTopEvent;
import com.jh.placertemplateinterface.event.MainDestroyEvent;
import com.jh.placertemplateinterface.event.MainOnCreateEvent;
import com.jh.placertemplateinterface.event.PlacerDialogEvent;
import com.jh.publicInterfaces.IPublicRedEvent;
import com.jh.publicInterfaces.IWebViewGoBack;
import com.jh.reddotcomponent.manager.RedDotDataManager;
import com.jh.reddotcomponentinterface.model.RedDotNumModel;
import com.jh.templateinterface.constants.TemplateConstants;
import com.jh.templateinterface.event.BottomStateEvent;
import com.jh.templateinterface.event.CPlusLogoutEvent;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.templateinterface.event.OnActivityDestroyEvent;
import com.jh.templateinterface.event.OnPauseEvent;
import com.jh.templateinterface.event.OnResumeEvent;
import com.jh.templateinterface.event.SelectEvent;
import com.jh.templateinterface.interfaces.IActivityLayout;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.menu.clickbinder.DefaultMenuClickHandler;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.toolcominterface.Content;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;
import com.jh.util.DensityUtil;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.GetWebUrl;
import com.jh.utils.UrlResolution;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.jhcplus.logincomponentinterface.constants.CPlusConstants;
import com.jhcplus.logincomponentinterface.file.CPlusSharePreference;
import com.jhcplus.logincomponentinterface.interfaces.ICPlusLogout;
import com.jhcplus.logincomponentinterface.interfaces.IPublicClientCache;
import com.pelmedor.commonlib.placertemplate.R;
import com.pelmedor.cordovaInterface.Interface.IStartCordovaActivity;
import com.pelmedor.cordovaInterface.constants.CordovaConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import skin.support.widget.SkinCompatSupportable;

/**
 * Serves three roles for the framework. As IActivityLayout it takes a banner view in
 * addActivityView, as IActivityBottomShow it reports the bottom bar height, and as LoginCallback
 * it receives login, logout and cancel callbacks once onCreate has registered it with
 * LoginReceiver. Event handling relies on the onEventMainThread methods, which EventControler
 * calls after registerSticky in onCreate.
 */
public class MainActivity extends JHFragmentActivity implements IActivityLayout, IActivityBottomShow, LoginCallback {
    /**
     * Created and registered with LocalBroadcastManager in init, and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    private ILBSInterfaceManager mLbsManager;

    private LinearLayout include_nav_return_layout1;
    private TextView title;
    private TextView tv_location;
    private DrawerLayout mDrawerLayout;

    /**
     * activityView holds the optional banner from addActivityView. bottomView is the bottom menu
     * container that hideBottomView collapses and BottomStateEvent shows or hides. The qgp_ views
     * exist only in the alternate layout chosen when layoutType is "25".
     */
    private LinearLayout activityView;
    private FrameLayout bottomView;
    private LinearLayout qgp_botton;
    private View qgp_line_view;
    private RelativeLayout qgp_novice_guide_rv;

    /**
     * bottomitems keeps the bottom menu items in the order the layout lists them and drives
     * initFragment and GoShiAnEvent. bottomitemsMap holds the same items keyed by widget id so
     * isBottomView can tell bottom-bar clicks from other clicks.
     */
    private ArrayList<JHMenuItem> bottomitems = new ArrayList<JHMenuItem>();
    private Map<String, JHMenuItem> bottomitemsMap = new HashMap<String, JHMenuItem>(); // 底部按钮
    /**
     * Cache of every fragment this screen has added, so tab switches can reuse them. The key
     * depends on the business: "home" for the home tab, the business name for most tabs, the item
     * id for NewsColumn, ShopGoods, live and CABShell, the URL for web fragments, and composed
     * strings for map templates. Values put here are never null.
     */
    private Map<String, Fragment> fMap = new HashMap<String, Fragment>();
    /**
     * Set only when the home fragment is a TabFragment. login and loginCancel use it to refresh
     * the home page and push organization data into it.
     */
    private TabFragment mHomFragment;

    /**
     * isHome is true while the home fragment is the one showing; a second tap on home then
     * reselects it instead of switching. reDraw is set by reDraw() and makes initFragment post
     * redraw events to the message-center shells. isBusinessShop makes setTitle$ show the app
     * name.
     */
    private boolean isHome;//是否是首页
    private boolean reDraw;//是否是重新绘制
    private boolean isBusinessShop;//是否是商家店铺
    private boolean defaultLoadPage;//是否是默认加载的

    /**
     * homeJHMenuItem is the bottom item whose business is "home" or "yijiehome".
     * homeJHMenuItemBackup is the default-load non-home item. The back key and goHomePager use the
     * first one when present and fall back to the second. mJHMenuItem is the item the ttt
     * broadcast reselects.
     */
    private JHMenuItem homeJHMenuItem;//按钮
    private JHMenuItem homeJHMenuItemBackup;//按钮
    private JHMenuItem mJHMenuItem;
    DefaultMenuClickHandler clickHandler;

    /**
     * homeId is the fMap key of the tab shown at start and after the ttt broadcast.
     * mMapFragmentKey is the key of the fragment gotoFragment last created, or "" after other
     * navigation; removeMapFragment keeps the entry it names.
     */
    private String homeId;//首页id
    private String mMapFragmentKey;//地图fragment key
    public String mOrgName;

    private IPublicRedEvent mIPublicRedEvent;//消息红点接口

    /**
     * Minimum gap in milliseconds between two menu clicks that reach the generic click path.
     * lastClickTime is wall-clock time of the last accepted click there. lastClickBackTime is
     * elapsedRealtime of the last back press that showed the exit toast, with 0 meaning none yet.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;//暂定连续点击时间间
    private long lastClickTime = 0;
    private long lastClickBackTime = 0;
    private IGetAuthority mIGetAuthority;
    /**
     * Id of the item gotoFragment last loaded fresh. It decides whether a cached StoreInfo
     * fragment may be reused or must be rebuilt for a different store item.
     */
    private String menuItemId;
    /**
     * The IntelligentMyPaper bottom item found by initFragment. goMyPager clicks it when a new
     * intent or an account check asks for the "my" page.
     */
    private JHMenuItem intelligentMyPaperJHMenuItem;
    private boolean mIsCreade = false;
    /**
     * Pairs each onload record with its unload record in collectPageData. onResume gives it a
     * fresh UUID every time.
     */
    private String actionId = "";

    /**
     * Created on the thread running field initializers, which is the main thread for an activity,
     * so init and all fragment transactions it makes run on the UI thread. onCreate sends the one
     * message this handles.
     */
    private Handler handelr = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Slot 2 of defaultLoad is cleared, or the three-slot array is created, before init.
            // initBottomData and initFragment index into slots 0 to 2 without checking the array,
            // so it must exist first. With slot 2 empty, each item's own defaultLoad flag decides
            // which tab is shown.
            if (TemplateConstants.defaultLoad != null) {
                TemplateConstants.defaultLoad[2] = null;
            } else {
                TemplateConstants.defaultLoad = new String[3];
            }
            try {
                // init throws InterruptedException when initFragment finds the activity finishing
                // or destroyed. The exception is caught here so the red-dot lookup below still
                // runs.
                init();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Looked up after init. It stays null when the CPlusMessage component is absent, and
            // every use checks for that.
            mIPublicRedEvent = (IPublicRedEvent) ImplerControl.getInstance().getImpl("CPlusMessage", "IPublicRedEvent", null);
        }
    };
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate. onResume enables foreground dispatch with these values and onPause disables
     * it, so tags reach onNewIntent only while this screen is in front.
     */
    private NfcAdapter mNfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] nfcIntentFilter;

    @Override
    public void onCreate(Bundle bundle) {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature request above and these window settings come before super.onCreate
        // and setContentView, because window features must be requested before any content is
        // added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Hardware acceleration is switched on unless the wash-car component is installed on a
        // platform older than Lollipop.
        if (!Components.hasComponent("qgpwashcarcomponent") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        super.onCreate(bundle);
        // Copies the cached app id into Constans.currentAppid when the common-parameter component
        // is installed; otherwise the previous value stays.
        IAppCommonParamUtils paramUtils_ = (IAppCommonParamUtils) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
        if (null != paramUtils_) {
            Constans.currentAppid = paramUtils_.getCacheAppId();
        }
        // The "user_authority" flag is written false with a synchronous commit here and again in
        // onDestroy, so each run of this screen starts without it.
        SharedPreferences preferences = getSharedPreferences("orgAuth", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("user_authority", false);
        edit.commit();
        // The "25" layout type selects the alternate content layout. initView and addActivityView
        // branch on the same value.
        if ("25".equals(PlacerTemplateApp.layoutType)) {
            setContentView(R.layout.placer_template_activity_main_fragment_25);
        } else {
            setContentView(R.layout.placer_template_activity_main_fragment);
        }

        // Sticky registration also delivers events posted before this activity existed to the
        // matching onEventMainThread methods.
        EventControler.getDefault().registerSticky(this);
        // init runs 200 ms later through handelr rather than right here. All view lookups, the
        // bottom menu, fragments and the click handler are only ready after that message is
        // handled.
        handelr.sendEmptyMessageDelayed(0, 200);
        checkApprovalFlag();
        gotoSchemePage();
        MainOnCreateEvent onCreateEvent = new MainOnCreateEvent();
        onCreateEvent.setContext(this);
        EventControler.getDefault().post(onCreateEvent);
        // Registers this activity for the LoginCallback methods login, logout and loginCancel.
        LoginReceiver.registerCallBack(this, this);

        // Location and "mine" template services start only when their components are installed;
        // getImpl returns null otherwise.
        ILocationLocationInterface mLocationInterface = (ILocationLocationInterface) ImplerControl.getInstance().getImpl(LocationImmedIate.ComponentName, "ILocationLocationInterface", null);
        if (mLocationInterface != null) {
            mLocationInterface.startImmedIateLocationService(this);
        }
        //提前初始化我的栏目
        IAutoConfigTempInterface autoTempManager = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl(
                "AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (autoTempManager != null)
            autoTempManager.startMineService(this);
        // Passing true forces a socket password request even when socket data is already cached,
        // provided the socket is initialized.
        checkToSendMessage(true);

        executUpdate(this);

        // Used only around the short-URL lookup in toLongUrl.
        progressDialog = new ProgressDialog(this, "加载中...");
        // getDefaultAdapter returns null on devices without NFC, which is why every later NFC use
        // checks mNfcAdapter first.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        // 创建一个Intent过滤器来检测NFC
        this.nfcIntentFilter = new IntentFilter[]{tech, tag, ndef};
        // SINGLE_TOP makes a tag discovered while this screen is in front come back to this same
        // instance through onNewIntent. The intent filters below cover tech, tag and NDEF
        // discovery.
        Intent intent = new Intent(MainActivity.this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(MainActivity.this, 0, intent, 0);
    }

    /**
     * Builds one page-collection record for the start page. isOnload picks "onload_page" when the
     * page is resumed and "unload_page" when it is paused, and both records carry the same
     * actionId.
     */
    private void collectPageData(boolean isOnload) {
        CollectLocationDto tvPageCollectionInfo = new CollectLocationDto();
        tvPageCollectionInfo.setActionid(actionId);// 打开的时候和退出的时候,该ACTIONID唯一id
        tvPageCollectionInfo.setCurentUpLoad(true);
        tvPageCollectionInfo.setSys_name("module_qidong");
        tvPageCollectionInfo.setService_type("page_qidongye");
        tvPageCollectionInfo.setOper_type(isOnload ? "onload_page" : "unload_page");
        JHCollectUtils.collectData(tvPageCollectionInfo);
    }

    @Override
    protected void onStart() {
        // The status string is written before the super call on both start and stop, so other code
        // reading Constans.MainActivityStatus sees the new state as soon as the callback begins.
        Constans.MainActivityStatus = "onStart";
        super.onStart();
    }

    @Override
    protected void onStop() {
        Constans.MainActivityStatus = "onStop";
        super.onStop();
    }


    private void gotoSchemePage() {
        ExcessiveActivity.gotoSchemePage(this);
    }

    /**
     * 检查审核标识
     */
    private void checkApprovalFlag() {

        // Shows a dialog only when the build is not marked as published. It cannot be cancelled
        // with back, so the user has to press the OK button.
        if (!ClickUpdateTask.isPublish) {
            CommonDialogBuilder builder = new CommonDialogBuilder(this);
            builder.setMessage(R.string.is_beta_version)
                    .setCancelable(false)
                    .setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();
                                }
                            });
            builder.create().show();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: caches and fragment references are dropped first, then the click binder
        // is released and the flag reset, then listeners are unregistered and MainDestroyEvent is
        // posted.
        StorePlacerCache.getInstance(this).clear();
        if (null != fMap) {
            fMap.clear();
        }
        if (null != bottomView) {
            bottomView.removeAllViews();
        }

        MenuBinder.release();

        SharedPreferences preferences = getSharedPreferences("orgAuth", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("user_authority", false);
        edit.commit();
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        // Pairs with the registration in init.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        WidgetControler.clearAndDes();
        MainDestroyEvent onCreateEvent = new MainDestroyEvent();
        EventControler.getDefault().post(onCreateEvent);
        AppManager.clearActivitys(this);
        // onResume puts this activity into AppSystem as the shared context. This puts the
        // application context back, so later callers of AppSystem.getInstance().getContext() do
        // not receive a destroyed activity.
        AppSystem.getInstance().setContext(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // OnPauseEvent and the unload record mirror the OnResumeEvent and onload record posted in
        // onResume.
        OnPauseEvent onPauseEvent = new OnPauseEvent("", 0);
        onPauseEvent.setContext(this);
        EventControler.getDefault().post(onPauseEvent);

        // Foreground dispatch has to be turned off while paused, matching enableForegroundDispatch
        // in onResume.
        if (null != mNfcAdapter) {
            mNfcAdapter.disableForegroundDispatch(this);
        }

        collectPageData(false);
        // Clears the flag the click handler sets on every menu click, so it only describes clicks
        // made during the current resumed period.
        ACacheHelper.getInstance().putBoolean("menu_item_click", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shows the floating window once, on the first time the window gains focus, which is when
        // the window is attached and on screen. isFirstLoad then stays false for the life of this
        // instance.
        if (hasFocus && isFirstLoad) {
            new FormPreLoadWindow(this).showPrizeFloatingWindow();
            isFirstLoad = false;
        }
    }

    private boolean isFirstLoad = true;

    /**
     * Runs once from handelr. initView must come before initDatas because initDatas writes the
     * title view, and initHomeClick installs the click handler that later events and the back key
     * depend on.
     */
    private void init() throws InterruptedException {
        mIGetAuthority = (IGetAuthority) ImplerControl.getInstance().getImpl("authority", "IGetAuthority", null);
        NewsController.getInstance().getNewsData();
        initView();
        initDatas();

        initHomeClick();

        // On the local "com.jh.ttt.broadcast" with ttt_content equal to 1, shows the fragment
        // stored under homeId again and reselects mJHMenuItem. isHome becomes true only when that
        // key is "home" or "yijiehome". Any other value, or no cached fragment, does nothing.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.jh.ttt.broadcast".equals(intent.getAction())) {
                    int value = intent.getIntExtra("ttt_content", 0);
                    if (value == 1) {
                        Fragment home = fMap.get(homeId);
                        if (home != null) {
                            hideFragment();
                            getSupportFragmentManager().beginTransaction().show(home).commitAllowingStateLoss();
                            setSelected(mJHMenuItem);
                            setHome("home".equals(homeId) || "yijiehome".equals(homeId) ? true : false);
                            setTitle$(mJHMenuItem);
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.jh.ttt.broadcast");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // For one specific package, a cached account left by another flow decides what happens:
        // same user logged in opens the "my" page, a different user is logged out after the
        // account is saved, and no login opens the password login prefilled with it. The cached
        // value is then cleared so this runs only once.
        final String account = SharedPreferencesUtil.getInstance().getZHGXAAccount();
        if ("com.jh.zhihuigaoxin".equals(this.getPackageName()) && !TextUtils.isEmpty(account)) {
            if (ILoginService.getIntance().isUserLogin()) {
                Log.e("MainLog", "getAccount" + ILoginService.getIntance().getAccount());
                if (ILoginService.getIntance().getAccount().equals(account)) {
                    goMyPager();
                } else {
                    SharedPreferencesUtil.getInstance().saveAccount(account);
                    ILoginService.getIntance().logout(this);
                }
            } else {
                startActivity(LoginPasswordActivity.getIntent(this, "", 0, account));
            }
            Log.e("MainLog", "手机号" + account);
            SharedPreferencesUtil.getInstance().saveZHGXAccount("");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The extras are checked in order. goMyPager wins over goHomePage, which wins over a
            // web URL, and the two page jumps return early, so those intents skip the NFC check
            // below.
            String gotoMyPagerKey = intent.getStringExtra("goMyPager");
            if ("goMyPager".equals(gotoMyPagerKey)) {
                goMyPager();
                return;
            }
            String goHomePageKey = intent.getStringExtra("goHomePage");
            if ("goHomePage".equals(goHomePageKey)) {
                goHomePager();
                return;
            }
            // A non-empty URL opens in the Cordova activity when the component exists and the URL
            // points into the bundled www assets, otherwise in the web view. Any "&cplusAppSign"
            // placeholder is replaced first. The red dot named by MESSAGE_RED is deleted
            // afterwards.
            final String url = intent.getStringExtra(GetWebUrl.WEBURL);
            final String reddot = intent.getStringExtra(GetWebUrl.MESSAGE_RED);
            if (!TextUtils.isEmpty(url)) {
                new Handler().postAtTime(new Runnable() {

                    @Override
                    public void run() {
                        IStartCordovaActivity impl = (IStartCordovaActivity) ImplerControl.getInstance()
                                .getImpl(CordovaConstants.CORDOVA_COMPONENT_NAME, "IStartCordovaActivity", null);
                        if (null != impl && url.contains("file:///android_asset/www")) {
                            impl.startCordovaActivity(MainActivity.this, replaceCplusAppSign(url), "消息",
                                    replaceCplusAppSign(url));
                        } else {
                            JHWebViewData webViewData = new JHWebViewData(replaceCplusAppSign(url), "");
                            JHWebReflection.startJHWebview(MainActivity.this, webViewData, true);
                        }
                        if (mIPublicRedEvent != null) {
                            mIPublicRedEvent.delete(reddot);
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The NFC payload is read only while the adapter exists and is enabled. A tag with data
        // goes through toLongUrl, which shows a progress dialog while the short URL is resolved.
        if (null != mNfcAdapter && mNfcAdapter.isEnabled()) {
            Tag bTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcUtils.patchTag(bTag);
            if (null != bTag) {
                String nfcData = NfcUtils.readFromNFC(bTag, intent);
                toLongUrl(nfcData);
            }
        }
    }

    /**
     * Replaces every "&cplusAppSign" placeholder with an appSign parameter built from the stored
     * login account and stored encrypted password, joined by "$". For example "?id=7&cplusAppSign"
     * becomes "?id=7&appSign=<account>$<encrypted>". URLs without the placeholder come back
     * unchanged.
     */
    private String replaceCplusAppSign(String url) {
        if (url.contains("&cplusAppSign")) {
            CPlusSharePreference instance = CPlusSharePreference.getInstance(AppSystem.getInstance().getContext());
            String loginAccount = instance.getLoginAccount();
            String b2cPassword = instance.getLoginPassEncrypt();
            url = url.replace("&cplusAppSign", "&appSign=" + loginAccount + "$" + b2cPassword);
        }
        return url;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the static menu DTO and makes this activity the shared AppSystem context before
        // OnResumeEvent is posted, so listeners see this screen as current.
        Placer.menuDto = null;
        AppSystem.getInstance().setContext(this);
        OnResumeEvent onResumeEvent = new OnResumeEvent("", 0);
        onResumeEvent.setContext(this);
        EventControler.getDefault().post(onResumeEvent);
        // A notification key saved while the app was away is replayed as a NotifyClickEvent one
        // second after resuming and then cleared, so it fires once.
        final String notifykey = SharedPreferencesUtil.getInstance().getNotifykey();
        if (!TextUtils.isEmpty(notifykey)) {
            handelr.postDelayed(new Runnable() {

                @Override
                public void run() {

                    NotifyClickEvent clickEvent = new NotifyClickEvent();
                    clickEvent.setKey(notifykey);
                    EventControler.getDefault().post(clickEvent);
                    SharedPreferencesUtil.getInstance().saveNotifykey("");
                }
            }, 1000);

        }

        // Blanks the temporary app, store and org ids and the temporary org name, then writes the
        // object back. Pages opened from the main screen therefore do not inherit a temporary
        // store chosen elsewhere; the shared temporary store info is cleared as well.
        GetParameterResponseDTO getParameterResponseDTO = GetParameterManager.getParameter();
        if (null != getParameterResponseDTO) {
            getParameterResponseDTO.setTemporaryAppId("");
            getParameterResponseDTO.setTemporaryStoreId("");
            getParameterResponseDTO.setTemporaryOrgId("");
            getParameterResponseDTO.setTemporaryOrgName("");
            GetParameterManager.setParameter(getParameterResponseDTO);
        }
        ShareTemporaryStoreInfoUtil.getInstance(this).clearStoreInfo();
        // Foreground dispatch routes tags to this activity through pendingIntent only while it is
        // resumed; onPause turns it off.
        if (null != mNfcAdapter && mNfcAdapter.isEnabled()) {
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, nfcIntentFilter, null);
        }
        //每次页面唯一id都不一样
        actionId = UUID.randomUUID().toString();
        // The new actionId from the line above ties this onload record to the unload record
        // written on the next pause.
        collectPageData(true);
        toWebUrl();
    }

    /**
     * Opens a web URL saved for later, once, and clears it. JH parameters are not appended to it.
     * isEmpty is called directly, so getWebUrl has to return a non-null string.
     */
    private void toWebUrl() {
        String webUrl = SharedPreferencesUtil.getInstance().getWebUrl();
        if (!webUrl.isEmpty()) {
            JHWebViewData data = new JHWebViewData();
            data.setUrl(webUrl);
            data.setNonAppendJhParams(true);
            JHWebReflection.startJHWebview(this, data);
            SharedPreferencesUtil.getInstance().saveToWebUrl("");
        }
    }

    public void executUpdate(Context context) {
        ForceInValId.executUpdate(context);
    }


    private void initView() {
        include_nav_return_layout1 = (LinearLayout) findViewById(R.id.include_nav_return_layout1);
        title = (TextView) findViewById(R.id.title);
        tv_location = (TextView) findViewById(R.id.tv_location);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawerlayout);
        // Locked closed, so the user cannot swipe the drawer open. The HomeViewTopEvent handler
        // still opens and closes the right drawer from code.
        if (null != mDrawerLayout) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        activityView = (LinearLayout) findViewById(R.id.activityView);
        bottomView = (FrameLayout) findViewById(R.id.bottomView);
        mLbsManager = (ILBSInterfaceManager) ImplerControl.getInstance().getImpl("lbscomponent", "ILBSInterfaceManager", null);
        // Only the "25" layout has the custom home button bar and the novice guide overlay.
        if ("25".equals(PlacerTemplateApp.layoutType)) {
            qgp_botton = (LinearLayout) findViewById(R.id.qgp_botton);
            qgp_botton.setVisibility(View.VISIBLE);
            if (qgp_botton != null) {
                View view = new YJHomeButtonView(getBaseContext());
                qgp_botton.addView(view);
            }
            qgp_novice_guide_rv = (RelativeLayout) findViewById(R.id.qgp_novice_guide_rv);
            if (qgp_novice_guide_rv != null) {
                qgp_novice_guide_rv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qgp_novice_guide_rv.setVisibility(View.GONE);
                    }
                });
                // The guide shows only while "isNew" in the "txad" preferences is true, which is
                // the default. It is set false at first display, so the overlay appears once per
                // install; a tap hides it.
                SharedPreferences chatSP = getSharedPreferences("txad", Context.MODE_PRIVATE);
                boolean isNew = chatSP.getBoolean("isNew", true);
                if (isNew) {
                    qgp_novice_guide_rv.setVisibility(View.VISIBLE);
                    chatSP.edit().putBoolean("isNew", false).apply();
                }
            }
        }
    }


    public void showLbsView() {
        if (null != mHomFragment && mHomFragment.getIsOrganization()) {
        }
    }

    public void hideLbsView() {
        if (null != mHomFragment && mHomFragment.getIsOrganization()) {
        }
    }

    /**
     * Without a layout controller, a single home fragment is added, shown, stored under "home" and
     * titled with the app name. Otherwise the bottom menu is read from the layout, fragments are
     * set up, and a one-item bar is collapsed. reDraw calls this again.
     */
    private void initDatas() throws InterruptedException {
        LayoutControllerImpl layoutController = LayoutControllerImpl.getInstance();
        if (layoutController == null) {
            Fragment fragment;
            if (isHasYijieComponent()) {
                fragment = new YijieTabFragment();
            } else {
                fragment = new TabFragment();
            }

            // The fragment is created but not committed if the activity is already destroyed.
            if (isDestory()) {
                return;
            }
            // Add and show are separate transactions, both allowing state loss, so they may run
            // after onSaveInstanceState without throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            if (fMap != null) {
                fMap.put("home", fragment);
            }
            title.setText(AppSystem.getInstance().getAPPName());
            return;
        }
        ArrayList<Container> containerList = layoutController.getLayout();
        initTabIndicator(containerList);
        initFragment();
        hideBottomView();
    }

    /**
     * The activity check throws so that nothing further is committed on a dying screen; the
     * handler catches it. When the manager holds no fragments yet, a hidden home fragment is added
     * first, so every later home lookup finds one under "home".
     */
    private void initFragment() throws InterruptedException {
        if (isFinishing() || isDestory()) {
            throw new InterruptedException("");
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null || fragmentList.size() == 0) {
            addHomeFragment();
        }
        // If any default-load item is a businessShop, setTitle$ will show the app name instead of
        // the tab name.
        for (JHMenuItem menuItem : bottomitems) {
            if (menuItem.getBusiness().trim().equals("businessShop") && menuItem.isDefaultLoad()) {
                isBusinessShop = true;
                break;
            }
        }
        for (JHMenuItem menuItem : bottomitems) {
            // Home items reuse the fragment cached under their trimmed business name, or add a new
            // one. New fragments are always stored under "home", which is the key the click
            // handler and the ttt broadcast look up.
            if (menuItem.getBusiness().trim().equals("home") || menuItem.getBusiness().equals("yijiehome")) { // 底部首页
                GetParameterManager.setmLayoutID(menuItem.getCode());
                GetParameterManager.setmNavigateNote(menuItem.getNavigateNote());
                homeJHMenuItem = menuItem;
                Fragment fragment;
                if (fMap.containsKey(menuItem.getBusiness().trim())) {
                    fragment = fMap.get(menuItem.getBusiness().trim());
                } else {
                    if (isHasYijieComponent()) {
                        fragment = new YijieTabFragment();
                    } else {
                        fragment = new TabFragment();
                    }
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
                    fMap.put("home", fragment);
                }
                // 数据初始化
                if (fragment instanceof TabFragment) {
                    mHomFragment = (TabFragment) fragment;
                }
                // A home item that is not default-load stays hidden and clears isHome. A
                // default-load one hides all fragments, shows the home fragment and becomes homeId
                // and mJHMenuItem.
                if (!menuItem.isDefaultLoad()) {
                    setHome(false);
                    getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                } else {
                    hideFragment();
                    getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                    setHome(true);
                    homeId = menuItem.getBusiness().trim();
                    mJHMenuItem = menuItem;
                    setTitle$(menuItem);
                }
                // 判断针对首页位置的默认加载
                if (null != TemplateConstants.defaultLoad[0]) {
                    // Reached when slot 0 is set, meaning some bottom item is flagged
                    // default-load. The home fragment is then also shown only if its id equals
                    // slot 2. When no item is flagged (slot 0 null, handled below), the home tab
                    // is shown and becomes current anyway. Slots 0 and 1 are only written in
                    // initBottomData and are not cleared before a reDraw.
                    if (menuItem.getId().equals(TemplateConstants.defaultLoad[2])) { // 如找到机型配置的默认加载项不去做其他的设置
                        setTitle$(menuItem);
                        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                        homeId = menuItem.getBusiness().trim();
                        mJHMenuItem = menuItem;
                    }
                } else {
                    setTitle$(menuItem);
                    getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                    homeId = menuItem.getBusiness().trim();
                    mJHMenuItem = menuItem;
                }
            } else {
                // Non-home items start with component name, fMap key and fragment key all equal to
                // the trimmed business, and the chain below overrides them per business. For
                // example MapTemplate1 keeps fMap key "MapTemplate1" but asks for fragment key
                // "<navigateNote>:<name>:MapTemplate1".
                String componentName = menuItem.getBusiness().trim();
                String mapFragmentKey = menuItem.getBusiness().trim();
                String fragmentKey = menuItem.getBusiness().trim();
                if (menuItem.getBusiness().trim().equals("customer")) {// 客服
                    componentName = "customerService";
                } else if (menuItem.getBusiness().trim().equals("chatMessage")) {// 聊天功能
                    componentName = "contactPublicComponent";
                } else if (menuItem.getBusiness().trim().equals("PavilionNet")) {// 馆商列表组件
                    componentName = "qgpshopsconnectcomponent";
                } else if (menuItem.getBusiness().trim().equals("CommodityCategory")) {// 商品分类组件
                    componentName = "qgpgoodssortcomponent";
                } else if (menuItem.getBusiness().trim().equals("StoreInfo")) {// 门店
                    componentName = "StoreInfo";
                } else if (menuItem.getBusiness().trim().equals("StoreInfoMap")) {
                    componentName = "StoreInfoMap";
                } else if (menuItem.getBusiness().trim().equals("MapTemplate1")) {
                    componentName = "MapTemplate1";
                    fragmentKey = menuItem.getNavigateNote() + ":" + menuItem.getName() + ":MapTemplate1";
                } else if (menuItem.getBusiness().trim().equals("PatrolSelfLayout")) {
                    componentName = "PatrolSelfLayout";
                    fragmentKey = menuItem.getNavigateNote() + ":" + menuItem.getName() + ":PatrolSelfLayout";
                } else if (menuItem.getBusiness().trim().equals("MapTempSH")) {
                    componentName = "MapTempSH";
                    fragmentKey = menuItem.getNavigateNote() + ":" + menuItem.getName() + ":MapTempSH";
                } else if (menuItem.getBusiness().trim().equals("MapTemplate2")) {
                    componentName = "MapTemplate2";
                    fragmentKey = menuItem.getNavigateNote() + ":" + menuItem.getName() + ":MapTemplate2";
                } else if (menuItem.getBusiness().trim().equals("StoreList")) {// 门店列表
                    componentName = "StoreList";
                } else if (menuItem.getBusiness().trim().equals("StoreEditList")) {// 门店列表
                    componentName = "StoreEditList";
                } else if ("follow".equals(menuItem.getBusiness().trim())) {
                    componentName = "follow";
                } else if (menuItem.getBusiness().trim().equals("ShoppingCart")) {
                    componentName = "ShoppingCart";
                } else if (menuItem.getBusiness().trim().equals("QGPGoodsMine")) {
                    componentName = "qgpgoodsminecomponent";
                } else if (menuItem.getBusiness().trim().equals("StoreHomePage")) {
                    componentName = "qgpshophomecomponent";
                    fragmentKey = menuItem.getName();
                } else if (menuItem.getBusiness().trim().equals("GoodsLive")) {
                    componentName = "qgplivecomponent";
                    fragmentKey = menuItem.getName();
                } else if (menuItem.getBusiness().trim().equals("couponcenter")) {
                    componentName = "qgpgoodsactivecomponent";
                    fragmentKey = menuItem.getName();
                } else if (menuItem.getBusiness().trim().equals("GoodsZSHHome")) {
                    componentName = "qgpzshcomponent";
                    fragmentKey = menuItem.getName();
                } else if ("FollowRecommend".equals(menuItem.getBusiness().trim()) || "OnlyRecommend".equals(menuItem.getBusiness().trim())) {
                    componentName = "newsRecommend";
                } else if ("easyvaas".equals(menuItem.getBusiness().trim())) {
                    componentName = "easyvaas";
                    fragmentKey = menuItem.getName();
                } else if ("JH_Patrol".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_Patrol";
                } else if ("JH_PatrolRecords".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_PatrolRecords";
                } else if ("JH_PatrolMap".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_PatrolMap";
                } else if ("JH_PatrolStore".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_PatrolStore";
                } else if ("JH_PatrolBusiness".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_PatrolBusiness";
                } else if ("JH_PatrolRecordsBusiness".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_PatrolRecordsBusiness";
                } else if ("JH_PatrolMapBusiness".equals(menuItem.getBusiness().trim())) {
                    componentName = "JH_PatrolMapBusiness";
                } else if ("CoGovernanceImg".equals(menuItem.getBusiness().trim())) {
                    componentName = "CoGovernanceImg";

                } else if (menuItem.getURL() != null
                        && (menuItem.getURL().contains("jhFragment=1")
                        || menuItem.getURL().contains("isfragment=1"))) {
                    // Web-fragment items: only the default-load one is handled, and this branch
                    // ends initFragment with return. Bottom items after it are not visited in this
                    // pass, although initDatas still calls hideBottomView afterwards.
                    if (!menuItem.isDefaultLoad()) {
                        continue;
                    }
                    final JHMenuItem homeJHMenuItem2 = menuItem;
                    replaceDomainForURL(menuItem);


                    // The Cordova path is used only when the URL carries jhCordova=1, the local
                    // URL is non-empty and has a query part, and the Cordova component is
                    // installed.
                    boolean getLocalsource = false;
                    if (!TextUtils.isEmpty(homeJHMenuItem2.getLocalUrl()) && menuItem.getURL().contains("jhCordova=1")) {
                        String localUrl = homeJHMenuItem2.getLocalUrl();
                        if (!TextUtils.isEmpty(localUrl) && localUrl.contains("?")) {
                            IStartCordovaActivity impl = (IStartCordovaActivity) ImplerControl.getInstance().getImpl(
                                    CordovaConstants.CORDOVA_COMPONENT_NAME, "IStartCordovaActivity", null);
                            getLocalsource = null != impl;
                        }
                    }
                    final String tmpS;
                    final String tmpkey;
                    final String tmptype;
                    // The Cordova fragment receives the item's JSON as its key. The web view
                    // fragment receives the JSON plus "__cplus". Both are cached under the item
                    // URL.
                    if (getLocalsource) {
                        tmpS = CordovaConstants.CORDOVA_COMPONENT_NAME;
                        tmpkey = homeJHMenuItem2.getURL();
                        tmptype = GsonUtil.format(menuItem);
                    } else {
                        tmpS = JHWebviewConstants.COMPONENTNAME;
                        tmpkey = menuItem.getURL();
                        tmptype = GsonUtil.format(menuItem) + "__cplus";

                    }
                    if (getLocalsource) {
                        CodavarDto codavarDto = new CodavarDto();
                        codavarDto.fragment = 1;
                        codavarDto.title = menuItem.getName();
                        // viewLinkAddCode works asynchronously. On success a new menu item
                        // carrying the substituted local URL and the title is passed as the
                        // "itemString" argument, and the fragment is always reloaded. On failure
                        // only a toast is shown.
                        new Util().viewLinkAddCode(MainActivity.this, menuItem.getURL(), menuItem.getLocalUrl(), codavarDto,
                                new Util.RelpaceCallBack() {

                                    @Override
                                    public void success(String url, String localUrl, Object o) {
                                        CodavarDto codavarDto = (CodavarDto) o;
                                        JHMenuItem menuItem = new JHMenuItem();
                                        url = ReplaceInitWebParameters.replaceParamters(MainActivity.this, url);
                                        menuItem.setLocalUrl(url);
                                        menuItem.setName(codavarDto.title);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("itemString", GsonUtil.format(menuItem));
                                        gotoFragment(homeJHMenuItem2, tmpS, tmpkey, tmptype, true, bundle);
                                    }

                                    @Override
                                    public void fail() {
                                        BaseToastV.getInstance(MainActivity.this).showToastLong(
                                                "获取数据失败");
                                    }
                                });
                    } else {
                        gotoFragment(homeJHMenuItem2, tmpS, tmpkey, tmptype, true);
                    }
                    return;
                } else if ("NewsColumn".equals(componentName)) {
                    // The test uses componentName, which still equals the business at this point.
                    // NewsColumn fragments are cached by item id and built from the item's
                    // extended JSON.
                    mapFragmentKey = menuItem.getId();
                    fragmentKey = menuItem.getExtended().trim();
                } else if (menuItem.getBusiness().trim().equals("MessageCenter")) {// 消息中心
                    componentName = "MessageCenterComponent";
                    if (menuItem.isDefaultLoad()) {
                        fragmentKey = "homepage";
                    }
                } else if (menuItem.getBusiness().trim().equals(MCShellConstants.MCSHELL_COMPONENT_NAME)) {// 消息中心.
                    // During a reDraw the shell is told whether it is now the home tab. As default
                    // tab it also starts login when no user is logged in and no CPlus component
                    // exists.
                    if (reDraw) {
                        ReDrawEventMC drawEvent = new ReDrawEventMC();
                        drawEvent.setHome(menuItem.isDefaultLoad());
                        EventControler.getDefault().post(drawEvent);
                    }
                    if (menuItem.isDefaultLoad()) {
                        if (!ILoginService.getIntance().isUserLogin() && !Components.hasCPlus()) {
                            LoginActivity.startLogin(this, true);
                        }
                        fragmentKey = "homepage";
                    }
                } else if (menuItem.getBusiness().trim().equals(MCTabShellConstants.MCTABSHELL_COMPONENT_NAME)) {// 四点 消息中心.
                    if (reDraw) {
                        ReDrawEvent drawEvent = new ReDrawEvent();
                        drawEvent.setHome(menuItem.isDefaultLoad());
                        EventControler.getDefault().post(drawEvent);
                    }
                    if (menuItem.isDefaultLoad()) {
                        if (!ILoginService.getIntance().isUserLogin() && !Components.hasCPlus()) {
                            LoginActivity.startLogin(this, true);
                        }
                        fragmentKey = "homepage";
                    }
                } else if ("ShopGoods".equals(componentName)) {
                    mapFragmentKey = menuItem.getId();
                    componentName = "ShopGoodsListcomponent";
                    fragmentKey = menuItem.getExtended().trim();
                } else if (menuItem.getBusiness().trim().equals("MyPaperNew")) {
                    fragmentKey = menuItem.getName().trim();
                } else if (menuItem.getBusiness().trim().equals("ShortVideo")) {
                    fragmentKey = menuItem.getName().trim();
                } else if (menuItem.getBusiness().trim().equals("superviseStoreLive")) {
                    fragmentKey = menuItem.getName().trim();//门店直播
                } else if (menuItem.getBusiness().trim().equalsIgnoreCase("IntelligentMyPaper")) {
                    // Matched ignoring case. The trimmed business serves as component name and
                    // fragment key, and the item is kept for goMyPager.
                    componentName = fragmentKey = menuItem.getBusiness().trim();
                    intelligentMyPaperJHMenuItem = menuItem;
                } else if (menuItem.getBusiness().trim().equals(LiveContants.LIVECOMCONTANTS)) {
                    componentName = LiveContants.LIVECOMCONTANTS;
                    mapFragmentKey = menuItem.getId();
                    fragmentKey = menuItem.getExtended().trim();
                } else if (menuItem.getBusiness().trim().equals("CABShell")) {
                    mapFragmentKey = menuItem.getId();
                    fragmentKey = menuItem.getExtended().trim();
                    componentName = "CABShell";
                }


                // Only the default-load non-home item gets a fragment here. The rest are created
                // on first click through gotoFragment.
                if (!menuItem.isDefaultLoad()) {
                    continue;
                }
                // The default item's key becomes homeId and mMapFragmentKey, and the item becomes
                // both the current item and the back-key fallback.
                homeId = mapFragmentKey;
                mMapFragmentKey = homeId;
                mJHMenuItem = menuItem;
                homeJHMenuItemBackup = menuItem;
                Fragment fragment;
                if (fMap.containsKey(homeId)) {
                    fragment = fMap.get(homeId);
                } else {
                    IShowFragment showFragment = null;
                    showFragment = (IShowFragment) ImplerControl.getInstance().getImpl(componentName,
                            "IShowFragment", null);
                    // Fragments come from the component's IShowFragment. The three message-center
                    // components only build one for the "homepage" key; a missing component yields
                    // no fragment and leaves fMap unchanged.
                    if (showFragment != null) {
                        //消息中心在首页时才会调用接口，后面不需要传任何数据
                        if (componentName.equals("MessageCenterComponent") && !fragmentKey.equals("homepage")) {
                            fragment = null;
                        } else if (componentName.equals(MCShellConstants.MCSHELL_COMPONENT_NAME) && !fragmentKey.equals("homepage")) {
                            fragment = null;
                        } else if (componentName.equals(MCTabShellConstants.MCTABSHELL_COMPONENT_NAME) && !fragmentKey.equals("homepage")) {
                            fragment = null;
                        } else {
                            fragment = showFragment.getFragment(fragmentKey);
                        }
                    } else {
                        fragment = null;
                    }
                    if (fragment != null) {
                        // The menu item is attached before the add. The fragment is added hidden
                        // and cached under homeId; the block below decides whether it is shown.
                        setFragmentMenuData(menuItem, fragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
                        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                        fMap.put(homeId, fragment);
                    }
                }
                if (fragment != null) {
                    // A fragment whose id equals slot 2 is shown after hiding all others. With
                    // slot 2 empty the default-load item is shown. A different slot 2 keeps this
                    // one hidden.
                    if (menuItem.getId().equals(TemplateConstants.defaultLoad[2])) {
                        hideFragment();// 先隐藏所有已添加的Fragment
                        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();

                        setTitle$(menuItem);
                        continue;// 如Fragment不为null，并且机型配置默认为正在循环项。显示Fragment
                    } else if (null == TemplateConstants.defaultLoad[2]) { // 如机型配置的默认加载项没有。按功能配置处理
                        if (menuItem.isDefaultLoad()) { // 判断是否为默认加载项
                            hideFragment();// 先隐藏所有已添加的Fragment
                            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                            setTitle$(menuItem);
                        } else {
                            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                        }
                    } else {
                        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                    }
                }
            }

        }

    }

    /**
     * Adds the home fragment hidden and caches it under "home". initFragment later decides whether
     * it is shown.
     */
    private void addHomeFragment() {
        Fragment fragment;
        if (isHasYijieComponent()) {
            fragment = new YijieTabFragment();
        } else {
            fragment = new TabFragment();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        fMap.put("home", fragment);
        title.setText(AppSystem.getInstance().getAPPName());
    }

    private void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    private void hideBottomView() {
        if (null == bottomitems) {
            return;
        }
        // 判断底部按钮个数如只有1个。则让底部按钮隐藏
        if (bottomitems.size() == 1) {
            // A bar with exactly one item is collapsed by setting its height to 0 rather than
            // hidden. The changed params are set back so the layout updates. Zero or several items
            // leave the height alone.
            ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            layoutParams.height = 0;
            bottomView.setLayoutParams(layoutParams);
        }
    }

    /**
     * For a default-load item, marks defaultLoadPage and shows the app name. The nav bar is then
     * hidden for the listed businesses or for URLs that ask for it.
     */
    private void setTitle(JHMenuItem menuItem) {
        if (menuItem.isDefaultLoad()) {// 判断底部按钮的默认加载。为真则设置顶部标题名称
            defaultLoadPage = true;
            title.setText(AppSystem.getInstance().getAPPName());
            if (layoutType.equals("11")) {

            }
            // URLRequest splits the item URL's query into a map; state and jhFragment are read
            // from it.
            Map<String, String> map = UrlResolution.URLRequest(menuItem.getURL());
            String state = map.get("state");
            String jhFragment = map.get("jhFragment");

            // && binds tighter than ||, so the first test is "state is jhcplus and jhFragment is
            // 1"; every other test stands alone. For example state=jhcplus with jhFragment=0 still
            // hides the bar if the URL has hideTitle=1.
            if ("jhcplus".equalsIgnoreCase(state) && "1".equals(jhFragment) || menuItem.getURL().contains("hideTitle=1")
                    || "CommodityCategory".equals(menuItem.getBusiness().trim()) || "StoreHomePage".equals(menuItem.getBusiness().trim()) || "QGPGoodsMine".equals(menuItem.getBusiness().trim())
                    || "couponcenter".equals(menuItem.getBusiness().trim()) || "GoodsLive".equals(menuItem.getBusiness().trim())
                    || "GoodsZSHHome".equals(menuItem.getBusiness().trim()) || "PavilionNet".equals(menuItem.getBusiness().trim())
                    || "more".equalsIgnoreCase(menuItem.getBusiness().trim()) || "ShopGoods".equalsIgnoreCase(menuItem.getBusiness().trim()) || "MessageCenter".equalsIgnoreCase(menuItem.getBusiness().trim())
                    || MCShellConstants.MCSHELL_COMPONENT_NAME.equalsIgnoreCase(menuItem.getBusiness().trim()) || MCTabShellConstants.MCTABSHELL_COMPONENT_NAME.equalsIgnoreCase(menuItem.getBusiness().trim())) {
                include_nav_return_layout1.setVisibility(View.GONE);
            }
        }
    }

    public TextView getNowTitle() {
        return title;
    }

    /**
     * Read in initTabIndicator from the cache, or from appId.xml on the first run.
     */
    String layoutType;


    private void setTitle$(JHMenuItem menuItem) {
        boolean isFlag = false;
        // isFlag is true when the item is the default-load bottom item recorded in slot 1.
        // Surrounding spaces in the stored id are trimmed before the comparison.
        if (null != TemplateConstants.defaultLoad[1]) {// 这判断主要是机型配置底部应用后,端默认加载选中的业务
            boolean flag = TemplateConstants.defaultLoad[1].trim().equals(menuItem.getId());
            if (flag) {
                isFlag = true;
            }
        }
        // The title text changes only for items that already have a cached fragment, found by
        // business, URL or id. The default item, or any item when a businessShop is default, shows
        // the app name. Otherwise the org name is used when parameters are reset and one is known,
        // else the item name.
        if (fMap.containsKey(menuItem.getBusiness().trim()) || fMap.containsKey(menuItem.getURL()) || fMap.containsKey(menuItem.getId())) {
            if (isFlag || isBusinessShop) {
                title.setText(AppSystem.getInstance().getAPPName());
            } else {// 是首页且存在机构行业。若没有重置机构标题则显示初始默认标题
                // 判断是否有重置请求标题情况
                if (GetParameterManager.isResetVigorous() && !TextUtils.isEmpty(mOrgName)) {
                    title.setText(mOrgName);// 有则取用机构名称
                } else {
                    title.setText(menuItem.getName().trim());
                }

            }
            if (!"11".equals(layoutType)) {
                if (null != mHomFragment) {
                    mHomFragment.getIsOrganization();
                }
            }

        }
        Map<String, String> map = UrlResolution.URLRequest(menuItem.getURL());
        String state = map.get("state");
        String jhFragment = map.get("jhFragment");
        // Decides the nav bar for every item. It is hidden when the URL has state=jhcplus together
        // with jhFragment=1, or hideTitle=1, or when the business is in this list, most of which
        // are compared ignoring case. Otherwise it is shown, which undoes a hide left by the
        // previous tab.
        if ("jhcplus".equalsIgnoreCase(state) && "1".equals(jhFragment) || menuItem.getURL().contains("hideTitle=1")
                || "more".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "CommodityCategory".equals(menuItem.getBusiness().trim()) || "StoreHomePage".equals(menuItem.getBusiness().trim()) || "QGPGoodsMine".equals(menuItem.getBusiness().trim())
                || "GoodsLive".equals(menuItem.getBusiness().trim()) || "couponcenter".equals(menuItem.getBusiness().trim())
                || "GoodsZSHHome".equals(menuItem.getBusiness().trim()) || "PavilionNet".equals(menuItem.getBusiness().trim())
                || "ShopGoods".equalsIgnoreCase(menuItem.getBusiness().trim()) || "MessageCenter".equalsIgnoreCase(menuItem.getBusiness().trim())
                || MCShellConstants.MCSHELL_COMPONENT_NAME.equalsIgnoreCase(menuItem.getBusiness().trim()) || MCTabShellConstants.MCTABSHELL_COMPONENT_NAME.equalsIgnoreCase(menuItem.getBusiness().trim())
                || "CABShell".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "FollowRecommend".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "OnlyRecommend".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "MyPaperNew".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "NewDiscover".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "easyvaas".equalsIgnoreCase(menuItem.getBusiness().trim())
                || LiveContants.LIVECOMCONTANTS.equalsIgnoreCase(menuItem.getBusiness().trim())
                || "StoreInfoMap".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "MapTemplate1".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "MapTempSH".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "MapTemplate2".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "StoreList".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "StoreEditList".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_Patrol".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_PatrolMap".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_PatrolStore".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_PatrolBusiness".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_PatrolMapBusiness".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "CoGovernanceImg".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_PatrolRecordsBusiness".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "JH_PatrolRecords".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "ShortVideo".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "superviseStoreLive".equalsIgnoreCase(menuItem.getBusiness().trim())//门店直播
                || "PatrolSelfLayout".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "IntelligentMyPaper".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "SmartECommerceHome".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "ECommerceHome".equalsIgnoreCase(menuItem.getBusiness().trim())
                || "TakeOutMall".equalsIgnoreCase(menuItem.getBusiness().trim())
        ) {
            include_nav_return_layout1.setVisibility(View.GONE);

        } else {
            include_nav_return_layout1.setVisibility(View.VISIBLE);
        }
    }

    private void initTabIndicator(ArrayList<Container> containers) {
        // 底下初始化底部菜单
        String keyStr = ACacheHelper.formatKey("appId_layoutType");
        // The layout type is cached under an app-specific key after the first read from assets, so
        // later calls skip the asset file.
        String asString = ACacheHelper.getInstance().getAsString(keyStr);
        if (asString == null) {
            layoutType = AppSystem.getInstance().readXMLFromAssets("appId.xml", "layoutType");
            ACacheHelper.getInstance().putObject(keyStr, layoutType);
        } else {
            layoutType = asString;
        }
        Container footerCon = null;
        // Only the first container positioned "bottom" is used. Without one the method returns and
        // bottomItems keeps its previous contents.
        for (Container container : containers) {
            if (container.position.equals("bottom")) {
                footerCon = container;
                break;
            }
        }
        if (footerCon == null) {// 判断容器是否存在如不存在,直接返回
            return;
        }
        for (Object ele : footerCon.elements) {
            if (ele instanceof Widget) {
                initBottomData((Widget) ele);
            }
        }

    }

    /**
     * Rebuilds bottomitems and bottomitemsMap from a BottomMenu widget. Both are cleared first, so
     * with several BottomMenu widgets the last one wins. If the menu controller is missing they
     * stay empty.
     */
    private void initBottomData(Widget widget) {
        if (widget instanceof BottomMenu) {
            bottomitems.clear();
            bottomitemsMap.clear();
            BottomMenu bottomMenu = (BottomMenu) widget;
            Vector<Widget> elements = bottomMenu.elements;
            MenuControllerImpl mc = MenuControllerImpl.getInstance();
            if (null == mc) {
                return;
            }
            HashMap<String, JHMenuItem> menuMap = mc.getMainMenu();
            boolean flag = false;

            // Widget ids missing from the main menu are skipped. For each matched item, a
            // default-load flag writes its business to slot 0 and its id to slot 1, so with
            // several flagged items the last one wins.
            for (Widget vb : elements)// 循环底部按钮业务
            {
                if (menuMap.containsKey(vb.id)) {
                    JHMenuItem item = menuMap.get(vb.id);
                    bottomitems.add(item);
                    bottomitemsMap.put(vb.id, item);
                    if (item.getId().equals(TemplateConstants.defaultLoad[2])) {
                        flag = true;
                    }
                    // 判断配置文件中判断是否设置默认加载项目
                    if (item.isDefaultLoad()) {
                        TemplateConstants.defaultLoad[0] = item.getBusiness();
                        TemplateConstants.defaultLoad[1] = item.getId();
                    }
                }
            }

            // If no bottom item matches slot 2, slot 2 is cleared. A stale id therefore cannot
            // keep every fragment hidden; the defaultLoad flags decide instead.
            if (!flag && null != TemplateConstants.defaultLoad) {
                TemplateConstants.defaultLoad[2] = null;
            }
        }
    }

    private boolean isBottomView(JHMenuItem menuItem) {
        return bottomitemsMap.get(menuItem.getId()) != null;
    }

    /**
     * Same as the full form with no arguments bundle.
     */
    public boolean gotoFragment(JHMenuItem menuItem, String componentName, String mapFragmentKey, String fragmentKey,
                                boolean reLoad) {
        return gotoFragment(menuItem, componentName, mapFragmentKey, fragmentKey, reLoad, null);
    }

    /**
     * Shows the fragment for a menu item, creating it through the component's IShowFragment when
     * needed. Returns true when something was shown or started, including when a login screen was
     * opened instead. Returns false when no fragment could be produced.
     */
    public boolean gotoFragment(JHMenuItem menuItem, String componentName, String mapFragmentKey, String fragmentKey,
                                boolean reLoad, Bundle bundle) {
        if (componentName.equals("superviseStoreLive")) {
            if (!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(this);
                return true;
            }
        }

        // Cleared here and set again only when a new fragment is cached below, so
        // removeMapFragment keeps just the newest one.
        mMapFragmentKey = "";
        // 判断是否已存在Fragment，如存在更新Fragment
        if (fMap.containsKey(mapFragmentKey) && !reLoad && (!menuItem.getBusiness().trim().equals("StoreInfo") || menuItem.getId().equals(menuItemId) && menuItem.getBusiness().trim().equals("StoreInfo"))) {
            Fragment fragment = fMap.get(mapFragmentKey);
            if (null == fragment) {
                return false;
            }
            // Tapping the goods-mine tab while it is already visible returns true without hiding
            // anything.
            if (componentName.equals("qgpgoodsminecomponent")) {
                if (!fragment.isHidden()) {
                    return true;
                }
            }
            hideFragment();// 先隐藏所有已添加的Fragment
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            setSelected(menuItem);
            setHome(false);
            DataCollectManager.collectDataByCurrentServiceType("0x0007", menuItem != null ? menuItem.getId() : null);
            setTitle$(menuItem);
            return true;
        } else {
            menuItemId = menuItem.getId();
            IShowFragment showFragment = null;
            // Two native office businesses use the JC6_native provider. Every other case, or a
            // missing JC6_native provider, falls back to the component named by componentName.
            if ("JoaNativeOffice".equals(menuItem.getBusiness()) || "JoaNativeMyself".equals(menuItem.getBusiness())) {
                showFragment = (IShowFragment) ImplerControl.getInstance().getImpl("JC6_native",
                        "IShowFragment", null);
            }

            if (showFragment == null) {
                showFragment = (IShowFragment) ImplerControl.getInstance().getImpl(componentName,
                        "IShowFragment", null);
            }

            Fragment fragment = null;
            if (null != showFragment) {
                fragment = showFragment.getFragment(fragmentKey);
            }
            if (null != fragment) {
                // The caller's bundle, such as the Cordova "itemString", is set before the
                // fragment is added.
                if (null != bundle) {
                    fragment.setArguments(bundle);
                }
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                // An older fragment cached under the same key is removed from the manager before
                // the map entry is overwritten, so it does not linger hidden in the container.
                if (null != fMap.get(mapFragmentKey)) {
                    getSupportFragmentManager().beginTransaction().remove(fMap.get(mapFragmentKey)).commitAllowingStateLoss();
                }
                fMap.put(mapFragmentKey, fragment);
                mMapFragmentKey = mapFragmentKey;
            }
            if (null != fragment) {
                setFragmentMenuData(menuItem, fragment);
                hideFragment();// 先隐藏所有已添加的Fragment
                getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                setSelected(menuItem);
                setHome(false);
                setTitle$(menuItem);
                DataCollectManager.collectDataByCurrentServiceType("0x0007", menuItem != null ? menuItem.getId() : null);
                return true;
            }

            // When the component returns nothing for the fragment key, it is asked again by
            // business. Such a fragment is shown full-screen in RectangleContentActivity, passed
            // through a static field, instead of in this screen's container.
            if (null != showFragment) {
                fragment = showFragment.getFragment(menuItem.getBusiness().trim());
            }

            if (null != fragment) {
                RectangleContentActivity.fragment = fragment;
                Intent intent = new Intent(this, RectangleContentActivity.class);
                intent.putExtra("title", menuItem.getName());
                startActivity(intent);
                return true;
            }

        }
        return false;
    }

    /**
     * Removes the cached map-template fragments 100 ms later, through a new Handler on the calling
     * thread's looper.
     */
    public void removeMapFragmentAll() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                removeMapFragment("MapTemplate1");
                removeMapFragment("MapTemplate2");
                removeMapFragment("StoreInfoMap");
                removeMapFragment("MapTempSH");
            }
        };
        handler.postDelayed(runnable, 100);
    }

    /**
     * Keeps the fragment named by mMapFragmentKey. Others are removed only while that key is
     * MapTemplate1, MapTemplate2 or StoreInfoMap. For example, with "MapTemplate1" current, the
     * MapTemplate2, StoreInfoMap and MapTempSH entries go; with "" nothing is removed.
     */
    public void removeMapFragment(String mapFragmentKey) {
        if (mapFragmentKey.equals(mMapFragmentKey)) {
            return;
        }
        if (mMapFragmentKey.equals("MapTemplate1") || mMapFragmentKey.equals("MapTemplate2") || mMapFragmentKey.equals("StoreInfoMap")) {
            if (null != fMap.get(mapFragmentKey)) {
                getSupportFragmentManager().beginTransaction().remove(fMap.get(mapFragmentKey)).commitAllowingStateLoss();
                fMap.remove(mapFragmentKey);
            }
        }
    }

    private void initHomeClick() {
        // The handler is also stored in clickHandler, because the back key, goHomePager, goMyPager
        // and GoShiAnEvent call it directly. click returns true when it handled the tap, false
        // when it did nothing.
        MenuBinder.getInstance(this).setHandler(clickHandler = new DefaultMenuClickHandler() {
            @Override
            public boolean click(Context context, final JHMenuItem itemD) {
                setCurrentId(itemD.getId());

                // Set on every click and cleared in onPause.
                ACacheHelper.getInstance().putBoolean("menu_item_click", true);

                //判断是否点击排除在外 排除之后直接就跳过
                if (JHPermission.permisionNonCheckMap.contains(itemD.getBusiness().trim()) || JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission())) {
                } else {
                    // Reached when the business is not on the permission-exempt list and the
                    // permission check failed. Permissions are requested and the click reports
                    // false.
                    JHPermission.getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
                    return false;
                }


                // Third-level items other than NewsColumn go to the third-stage screen when both
                // parentflag and jumpType are 1; otherwise the default handler takes them.
                if (itemD.isGoToThirdPage() && !itemD.getBusiness().equals("NewsColumn")) {
                    if (itemD.getParentflag() == 1 && itemD.getJumpType() == 1) {
                        RectangleThirdStageActivity.startActivity(context, itemD.getId(), itemD.getName(), itemD.getAppId(), true);
                        return true;
                    } else {
                        return super.click(context, itemD);
                    }
                }
                JHMenuItem item = itemD;
                // Bottom-bar taps make their layout code and navigate note the current ones before
                // the reset checks below read them.
                if (isBottomView(item)) {
                    GetParameterManager.setmLayoutID(item.getCode());
                    GetParameterManager.setmNavigateNote(item.getNavigateNote());
                }
                // Items whose parameters must be reset need a logged-in user, and then
                // organization membership, before they open. A successful check marks the click so
                // the industry event is sent.
                if (!ILoginService.getIntance().isUserLogin()
                        && GetParameterManager.isResetVigorous(item.getCode(), item.getNavigateNote())) {
                    LoginActivity.startLogin(MainActivity.this);
                    return true;
                }
                if (GetParameterManager.isResetVigorous(item.getCode(), item.getNavigateNote())) {
                    if (!GetParameterManager.isOrganization()) {
                        BaseToastV.getInstance(MainActivity.this)
                                .showToastLong("您还没有加入组织，请联系组织管理员");
                        return true;
                    }
                    // 只有在点击 获取到行业就发事件 否则不发
                    GetParameterManager.setIsOnClick(true);
                }
                if (null == MenuControllerImpl.getInstance() || null == MenuControllerImpl.getInstance().getMainMenu()) {
                    return true;
                }
                // Items not built by auto-config are replaced by the current copy from the main
                // menu with the same id. A missing copy shows a toast and the click counts as
                // handled.
                if (!item.isAutoConfig()) {
                    item = MenuControllerImpl.getInstance().getMainMenu().get(item.getId());
                }

                if (item == null) {
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("当前数据有误，请重新刷新获取新数据");
                    return true;
                }
                // The domain is replaced in place before any URL is read, and the item's red dot
                // is cleared by business name.
                replaceDomainForURL(item);
                if (mIPublicRedEvent != null) {
                    mIPublicRedEvent.delete(item.getBusiness().trim());
                }
                // Authority checks run only when the authority component exists. News-cancel items
                // first pass a level-0 check. An authority of 0 without login starts login.
                // NewsColumn items also check the authority group in their extended JSON;
                // unparsable JSON skips that extra check.
                if (null != mIGetAuthority) {
                    if (item.isNewsCancel()) {
                        if (!mIGetAuthority.showToast(context, "PlacerAuthority", 0, item.getNavigateNote())) {
                            return true;
                        }
                    }
                    int authority = mIGetAuthority.getAuthority(item.getAuthority(), "PlacerAuthority", null);
                    if (!ILoginService.getIntance().isUserLogin()) {
                        if (authority == 0) {
                            LoginActivity.startLogin(MainActivity.this);
                            return true;
                        }
                    }
                    if (!mIGetAuthority.showToast(context, "PlacerAuthority", authority, item.getNavigateNote())) {
                        return true;
                    } else {
                        if ("NewsColumn".equals(item.getBusiness())) {
                            String trim = item.getExtended().trim();
                            SideiItemDto sideiItemDto = null;
                            try {
                                sideiItemDto = GsonUtil.parseMessage(trim, SideiItemDto.class);
                            } catch (GsonUtil.JSONException e) {
                                e.printStackTrace();
                            }
                            if (sideiItemDto != null) {
                                authority = mIGetAuthority.getAuthority(sideiItemDto.getAuthorityGroup(), "PlacerAuthority", null);
                                if (!mIGetAuthority.showToast(context, "PlacerAuthority", authority, item.getNavigateNote())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                // Parent items leave this screen. jumpType 1 on the refreshed item opens the
                // third-stage page with the app id, and jumpType 1 on the clicked item opens it
                // without. An empty invokeActivity opens the two-stage page. Anything else
                // continues below.
                if (item.getParentflag() == 1) {
                    if (item.getJumpType() == 1) {
                        RectangleThirdStageActivity.startActivity(context, item.getId(), item.getName(), itemD.getAppId(), true);
                        return true;
                    } else if (itemD.getJumpType() == 1) {
                        RectangleThirdStageActivity.startActivity(context, item.getId(), item.getName());
                        return true;
                    } else if ("".equals(item.getInvokeActivity().trim())) {
                        // 指定菜单id直接打开测试页面
                        if ("96bf3d4e-7b8e-e01a-2002-c2dd3f66b4f8".equals(itemD.getId())) {
                            JHWebViewData data = new JHWebViewData();
                            data.setUrl("https://testlayouts.example/test-f/index.html");
                            JHWebReflection.startJHWebview(MainActivity.this, data, true);
                            return true;
                        }

                        // Opens the two-stage rectangle page for the item id and records the
                        // click.
                        com.jh.placerTemplateTwoStage.utils.Util.goRectangleTwoStage(MainActivity.this, item.getId());
                        DataCollectManager.collectDataByCurrentServiceType("0x0007", item != null ? item.getId() : null);
                        return true;
                    }
                }
                // Home taps clear mMapFragmentKey. When home is already showing and the tap comes
                // from the bottom bar, the tab is just reselected and retitled. Otherwise every
                // fragment is hidden and the "home" fragment shown, and isHome becomes true even
                // if no home fragment of the expected type was cached.
                if (item.getBusiness().equals("home") || item.getBusiness().equals("yijiehome")) {
                    mMapFragmentKey = "";
                    menuItemId = item.getId();
                    if (MainActivity.this.isHome && isBottomView(item)) {
                        Fragment homeFragment = fMap.get("home");
                        boolean isTabFragment = false;
                        if (isHasYijieComponent()) {
                            isTabFragment = homeFragment instanceof YijieTabFragment;
                        } else {
                            isTabFragment = homeFragment instanceof TabFragment;
                        }
                        if (null != homeFragment && isTabFragment) {
                            if (isHasYijieComponent()) {
                                ScrollTabToFirstEvent event = new ScrollTabToFirstEvent();
                                event.setJump(true);
                                EventControler.getDefault().post(event);
                            }
                            setSelected(item);
                        }
                        setTitle$(item);
                    } else {
                        Fragment homeFragment = fMap.get("home");
                        boolean isTabFragment = false;
                        if (isHasYijieComponent()) {
                            isTabFragment = homeFragment instanceof YijieTabFragment;
                        } else {
                            isTabFragment = homeFragment instanceof TabFragment;
                        }
                        if (null != homeFragment && isTabFragment) {
                            hideFragment();// 先隐藏所有已添加的Fragment
                            getSupportFragmentManager().beginTransaction().show(homeFragment).commitAllowingStateLoss();
                            setSelected(item);
                            setTitle$(item);
                        }
                        MainActivity.this.setHome(true);

                    }
                    DataCollectManager.collectDataByCurrentServiceType("0x0007", item != null ? item.getId() : null);
                    return true;
                } else {
                    // 判断是否是底部服务点击
                    if (isBottomView(item)) {
                        // Same mapping idea as in initFragment, with a few differences: shopping
                        // cart, goods-mine, message centers and CABShell require login, the patrol
                        // businesses keep their business as component name but are keyed by item
                        // name, and reLoad can come from isRefresh=1.
                        String componentName = item.getBusiness().trim();
                        String mapFragmentKey = item.getBusiness().trim();
                        String fragmentKey = item.getBusiness().trim();
                        boolean reLoad = false;
                        if (item.getBusiness().trim().equals("customer")) {// 客服
                            componentName = "customerService";
                        } else if (item.getBusiness().trim().equals("chatMessage")) {// 聊天功能
                            componentName = "contactPublicComponent";
                        } else if (item.getBusiness().trim().equals("PavilionNet")) {// 馆商列表组件
                            componentName = "qgpshopsconnectcomponent";
                        } else if (item.getBusiness().trim().equals("CommodityCategory")) {// 商品分类组件
                            componentName = "qgpgoodssortcomponent";
                        } else if (item.getBusiness().trim().equals("OnlyRecommend") || item.getBusiness().trim().equals("FollowRecommend")) {
                            componentName = "newsRecommend";
                        } else if (item.getBusiness().trim().equals("StoreInfo")) {// 门店
                            componentName = "StoreInfo";
                        } else if (item.getBusiness().trim().equals("StoreInfoMap")) {// 门店
                            componentName = "StoreInfoMap";
                        } else if (item.getBusiness().trim().equals("MapTemplate1")) {
                            componentName = "MapTemplate1";
                            // Map template keys are composed from the clicked item, e.g. note "n1"
                            // and name "Map" give "n1:Map:MapTemplate1".
                            fragmentKey = itemD.getNavigateNote() + ":" + itemD.getName() + ":" + "MapTemplate1";
                        } else if (itemD.getBusiness().trim().equals("MapTempSH")) {
                            componentName = "MapTempSH";
                            fragmentKey = itemD.getNavigateNote() + ":" + itemD.getName() + ":" + "MapTempSH";
                        } else if (item.getBusiness().trim().equals("MapTemplate2")) {
                            componentName = "MapTemplate2";
                            fragmentKey = itemD.getNavigateNote() + ":" + itemD.getName() + ":" + "MapTemplate2";
                        } else if (item.getBusiness().trim().equals("StoreList")) {// 门店列表
                            componentName = "StoreList";
                        } else if (item.getBusiness().trim().equals("StoreEditList")) {// 门店列表
                            componentName = "StoreEditList";
                        } else if (item.getBusiness().trim().equals("follow")) {
                            componentName = "follow";
                        } else if ("easyvaas".equals(item.getBusiness().trim())) {
                            componentName = "easyvaas";
                            fragmentKey = itemD.getName();
                        } else if ("JH_Patrol".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("JH_PatrolMap".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("JH_PatrolRecords".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("JH_PatrolStore".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("JH_PatrolBusiness".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("JH_PatrolMapBusiness".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("JH_PatrolRecordsBusiness".equals(item.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if ("CoGovernanceImg".equals(itemD.getBusiness().trim())) {
                            fragmentKey = itemD.getName();
                        } else if (itemD.getBusiness().trim().equals("ShoppingCart")) {
                            if (!ILoginService.getIntance().isUserLogin()) {
                                // An anonymous tap on the cart or goods-mine opens login with the
                                // cart request code and the item id, and the tap counts as
                                // handled.
                                LoginActivity.startLogin(context, itemD.isDefaultLoad(), "", null, itemD.getId(), PublicContants.SHOPPINGCART_REQUSETCODE);
                                return true;
                            }
                            componentName = "ShoppingCart";
                        } else if (itemD.getBusiness().trim().equals("QGPGoodsMine")) {
                            if (!ILoginService.getIntance().isUserLogin()) {
                                LoginActivity.startLogin(context, itemD.isDefaultLoad(), "", null, itemD.getId(), PublicContants.SHOPPINGCART_REQUSETCODE);
                                return true;
                            }
                            componentName = "qgpgoodsminecomponent";
                        } else if (itemD.getBusiness().trim().equals("StoreHomePage")) {
                            componentName = "qgpshophomecomponent";
                            fragmentKey = itemD.getName();
                        } else if (itemD.getBusiness().trim().equals("GoodsLive")) {
                            componentName = "qgplivecomponent";
                            fragmentKey = itemD.getName();
                        } else if (itemD.getBusiness().trim().equals("couponcenter")) {
                            componentName = "qgpgoodsactivecomponent";
                            fragmentKey = itemD.getName();
                        } else if (itemD.getBusiness().trim().equals("GoodsZSHHome")) {
                            componentName = "qgpzshcomponent";
                            fragmentKey = itemD.getName();
                        } else if (itemD.getBusiness().trim().equals("ShortVideo")) {
                            fragmentKey = itemD.getName();
                        } else if (itemD.getBusiness().trim().equals("superviseStoreLive")) {
                            fragmentKey = itemD.getName();
                        } else if (item.getURL() != null
                                && item.getURL().contains("jhFragment=1")
                                && item.getURL().contains("jhCordova=1")
                                && !TextUtils.isEmpty(item.getLocalUrl() == null ? null : item.getLocalUrl().trim())
                                && getLocalsource(context, item)) {
                            // The Cordova branch needs jhFragment=1 and jhCordova=1 in the URL, a
                            // non-empty local URL and a Cordova provider. isRefresh=1 in the URL
                            // becomes the reLoad flag of the web-view fallback.
                            boolean bookmark = item.getURL().contains("isRefresh=1");
                            boolean gestMainfest = false;
                            String localUrl2 = itemD.getLocalUrl();
                            // The Cordova fragment is used only if the component both provides
                            // IShowFragment and is registered; otherwise the plain web view
                            // fragment is used.
                            if (!TextUtils.isEmpty(localUrl2) && localUrl2.contains("?")) {
                                String zipName = localUrl2.substring(0, localUrl2.indexOf("?")).replace(
                                        "file:///android_asset/", "");
                                try {
                                    IShowFragment showFragment = (IShowFragment) ImplerControl.getInstance()
                                            .getImpl(CordovaConstants.CORDOVA_COMPONENT_NAME,
                                                    "IShowFragment", null);
                                    if (showFragment != null) {
                                        gestMainfest = true;
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                if (!Components.hasComponent(CordovaConstants.CORDOVA_COMPONENT_NAME)) {
                                    gestMainfest = false;
                                }
                            }
                            final String tmpS;
                            final String tmpkey;
                            final String tmptype;
                            if (gestMainfest) {
                                tmpS = CordovaConstants.CORDOVA_COMPONENT_NAME;
                                tmpkey = item.getURL();
                                tmptype = GsonUtil.format(item);
                            } else {
                                tmpS = JHWebviewConstants.COMPONENTNAME;
                                tmpkey = itemD.getURL();
                                tmptype = GsonUtil.format(itemD) + "__cplus";
                            }
                            if (gestMainfest) {
                                mMapFragmentKey = "";
                                CodavarDto codavarDto = new CodavarDto();
                                codavarDto.fragment = 1;
                                codavarDto.title = itemD.getName();
                                // After substitution completes asynchronously, the fragment is
                                // shown only when the substituted URL is non-empty. It reloads
                                // when that URL contains isRefresh=1.
                                new Util().viewLinkAddCode(MainActivity.this, itemD.getURL(), itemD.getLocalUrl(), codavarDto,
                                        new Util.RelpaceCallBack() {

                                            @Override
                                            public void success(String url, String localUrl, Object o) {
                                                CodavarDto codavarDto = (CodavarDto) o;
                                                JHMenuItem menuItem = new JHMenuItem();
                                                String replacedUrl = ReplaceInitWebParameters.replaceParamters(MainActivity.this, url);
                                                if (!TextUtils.isEmpty(replacedUrl)) {
                                                    menuItem.setLocalUrl(replacedUrl);
                                                    menuItem.setName(codavarDto.title);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("itemString", GsonUtil.format(menuItem));
                                                    gotoFragment(itemD, tmpS, tmpkey, tmptype,
                                                            url.contains("isRefresh=1"), bundle);
                                                }

                                            }

                                            @Override
                                            public void fail() {
                                                BaseToastV.getInstance(MainActivity.this).showToastLong(
                                                        "获取数据失败");
                                            }
                                        });
                            } else {
                                gotoFragment(itemD, tmpS, tmpkey, tmptype, bookmark);
                            }
                            return true;
                        } else if (item.getURL() != null && (item.getURL().contains("jhFragment=1") || item.getURL().contains("isfragment=1"))) {
                            reLoad = item.getURL().contains("isRefresh=1");
                            componentName = JHWebviewConstants.COMPONENTNAME;
                            mapFragmentKey = item.getURL();
                            fragmentKey = GsonUtil.format(item);
                        } else if (componentName.equals("NewsColumn")) {
                            mapFragmentKey = item.getId();
                            fragmentKey = item.getExtended().trim();
                        } else if ("ShopGoods".equals(componentName)) {
                            mapFragmentKey = item.getId();
                            fragmentKey = item.getExtended().trim();
                            componentName = "ShopGoodsListcomponent";
                        } else if (componentName.equals("MessageCenter")) {// 消息中心
                            // Opening the message center needs login. Its red dot is cleared
                            // before the component name is changed to MessageCenterComponent.
                            if (!ILoginService.getIntance().isUserLogin()) {
                                LoginActivity.startLogin(MainActivity.this);
                                return true;
                            }
                            if (item.isDefaultLoad()) {
                                fragmentKey = "homepage";
                            }
                            removeMCenterRedPoint("MessageCenterComponent");
                            componentName = "MessageCenterComponent";
                        } else if (componentName.equals(MCShellConstants.MCSHELL_COMPONENT_NAME)) {// 消息中心.
                            if (!ILoginService.getIntance().isUserLogin()) {
                                LoginActivity.startLogin(MainActivity.this);
                                return true;
                            }
                            if (item.isDefaultLoad()) {
                                fragmentKey = "homepage";
                            }
                        } else if (componentName.equals(MCTabShellConstants.MCTABSHELL_COMPONENT_NAME)) {// 消息中心.
                            if (!ILoginService.getIntance().isUserLogin()) {
                                LoginActivity.startLogin(MainActivity.this);
                                return true;
                            }
                            if (item.isDefaultLoad()) {
                                fragmentKey = "homepage";
                            }
                        } else if (item.getBusiness().trim().equals("MyPaperNew")) {
                            fragmentKey = item.getName().trim();
                        } else if (item.getBusiness().trim().equals("IntelligentMyPaper")) {
                            fragmentKey = item.getName().trim();
                        } else if (item.getBusiness().trim().equalsIgnoreCase(LiveContants.LIVECOMCONTANTS)) {
                            componentName = LiveContants.LIVECOMCONTANTS;
                            mapFragmentKey = item.getId();
                            fragmentKey = item.getExtended().trim();
                        } else if (item.getBusiness().trim().equals("CABShell")) {
                            if (!ILoginService.getIntance().isUserLogin()) {
                                LoginActivity.startLogin(MainActivity.this);
                                return true;
                            }
                            // CABShell fragments are cached by item id. They are built from the
                            // extended value, or "homepage" when the item is default-load, and the
                            // friends-notice red dot is cleared.
                            mapFragmentKey = itemD.getId();
                            String navigateNote = itemD.getExtended().trim();
                            if (item.isDefaultLoad()) {
                                navigateNote = "homepage";
                            }
                            fragmentKey = navigateNote;
                            removeCABShellRedPoint("CABShell");
                            componentName = "CABShell";
                        } else if (item.getBusiness().trim().equals("PatrolSelfLayout")) {
                            fragmentKey = itemD.getNavigateNote() + ":" + itemD.getName() + ":PatrolSelfLayout";
                            componentName = "PatrolSelfLayout";
                        }
                        // If gotoFragment produced nothing, the click is recorded and falls
                        // through to the generic handling below.
                        if (gotoFragment(item, componentName, mapFragmentKey, fragmentKey, reLoad)) {
                            return true;
                        }
                        DataCollectManager.collectDataByCurrentServiceType("0x0007", item != null ? item.getId() : null);
                    }
                    // 防连续点击
                    long currentTime = System.currentTimeMillis();
                    // Taps within 1000 ms of the last accepted one are ignored with false. For
                    // example, taps at 5000 and 5800 ms: the second is dropped; a third at 6100 ms
                    // is accepted, since only accepted taps move lastClickTime.
                    if (currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
                        return false;
                    }
                    lastClickTime = currentTime;
                    // Items without extended data, not of type "function", without business, or
                    // with the contact business go to the default handler, except an oaLogout
                    // function, which logs out through CPlus when that component exists.
                    if (TextUtils.isEmpty(item.getExtended().trim()) || !item.getType().equals("function")
                            || TextUtils.isEmpty(item.getBusiness().trim())
                            || item.getBusiness().trim().equalsIgnoreCase("contact")) {
                        if (item.getBusiness().trim().equalsIgnoreCase("oaLogout") && item.getType().equals("function")) {
                            ICPlusLogout impl = (ICPlusLogout) ImplerControl.getInstance().getImpl(CPlusConstants.CPLUS_COMPONENT_NAME, "ICPlusLogout", null);
                            if (null != impl) {
                                impl.cplusLogout(MainActivity.this);
                                return true;
                            }
                        }
                        return super.click(context, item);
                    } else {
                        Log.i("ClickLog", "news:" + System.currentTimeMillis());
                        // Function items open RectangleContentActivity through a ClickEvent. When
                        // the home item's code needs reset parameters, the cached store for the
                        // item name supplies the parameter id first.
                        if (null != homeJHMenuItem && GetParameterManager.isResetVigorous(homeJHMenuItem.getCode())) {
                            updateRectangleParameter(item);
                        } else {
                            ClickEvent clickEvent = new ClickEvent("", 0);
                            clickEvent.setContext(MainActivity.this);
                            clickEvent.setObject(item);
                            clickEvent.setClas(RectangleContentActivity.class);
                            EventControler.getDefault().post(clickEvent);
                            DataCollectManager.collectDataByCurrentServiceType("0x0007", item != null ? item.getId() : null);
                        }
                        return true;
                    }
                }
            }

            // True when the trimmed local URL has a query part and the Cordova component provides
            // IShowFragment. getLocalUrl must be non-null here; the click condition checks that
            // before calling, because && stops at the first false test.
            public boolean getLocalsource(Context context, JHMenuItem itemD) {
                boolean getLocalsource = false;
                String localUrl = itemD.getLocalUrl().trim();
                if (!TextUtils.isEmpty(localUrl) && localUrl.contains("?")) {
                    IShowFragment impl = (IShowFragment) ImplerControl.getInstance().getImpl(CordovaConstants.CORDOVA_COMPONENT_NAME, "IShowFragment", null);
                    getLocalsource = null != impl;
                }
                return getLocalsource;
            }

            @Override
            public boolean click(Context context, SideiItemDto sideiItemDto) {
                ClickEvent clickEvent = new ClickEvent("", 0);
                clickEvent.setContext(MainActivity.this);
                clickEvent.setObject(sideiItemDto);
                clickEvent.setClas(RectangleContentActivity.class);
                EventControler.getDefault().post(clickEvent);
                return true;
            }

        });
    }

    /**
     * Looks up the cached store by item name and sets its id as the current parameter before
     * posting the click. With nothing cached the user sees a toast and nothing opens.
     */
    private void updateRectangleParameter(JHMenuItem item) {
        StorePlacerCache.ResStore store = StorePlacerCache.getInstance(MainActivity.this)
                .getData(item.getName());
        if (null != store) {
            GetParameterManager.setParameterID(store.getId());
            ClickEvent clickEvent = new ClickEvent("", 0);
            clickEvent.setContext(MainActivity.this);
            clickEvent.setObject(item);
            clickEvent.setClas(RectangleContentActivity.class);
            EventControler.getDefault().post(clickEvent);
            DataCollectManager.collectDataByCurrentServiceType("0x0007",
                    item != null ? item.getId() : null);
        } else {
            BaseToastV.getInstance(MainActivity.this).showToastShort("未获取到栏目");
        }

    }

    /**
     * Opens the two-stage column as a dialog-style activity, passing the column id, size, gravity
     * and offset from the event, plus the menu DTO when present. The scale_in animation is used
     * for both the entering and leaving screen.
     */
    public void onEventMainThread(PlacerDialogEvent event) {
        Intent intent = new Intent(this, RectangleTwoStageDialogActivity.class);
        intent.putExtra("oneColum", event.id);
        intent.putExtra("width", event.width);
        intent.putExtra("height", event.height);
        intent.putExtra("gravity", event.gravity);
        intent.putExtra("x", event.x);
        intent.putExtra("y", event.y);
        if (event.menuDto != null) {
            intent.putExtra("menuDto", event.menuDto);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.scale_in, R.anim.scale_in);
    }

    public void onEventMainThread(QGPYJBottomViewRedDtoEvent event) {
        resQGPRedQTOView(event);
    }

    /**
     * Runs only with the Yijie component and a non-null event. The menu view is taken as the first
     * child of the first child of bottomView; any other structure makes the cast or lookup fail,
     * and the method returns.
     */
    private void resQGPRedQTOView(QGPYJBottomViewRedDtoEvent event) {
        if (isHasYijieComponent() && event != null) {
            View redPointView = null;
            MainMenuView menuView = null;
            try {
                menuView = (MainMenuView) ((ViewGroup) bottomView.getChildAt(0)).getChildAt(0);
            } catch (Exception e) {
                // 底部菜单结构不符时不处理
            }
            if (menuView == null) {
                return;
            }
            int childCount = menuView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = menuView.getChildAt(i);
                Object tag = childView.getTag();
                // The goods-mine button is found by the JHMenuItem stored as its tag. Its red
                // point is shown when the event reports unread messages and hidden otherwise.
                if (tag instanceof JHMenuItem && ((JHMenuItem) tag).getBusiness().equals("QGPGoodsMine")) {
                    redPointView = childView.findViewById(R.id.homebutton_point);
                    break;
                }
            }
            if (redPointView != null) {
                redPointView.setBackgroundResource(R.drawable.qgp_info_bg_reddot);
                redPointView.setVisibility(event.isHasMsgUnRed() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Hides every fragment the manager holds, each in its own transaction, including ones not in
     * fMap. Callers then show the one they want.
     */
    private void hideFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (null != list) {
            for (Fragment fragment : list) {
                if (null != fragment) {
                    getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void addActivityView(View view, SkinCompatSupportable skinCompatSupportable) {
        // Ignored in the "25" layout or when the container is missing. A new view replaces the old
        // one with 3 dp padding. A null view leaves the container visible but empty.
        if (null == activityView || "25".equals(PlacerTemplateApp.layoutType)) {
            return;
        }
        activityView.setVisibility(View.VISIBLE);
        activityView.removeAllViews();
        if (view != null) {
            int padding = DensityUtil.dip2px(AppSystem.getInstance().getContext(), 3);
            activityView.setPadding(padding, padding, padding, padding);
            activityView.addView(view);
        }

    }

    /**
     * Posts a SelectEvent with the item's id, code and business.
     */
    private void setSelected(JHMenuItem itemD) {
        SelectEvent selectEvent = new SelectEvent();
        selectEvent.setId(itemD.getId());
        selectEvent.setCode(itemD.getCode());
        selectEvent.setBusiness(itemD.getBusiness());
        EventControler.getDefault().post(selectEvent);
    }

    /**
     * Rebuilds the bottom menu and fragments in place. Fragments cached in fMap are reused. The
     * reDraw flag stays true from then on, since nothing shown resets it.
     */
    public void reDraw() throws InterruptedException {
        reDraw = true;
        if (TemplateConstants.defaultLoad != null) {
            TemplateConstants.defaultLoad[2] = null;
        } else {
            TemplateConstants.defaultLoad = new String[3];
        }
        initDatas();
    }

    public boolean isHome() {
        return isHome;
    }

    @Override
    public void onBackPressed() {
        boolean isWebViewGoBack = false;
        // Only the first visible fragment is asked. If it is a web view that went back in its own
        // history, the press is consumed here.
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && !fragment.isHidden()) {
                    if (fragment instanceof IWebViewGoBack) {
                        isWebViewGoBack = ((IWebViewGoBack) fragment).isWebViewGoBack();
                    }
                    break;
                }

            }
        }
        if (!isWebViewGoBack) {
            // Without the CPlus component, back sends the user to the launcher and keeps this
            // activity alive; with it, the default back behavior applies.
            if (!Components.hasCPlus()) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry data are passed to every cached fragment, visible or not. Results
        // with null data are not forwarded.
        if (data != null && fMap != null) {
            Iterator<Map.Entry<String, Fragment>> iterator = fMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Fragment> next = iterator.next();
                next.getValue().onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 退出
     */
    public void onEventMainThread(CPlusLogoutEvent event) {
        // A CPlus logout closes the main screen.
        if (null == event) {
            return;
        }
        finish();
    }

    public void onEventMainThread(GoHomeEvent event) {
        goHomePager();
    }

    public void onEventMainThread(OnActivityDestroyEvent event) {
    }

    /**
     * 点击菜单进行跳转菜单
     */
    public void onEventMainThread(GoShiAnEvent event) {
        // Clicks every bottom item whose id equals the event id, through the normal click handler.
        // A toast tells the user when no bottom item matches.
        boolean isHasClick = false;
        if (null != bottomitems && bottomitems.size() > 0) {
            for (JHMenuItem itemlView : bottomitems) {
                String id = itemlView.getId();
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                if (id.equals(event.currentId)) {
                    isHasClick = true;
                    clickHandler.click(this, itemlView);
                }
            }
        }
        if (!isHasClick) {
            Toast.makeText(this, "暂无此功能", Toast.LENGTH_SHORT).show();
        }
    }

    public void onEventMainThread(HomeViewTopEvent event) {
        // Ignored in layouts without the drawer. A visible request puts the event's fragment in
        // the right drawer and opens it; any other value closes it.
        if (null != mDrawerLayout) {
            if (event.visibilty == View.VISIBLE) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_drawer_right, event.fragment).show(event.fragment).commitAllowingStateLoss();
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            } else {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }
    }

    public void onEventMainThread(UpdateRemindEvent event) {
        CheckUpdateView checkUpdateView = new CheckUpdateView(this);
        checkUpdateView.setUpdateinfo(event.getUpdateinfo());
        checkUpdateView.showUpdateSelectView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //webview页面回退，因为回退会又返回键处理，所以返回true就行
                if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
                    // Only the first visible fragment is considered. A web fragment that handled
                    // the back step consumes the key.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment != null && !fragment.isHidden()) {
                            if (fragment instanceof IWebViewGoBack && ((IWebViewGoBack) fragment).isWebViewGoBack()) {
                                return true;
                            }
                            break;
                        }
                    }
                }

                // An open right drawer is closed before any exit logic.
                if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    return true;
                }
                // With a home or fallback item, exitApp decides. Without either, two presses
                // within 2 seconds exit. For example presses at 10000 and 11500 ms exit, while a
                // second press at 12500 ms only shows the toast again.
                if (null != homeJHMenuItem && null != clickHandler) {
                    return exitApp(homeJHMenuItem);
                } else if (null != homeJHMenuItemBackup && null != clickHandler) {
                    return exitApp(homeJHMenuItemBackup);
                } else {
                    long newClickTime = SystemClock.elapsedRealtime();
                    if (lastClickBackTime == 0 || newClickTime - lastClickBackTime > 2 * 1000) {
                        lastClickBackTime = newClickTime;
                        Toast.makeText(MainActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    AppManager.exitApp(MainActivity.this);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the given item is the home menu, the double-press rule applies and the second press
     * exits and returns false, so super.onKeyDown also runs. From any other tab, a GoHomeEvent
     * returns the user to home and the key is consumed.
     */
    private boolean exitApp(JHMenuItem menu) {
        if (clickHandler.isHomeMenu(menu.getId())) {
            long newClickTime = SystemClock.elapsedRealtime();
            if (lastClickBackTime == 0 || newClickTime - lastClickBackTime > 2 * 1000) {
                lastClickBackTime = newClickTime;
                Toast.makeText(MainActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                return true;
            }
            AppManager.exitApp(MainActivity.this);
            return false;
        }
        EventControler.getDefault().post(new GoHomeEvent());
        return true;
    }

    private void goHomePager() {
        // Clicks the home item through the click handler so all its checks run, falling back to
        // the default-load item.
        if (null != homeJHMenuItem && null != clickHandler) {// goto底部首页
            clickHandler.click(this, homeJHMenuItem);
        } else if (null != homeJHMenuItemBackup && null != clickHandler) {
            clickHandler.click(this, homeJHMenuItemBackup);
        }
    }

    private void goMyPager() {
        // Needs both the IntelligentMyPaper item found in initFragment and the click handler;
        // otherwise nothing happens.
        if (null != intelligentMyPaperJHMenuItem && null != clickHandler) {
            clickHandler.click(this, intelligentMyPaperJHMenuItem);
        }
    }

    public void onEventMainThread(BottomStateEvent event) {
        // bottomView comes from initView, so this handler needs init to have run.
        bottomView.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击移除消息中心的红点
     */
    public void removeMCenterRedPoint(String business) {
        // Stores a newly constructed RedDotNumModel for the business in the "message" group.
        RedDotNumModel model = new RedDotNumModel();
        RedDotDataManager.getInstance().addRedNum("message", business, model);
    }

    public void removeCABShellRedPoint(String business) {
        // Same as removeMCenterRedPoint but in the "friends_notice" group.
        RedDotNumModel model = new RedDotNumModel();
        RedDotDataManager.getInstance().addRedNum("friends_notice", business, model);
    }

    /**
     * Only NewDiscover, StoreInfo and the two message-center shells receive the menu item,
     * serialized as "JHMenuItem". For them the new bundle replaces any arguments set earlier;
     * other businesses keep theirs.
     */
    private void setFragmentMenuData(JHMenuItem menuItem, Fragment fragment) {
        if (menuItem.getBusiness().trim().equalsIgnoreCase("NewDiscover")
                || menuItem.getBusiness().trim().equalsIgnoreCase("StoreInfo") || menuItem.getBusiness().trim().equalsIgnoreCase(MCShellConstants.MCSHELL_COMPONENT_NAME)
                || menuItem.getBusiness().trim().equalsIgnoreCase(MCTabShellConstants.MCTABSHELL_COMPONENT_NAME)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("JHMenuItem", menuItem);
            fragment.setArguments(bundle);
        }
    }

    /**
     * 替换菜单项URL中的域名
     */
    private void replaceDomainForURL(JHMenuItem menuItem) {
        IPublicClientCache impl = (IPublicClientCache) ImplerControl.getInstance().getImpl(
                CPlusConstants.CPLUS_COMPONENT_NAME, "IPublicClientCache", null);
        if (null != impl) {
            impl.domainReplace(menuItem);
        }
    }

    @Override
    public int getBottomHeight() {
        // 44 dp converted to pixels; at density 3.0 that is 132 px.
        return DensityUtil.dip2px(this, 44);
    }


    @Override
    public void logout(String logout) {
        // Only the value "4" reacts, by running login with the current user id and isLogin false.
        if ("4".equals(logout)) {
            login(ILoginService.getIntance().getLoginUserId(), false);
        }
    }

    @Override
    public void login(String userId, boolean isLogin) {

        // Recomputes the goods-mine red point from the unread count when the Yijie component is
        // present.
        if (isHasYijieComponent()) {
            int qgpUnRedMessageCount = AddressPartReflection.getQGPUnRedMessageCount();
            QGPYJBottomViewRedDtoEvent qgpyjBottomViewRedDtoEvent = new QGPYJBottomViewRedDtoEvent();
            qgpyjBottomViewRedDtoEvent.setHasMsgUnRed(qgpUnRedMessageCount != 0);
            resQGPRedQTOView(qgpyjBottomViewRedDtoEvent);
        }

        // Custom parameters are fetched asynchronously. Success stores the org name used by
        // setTitle$ and refreshes the home tab; failure is ignored.
        GetParameterManager.getCustomParameter(new GetParameterCallBack() {

            @Override
            public void success(GetParameterResponseDTO responseDTO) {
                mOrgName = responseDTO.getOrgName();
                if (mHomFragment != null) {
                    mHomFragment.refresh();
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
        IOrganizationView iOrganizationView = (IOrganizationView) ImplerControl.getInstance().getImpl(
                "jh_organization", "IOrganizationView", null);
        if (iOrganizationView != null) {
            // Organization results reach the home tab and an OrganizationEvent only when a home
            // TabFragment exists. The CCP login notice is posted whenever the organization
            // component is present.
            iOrganizationView.syncOrganization(new OrganizationResultCallBack() {

                @Override
                public void onResultCallBack(boolean isOrganization, OrganizationResponseData responseData, int index) {
                    if (mHomFragment != null) {
                        mHomFragment.setDataOrganization(isOrganization, responseData, index);
                        OrganizationEvent organizationEvent = new OrganizationEvent();
                        organizationEvent.setStatus(isOrganization);
                        organizationEvent.setData(responseData);
                        organizationEvent.setPosition(index);
                        EventControler.getDefault().post(organizationEvent);
                        LogUtil.println("onEventMainThread_mHomFragment post:" + organizationEvent.isStatus());
                    }
                }
            });
            LoginSuccessNotifyCCPEvent event = new LoginSuccessNotifyCCPEvent();
            EventControler.getDefault().post(event);
        }

        // The "my" template is fetched again when no IntelligentMyPaper fragment is cached yet, a
        // user id is given or this is not a login, and a user is logged in.
        if (null != fMap && !fMap.containsKey("IntelligentMyPaper") && (!TextUtils.isEmpty(userId) || !isLogin)) {//我的页面重新获取模板
            if (ILoginService.getIntance().isUserLogin()) {
                IAutoConfigTempInterface autoTempManager = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl(
                        "AutoConfigComponent", "IAutoConfigTempInterface", null);
                if (autoTempManager != null) {
                    autoTempManager.startMineService(this);
                    Log.i("aaaaa", "home重新获取模板");
                }
            }

        }

    }

    @Override
    public void loginCancel() {
        // Cancelling login resets the home tab and organization listeners to "no organization" at
        // position 0.
        if (mHomFragment != null) {
            OrganizationEvent organizationEvent = new OrganizationEvent();
            organizationEvent.setStatus(false);
            organizationEvent.setData(null);
            organizationEvent.setPosition(0);
            EventControler.getDefault().post(organizationEvent);
            mHomFragment.setDataOrganization(false, null, 0);
        }

    }

    /**
     * Counts password requests for the life of this activity and is never reset, so automatic
     * retries only happen within the first few sends.
     */
    int setMessageTimes = 0;

    public void onEventMainThread(SocketInitSuccessEvent event) {
        // isReRequest from the event forces a request even if socket data is already cached.
        checkToSendMessage(event.isReRequest());
    }

    private void checkToSendMessage(boolean isReRequest) {
        // Sends a GET_PASSWORD request only when forced or when no socket data is cached, and only
        // once the socket is initialized.
        if (isReRequest || TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSocketData())) {
            if (SocketApi.getInstance(this).isInit()) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("xns", "XNS_CHAT_MSG");
                map.put("cmd", "GET_PASSWORD");
                map.put("userid", ContextDTO.getCurrentUserId());
                map.put("appid", AppSystem.getInstance().getAppId());
                map.put("msgid", "");
                map.put("touid", ContextDTO.getCurrentUserId());
                try {
                    // A failed send retries itself while the counter is 3 or less. On a first
                    // failing burst the counter goes 1, 2, 3, 4: four sends in total, stopping at
                    // the fourth. Later calls send once with no retry. Exceptions stop the
                    // retries.
                    boolean sendKeyMessage = SocketApi.getInstance(this).sendKeyMessage(ILoginService.getIntance().getLoginUserId(), AppSystem.getInstance().getAppId(), map);
                    ++setMessageTimes;
                    if (setMessageTimes <= 3) {
                        if (!sendKeyMessage) {
                            checkToSendMessage(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Resolves the tag payload into a long URL and opens it. The progress dialog covers the
     * lookup, and success and failure both dismiss it.
     */
    private void toLongUrl(String nfcData) {
        showDialog();
        new ShortUrlToLongUrlPresenter(this, new IResultCallBack() {
            @Override
            public void success(Object result) {
                dismiss();
                Log.e("MainLog", "---accessToken=" + result);
                // A non-empty result has the jhParams placeholder list, the org id stored under
                // "PageOrgId", share and navigation flags, jhWebView=1 and fromNFC=1 appended. An
                // empty result or a failure shows a retry toast. The result is cast to
                // CharSequence, so the presenter is expected to return text.
                if (!TextUtils.isEmpty((CharSequence) result)) {
                    /**
                     * 字符顺序： userId、sessionId、appId、changeOrg、curChangeOrg、account。
                     */
                    String urlChangeOrgId = String.valueOf(result);
                    String orgId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageOrgId", "");
                    String paramas = "&jhParams=" + "[userId|sessionId|appId|changeOrg|curChangeOrg|account]" + "&orgId=" + orgId + "&hideShare=1" + "&hidjhnavigation=1" + "&jhWebView=1";
                    urlChangeOrgId += paramas + "&fromNFC=1";
                    jumpweb(urlChangeOrgId);
                } else {
                    dismiss();
                    Toast.makeText(MainActivity.this, "扫描失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String errorMsg) {
                dismiss();
                Toast.makeText(MainActivity.this, "扫描失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }).toLongUrl(nfcData);
    }

    private void showDialog() {
        // Both dialog calls are skipped while the activity is finishing, so no window is shown or
        // dismissed on a closing screen.
        if (!isFinishing() && null != progressDialog) {
            progressDialog.show();
        }
    }

    private void dismiss() {
        if (!isFinishing() && null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    private void jumpweb(String url) {
        Log.e("MainLog", "---result=" + url);
        // Only text containing "http" somewhere opens in the web view; anything else shows an
        // unsupported-format toast.
        if (!url.contains("http")) {
            BaseToastV.getInstance(this).showToastShort("不支持的数据格式");
            return;
        }
        JHWebViewData urlData = new JHWebViewData();
        urlData.setUrl(url);
        JHWebReflection.startJHWebview(this, urlData);
    }

    private boolean isHasYijieComponent() {
        // Returns false, so every home-fragment choice creates a TabFragment and the Yijie-only
        // steps guarded by this check do not run.
        return false;
    }
}
