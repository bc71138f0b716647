/*
 * Shows a horizontally paging banner of ad items that it fetches itself. The constructor builds a
 * RecyclerView with a PagerSnapHelper, then sends one request with app, user, store, area and
 * device fields. On a non-empty reply it sizes the height from the aspect ratio, installs the
 * adapter, draws one indicator dot per item, and attaches scroll and click listeners. Each item
 * that becomes current is reported through setEnergyAdCost, once per ad id. With more than one
 * item and auto play enabled, AutoPlayTaskHandler advances one page every AutoPlayInterval ms; a
 * touch down stops it and an up or cancel restarts it.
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
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.utils.ViewUtils;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.bean.EnergyAdCostBean;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IPromotionCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;
import com.norradex.publicAdvertisementInterface.interfaces.IViewCallBack;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PositiveEnergyLoopView extends LinearLayout {
    private Context mContext;
    private RecyclerView rv_item;
    private PositiveEnergyLoopAdapter mPositiveEnergyLoopAdapter;
    private LinearLayout ll_add_point;
    /**
     * Starts as the constructor value; replaced by width divided by the aspect ratio when the
     * reply gives a positive ratio, then handed to the adapter.
     */
    private int height;
    private int width;
    /**
     * Adds up item counts across successful replies; auto play and the touch handling in
     * dispatchTouchEvent run only when it exceeds 1.
     */
    private int dataSize = 0;
    private AutoPlayTaskHandler handler;
    private int AutoPlayInterval = 1000;//自动轮播间隔时间

    private boolean IsAutoPlayAble;//是否有自动轮播功能
    private String alias;
    /**
     * Adapter position of the snapped page, updated when scrolling goes idle; handleAutoPlay
     * scrolls to the position after it.
     */
    private int currentPosition;
    private PagerSnapHelper mPagerSnapHelper;
    private IViewCallBack mViewCallBack;

    public PositiveEnergyLoopView(Context context, String storeId, int productType, int height, IViewCallBack viewCallBack) {
        super(context);
        this.mContext = context;
        this.height = height;
        // Screen width less 30dp, e.g. a 1080px screen at density 3 gives 1080 - 90 = 990px.
        width = ViewUtils.getScreenWidth(context) - dp2px(context, 30);
        this.mViewCallBack = viewCallBack;
        // initView must run before the request, because the reply callback uses rv_item,
        // ll_add_point and mPagerSnapHelper.
        initView();
        initPositiveEnergyData(storeId, productType);
    }

    private void initPositiveEnergyData(String storeId, int productType) {
        Map<String, Object> map1 = new ArrayMap<>();
        map1.put("AppId", AppSystem.getInstance().getAppId());
        map1.put("FromAppId", AppSystem.getInstance().getAppId());
        if (ILoginService.getIntance().isUserLogin()) {
            map1.put("UserId", ILoginService.getIntance().getLoginUserId());
        } else {
            map1.put("UserId", "00000000-0000-0000-0000-000000000000");//空用户
        }
        map1.put("ProductType", productType);
        map1.put("IsAnon", !ILoginService.getIntance().isUserLogin());
        // An empty or null storeId falls back to the store id from AdvertisementUtils.
        if (TextUtils.isEmpty(storeId)) {
            map1.put("StoreId", AdvertisementUtils.getStoreId());
        } else {
            map1.put("StoreId", storeId);
        }
        // getAreCode returns the location code with a "3-" prefix, or the raw empty or null value
        // when there is none.
        map1.put("AreaCode", getAreCode());
        map1.put("AppVersion", AppSystem.getInstance().getVersionName());
        map1.put("PhoneBrand", Build.BRAND);
        map1.put("PhoneModel", Build.MODEL);
        map1.put("Device_Model", Build.MODEL);
        map1.put("Device_Info", Build.VERSION.RELEASE);
        map1.put("ClientType", "android");
        // Asks for a single page of up to 100 items; later pages are never requested.
        map1.put("PageSize", 100);
        map1.put("PageIndex", 1);
        map1.put("RoleName", AdvertisementUtils.getUserRole());
        Log.e("ppp", "请求接口");
        GetCoastADP getCoastADP = new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {

            @Override
            public void getAdSuccess(AdvertiseResponseBean result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    if (result.getAspectRatio() > 0) {
                        //按比例设置高度
                        height = (int) (width / result.getAspectRatio());
                    }
                    dataSize = dataSize + result.getData().size();
                    // Intervals under 1000 ms are replaced with 5000, e.g. 800 becomes 5000 while
                    // 3000 stays 3000.
                    AutoPlayInterval = result.getAutoPlayInterval() < 1000 ? 5000 : result.getAutoPlayInterval();
                    IsAutoPlayAble = result.isAutoPlayAble();
                    //重新赋值数据和刷新UI
                    mPositiveEnergyLoopAdapter = new PositiveEnergyLoopAdapter(result.getData(), mContext, height);
                    rv_item.setAdapter(mPositiveEnergyLoopAdapter);

                    // The first item counts as shown as soon as the list is set.
                    setEnergyReward(result.getData().get(0));

                    // Dots are drawn only for two or more items, so a single item shows no
                    // indicator.
                    if (result.getData().size() > 1) {
                        //给底部小圆点标记
                        for (int i = 0; i < result.getData().size(); i++) {
                            //添加小圆点
                            ImageView image = new ImageView(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.leftMargin = dp2px(mContext, 3);
                            layoutParams.rightMargin = dp2px(mContext, 3);
                            image.setLayoutParams(layoutParams);
                            if (i == 0) {
                                image.setImageResource(R.drawable.banner_select_positive_energy);
                            } else {
                                image.setImageResource(R.drawable.banner_unselect_positive_energy);
                            }
                            ll_add_point.addView(image);
                        }
                    }

                    rv_item.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (null != recyclerView) {
                                    if (recyclerView.getChildCount() > 0) {
                                        try {
                                            // Reads the adapter position of the view the snap
                                            // helper settled on; any exception here, such as a
                                            // null snap view, is swallowed, so the dots and the
                                            // reported item stay as they were.
                                            currentPosition = ((RecyclerView.LayoutParams) mPagerSnapHelper.findSnapView(recyclerView.getLayoutManager()).getLayoutParams()).getViewAdapterPosition();
                                            int count = ll_add_point.getChildCount();
                                            for (int j = 0; j < count; j++) {
                                                Log.e("weizhi", currentPosition % ll_add_point.getChildCount() + "//");
                                                // The modulo maps a position onto a dot index, e.g.
                                                // position 4 with 3 dots selects dot 1; with no dots
                                                // the loop body never runs.
                                                if (j == currentPosition % ll_add_point.getChildCount()) {
                                                    ((ImageView) ll_add_point.getChildAt(j)).setImageResource(R.drawable.banner_select_positive_energy);
                                                } else {
                                                    ((ImageView) ll_add_point.getChildAt(j)).setImageResource(R.drawable.banner_unselect_positive_energy);
                                                }
                                            }

                                            // Reports the newly current item; setEnergyReward
                                            // skips ids already reported.
                                            setEnergyReward(result.getData().get(currentPosition % result.getData().size()));
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    });

                    mPositiveEnergyLoopAdapter.setmOnItemClickListener(new PositiveEnergyLoopAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            int popularizingType = mPositiveEnergyLoopAdapter.getData().get(position).getPopularizingType();
                            // Popularizing types 5, 6 and 7 skip the refresh before the click is
                            // handled; every type still refreshes when the promotion succeeds.
                            if (popularizingType != 5 && popularizingType != 6 && popularizingType != 7) {
                                refreshRecycleviewUI();
                            }
                            // The item comes from the reply list, which the adapter was built
                            // from, so the clicked position indexes the same data.
                            AdvertiseOperateManager.getInstance().clickAdvertiseNew2(mContext, result.getData().get(position), 0X50, 0, true, new IPromotionCallBack() {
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

                    // The caller receives the view only after the adapter, dots and listeners are
                    // in place.
                    if (mViewCallBack != null) {
                        mViewCallBack.getView(PositiveEnergyLoopView.this);
                    }

                    if (dataSize > 1 && IsAutoPlayAble) {
                        openTimTask();
                    }

                } else {
                    // An empty or missing list hides the view and hands the caller null instead of
                    // the view, the same as a request error.
                    setVisibility(GONE);
                    if (mViewCallBack != null) {
                        mViewCallBack.getView(null);
                    }
                    return;
                }

            }

            @Override
            public void getADError(String message) {
                setVisibility(GONE);
                if (mViewCallBack != null) {
                    mViewCallBack.getView(null);
                }
            }
        });
        getCoastADP.getAdData(map1);
    }

    /**
     * Ids already reported during this view's life; setEnergyReward uses it so each ad is reported
     * at most once.
     */
    private List<String> adIds = new ArrayList<>();

    /**
     * 正能量打点
     */
    private void setEnergyReward(AdvertiseResponseDTO advertiseBean) {
        if (!adIds.contains(advertiseBean.getADId())) {
            adIds.add(advertiseBean.getADId());
            setEnergyAdCost(mContext, advertiseBean, 1);
        }
    }

    /**
     * 给正能量打点
     */
    public void setEnergyAdCost(Context context, AdvertiseResponseDTO advertiseResponseBean, int visitType) {
        // Builds the report body from the ad's id, page code, position and product type plus the
        // visit type and device fields; setEnergyReward always passes visit type 1.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ADId", advertiseResponseBean.getADId());//广告id
        map.put("ADPageCode", advertiseResponseBean.getAdPageCode());//广告页面编码
        map.put("AdPosition", advertiseResponseBean.getAdPosition());
        map.put("AppId", AppSystem.getInstance().getAppId());
        map.put("FromAppId", AppSystem.getInstance().getAppId());
        map.put("UserId", ContextDTO.getUserId());
        map.put("ProductType", advertiseResponseBean.getAdProductType());
        map.put("IsAnon", !ILoginService.getIntance().isUserLogin());
        map.put("VisitType", visitType);
        map.put("AppVersion", AppSystem.getInstance().getVersionName());
        map.put("PhoneBrand", Build.BRAND);
        map.put("PhoneModel", Build.MODEL);
        map.put("Device_Model", Build.MODEL);
        map.put("Device_Info", Build.VERSION.RELEASE);
        map.put("ClientType", "android");
        map.put("ShareId", advertiseResponseBean.getShareId());
        // The submitter is looked up at runtime; when none is registered, nothing is sent, and the
        // result callbacks ignore both success and error.
        ISubmitAdvertise iSubmitAdvertise = (ISubmitAdvertise) ImplerControl.getInstance().getImpl("advertisement", "ISubmitAdvertise", null);
        if (iSubmitAdvertise != null) {
            iSubmitAdvertise.setEnergyADCost(map, new IGetAdData<EnergyAdCostBean>() {
                @Override
                public void getAdSuccess(EnergyAdCostBean energyAdCostBean) {
                }

                @Override
                public void getADError(String s) {
                }
            });
        }
    }

    private void refreshRecycleviewUI() {
        setRecycleviewSmooth();
    }

    private void setRecycleviewSmooth() {
    }

    public int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round, e.g. 30dp at density 2.75 is 82.5 + 0.5 = 83px.
        return (int) (dpValue * density + 0.5F);
    }

    private String getAreCode() {
        String lastAdCode = LocationUtils.getInstance().getLastAdCode();
        if (!TextUtils.isEmpty(lastAdCode)) {
            // The prefix is added only to a non-empty code; empty or null values are returned
            // unchanged.
            lastAdCode = "3-" + lastAdCode;
        }
        return lastAdCode;
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_loop, this, true);
        rv_item = findViewById(R.id.rv_item);
        ll_add_point = findViewById(R.id.ll_add_point);
        mPagerSnapHelper = new PagerSnapHelper();
        // A horizontal layout with the snap helper settles on one page at a time, which the
        // idle-scroll listener relies on to find the current item.
        rv_item.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPagerSnapHelper.attachToRecyclerView(rv_item);
    }

    /**
     * 处理自动轮播
     */
    private void handleAutoPlay() {
        // Keeps ticking only while the context is a live Activity; otherwise all pending messages
        // are dropped and the loop stops.
        if (mContext != null &&
                !((Activity) mContext).isFinishing() &&
                !((Activity) mContext).isDestroyed()) {
            // Advances only while not on the last item, e.g. with 3 items it moves 0 to 1 to 2 and
            // then stays, while still rescheduling the next tick.
            if (currentPosition < (mPositiveEnergyLoopAdapter.getItemCount() - 1)) {
                rv_item.smoothScrollToPosition(currentPosition + 1);
            }
            //继续发送延时
            handler.sendEmptyMessageDelayed(0, AutoPlayInterval);
        } else {
            //回收消息
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 启动定时任务
     */
    private void openTimTask() {
        // Reuses one handler, so closeTimTask can clear every message this view queued.
        if (handler == null) {
            handler = new AutoPlayTaskHandler(PositiveEnergyLoopView.this);
        }
        // Each call queues one more tick, so the touch-down clear is what keeps a touch cycle from
        // leaving two loops running.
        handler.sendEmptyMessageDelayed(0, AutoPlayInterval);
    }

    /**
     * 停止定时任务
     */
    private void closeTimTask() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only pauses or resumes the timer; the event is always passed on to the normal dispatch.
        if (dataSize > 1 && IsAutoPlayAble) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    closeTimTask();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    openTimTask();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds the view weakly so queued ticks do not keep it alive; the message's what value is
     * ignored and a cleared reference ends the tick.
     */
    private static class AutoPlayTaskHandler extends Handler {
        private WeakReference<PositiveEnergyLoopView> mReference;

        public AutoPlayTaskHandler(PositiveEnergyLoopView galleryView) {
            this.mReference = new WeakReference<>(galleryView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mReference.get() != null) {
                mReference.get().handleAutoPlay();
            }
        }
    }
}
