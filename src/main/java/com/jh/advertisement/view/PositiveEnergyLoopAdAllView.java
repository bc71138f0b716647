/*
 * Builds a horizontally paged ad carousel inside a caller-supplied container. The constructor
 * sends one ad request, and the success callback picks one of two paths from the response's
 * platform type. For type 0, the view inflates its own layout, fills a snapping RecyclerView, adds
 * indicator dots and starts a timer-driven auto-scroll that pauses while the user touches it. For
 * type 1, the first returned item goes to a third-party ad loader that renders straight into the
 * container. Each own ad ID is reported as exposed at most once, and third-party exposures and
 * clicks are reported as they arrive; a missing, empty or failed response hides the container.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.adapter.PositiveEnergyLoopAdapter;
import com.jh.advertisement.impl.AdOperationCallBackImpl;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.bean.EnergyAdCostBean;
import com.norradex.publicAdvertisementInterface.bean.LoadAdBean;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IPromotionCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   :正能量广告轮播视图
 */
public class PositiveEnergyLoopAdAllView extends LinearLayout {

    /**
     * Created only by initView, so it is null until a type-0 response with data has arrived.
     */
    private RecyclerView rv_item;
    private LinearLayout ll_add_point;

    private Context mContext;
    /**
     * Created lazily by openTimTask and reused afterwards; closeTimTask clears its queue but keeps
     * the instance.
     */
    private AutoPlayTaskHandler handler;

    private PositiveEnergyLoopAdapter mPositiveEnergyLoopAdapter;
    /**
     * Item count of the own-ad response; auto-play and touch handling act only when it is above 1.
     */
    private int dataSize = 0;
    /**
     * Adapter position of the page that last snapped into place, updated when scrolling goes idle
     * and read by handleAutoPlay to pick the next page.
     */
    private int currentPosition;
    /**
     * Milliseconds between auto-scroll steps, replaced by the server value or by 5000 once own ads
     * arrive.
     */
    private int AutoPlayInterval = 1000;//轮播间隔
    private boolean IsAutoPlayAble;//是否轮播
    private String alias;
    /**
     * Stays -1 for third-party, empty or failed responses, so dispatchTouchEvent only pauses and
     * resumes the timer for own ads.
     */
    private int platformType = -1;//0:自己广告 1：三方广告
    /**
     * IDs already reported as exposed; setEnergyReward checks it so a page that snaps into view
     * again sends no second report.
     */
    private List<String> adIds = new ArrayList<>();
    /**
     * Parent that either holds this view (own ads) or is handed to the third-party loader (type
     * 1).
     */
    private ViewGroup viewContainer;
    /**
     * Target size in pixels; height may be recalculated from the server's aspect ratio before the
     * adapter is created.
     */
    private int width;
    private int height;

    /**
     * The view is not attached to anything yet; it adds itself to viewContainer only if own ads
     * come back.
     */
    public PositiveEnergyLoopAdAllView(Context mContext, int productType,  ViewGroup viewContainer, int width, int height) {
        super(mContext);
        this.mContext = mContext;
        this.width = width;
        this.height = height;
        this.viewContainer = viewContainer;
        // Clears whatever the container held, so an earlier carousel or ad is removed before the
        // new request.
        viewContainer.removeAllViews();
        // An empty store ID makes the request fall back to the store ID from AdvertisementUtils.
        initPositiveEnergyData("", productType);
    }

