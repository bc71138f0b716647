/*
 * Binds the search-screen title bar inflated from a ViewStub: a left icon, a city label, a
 * tappable search field with a delete button, two right views and a collapsible search group. Taps
 * on the field and on its delete button are reported through OnSeachCallBack, and setEtSeachValue
 * shows or hides the delete button to match the text. hideRealSearchGroup and showRealSearchGroup
 * switch between the full-width group and a small left button. They wait for running animations
 * through isLeftAnimLoading and isGroupAnimLoading, and return at once while isDisallowAnim is
 * true. searchGroupWith, set in initTitleView and showChangeMap, is the width the group expands
 * to.
 */
package com.jh.amapcomponent.supermap.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.interfaces.AMapTitleView;
import com.jh.amapcomponent.supermap.utils.AnimationUtil;
import com.jh.amapcomponent.supermap.utils.MapCommonViewUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

public class AMapSeachTitleImp implements AMapTitleView {
    private Context mContext;
    private ImageView ivTitleLeft;
    private ImageView ivTitleRight;
    private View ivTitleRightLottie;
    private TextView tvTitleCity;
    private TextView etSeach;
    private LinearLayout llSeachGroup;
    private ImageView ivSeachLogo;
    private ImageView img_search_delete;
    private View mView;
    private OnSeachCallBack mOnSeachCallBack;
    private boolean isDisCity;//为true时不显示城市名
    private LinearLayout ll_amap_head_search_group;
    private LinearLayout ll_amap_search_left;
    private int searchGroupWith = 0;
    private boolean isLeftAnimLoading = false;
    private boolean isGroupAnimLoading = false;
    private boolean isDisallowAnim = true;

