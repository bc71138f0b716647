/*
 * Implements the advertising service interface by passing each call on to request presenters,
 * singleton dialogs, ad activities and the shared operate manager. Most methods are single
 * forwards. Two of them first build a request map of app, user, store, area and device fields and
 * fetch ads through GetCoastADP. One of those then opens a full- or half-screen positive-energy
 * dialog; the other loads an aggregated info-flow ad into a container. The instance keeps state
 * across calls: the show flag and display mode link the fetch callback to
 * handlePositiveEnergyDialogState, and the loading dialog belongs to showLoading and hideLoading.
 */
package com.jh.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.jh.advertisement.activity.ADDialogActivity;
import com.jh.advertisement.activity.AdPageActivity;
import com.jh.advertisement.impl.AdOperationCallBackImpl;
import com.jh.advertisement.manager.AdvertiseLoadManager;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.view.AdRawardDialog;
import com.jh.advertisement.view.JhAdSdkSplashView;
import com.jh.advertisement.view.PositiveEnergyFullScreenVerticalDialog;
import com.jh.advertisement.view.PositiveEnergyHalfScreenVerticalDialog;
import com.jh.advertisement.view.PositiveEnergyLoopAdAllView;
import com.jh.advertisement.view.PositiveEnergyLoopView;
import com.jh.advertisement.view.PositiveEnergyVerticalDialog;
import com.jh.advertisement.webservice.GetAdConfigP;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.advertisement.webservice.UserVisitCostADP;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.bean.LoadAdBean;
import com.norradex.publicAdvertisementInterface.bean.ReqUserVisitCostAD;
import com.norradex.publicAdvertisementInterface.interfaces.IGetADConfig;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IGetCostAD;
import com.norradex.publicAdvertisementInterface.interfaces.IPromotionCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.IUserVisitCostAD;
import com.norradex.publicAdvertisementInterface.interfaces.IViewCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.OnDiaLogClickIsClose;
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener;

import java.util.List;

public class SubmitAdvertiseImpl implements ISubmitAdvertise {


    private AdOperationCallBackImpl mAdOperationCallBackImpl;
    /**
     * Starts true and is set only by handlePositiveEnergyDialogState. The fetch callbacks of
     * showPositiveEnergyAllDialog read it when the response arrives; while false, any fetched ads
     * are dropped, loading is hidden and the caller gets isCloseActivity(2).
     */
    private boolean isNeedShowPositiveEnergy = true;
    /**
     * Stays -1 until a fetch in showPositiveEnergyAllDialog returns data, then holds the first
     * ad's display mode. handlePositiveEnergyDialogState reads it to pick which singleton dialog
     * to close: 1 full-screen, 2 half-screen.
     */
    private int showMode = -1;
    /**
     * Created lazily by showLoading and reused until hideLoading dismisses it and sets it back to
     * null.
     */
    private ProgressDialog progressDialog = null;

    @Override
    public void submitAdvertise(Context context, List<AdsSubmitRequestDTO> adsSubmitRequestDTOList) {
        // The load manager takes the whole list in one call; nothing here checks it for null or
        // empty.
        AdvertiseLoadManager.sumbitAdvertise(context,adsSubmitRequestDTOList);
    }


    @Override
    public void userVisitCostAD(ReqUserVisitCostAD requestDTO, final IUserVisitCostAD callBack) {
        // A new presenter is built for each request and reports to the given callback, so
        // concurrent calls do not share presenter state.
        new UserVisitCostADP(callBack).userVisitCostAd(requestDTO);
    }

    @Override
    public void getCostAD(AdvertiseRequest requestDTO, IGetCostAD callBack) {
        new GetCoastADP(callBack).getCoastAd(requestDTO);
    }

    @Override
    public void getAdData(ArrayMap arrayMap, IGetAdData callBack) {
        // getAdData, setEnergyADCost and getCostAD all use GetCoastADP, each through a fresh
        // instance bound to the callback passed in.
        new GetCoastADP(callBack).getAdData(arrayMap);
    }

    @Override
    public void setEnergyADCost(ArrayMap arrayMap, IGetAdData callBack) {
        new GetCoastADP(callBack).setEnergyADCost(arrayMap);
    }

