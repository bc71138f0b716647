/*
 * Map store search screen that hosts a search fragment and a map fragment in one container and
 * switches between them by hiding and showing. It has three entry paths: coordinates open the
 * search page first; a store object, or a store id from a message, opens only the map, with back
 * finishing the screen. The message path first asks the server for the user's role.
 * currentFragment tracks which fragment is visible; its class name is saved on state save and used
 * to restore visibility after recreation.
 */
package com.jh.precisecontrolcom.common.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.model.LatLng;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.fragment.GoverSearchFragment;
import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;
import com.jh.precisecontrolcom.common.impl.IFragmentFinishCallback;
import com.jh.precisecontrolcom.common.impl.ISearchFragmentClickCallback;
import com.jh.precisecontrolcom.common.model.req.ReqGetRole;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGetRole;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

/**
 * 地图店铺查询
 */
public class GoverSearchActivity extends JHBaseFragmentActivity implements ISearchFragmentClickCallback, IFragmentFinishCallback {

    /**
     * The saved value is a fragment class name, which is also the tag showFragment uses when
     * adding, so the restore code can match it with findFragmentByTag.
     */
    public static String STATE_FRAGMENT_SHOW = "current_fragment";
    private MapBaseManagerFragment mapBaseManagerFragment;
    private GoverSearchFragment searchFragment;
    private Fragment currentFragment;
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;
    private int roleType;
    private int bussnessType;
    private double lat;
    private double lng;
    private boolean isSearchMap; // 跳转控制标识  false 直接跳转到搜索页面 true 直接跳转到地图详情页面，不允许切换
    private ResGetMapStoreData.StoreBasicList store;
    private LatLng latLng;
    private FragmentManager fragmentManager;
    private String storeId;
    /**
     * 0 means a serialized store object was passed; 1 means a store id was passed and the map must
     * load the store by id.
     */
    private int flag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gover_search_layout);
        initData();
        initFragment(savedInstanceState);
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getBundleExtra("bundle");
            // The starters write the key "cometype" in lowercase, while the search fragment's
            // arguments use "comeType".
            roleType = bundle.getInt("cometype",0);
            bussnessType = bundle.getInt("bussnessType",0);
            isSearchMap = bundle.getBoolean("only_search",false);
            if (isSearchMap) {
                // 地图上直接查询店铺
                storeId = bundle.getString("storeid");
                // A non-empty store id takes priority: the serialized store is not read and flag
                // becomes 1.
                if (TextUtils.isEmpty(storeId)) {
                    store = (ResGetMapStoreData.StoreBasicList) bundle.getSerializable("StoreBasicList");
                } else {
                    this.flag = 1;
                }
            } else {
                // Coordinates are read only in search mode and default to 0.0 when missing.
                lat = bundle.getDouble("lat");
                lng = bundle.getDouble("lng");
            }
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // After recreation the fragment manager has already re-added the fragments under their
        // class-name tags, so they are looked up instead of created.
        if (savedInstanceState != null) {
            String fragmentName = savedInstanceState.getString(STATE_FRAGMENT_SHOW);
            searchFragment = (GoverSearchFragment) fragmentManager.findFragmentByTag(GoverSearchFragment.class.getName());
            mapBaseManagerFragment = (MapBaseManagerFragment) fragmentManager.findFragmentByTag(MapBaseManagerFragment.class.getName());
            // No saved name falls back to showing the search fragment when there is one.
            if (TextUtils.isEmpty(fragmentName)) {
                if (searchFragment != null) {
                    fragmentManager.beginTransaction()
                            .show(searchFragment)
                            .hide(mapBaseManagerFragment).commitAllowingStateLoss();
                    currentFragment = searchFragment;
                }
            } else {
                // When the map fragment was never added, a new instance is created but not added;
                // a later onSearchClick adds it through showFragment.
                if (fragmentName.equals(GoverSearchFragment.class.getName())) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction().show(searchFragment);
                    if (mapBaseManagerFragment != null) {
                        transaction.hide(mapBaseManagerFragment);
                    } else {
                        mapBaseManagerFragment = MapBaseManagerFragment.getInstance(true, roleType, bussnessType, "");
                    }
                    transaction.commitAllowingStateLoss();
                    currentFragment = searchFragment;
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction().show(mapBaseManagerFragment);
                    if (searchFragment != null) {
                        transaction.hide(searchFragment);
                    }
                    transaction.commitAllowingStateLoss();
                    currentFragment = mapBaseManagerFragment;
                }
            }
        } else {
            // On a fresh start the map fragment is always created, but it is added only when it is
            // first shown.
            mapBaseManagerFragment = MapBaseManagerFragment.getInstance(true, roleType, bussnessType, "");
            if (isSearchMap) {
                // 需要直接跳转到地图店铺详情页面
                if (flag == 0) {
                    if (store != null) {
                        // The store's own name is passed as the search text.
                        onSearchClick(store, store.getName());
                    }
                } else if (flag == 1) {
                    if (!TextUtils.isEmpty(storeId)) {
                        // Showing the map with null data adds the fragment first; the store is
                        // then loaded by id, so the fragment exists before the request.
                        onSearchClick(null, null);
                        mapBaseManagerFragment.getSearchDataById(storeId);
                    }
                }
            } else {
                // 直接跳转到地图搜索结果页面
                searchFragment = new GoverSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("comeType",roleType);
                bundle.putInt("bussnessType",bussnessType);
                bundle.putDouble("lat",lat);
                bundle.putDouble("lng",lng);
                searchFragment.setArguments(bundle);
                showFragment(searchFragment);
            }
        }
    }

    @Override
    public void onSearchClick(ResGetMapStoreData.StoreBasicList itemData, String searchContent) {
        // The fragment is shown, and added if needed, before its data is set.
        showFragment(mapBaseManagerFragment);
        if (itemData != null) {
            mapBaseManagerFragment.setSearchMapData(itemData, searchContent);
        }
    }

    /**
     * A fragment that is not yet added is added under its class-name tag, hiding the current one
     * if there is one; a fragment already added is simply shown while the current one is hidden.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment == null) {
                fragmentTransaction.add(R.id.llayout_search, fragment, fragment.getClass().getName());
            } else {
                fragmentTransaction.hide(currentFragment).add(R.id.llayout_search, fragment, fragment.getClass().getName());
            }
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;

        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the risk of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // No name is saved when no fragment has been shown; in map-only mode with no store,
        // currentFragment stays null here.
        if (currentFragment != null) {
            outState.putString(STATE_FRAGMENT_SHOW, currentFragment.getClass().getName());
        }
        super.onSaveInstanceState(outState);

    }

    /**
     * 当前显示地图时切回搜索页面
     * @return 是否切回了搜索页面
     */
    public boolean dismissMapSearchFragment() {
        // Switches only while the map is visible; on the search page it returns false so the
        // caller can finish.
        if (currentFragment == mapBaseManagerFragment) {
            showFragment(searchFragment);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In map-only mode any key finishes the screen, not only back.
        if(isSearchMap){
            finish();
            return true;
        }
        // Back leaves the map for the search page; from the search page it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!dismissMapSearchFragment()) {
                finish();
            }
            return true;
        }
        // Keys other than back are also reported as handled.
        return true;
    }

    /**
     * FragmentFinish 点击返回
     */
    @Override
    public void onFragmentFinishClick() {
        // The fragment's own back button follows the same rule as the back key.
        if(isSearchMap){
            finish();
        }else{
            dismissMapSearchFragment();
        }
    }

    /**
     * 按坐标打开搜索页面
     * @param context
     * @param comeType
     * @param lat
     * @param lng
     */
    public static void startSearchActivity(Context context,int comeType,int bussnessType,double lat,double lng)
    {
        // No "only_search" is put, so initData takes the coordinate branch and the search page
        // opens first.
        Intent intent = new Intent(context , GoverSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",lat) ;
        bundle.putDouble("lng",lng) ;
        bundle.putInt("cometype",comeType);
        bundle.putInt("bussnessType",bussnessType);
        intent.putExtra("bundle",bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A notice's receiver opens it from the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 直接跳转地图，只显示传过来的店铺
     * @param context
     * @param comeType
     */
    public static void startSearchActivity(Context context,int comeType,int bussnessType,ResGetMapStoreData.StoreBasicList itemData) {
        Intent intent = new Intent(context , GoverSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("StoreBasicList", itemData) ;
        bundle.putInt("cometype",comeType);
        bundle.putInt("bussnessType", bussnessType);
        // Map-only mode with a serialized store and no store id, so initData leaves flag at 0.
        bundle.putBoolean("only_search", true);
        intent.putExtra("bundle",bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /**
     * 跳转到地图
     * @param context
     */
    public static void startMessageSearchActivity(final Context context, final String storeid)
    {
        // A logged-out user is sent to login through the application context with NEW_TASK, and no
        // request is made.
        boolean isLogin = ILoginService.getIntance().isUserLogin();
        if (!isLogin) {
            AppSystem.getInstance().getContext().startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // The dialog is dismissed in both the success and the failure callback.
        final ProgressDialog dialog = ProgressDialogUtils.getDialog(context, "加载中...");
        dialog.show();
        //1.保存orgId和departId到sp
        MapViewUtils.saveOrgIdToSP();
        //获取orgId
        String orgId = SharedPPreciseUtils.getInstance().getString("orgId");
        String userid = ILoginService.getIntance().getLastUserId();
        ReqGetRole resGetRole = new ReqGetRole(orgId, userid, AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(resGetRole, HttpUrls.getRoleUrl(), new ICallBack<ResGetRole>() {
            @Override
            public void success(ResGetRole responseObject) {
                dialog.dismiss();
                if (responseObject != null && responseObject.getIsSuccess()) {
                    // comeType starts at -1, and only the roles JianChaAdmin, ZhiFaWork or
                    // XunChaWork, in any case, set it to 2; for example "zhifawork" opens the map,
                    // while any other code leads to the no-permission toast.
                    int comeType = -1;
                    int bussnessType = 0;
                    if (responseObject.getContent() != null && responseObject.getContent().getHasRole()) {
                        ResGetRole.Content contentObj = responseObject.getContent();
                        String content = GsonUtils.format(contentObj);
                        // The role content is saved as JSON under "RoleCode" whenever hasRole is
                        // true, even if the role code then fails the check.
                        SharedPPreciseUtils.getInstance().save("RoleCode", content);
                        if (contentObj != null && !TextUtils.isEmpty(contentObj.getRoleCode())) {
                            String roleCode = contentObj.getRoleCode();
                            if (roleCode.equalsIgnoreCase("JianChaAdmin")
                                    || roleCode.equalsIgnoreCase("ZhiFaWork")
                                    || roleCode.equalsIgnoreCase("XunChaWork")) {
                                comeType = 2;
                            }
                        }
                    }
                    //跳转巡查或巡检再次判断是否由权限
                    if (comeType == 2) {
                        // Passing storeid with "only_search" makes initData set flag to 1, so the
                        // map loads the store by id; NEW_TASK is added because this context may
                        // not be an activity.
                        Intent intent = new Intent(context, GoverSearchActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("cometype", comeType);
                        bundle.putInt("bussnessType",bussnessType);
                        bundle.putString("storeid", storeid);
                        bundle.putBoolean("only_search", true);
                        intent.putExtra("bundle",bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {
                        BaseToast.getInstance(context, "您还未开通此权限").show();
                    }
                } else {
                    // A null or unsuccessful response gives the same toast as a missing role.
                    BaseToast.getInstance(context, "您还未开通此权限").show();
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                dialog.dismiss();
                // The message depends on isNetWorkError: the no-network string for network errors,
                // otherwise the general network exception string.
                BaseToast.getInstance(context, isNetWorkError ? context.getResources().getString(R.string.no_network) : context.getResources().getString(R.string.net_work_exception)).show();
            }
        }, ResGetRole.class);
    }
}