    public AMapSeachTitleImp(ViewStub stub, OnSeachCallBack onSeachCallBack, Context context){
        // The stub can be inflated only once. The callback may be null, and each tap checks for
        // that.
        mView = stub.inflate();
        mContext=context;
        mOnSeachCallBack=onSeachCallBack;
        initTitleView();
    }
    @Override
    public void initTitleView() {
        ivTitleLeft = mView.findViewById(R.id.iv_title_seach_left);
        img_search_delete = mView.findViewById(R.id.img_search_delete);
        tvTitleCity = (TextView) mView.findViewById(R.id.tv_title_seach_city);
        etSeach = (TextView) mView.findViewById(R.id.et_titl_seach);
        ivTitleRight = mView.findViewById(R.id.iv_title_seach_right);
        ivTitleRightLottie =  mView.findViewById(R.id.iv_title_seach_right_lottie);
        llSeachGroup = (LinearLayout) mView.findViewById(R.id.ll_seach_group);
        ivSeachLogo = (ImageView) mView.findViewById(R.id.iv_title_seach_logo);
        ll_amap_head_search_group = (LinearLayout) mView.findViewById(R.id.ll_amap_head_search_group);
        ll_amap_search_left = (LinearLayout) mView.findViewById(R.id.ll_amap_search_left);
        MapCommonViewUtils.setViewShape(ivTitleRightLottie, mContext, 5);
        MapCommonViewUtils.setViewShape(ll_amap_head_search_group, mContext, 6);
        // Same expanded width as the detail title: 1080 - 60 - 138 = 882 px when dip2px returns 60
        // and 138 for 20 and 46 dp.
        searchGroupWith = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext, 20) - DisplayUtils.dip2px(mContext, 46);
        // etSeach is held as a TextView, and a tap on its group is forwarded to onSearchOnClick.
        llSeachGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSeachCallBack != null) {
                    mOnSeachCallBack.onSearchOnClick();
                }
            }
        });
        // Clears the text before notifying the callback, so onDelSearchOnClick sees an empty
        // field, then hides the button itself.
        img_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSeach != null) {
                    etSeach.setText("");
                }
                if (mOnSeachCallBack != null) {
                    mOnSeachCallBack.onDelSearchOnClick();
                }
                v.setVisibility(View.GONE);
            }
        });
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
        // Starts only when the group is not INVISIBLE, a width is known and no switch animation is
        // running.
        if (ll_amap_head_search_group.getVisibility() != View.INVISIBLE && searchGroupWith != 0 && isLeftAnimLoading == false && isGroupAnimLoading == false) {
            isLeftAnimLoading = true;
            isGroupAnimLoading = true;
            AnimationUtil.doAlphaAnim(ll_amap_search_left, 0f, 1f, 400, new AnimatorListenerAdapter() {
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
            // The group also fades out over the same 400 ms. Its alpha is restored to 1 at the
            // end, so the next expand shows it opaque.
            AnimationUtil.doAlphaAnim(ll_amap_head_search_group, 1f, 0f, 400, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ll_amap_head_search_group.setAlpha(1f);
                    isGroupAnimLoading = false;
                }
            });
            //宽度的动画
            int desWidth = DisplayUtils.dip2px(mContext, 83);
            // Shrinks the group to 83 dp and makes it INVISIBLE at the end, which is the state
            // this method skips and showRealSearchGroup acts on.
            AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", desWidth, 400,
                    new AnimatorListenerAdapter() {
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
        // The width animation's start listener sets VISIBLE, so a group that is still expanding
        // also returns here.
        if (ll_amap_head_search_group.getVisibility() == View.VISIBLE) return;
        if (isLeftAnimLoading == false && isGroupAnimLoading == false) {
            isLeftAnimLoading = true;
            isGroupAnimLoading = true;
            // The left button fades out in 100 ms and then becomes GONE, while the group widens
            // over 400 ms to searchGroupWith.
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
                            isGroupAnimLoading = false;
                        }
                    });
        }
    }

    public void setEtSeachValue(String value) {
        // Non-empty text shows the delete button. Null or empty text clears the field and hides
        // the button, so setEtSeachValue("") leaves an empty field with no button.
        if (etSeach != null && !TextUtils.isEmpty(value)) {
            etSeach.setText(value);
            img_search_delete.setVisibility(View.VISIBLE);
        }
        else {
            etSeach.setText("");
            img_search_delete.setVisibility(View.GONE);
        }
    }
    @Override
    public void registerTitleLeftListener(View.OnClickListener onClickListener) {
        ivTitleLeft.setOnClickListener(onClickListener);
    }

    /**
     * onSearchOnClick fires when the search group is tapped; onDelSearchOnClick fires after the
     * delete button has cleared the text.
     */
    public interface OnSeachCallBack {
        void onSearchOnClick();

        void onDelSearchOnClick();//点击了编辑框右侧的删除
    }

    /**
     * 设置搜素界面头部右边图标和跳转
     *
     * @param flag
     * @param rid
     */
    public void setTitleRightRes(String flag, int rid) {
        // Flag "4" hides the right icon; other flags are stored as its tag together with the given
        // image.
        if (flag.equals("4")) {//隐藏
            ivTitleRight.setVisibility(View.GONE);
        } else {
            ivTitleRight.setVisibility(View.VISIBLE);
            ivTitleRight.setTag(flag);
            ivTitleRight.setImageResource(rid);
        }
    }
    /**
     * 显示切换地图动画，同时修改头部动画的有效宽度
     *
     * @param mapChange 控制显示动画
     */
    public void showChangeMap(boolean mapChange) {
        ivTitleRightLottie.setVisibility(mapChange ? View.VISIBLE : View.GONE);
        // The expanded width is 66 dp short of the screen while the right view shows and 20 dp
        // short while it is hidden, giving 882 or 1020 px with the figures above; it applies from
        // the next expand.
        searchGroupWith = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext, 20) - (mapChange ? DisplayUtils.dip2px(mContext, 46) : 0);
    }
    @Override
    public void registerTitleRightListener(View.OnClickListener onClickListener) {
        ivTitleRight.setOnClickListener(onClickListener);
        ivTitleRightLottie.setOnClickListener(onClickListener);
    }


    @Override
    public void hintLeftView(int Visibility) {
        ivTitleLeft.setVisibility(Visibility);
    }


    @Override
    public void hintRightView(int Visibility) {
        ivTitleRight.setVisibility(Visibility);
    }
    /**
     * The area methods of AMapTitleView have empty bodies here, so calling them changes nothing;
     * the city label has its own setters below.
     */
    @Override
    public void setAreaText(String text) {

    }

    @Override
    public void setAreaVisiblty(int Visibility) {

    }

    @Override
    public void setAreaClick(View.OnClickListener onClickListener) {

    }
    //设置城市文字右侧箭头向下
    public void setCityArrowDown() {
        if (mContext == null) {
            // Falls back to the application context when none was kept. The bounds are set because
            // setCompoundDrawables draws with the drawable's own bounds.
            mContext = AppSystem.getInstance().getContext();
        }
        Drawable nav_up = mContext.getResources().getDrawable(R.drawable.icon_amap_map_head_area_select);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvTitleCity.setCompoundDrawables(null, null, nav_up, null);
    }

    public void setCityText(String cityName) {
        // While isDisCity is true the label is blanked whatever name is passed, so setDisCity has
        // to come before setCityText to take effect.
        if (isDisCity) {
            tvTitleCity.setText("");
        } else {
            tvTitleCity.setText(cityName);
        }
    }

    public void setDisCity(boolean isDisCity) {
        this.isDisCity = isDisCity;
    }

    public void setCityClickListener(View.OnClickListener listener) {
        tvTitleCity.setOnClickListener(listener);
    }


    public void setSeachHint(String seachHint){
        etSeach.setHint(seachHint);
    }
    public static void hideKeyboard(View view) {
        // Hides the soft keyboard for the window the view is attached to, found through its window
        // token.
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public void hideEditKeyboard() {
        hideKeyboard(etSeach);
    }
    public String getEtSeachText() {
        // Returns "" when there is no field or its text is empty.
        if (etSeach != null && !TextUtils.isEmpty(etSeach.getText())) {
            return etSeach.getText().toString();
        }
        return "";
    }

    public String getEtHintText() {
        // Returns the hint as a string, or null when there is no field.
        if (etSeach != null) {
            return etSeach.getHint().toString();
        }
        return null;
    }
}
