/*
 * Shows a bottom-anchored dialog with a horizontally snapping carousel of ads, above a banner
 * whose background image and two title lines follow the ad currently snapped into place. One
 * process-wide instance is reached through getInstance. A setParams overload records the
 * orientation and builds the dialog if needed, then either shows a supplied ad list or fetches
 * page 1 from the ad service. Scrolling onto the last item fetches the next page of 100, and each
 * ad that is seen for the first time is reported once through setEnergyAdCost. closeDialog
 * dismisses the dialog and resets the shared state, so the next setParams starts fresh; landscape
 * activities are held in portrait while the dialog is up.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jh.advertisement.adapter.PositiveEnergyScreenVerticalItemAdapter;
import com.jh.advertisement.bean.PositiveEnergyCloseInquiryBean;
import com.jh.advertisement.common.HttpUtil;
import com.jh.advertisement.impl.AdOperationCallBackImpl;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.utils.ViewUtils;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IPromotionCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.OnDiaLogClickIsClose;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 正能量竖屏半屏弹窗
 */
public class PositiveEnergyHalfScreenVerticalDialog {
    private AdOperationCallBackImpl mAdOperationCallBackImpl;
    /**
     * The current page of ads, either supplied by setParams or replaced by each successful fetch;
     * closeDialog sets it to null, so the next session fetches unless a list is passed in.
     */
    private List<AdvertiseResponseDTO> adDto;
    /**
     * Read from the activity at each setParams, before any forced rotation; it picks the layout
     * and window height, and decides whether closeDialog restores landscape.
     */
    private boolean isVertical = true;//当前方向为竖屏
    private Dialog dialog;
    private OnDiaLogClickIsClose diaLogClickIsClose;
    private Activity mActivity;
    private String StoreId, taskId;
    /**
     * width holds the screen width in portrait and the screen height otherwise; it is the base for
     * the banner and carousel sizes and is handed to the adapter.
     */
    private int ProductType, width;
    private ImageView iv_close, iv_back;
    private RelativeLayout rl_lay1;
    private TextView tv_ad_page_title_two, tv_ad_page_title_three;
    private RecyclerView rl_ad;
    private PositiveEnergyScreenVerticalItemAdapter mPositiveEnergyScreenVerticalItemAdapter;
    /**
     * Adapter position of the snapped item; it can exceed the data size once looping is on, which
     * is why data lookups take it modulo the list size.
     */
    private int currentPosition;
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * Vertical scale bounds used by scaleView: an item at the start padding is drawn at full
     * height, and one a full item width away is drawn at 0.8.
     */
    private static float MAX_SCALE = 1f;
    private static float MIN_SCALE = 0.8f;
    /**
     * Copied from whichever ad handleOutData last showed, so the close button follows the ad
     * currently in view.
     */
    private boolean displayCloseKeepBox;//是否需要弹起询问框
    /**
     * Becomes false once a page returns fewer than 100 ads, or none at all, so no further pages
     * are requested.
     */
    private boolean isCanLoadMore = true;//下次是否允许加载更多
    /**
     * Set while a load-more request is pending, so repeated idle events on the last item do not
     * start a second request.
     */
    private boolean isLoadingMore = false;
    /**
     * URL of the banner background currently loaded, so that snapping between ads sharing one
     * image does not reload it.
     */
    private String currentImgUrl;
    /**
     * IDs of ads already reported through setEnergyAdCost during this session; closeDialog clears
     * it.
     */
    private List<String> adIds = new ArrayList<>();
    private PositiveEnergyCloseInquiryBean mPositiveEnergyCloseInquiryBean;
    private PositiveEnergyCloseInquiryDialog mPositiveEnergyCloseInquiryDialog;

    /**
     * The holder class is initialised only when getInstance first reads it, so the single instance
     * is created lazily and exactly once.
     */
    private static class SingletonHolder {
        private static PositiveEnergyHalfScreenVerticalDialog instance = new PositiveEnergyHalfScreenVerticalDialog();
    }

    private PositiveEnergyHalfScreenVerticalDialog() {
    }

    public static PositiveEnergyHalfScreenVerticalDialog getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 1-based value sent as PageIndex; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    private ProgressDialog progressDialog = null;

