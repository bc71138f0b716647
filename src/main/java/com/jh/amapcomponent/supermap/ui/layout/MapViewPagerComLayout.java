/*
 * Shows store or map-point details in a bottom panel over a map, either as a swipeable pager of
 * many items or as one item in the embedded MapBottomComLayout. A setter (the list or single-item
 * setter, or the polygon and polyline calls) loads the data and then asks showBottomView to slide
 * the panel in, and dismisBottomView slides it out. Each shown item goes through
 * setStoresViewPager, which asks an optional config implementation for an action icon. The panel's
 * visibility flags, the two animators and lastItemPosition are shared by these paths. The layout
 * registers itself on the event bus when built and unregisters when detached from the window.
 */
package com.jh.amapcomponent.supermap.ui.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.presenter.MapCommonPresenter;
import com.jh.amapcomponent.supermap.ui.adapter.BottomStorePagerAdapter;
import com.jh.amapcomponent.supermap.ui.eventdto.StoreInfoAnkangRefush;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.interfaces.IMapConfigInterface;
import com.jh.precisecontrolinterface.model.MapConfigParam;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * Built from code or XML; both constructors inflate the layout and register on the event bus
 * through init.
 */
public class MapViewPagerComLayout extends LinearLayout {
    private ViewPager mMapBottomViewPager;
    private TextView view_page_tip;
    private BottomStorePagerAdapter mAdapter;
    private List<MapDataSourceBean> modelList;
    private CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean;
    private LatLng latLng;
    private RegeocodeAddress regeocodeAddress;
    private ImageView mImg_icon;
    private View imageGroup;

    private FrameLayout mMapBottomContent;
    private boolean isBottomDis;
    /**
     * Starts true, so showBottomView does nothing until dismisBottomView has cleared it once.
     */
    private boolean isShowAnimBottom = true;

    private MapBottomComLayout mMapBottomComLayout;
    private OnSelectViewPagerBack mOnSelectViewPagerBack;

    private ObjectAnimator openAnimation;
    private ObjectAnimator disTranslate;

    /**
     * Status of the item last passed to setStoresViewPager, read through getStoreState.
     */
    int storeState = 0;
    protected String pointId;
    private boolean isHasAd;

    /**
     * The pager height is recomputed only when the new flag differs from the stored one: 172dp
     * without an ad, 242dp with one. Calling it twice with the same value leaves the layout
     * untouched.
     */
    public void setHasAd(boolean isHasAd) {
        boolean isChange = this.isHasAd == isHasAd;
        this.isHasAd = isHasAd;
        if (!isChange) {
            if (null != mMapBottomViewPager) {
                int height = 172;
                if (isHasAd) {
                    height = 242;
                }
                ViewGroup.LayoutParams params = mMapBottomViewPager.getLayoutParams();
                params.height = DisplayUtils.dip2px(getContext(), height);
                mMapBottomViewPager.requestLayout();
            }
        }
    }

    public MapViewPagerComLayout(Context context) {
        this(context, null);
    }

    public MapViewPagerComLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The config interface is looked up by name and may be null; setStoresViewPager checks for
     * that before asking it for an icon. The event bus registration made here is undone in
     * onDetachedFromWindow.
     */
    public void init() {
        inflate(getContext(), R.layout.map_com_viewpager_layout, this);
        mMapBottomViewPager = findViewById(R.id.stores_info_viewpager);
        view_page_tip = findViewById(R.id.view_page_tip);
        mAdapter = new BottomStorePagerAdapter(getContext());

        mImg_icon = findViewById(R.id.img_icon);
        imageGroup = findViewById(R.id.frame_layout);
        mMapBottomContent = findViewById(R.id.bottom_content_id);
        mMapBottomComLayout = findViewById(R.id.bottomComLayout);
        mMapBottomComLayout.setParentRootView(this);
        initViewPager();
        mIMapConfigInterface = (IMapConfigInterface) ImplerControl.getInstance().getImpl(
                "PreciseControl", "IMapConfigInterface", null);
        EventControler.getDefault().register(this);
    }

