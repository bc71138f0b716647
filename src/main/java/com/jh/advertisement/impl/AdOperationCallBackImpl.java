/*
 * Adapts several third-party ad SDKs to the IAdOperationCallBack interface. The SDK is chosen from
 * the bean's AdAllPlatformEnum and the ad kind from its AdTypeEnum. A caller runs one of the
 * initAd overloads first; it stores the bean, callback and host, builds the SDK object for that
 * kind and wires its listener. loadAd then shows or requests the ad on the object built there.
 * Every SDK listener forwards its events to the shared IThreeAdCallBack, mapping each SDK's own
 * event names onto onAdReceive, onAdReady, onAdExpose, onAdClick, onAdClose, onAdFailed, onReward
 * and the video events. The AD_KUAI_YOU and AD_BEI_ZI branches start loading inside initAd, while
 * AD_SHU_YIN and AD_MOBILE wait for loadAd.
 */
package com.jh.advertisement.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.admobiletop.adsuyi.ad.ADSuyiFullScreenVodAd;
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd;
import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd;
import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil;

import com.beizi.fusion.NativeAdListener;
import com.jh.advertisement.adapter.AdFeedListAdapter;
import com.jh.advertisement.adapter.AdKuaiYouFeedListAdapter;
import com.jh.advertisement.adapter.NativeAdAdapter;
import com.jh.advertisement.adapter.holder.AdBeiZiFeedListAdapter;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.norradex.publicAdvertisementInterface.bean.LoadAdBean;
import com.norradex.publicAdvertisementInterface.interfaces.IAdOperationCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack;
import com.kuaiyou.open.AdManager;
import com.kuaiyou.open.InstlManager;
import com.kuaiyou.open.NativeAd;
import com.kuaiyou.open.NativeManager;
import com.kuaiyou.open.VideoManager;
import com.kuaiyou.open.interfaces.AdViewInstlListener;
import com.kuaiyou.open.interfaces.AdViewNativeListener;
import com.kuaiyou.open.interfaces.AdViewVideoListener;

import java.util.ArrayList;
import java.util.List;

import pro.dxys.ad.AdSdkDialog;
import pro.dxys.ad.AdSdkFeed;
import pro.dxys.ad.AdSdkFullScreen;
import pro.dxys.ad.AdSdkReward;
import pro.dxys.ad.listener.OnAdSdkDialogListener;
import pro.dxys.ad.listener.OnAdSdkFullScreenListener;
import pro.dxys.ad.listener.OnAdSdkRewardListener;
import pro.dxys.ad.listener.OnLoadAdSdkExpressListener;

/**
 * One instance holds at most one object per SDK and ad kind in its fields. Nothing here clears
 * those fields, so a second initAd with another kind leaves the objects from the first call in
 * place next to the new one.
 */
public class AdOperationCallBackImpl implements IAdOperationCallBack {

    /**
     * Bean from the latest initAd call. loadAd reads the platform, type, ad ID and scene ID from
     * it, so it has to describe the same ad kind as the objects built during init.
     */
    private LoadAdBean mLoadAdBean;
    /**
     * Host activity. When a fragment is stored, most init paths overwrite it with
     * mFragment.getActivity(). Listeners read it later, when they show or play an ad, so they use
     * whatever activity was current at the last init.
     */
    private Activity mActivity;
    /**
     * Set only by the Fragment overload and never cleared. Once set, it takes precedence over
     * mActivity in every later init and show step, even after a call to the Activity overload.
     */
    private Fragment mFragment;
    /**
     * Receiver of all forwarded events. It is replaced only when initAd gets a non-null callback,
     * so passing null keeps the previous one. Every listener checks it for null before forwarding,
     * so events with no receiver are dropped.
     */
    private IThreeAdCallBack mIThreeAdCallBack;
    /**
     * AD_MOBILE objects, one per ad kind. Each is created on the first init for its kind and
     * reused afterwards, but its listener is replaced on every init.
     */
    private ADSuyiNativeAd adSuyiNativeAd;
    private ADSuyiInterstitialAd interstitialAd;
    private ADSuyiFullScreenVodAd fullScreenVodAd;
    private ADSuyiRewardVodAd rewardVodAd;
    /**
     * AD_SHU_YIN objects. adSdkDialog is created only once; the full-screen, reward and feed
     * objects are rebuilt on each init for their kind.
     */
    private AdSdkDialog adSdkDialog;
    private AdSdkFullScreen adSdkFullScreen;
    private AdSdkFeed adSdkFeed;
    private AdSdkReward adSdkReward;
    /**
     * Passed to every AD_MOBILE object's setOnlySupportPlatform. Nothing in this class assigns it
     * after this initializer, so the value passed is null.
     */
    private String onlySupportPlatform = null;
    /**
     * AD_KUAI_YOU managers. instlManager is made once; the feed manager and both video managers
     * are rebuilt per init. The two VideoManager fields keep the full-screen and reward flows
     * apart, and each video listener calls playVideo on the manager held in its own field.
     */
    private NativeManager nativeManager;
    private InstlManager instlManager;
    private VideoManager patchVideoManager;
    private VideoManager rewardVideoManager;

