/*
 * Shows a singleton, non-cancelable bottom dialog of advertisement items. The items come either
 * from a list the caller passes or from the ad service, which is queried by product type and
 * store. A setParams overload records the inputs on the shared instance and calls initDialog.
 * initDialog builds the dialog once, prepares a fallback interstitial ad for product types 75 and
 * 59, then either fills and shows the dialog at once or starts getAdData. After data is bound, a
 * handler countdown reveals the close button, and an empty or failed fetch loads the fallback ad
 * or closes. closeDialog tears down the dialog, adapter, ad helper and list, so the next setParams
 * starts again from scratch.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.adapter.PositiveEnergyVerticalItemAdapter;
import com.jh.advertisement.impl.AdOperationCallBackImpl;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.utils.ViewUtils;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.bean.LoadAdBean;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack;
import com.norradex.publicAdvertisementInterface.interfaces.OnDiaLogClickIsClose;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class PositiveEnergyVerticalDialog {

    /**
     * Built lazily by initDialog and set back to null by closeDialog; while non-null, the view
     * fields below belong to it.
     */
    private Dialog dialog;
    /**
     * Orientation sampled by each setParams before any forced rotation; false picks the
     * full-screen layout, sizes by screen height and makes closeDialog restore landscape.
     */
    private boolean isVertical=true;
    private ImageView iv_close;
    private ImageView iv_back;
    private TextView tv_ad_page_title_two;
    private TextView tv_ad_page_title_three;
    private TextView tv_close_time;
    private RecyclerView rv_positive_energy_item;
    private Activity mActivity;
    /**
     * A non-null, non-empty list makes initDialog show at once instead of fetching; dto is its
     * first element.
     */
    private List<AdvertiseResponseDTO> adDto;
    private AdvertiseResponseDTO dto;
    private String StoreId,taskId;
    private int ProductType;
    private PositiveEnergyVerticalItemAdapter mPositiveEnergyVerticalItemAdapter;
    /**
     * Seconds left before the close button appears, counted down by handleCloseView.
     */
    private int closeTime;
    private OnDiaLogClickIsClose diaLogClickIsClose;
    private AdOperationCallBackImpl mAdOperationCallBackImpl;
    /**
     * Created with the singleton, so it is bound to the looper of the thread that first called
     * getInstance, and handleCloseView runs on that thread.
     */
    private MyHandler handler  = new MyHandler(this);
    private ProgressDialog progressDialog = null;
    private RelativeLayout rl_lay1;
    private int width;

    private PositiveEnergyVerticalDialog(){

    }

    /**
     * The holder class creates the instance on first access, so every caller shares one set of
     * fields and settings left by earlier calls.
     */
    public static PositiveEnergyVerticalDialog getInstance(){
        return PositiveEnergyVerticalDialog.SingletonHolder.instance;
    }

    private static class SingletonHolder{
        private static PositiveEnergyVerticalDialog instance =new PositiveEnergyVerticalDialog();
    }


    /**
     * The list must be non-empty, since its first element becomes dto. In landscape this overload
     * requests portrait (1) before building, while isVertical stays false, so the full-screen
     * layout is still used.
     */
    public void setParams(List<AdvertiseResponseDTO> adDto, Activity mActivity) {
        isVertical = isScreenOriatationPortrait(mActivity);
        this.adDto = adDto;
        this.dto =adDto.get(0);
        this.mActivity = mActivity;
        this.diaLogClickIsClose = null;
        if(!isVertical){
            mActivity.setRequestedOrientation(1);
        }
        initDialog();
    }

    /**
     * No close listener is given here, so any listener left from an earlier call on the singleton
     * is cleared.
     */
    public void setParams(int productType, String storeId, String taskId, Activity mActivity) {
        isVertical = isScreenOriatationPortrait(mActivity);
        this.ProductType = productType;
        this.StoreId = storeId;
        this.taskId = taskId;
        this.mActivity = mActivity;
        this.diaLogClickIsClose = null;


        initDialog();
    }

    /**
     * Same as the four-argument overload, but keeps a listener that closeDialog calls with 2.
     */
    public void setParams(int productType, String storeId, String taskId, Activity mActivity, OnDiaLogClickIsClose diaLogClickIsClose) {
        isVertical = isScreenOriatationPortrait(mActivity);
        this.ProductType = productType;
        this.StoreId = storeId;
        this.taskId = taskId;
        this.mActivity = mActivity;
        this.diaLogClickIsClose = diaLogClickIsClose;

        initDialog();
    }

    private void initDialog() {

        // Views and the window are set up only when no dialog exists; a repeat setParams while a
        // dialog is alive reuses them and only rebinds data.
        if(dialog == null){

            View view ;
            if(isVertical) {
                view = LayoutInflater.from(mActivity).inflate(R.layout.lay_positive_energy_vertical, null);
            }else{
                view = LayoutInflater.from(mActivity).inflate(R.layout.lay_positive_energy_vertical_full, null);
            }
            iv_close = view.findViewById(R.id.iv_close);
            iv_back = view.findViewById(R.id.iv_back);
            tv_ad_page_title_two = view.findViewById(R.id.tv_ad_page_title_two);
            tv_ad_page_title_three = view.findViewById(R.id.tv_ad_page_title_three);
            rv_positive_energy_item = view.findViewById(R.id.rv_positive_energy_item);
            tv_close_time = view.findViewById(R.id.tv_close_time);
            rl_lay1 = view.findViewById(R.id.rl_lay1);

            // Content is sized width by width*1.128, and in landscape the screen height serves as
            // the width; e.g. a width of 1080 gives a height of (int)1218.24 = 1218.
            if(isVertical) {
                width = ViewUtils.getScreenWidth(mActivity);
            }else {
                width = ViewUtils.getScreenHeight(mActivity);
            }

            ViewGroup.LayoutParams layoutParams = rl_lay1.getLayoutParams();
            layoutParams.height = (int) (width * 1.128);
            layoutParams.width = width;
            rl_lay1.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = iv_back.getLayoutParams();
            layoutParams2.height = (int) (width * 1.128);
            layoutParams2.width = width;
            iv_back.setLayoutParams(layoutParams2);

            // Back and outside touches cannot cancel the dialog, so this button and the ad
            // callbacks are the only ways it closes.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });

            dialog = new Dialog(mActivity, R.style.WheelDialogStyle);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            if(isVertical) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }else {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(attributes);
        }

        // For these product types a fallback interstitial is set up before the fetch, and
        // getAdData loads it only when the service returns nothing or fails. A new helper is made
        // only after closeDialog has dropped the last one.
        if(ProductType == 75 || ProductType == 59){
            LoadAdBean tempSelect = LoadAdBean.creat("YOUR_AD_SLOT_ID", LoadAdBean.AdTypeEnum.INTERSTITIAL).setAdAllPlatform(LoadAdBean.AdAllPlatformEnum.AD_SHU_YIN).build();
            if (null == mAdOperationCallBackImpl) {
                mAdOperationCallBackImpl = new AdOperationCallBackImpl();
            }
            mAdOperationCallBackImpl.initAd(mActivity, tempSelect, new IThreeAdCallBack() {
                @Override
                public void onAdExpose() {

                }

                @Override
                public void onAdClick() {

                }

                // A failed fallback ad removes the spinner and closes, so the caller's listener is
                // still notified.
                @Override
                public void onAdFailed(String s) {
                    hideLoading();
                    closeDialog();
                }

                @Override
                public void onAdClose() {
                    closeDialog();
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
                public void onReward() {

                }

                @Override
                public void onAdReady() {

                }

                // The spinner stays up until the fallback ad arrives.
                @Override
                public void onAdReceive() {
                    hideLoading();
                }
            });
        }

        // A caller-supplied list skips the network; otherwise the dialog is shown later from
        // getAdData's success callback.
        if(adDto != null && adDto.size()>0){
            initData();
            dialog.show();
        }else{
            getAdData(ProductType,StoreId);
        }
    }

    /**
     * Binds dto's countdown, background image and titles, and gives the whole adDto list to the
     * RecyclerView; does nothing when dto is null.
     */
    private void initData() {
        if(dto == null){
            return;
        }
        closeTime = dto.getDisplayDuration();
        // A positive duration shows the seconds and schedules the first tick one second later;
        // zero or negative shows the close button at once.
        if(closeTime > 0 ){
            handler.sendEmptyMessageDelayed(0,1000);
            tv_close_time.setVisibility(View.VISIBLE);
            tv_close_time.setText(closeTime + "s");
        }else {
            iv_close.setVisibility(View.VISIBLE);
        }


        if(TextUtils.isEmpty(dto.getImageUrl())) {
            iv_back.setImageDrawable(mActivity.getDrawable(R.drawable.back_positive_energy));
        }else{
            JHImageLoader.with(mActivity).url(dto.getImageUrl()).error(R.drawable.back_positive_energy).scale(2).into(iv_back);
        }

        tv_ad_page_title_two.setText(dto.getAdPageTitleTwo());
        tv_ad_page_title_three.setText(dto.getAdPageTitleThree());

        // The adapter is tied to one dialog's RecyclerView. closeDialog nulls it so a rebuilt
        // dialog gets a new adapter, while a reused dialog only refreshes its data.
        if (mPositiveEnergyVerticalItemAdapter == null) {
            mPositiveEnergyVerticalItemAdapter = new PositiveEnergyVerticalItemAdapter(mActivity, adDto,width);
            rv_positive_energy_item.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_positive_energy_item.setAdapter(mPositiveEnergyVerticalItemAdapter);
        } else {
            mPositiveEnergyVerticalItemAdapter.refreshData(adDto);
        }
    }


    /**
     * Each tick lowers closeTime and reschedules itself until it reaches 1, then hides the label
     * and shows the close button; e.g. 3 shows 3s, 2s, 1s, and the button appears after three
     * seconds.
     */
    private void handleCloseView(Message message) {
        switch (message.what) {
            case 0:
                if(closeTime>1){
                    closeTime--;
                    tv_close_time.setText(closeTime + "s");
                    handler.sendEmptyMessageDelayed(0,1000);
                }else {
                    tv_close_time.setVisibility(View.GONE);
                    iv_close.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Holds the dialog weakly and forwards messages only while it is still reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<PositiveEnergyVerticalDialog> mWeakReference;

        public MyHandler(PositiveEnergyVerticalDialog dialog){
            this.mWeakReference = new WeakReference(dialog);
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (this.mWeakReference.get() != null) {
                this.mWeakReference.get().handleCloseView(message);
            }
        }
    }


    /**
     * Shows the spinner, builds the request map and hands it to GetCoastADP; results come back
     * through the IGetAdData callbacks below.
     */
    private void getAdData(int ProductType, String storeId) {
        showLoading();

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("AppId", AppSystem.getInstance().getAppId());
        map.put("FromAppId", AppSystem.getInstance().getAppId());
        map.put("UserId", ContextDTO.getUserId());
        map.put("ProductType", ProductType);
        map.put("IsAnon", !ILoginService.getIntance().isUserLogin());
        // An empty storeId falls back to the store from AdvertisementUtils.
        if(TextUtils.isEmpty(storeId)) {
            map.put("StoreId", AdvertisementUtils.getStoreId());
        }else{
            map.put("StoreId", storeId);
        }
        map.put("AreaCode", getAreCode());
        // taskId is read from the field, not from a parameter, and is sent only when non-empty.
        if(!TextUtils.isEmpty(taskId)) {
            map.put("taskId", taskId);
        }
        map.put("AppVersion", AppSystem.getInstance().getVersionName());
        map.put("PhoneBrand", Build.BRAND);
        map.put("PhoneModel", Build.MODEL);
        map.put("Device_Model", Build.MODEL);
        map.put("Device_Info", Build.VERSION.RELEASE);
        map.put("ClientType", "android");
        map.put("RoleName", AdvertisementUtils.getUserRole());

        GetCoastADP adp = new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
            @Override
            public void getAdSuccess(AdvertiseResponseBean adBean) {
                // Portrait is requested here because the list-free setParams overloads never
                // request it themselves.
                if (adBean.getData()!= null && adBean.getData().size() > 0) {
                    hideLoading();
                    adDto = adBean.getData();
                    dto = adDto.get(0);

                    if(!isVertical){
                        mActivity.setRequestedOrientation(1);
                    }

                    initData();
                    dialog.show();
                }else{
                    Log.e("ooo",ProductType+"//");
                    // An empty result and an error take the same path: the fallback ad for these
                    // types, otherwise hide and close.
                    if(ProductType == 75 || ProductType == 59) {
                        if (null == mAdOperationCallBackImpl) {
                            mAdOperationCallBackImpl = new AdOperationCallBackImpl();
                        }

                        mAdOperationCallBackImpl.loadAd();
                    }else{
                        hideLoading();
                        closeDialog();
                    }
                }
            }


            @Override
            public void getADError(String error) {
                Log.e("ooo",ProductType+"-------");
                if(ProductType == 75 || ProductType == 59) {
                    if (null == mAdOperationCallBackImpl) {
                        mAdOperationCallBackImpl = new AdOperationCallBackImpl();
                    }
                    mAdOperationCallBackImpl.loadAd();
                }else{
                    hideLoading();
                    closeDialog();
                }
            }
        });
        adp.getAdData(map);
    }


    /**
     * Prefixes a non-empty last location code with "3-", e.g. "123456" becomes "3-123456"; an
     * empty or null code is returned unchanged.
     */
    private String getAreCode() {
        String adcode = LocationUtils.getInstance().getLastAdCode();
        String postcode = adcode;
        if (!TextUtils.isEmpty(adcode))
            postcode = "3-" + adcode;
        return postcode;
    }

    /**
     * The reference is dropped only after a dismiss, so a spinner that is not showing is kept and
     * reused by showLoading.
     */
    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showLoading() {
        // No spinner is shown for a finishing or destroyed activity, but the request still goes
        // out.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (null == progressDialog) {
            progressDialog = ProgressDialogUtils.getDialog(mActivity, "加载中...");
        }
        // A failing show is caught and ignored, so the request goes on without a spinner.
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Only ORIENTATION_PORTRAIT counts; landscape and undefined orientations both return false.
     */
    public static boolean isScreenOriatationPortrait(Activity context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Restores landscape (0) when the dialog forced portrait, notifies the listener with 2, and
     * cancels the countdown. The dialog and adapter are dropped whether or not it was showing, so
     * the next show builds them again.
     */
    public void closeDialog() {
        // Uses iv_close, so closeDialog needs a prior setParams to have built the views.
        if(iv_close.getVisibility() == View.VISIBLE){
            iv_close.setVisibility(View.GONE);
        }

        if(!isVertical){
            mActivity.setRequestedOrientation(0);
        }
        if(diaLogClickIsClose != null){
            diaLogClickIsClose.isCloseActivity(2);
        }

        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }

        if(dialog!=null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            mPositiveEnergyVerticalItemAdapter = null;
        }
        // Dropping the helper makes the next initDialog create and initialise a new one.
        if(mAdOperationCallBackImpl != null){
            mAdOperationCallBackImpl = null;
        }
        // With the list cleared, a later list-free setParams fetches again instead of reshowing
        // old items; dto keeps its old value.
        if(adDto != null){
            adDto = null;
        }
    }

}
