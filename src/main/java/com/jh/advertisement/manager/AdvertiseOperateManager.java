/*
 * Routes advertisement impressions and clicks to reporting calls and, for clicks, to the screen
 * each ad points at. One eagerly created instance is reached through getInstance, and its only
 * mutable state is the progress dialog shown while an SDK ad loads. Browse and older click entry
 * points wrap ads into submit requests for AdvertiseLoadManager. clickAdvertiseNew and
 * clickAdvertiseNew2 branch on the ad's popularizing type, open a component looked up by name
 * through ImplerControl, and then report the visit through visitAd or setEnergyAdCost. SDK video
 * and interstitial ads go through openAdSui or openAdUnion, whose callbacks report once the SDK
 * signals receipt, exposure, click or completion.
 */
package com.jh.advertisement.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.jh.advertisement.AdvertisementApp;
import com.jh.advertisement.common.HttpUtil;
import com.jh.advertisement.impl.AdOperationCallBackImpl;
import com.jh.advertisement.reflect.JHWebReflection;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.view.AdRawardDialog;
import com.jh.advertisement.view.PositiveEnergyRawardDialog;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.hardware.HardwareInfo;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.goodactivecomponentinterface.callback.IOpenGoodActive;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.businterface.IStartFindFaultGame;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;
import com.jh.specialsupplyareacomponentinterface.Content;
import com.jh.specialsupplyareacomponentinterface.callback.IOpenSpecialSupplyArea;
import com.jh.util.DeviceUtils;
import com.jh.utils.UrlResolution;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.bean.EnergyAdCostBean;
import com.norradex.publicAdvertisementInterface.bean.LoadAdBean;
import com.norradex.publicAdvertisementInterface.bean.ReqUserVisitCostAD;
import com.norradex.publicAdvertisementInterface.bean.ResUserVisitCostAD;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IPromotionCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.IUserVisitCostAD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callers reach it through getInstance, and the private constructor prevents other instances, so
 * progressDialog is shared by every caller.
 */
public class AdvertiseOperateManager {

	/**
	 * Default web view title used by startHtmlActivityOnClickAd when the ad URL does not start
	 * with the BTPAddress base, including when the URL is empty.
	 */
	private static final String adTitle = "推广";
	/**
	 * storeTitle is used when the URL's commodityIds parameter holds exactly one id, and
	 * storeTitles when it holds more than one.
	 */
	private static final String storeTitle = "商品详情";
	private static final String storeTitles = "商品列表";

	public Handler handler;

	/**
	 * Created during class initialization, so getInstance never returns null and needs no locking.
	 */
	private static AdvertiseOperateManager advertiseManager = new AdvertiseOperateManager();

	private AdvertiseOperateManager() {

	}

	public static AdvertiseOperateManager getInstance(){
		return advertiseManager;
	}

	/**
	 * 广告浏览提交(单条)
	 * 
	 * @param productType
	 */
	public void browseAdvertise(Context context, AdvertiseResponseDTO adv,
			int productType) {
		// A null ad is ignored; otherwise showType is sent as null and visitType as 0.
		if (adv == null) {
			return;
		}
		checkAndSumbitAds(context, adv, productType,(String) null, 0);
	}

	/**
	 * 广告浏览提交(多条)
	 * 
	 * @param context
	 * @param adv
	 */
	public void browseAdvertise(Context context, List<AdvertiseResponseDTO> adv,
			int productType) {
		// Null or empty lists are dropped here, and the list overload of checkAndSumbitAds then
		// filters individual entries.
		if (adv == null || adv.size() <= 0) {
			return;
		}
		checkAndSumbitAds(context, adv, productType, (String) null, 0);
	}

	/**
	 * 广告点击提交
	 * 
	 * @param context
	 * @param adv
	 */
	public void clickAdvertise(Context context, AdvertiseResponseDTO adv,
			int productType) {
		if (adv == null) {
			return;
		}
		// The visit is submitted with visitType 0 through the overload that takes no showType, and
		// the page is opened right after with a null showType.
		checkAndSumbitAds(context, adv, productType,0);
		startHtmlActivityOnClickAd(context, adv, productType, null);
	}
	
