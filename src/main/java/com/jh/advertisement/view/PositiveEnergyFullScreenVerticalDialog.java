/*
 * Shows advertisements in a full-screen dialog that cannot be cancelled, one ad per page in a
 * horizontal RecyclerView, and fetches ads from the server 100 at a time when no list is passed
 * in. A setParams overload stores the activity, product type, store and task ids and the close
 * callback, then calls initDialog. initDialog builds the dialog once and either binds the given
 * list or requests a page through getAdData, while getCloseTip fetches the close-prompt text in
 * parallel. Each time scrolling settles on an ad, handleOutData updates the background, titles and
 * link, each ad id is reported at most once, and reaching the last ad requests the next page.
 * closeDialog resets all shared state so that the next setParams starts again from page 1 with a
 * new dialog.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.jh.advertisement.reflect.JHWebReflection;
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
import com.jh.webviewinterface.dto.JHWebViewData;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IPromotionCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.OnDiaLogClickIsClose;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.ArrayList;
import java.util.List;

/***
 * 竖屏广告 可滚动加载更多
 */
public class PositiveEnergyFullScreenVerticalDialog {
    /**
     * Built by initDialog and set to null by closeDialog; getAdData callbacks compare against it
     * to drop responses that belong to a dialog already closed.
     */
    private Dialog dialog;
    private Activity mActivity;//传来的activity
    private ImageView iv_close; // 关闭
    private ImageView iv_back;//背景
    private TextView tv_ad_page_title_two;//标题
    private TextView tv_ad_page_title_three;//金额和人数
    private TextView tv_link;//连接
    private RecyclerView rl_ad;//广告列表

    /**
     * Screen size in portrait terms: when the activity is in landscape, width takes the screen
     * height and height the screen width, because the dialog runs in portrait; width sizes each
     * adapter item.
     */
    private int width;
    private int height;
    /**
     * Background image last loaded, so that handleOutData reloads only when the snapped ad has a
     * different URL.
     */
    private String currentImgUrl;
    /**
     * Adapter position of the last snapped item, updated when scrolling goes idle and read by
     * refreshRecycleviewUI.
     */
    private int currentPosition;
    private String StoreId;
    private String taskId;
    private int ProductType;
    private AdOperationCallBackImpl mAdOperationCallBackImpl;

    /**
     * Latest list received; after a load-more it holds only that page, not all items shown.
     */
    private List<AdvertiseResponseDTO> adDto;
    private OnDiaLogClickIsClose diaLogClickIsClose;

    private PositiveEnergyScreenVerticalItemAdapter mPositiveEnergyScreenVerticalItemAdapter;//item的适配器
    private PagerSnapHelper mPagerSnapHelper;

    //退出弹窗
    private PositiveEnergyCloseInquiryBean mPositiveEnergyCloseInquiryBean;
    private PositiveEnergyCloseInquiryDialog mPositiveEnergyCloseInquiryDialog;
    /**
     * Copied from the ad shown in handleOutData, so whether closing asks first follows the
     * currently snapped ad.
     */
    private boolean displayCloseKeepBox;

    /**
     * mHandler delays clicks and mHandlers delays the auto-advance; closeDialog drops pending work
     * on both.
     */
    private Handler mHandler;
    private Handler mHandlers;

    //是否竖屏
    private boolean isVertical = true;

    /**
     * Ids already reported through setEnergyAdCost, so scrolling back to an ad does not report it
     * again.
     */
    private List<String> adIds = new ArrayList<>();//广告id集合

    //加载的item大小比例
    private static float MAX_SCALE = 1.0f;
    /**
     * Item height scale runs from 1.0 when aligned to 0.8 when offset by a full item width.
     */
    private static float MIN_SCALE = 0.8f;

    //分页加载用的标识
    private boolean isCanLoadMore = true;
    /**
     * Blocks a second load-more request while one is pending.
     */
    private boolean isLoadingMore = false;
    /**
     * Sent as PageIndex starting at 1; incremented before a load-more request and decremented if
     * that request fails.
     */
    private int page = 1;

    private PositiveEnergyFullScreenVerticalDialog() {
    }

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and class
     * initialisation guarantees only one.
     */
    private static class SingletonHolder {
        private static PositiveEnergyFullScreenVerticalDialog instance = new PositiveEnergyFullScreenVerticalDialog();
    }