    /**
     * With a non-empty list the ads are shown without a request and a landscape activity is
     * rotated at once; with an empty or null list, initDialog fetches page 1 instead, and the
     * rotation happens when that fetch succeeds.
     */
    public void setParams(List<AdvertiseResponseDTO> adDto, Activity mActivity, int ProductType, String storeId, String taskId, OnDiaLogClickIsClose diaLogClickIsClose) {
        this.isVertical = isScreenOriatationPortrait(mActivity);
        this.adDto = adDto;
        this.diaLogClickIsClose = diaLogClickIsClose;
        this.mActivity = mActivity;
        this.StoreId = storeId;
        this.taskId = taskId;
        this.ProductType = ProductType;
        if (!this.isVertical) {
            this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.initDialog();
        // Must follow initDialog, because it disables iv_close, which initDialog looks up when it
        // builds the views.
        getCloseTip();
    }

    /**
     * Clears any earlier close callback and leaves adDto as it is; after closeDialog that field is
     * null, so initDialog fetches page 1.
     */
    public void setParams(int ProductType, String storeId, String taskId, Activity mActivity) {
        this.isVertical = isScreenOriatationPortrait(mActivity);
        this.ProductType = ProductType;
        this.StoreId = storeId;
        this.taskId = taskId;
        this.mActivity = mActivity;
        this.diaLogClickIsClose = null;
        this.initDialog();
        getCloseTip();
    }

    /**
     * Same as the overload above, except that the close callback passed in is kept and later
     * receives 2 from closeDialog.
     */
    public void setParams(int ProductType, String storeId, String taskId, Activity mActivity, OnDiaLogClickIsClose diaLogClickIsClose) {
        this.isVertical = isScreenOriatationPortrait(mActivity);
        this.ProductType = ProductType;
        this.StoreId = storeId;
        this.taskId = taskId;
        this.mActivity = mActivity;
        this.diaLogClickIsClose = diaLogClickIsClose;
        this.initDialog();
        getCloseTip();
    }

    /**
     * Views and the Dialog are built only when dialog is null, that is on first use or after
     * closeDialog; otherwise the existing ones are reused and only the data step runs.
     */
    private void initDialog() {
        if (this.dialog == null) {
            View dialogView;
            if (isVertical) {
                dialogView = LayoutInflater.from(this.mActivity).inflate(R.layout.lay_positive_energy_vertical_half_screen, null);
            } else {
                dialogView = LayoutInflater.from(this.mActivity).inflate(R.layout.lay_positive_energy_vertical_full_half_screen, null);
            }
            this.iv_close = dialogView.findViewById(R.id.iv_close);
            this.iv_back = dialogView.findViewById(R.id.iv_back);
            this.tv_ad_page_title_two = dialogView.findViewById(R.id.tv_ad_page_title_two);
            this.tv_ad_page_title_three = dialogView.findViewById(R.id.tv_ad_page_title_three);
            this.rl_ad = dialogView.findViewById(R.id.rl_ad);
            this.rl_lay1 = dialogView.findViewById(R.id.rl_lay1);
            if (isVertical) {
                this.width = ViewUtils.getScreenWidth(this.mActivity);
            } else {
                this.width = ViewUtils.getScreenHeight(this.mActivity);
            }
            ViewGroup.LayoutParams params = this.rl_lay1.getLayoutParams();
            // For a width of 1080 px the banner and its background become 609 px high (1080 ×
            // 0.564 = 609.12), and the carousel becomes 342 px (1080 × 0.317 = 342.36).
            params.height = (int) (width * 0.564);
            params.width = width;
            this.rl_lay1.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = this.iv_back.getLayoutParams();
            params2.height = (int) (width * 0.564);
            params2.width = width;
            this.iv_back.setLayoutParams(params2);
            ViewGroup.LayoutParams params3 = this.rl_ad.getLayoutParams();
            params3.height = (int) (width * 0.317);
            params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.rl_ad.setLayoutParams(params3);
            this.iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the keep box the dialog closes at once; otherwise the button is
                    // disabled while the inquiry dialog is open, so repeated taps cannot stack it.
                    if (!displayCloseKeepBox) {
                        closeDialog();
                    } else {
                        iv_close.setEnabled(false);
                        // Created once per session with whatever bean getCloseTip has stored by
                        // then; a bean that arrives later does not reach an inquiry dialog that
                        // already exists.
                        if (mPositiveEnergyCloseInquiryDialog == null) {
                            mPositiveEnergyCloseInquiryDialog = new PositiveEnergyCloseInquiryDialog(mActivity, mPositiveEnergyCloseInquiryBean);
                        }
                        mPositiveEnergyCloseInquiryDialog.show(new PositiveEnergyCloseInquiryDialog.OnCloseDialogClick() {
                            @Override
                            public void onClose(int returnResult) {
                                // A result of 1 confirms the close; any other value keeps the
                                // dialog open and makes the close button usable again.
                                if (returnResult == 1) {
                                    closeDialog();
                                } else {
                                    iv_close.setEnabled(true);
                                }
                            }
                        });
                    }
                }
            });
            this.dialog = new Dialog(this.mActivity, R.style.WheelDialogStyle);
            dialog.setContentView(dialogView);
            // Neither back nor an outside tap cancels it, so the dialog leaves only through
            // iv_close or a call to closeDialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Portrait wraps the height, giving a half-screen sheet at the bottom; otherwise the
            // window fills the height.
            if (isVertical) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(lp);
        }
        if (this.adDto != null && this.adDto.size() > 0) {
            initData();
            // On the fetch path the dialog is shown later by getAdSuccess; the isFinishing check
            // avoids showing a window over an activity that is going away.
            if (this.dialog != null && !this.dialog.isShowing() && !this.mActivity.isFinishing()) {
                dialog.show();
            }
        } else {
            getAdData(ProductType, StoreId);
        }
    }

    private void initData() {
        if (this.adDto == null || this.adDto.size() == 0) {
            return;
        }
        // 100 matches the PageSize sent by getAdData, so a shorter first list means there is no
        // next page.
        if (this.adDto.size() < 100) {
            isCanLoadMore = false;
        }
        // Only the first ad is reported here; the others are reported as each one becomes the
        // snapped item.
        if (!adIds.contains(adDto.get(0).getADId())) {
            adIds.add(adDto.get(0).getADId());
            AdvertiseOperateManager.getInstance().setEnergyAdCost(mActivity, this.adDto.get(0), 1);
        }
        handleOutData(this.adDto.get(0));
        handleExtensionData(this.adDto);
    }

    /**
     * The first call builds the adapter, a horizontal LinearLayoutManager and a PagerSnapHelper,
     * so one item settles at a time; later calls hand the new page to refreshData and rescale the
     * visible items.
     */
    private void handleExtensionData(List<AdvertiseResponseDTO> data) {
        if (this.mPositiveEnergyScreenVerticalItemAdapter == null) {
            this.mPositiveEnergyScreenVerticalItemAdapter = new PositiveEnergyScreenVerticalItemAdapter(this.mActivity, data, width, 2);
            this.rl_ad.setLayoutManager(new LinearLayoutManager(this.mActivity, LinearLayoutManager.HORIZONTAL, false));
            this.mPagerSnapHelper = new PagerSnapHelper();
            this.mPagerSnapHelper.attachToRecyclerView(this.rl_ad);
            // With change animations off, notifyItemChanged in refreshRecycleviewUI rebinds the
            // item without the default cross-fade.
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) this.rl_ad.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
            this.rl_ad.setAdapter(this.mPositiveEnergyScreenVerticalItemAdapter);
            this.rl_ad.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Work happens only when scrolling settles, so the banner, paging and
                    // reporting react to the item that snapped and not to the items passed along
                    // the way.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView != null && recyclerView.getChildCount() > 0) {
                            try {
                                View snap = mPagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                                currentPosition = ((RecyclerView.LayoutParams) snap.getLayoutParams()).getViewAdapterPosition();
                                Log.e("pppp", currentPosition + "///");
                                // For example, with a 100-item page snapped at position 99, and
                                // with more pages allowed and none pending, page becomes 2 and the
                                // next page is requested.
                                if (isCanLoadMore && !isLoadingMore && currentPosition == mPositiveEnergyScreenVerticalItemAdapter.getItemCount() - 1) {
                                    isLoadingMore = true;
                                    page++;
                                    getAdData(ProductType, StoreId);
                                } else if (mPositiveEnergyScreenVerticalItemAdapter.getData().size() > 1 && !isCanLoadMore && !mPositiveEnergyScreenVerticalItemAdapter.isCanLoop() && currentPosition == mPositiveEnergyScreenVerticalItemAdapter.getData().size() - 1) {
                                    mPositiveEnergyScreenVerticalItemAdapter.setCanLoop(true);
                                    scaleView(rl_ad);
                                }
                                // The modulo maps a looped position back to the data: with 5 ads
                                // and position 7, 7 % 5 = 2, so the third ad drives the banner and
                                // is reported.
                                handleOutData(mPositiveEnergyScreenVerticalItemAdapter.getData().get(currentPosition % mPositiveEnergyScreenVerticalItemAdapter.getData().size()));
                                if (!adIds.contains(mPositiveEnergyScreenVerticalItemAdapter.getData().get(currentPosition % mPositiveEnergyScreenVerticalItemAdapter.getData().size()).getADId())) {
                                    adIds.add(mPositiveEnergyScreenVerticalItemAdapter.getData().get(currentPosition % mPositiveEnergyScreenVerticalItemAdapter.getData().size()).getADId());
                                    AdvertiseOperateManager.getInstance().setEnergyAdCost(mActivity, mPositiveEnergyScreenVerticalItemAdapter.getData().get(currentPosition % mPositiveEnergyScreenVerticalItemAdapter.getData().size()), 1);
                                }
                            } catch (Exception e) {
                                Log.e("pppp", e.getMessage() + "///");
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs on every scroll frame, so the vertical scaling follows the finger
                    // continuously.
                    scaleView(rl_ad);
                }
            });
            this.mPositiveEnergyScreenVerticalItemAdapter.setOnItemClickCallBack(new PositiveEnergyScreenVerticalItemAdapter.OnItemClickCallBack() {
                @Override
                public void onItemClick(int poistion) {
                    // Fast repeated taps are ignored, so one tap yields one promotion call.
                    if (AdvertisementUtils.isFastDoubleClick()) {
                        return;
                    }
                    AdvertiseResponseDTO dto = mPositiveEnergyScreenVerticalItemAdapter.getData().get(poistion);
                    int type = dto.getPopularizingType();
                    // For promotion types other than 5, 6 and 7 the card updates right away; every
                    // type still goes through clickManage, with the ad's product type parsed as
                    // the int type.
                    if (type != 5 && type != 6 && type != 7) {
                        refreshRecycleviewUI(dto);
                    }
                    clickManage(Integer.parseInt(dto.getAdProductType()), 0, dto);
                }
            });
        } else {
            this.mPositiveEnergyScreenVerticalItemAdapter.refreshData(data);
            scaleView(rl_ad);
        }
    }

    /**
     * Clears the ad's receive state once and rebinds the item at currentPosition, then advances to
     * the next item after 600 ms unless the snapped item is the last one. It runs on tap and again
     * on promotion success; the second call finds the state already false but still schedules an
     * advance.
     */
    private void refreshRecycleviewUI(AdvertiseResponseDTO dto) {
        if (mPositiveEnergyScreenVerticalItemAdapter != null && rl_ad != null) {
            if (dto.isCanReceiveState()) {
                dto.setCanReceiveState(false);
                mPositiveEnergyScreenVerticalItemAdapter.notifyItemChanged(currentPosition);
                scaleView(rl_ad);
            }
            // A separate handler from mHandler; closeDialog cancels the pending posts on both.
            if (mHandlers == null) {
                mHandlers = new Handler();
            }
            mHandlers.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPosition < mPositiveEnergyScreenVerticalItemAdapter.getItemCount() - 1) {
                        rl_ad.smoothScrollToPosition(currentPosition + 1);
                    }
                }
            }, 600);
        }
    }

    /**
     * description 图片缩放
     *
     * @param ryInvite Recyclerview
     */
    private void scaleView(RecyclerView ryInvite) {
        // The distance of each child's left edge from the start padding, as a fraction of the
        // child's width capped at 1, sets its height scale. A 300 px child offset by 150 px gives
        // 0.5, so scaleY = 1 − 0.5 × 0.2 = 0.9.
        int childCount = ryInvite.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = ryInvite.getChildAt(i);
            int left = v.getLeft();
            int startPadding = rl_ad.getPaddingStart();
            int scaleDis = Math.abs(left - startPadding);
            float scale = Math.min(1f, scaleDis * 1f / v.getWidth());
            v.setScaleY(MAX_SCALE - scale * (MAX_SCALE - MIN_SCALE));
        }
    }

    private Handler mHandler;
    private Handler mHandlers;

    /**
     * Waits 300 ms, then passes the ad, type and visitType to clickAdvertiseNew2; success
     * refreshes the card, and failure does nothing here.
     */
    private void clickManage(int type, int visitType, AdvertiseResponseDTO dto) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdvertiseOperateManager.getInstance().clickAdvertiseNew2(mActivity, dto, type, visitType, true, new IPromotionCallBack() {
                    @Override
                    public void promotionSuccess() {
                        refreshRecycleviewUI(dto);
                    }

                    @Override
                    public void promotionFailed() {

                    }
                });
            }
        }, 300);
    }


    /**
     * An empty image URL shows the bundled background; a new URL is loaded with the same drawable
     * as its error image, and an unchanged URL is skipped.
     */
    private void handleOutData(AdvertiseResponseDTO dto) {
        if (TextUtils.isEmpty(dto.getImageUrl())) {
            this.iv_back.setImageDrawable(this.mActivity.getDrawable(R.drawable.bg_half_screen));
        } else {
            if (TextUtils.isEmpty(currentImgUrl) || !currentImgUrl.equals(dto.getImageUrl())) {
                currentImgUrl = dto.getImageUrl();
                // 加载图片
                JHImageLoader.with(this.mActivity).url(dto.getImageUrl()).error(R.drawable.bg_half_screen).scale(2).into(this.iv_back);
            }
        }

        this.tv_ad_page_title_two.setVisibility(View.VISIBLE);
        // The second title line shows the ad's third page title.
        this.tv_ad_page_title_two.setText(dto.getAdPageTitleThree());
        //剩余报名金额，邀请人数
        if (dto.isDisplayMoneyAndPeople()) {
            this.tv_ad_page_title_three.setVisibility(View.VISIBLE);
            this.tv_ad_page_title_three.setText(dto.getUserTotal() + " " + dto.getUserTotalAmount());
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift
            // between ads.
            this.tv_ad_page_title_three.setVisibility(View.INVISIBLE);
        }
        // Updated on every snap, so the close button's behaviour tracks the ad now shown.
        displayCloseKeepBox = dto.isDisplayCloseKeepBox();
    }

    private void getAdData(int productType, String storeId) {
        // Captures the dialog that made this request; closeDialog sets dialog to null and a later
        // setParams builds a new one, so late answers fail the identity check in the callbacks and
        // are dropped.
        final Dialog requestDialog = dialog;
        showLoading();
        ArrayMap<String, Object> objectMap = new ArrayMap<>();
        objectMap.put("AppId", AppSystem.getInstance().getAppId());
        objectMap.put("FromAppId", AppSystem.getInstance().getAppId());
        objectMap.put("UserId", ContextDTO.getUserId());
        objectMap.put("ProductType", productType);
        objectMap.put("IsAnon", !ILoginService.getIntance().isUserLogin());
        // With no store id from the caller, the id from AdvertisementUtils is sent.
        if (TextUtils.isEmpty(storeId)) {
            objectMap.put("StoreId", AdvertisementUtils.getStoreId());
        } else {
            objectMap.put("StoreId", storeId);
        }
        objectMap.put("AreaCode", getAreCode());
        if (!TextUtils.isEmpty(taskId)) {
            objectMap.put("taskId", taskId);
        }
        objectMap.put("AppVersion", AppSystem.getInstance().getVersionName());
        objectMap.put("PhoneBrand", Build.BRAND);
        objectMap.put("PhoneModel", Build.MODEL);
        objectMap.put("Device_Model", Build.MODEL);
        objectMap.put("Device_Info", Build.VERSION.RELEASE);
        objectMap.put("ClientType", "android");
        // The page size here and the < 100 checks have to stay equal for the end of the list to be
        // detected.
        objectMap.put("PageSize", 100);
        objectMap.put("PageIndex", page);
        objectMap.put("RoleName", AdvertisementUtils.getUserRole());
        GetCoastADP getADProxy = new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
            @Override
            public void getAdSuccess(AdvertiseResponseBean responseBean) {
                if (requestDialog != dialog) {
                    return;
                }
                isLoadingMore = false;
                // A non-empty page replaces adDto. Page 1 rotates to portrait if needed, runs
                // initData and shows the dialog; later pages go through handleExtensionData into
                // the adapter.
                if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                    hideLoading();
                    List<AdvertiseResponseDTO> listData = responseBean.getData();
                    adDto = listData;
                    if (page == 1) {
                        if (!isVertical) {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        initData();
                        if (dialog != null && !dialog.isShowing() && !mActivity.isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        handleExtensionData(adDto);
                    }
                    if (responseBean.getData().size() < 100) {
                        isCanLoadMore = false;
                    }
                } else {
                    isCanLoadMore = false;
                    if (page <= 1) {
                        hideLoading();
                        closeDialog();
                    } else {
                        hideLoading();
                    }

                }
            }

            @Override
            public void getADError(String error) {
                if (requestDialog != dialog) {
                    return;
                }
                isLoadingMore = false;
                // A failed first page closes the dialog. A failed later page restores page, so a
                // later idle stop on the last item requests that same page again, because
                // isLoadingMore has been reset.
                if (page <= 1) {
                    hideLoading();
                    closeDialog();
                } else {
                    hideLoading();
                    // 回退加载更多时递增的页码
                    page--;
                }
            }
        });
        getADProxy.getAdData(objectMap);
    }

    /**
     * Returns the last area code with a "3-" prefix, or the value as given when it is empty.
     */
    private String getAreCode() {
        String lastAdCode = LocationUtils.getInstance().getLastAdCode();
        if (!TextUtils.isEmpty(lastAdCode)) {
            lastAdCode = "3-" + lastAdCode;
        }
        return lastAdCode;
    }

    /**
     * Drops the progress dialog after dismissing it, so showLoading builds a new one; if it is not
     * showing, the reference is kept.
     */
    private void hideLoading() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * Does nothing when there is no live activity; any exception from show is ignored, so the
     * request goes ahead without a loading indicator.
     */
    private void showLoading() {
        if (this.mActivity == null || this.mActivity.isFinishing() || this.mActivity.isDestroyed()) {
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogUtils.getDialog(this.mActivity, "加载中...");
        }
        try {
            this.progressDialog.show();
        } catch (Exception e) {
        }
    }

    //判断当前是竖屏还是横屏
    public static boolean isScreenOriatationPortrait(Activity context) {
        // Any orientation other than portrait, including undefined, counts as landscape for the
        // callers.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Reads iv_close first, so it can run only after initDialog has built the views at least once.
     */
    public void closeDialog() {
        if (iv_close.getVisibility() == View.VISIBLE) {
            iv_close.setVisibility(View.GONE);
        }
        if (!this.isVertical) {
            this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
        }
        // The caller is told with 2 before the dialog is dismissed and the state is reset.
        if (diaLogClickIsClose != null) {
            diaLogClickIsClose.isCloseActivity(2);
        }
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // The dialog is cleared whether or not it was showing, so the next setParams builds
            // it again.
            this.dialog = null;
        }
        if (mAdOperationCallBackImpl != null) {
            mAdOperationCallBackImpl = null;
        }
        if (adDto != null) {
            adDto = null;
        }
        // These resets run only when the carousel adapter exists, that is after at least one page
        // has been shown.
        if (this.mPositiveEnergyScreenVerticalItemAdapter != null) {
            this.mPositiveEnergyScreenVerticalItemAdapter = null;
            this.currentPosition = 0;
            this.page = 1;
            isCanLoadMore = true;
            isLoadingMore = false;
            hideLoading();
            this.progressDialog = null;
            currentImgUrl=null;
            adIds.clear();
        }
        hideLoading();
        // Closing and dropping the inquiry dialog means the next session builds one with the bean
        // fetched for it.
        if (this.mPositiveEnergyCloseInquiryDialog != null) {
            this.mPositiveEnergyCloseInquiryDialog.closePositiveEnergyCloseInquiryDialog();
            this.mPositiveEnergyCloseInquiryDialog = null;
        }
        // Removing pending posts stops delayed clicks and auto-advances from running after the
        // state has been cleared.
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }
        if (this.mHandlers != null) {
            this.mHandlers.removeCallbacksAndMessages(null);
            this.mHandlers = null;
        }
        // Re-enables the button, which the inquiry flow or getCloseTip may have left disabled.
        if (iv_close != null) {
            iv_close.setEnabled(true);
        }
        // Cleared so that the next setParams fetches the inquiry text again through getCloseTip.
        if (mPositiveEnergyCloseInquiryBean != null) {
            mPositiveEnergyCloseInquiryBean = null;
        }
    }

    /**
     * 获取询问框文本
     */
    private void getCloseTip() {
        // The close button stays disabled until this request answers either way, so the inquiry
        // dialog cannot open before the bean is known; only a non-null bean is stored.
        iv_close.setEnabled(false);
        HttpRequestUtils.getHttpData(HttpUtil.getADAwardRankUrl(), new ICallBack<PositiveEnergyCloseInquiryBean>() {
            @Override
            public void success(PositiveEnergyCloseInquiryBean lotteryRuleBeanList) {
                iv_close.setEnabled(true);
                if (lotteryRuleBeanList != null) {
                    mPositiveEnergyCloseInquiryBean = lotteryRuleBeanList;
                }
            }

            @Override
            public void fail(String s, boolean b) {
                iv_close.setEnabled(true);
            }
        }, PositiveEnergyCloseInquiryBean.class);
    }
}
