/*
 * Bottom popup showing a two-column grid of watermark styles through WaterMarkAdapter, with the
 * caller's listener passed on to the adapter. show places the popup over the activity's decor view
 * and animates the content in. If the window is not yet active, show tries once more after 600 ms
 * and gives up if it is still inactive. dismiss plays an exit animation first, then removes the
 * window through superDismiss, posted to the next message-loop turn. Taps on the close frame and
 * on the backdrop both go through this animated dismiss.
 */
package com.jh.signrecord.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.signrecord.adapter.WaterMarkAdapter;
import com.jh.signrecord.widget.GridSpacingItemDecoration;
import com.video.monitor.R;

public class WaterMarkDialog extends BasePopuWindow implements View.OnClickListener {
    private WaterMarkAdapter mAdapter;
    private RecyclerView mRvWatermark;
    private LinearLayout llRoot;
    private FrameLayout mFlClose;
    private FrameLayout fl_pop;
    private WaterMarkAdapter.OnItemClickListener mListener;

    public WaterMarkDialog(Context context, WaterMarkAdapter.OnItemClickListener onItemClickListener) {
        super(context, R.layout.layout_watermark);
        // Must be assigned before initAdapter, which hands it to the adapter; in the other order
        // the adapter gets null and taps do nothing.
        mListener = onItemClickListener;
        llRoot = (LinearLayout) view.findViewById(R.id.root);
        fl_pop = (FrameLayout) view.findViewById(R.id.fl_pop);
        mFlClose = (FrameLayout) view.findViewById(R.id.fl_close);
        mRvWatermark = (RecyclerView) view.findViewById(R.id.rv_watermark);
        initAdapter();
        mFlClose.setOnClickListener(this);
        fl_pop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //点击关闭按钮或背景布局时，隐藏弹框
        if (v.getId() == R.id.fl_close || v.getId() == R.id.fl_pop) {
            dismiss();
        }
    }

    private void initAdapter() {
        mAdapter = new WaterMarkAdapter(mContext,mListener);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // Must match the span count of 2 given to GridLayoutManager, or the decoration spaces the
        // columns for the wrong count.
        int spanCount = 2;
        // getDimension returns pixels as a float; the cast truncates it.
        int spacing = (int) mContext.getResources().getDimension(R.dimen.monitor_glm_space_12);
        boolean includeEdge = true;
        mRvWatermark.setLayoutManager(layoutManager);
        mRvWatermark.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mRvWatermark.setAdapter(mAdapter);
    }

    public void show() {
        // mContext is cast to Activity, so a dialog built with any other Context throws
        // ClassCastException here.
        if (((Activity) mContext).getWindow().isActive()) {
            showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
            //开启item加载动画
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_watermark_in);
            // Fill-after keeps llRoot in the animation's final state once it ends.
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            llRoot.setVisibility(View.VISIBLE);
            llRoot.startAnimation(animation);
        } else {
            //窗口未激活时，延迟600ms后再尝试显示
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the window may still be inactive; in that case the
                    // popup is never shown.
                    if (((Activity) mContext).getWindow().isActive()) {
                        showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, 0);
                        //开启item加载动画
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_watermark_in);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        llRoot.setVisibility(View.VISIBLE);
                        llRoot.startAnimation(animation);
                    }
                }
            }, 600);
        }


    }

    @Override
    public void dismiss() {
        // Replaces the immediate close with an exit animation; the window is removed only when the
        // animation ends.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_watermark_out);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the content so the animation's final state does not show in the gap before
                // the window is removed.
                llRoot.setVisibility(View.INVISIBLE);

                Handler handler = new Handler();
                // Posting moves the real removal out of the animation callback and onto the next
                // message.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the base dismiss is swallowed, so a failed removal
                        // does not crash the app.
                        try{
                            superDismiss();
                        }
                        catch (Exception e){

                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llRoot.startAnimation(animation);
    }


    /**
     * 直接调用父类的dismiss()，不执行退出动画
     */
    public void superDismiss() {
        super.dismiss();
    }


}
