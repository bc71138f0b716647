/*
 * Binds the detail-screen title bar inflated from a ViewStub: a left icon, a centre title, two
 * right views, an area label and a collapsible search group. hideRealSearchGroup and
 * showRealSearchGroup switch between a full-width search group and a small left search button,
 * each starting two animations together. isLeftAnimLoading and isGroupAnimLoading guard these, so
 * a new switch starts only after both animations have ended. searchGroupWith holds the expanded
 * width; initTitleView sets it and showChangeMap recomputes it. Both switches return at once while
 * isDisallowAnim is true.
 */
package com.jh.amapcomponent.supermap.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.interfaces.AMapTitleView;
import com.jh.amapcomponent.supermap.utils.AnimationUtil;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

public class AMapDetailTitleImp implements AMapTitleView{
    private Context mContext;
    private View.OnClickListener onClickListener;
    private ImageView ivDetailTitleLeft;
    private TextView tvDetailTitleCenter;
    private ImageView ivDetailTitleRight;
    private View ivDetailTitleRightLottie;
    private TextView titleArea;
    private View mView;
    private LinearLayout ll_amap_head_search_group;
    private LinearLayout ll_amap_search_left;
    private int searchGroupWith = 0;
    private boolean isLeftAnimLoading = false;
    private boolean isGroupAnimLoading = false;
    private boolean isDisallowAnim = true;
    public AMapDetailTitleImp(ViewStub stub, Context context){
        // A ViewStub can be inflated only once, and it is replaced in its parent, so all later
        // lookups go through the returned view.
        mView = stub.inflate();
        mContext=context;
        initTitleView();
    }
    @Override
    public void initTitleView() {
        ivDetailTitleLeft = mView.findViewById(R.id.iv_title_detail_left);
        tvDetailTitleCenter = mView.findViewById(R.id.tv_title_detail_center);
        ivDetailTitleRight = mView.findViewById(R.id.iv_title_detail_right);
        ivDetailTitleRightLottie = mView.findViewById(R.id.iv_title_detail_right_lottie);
        titleArea = (TextView) mView.findViewById(R.id.text_area);
        ll_amap_head_search_group = (LinearLayout) mView.findViewById(R.id.ll_amap_head_search_group);
        ll_amap_search_left = (LinearLayout) mView.findViewById(R.id.ll_amap_search_left);
        // The expanded width is the screen width less 20 dp and 46 dp. If dip2px returns 60 and
        // 138 on a 1080 px screen, this is 1080 - 60 - 138 = 882 px.
        searchGroupWith = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext, 20) - DisplayUtils.dip2px(mContext, 46);
        // Tapping the collapsed left button expands the search group again.
        ll_amap_search_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRealSearchGroup();
            }
        });
    }
    /**
     * 收起搜索框，显示左侧搜索按钮
     */
    public void hideRealSearchGroup() {
        if (isDisallowAnim) return;
        // Runs only when the group is not already INVISIBLE, a width is known and neither
        // animation is running. Both flags are raised together, and each listener clears its own
        // flag when its animation ends.
        if (ll_amap_head_search_group.getVisibility() != View.INVISIBLE && searchGroupWith != 0 && isLeftAnimLoading == false && isGroupAnimLoading == false) {
            isLeftAnimLoading = true;
            isGroupAnimLoading = true;
            AnimationUtil.doAlphaAnim(ll_amap_search_left, 0f, 1f, 500, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    ll_amap_search_left.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isLeftAnimLoading = false;
                }
            });
            //宽度的动画
            int desWidth = DisplayUtils.dip2px(mContext, 83);
            // Collapses the group to 83 dp over 400 ms. The centre title goes GONE as it starts,
            // and the group becomes INVISIBLE at the end, which is the state the next hide call
            // skips.
            AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", desWidth, 400,
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            tvDetailTitleCenter.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            ll_amap_head_search_group.setVisibility(View.INVISIBLE);
                            isGroupAnimLoading = false;
                        }
                    });
        }
    }

    public void showRealSearchGroup() {
        if (isDisallowAnim) return;
        // The width animation's start listener sets VISIBLE, so a group that is expanded or still
        // expanding both return here.
        if (ll_amap_head_search_group.getVisibility() == View.VISIBLE) return;
        if (isLeftAnimLoading == false && isGroupAnimLoading == false) {
            isLeftAnimLoading = true;
            isGroupAnimLoading = true;
            // The left button fades out in 100 ms and then becomes GONE, while the group widens
            // over 400 ms to the width last set by initTitleView or showChangeMap; the centre
            // title returns when the widening ends.
            AnimationUtil.doAlphaAnim(ll_amap_search_left, 1f, 0f, 100, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ll_amap_search_left.setVisibility(View.GONE);
                    isLeftAnimLoading = false;
                }
            });
            AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", searchGroupWith, 400,
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            ll_amap_head_search_group.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tvDetailTitleCenter.setVisibility(View.VISIBLE);
                            isGroupAnimLoading = false;
                        }
                    });
        }
    }

    @Override
    public void registerTitleLeftListener(View.OnClickListener onClickListener) {
        ivDetailTitleLeft.setOnClickListener(onClickListener);
    }

    /**
     * 设置头部右边图标和跳转
     *
     * @param flag
     * @param rid
     */
    public void setTitleRightRes(String flag, int rid) {
        // Flag "4" hides the right icon; any other flag is kept as the icon's tag together with
        // the new image.
        if (flag.equals("4")) {//隐藏
            ivDetailTitleRight.setVisibility(View.GONE);
        } else {
            ivDetailTitleRight.setVisibility(View.VISIBLE);
            ivDetailTitleRight.setTag(flag);
            ivDetailTitleRight.setImageResource(rid);
        }

    }
    /**
     * 显示切换地图动画，同时修改头部动画的有效宽度
     *
     * @param mapChange 控制显示动画
     */
    public void showChangeMap(boolean mapChange) {
        ivDetailTitleRightLottie.setVisibility(mapChange ? View.VISIBLE : View.GONE);
        // The width depends on whether the right view shows. With the figures above, it is 882 px
        // when shown and 1080 - 60 = 1020 px when hidden, and it takes effect on the next expand.
        searchGroupWith = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext, 20) - (mapChange ? DisplayUtils.dip2px(mContext, 46) : 0);
    }
    @Override
    public void setAreaText(String text) {
        titleArea.setText(text);
    }

    @Override
    public void setAreaVisiblty(int Visibility) {
        titleArea.setVisibility(Visibility);
    }

    @Override
    public void setAreaClick(View.OnClickListener onClickListener) {
        titleArea.setOnClickListener(onClickListener);
    }

    @Override
    public void registerTitleRightListener(View.OnClickListener onClickListener) {
        // Both right views share one listener, so a tap on either triggers the same action.
        ivDetailTitleRight.setOnClickListener(onClickListener);
        ivDetailTitleRightLottie.setOnClickListener(onClickListener);
    }

    @Override
    public void hintLeftView(int Visibility) {
        ivDetailTitleLeft.setVisibility(Visibility);
    }

    @Override
    public void hintRightView(int Visibility) {
        ivDetailTitleRight.setVisibility(Visibility);
    }

    /**
     * 设置中间标题
     *
     * @param titleView
     */
    public void setTitleView(String titleView) {
        tvDetailTitleCenter.setText(titleView);
    }

    //设置区域文字右侧箭头向下
    public void setCityArrowDown() {
        if (mContext == null) {
            // Falls back to the application context if none was kept.
            mContext = AppSystem.getInstance().getContext();
        }
        Drawable nav_up = mContext.getResources().getDrawable(R.drawable.amap_arrow_down);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the arrow would not be drawn.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        titleArea.setCompoundDrawables(null, null, nav_up, null);
    }
}