    /**
     * Handles refresh events from the bus. The marker refresh is requested only while the panel is
     * not dismissed and only when the event id equals the annotation id of the page now shown, so
     * events for off-screen items are dropped.
     */
    public void onEventMainThread(StoreInfoAnkangRefush storeInfoRefush) {
        if (mOnSelectViewPagerBack != null && modelList != null) {
            if (!isBottomDis) {
                int position = mMapBottomViewPager.getCurrentItem();
                if (modelList.get(position) != null && !TextUtils.isEmpty(modelList.get(position).getAnnotationId())) {
                    if (storeInfoRefush != null && !TextUtils.isEmpty(storeInfoRefush.getId())) {
                        if (modelList.get(position).getAnnotationId().equals(storeInfoRefush.getId())) {
                            mOnSelectViewPagerBack.reFrushSelectMarker(position, storeInfoRefush.getId());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventControler.getDefault().unregister(this);
    }

    /**
     * One page is kept on each side of the current one, with a 4dp gap that
     * setViewPagerFrameContent may widen to 10dp.
     */
    private void initViewPager() {
        mMapBottomViewPager.setOffscreenPageLimit(1);
        mMapBottomViewPager.setPageMargin(DisplayUtils.dip2px(getContext(), 4));
        mMapBottomViewPager.setAdapter(mAdapter);
        mMapBottomViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setView_page_tip(position);
                MapDataSourceBean model = modelList.get(position);
                setStoresViewPager(model);
                if (lastItemPosition != position) {
                    if (mOnSelectViewPagerBack != null && modelList != null && modelList.size() > position)
                        mOnSelectViewPagerBack.onSelectPager(position, modelList.get(position));
                }
                lastItemPosition = position;
                LogUtil.println("club_onPageSelected:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shows a one-based counter, for example position 2 in a list of 5 gives "3/5". Nothing is
     * written while the list is null.
     */
    public void setView_page_tip(int position) {
        if (view_page_tip != null && modelList != null) {
            view_page_tip.setText((position + 1) + "/" + modelList.size());
        }
    }

    /**
     * Starts at -1 so the first selected page, including page 0, always reaches onSelectPager.
     */
    private int lastItemPosition = -1;

    /**
     * A new adapter replaces the old one on each call, so pages from an earlier list are not
     * reused. Only map data type 5, judged from the first item, changes the pager size: layout
     * state 200 or 220 gives 144dp with a 4dp gap, any other state 172dp (242dp with an ad) with a
     * 10dp gap. Other types keep the previous height.
     */
    public void setViewPagerFrameContent(List<MapDataSourceBean> modelList,
                                         CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean,
                                         LatLng latLng,
                                         RegeocodeAddress regeocodeAddress,
                                         MapCommonPresenter.IBottomViewState iBottomViewState) {
        onStateCallback = iBottomViewState;
        mAdapter = new BottomStorePagerAdapter(getContext());
        mMapBottomViewPager.setAdapter(mAdapter);
        this.modelList = modelList;
        this.mapInfoListBean = mapInfoListBean;
        this.latLng = latLng;
        this.regeocodeAddress = regeocodeAddress;
        mAdapter.setData(modelList, mapInfoListBean, latLng, regeocodeAddress, mMapBottomViewPager);
        if (modelList != null && modelList.size() > 0) {
            MapDataSourceBean mapDataSourceBean = modelList.get(0);
            if (mapDataSourceBean.getMapDataType() == 5) {
                int height = 172;
                if (mapDataSourceBean.getLayoutState() == 200 || mapDataSourceBean.getLayoutState() == 220) {
                    height = 144;
                    mMapBottomViewPager.setPageMargin(DisplayUtils.dip2px(getContext(), 4));
                } else {
                    if (isHasAd) {
                        //增加高度，适配广告的高度
                        height = 242;
                    }
                    mMapBottomViewPager.setPageMargin(DisplayUtils.dip2px(getContext(), 10));
                }
                ViewGroup.LayoutParams params = mMapBottomViewPager.getLayoutParams();
                params.height = DisplayUtils.dip2px(getContext(), height);
                mMapBottomViewPager.requestLayout();
            }
        }
    }

    //延时加载页面内容
    public void setFrameContentDelayed(final int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewPagerFrameContent(position);
            }
        }, 200);
    }
    /**
     * Switches from single-item mode to pager mode and jumps to the page without a scroll
     * animation. If mapInfoListBean is null it returns before the icon, counter and panel are
     * updated, so the panel stays as it was.
     */
    public void setViewPagerFrameContent(int position) {
        mMapBottomComLayout.setVisibility(GONE);
        mMapBottomViewPager.setVisibility(VISIBLE);
        mAdapter.notifyDataSetChanged();
        mMapBottomViewPager.setCurrentItem(position, false);
        int pagerPosition = mMapBottomViewPager.getCurrentItem();
        if (mapInfoListBean == null) {
            return;
        }
        MapDataSourceBean model = modelList.get(position);
        setStoresViewPager(model);
        setView_page_tip(position);
        showBottomView(true);
    }

    private MapCommonPresenter.IBottomViewState onStateCallback;
    private IMapConfigInterface mIMapConfigInterface;

    /**
     * Single-item mode: the pager and icon are hidden, then setStoresViewPager may show the icon
     * again for this model. The panel slides in only when MapBottomComLayout reports success
     * through the callback.
     */
    public void setSingletonFrameContent(MapDataSourceBean model,
                                         MapCommonPresenter.IBottomViewState iBottomViewState,
                                         RegeocodeAddress regeocodeAddress,
                                         CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean,
                                         LatLng latLng) {
        onStateCallback = iBottomViewState;
        mMapBottomComLayout.removeAllViewsFrameContent();
        mMapBottomComLayout.setVisibility(VISIBLE);
        mImg_icon.setVisibility(GONE);
        imageGroup.setVisibility(GONE);
        mMapBottomViewPager.setVisibility(GONE);
        this.model = model;
        this.mapInfoListBean = mapInfoListBean;
        this.latLng = latLng;
        this.regeocodeAddress = regeocodeAddress;
        setStoresViewPager(model);
        mMapBottomComLayout.setFrameContent(model, latLng, new MapBottomComLayout.OnViewCallBack() {
            @Override
            public void onCallView(boolean r) {
                if (r) {
                    showBottomView(false);
                }
            }
        });
    }


    public int getStoreState() {
        return storeState;
    }

    private MapDataSourceBean model;
    private boolean isShoeIcon;

    /**
     * For the listed map data types, and only when a config implementation exists, it builds a
     * MapConfigParam and asks for the icon. Any other type, or an exception such as a null
     * regeocodeAddress or latLng reaching the outer catch, hides the icon. An exception inside
     * getMapStoreImage alone is caught separately and leaves the icon shown.
     */
    public void setStoresViewPager(MapDataSourceBean model) {
        boolean showIcon = true;
        try {
            storeState = model.getStatus();
            Log.e("qpr", "地图状态:" + model.getMapDataType());
            if ((model.getMapDataType() == 1 || model.getMapDataType() == 0 || model.getMapDataType() == 4
                    || model.getMapDataType() == 30 || model.getMapDataType() == 15 || model.getMapDataType() == 20
                    || model.getMapDataType() == 33 || model.getMapDataType() == 73 || model.getMapDataType() == 21)
                    && mIMapConfigInterface != null) {
                MapConfigParam mapConfigParam = new MapConfigParam();
                mapConfigParam.roleCode = model.getRoleCode();
                mapConfigParam.roleConfig = model.getRoleConfig();
                // The param takes the type before the remapping below, while the model itself is
                // changed to 21 or 33, so later reads of this model see the new type.
                mapConfigParam.mapDataType = model.getMapDataType();
                //部分实体类型改用专门的地图数据类型
                if (model.getMapDataType() == 0 || model.getMapDataType() == 15 || model.getMapDataType() == 1) {
                    if ("002002".equals(model.getEntityTypeCode())) {
                        model.setMapDataType(21);
                    } else if ("003002".equals((model.getEntityTypeCode()))) {
                        model.setMapDataType(33);
                    }
                }
                mapConfigParam.storeStatus = model.getStatus();
                mapConfigParam.storeId = model.getAnnotationId();
                mapConfigParam.storeName = "";

                mapConfigParam.selfAddress = regeocodeAddress.getFormatAddress();
                mapConfigParam.selfLat = latLng.latitude;
                mapConfigParam.selfLng = latLng.longitude;

                mapConfigParam.storeLat = model.getLatitude();
                mapConfigParam.storeLng = model.getLongitude();
                mapConfigParam.storeAddress = model.getAddress();
                mapConfigParam.TimeInfo = !TextUtils.isEmpty(model.getTimeInfo());
                try {
                    mIMapConfigInterface.getMapStoreImage(getContext(), mapConfigParam,
                            new MapConfigStoreImageIcon() {
                                @Override
                                public void setStoreDetailView(int resId, OnClickListener onClickListener, boolean isXXshow) {
                                    setStoreImageButView(resId, onClickListener, isXXshow);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showIcon = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showIcon = false;
        }
        // Remembers the last decision; the icon and its frame are always shown or hidden together.
        isShoeIcon = showIcon;
        if (isShoeIcon) {
            mImg_icon.setVisibility(VISIBLE);
            imageGroup.setVisibility(VISIBLE);
        } else {
            mImg_icon.setVisibility(GONE);
            imageGroup.setVisibility(GONE);
        }
    }

    /**
     * A resId of 0 clears the image. A null listener leaves whatever click listener was set
     * before.
     */
    public void setStoreImageButView(int resId, OnClickListener onClickListener, boolean isXXshow) {
        if (null != mImg_icon) {
            if (resId != 0) {
                mImg_icon.setImageResource(resId);
            } else {
                mImg_icon.setImageResource(0);
            }

            if (null != onClickListener) {
                mImg_icon.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Only acts when the panel was dismissed: it reports state 1 to the presenter callback and
     * then starts the slide-in. Repeated calls while shown do nothing.
     */
    public void showBottomView(boolean isNoAnim) {
        if (!isShowAnimBottom) {
            isShowAnimBottom = true;
            if (onStateCallback != null)
                onStateCallback.onStateChange(1);

            openView(mMapBottomContent);
        }
    }


    /**
     * Always marks the panel for reopening, but animates out, hides the counter and icon, and
     * reports state 0 only when the content is visible. Returns true only in that case, so a
     * caller can tell whether anything was closed.
     */
    public boolean dismisBottomView(boolean isNoAnim) {
        isShowAnimBottom = false;
        if (mMapBottomContent != null) {
            if (mMapBottomContent.getVisibility() == VISIBLE) {
                isShowAnimBottom = false;
                dismissView(mMapBottomContent);
                view_page_tip.setVisibility(GONE);
                mImg_icon.setVisibility(GONE);
                imageGroup.setVisibility(GONE);
                if (onStateCallback != null)
                    onStateCallback.onStateChange(0);
                return true;
            }
        }
        return false;
    }

    /**
     * True from the start of a slide-out until the next slide-in starts.
     */
    public boolean isBottomDis() {
        return isBottomDis;
    }

    /**
     * The view is made INVISIBLE before the animation starts so it does not flash at its final
     * place. When the animation starts it is moved down by its own height and made visible, then
     * slides to 0 over 500ms. For a 600px panel the values run from 600 to 0.
     */
    private void openView(final View view) {
        if (view == null) {
            return;
        }
        isBottomDis = false;
        // Cancels a running slide-out first so the two animators do not drive translationY at
        // once.
        clearViewAnimation(view);
            view.setVisibility(View.INVISIBLE);
            openAnimation = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f).setDuration(500);
            openAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    view.setTranslationY(view.getHeight());
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mOnSelectViewPagerBack != null)
                        mOnSelectViewPagerBack.onBottomViewShow(true);
                }
            });
            openAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (mOnSelectViewPagerBack != null) {
                        mOnSelectViewPagerBack.onBottomAnimViewChange(animation, view.getHeight());
                        // The icon frame follows the panel, but only when a listener is set,
                        // because this line sits inside that check.
                        imageGroup.setTranslationY((float) animation.getAnimatedValue());
                    }
                }
            });
            openAnimation.start();
    }

    /**
     * The isBottomDis guard keeps repeated dismiss calls from restarting the slide-out. The panel
     * moves from 0 down to its own height over 500ms and is set GONE at the end.
     */
    private void dismissView(final View view) {
        if (view == null) {
            return;
        }
        if (!isBottomDis) {
            isBottomDis = true;
            clearViewAnimation(view);
                disTranslate = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getHeight()).setDuration(500);
                disTranslate.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                        if (mOnSelectViewPagerBack != null)
                            mOnSelectViewPagerBack.onBottomViewShow(false);
                    }
                });
                disTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (mOnSelectViewPagerBack != null) {
                            mOnSelectViewPagerBack.onBottomAnimViewChange(animation, view.getHeight());
                            imageGroup.setTranslationY((float) animation.getAnimatedValue());
                        }
                    }
                });
                disTranslate.start();
        }
    }

    /**
     * Android's cancel calls onAnimationEnd on a running animator's listeners, and listeners are
     * removed only afterwards. So cancelling a slide-out still sets the view GONE and reports
     * false, before openView makes it INVISIBLE again. Both fields are cleared so the next open or
     * dismiss builds a fresh animator.
     */
    private void clearViewAnimation(View view) {
        if (view == null) {
            return;
        }

        if (openAnimation != null) {
            openAnimation.cancel();
            openAnimation.removeAllListeners();
        }
        if (disTranslate != null) {
            disTranslate.cancel();
            disTranslate.removeAllListeners();
        }
        openAnimation = null;
        disTranslate = null;

    }

    /**
     * Returns the id last passed to handlerPolygonOption, or null before the first call.
     */
    public String getPointId() {
        return pointId;
    }

    /**
     * The panel slides in only when MapBottomComLayout reports success for the 3D image path and
     * name.
     */
    public void showPolyLineDialog(String ditu3DImgPath, String ditu3DImgName) {
        mMapBottomComLayout.showPolyLineDialog(ditu3DImgPath, ditu3DImgName, new MapBottomComLayout.OnViewCallBack() {
            @Override
            public void onCallView(boolean r) {
                if (r) {
                    showBottomView(false);
                }
            }
        });
    }

    /**
     * Stores the id for getPointId before handing it to MapBottomComLayout; the panel slides in on
     * a successful callback.
     */
    public void handlerPolygonOption(String pointId) {
        this.pointId = pointId;
        mMapBottomComLayout.handlerPolygonOption(pointId, new MapBottomComLayout.OnViewCallBack() {
            @Override
            public void onCallView(boolean r) {
                if (r) {
                    showBottomView(false);
                }
            }
        });
    }

    public void setOnSelectViewPagerBack(OnSelectViewPagerBack onSelectViewPagerBack) {
        mOnSelectViewPagerBack = onSelectViewPagerBack;
    }

    /**
     * Callbacks to the map screen: page changes, marker refresh for the current page, the end of
     * show and hide animations, and each animation frame with the panel height.
     */
    public interface OnSelectViewPagerBack {
        void onSelectPager(int position, MapDataSourceBean model);

        void reFrushSelectMarker(int position, String id);

        void onBottomViewShow(boolean isShow);

        void onBottomAnimViewChange(ValueAnimator valueAnimator, int height);
    }
}