	/**
	 * For visitType 0 it opens the target chosen by popularizingType and reports through visitAd
	 * only when isFirstClick is true. For any other visitType it opens nothing and reports at
	 * once. showType is forwarded to visitAd as its productType. For example, showType 32 with
	 * visitType 0 and a positive reward amount ends in an AdRawardDialog.
	 */
	public void clickAdvertiseNew(Context context, AdvertiseResponseDTO dto, int showType, int visitType, boolean isFirstClick) {
		if (dto == null) {
			return;
		}

		// 广告跳转类型  0-内链跳转,1-直播, 2-商品,3-外链跳转, 4找错拿奖, 9-特惠专区
		int popularizingType = dto.getPopularizingType();
		if (visitType == 0 ) {
			// 点击互动
			if (popularizingType == 0 || popularizingType == 3) {
				// 内链跳转、外链跳转
				String URL = dto.getURL();
				// An empty URL opens nothing and also skips reporting. The other branches report
				// on a first click even when their component is missing.
				if (!TextUtils.isEmpty(URL)) {
					JHWebViewData data=new JHWebViewData();
					data.setUrl(URL);
					JHWebReflection.startJHWebview(context,data);
					if (isFirstClick) {
						visitAd(context, dto, showType, visitType);
					}
				}
			} else if (popularizingType == 1) {
				// 直播
				IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance()
						.getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
				// The live component is resolved by name at runtime. When it is absent the user
				// sees a toast, but a first click is still reported.
				if (iStartLiveInterface != null) {
					iStartLiveInterface.startLiveStoreDetailActivityNew(AppSystem.getInstance().getAppId(), dto.getTypeId(), dto.getTypeAppId(), dto.getStoreLatitude(), dto.getStoreLongitude(), dto.getTypePic(), dto.getStoreEquipmentState(), dto.getTypeName(), 1, "");
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					visitAd(context, dto, showType, visitType);
				}
			} else if (popularizingType == 2) {
				// 商品
				IOpenQGPGoodsComponentNewInterface goodInterface = (IOpenQGPGoodsComponentNewInterface) ImplerControl
						.getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME,
						"IOpenQGPGoodsComponentNewInterface", null);
				
				if (goodInterface != null) {
					goodInterface.openQGPGoodsDetailNewActivity(context, dto.getTypeId(), dto.getTypeName(), dto.getTypeAppId(), false);
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					visitAd(context, dto, showType, visitType);
				}
			} else if (popularizingType == 4) {
				// 找错拿奖
				startFindFaultGame(context);
				if (isFirstClick) {
					visitAd(context, dto, showType, visitType);
				}
			}else if (popularizingType == 9) {
				// Type 9 opens the special supply area without passing any data from the ad.
				IOpenSpecialSupplyArea iOpenComponent = (IOpenSpecialSupplyArea) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME,Content.INTERFACE_NAME, null);
				if (iOpenComponent != null){
					iOpenComponent.openSpecialSupplyAreaActivity(context);
				}else{
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					visitAd(context, dto, showType, visitType);
				}
			}
		}else {
			visitAd(context, dto, showType, visitType);
		}
	}
	
	/**
	 * 需先登录的广告点击跳转
	 */
	public void clickAdvertiseNew2(Context context, AdvertiseResponseDTO dto, int showType, int visitType, boolean isFirstClick , IPromotionCallBack mIPromotionCallBack) {
		// The login check runs before the null check, so a logged-out user is sent to
		// LoginActivity even for a null ad. Nothing is opened or reported in that case, so the
		// user must click again after logging in.
		if (!ILoginService.getIntance().isUserLogin()) { // 先判断是否登陆。
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
            return ;
        }
		if (dto == null) {
			return;
		}

		// 广告跳转类型  0-内链跳转,1-直播, 2-商品,3-外链跳转, 4 找错拿奖, 5全屏视频， 6-激励视频， 7-插屏广告  8智能推品活动  9-特惠专区，  11-严选商品详情 12、13-结算列表
		int popularizingType = dto.getPopularizingType();
		// Mirrors clickAdvertiseNew but reports through setEnergyAdCost and adds types 5 to 13.
		// Types 5, 6 and 7 do not report in this method, because openAdSui reports from its SDK
		// callbacks instead.
		if (visitType == 0 ) {
			// 点击互动
			if (popularizingType == 0 || popularizingType == 3) {
				// 内链跳转、外链跳转
				String URL = dto.getURL();
				if (!TextUtils.isEmpty(URL)) {
					JHWebViewData data=new JHWebViewData();
					data.setUrl(URL);
					JHWebReflection.startJHWebview(context,data);
					if (isFirstClick) {
						setEnergyAdCost(context, dto, visitType);
					}
				}
			} else if (popularizingType == 1) {
				// 直播
				IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance()
						.getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
				if (iStartLiveInterface != null) {
					iStartLiveInterface.startLiveStoreDetailActivityNew(AppSystem.getInstance().getAppId(), dto.getTypeId(), dto.getTypeAppId(), dto.getStoreLatitude(), dto.getStoreLongitude(), dto.getTypePic(), dto.getStoreEquipmentState(), dto.getTypeName(), 1, "");
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			} else if (popularizingType == 2) {
				// 商品
				IOpenQGPGoodsComponentNewInterface goodInterface = (IOpenQGPGoodsComponentNewInterface) ImplerControl
						.getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME,
						"IOpenQGPGoodsComponentNewInterface", null);
				
				if (goodInterface != null) {
					goodInterface.openQGPGoodsDetailNewActivity(context, dto.getTypeId(), dto.getTypeName(), dto.getTypeAppId(), false);
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			}  else if (popularizingType == 4) {
				// 找错拿奖
				startFindFaultGame(context);
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			} else if (popularizingType == 5) { // 调用 平台封装的广告
					// The loading dialog and reward handling are both enabled, and
					// mIPromotionCallBack is told of success when the ad is closed.
					openAdSui(context , "YOUR_FULLSCREEN_VIDEO_AD_ID", LoadAdBean.AdTypeEnum.FULLSCREENVOD, dto, visitType, isFirstClick, mIPromotionCallBack, true, true);
			} else if (popularizingType == 6) {
				openAdSui(context , "YOUR_REWARD_VIDEO_AD_ID", LoadAdBean.AdTypeEnum.REWARDVOD, dto, visitType, isFirstClick, mIPromotionCallBack, true, true);
			} else if (popularizingType == 7) {
				openAdSui(context , "YOUR_INTERSTITIAL_AD_ID", LoadAdBean.AdTypeEnum.INTERSTITIAL, dto, visitType, isFirstClick, mIPromotionCallBack, true, true);
			} else if (popularizingType == 8) { //智能推品活动
				IOpenGoodActive openGoodInterface = (IOpenGoodActive) ImplerControl.getInstance()
						.getImpl(com.jh.goodactivecomponentinterface.Content.COMPONENT_NAME,
						com.jh.goodactivecomponentinterface.Content.INTERFACE_NAME, null);
				if (openGoodInterface != null) {
					// The store id and user role come from AdvertisementUtils rather than from the
					// ad.
					openGoodInterface.openSmartRecommendGoodsActivity(context, AdvertisementUtils.getStoreId(), AdvertisementUtils.getUserRole());
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			}else if (popularizingType == 9) {
				IOpenSpecialSupplyArea iOpenComponent = (IOpenSpecialSupplyArea) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME,Content.INTERFACE_NAME, null);
				if (iOpenComponent != null){
					iOpenComponent.openSpecialSupplyAreaActivity(context);
				}else{
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			}else if (popularizingType == 11) { //严选商品详情
				IOpenSmartECommProductDetails openSmartECommProductDetails = (IOpenSmartECommProductDetails) ImplerControl.getInstance()
						.getImpl(com.jh.smartecommproductdetailscomponentinterface.Content.COMPONENT_NAME,
								com.jh.smartecommproductdetailscomponentinterface.Content.INTERFACE_NAME, null);
				if (openSmartECommProductDetails != null) {
					openSmartECommProductDetails.openSmartECommProductDetailsActivity(context, dto.getTypeId(), dto.getProductSkuId());
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			}else if (popularizingType == 12) {
				IEntityInformationInterface iEntityInformationInterface = (IEntityInformationInterface) ImplerControl.getInstance()
						.getImpl(  "EntityInformationCom",
								"IEntityInformationInterface", null);
				if (iEntityInformationInterface != null) {
					iEntityInformationInterface.toStartEasySettleListActivity(context, "0", dto.getBusinessId(),dto.getBusinessName());
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			}else if (popularizingType == 13) {
				IEntityInformationInterface iEntityInformationInterface = (IEntityInformationInterface) ImplerControl.getInstance()
						.getImpl(  "EntityInformationCom",
								"IEntityInformationInterface", null);
				if (iEntityInformationInterface != null) {
					iEntityInformationInterface.toStartEasySettleListActivity(context, "1", dto.getBusinessId(),dto.getBusinessName());
				} else {
					BaseToast.getInstance(context, "暂不支持功能").show();
				}
				if (isFirstClick) {
					setEnergyAdCost(context, dto, visitType);
				}
			}
		}else {
			// Non-click visits report with the given visitType and never open a page, even for
			// types 5 to 7.
			setEnergyAdCost(context, dto, visitType);
		}
	}
	
	/**
	 * Loads and shows one SDK ad on the fixed AD_SHU_YIN platform. When isShowLoading is true, the
	 * dialog opened here is dismissed only in onAdReceive or onAdFailed. Interstitial and
	 * full-screen ads are reported when the ad is received, and reward video when playback
	 * completes. In both cases a report is sent only if isGetReward and isFirstClick are set.
	 */
	private void openAdSui(final Context mContext , String adId, LoadAdBean.AdTypeEnum adType, final AdvertiseResponseDTO advertiseBean, final int visitType, final boolean isFirstClick , IPromotionCallBack mIPromotionCallBack, boolean isShowLoading, final boolean isGetReward) {
		// 1. 初始化
		if (isShowLoading) {
			showLoading(mContext);
		}
		AdOperationCallBackImpl mAdOperationCallBackImpl = new AdOperationCallBackImpl();
		final IPromotionCallBack finalIPromotionCallBack = mIPromotionCallBack;

		LoadAdBean loadAdBean = LoadAdBean.creat(adId, adType).setAdAllPlatform(LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN).build();
		// initAd receives the context cast to Activity, so the ad is initialized and requested
		// only for an Activity context. With any other context no ad is requested.
		if (mContext instanceof Activity) {

			mAdOperationCallBackImpl.initAd((Activity) mContext, loadAdBean, new IThreeAdCallBack() {
				@Override
				public void onAdReady() {
				}

				@Override
				public void onAdReceive() {
					if (isShowLoading) {
						hideLoading();
					}
					// Example: popularizingType 7 maps to INTERSTITIAL, so the cost is reported as
					// soon as the ad arrives. A REWARDVOD ad skips this step and waits for
					// onVideoComplete.
					if (isGetReward && isFirstClick && (adType == LoadAdBean.AdTypeEnum.INTERSTITIAL || adType == LoadAdBean.AdTypeEnum.FULLSCREENVOD)) {
						// 调用 统计接口
						setEnergyAdCost(mContext, advertiseBean, visitType);
					}
				}

				@Override
				public void onAdExpose() {
				}

				@Override
				public void onAdClick() {
				}

				@Override
				public void onAdClose() {
					// Closing the ad is passed on as promotion success whether or not a cost was
					// reported.
					if (finalIPromotionCallBack != null) {
						finalIPromotionCallBack.promotionSuccess();
					}
				}

				@Override
				public void onReward() {
				}

				@Override
				public void onAdFailed(String message) {
					if (isShowLoading) {
						hideLoading();
					}
					// The ad's SDK message is toasted only when reward handling is on and the
					// message is non-empty. The failure text is sent to reportLog in every case.
					if (isGetReward && !TextUtils.isEmpty(advertiseBean.getSDKMsg())) {
						BaseToast.getInstance(mContext, advertiseBean.getSDKMsg()).show();
					}
					reportLog(message, "广告联盟");
				}
				
				@Override
				public void onVideoError() {
				}

				@Override
				public void onVideoComplete() {
					// Reward video is reported only after playback completes, not when the ad is
					// received.
					if (isGetReward && isFirstClick && adType == LoadAdBean.AdTypeEnum.REWARDVOD) {
						//激励广告播放完毕
						setEnergyAdCost(mContext, advertiseBean, visitType);
					}
				}

				@Override
				public void onVideoCache() {

				}
			});

			// 2. 请求广告
			mAdOperationCallBackImpl.loadAd();
		} 
	}

	/**
	 * 启动第三方广告播放
	 */
	public void openThirdAd(Context context, AdvertiseResponseDTO advertiseDTO, int productType , int visitType, boolean isFirstClick , IPromotionCallBack mIPromotionCallBack) {
		// A null ad or any visitType other than 0 does nothing. Only popularizing types 5, 6 and 7
		// open an ad, each with its own ad id and ad type.
		if (advertiseDTO == null) { return; }
		int popularizingType = advertiseDTO.getPopularizingType(); // 推广类型
		if (visitType == 0) { // 点击类型
			if (popularizingType == 5) { // 全屏视频类型（第三方平台封进来的广告从5到7）
				openAdUnion(context, "YOUR_FULLSCREEN_VIDEO_AD_ID", LoadAdBean.AdTypeEnum.FULLSCREENVOD, advertiseDTO, mIPromotionCallBack);
			} else if (popularizingType == 6) {
				openAdUnion(context, "YOUR_REWARD_VIDEO_AD_ID", LoadAdBean.AdTypeEnum.REWARDVOD, advertiseDTO, mIPromotionCallBack);
			} else if (popularizingType == 7) {
				openAdUnion(context, "YOUR_INTERSTITIAL_AD_ID", LoadAdBean.AdTypeEnum.INTERSTITIAL, advertiseDTO, mIPromotionCallBack);
			}
		}
	}

	/**
	 * Unlike openAdSui, this method shows no loading dialog and has no first-click gate. Every
	 * exposure is reported with visitType 1 and every click with visitType 0.
	 */
	private void openAdUnion(Context mContext , String adId, LoadAdBean.AdTypeEnum adType, final AdvertiseResponseDTO advertiseBean , IPromotionCallBack mIPromotionCallBack) {
		// 1. 初始化
		AdOperationCallBackImpl mAdOperationCallBackImpl = new AdOperationCallBackImpl();
		final IPromotionCallBack finalIPromotionCallBack = mIPromotionCallBack;
		// 按渠道商选择广告平台
		LoadAdBean.AdAllPlatformEnum adAllPlatformEnum = null;
		// Channel merchant values 1, 2, 3 and 5 each select a platform. Any other value, such as
		// 4, leaves the platform null when the LoadAdBean is built.
		if (advertiseBean.getChannelMerchant() == 1) {
			adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN;
		} else if (advertiseBean.getChannelMerchant() == 2){
			adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU;
		} else if (advertiseBean.getChannelMerchant() == 3){
			adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_MOBILE;
		} else if (advertiseBean.getChannelMerchant() == 5){
			adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_BEI_ZI;
		}

		LoadAdBean loadAdBean = LoadAdBean.creat(adId, adType).setAdAllPlatform(adAllPlatformEnum).build();
		if (mContext instanceof Activity) {

			mAdOperationCallBackImpl.initAd((Activity) mContext, loadAdBean, new IThreeAdCallBack() {
				@Override
				public void onAdReady() {
				}

				@Override
				public void onAdReceive() {
				}

				@Override
				public void onAdExpose() {
					setEnergyAdCost(mContext, advertiseBean, 1);
				}

				@Override
				public void onAdClick() {
					setEnergyAdCost(mContext, advertiseBean, 0);
				}

				@Override
				public void onAdClose() {
					if (finalIPromotionCallBack != null) {
						finalIPromotionCallBack.promotionSuccess();
					}
				}

				@Override
				public void onReward() {
				}

				@Override
				public void onAdFailed(String message) {
					// Failures are only logged: nothing is shown to the user and
					// mIPromotionCallBack is not called.
					reportLog(message, "广告联盟");
				}

				@Override
				public void onVideoError() {
				}

				@Override
				public void onVideoComplete() {
				}

				@Override
				public void onVideoCache() {

				}
			});

			// 2. 请求广告
			mAdOperationCallBackImpl.loadAd();
		}
	}

	/**
	 * 广告联盟 log 日志上传
	 * @param logInfo
	 * @param source
	 */
	private void reportLog(String logInfo, String source) {
		// Builds a two-level payload. The top map holds Level, LogInfo and Context, where Context
		// is the device and user map serialized to a JSON string by GsonUtils rather than kept as
		// a nested object. happenTime is the current epoch time in milliseconds.
		ArrayMap<String, Object> logMap = new ArrayMap<>();
		logMap.put("Level", "fail"); //日志级别
		ArrayMap<String, Object> contextMap = new ArrayMap<>();
		contextMap.put("clientType", "android");
		contextMap.put("happenTime", System.currentTimeMillis());
		contextMap.put("appVersion", AppSystem.getInstance().getVersionName());
		contextMap.put("phoneBrand", android.os.Build.BRAND);
		contextMap.put("phoneModel", android.os.Build.MODEL);
		contextMap.put("sdkVersion", android.os.Build.VERSION.SDK_INT);
		contextMap.put("osVersion",  android.os.Build.VERSION.RELEASE);
		contextMap.put("userId", ILoginService.getIntance().getLoginUserId());
		contextMap.put("source",source); //日志来源
		logMap.put("Context", GsonUtils.toJson(contextMap,false)); //设备数据（GSON）
		logMap.put("LogInfo", logInfo);
		// Handing the map to GetCoastADP.setLog is the last step, and reportLog returns no outcome
		// to its callers.
		GetCoastADP coastADP = new GetCoastADP();
		coastADP.setLog(logMap);
	}

	/**
	 * 找错拿奖点击事件
	 */
	private void startFindFaultGame(Context context) {
		Log.e("点击游戏","统一点击");
		// The game component is looked up by name on each call. If it is absent, a short toast
		// replaces navigation, and the click handlers still report the visit.
		IStartFindFaultGame findFaultGame = (IStartFindFaultGame)ImplerControl.getInstance().getImpl("JHFINDFAULT","IStartFindFaultGame", null);
		if (findFaultGame != null) {
			findFaultGame.startFindFaultGameActivity(context);
		} else {
			JHToastUtils.showShortToast("不支持此功能");
		}	
	}
	
	/**
	 *   点击广告调用
	 */
	public void setEnergyAdCost(final Context context, AdvertiseResponseDTO dto, final int visitType) {

		// dto must be non-null because its fields are read at once. AppId and FromAppId both take
		// the current app id. Login state decides UserId and IsAnon: a logged-in user sends their
		// own id with IsAnon false, and otherwise the constant in the else branch is sent with
		// IsAnon true.
		ArrayMap<String, Object> map = new ArrayMap<>();
		map.put("ADId", dto.getADId());
		map.put("ADPageCode",dto.getAdPageCode());
		map.put("AdPosition", dto.getAdPosition());
		map.put("AppId", AppSystem.getInstance().getAppId());
		map.put("FromAppId", AppSystem.getInstance().getAppId()); // 来源应用ID
		if (ILoginService.getIntance().isUserLogin()) {
			map.put("UserId", ILoginService.getIntance().getLoginUserId());
		} else {
			map.put("UserId", "00000000-0000-0000-0000-000000000000");
		}
		map.put("ProductType", dto.getAdProductType());
		map.put("IsAnon", !ILoginService.getIntance().isUserLogin());
		map.put("VisitType", visitType);
		map.put("AppVersion", AppSystem.getInstance().getVersionName());
		map.put("PhoneBrand", android.os.Build.BRAND);
		map.put("PhoneModel", android.os.Build.MODEL);
		map.put("Device_Model", android.os.Build.MODEL);
		map.put("Device_Info", android.os.Build.VERSION.RELEASE); // 操作系统
		map.put("ClientType", "android"); // 客户端类型
		map.put("ShareId", dto.getShareId()); // 分享Id
		
		// The submit service is resolved by component name. When it is absent, the cost is not
		// sent and nothing is logged.
		ISubmitAdvertise advertise =  (ISubmitAdvertise) ImplerControl.getInstance().getImpl( "advertisement", "ISubmitAdvertise", null);
		if (advertise != null) {
			advertise.setEnergyADCost(map, new IGetAdData<EnergyAdCostBean>() {
				@Override
				public void getAdSuccess(final EnergyAdCostBean bean) {
					// A reward dialog appears only when ret is true, obj is present and its popup
					// flag is set. The dialog uses the current top context from AdvertisementApp,
					// not the context passed in. The error callback ignores its message.
					if (bean.isRet() && bean.getObj() != null) {
						if (bean.getObj().isPopup()) {
							new PositiveEnergyRawardDialog(
									AdvertisementApp.getAdvertisementApp().getNowTopContext(),
									bean.getObj().getAmountText(),
									bean.getObj().getGuideWords())
									.createAlertDialog();
						}
					}
				}

				@Override
				public void getADError(String message) {

				}
			});
		}
	}


	/**
	 * 上传广告的访问事件，有奖励金额时按产品类型弹出奖励框
	 */
	private void visitAd(final Context context, AdvertiseResponseDTO dto, final int productType, final int visitType) {
		// productType holds whatever clickAdvertiseNew passed as showType. The user id comes from
		// ContextDTO rather than ILoginService, and the ad page code is fixed.
		ReqUserVisitCostAD mReqUserVisitCostAD = new ReqUserVisitCostAD();
		mReqUserVisitCostAD.setAppId(AppSystem.getInstance().getAppId());
		mReqUserVisitCostAD.setFromAppId(AppSystem.getInstance().getAppId());
		mReqUserVisitCostAD.setUserId(ContextDTO.getUserId());
		mReqUserVisitCostAD.setProductType(productType);
		mReqUserVisitCostAD.setIsAnon(! ILoginService.getIntance().isUserLogin());
		mReqUserVisitCostAD
				.setAdPageCode("a00012");
		mReqUserVisitCostAD.setClientType("android");
		mReqUserVisitCostAD.setADId(dto.getADId());
		// AdPosition arrives as a string. Integer.parseInt throws NumberFormatException if it is
		// null or not a plain integer, and that stops the request before it is sent.
		mReqUserVisitCostAD.setAdPosition(Integer.parseInt(dto.getAdPosition()));
		mReqUserVisitCostAD.setDeviceId(DeviceUtils.getDeviceId());
		mReqUserVisitCostAD.setVisitType(visitType);
		mReqUserVisitCostAD.setAppVersion(AppSystem.getInstance().getVersionName());
		mReqUserVisitCostAD.setPhoneBrand(android.os.Build.BRAND);
		mReqUserVisitCostAD.setPhoneModel(android.os.Build.MODEL);
		mReqUserVisitCostAD.setDevice_model(android.os.Build.MODEL);
		mReqUserVisitCostAD.setDevice_info(android.os.Build.VERSION.RELEASE); // 操作系统
		
		ISubmitAdvertise advertise =  (ISubmitAdvertise) ImplerControl.getInstance().getImpl( "advertisement", "ISubmitAdvertise", null);
		if (advertise != null) {
			advertise.userVisitCostAD(mReqUserVisitCostAD, new IUserVisitCostAD() {
				@Override
				public void userVisitCostAdSuccess(ResUserVisitCostAD response) {
					Log.e("ppp", productType + "//" );
					if (response.getObj() != null && response.getObj().isRet()) {
						// With a positive amount, productType 32 or 60 shows the dialog for any
						// visitType. Types 27, 59, 61, 62, 63, 74 and 75 show it only when
						// visitType is 0, and any other productType shows nothing. A zero or
						// negative amount never shows a dialog.
						if (response.getObj().getAmount() > 0) {
							// 判断一下是什么
							if (productType == 32 || productType == 60) {
								new AdRawardDialog(AdvertisementApp.getAdvertisementApp().getNowTopContext(), response.getObj().getAmount()).createAlertDialog();;
							} else if (productType == 27 ||  productType == 59 || productType == 75 || productType == 61 || productType == 74 || productType == 63 || productType == 62) {
								if (visitType == 0) { // 是点击才弹框
									new AdRawardDialog(AdvertisementApp.getAdvertisementApp().getNowTopContext(), response.getObj().getAmount()).createAlertDialog();;
								}
							}
						}
					}
				}

				@Override
				public void userVisitCostAdError(String message) {
					Log.e("ppp", productType + "//" );
				}
			});
		} else {
			// When the submit service is absent, the visit is only written to standard error and
			// is not sent.
			System.err.println("--AdvertisementReflection.java submitAdvertise error"); 
		}
	}
	
	
	/**
	 *  提交广告浏览统计，不处理返回结果
	 */
	public void browseAd(AdvertiseResponseDTO dto, final int productType, final int visitType) {
		// Builds the same request as visitAd but posts it straight through HttpRequestUtils to the
		// no-cost visit endpoint with a null callback. No result handling or dialog follows, and
		// no Context is needed. The same parseInt precondition on AdPosition applies.
		ReqUserVisitCostAD mReqUserVisitCostAD = new ReqUserVisitCostAD();
		mReqUserVisitCostAD.setAppId(AppSystem.getInstance().getAppId());
		mReqUserVisitCostAD.setFromAppId(AppSystem.getInstance().getAppId());
		mReqUserVisitCostAD.setUserId(ContextDTO.getUserId());
		mReqUserVisitCostAD.setProductType(productType);
		mReqUserVisitCostAD.setIsAnon(! ILoginService.getIntance().isUserLogin());
		mReqUserVisitCostAD.setAdPageCode("a00012");
		mReqUserVisitCostAD.setClientType("android");
		mReqUserVisitCostAD.setADId(dto.getADId());
		mReqUserVisitCostAD.setAdPosition(Integer.parseInt(dto.getAdPosition()));
		mReqUserVisitCostAD.setDeviceId(DeviceUtils.getDeviceId());
		mReqUserVisitCostAD.setVisitType(visitType);
		mReqUserVisitCostAD.setAppVersion(AppSystem.getInstance().getVersionName());
		mReqUserVisitCostAD.setPhoneBrand(android.os.Build.BRAND);
		mReqUserVisitCostAD.setPhoneModel(android.os.Build.MODEL);
		mReqUserVisitCostAD.setDevice_model(android.os.Build.MODEL);
		mReqUserVisitCostAD.setDevice_info(android.os.Build.VERSION.RELEASE); // 操作系统
		HttpRequestUtils.postHttpData(mReqUserVisitCostAD, HttpUtil.ADVERISEMENT_UserVisitNoCostAD(), null, ResUserVisitCostAD.class);
	}
	   
	   
	/**
	 * A static method that opens the ad's URL in the web view with a title derived from the URL.
	 * It touches no instance state.
	 */
	public static void startHtmlActivityOnClickAd(Context context,
					AdvertiseResponseDTO adv, int productType , String showType) {
		if (adv == null) {
			return;
		}
		AdsSubmitRequestDTO adsSubmitRequestDTO = new AdsSubmitRequestDTO(
				getAdDeviceId(context), adv.getADId(), AppSystem.getInstance()
						.getAppId(), productType, ContextDTO.getUserId(),
				!ILoginService.getIntance().isUserLogin(), showType,1);
		List<AdsSubmitRequestDTO> adList = new ArrayList<AdsSubmitRequestDTO>();
		adList.add(adsSubmitRequestDTO);
		String url = adv.getURL();
		String title=adTitle;
		// The title starts empty and is set from the commodityIds query value, with the key
		// matched case-insensitively. For example, commodityIds=11 gives storeTitle,
		// commodityIds=11,12 gives storeTitles, and a URL without that key keeps the empty title.
		if(!TextUtils.isEmpty(url) && url.startsWith(AddressConfig.getInstance().getAddress("BTPAddress"))){
			title = "";
			Map<String, String> kvHash = UrlResolution.URLRequest(url);
			for (String key : kvHash.keySet()) {
				if(key.equalsIgnoreCase("commodityIds")){
					// split returns at least one element for any string, so an empty value still
					// counts as one id and yields storeTitle.
					String[] ids = kvHash.get(key).split(",");
					if(ids.length == 1){
						title = storeTitle;
					}else if(ids.length > 1){
						title = storeTitles;
					}
				}
				if(key.equalsIgnoreCase("appId")){
					String appId =kvHash.get(key);
				}
			}
		}
		// The web view is started even when the URL is null or empty.
		JHWebViewData data=new JHWebViewData();
		data.setTitle(title);
		data.setUrl(url);
		JHWebReflection.startJHWebview(context,data);
	}
	

	/**
	 * 广告浏览提交(单条)
	 * 
	 * @param context
	 * @param adv
	 * @param productType
	 */
	public void browseAdvertise(Context context, AdvertiseResponseDTO adv,
			int productType,String showType) {
		// Same as the first single-ad overload, but forwards the caller's showType.
		if (adv == null) {
			return;
		}
		checkAndSumbitAds(context, adv, productType, showType, 0);
	}

	/**
	 * 广告浏览提交(多个)
	 * 
	 * @param context
	 * @param adv
	 * @param productType
	 */
	public void browseAdvertise(Context context, List<AdvertiseResponseDTO> adv,
			int productType,String showType) {
		if (adv == null || adv.size() <= 0) {
			return;
		}
		checkAndSumbitAds(context, adv, productType, showType, 0);
	}

	/**
	 * 广告点击提交
	 * @param context
	 * @param adv
	 * @param showType
	 */
	public void clickAdvertise(Context context, AdvertiseResponseDTO adv,
			int productType, String showType) {
		if (adv == null) {
			return;
		}
		// The visit is submitted before navigation, through the overload without showType and with
		// visitType 0.
		checkAndSumbitAds(context, adv, productType, 0);
		startHtmlActivityOnClickAd(context, adv, productType,showType);
	}

	/**
	 * Wraps one ad in a single-element list for AdvertiseLoadManager, adding showType, visitType
	 * and fixed page-code and flag values. Unlike the list overload, it does not check the user
	 * id, ad id or content before submitting.
	 */
	private void checkAndSumbitAds(Context context, AdvertiseResponseDTO adv,
			int productType, String showType, int visitType) {
		List<AdsSubmitRequestDTO> adList = new ArrayList<AdsSubmitRequestDTO>();
		AdsSubmitRequestDTO adsSubmitRequestDTO = new AdsSubmitRequestDTO(
				getAdDeviceId(context), adv.getADId(), AppSystem.getInstance()
						.getAppId(), productType, ContextDTO.getUserId(),
				!ILoginService.getIntance().isUserLogin(), showType,visitType,"a00001","0",1);
		adList.add(adsSubmitRequestDTO);
		AdvertiseLoadManager.sumbitAdvertise(context, adList);
	}

	/**
	 * The same single-ad submission without showType, built with the shorter AdsSubmitRequestDTO
	 * constructor. Only the click entry points call it, always with visitType 0.
	 */
	private void checkAndSumbitAds(Context context, AdvertiseResponseDTO adv,
			int productType, int visitType) {
		AdsSubmitRequestDTO adsSubmitRequestDTO = new AdsSubmitRequestDTO(
				getAdDeviceId(context), adv.getADId(), AppSystem.getInstance()
						.getAppId(), productType, ContextDTO.getUserId(),
				!ILoginService.getIntance().isUserLogin(), visitType,"a00001","0");
		List<AdsSubmitRequestDTO> adList = new ArrayList<AdsSubmitRequestDTO>();
		adList.add(adsSubmitRequestDTO);
		AdvertiseLoadManager.sumbitAdvertise(context, adList);
	}

	/**
	 * Joins the hardware device id and MAC address with an underscore. A null part becomes the
	 * text null through string concatenation, so device id abc with no MAC gives abc_null. Each
	 * call builds a new HardwareInfo from the context.
	 */
	private static String getAdDeviceId(Context context) {
		HardwareInfo hardwareInfo = new HardwareInfo(context);
		String deviceId = hardwareInfo.getDeviceId();
		String macAddress = hardwareInfo.getMacAddress();
		return deviceId + "_" + macAddress;
	}

	private void checkAndSumbitAds(Context context,
			List<AdvertiseResponseDTO> advList, int productType,
			String showType, int visitType) {
		// An ad is included only if a user id exists, its ad id is non-null and its content is
		// non-empty. For example, three ads where one has empty content submit two requests. If
		// none qualify, nothing is sent.
		if (advList == null || advList.size() == 0) {
			return;
		}
		List<AdsSubmitRequestDTO> adList = new ArrayList<AdsSubmitRequestDTO>();
		for (int i = 0; i < advList.size(); i++) {
			if (ContextDTO.getUserId() != null && advList.get(i).getADId() != null && !TextUtils.isEmpty(advList.get(i).getContent())) {
				AdsSubmitRequestDTO adsSubmitRequestDTO = new AdsSubmitRequestDTO(
						getAdDeviceId(context), advList.get(i).getADId(),
						AppSystem.getInstance().getAppId(), productType,
						ContextDTO.getUserId(),
						!ILoginService.getIntance().isUserLogin(), showType,
						visitType);
				adList.add(adsSubmitRequestDTO);
			}
		}
		if (adList.size() > 0) {
			AdvertiseLoadManager.sumbitAdvertise(context, adList);
		}
	}

	/**
	 * Shared by every caller of the singleton. showLoading sets it and hideLoading clears it, so
	 * overlapping openAdSui calls use the same dialog.
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * 取消加载等待框
	 */
	private void hideLoading() {
		// The field is cleared only when the dialog was showing. A created but hidden dialog is
		// kept and reused by the next showLoading, even if that call passes a different context.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 显示加载等待框
	 */
	private void showLoading(Context context) {
		if (context == null) {
			return;
		}
		// A dialog is created only when none is held, so a later call while one exists simply
		// shows it again.
		if (progressDialog == null) {
			progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
		}
		// Any exception from show is caught and ignored, so openAdSui still goes on to initialize
		// and request the ad.
		try {
			progressDialog.show();
		} catch (Exception e) {

		}
	}
}