    /**
     * Shows or requests the ad that initAd prepared. Nothing happens unless the bean is set, its
     * ad ID is non-empty and its type is set. The ad ID must be non-empty even for platforms whose
     * branch never reads it.
     */
    @Override
    public void loadAd() {
        if (mLoadAdBean != null) {
            if(!TextUtils.isEmpty(mLoadAdBean.getAd())){
                if(mLoadAdBean.getAdTypeEnum()!=null){
                    // AD_SHU_YIN objects were built during init and already carry their listeners,
                    // so this branch only triggers show or, for feeds, load. A null object is
                    // skipped, as happens when init ran for another kind.
                    if(mLoadAdBean.getAdAllPlatform()==LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN){
                        switch (mLoadAdBean.getAdTypeEnum()) {
                            case FULLSCREENVOD:
                                if(adSdkFullScreen!=null)adSdkFullScreen.show();
                                break;
                            case INTERSTITIAL:
                                if(adSdkDialog!=null){
                                    // Sound is switched off right before each dialog show, so
                                    // every show is silent regardless of any earlier setting on
                                    // the dialog.
                                    adSdkDialog.setHasVoice(false);
                                    adSdkDialog.show();
                                }
                                break;
                            case INFO_FLOW:
                                if(adSdkFeed!=null)adSdkFeed.load();
                                break;
                            case REWARDVOD:
                                if(adSdkReward!=null)adSdkReward.show();
                                break;
                        }
                    }else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU) {
                        // For AD_KUAI_YOU, the managers begin loading during initAd, and the
                        // interstitial and video listeners show the ad from their ready callbacks.
                        // Every case here therefore breaks without calling anything.
                        Log.e("kuaiyou", "加载快友");
                        switch (mLoadAdBean.getAdTypeEnum()) {
                            case FULLSCREENVOD:
                            case INTERSTITIAL:
                            case INFO_FLOW:
                            case REWARDVOD:
                               break;
                        }
                    }else if(mLoadAdBean.getAdAllPlatform()==LoadAdBean.AdAllPlatformEnum.AD_MOBILE){
                        // The scene ID is set before the load below. These fields are used without
                        // a null check, so initAd must already have run with the same type on
                        // AD_MOBILE. The FULLSCREENVOD case sets no scene ID.
                        if(!TextUtils.isEmpty(mLoadAdBean.getSceneId())){//场景ID
                            switch (mLoadAdBean.getAdTypeEnum()) {
                                case FULLSCREENVOD:
                                    break;
                                case INTERSTITIAL:
                                    interstitialAd.setSceneId(mLoadAdBean.getSceneId());
                                    break;
                                case INFO_FLOW:
                                    adSuyiNativeAd.setSceneId(mLoadAdBean.getSceneId());
                                    break;
                                case REWARDVOD:
                                    rewardVodAd.setSceneId(mLoadAdBean.getSceneId());
                                    break;
                            }
                        }
                        // Each case hands the bean's ad ID to the SDK's loadAd and then calls
                        // setTimeout(5000L) on the same object. Results arrive through the
                        // listener that init attached to that object.
                        if(!TextUtils.isEmpty(mLoadAdBean.getAd())){
                            switch (mLoadAdBean.getAdTypeEnum()) {
                                case INFO_FLOW:
                                    adSuyiNativeAd.loadAd(mLoadAdBean.getAd());
                                    adSuyiNativeAd.setTimeout(5000L);
                                    break;
                                case FULLSCREENVOD:
                                    fullScreenVodAd.loadAd(mLoadAdBean.getAd());
                                    fullScreenVodAd.setTimeout(5000L);
                                    break;
                                case INTERSTITIAL:
                                    interstitialAd.loadAd(mLoadAdBean.getAd());
                                    interstitialAd.setTimeout(5000L);
                                    break;
                                case REWARDVOD:
                                    rewardVodAd.loadAd(mLoadAdBean.getAd());
                                    rewardVodAd.setTimeout(5000L);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the bean and the host, then builds the SDK object for the bean's type. A null bean or
     * a null type still overwrites the bean field but leaves every other field untouched.
     * mFragment is left as it was, so a fragment from an earlier call still wins over this
     * activity.
     */
    @Override
    public void initAd(Activity activity, LoadAdBean loadAdBean, IThreeAdCallBack iThreeAdCallBack) {
        mLoadAdBean = loadAdBean;
        if (mLoadAdBean != null&& mLoadAdBean.getAdTypeEnum()!=null) {
            // Keeping the old callback when null is passed means a re-init without a callback
            // keeps reporting to the previous receiver.
            if (iThreeAdCallBack != null) {
                mIThreeAdCallBack = iThreeAdCallBack;
            }
            mActivity = activity;
            switch (loadAdBean.getAdTypeEnum()) {
                case INTERSTITIAL:
                    initInterstitialAd();
                    break;
                case FULLSCREENVOD:
                    initFullScreenVod();
                    break;
                case REWARDVOD:
                    initRewardVod();
                    break;
                case INFO_FLOW:
                    // The feed path alone reads the width, height and container from the bean; the
                    // other kinds take only the bean's platform into account.
                    initNativeAd(loadAdBean.getWidth(), loadAdBean.getHeight(), loadAdBean.getViewContainer());
                    break;
            }
        }
    }


    /**
     * Same steps as the Activity overload, but it stores the fragment. The init helpers then
     * either pass the fragment to the AD_MOBILE constructors or take the activity from it for the
     * other SDKs. mActivity keeps its old value until a helper overwrites it.
     */
    @Override
    public void initAd(Fragment fragment, LoadAdBean loadAdBean, IThreeAdCallBack iThreeAdCallBack) {
        mLoadAdBean = loadAdBean;
        if (mLoadAdBean != null&& mLoadAdBean.getAdTypeEnum()!=null) {
            if (iThreeAdCallBack != null) {
                mIThreeAdCallBack = iThreeAdCallBack;
            }
            mFragment = fragment;
            switch (loadAdBean.getAdTypeEnum()) {
                case INTERSTITIAL:
                    initInterstitialAd();
                    break;
                case FULLSCREENVOD:
                    initFullScreenVod();
                    break;
                case REWARDVOD:
                    initRewardVod();
                    break;
                case INFO_FLOW:
                    initNativeAd(loadAdBean.getWidth(), loadAdBean.getHeight(), loadAdBean.getViewContainer());
                    break;
            }
        }
    }

    /**
     * Builds the interstitial object for the bean's platform. It dereferences mLoadAdBean without
     * a check, relying on both initAd overloads testing it first. A platform matching none of the
     * three branches gets nothing built.
     */
    private void initInterstitialAd() {
        if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN) {
            // The dialog and its listener are made only once and reused by later inits. The
            // listener reads the callback field when each event fires, so a newer callback still
            // receives the events.
            if (adSdkDialog == null) {
                if (mFragment != null) {
                    mActivity = mFragment.getActivity();
                }
                // When a fragment is stored, mActivity is now the fragment's activity, which is
                // null while the fragment is not attached.
                adSdkDialog = new AdSdkDialog(mActivity, new OnAdSdkDialogListener() {
                    @Override
                    public void onError(String s) {
                        Log.e("shuyin", s);
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdFailed(s);
                        }
                    }

                    @Override
                    public void onLoaded() {
                        Log.e("shuyin", "加载成功");
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdReceive();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdClose();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdExpose();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdClick();
                        }
                    }
                });
            }
        } else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU) {
            Log.e("kuaiyou", "初始化快友");
            // The manager is created, loaded and given its listener only once. A second
            // AD_KUAI_YOU interstitial init does not start another load, and loadAd does nothing
            // for this platform.
            if (instlManager == null) {
                if (mFragment != null) {
                    mActivity = mFragment.getActivity();
                }
                instlManager = AdManager.createInstlAd();
                // 加载插屏广告
                instlManager.loadInstlAd(mActivity,
                        "KUAIYOU_APP_ID_PLACEHOLDER",
                        "KUAIYOU_INSTL_POSID_PLACEHOLDER",
                        true);
                instlManager.setInstlListener(new AdViewInstlListener() {
                    @Override
                    public void onAdDisplayed() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdExpose();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdClose();
                        }
                    }

                    @Override
                    public void onAdReceived() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdReceive();
                        }
                    }

                    @Override
                    public void onAdReady() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdReady();
                        }
                        instlManager.showInstl(mActivity);
                    }

                    @Override
                    public void onAdFailedReceived(String s) {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdFailed(s);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (mIThreeAdCallBack != null) {
                            mIThreeAdCallBack.onAdClick();
                        }
                    }
                });
            }
        }else if(mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_MOBILE){
            // Created once and reused, using the fragment constructor when a fragment is stored.
            // The settings and listener below run on every init, and each setListener call
            // replaces the earlier listener.
            if(interstitialAd==null){
                if(mFragment!=null){
                    interstitialAd = new ADSuyiInterstitialAd(mFragment);
                }else{
                    interstitialAd = new ADSuyiInterstitialAd(mActivity);
                }
            }
            interstitialAd.setOnlySupportPlatform(onlySupportPlatform);
            interstitialAd.setListener(new ADSuyiInterstitialAdListener() {

                @Override
                public void onAdReady(ADSuyiInterstitialAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReady();
                    }
                }

                @Override
                public void onAdReceive(ADSuyiInterstitialAdInfo info) {
                    if (mFragment != null) {
                        ADSuyiAdUtil.showInterstitialAdConvenient(mFragment.getActivity(), info);
                    } else {
                        ADSuyiAdUtil.showInterstitialAdConvenient(mActivity, info);
                    }
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                }

                @Override
                public void onAdExpose(ADSuyiInterstitialAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onAdClick(ADSuyiInterstitialAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onAdClose(ADSuyiInterstitialAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(ADSuyiError error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error.toString());
                    }
                }
            });
        }
    }

    /**
     * Builds the full-screen video object for the bean's platform. Unlike the interstitial path,
     * the AD_SHU_YIN and AD_KUAI_YOU objects are rebuilt on every call and replace the previous
     * field values.
     */
    private void initFullScreenVod() {
        if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN) {
            if (mFragment != null) {
                mActivity = mFragment.getActivity();
            }
            adSdkFullScreen = new AdSdkFullScreen(mActivity, new OnAdSdkFullScreenListener() {

                @Override
                public void onAdClick() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onError(String s) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(s);
                    }
                }

                @Override
                public void onLoaded() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                }

                @Override
                public void onAdShow() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onVideoCached() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoCache();
                    }
                }
            });
        } else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_MOBILE) {
            if (fullScreenVodAd == null) {
                if (mFragment != null) {
                    fullScreenVodAd = new ADSuyiFullScreenVodAd(mFragment);
                } else {
                    fullScreenVodAd = new ADSuyiFullScreenVodAd(mActivity);
                }
            }
            fullScreenVodAd.setOnlySupportPlatform(onlySupportPlatform);
            fullScreenVodAd.setListener(new ADSuyiFullScreenVodAdListener() {
                @Override
                public void onAdClick(ADSuyiFullScreenVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onAdClose(ADSuyiFullScreenVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onAdExpose(ADSuyiFullScreenVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onAdFailed(ADSuyiError error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error.toString());
                    }
                }

                @Override
                public void onAdReceive(ADSuyiFullScreenVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                    if (mFragment != null) {
                        ADSuyiAdUtil.showFullScreenAdConvenient(mFragment.getActivity(), info);
                    } else {
                        ADSuyiAdUtil.showFullScreenAdConvenient(mActivity, info);
                    }

                }

                @Override
                public void onVideoCache(ADSuyiFullScreenVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoCache();
                    }
                }

                @Override
                public void onVideoComplete(ADSuyiFullScreenVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError(ADSuyiFullScreenVodAdInfo info, ADSuyiError error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoError();
                    }
                }
            });
        } else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU) {
            if (mFragment != null) {
                mActivity = mFragment.getActivity();
            }
            // A new manager is created, and loading starts immediately with fixed identifier
            // strings rather than the bean's ad ID.
            patchVideoManager = AdManager.createVideoAd();
            // 加载视频广告
            patchVideoManager.loadVideoAd(mActivity,
                    "KUAIYOU_APP_ID_PLACEHOLDER",
                    "KUAIYOU_FULLSCREEN_POSID_PLACEHOLDER");
            patchVideoManager.setVideoListener(new AdViewVideoListener() {
                @Override
                public void onReceivedVideo() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                }

                @Override
                public void onFailedReceivedVideo(String error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error);
                    }
                    Log.e("kuaiyou", error);
                }

                @Override
                public void onVideoReady() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReady();
                    }
                    patchVideoManager.playVideo(mActivity);
                }

                @Override
                public void onVideoStartPlayed() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoCache();
                    }
                }

                @Override
                public void onVideoFinished() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoComplete();
                    }
                }

                @Override
                public void onVideoClicked() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onVideoClosed() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onRewarded(String errorType) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onReward();
                    }
                }

                @Override
                public void onPlayedError(String error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoError();
                    }
                    Log.e("kuaiyou", error);
                }
            });
            // The orientation is copied from the activity's requested orientation after loading
            // has started. mActivity must be non-null here, or this call throws.
            patchVideoManager.setVideoOrientation(mActivity.getRequestedOrientation());
        }
    }

    /**
     * Builds the rewarded video object for the bean's platform. It follows the same per-platform
     * pattern as initFullScreenVod and adds onReward forwarding.
     */
    private void initRewardVod() {
        if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN) {
            if (mFragment != null) {
                mActivity = mFragment.getActivity();
            }
            adSdkReward = new AdSdkReward(mActivity, new OnAdSdkRewardListener() {
                @Override
                public void onError(String s) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(s);
                    }
                }

                @Override
                public void onAdLoad() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                }

                @Override
                public void onVideoCached() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoCache();
                    }
                }

                @Override
                public void onAdShow() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onAdClick() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onAdClose(boolean b) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onReward() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onReward();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoComplete();
                    }
                }
            });
        } else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_MOBILE) {
            // Created once and reused, like the AD_MOBILE interstitial and full-screen objects.
            // The listener is replaced on each init.
            if (rewardVodAd == null) {
                if (mFragment != null) {
                    rewardVodAd = new ADSuyiRewardVodAd(mFragment);
                } else {
                    rewardVodAd = new ADSuyiRewardVodAd(mActivity);
                }
            }
            rewardVodAd.setOnlySupportPlatform(onlySupportPlatform);
            rewardVodAd.setListener(new ADSuyiRewardVodAdListener() {
                @Override
                public void onAdClick(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onAdClose(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onAdExpose(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onAdFailed(ADSuyiError error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error.toString());
                    }
                }

                @Override
                public void onAdReceive(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                    if (mFragment != null) {
                        ADSuyiAdUtil.showRewardVodAdConvenient(mFragment.getActivity(), info);
                    } else {
                        ADSuyiAdUtil.showRewardVodAdConvenient(mActivity, info);
                    }
                }

                @Override
                public void onReward(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onReward();
                    }
                }

                @Override
                public void onVideoCache(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoCache();
                    }
                }

                @Override
                public void onVideoComplete(ADSuyiRewardVodAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError(ADSuyiRewardVodAdInfo info, ADSuyiError error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoError();
                    }
                }
            });
        } else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU) {
            if (mFragment != null) {
                mActivity = mFragment.getActivity();
            }
            // A separate manager from the full-screen one. It loads immediately with its own fixed
            // identifier strings and plays itself from onVideoReady.
            rewardVideoManager = AdManager.createVideoAd();
            // 加载视频广告
            rewardVideoManager.loadVideoAd(mActivity,
                    "KUAIYOU_APP_ID_PLACEHOLDER",
                    "KUAIYOU_REWARD_POSID_PLACEHOLDER");
            rewardVideoManager.setVideoListener(new AdViewVideoListener() {
                @Override
                public void onReceivedVideo() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                }

                @Override
                public void onFailedReceivedVideo(String error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error);
                    }
                    Log.e("kuaiyou", error);
                }

                @Override
                public void onVideoReady() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReady();
                    }
                    // rewardVideoManager is read when the event fires, so a newer reward init that
                    // replaces the field changes which manager plays.
                    rewardVideoManager.playVideo(mActivity);
                }

                @Override
                public void onVideoStartPlayed() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoCache();
                    }
                }

                @Override
                public void onVideoFinished() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoComplete();
                    }
                }

                @Override
                public void onVideoClicked() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onVideoClosed() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onRewarded(String errorType) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onReward();
                    }
                }

                @Override
                public void onPlayedError(String error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onVideoError();
                    }
                    Log.e("kuaiyou", error);
                }
            });
            rewardVideoManager.setVideoOrientation(mActivity.getRequestedOrientation());
        }
    }


    /**
     * Builds the feed list and the SDK object for the bean's platform. The AD_SHU_YIN, AD_KUAI_YOU
     * and AD_BEI_ZI branches convert width with px2dip before passing it on. AD_MOBILE passes
     * width and height to ADSuyiAdSize unchanged.
     */
    private void initNativeAd(int width, int height, ViewGroup viewContainer) {
        // Without a container there is nowhere to attach the list, so a toast is shown and nothing
        // is built. No failure is sent to the callback.
        if (viewContainer == null) {
            BaseToast.getInstance(AppSystem.getInstance().getContext(), "展示广告信息流类型容器不可为空").show();
            return;
        }
        if (mFragment != null) {
            mActivity = mFragment.getActivity();
        }
        // Clearing the container first means the AD_MOBILE receive check, which adds the list only
        // while the container has no children, sees an empty container on the first receive.
        viewContainer.removeAllViews();
        // A fresh RecyclerView is made on every call and captured by the listeners below, which
        // attach it to the container once ads arrive.
        RecyclerView rvList = new RecyclerView(mActivity);
        // LinearLayout params with 10 dp margins on the left, right and bottom. At density 2.75,
        // dip2px turns 10 into 28 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dip2px(mActivity, 10f), 0, dip2px(mActivity, 10f), dip2px(mActivity, 10f));
        rvList.setLayoutParams(layoutParams);
        // The horizontal layout combined with PagerSnapHelper makes each swipe settle on a single
        // item, so several ads page side by side.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        pagerSnapHelper.attachToRecyclerView(rvList);
        if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN) {
            AdFeedListAdapter adapter = new AdFeedListAdapter(mActivity, new ArrayList<>(), viewContainer, mIThreeAdCallBack);
            rvList.setAdapter(adapter);
            // Built with 1 and the width converted to dp; for example, 1080 px at density 3.0
            // becomes 360. Loading starts only when loadAd calls adSdkFeed.load().
            adSdkFeed = new AdSdkFeed(mActivity, 1, px2dip(mActivity, width), new OnLoadAdSdkExpressListener() {
                @Override
                public void onError(String s) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(s);
                    }
                    // A failure hides the whole container, including any list already added to it.
                    viewContainer.setVisibility(View.GONE);
                    Log.e("kkk", s);
                }

                @Override
                public void onLoaded(List<AdSdkFeed.AdSdkFeedHolder> list) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                    // The container is made visible before the list is attached, which undoes any
                    // earlier hiding by onError.
                    if (viewContainer.getVisibility() != View.VISIBLE) {
                        viewContainer.setVisibility(View.VISIBLE);
                    }
                    // rvList is added only while it has no parent. Later callbacks for the same
                    // list only add data.
                    if (rvList.getParent() == null) {
                        viewContainer.addView(rvList);
                    }
                    adapter.addData(list);
                }
            });
        } else if (mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_MOBILE) {
            // A new adapter is made per init. The ADSuyiNativeAd may be reused from an earlier
            // call, but its listener below is replaced and refers to this adapter and this list.
            NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(mActivity);
            rvList.setAdapter(nativeAdAdapter);
            if (adSuyiNativeAd == null) {
                if (mFragment != null) {
                    adSuyiNativeAd = new ADSuyiNativeAd(mFragment);
                } else {
                    adSuyiNativeAd = new ADSuyiNativeAd(mActivity);
                }
            }
            // The size is passed as given, without the px2dip conversion the other branches apply.
            ADSuyiExtraParams adSuyiExtraParams = new ADSuyiExtraParams.Builder()
                    .adSize(new ADSuyiAdSize(width, height))
                    .build();
            adSuyiNativeAd.setLocalExtraParams(adSuyiExtraParams);
            adSuyiNativeAd.setOnlySupportPlatform(onlySupportPlatform);
            adSuyiNativeAd.setListener(new ADSuyiNativeAdListener() {
                @Override
                public void onAdClick(ADSuyiNativeAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                }

                @Override
                public void onAdClose(ADSuyiNativeAdInfo info) {
                    // A closed ad is removed from the adapter. When the last one goes, the list is
                    // detached and the container hidden.
                    nativeAdAdapter.removeData(info);
                    if (nativeAdAdapter.getItemCount() == 0) {
                        viewContainer.removeAllViews();
                        viewContainer.setVisibility(View.GONE);

                    }
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                }

                @Override
                public void onAdExpose(ADSuyiNativeAdInfo info) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onAdFailed(ADSuyiError error) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error.toString());
                    }
                    // A failure hides the container only when nothing has been loaded yet; ads
                    // already in the list stay visible.
                    if (nativeAdAdapter.getItemCount() == 0) {
                        viewContainer.removeAllViews();
                        viewContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
                    // Items reach the adapter before the list is attached. The list is attached
                    // and shown only while the container has no children, so later receives just
                    // append items.
                    nativeAdAdapter.addData(list);

                    if (viewContainer.getChildCount() == 0) {
                        viewContainer.addView(rvList);
                        viewContainer.setVisibility(View.VISIBLE);
                    }
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                }

                @Override
                public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) {
                    nativeAdAdapter.removeData(info);
                    if (nativeAdAdapter.getItemCount() == 0) {
                        viewContainer.removeAllViews();
                        viewContainer.setVisibility(View.GONE);
                    }
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(error.toString());
                    }
                }
            });
        }else if(mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU){
            AdKuaiYouFeedListAdapter adapter = new AdKuaiYouFeedListAdapter(mActivity, new ArrayList<>(), viewContainer, mIThreeAdCallBack);
            rvList.setAdapter(adapter);
            // A new manager is created, and loading starts with fixed identifier strings. The
            // listener is attached after loadNativeAd, and setAdSize and requestAd follow it.
            nativeManager = AdManager.createNativeAd();
            //加载原生广告
            nativeManager.loadNativeAd(mActivity,
                    "KUAIYOU_APP_ID_PLACEHOLDER",
                    "KUAIYOU_NATIVE_POSID_PLACEHOLDER");
            //设置原生广告监听
            nativeManager.setNativeListener(new AdViewNativeListener() {
                @Override
                public void onNativeAdReceived(final ArrayList<NativeAd> nativeAds) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                    if (viewContainer.getVisibility() != View.VISIBLE) {
                        viewContainer.setVisibility(View.VISIBLE);
                    }
                    // Unlike the AD_SHU_YIN path, this adds rvList on every receive.
                    viewContainer.addView(rvList);
                    adapter.addData(nativeAds);
                }

                @Override
                public void onNativeAdReceiveFailed(String s) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdFailed(s);
                    }
                    viewContainer.setVisibility(View.GONE);
                }
            });
            //设置原生广告尺寸
            nativeManager.setAdSize(px2dip(mActivity,width), 0);
            // The size set just above uses the dp width from px2dip and 0 as the height; requestAd
            // is called only after the listener and the size are in place.
            nativeManager.requestAd(1);
        }else if(mLoadAdBean.getAdAllPlatform() == LoadAdBean.AdAllPlatformEnum.AD_BEI_ZI){
            // Unlike the AD_SHU_YIN and AD_KUAI_YOU adapters, this one gets neither the container
            // nor the callback.
            AdBeiZiFeedListAdapter adapter = new AdBeiZiFeedListAdapter(mActivity, new ArrayList<>());
            rvList.setAdapter(adapter);
            // Built with the listener, 5000L and 1, and held only in this local variable. Loading
            // begins at once below, since loadAd has no AD_BEI_ZI branch.
            com.beizi.fusion.NativeAd nativeAd = new com.beizi.fusion.NativeAd(mActivity, "BEIZI_NATIVE_AD_ID_PLACEHOLDER", new NativeAdListener() {
                @Override
                public void onAdFailed(int s) {
                    Log.i("BeiZisDemo", " Native ad onAdFailed " + s);
                    if (mIThreeAdCallBack != null) {
                        // The integer failure code is forwarded as its decimal text.
                        mIThreeAdCallBack.onAdFailed(""+s);
                    }
                }

                @Override
                public void onAdLoaded(View view) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdReceive();
                    }
                    Log.i("BeiZisDemo", " Native ad onAdLoaded");
                    if (viewContainer.getVisibility() != View.VISIBLE) {
                        viewContainer.setVisibility(View.VISIBLE);
                    }
                    viewContainer.addView(rvList);
                    ArrayList<View> nativeViews = new ArrayList<>();
                    nativeViews.add(view);
                    adapter.addData(nativeViews);
                }

                @Override
                public void onAdShown() {
                    Log.i("BeiZisDemo", " Native ad onAdShown");
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdExpose();
                    }
                }

                @Override
                public void onAdClosed() {
                    Log.i("BeiZisDemo", " Native ad onAdClosed");
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                    // Closing removes every child of the container, the list included, but leaves
                    // the container's visibility as it was.
                    if (null != viewContainer && viewContainer.getChildCount() > 0) {
                        viewContainer.removeAllViews();
                    }
                }

                @Override
                public void onAdClosed(View view) {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClose();
                    }
                    if (null != viewContainer && viewContainer.getChildCount() > 0) {
                        viewContainer.removeAllViews();
                    }
                }

                @Override
                public void onAdClick() {
                    if (mIThreeAdCallBack != null) {
                        mIThreeAdCallBack.onAdClick();
                    }
                    Log.i("BeiZisDemo", " Native ad onAdClick");
                }
            },5000L,1);
            // Width is converted to dp before the load; the height passed is 0.0F.
            nativeAd.loadAd(px2dip(mActivity,width),0.0F);
        }
    }


    //根据手机分辨率从DP转成PX
    private int dip2px(Context context, float dpValue) {
        // Multiplies by the display density and adds 0.5 before the int cast, rounding to the
        // nearest pixel for non-negative input. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //根据手机分辨率从PX转成DP
    private int px2dip(Context context, float pxValue) {
        // Divides by the density and adds 0.5 before truncating. For example, 1080 px at density
        // 2.75 is 392.7, plus 0.5 gives 393 dp.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