    /**
     * Builds the request map from app, user, device, location and role data, then fetches ads
     * asynchronously; all UI work happens in the callback.
     */
    private void initPositiveEnergyData(String storeId, int ProductType) {
        ArrayMap<String, Object> par = new ArrayMap<>();
        par.put("AppId", AppSystem.getInstance().getAppId());
        par.put("FromAppId", AppSystem.getInstance().getAppId());
        // Logged-out users get a constant user ID and IsAnon set to true, so the server can still
        // answer.
        if (ILoginService.getIntance().isUserLogin()) {
            par.put("UserId",ILoginService.getIntance().getLoginUserId());
        } else {
            par.put("UserId", "00000000-0000-0000-0000-000000000000");
        }
        par.put("ProductType", ProductType);
        par.put("IsAnon", !ILoginService.getIntance().isUserLogin());

        if (TextUtils.isEmpty(storeId)) {
            par.put("StoreId", AdvertisementUtils.getStoreId());
        } else {
            par.put("StoreId", storeId);
        }
        // Empty when no location code is known, otherwise prefixed with "3-" by getAreCode.
        par.put("AreaCode", getAreCode());
        par.put("AppVersion", AppSystem.getInstance().getVersionName());
        par.put("PhoneBrand", Build.BRAND);
        par.put("PhoneModel", Build.MODEL);
        par.put("Device_Model", Build.MODEL);
        par.put("Device_Info", Build.VERSION.RELEASE);
        par.put("ClientType", "android");
        // Asks only for the first page of at most 100 ads; no further pages are requested.
        par.put("PageSize", 100);
        par.put("PageIndex", 1);
        String role = AdvertisementUtils.getUserRole();
        par.put("RoleName", role);
        par.put("Version", 1.0);

        Log.e("ppp", "请求接口");
        GetCoastADP getCoastADP = new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
            @Override
            public void getAdSuccess(final AdvertiseResponseBean result) {
                // A null result hides the container and leaves this view unattached.
                if (result == null) {
                    viewContainer.setVisibility(GONE);
                    return;
                }

                if (result.getPlatformType() == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        // Set before any views are built, so touch handling can respond as soon as
                        // the view is on screen.
                        platformType = 0;
                        // Must run before rv_item and ll_add_point are used below, since it
                        // creates them and attaches this view to the container.
                        initView();
                        if (result.getAspectRatio() > 0) {
                            // Example: width 1080 and aspect ratio 2.0 give a height of 540; a
                            // ratio of 0 or less keeps the height the caller passed.
                            height = (int) (width / result.getAspectRatio());
                        }
                        dataSize += result.getData().size();
                        // Server values under one second are replaced by 5000 ms; for example 800
                        // becomes 5000, while 3000 is kept.
                        AutoPlayInterval = result.getAutoPlayInterval() < 1000 ? 5000 : result.getAutoPlayInterval();

                        IsAutoPlayAble = result.isAutoPlayAble();

                        // The adapter receives the final height, so the aspect-ratio change above
                        // must happen first.
                        mPositiveEnergyLoopAdapter = new PositiveEnergyLoopAdapter(result.getData(), mContext, height);
                        rv_item.setAdapter(mPositiveEnergyLoopAdapter);
                        // The first page is visible at once without a scroll, so it is reported
                        // here rather than in the scroll listener.
                        setEnergyReward(result.getData().get(0));

                        // A single ad gets no indicator dots; the dot loop in the scroll listener
                        // then does nothing.
                        if (result.getData().size() > 1) {
                            for (int i = 0, len = result.getData().size(); i < len; i++) {
                                ImageView imageView = new ImageView(mContext);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // 3 dp on each side spaces the dots evenly; dp2px turns this into
                                // pixels for the current screen.
                                layoutParams.leftMargin = dp2px(mContext, 3);
                                layoutParams.rightMargin = dp2px(mContext, 3);
                                imageView.setLayoutParams(layoutParams);
                                // Dots start with the first one selected to match the first page.
                                if (i == 0) {
                                    imageView.setImageResource(R.drawable.banner_select_positive_energy);
                                } else {
                                    imageView.setImageResource(R.drawable.banner_unselect_positive_energy);
                                }
                                ll_add_point.addView(imageView);
                            }
                        }

                        rv_item.addOnScrollListener(new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                                        try {
                                            // PagerSnapHelper returns the view it centred; its
                                            // layout params give the adapter position. Any
                                            // exception, including a missing snap view, is
                                            // swallowed, and the dots keep their previous state.
                                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mPagerSnapHelper.findSnapView(recyclerView.getLayoutManager()).getLayoutParams();
                                            currentPosition = layoutParams.getViewAdapterPosition();
                                            int childCount = ll_add_point.getChildCount();
                                            for (int i = 0; i < childCount; i++) {
                                                Log.e("weizhi", (currentPosition % ll_add_point.getChildCount()) + "//");
                                                // The position is taken modulo the dot count; for
                                                // example with 3 dots, position 4 selects dot 1.
                                                if (i == (currentPosition % ll_add_point.getChildCount())) {
                                                    ((ImageView) ll_add_point.getChildAt(i)).setImageResource(R.drawable.banner_select_positive_energy);
                                                } else {
                                                    ((ImageView) ll_add_point.getChildAt(i)).setImageResource(R.drawable.banner_unselect_positive_energy);
                                                }
                                            }
                                            // This reports the snapped item. Because
                                            // setEnergyReward skips IDs it has already seen, each
                                            // item is reported at most once.
                                            setEnergyReward(result.getData().get(currentPosition % result.getData().size()));
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        });
                        mPositiveEnergyLoopAdapter.setmOnItemClickListener(new PositiveEnergyLoopAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                int type = mPositiveEnergyLoopAdapter.getData().get(position).getPopularizingType();
                                // Popularizing types 5, 6 and 7 skip the refresh before the click
                                // is handed on; all types refresh again when promotion succeeds.
                                if (type != 5 && type != 6 && type != 7) {
                                    refreshRecycleviewUI();
                                }
                                AdvertiseOperateManager.getInstance().clickAdvertiseNew2(mContext, result.getData().get(position), 80, 0, true, new IPromotionCallBack() {
                                    @Override
                                    public void promotionSuccess() {
                                        refreshRecycleviewUI();
                                    }

                                    @Override
                                    public void promotionFailed() {

                                    }
                                });
                            }
                        });
                        // The timer starts only when there is more than one page and the server
                        // allows auto-play.
                        if (dataSize > 1 && IsAutoPlayAble) {
                            openTimTask();
                        }

                    } else {
                        viewContainer.setVisibility(GONE);
                    }
                } else if (result.getPlatformType() == 1){
                    // Only the first returned item is used for a third-party ad.
                    if (result.getData() != null && result.getData().size() > 0) {
                        AdOperationCallBackImpl ad = new AdOperationCallBackImpl();
                        LoadAdBean.AdAllPlatformEnum adAllPlatformEnum = null;
                        // Channel merchant codes 1, 2, 5 and 4 map to loader platforms; any other
                        // code leaves the platform null.
                        if (result.getData().get(0).getChannelMerchant() == 1) {
                            adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN;
                        } else  if (result.getData().get(0).getChannelMerchant() == 2) {
                            adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_KUAI_YOU;
                        } else  if (result.getData().get(0).getChannelMerchant() == 5) {
                            adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_BEI_ZI;
                        } else  if (result.getData().get(0).getChannelMerchant() == 4) {
                            adAllPlatformEnum = LoadAdBean.AdAllPlatformEnum.AD_MOBILE;
                        }
                        // The loader renders into viewContainer at the given size; this
                        // LinearLayout is not inflated or attached on this path.
                        LoadAdBean adBean = LoadAdBean.creat("YOUR_AD_ID", LoadAdBean.AdTypeEnum.INFO_FLOW)
                                .setWidth(width)
                                .setHeight(height)
                                .setViewContainer(viewContainer)
                                .setAdAllPlatform(adAllPlatformEnum)
                                .build();
                        // The loader needs an Activity; with any other context, nothing is loaded
                        // and the container stays visible but empty.
                        if (mContext instanceof Activity) {
                            ad.initAd((Activity) mContext, adBean, new IThreeAdCallBack() {

                                @Override
                                public void onAdReceive() {

                                }

                                @Override
                                public void onAdExpose() {
                                    // Visit type 1 reports an exposure, and onAdClick below sends
                                    // visit type 0 for a click.
                                    AdvertiseOperateManager.getInstance().setEnergyAdCost(mContext,result.getData().get(0), 1);
                                    Log.e("kkk","发送---" + result.getData().get(0).getADId() + "//" + result.getData().get(0).getAdProductType());
                                }

                                @Override
                                public void onAdClick() {
                                    AdvertiseOperateManager.getInstance().setEnergyAdCost(mContext,result.getData().get(0), 0);
                                    Log.e("kkk","点击---" + result.getData().get(0).getADId() + "//" + result.getData().get(0).getAdProductType());
                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onAdClose() {

                                }

                                @Override
                                public void onReward() {

                                }

                                @Override
                                public void onAdFailed(String error) {

                                }

                                @Override
                                public void onVideoCache() {

                                }

                                @Override
                                public void onAdReady() {

                                }

                                @Override
                                public void onVideoError() {

                                }
                            });
                            // Loading starts only after initAd has received the callback.
                            ad.loadAd();
                        }
                    } else {
                        viewContainer.setVisibility(GONE);
                    }
                } else {
                    viewContainer.setVisibility(GONE);
                }
            }

            @Override
            public void getADError(String error) {
                // A request error hides the container, the same as an empty or unrecognised
                // response.
                viewContainer.setVisibility(GONE);
            }
        });
        // Runs the request; success or error arrives through the IGetAdData callback above.
        getCoastADP.getAdData(par);
    }

    /**
     * Created in initView, so it is null until own ads arrive; the scroll listener depends on it
     * being set.
     */
    private PagerSnapHelper mPagerSnapHelper;


    /**
     * Example: a last location code "110105" becomes "3-110105"; an empty or missing code is
     * returned unchanged.
     */
    private String getAreCode() {
        String areaCode = LocationUtils.getInstance().getLastAdCode();
        if (!TextUtils.isEmpty(areaCode)) {
            areaCode = "3-" + areaCode;
        }
        return areaCode;
    }


    /**
     * Inflates the carousel layout into this view, sets up a horizontal list with page snapping,
     * then adds this view to the container.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_loop, this, true);

        rv_item = findViewById(R.id.rv_item);
        ll_add_point = findViewById(R.id.ll_add_point);

        mPagerSnapHelper = new PagerSnapHelper();
        rv_item.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPagerSnapHelper.attachToRecyclerView(rv_item);

        // Attaching happens here, not in the constructor, so no empty carousel is shown while the
        // request is pending.
        viewContainer.addView(this);
    }

    /**
     * Rounds to the nearest pixel; for example 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which
     * becomes 8.
     */
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sends an exposure report (visit type 1) only the first time an ad ID is seen by this view.
     */
    private void setEnergyReward(AdvertiseResponseDTO bean) {
        if (!adIds.contains(bean.getADId())) {
            adIds.add(bean.getADId());
            setEnergyAdCost(mContext, bean, 1);
        }
    }

    /**
     * Builds the cost report from the ad's IDs, page code, position and share ID plus app, user
     * and device data, and sends it through the ISubmitAdvertise implementation.
     */
    public void setEnergyAdCost(Context context, AdvertiseResponseDTO bean, int visitType) {
        ArrayMap<String, Object> par = new ArrayMap<>();
        par.put("ADId", bean.getADId());
        par.put("ADPageCode",bean.getAdPageCode());
        par.put("AdPosition",bean.getAdPosition());
        par.put("AppId", AppSystem.getInstance().getAppId());
        par.put("FromAppId", AppSystem.getInstance().getAppId());
        par.put("UserId", ContextDTO.getUserId());
        par.put("ProductType",bean.getAdProductType());
        par.put("IsAnon",!ILoginService.getIntance().isUserLogin());


        // Callers pass 1 for an exposure and 0 for a click.
        par.put("VisitType", visitType);


        par.put("AppVersion", AppSystem.getInstance().getVersionName());
        par.put("PhoneBrand", Build.BRAND);
        par.put("PhoneModel", Build.MODEL);
        par.put("Device_Model", Build.MODEL);
        par.put("Device_Info", Build.VERSION.RELEASE);
        par.put("ClientType", "android");
        par.put("ShareId", bean.getShareId());

        ISubmitAdvertise iSubmitAdvertise = (ISubmitAdvertise) ImplerControl.getInstance().getImpl("advertisement", "ISubmitAdvertise", null);
        // When no implementation is registered, the report is dropped without notice; the response
        // and errors are also ignored.
        if (iSubmitAdvertise != null) {
            iSubmitAdvertise.setEnergyADCost(par, new IGetAdData<EnergyAdCostBean>() {
                @Override
                public void getAdSuccess(EnergyAdCostBean response) {

                }

                @Override
                public void getADError(String error) {

                }
            });
        }
    }

    private void refreshRecycleviewUI() {
        setRecycleviewSmooth();
    }

    private void setRecycleviewSmooth() {
    }

    private void handleAutoPlay() {
        // Stops the timer once the host Activity is finishing or destroyed, so no further scrolls
        // are queued.
        if (null == mContext || ((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
            handler.removeCallbacksAndMessages(null);
            return;
        }
        //处理自动轮播
        if (currentPosition < mPositiveEnergyLoopAdapter.getItemCount() - 1) {
            rv_item.smoothScrollToPosition(currentPosition + 1);
        }
        // Reschedules itself, so a single message from openTimTask keeps the loop going until the
        // queue is cleared.
        handler.sendEmptyMessageDelayed(0, AutoPlayInterval);
    }

    /**
     * Queues the first tick after one interval; each tick then queues the next through
     * handleAutoPlay.
     */
    private void openTimTask() {
        if (handler == null) {
            handler = new AutoPlayTaskHandler(this);
        }
        handler.sendEmptyMessageDelayed(0, AutoPlayInterval);
    }

    /**
     * Removes every pending tick, which stops the loop until openTimTask runs again.
     */
    private void closeTimTask() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Pauses auto-play while a finger is down and resumes it on release or cancel, then always
     * passes the event on so scrolling and clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Matches the condition that started the timer, so touches never start auto-play for a
        // single page, for third-party ads or when auto-play is off.
        if (platformType == 0 && dataSize > 1 && IsAutoPlayAble) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: //触摸
                    //停止自动滚动
                    closeTimTask();
                    break;
                case MotionEvent.ACTION_UP:  //离开
                case MotionEvent.ACTION_CANCEL: //取消
                    //开始自动滚动
                    openTimTask();
                    break;
            }
        }
        // Calling the parent keeps normal dispatch to the RecyclerView and its children.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Static, and holding the view only weakly, so queued messages do not keep the view alive.
     */
    private static class AutoPlayTaskHandler extends Handler {
        private WeakReference<PositiveEnergyLoopAdAllView> mReference;

        public AutoPlayTaskHandler(PositiveEnergyLoopAdAllView adLoopContainer) {
            this.mReference = new WeakReference<>(adLoopContainer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When the view has been collected, the message is dropped and no new tick is queued,
            // which ends the loop.
            if (mReference.get() != null) {
                mReference.get().handleAutoPlay();
            }
        }
    }


}