    @Override
    public void showGoldDialog(Context context, double count) {
        new AdRawardDialog(context, count).createAlertDialog();
    }

    @Override
    public void showADDialog(Context context, List<AdvertiseResponseDTO> list) {
        ADDialogActivity.startActivity(context, list);
    }

    @Override
    public void showADPageDialog(Context context, String title, String url, List<AdvertiseResponseDTO> list) {
        AdPageActivity.openAdPageActivity(context, title, url, list);
    }

    @Override
    public void showPositiveEnergyDialog(List<AdvertiseResponseDTO> list, Activity activity) {
        // The dialog is a singleton, so these parameters go to the one shared instance rather than
        // to a new dialog.
        PositiveEnergyVerticalDialog.getInstance().setParams(list, activity);
    }

    @Override
    public void showPositiveEnergyDialog(int ProductType, String StoreId, String taskId, Activity activity) {
        PositiveEnergyVerticalDialog.getInstance().setParams(ProductType, StoreId, taskId, activity);
    }

    @Override
    public void showPositiveEnergyDialog(int ProductType, String StoreId, String taskId, Activity activity, OnDiaLogClickIsClose diaLogClickIsClose) {
        PositiveEnergyVerticalDialog.getInstance().setParams(ProductType, StoreId, taskId, activity,diaLogClickIsClose);
    }

    @Override
    public void showPositiveEnergyFullOrHalfDialog(int productType, String storeId, String taskId, Activity activity, int showMode,
                                                   OnDiaLogClickIsClose diaLogClickIsClose) {
        // Only mode 1 picks the full-screen dialog; any other value, such as 2, 0 or the -1
        // default, goes to the half-screen one.
        if (showMode == 1) {
            PositiveEnergyFullScreenVerticalDialog.getInstance().setParams(productType, storeId, taskId, activity,diaLogClickIsClose);
        } else {
            PositiveEnergyHalfScreenVerticalDialog.getInstance().setParams(productType, storeId, taskId, activity,diaLogClickIsClose);
        }
    }

    @Override
    public void showPositiveEnergyFullOrHalfDialog(List<AdvertiseResponseDTO> todoAdList, int ProductType, String StoreId, String taskId, Activity activity, int showMode, OnDiaLogClickIsClose close) {
        // Same mode rule as the overload above, but the already fetched ad list is handed to the
        // dialog together with the store and task values.
        if (showMode == 1) {
            PositiveEnergyFullScreenVerticalDialog.getInstance().setParams(todoAdList, activity, ProductType, StoreId, taskId, close);
        } else {
            PositiveEnergyHalfScreenVerticalDialog.getInstance().setParams(todoAdList, activity, ProductType, StoreId, taskId, close);
        }
    }


