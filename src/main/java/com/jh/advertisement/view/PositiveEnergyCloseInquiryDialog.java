/*
 * Full-screen dialog that asks whether to close the sponsor ad. It shows an image, sponsor texts,
 * a scrolling award-name list and two buttons. show() stores the listener and loads the data: it
 * uses the bean given to the constructor if there is one, otherwise it fetches it once over HTTP.
 * The dialog is built the first time it is shown and reused until it is dismissed. Dismissal drops
 * it, so the next show builds fresh views from the cached bean. The two buttons report type 1 or
 * type 2 to OnCloseDialogClick.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jh.advertisement.adapter.RewardNameListAdapter;
import com.jh.advertisement.bean.PositiveEnergyCloseInquiryBean;
import com.jh.advertisement.common.HttpUtil;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.commonlib.publicadvertisement.R;

/**
 * des:    阳光赞助的关闭询问弹窗
 */
public class PositiveEnergyCloseInquiryDialog {

    private Context mContext;
    /**
     * Non-null from construction until dismissal; while non-null, show reuses it without
     * rebuilding.
     */
    private Dialog dialog;
    private AutoPollRecyclerView swrv_name;
    private TextView tv_name1;
    private TextView tv_name2;
    private TextView tv_name3;
    private TextView tv_give_up;
    private TextView tv_sure;
    private ImageView iv_img;
    private RelativeLayout rl_lay1;
    private OnCloseDialogClick mOnCloseDialogClick;
    /**
     * Either passed in or filled by the first successful request, so later shows skip the request.
     */
    private PositiveEnergyCloseInquiryBean mPositiveEnergyCloseInquiryBean;
    public PositiveEnergyCloseInquiryDialog(Context context,PositiveEnergyCloseInquiryBean positiveEnergyCloseInquiryBean) {
        mContext = context;
        mPositiveEnergyCloseInquiryBean = positiveEnergyCloseInquiryBean;
    }
    /**
     * Builds only when the context is non-null and is either not an Activity or an Activity that
     * is neither finishing nor destroyed; otherwise nothing is shown and the listener is not
     * called.
     */
    private void createAlertDialog(PositiveEnergyCloseInquiryBean positiveEnergyCloseInquiryBean) {
        if(mContext != null && ((mContext instanceof Activity && !((Activity)mContext).isFinishing()
                && !((Activity)mContext).isDestroyed()) || !(mContext instanceof Activity))) {
            // Views and listeners are set up only when no dialog exists; an existing dialog is
            // shown again as it is, and the bean argument is ignored.
            if (dialog == null) {
                dialog = new Dialog(mContext,R.style.Positive_Energy_Full_Screen);
                View customView = LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_close_inquiry_dialog, null);
                swrv_name = customView.findViewById(R.id.swrv_name);
                tv_name1 = customView.findViewById(R.id.tv_name1);
                tv_name2 = customView.findViewById(R.id.tv_name2);
                tv_name3 = customView.findViewById(R.id.tv_name3);
                tv_give_up = customView.findViewById(R.id.tv_give_up);
                tv_sure = customView.findViewById(R.id.tv_sure);
                iv_img = customView.findViewById(R.id.iv_img);
                rl_lay1 = customView.findViewById(R.id.rl_lay1);

                // If the image fails to load, a bundled drawable is shown instead.
                JHImageLoader.with(mContext)
                        .url(positiveEnergyCloseInquiryBean.getPic())
                        .error(R.drawable.img_positive_energy_close_dialog)
                        .scale(2)
                        .into(iv_img);
                // The scrolling name list gets an adapter and starts only when the award list is
                // non-empty.
                if (positiveEnergyCloseInquiryBean.getAwardInfoList() != null && positiveEnergyCloseInquiryBean.getAwardInfoList().size() > 0) {
                    swrv_name.setLayoutManager(new LinearLayoutManager(mContext));
                    RewardNameListAdapter rewardNameListAdapter = new RewardNameListAdapter(mContext, positiveEnergyCloseInquiryBean.getAwardInfoList());
                    swrv_name.setAdapter(rewardNameListAdapter);
                    swrv_name.start();
                }
                tv_name1.setText(positiveEnergyCloseInquiryBean.getEnterprise());
                tv_name2.setText(positiveEnergyCloseInquiryBean.getSponsor());
                tv_name3.setText(positiveEnergyCloseInquiryBean.getInduce());
                tv_give_up.setText(positiveEnergyCloseInquiryBean.getAbandon());
                tv_sure.setText(positiveEnergyCloseInquiryBean.getContinue());
                Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.back_close_inquiry);
                rl_lay1.setBackground(mDrawable);
                // Give up only reports type 1 and leaves the dialog open; closing it is left to
                // the listener or to closePositiveEnergyCloseInquiryDialog.
                tv_give_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnCloseDialogClick != null) {
                            mOnCloseDialogClick.onClose(1);
                        }
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continue dismisses the dialog, stops the scrolling and drops the dialog
                        // so a later show builds fresh views, then reports type 2.
                        if(dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            swrv_name.stop();
                            dialog = null;
                        }
                        if(mOnCloseDialogClick != null) {
                            mOnCloseDialogClick.onClose(2);
                        }
                    }
                });
                // Not cancelable, so the back key and outside taps do not close it; it closes
                // through the continue button or closePositiveEnergyCloseInquiryDialog.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                // The custom view becomes the window content, and the window is stretched to fill
                // the parent in both directions.
                dialog.getWindow().setContentView(customView);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

            }
            // Runs for both a newly built dialog and a reused one.
            dialog.show();
        }
    }
    private void getData() {
        // A stored bean skips the network request.
        if(mPositiveEnergyCloseInquiryBean != null) {
            createAlertDialog(mPositiveEnergyCloseInquiryBean);
            return;
        }
        HttpRequestUtils.getHttpData(HttpUtil.getADAwardRankUrl(), new ICallBack<PositiveEnergyCloseInquiryBean>() {
            @Override
            public void success(PositiveEnergyCloseInquiryBean baseDTO) {
                // A null body is handled like a failure and reported as type 1, the same code the
                // give-up button sends.
                if(baseDTO != null) {
                    mPositiveEnergyCloseInquiryBean = baseDTO;
                    createAlertDialog(baseDTO);
                } else{
                    if(mOnCloseDialogClick != null) {
                        mOnCloseDialogClick.onClose(1);
                    }
                }
            }

            @Override
            public void fail(String errorMessage, boolean showMsg) {
                if(mOnCloseDialogClick != null) {
                    mOnCloseDialogClick.onClose(1);
                }
            }
        }, PositiveEnergyCloseInquiryBean.class);
    }

    /**
     * Same teardown as the continue button, but the listener is not called; does nothing when no
     * dialog is showing.
     */
    public void closePositiveEnergyCloseInquiryDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
            swrv_name.stop();
            dialog = null;
        }
    }

    /** type为1代表点击放弃给关闭当前界面，
     * type为2代表点击继续则关闭当前弹窗*/
    public interface OnCloseDialogClick {
        void onClose(int type);
    }

    public void show(OnCloseDialogClick mOnCloseDialogClick) {
        // The listener is stored before loading, so the load results, including failures, can
        // reach it; each call replaces the previous listener.
        this.mOnCloseDialogClick = mOnCloseDialogClick;
        getData();
    }
}
