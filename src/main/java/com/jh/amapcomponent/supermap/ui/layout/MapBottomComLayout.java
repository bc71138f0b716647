/*
 * Hosts the map's bottom card: a frame whose content is swapped by the kind of map item tapped,
 * plus a top strip shown for some kinds. setFrameContent picks a risk layout, a shared entity or
 * store detail view fetched through MapCommonViewUtils, or a report or equipment view built
 * locally. It then reports through OnViewCallBack whether content was shown. showPolyLineDialog
 * and handlerPolygonOption fill the same frame for polylines and polygons. isShowAnimBottom links
 * the fill methods to showBottomView: the setFrameContent branches after the id check clear it, so
 * the next showBottomView slides the frame in, and dismissal clears it as well.
 */
package com.jh.amapcomponent.supermap.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.ui.layout.bottomgroup.EquitMentBottomView;
import com.jh.amapcomponent.supermap.ui.layout.bottomgroup.MapRiskBottomControl;
import com.jh.amapcomponent.supermap.ui.layout.bottomgroup.ReprotBottomView;
import com.jh.amapcomponent.supermap.ui.layout.bottomgroup.ReprotDirectBossView;
import com.jh.amapcomponent.supermap.utils.MapCommonViewUtils;
import com.jh.framework.util.SharedPreferenceUtil;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.businterface.IStoreDetailViewCallback;
import com.jh.liveinterface.interfaces.ILiveViewCallback;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * 描述: 地图底部整个自定义View
 */
public class MapBottomComLayout extends LinearLayout {

    View rootView;
    private FrameLayout mFrameContent;
    private MapViewPagerComLayout mapViewPagerComLayout;
    private View mViewTop;
    /**
     * True while the frame counts as shown; showBottomView animates only when it is false.
     */
    private boolean isShowAnimBottom = true;
    /**
     * Copied from each bean at the start of setFrameContent and passed to the shared detail
     * requests.
     */
    int equmentState = 0;//设备状态
    int configCode = 0;//配置code
    BottomBean.ThemeBean curThemeBean;//当前主题
    BottomBean.ClockDialBean curClockDialBean;//当前表盘风格

    public MapBottomComLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapBottomComLayout(Context context) {
        this(context, null);
    }