    /**
     * Fetches up to 100 ads for the product type, shows a loading dialog while waiting, then opens
     * a dialog in the first ad's display mode. If there is no data, the request fails, or display
     * is switched off, the caller is told through isCloseActivity(2).
     */
    @Override
    public void showPositiveEnergyAllDialog(int ProductType, String StoreId, String taskId, final Activity mActivity, final OnDiaLogClickIsClose diaLogClickIsClose) {
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("AppId", AppSystem.getInstance().getAppId());
        arrayMap.put("FromAppId", AppSystem.getInstance().getAppId());
        arrayMap.put("UserId", ContextDTO.getUserId());
        arrayMap.put("ProductType", ProductType);
        arrayMap.put("IsAnon", !ILoginService.getIntance().isUserLogin());//是否匿名用户
        // A null or empty StoreId is swapped for the stored one in the request only; the callback
        // still passes the caller's original StoreId on to the dialog.
        if (TextUtils.isEmpty(StoreId)) {
            arrayMap.put("StoreId", AdvertisementUtils.getStoreId());
        } else {
            arrayMap.put("StoreId", StoreId);
        }
        // Empty or null when no location code is known; getAreCode prefixes it otherwise.
        arrayMap.put("AreaCode", getAreCode());
        // The key is left out entirely when taskId is null or empty, so no blank task value is
        // sent.
        if (!TextUtils.isEmpty(taskId)) {
            arrayMap.put("taskId", taskId);
        }
        arrayMap.put("AppVersion", AppSystem.getInstance().getVersionName());// 软件版本
        arrayMap.put("PhoneBrand", android.os.Build.BRAND);//手机品牌
        arrayMap.put("PhoneModel", android.os.Build.MODEL);// 手机型号
        arrayMap.put("Device_Model", android.os.Build.MODEL);
        arrayMap.put("Device_Info", Build.VERSION.RELEASE);
        arrayMap.put("ClientType", "android");
        arrayMap.put("PageSize",100);
        arrayMap.put("PageIndex",1);
        arrayMap.put("RoleName", AdvertisementUtils.getUserRole());

        // Every branch of the callback below ends in hideLoading, either directly or through
        // openAdSui, so the loading dialog does not outlive the request.
        showLoading(mActivity);

        new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
            @Override
            public void getAdSuccess(AdvertiseResponseBean advertiseResponseBean) {
                // The flag is read when the response arrives, so a
                // handlePositiveEnergyDialogState(false, …) call made while the request is in
                // flight still stops the dialog from opening.
                if (isNeedShowPositiveEnergy) {
                    if (advertiseResponseBean.getData() != null && advertiseResponseBean.getData().size() > 0) {
                        hideLoading();
                        // Only the first ad decides the mode for the whole list. For example, if
                        // the first ad's DisplayMode is 2, the half-screen dialog opens and a
                        // later close request uses that same dialog.
                        showMode = advertiseResponseBean.getData().get(0).getDisplayMode();

                        showPositiveEnergyFullOrHalfDialog(advertiseResponseBean.getData(), ProductType, StoreId, taskId, mActivity, showMode, diaLogClickIsClose);
                    } else {
                        // An empty or null list is handled the same way as a failed request.
                        openAdSui(mActivity, ProductType, diaLogClickIsClose);
                    }
                } else {
                    hideLoading();
                    if (diaLogClickIsClose!=null){
                        diaLogClickIsClose.isCloseActivity(2);
                    }
                }

            }

            @Override
            public void getADError(String content) {
                // Mirrors the success path: when display is allowed the request failure goes
                // through openAdSui, and when it is not, the caller gets the same code 2 directly.
                if (isNeedShowPositiveEnergy) {
                    openAdSui(mActivity, ProductType, diaLogClickIsClose);
                } else {
                    hideLoading();
                    if (diaLogClickIsClose!=null){
                        diaLogClickIsClose.isCloseActivity(2);
                    }
                }

            }
        }).getAdData(arrayMap);

    }

    @Override
    public void openThirdAd(Context context, AdvertiseResponseDTO ad, int displayType, int ProductType, IPromotionCallBack vIPromotionCallBack) {
        // A null ad is ignored, and the promotion callback is not invoked in that case.
        if (ad == null) {
            return;
        }
        AdvertiseOperateManager.getInstance().openThirdAd(context, ad, displayType, ProductType, true, vIPromotionCallBack);
    }

    @Override
    public void showADDialog(Context context, int type, double count, int displayTime, String title) {
        ADDialogActivity.startActivity(context, type, count, displayTime, title);
    }

    @Override
    public void visitAd(Context context, AdvertiseResponseDTO ad, int displayType, int ProductType) {
        // As in openThirdAd, a null ad returns before the manager is reached.
        if (ad == null) {
            return;
        }
        AdvertiseOperateManager.getInstance().clickAdvertiseNew(context, ad, displayType, ProductType, true);
    }

    @Override
    public void visitAd2(Context context, AdvertiseResponseDTO ad, int displayType, int ProductType, IPromotionCallBack vIPromotionCallBack) {
        if (ad == null) {
            return;
        }
        AdvertiseOperateManager.getInstance().clickAdvertiseNew2(context, ad, displayType, ProductType, true, vIPromotionCallBack);
    }

    @Override
    public void getAdConfig(IGetADConfig callBack) {
        new GetAdConfigP(callBack).getConfig();
    }

    @Override
    public void browseAd(AdvertiseResponseDTO ad, int displayType, int ProductType) {
        // Unlike the visit and open methods, this has no null check here, so a null ad reaches the
        // manager.
        AdvertiseOperateManager.getInstance().browseAd(ad, displayType, ProductType);
    }

    @Override
    public void handlePositiveEnergyDialogState(boolean adStopShow, boolean isNeedCloseDialog) {
        // The value is stored as given: passing true lets later fetched ads be shown, false
        // suppresses them.
        isNeedShowPositiveEnergy = adStopShow;
        if (isNeedCloseDialog) {
            // The dialog to close is chosen from the mode saved by the last successful fetch;
            // while showMode is still -1, nothing is closed.
            if (showMode == 1) {
                PositiveEnergyFullScreenVerticalDialog.getInstance().closeDialog();
            } else if (showMode == 2) {
                PositiveEnergyHalfScreenVerticalDialog.getInstance().closeDialog();
            }
        }

    }

    @Override
    public void showPositiveEnergyLoopView(Context context, String viewCode, int width, int height, IViewCallBack callBack) {
        // All work happens in the view's constructor; the instance is not kept here.
        new PositiveEnergyLoopView(context, viewCode, width, height, callBack);
    }

    @Override
    public void showPositiveEnergyLoopAdAllView(final Context mContext, int ProductType, final ViewGroup viewContainer, final int expectWidth, final int expectHeight) {
        new PositiveEnergyLoopAdAllView(mContext, ProductType, viewContainer, expectWidth, expectHeight);
    }

    /**
     * Builds the same request fields as showPositiveEnergyAllDialog, except that StoreId always
     * comes from the stored value and no taskId is sent. No loading dialog is shown. The result is
     * either an aggregated info-flow ad in viewContainer or an emptied, hidden container.
     */
    @Override
    public void showPositiveEnergyAdMobile(final Context mContext, int ProductType, final ViewGroup viewContainer, final int expectWidth, final int expectHeight) {
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("AppId", AppSystem.getInstance().getAppId());
        arrayMap.put("FromAppId", AppSystem.getInstance().getAppId());
        arrayMap.put("UserId", ContextDTO.getUserId());
        arrayMap.put("ProductType", ProductType);
        arrayMap.put("IsAnon", !ILoginService.getIntance().isUserLogin());//是否匿名用户
        arrayMap.put("StoreId", AdvertisementUtils.getStoreId());
        arrayMap.put("AreaCode", getAreCode());
        arrayMap.put("AppVersion", AppSystem.getInstance().getVersionName());// 软件版本
        arrayMap.put("PhoneBrand", android.os.Build.BRAND);//手机品牌
        arrayMap.put("PhoneModel", android.os.Build.MODEL);// 手机型号
        arrayMap.put("Device_Model", android.os.Build.MODEL);
        arrayMap.put("Device_Info", Build.VERSION.RELEASE);
        arrayMap.put("ClientType", "android");
        arrayMap.put("PageSize",100);
        arrayMap.put("PageIndex",1);
        arrayMap.put("RoleName", AdvertisementUtils.getUserRole());

        new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
            @Override
            public void getAdSuccess(final AdvertiseResponseBean advertiseResponseBean) {
                // A null response, null list or empty list clears the container and hides it, the
                // same as a request error.
                if (advertiseResponseBean == null || advertiseResponseBean.getData() == null || advertiseResponseBean.getData().isEmpty()) {
                    viewContainer.removeAllViews();
                    viewContainer.setVisibility(View.GONE);
                    return;
                }
                // A new helper is made for each response; this local hides the field of the same
                // name, which this method leaves unchanged.
                final AdOperationCallBackImpl mAdOperationCallBackImpl = new AdOperationCallBackImpl();

                //start 配置聚合广告参数
                LoadAdBean.AdAllPlatformEnum adAllPlatform = null;
                // The first ad's channel merchant code picks the platform: 1, 2, 5 and 4 map to
                // the four enums. Any other code leaves the platform null when the bean is built.
                if (advertiseResponseBean.getData().get(0).getChannelMerchant() == 1) {  //树荫广告
                    adAllPlatform = LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN;
                } else if (advertiseResponseBean.getData().get(0).getChannelMerchant() == 2) {
                    adAllPlatform = LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU;
                } else if (advertiseResponseBean.getData().get(0).getChannelMerchant() == 5) {
                    adAllPlatform = LoadAdBean.AdAllPlatformEnum.AD_BEI_ZI;
                } else if (advertiseResponseBean.getData().get(0).getChannelMerchant() == 4) {
                    adAllPlatform = LoadAdBean.AdAllPlatformEnum.AD_MOBILE;
                }

                // Sized by the caller's expected width and height and drawn into viewContainer.
                LoadAdBean loadAdBean = LoadAdBean.creat("YOUR_AD_SLOT_ID", LoadAdBean.AdTypeEnum.INFO_FLOW)
                        .setWidth(expectWidth)
                        .setHeight(expectHeight)
                        .setViewContainer(viewContainer)
                        .setAdAllPlatform(adAllPlatform)
                        .build();
                //end 配置聚合广告参数

                if (mContext instanceof Activity) {

                    // Only runs when the context is an Activity. For any other context the ad is
                    // not loaded and the container is left as it was.
                    mAdOperationCallBackImpl.initAd((Activity) mContext, loadAdBean, new IThreeAdCallBack() {
                        @Override
                        public void onAdExpose() {
                            // Exposure reports the first ad with flag 1, while onAdClick reports
                            // the same ad with flag 0.
                            AdvertiseOperateManager.getInstance().setEnergyAdCost(mContext, advertiseResponseBean.getData().get(0), 1);
                            Log.e("kkk", "发送---" + advertiseResponseBean.getData().get(0).getADId() + "//" + advertiseResponseBean.getData().get(0).getAdProductType());
                        }

                        @Override
                        public void onVideoCache() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onAdReceive() {

                        }

                        @Override
                        public void onReward() {

                        }

                        @Override
                        public void onAdClick() {
                            // Cost is reported against the first ad of the response, the same one
                            // used to pick the platform.
                            AdvertiseOperateManager.getInstance().setEnergyAdCost(mContext, advertiseResponseBean.getData().get(0), 0);
                            Log.e("kkk", "点击---" + advertiseResponseBean.getData().get(0).getADId() + "//" + advertiseResponseBean.getData().get(0).getAdProductType());
                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onAdReady() {

                        }

                        @Override
                        public void onAdFailed(String s) {

                        }
                    });
                    // Called after initAd, so the helper already holds the bean and callback when
                    // loading starts.
                    mAdOperationCallBackImpl.loadAd();
                }
            }

            @Override
            public void getADError(String content) {
                // On a failed request the container is emptied and hidden so no stale ad stays on
                // screen.
                viewContainer.removeAllViews();
                viewContainer.setVisibility(View.GONE);

            }
        }).getAdData(arrayMap);
    }

    @Override
    public void showPositiveEnergyAdSdkSplash(FragmentActivity activity, ViewGroup container, OnJhAdSdkSplashListener listener) {
        // The splash view drives itself from its constructor and reports through the listener.
        new JhAdSdkSplashView(activity, container,listener);
    }

    private String getAreCode() {
        // Takes the last known area code from the location helper; no new location is requested
        // here.
        String adCode = LocationUtils.getInstance().getLastAdCode();
        if (!TextUtils.isEmpty(adCode)) {
            // A non-empty code gains a "3-" prefix, e.g. "110105" becomes "3-110105". A null or
            // empty code is returned unchanged.
            adCode = "3-" + adCode;
        }
        return adCode;
    }

    // 无广告数据时关闭加载框并通知调用方
    private void openAdSui(Activity activity, int ProductType, OnDiaLogClickIsClose diaLogClickIsClose) {
        // The activity and product type are not used. Code 2 is also sent by the suppressed
        // branches of showPositiveEnergyAllDialog, so callers cannot tell empty data, a failed
        // request and suppression apart.
        hideLoading();
        if (diaLogClickIsClose!=null){
            diaLogClickIsClose.isCloseActivity(2);
        }
    }


    /**
     * The field is cleared whether or not the dialog was still showing, so a dialog that the user
     * cancelled is not kept, bound to its screen, for the next showLoading.
     */
    private void hideLoading() {
        // The isShowing check skips dismissing a dialog that was never shown or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void showLoading(Activity activity) {
        // No dialog is created for a null, finishing or destroyed activity, so the field stays as
        // it was and a later hideLoading has nothing to dismiss.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // An existing dialog is reused until hideLoading clears it, so calling this twice shows
        // the same instance again.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(activity, "加载中...");
        }
        // Any exception from show is swallowed; the field stays set, so hideLoading still clears
        // it later.
        try {
            progressDialog.show();
        } catch (Exception e) {

        }

    }
}