    public static PositiveEnergyFullScreenVerticalDialog getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Binds the given list directly; the activity is switched to portrait before building, and
     * isVertical records the old orientation so closeDialog can restore landscape.
     */
    public void setParams(List<AdvertiseResponseDTO> adDto, Activity activity, int producrType, String storeId, String taskId, OnDiaLogClickIsClose diaLogClickIsClose) {
        isVertical = isScreenOriatationPortrait(activity);
        this.adDto = adDto;
        this.diaLogClickIsClose = diaLogClickIsClose;
        this.mActivity = activity;
        this.StoreId = storeId;
        this.taskId = taskId;
        this.ProductType = producrType;
        if (!isVertical) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//如果刚开始是横屏，先转为竖屏
        }
        initDialog();
        getCloseTip();
    }

    /**
     * Clears any diaLogClickIsClose of an earlier caller, so no callback fires on close.
     */
    public void setParams(int producrType, String storeId, String taskId, Activity activity) {
        // Orientation is read before initDialog because initDialog picks width and height from it.
        isVertical = isScreenOriatationPortrait(activity);
        this.ProductType = producrType;
        this.StoreId = storeId;
        this.taskId = taskId;
        mActivity = activity;
        this.diaLogClickIsClose = null;
        initDialog();
        getCloseTip();
    }

    /**
     * Same as the overload without a list, but keeps the caller's close callback.
     */
    public void setParams(int producrType, String storeId, String taskId, Activity activity, OnDiaLogClickIsClose diaLogClickIsClose) {
        isVertical = isScreenOriatationPortrait(activity);
        this.ProductType = producrType;
        this.StoreId = storeId;
        this.taskId = taskId;
        mActivity = activity;
        this.diaLogClickIsClose = diaLogClickIsClose;
        initDialog();
        getCloseTip();
    }


    /**
     * Views and dialog are created only while dialog is null, so repeated calls reuse them. A
     * non-empty adDto is bound and shown at once; otherwise the dialog is shown only after
     * getAdData succeeds.
     */
    private void initDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.lay_positive_energy_vertical_full_screen, null);
            iv_close = view.findViewById(R.id.iv_close);
            iv_back = view.findViewById(R.id.iv_back);
            tv_ad_page_title_two = view.findViewById(R.id.tv_ad_page_title_two);
            tv_ad_page_title_three = view.findViewById(R.id.tv_ad_page_title_three);
            rl_ad = view.findViewById(R.id.rl_ad);
            tv_link = view.findViewById(R.id.tv_link);

            if (isVertical) {
                width = ViewUtils.getScreenWidth(mActivity);
                height = ViewUtils.getScreenHeight(mActivity);
            } else {
                width = ViewUtils.getScreenHeight(mActivity);
                height = ViewUtils.getScreenWidth(mActivity);
            }


            iv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ads that do not ask for confirmation close immediately.
                    if (!displayCloseKeepBox) {
                        closeDialog();
                        return;
                    }

                    // Disabled so taps cannot stack while the prompt is open; re-enabled when the
                    // prompt returns any state other than 1, or in closeDialog.
                    iv_close.setEnabled(false);

                    // Created once with the text from getCloseTip and reused until closeDialog
                    // discards it.
                    if (mPositiveEnergyCloseInquiryDialog == null) {
                        mPositiveEnergyCloseInquiryDialog = new PositiveEnergyCloseInquiryDialog(mActivity, mPositiveEnergyCloseInquiryBean);
                    }

                    mPositiveEnergyCloseInquiryDialog.show(new PositiveEnergyCloseInquiryDialog.OnCloseDialogClick() {
                        @Override
                        public void onClose(int state) {
                            // State 1 confirms the close; anything else keeps the ads open.
                            if (state == 1) {
                                closeDialog();
                            } else {
                                iv_close.setEnabled(true);
                            }

                        }
                    });
                }
            });//关闭

            dialog = new Dialog(mActivity, R.style.Positive_Energy_Full_Screen);
            dialog.setContentView(view);//设置布局
            dialog.setCanceledOnTouchOutside(false);//点击对话框外部不关闭对话框
            // With cancel off, neither the back key nor an outside touch dismisses it; only
            // closeDialog does.
            dialog.setCancelable(false);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }

        // Without a usable list, the dialog waits for the network response, which shows it on page
        // 1.
        if (adDto != null && adDto.size() > 0) {
            initData();
            if (dialog != null && !dialog.isShowing() && !mActivity.isFinishing()) {
                dialog.show();

            }
        } else {
            getAdData(ProductType, StoreId);
        }
    }


    /**
     * Shows the first ad in the outer views, reports it, and hands the whole list to
     * handleExtensionData.
     */
    private void initData() {
        if (adDto == null || adDto.size() == 0) {
            return;
        }


        // A first list shorter than the page size of 100 means there is nothing more to fetch; for
        // example, 37 items turn paging off.
        if (adDto.size() < 100) {
            isCanLoadMore = false;
        }

        // Reports the first ad only if its id has not been seen.
        if (!adIds.contains(adDto.get(0).getADId())) {
            adIds.add(adDto.get(0).getADId());
            AdvertiseOperateManager.getInstance().setEnergyAdCost(mActivity, adDto.get(0), 1);
        }

        handleOutData(adDto.get(0));

        handleExtensionData(adDto);
    }

    //处理广告扩展数据
    private void handleExtensionData(List<AdvertiseResponseDTO> adData) {
        // The first call builds the adapter, layout manager, snap helper and listeners; later
        // calls, such as for pages 2 and up, pass the new list to refreshData and rescale.
        if (mPositiveEnergyScreenVerticalItemAdapter == null) {
            mPositiveEnergyScreenVerticalItemAdapter = new PositiveEnergyScreenVerticalItemAdapter(mActivity, adData, width, 1);
            // Horizontal layout with PagerSnapHelper makes each fling settle on exactly one item,
            // like a pager.
            rl_ad.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

            mPagerSnapHelper = new PagerSnapHelper();
            mPagerSnapHelper.attachToRecyclerView(rl_ad);
            ((SimpleItemAnimator) rl_ad.getItemAnimator()).setSupportsChangeAnimations(false);//避免更新刷新的时候闪屏

            rl_ad.setAdapter(mPositiveEnergyScreenVerticalItemAdapter);

            rl_ad.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Work is done only once scrolling has fully settled, not during drags.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView != null && recyclerView.getChildCount() > 0) {
                            try {
                                // Adapter position of the view the snap helper centred; exceptions
                                // from this chain are caught below and logged.
                                currentPosition = ((RecyclerView.LayoutParams) (mPagerSnapHelper.findSnapView(recyclerView.getLayoutManager())).getLayoutParams()).getViewAdapterPosition();
                                // Requests the next page only when more pages exist, none is
                                // pending, and the last item is snapped; for example, 100 items
                                // snapped at index 99 request page 2.
                                if (isCanLoadMore && !isLoadingMore && currentPosition == mPositiveEnergyScreenVerticalItemAdapter.getData().size() - 1) {
                                    isLoadingMore = true;
                                    page++;
                                    getAdData(ProductType, StoreId);
                                } else if (mPositiveEnergyScreenVerticalItemAdapter.getData().size() > 1 && !isCanLoadMore && !mPositiveEnergyScreenVerticalItemAdapter.isCanLoop() && currentPosition == mPositiveEnergyScreenVerticalItemAdapter.getData().size() - 1) {
                                    mPositiveEnergyScreenVerticalItemAdapter.setCanLoop(true);
                                    scaleView(rl_ad);
                                }

                                // The modulo keeps the index inside the data; with 5 items,
                                // position 7 maps to item 2.
                                handleOutData(mPositiveEnergyScreenVerticalItemAdapter.getData().get(currentPosition % mPositiveEnergyScreenVerticalItemAdapter.getData().size()));

                                // Each newly snapped ad id is reported once.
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
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Rescaling on every scroll frame makes item heights track their offset
                    // continuously.
                    scaleView(rl_ad);
                }
            });

            mPositiveEnergyScreenVerticalItemAdapter.setOnItemClickCallBack(new PositiveEnergyScreenVerticalItemAdapter.OnItemClickCallBack() {
                @Override
                public void onItemClick(int currentPosition) {
                    // Rapid repeat taps are ignored.
                    if (AdvertisementUtils.isFastDoubleClick()) {
                        return;
                    }

                    AdvertiseResponseDTO advertiseResponseDTO = mPositiveEnergyScreenVerticalItemAdapter.getData().get(currentPosition);

                    // Types 5, 6 and 7 skip the immediate refresh; every type is still refreshed
                    // after promotionSuccess in clickManage, where an already-cleared receive
                    // state only triggers the advance.
                    if (advertiseResponseDTO.getPopularizingType() != 5 && advertiseResponseDTO.getPopularizingType() != 6 && advertiseResponseDTO.getPopularizingType() != 7) {
                        refreshRecycleviewUI(advertiseResponseDTO);
                    }

                    // The ad product type string is parsed as an int; the click position passed is
                    // always 0.
                    clickManage(Integer.parseInt(advertiseResponseDTO.getAdProductType()), 0, advertiseResponseDTO);
                }
            });
        } else {
            mPositiveEnergyScreenVerticalItemAdapter.refreshData(adData);
            scaleView(rl_ad);
        }
    }

    //刷新领取的界面
    private void refreshRecycleviewUI(AdvertiseResponseDTO advertiseResponseDTO) {
        // Flips the receive state once and redraws the item at the field currentPosition, which is
        // the last snapped position.
        if (mPositiveEnergyScreenVerticalItemAdapter == null || rl_ad == null) {
            return;
        }

        if (advertiseResponseDTO.isCanReceiveState()) {
            advertiseResponseDTO.setCanReceiveState(false);
            mPositiveEnergyScreenVerticalItemAdapter.notifyItemChanged(currentPosition);
            scaleView(rl_ad);
        }

        if (mHandlers == null) {
            mHandlers = new Handler();
        }

        // After 600 ms, advances to the next item unless the snapped one is the last.
        mHandlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPositiveEnergyScreenVerticalItemAdapter != null && currentPosition < mPositiveEnergyScreenVerticalItemAdapter.getItemCount() - 1) {
                    rl_ad.smoothScrollToPosition(currentPosition + 1);//直接跳到下一页
                }
            }
        }, 600);
    }

    //放大缩小item
    private void scaleView(RecyclerView rl_ad) {
        // For each visible child, the offset is how far its left edge is from the start padding,
        // divided by its width and capped at 1; the height scale is 1 − offset × 0.2. A 540-wide
        // item offset by 270 gets 0.5, so it scales to 0.9.
        int count = rl_ad.getChildCount();

        for (int i = 0; i < count; ++i) {
            View itemView = rl_ad.getChildAt(i);
            float scale = Math.min(1, Math.abs(itemView.getLeft() - rl_ad.getPaddingStart()) * 1.0f / itemView.getWidth());

            float targetScale = MAX_SCALE - scale * (MAX_SCALE - MIN_SCALE);
            itemView.setScaleY(targetScale);
        }
    }

    //统一处理跳转事件
    private void clickManage(int product, int ClickPosition, AdvertiseResponseDTO responseDTO) {
        // Runs the click after 300 ms; closeDialog clears the handler, so a click still pending at
        // close is dropped.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdvertiseOperateManager.getInstance().clickAdvertiseNew2(mActivity, responseDTO, product, ClickPosition, true, new IPromotionCallBack() {
                    @Override
                    public void promotionSuccess() {
                        refreshRecycleviewUI(responseDTO);
                    }

                    @Override
                    public void promotionFailed() {

                    }
                });
            }
        }, 300);
    }

    /***
     * 显示背景的高清大图，标题和连接
     */
    private void handleOutData(AdvertiseResponseDTO adDto) {
        // With no image URL the default background is shown; otherwise the image loads only when
        // the URL differs from currentImgUrl.
        if (TextUtils.isEmpty(adDto.getImageUrl())) {
            iv_back.setImageDrawable(mActivity.getDrawable(R.drawable.bg_full_screen));
        } else if (TextUtils.isEmpty(currentImgUrl) || !currentImgUrl.equals(adDto.getImageUrl())) {
            currentImgUrl = adDto.getImageUrl();

            JHImageLoader.with(mActivity)
                    .url(currentImgUrl)
                    .error(R.drawable.bg_full_screen)
                    .scale(2)
                    .into(iv_back);
        }

        tv_ad_page_title_two.setVisibility(View.VISIBLE);
        // The main title text comes from getAdPageTitleThree.
        tv_ad_page_title_two.setText(adDto.getAdPageTitleThree());//设置标题 主要标题

        if (adDto.isDisplayMoneyAndPeople()) {
            tv_ad_page_title_three.setVisibility(View.VISIBLE);
            // The user total and total amount are joined by one space.
            tv_ad_page_title_three.setText(adDto.getUserTotal() + " " + adDto.getUserTotalAmount());
        } else {
            // INVISIBLE rather than GONE keeps the layout space, so other views do not shift
            // between ads.
            tv_ad_page_title_three.setVisibility(View.INVISIBLE);
        }


        displayCloseKeepBox = adDto.isDisplayCloseKeepBox();

        // The link is shown only when both its text and URL are present; the listener is replaced
        // on each call and opens that ad's URL in the web view.
        if (TextUtils.isEmpty(adDto.getToSponsorText()) || TextUtils.isEmpty(adDto.getToSponsorUrl())) {
            tv_link.setVisibility(View.INVISIBLE);
        } else {
            tv_link.setText(Html.fromHtml("<u>" + adDto.getToSponsorText() + "</u>"));
            tv_link.setVisibility(View.VISIBLE);
            tv_link.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    JHWebViewData data = new JHWebViewData();
                    data.setUrl(adDto.getToSponsorUrl());

                    JHWebReflection.startJHWebview(mActivity, data);
                }
            });
        }
    }

    /**
     * @param productType 广告类型
     * @param storeId     企业appid
     */
    //获取广告
    private void getAdData(int productType, String storeId) {
        // Captures the dialog at request time; callbacks return early when closeDialog has since
        // cleared it or a new one was built.
        final Dialog requestDialog = dialog;
        showLoading();
        ArrayMap<String, Object> jsonObject = new ArrayMap<>();
        jsonObject.put("AppId", AppSystem.getInstance().getAppId());
        jsonObject.put("FromAppId", AppSystem.getInstance().getAppId());
        jsonObject.put("UserId", ContextDTO.getUserId());
        jsonObject.put("ProductType", productType);
        // Marked anonymous when no user is logged in.
        jsonObject.put("IsAnon", !ILoginService.getIntance().isUserLogin());

        // Falls back to the default store id when none was given.
        if (TextUtils.isEmpty(storeId)) {
            jsonObject.put("StoreId", AdvertisementUtils.getStoreId());//企业appid
        } else {
            jsonObject.put("StoreId", storeId);//企业appid
        }

        jsonObject.put("AreaCode", getAreCode());

        if (!TextUtils.isEmpty(taskId)) {
            jsonObject.put("taskId",  taskId);
        }

        jsonObject.put("AppVersion", AppSystem.getInstance().getVersionName());
        jsonObject.put("PhoneBrand", Build.BRAND);
        jsonObject.put("PhoneModel", Build.MODEL);
        jsonObject.put("Device_Model", Build.MODEL);
        jsonObject.put("Device_Info", Build.VERSION.RELEASE);
        jsonObject.put("ClientType", "android");

        // The 100 here matches the size < 100 checks that end paging.
        jsonObject.put("PageSize", 100); //分页相关，每页长度，固定100
        jsonObject.put("PageIndex", page);//第几页，从1开始

        jsonObject.put("RoleName", AdvertisementUtils.getUserRole());

        GetCoastADP getCoastADP = new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
            @Override
            public void getAdSuccess(AdvertiseResponseBean response) {
                if (requestDialog != dialog) {
                    return;
                }
                // Cleared on any current response, so a later settle on the last item can request
                // again.
                isLoadingMore = false;
                if (response.getData() != null && response.getData().size() > 0) {

                    hideLoading();
                    adDto = response.getData();

                    // Page 1 forces portrait, binds and shows the dialog; later pages only extend
                    // the list.
                    if (page == 1) {
                        if (!isVertical) {
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//如果刚开始是横屏，先转为竖屏
                        }
                        initData();
                        if (dialog != null && !dialog.isShowing() && !mActivity.isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        handleExtensionData(adDto);
                    }

                    if (response.getData().size() < 100) {
                        isCanLoadMore = false;
                    }
                } else {
                    // An empty response ends paging; on page 1 it also closes the dialog, since
                    // there is nothing to show.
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
            public void getADError(String msg) {
                if (requestDialog != dialog) {
                    return;
                }
                isLoadingMore = false;
                // On page 1 an error closes the dialog. Later pages undo the increment with paging
                // still on, so if page 3 fails, page goes back to 2 and the next settle on the
                // last item asks for page 3 again.
                if (page <= 1) {
                    hideLoading();
                    closeDialog();
                } else {
                    hideLoading();
                    page--;
                }
            }
        });

        getCoastADP.getAdData(jsonObject);
    }

    /**
     * A non-empty last ad code gets the prefix "3-"; an empty or null code is returned unchanged.
     */
    private String getAreCode() {
        String areCode = LocationUtils.getInstance().getLastAdCode();
        if (!TextUtils.isEmpty(areCode)) {
            areCode = "3" + "-" + areCode;
        }

        return areCode;
    }

    private ProgressDialog progressDialog = null;

    /**
     * The reference is dropped only when the dialog was showing.
     */
    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showLoading() {
        // Skipped for a finishing or destroyed activity; exceptions from show are ignored.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogUtils.getDialog(mActivity, "加载中...");
            }
            try {
                progressDialog.show();
            } catch (Exception e) {

            }
        }

    }


    /**
     * 是否是竖屏
     */
    public static boolean isScreenOriatationPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    // 关闭弹框
    public void closeDialog() {
        // Hidden first so it cannot be tapped again during teardown.
        if (iv_close.getVisibility() == View.VISIBLE) {
            iv_close.setVisibility(View.GONE);
        }

        // Restores landscape when the activity was not in portrait at setParams.
        if (!isVertical) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//关闭，横屏显示
        }

        // Tells the caller the dialog closed, passing 2.
        if (diaLogClickIsClose != null) {
            diaLogClickIsClose.isCloseActivity(2);
        }

        // The dialog is dismissed if it is showing, and its reference is always cleared so the
        // next initDialog builds a new one.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        if (mAdOperationCallBackImpl != null) {
            mAdOperationCallBackImpl = null;
        }

        if (adDto != null) {
            adDto = null;
        }

        // Paging and display state are reset only when an adapter was built, that is, after a list
        // had been bound.
        if (mPositiveEnergyScreenVerticalItemAdapter != null) {
            mPositiveEnergyScreenVerticalItemAdapter = null;
            currentPosition = 0;
            page = 1;
            isCanLoadMore = true;
            isLoadingMore = false;

            // A progress dialog still showing at this point is dismissed before the field is
            // dropped.
            hideLoading();
            progressDialog = null;
            currentImgUrl = null;
            adIds.clear();
        }

        // Called again to cover a close before any adapter existed, for example when page 1 fails.
        hideLoading();


        // Also closes a confirmation prompt left open.
        if (mPositiveEnergyCloseInquiryDialog != null) {
            mPositiveEnergyCloseInquiryDialog.closePositiveEnergyCloseInquiryDialog();
            mPositiveEnergyCloseInquiryDialog = null;
        }

        // Drops pending click and auto-advance runnables so they cannot run after close.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mHandlers != null) {
            mHandlers.removeCallbacksAndMessages(null);
            mHandlers = null;
        }

        // Re-enabled because the close handler disabled it before asking.
        if (iv_close != null) {
            iv_close.setEnabled(true);
        }

        if (mPositiveEnergyCloseInquiryBean != null) {
            mPositiveEnergyCloseInquiryBean = null;
        }


    }

    //广告退出的提示语
    private void getCloseTip() {

        // Close stays disabled until the prompt request succeeds or fails; a null result leaves
        // the stored prompt text unchanged.
        iv_close.setEnabled(false);

        HttpRequestUtils.getHttpData(HttpUtil.getADAwardRankUrl(), new ICallBack<PositiveEnergyCloseInquiryBean>() {
            @Override
            public void success(PositiveEnergyCloseInquiryBean positiveEnergyCloseInquiryBean) {
                iv_close.setEnabled(true);

                if (positiveEnergyCloseInquiryBean != null) {
                    mPositiveEnergyCloseInquiryBean = positiveEnergyCloseInquiryBean;
                }
            }

            @Override
            public void fail(String s, boolean b) {
                iv_close.setEnabled(true);
            }
        }, PositiveEnergyCloseInquiryBean.class);
    }
}