    public void init() {
        // Inflating with this as the parent attaches the layout to this view, so rootView is this
        // layout itself.
        rootView = inflate(getContext(), R.layout.map_com_bottom_layout, this);
        mFrameContent = rootView.findViewById(R.id.frame_content);
        mViewTop = rootView.findViewById(R.id.view_top);
        // The empty listener makes the frame clickable, so taps on the card are consumed by it
        // instead of reaching views behind it.
        mFrameContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Only dismisBottomView2 reads this; until it is set, that method does nothing.
     */
    public void setParentRootView(MapViewPagerComLayout mapViewPagerComLayout) {
        this.mapViewPagerComLayout = mapViewPagerComLayout;
    }

    /**
     * Inclusive bounds of the types sent to the shared entity detail view in setFrameContent.
     */
    private int elevatorDropstoreMinNum = 20;
    private int elevatorDropstoreMaxNum = 35;

    /**
     * Fills the frame for one bean. onViewCallBack may be null; when present, it gets true once
     * content is in the frame and false when nothing can be shown. For the two detail requests,
     * that answer comes later from their callbacks. Any exception is only printed, and then no
     * answer is sent.
     */
    public void setFrameContent(final MapDataSourceBean bean, LatLng latLng, final OnViewCallBack onViewCallBack) {
        try {
            equmentState = bean.getStatus();
            configCode = bean.getLayoutState();

            if(bean!=null){
                String id=bean.getAnnotationId();
                // A bean whose id is empty or equal to this literal can only show the two risk
                // layouts; any other type gets a toast and false.
                if(TextUtils.isEmpty(id)||id.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")){//id为空时
                    if (120 == bean.getMapDataType()) { //隐患点
                        mFrameContent.removeAllViews();
                        mViewTop.setVisibility(View.VISIBLE);
                        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.layout_amap_bottom_risk, null);
                        mFrameContent.addView(bottomView);
                        mFrameContent.setVisibility(View.VISIBLE);
                        new MapRiskBottomControl().setBottomView_riskPersion(bottomView, bean.getAnnotationCode(), bean.getCurrtaskstatus());
                        if (onViewCallBack != null)
                            onViewCallBack.onCallView(true);
                        return;
                    }else if (122 == bean.getMapDataType()) { //风险事件
                        mFrameContent.removeAllViews();
                        mViewTop.setVisibility(View.VISIBLE);
                        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.layout_amap_bottom_event, null);
                        mFrameContent.addView(bottomView);
                        mFrameContent.setVisibility(View.VISIBLE);
                        new MapRiskBottomControl().setBottomView_riskEvent(bottomView, bean);
                        if (onViewCallBack != null)
                            onViewCallBack.onCallView(true);
                        return;
                    }else{
                        JHToastUtils.showShortToast("暂不支持此功能");
                        if (onViewCallBack != null)
                            onViewCallBack.onCallView(false);
                        return;
                    }
                }
            }

            // For these types, the bean's remark (or an empty string when it is null) is stored
            // under key "remark" in the "map_target" preferences before the card is built.
            if (bean.getMapDataType() == 70 || bean.getMapDataType() == 71 || bean.getMapDataType() == 100) {
                //保存标注的Remark
                SharedPreferenceUtil sp = new SharedPreferenceUtil(getContext(), "map_target", 0);
                sp.saveStringKey("remark", bean.getRemark() == null ? "" : bean.getRemark());
            }
            // The top strip depends on the type alone and is set before any content branch runs.
            if (bean.getMapDataType() == 70
                    || bean.getMapDataType() == 71
                    || bean.getMapDataType() == 72
                    || bean.getMapDataType() == 73
                    || bean.getMapDataType() == 80
                    || bean.getMapDataType() == 90
                    || bean.getMapDataType() == 100) {
                mViewTop.setVisibility(View.VISIBLE);
            } else {
                mViewTop.setVisibility(View.GONE);
            }
            // Cleared up front so the previous card is gone while a detail request is pending.
            mFrameContent.removeAllViews();
            if (bean.getMapDataType() >= elevatorDropstoreMinNum && bean.getMapDataType() <= elevatorDropstoreMaxNum) {
                String entityType = "";
                // Types 20 to 29 get the first label and 30 to 35 the second; the label, id, codes
                // and type all go to the shared detail request.
                if (bean.getMapDataType() < 30) {
                    entityType = "药店详情";
                } else if (bean.getMapDataType() < 40) {
                    entityType = "电梯档案";
                }
                //详情走统一接口
                MapCommonViewUtils.getEntityDetailView(getContext(), entityType, bean.getAnnotationId(), configCode, equmentState, bean.getMapDataType(), bean.getStoreSecTypeId(), bean.getShopAppId(), new ILiveViewCallback() {
                    @Override
                    public void onViewCall(View view) {
                        if (view != null) {
                            // Cleared again because the answer arrives later and the frame may
                            // have been filled in the meantime; this leaves only the returned
                            // view.
                            mFrameContent.removeAllViews();
                            isShowAnimBottom = false;
                            mFrameContent.addView(view);
                            mFrameContent.setVisibility(View.VISIBLE);
                            if (onViewCallBack != null) {
                                onViewCallBack.onCallView(true);
                            }
                        } else {
                            if (onViewCallBack != null) {
                                onViewCallBack.onCallView(false);
                            }
                        }
                    }
                });
            } else if (bean.getMapDataType() == 72 || bean.getMapDataType() == 80) {
                // Types 72 and 80 share one report view, built from the location and the bean and
                // shown right away.
                ReprotBottomView bottomView = new ReprotBottomView(getContext());
                bottomView.setData(latLng, bean);
                mFrameContent.removeAllViews();
                isShowAnimBottom = false;
                mFrameContent.addView(bottomView);
                mFrameContent.setVisibility(View.VISIBLE);
                if (onViewCallBack != null) {
                    onViewCallBack.onCallView(true);
                }
            } else if (bean.getMapDataType() == 73) {
                ReprotDirectBossView bottomView = new ReprotDirectBossView(getContext());
                bottomView.setData(latLng, bean);
                mFrameContent.removeAllViews();
                isShowAnimBottom = false;
                mFrameContent.addView(bottomView);
                mFrameContent.setVisibility(View.VISIBLE);
                if (onViewCallBack != null) {
                    onViewCallBack.onCallView(true);
                }
            } else if (bean.getMapDataType() == 90) {
                EquitMentBottomView bottomView = new EquitMentBottomView(getContext());
                bottomView.setData(latLng, bean);
                mFrameContent.removeAllViews();
                isShowAnimBottom = false;
                mFrameContent.addView(bottomView);
                mFrameContent.setVisibility(View.VISIBLE);
                if (onViewCallBack != null) {
                    onViewCallBack.onCallView(true);
                }
            } else {
                // For type 5 with layout state 200 or 220 (the same states that give the pager
                // page its drawable background), the frame itself is made transparent.
                if (bean.getMapDataType() == 5) {
                    if (configCode == 200
                            || configCode == 220) {
                        mFrameContent.setBackgroundResource(R.color.transparent);
                    }
                }
                //详情走统一接口
                MapCommonViewUtils.getStoreDetailView(getContext(), bean.getName(), bean.getEmImage(), bean.getAnnotationId(), configCode, equmentState, 1, bean.getStoreSecTypeId(), bean.getShopAppId(), new IStoreDetailViewCallback() {
                    @Override
                    public void onViewCall(View view) {
                        if (view != null) {
                            isShowAnimBottom = false;
                            // Cleared before adding, for the same reason as in the entity branch.
                            removeAllViewsFrameContent();
                            mFrameContent.addView(view);
                            mFrameContent.setVisibility(View.VISIBLE);

                            if (onViewCallBack != null) {
                                onViewCallBack.onCallView(true);
                            }
                        } else {
                            if (onViewCallBack != null) {
                                onViewCallBack.onCallView(false);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 巡更点  显示风险点上报的数据
     *
     * @param polylineId
     * @param polyLineName
     */
    public void showPolyLineDialog(String polylineId, String polyLineName, final OnViewCallBack onViewCallBack) {
        mFrameContent.removeAllViews();
        mViewTop.setVisibility(View.VISIBLE);
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_risk_point_patrol, null);
        // The frame is emptied and the strip shown at once, but the inflated view is added only in
        // onSuccess. Until then the frame stays empty and onViewCallBack is not called.
        new MapRiskBottomControl().getPolyLineData(v, polylineId, polyLineName, this, new MapRiskBottomControl.GetPolyLineDataSuccessInterface() {
            @Override
            public void onSuccess() {
                mFrameContent.addView(v);
                mFrameContent.setVisibility(View.VISIBLE);
                if (onViewCallBack != null) {
                    onViewCallBack.onCallView(true);
                }
            }
        });
    }


    /**
     * 处理图多边形点击事件
     *
     * @param polygonPersonPhone
     */
    public void handlerPolygonOption(String polygonPersonPhone, OnViewCallBack onViewCallBack) {
        // Unlike the polyline case, this fills the frame at once and always answers true.
        mFrameContent.removeAllViews();
        mViewTop.setVisibility(View.VISIBLE);

        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_gril_count, null);
        TextView tv_gril_person_phone = bottomView.findViewById(R.id.tv_gril_person_phone);
        new MapRiskBottomControl().setBottomView_grilPersion(bottomView, polygonPersonPhone);
        mFrameContent.addView(bottomView);
        mFrameContent.setVisibility(View.VISIBLE);
        if (onViewCallBack != null) {
            onViewCallBack.onCallView(true);
        }
    }


    public void removeAllViewsFrameContent() {
        if (mFrameContent != null) {
            mFrameContent.removeAllViews();
        }
    }

    /**
     * Only when isShowAnimBottom is false: slides the frame up from one own height below into
     * place over 400 ms and marks it shown. A second call while it is shown does nothing.
     */
    public void showBottomView() {
        if (!isShowAnimBottom) {
            isShowAnimBottom = true;
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

            translateAnimation.setDuration(400);
            mFrameContent.startAnimation(translateAnimation);
            mFrameContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a 400 ms slide down by the frame's own height and sets the frame GONE. It returns
     * false only when the frame was not found in the layout, and it clears isShowAnimBottom so the
     * next showBottomView animates again.
     */
    public boolean dismisBottomView() {
        if (mFrameContent != null) {
            isShowAnimBottom = false;
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);

            translateAnimation.setDuration(400);
            translateAnimation.setFillAfter(false);
            mFrameContent.startAnimation(translateAnimation);
            mFrameContent.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Hands dismissal to the parent layout given to setParentRootView, passing false.
     */
    public void dismisBottomView2() {
        if (mapViewPagerComLayout != null) {
            mapViewPagerComLayout.dismisBottomView(false);
        }
    }

    /**
     * show is true when content was placed in the frame and false when nothing could be shown.
     */
    public interface OnViewCallBack {
        void onCallView(boolean show);
    }

}
