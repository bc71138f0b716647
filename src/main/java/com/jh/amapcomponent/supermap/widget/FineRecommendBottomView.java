/*
 * Hosts a bottom sheet, three quarters of the screen tall, that holds a ViewPager with a TabLayout
 * and an arrow drawn by ArrowAnimationView. The constructor inflates the layout and installs the
 * sheet, page, header and toggle listeners. Callers then use setData to build the pages,
 * setPeekHeight or setMinHeight to size the collapsed sheet, setPostionValue to feed store data,
 * and setMapId to bind the auto-show toggle to a stored per-map flag. Sheet state changes drive a
 * dimming overlay and the arrow animation, and are reported to an optional OnBottomSheetCallback.
 */
package com.jh.amapcomponent.supermap.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.jh.amapcomponent.bottom.adapter.NearVPAdapter;
import com.jh.amapcomponent.bottom.view.ArrowAnimationView;
import com.jh.amapcomponent.bottom.view.NearFilterView;
import com.jh.amapcomponent.bottom.view.ViewPagerBottomSheetBehavior;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.utils.ViewUtils;
import com.jh.app.util.BaseToast;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.dto.NearFilterData;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.smartecommhomecomponentinterface.Content;
import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;
import com.jh.smartecommhomecomponentinterface.callback.IOpenSmartECommHome;
import com.jh.smartecommhomecomponentinterface.callback.ISmartMapRecommendShopView;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

//底部筛选列表
public class FineRecommendBottomView extends RelativeLayout {
    public static String SHARE_NAME = "fineRecommendBottomView";
    private Context mContext;
    private ViewPagerBottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private View mNearFilterTabParent;
    private LinearLayout llContentBottomSheet;
    private ImageView img_auto_show;
    private View view_shape;
    private NearFilterView nearFilterView;
    private ViewPager mViewpager;
    private TabLayout tabLayout;
    private ArrayList<View> lists;
    private ArrayList<String> titleLists;
    private ArrowAnimationView arrowAnimationView;
    private NearVPAdapter mPagerAdapter;
    private NearFilterData.FilterListBean nearFilterShaixuan;
    private OnBottomSheetCallback onBottomSheetCallback;
    private NearFilterData nearFilterData;
    private View mTabTop;
    /**
     * The recommend-shop view made by the most recent setData; setPostionValue forwards data only
     * to this one. It is null until a type 3 setting has been handled while an implementation was
     * available.
     */
    private ISmartMapRecommendShopView bottomFineRecommendView;
    /**
     * Key under which the auto-show flag is read and saved; it stays null until setMapId is
     * called.
     */
    private String mapId;

    public FineRecommendBottomView(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
    }

    /**
     * Posted so it runs after the pending layout pass, then asks the behavior to update its
     * scrolling child for the page now shown.
     */
    public void onPageChange(final ViewPager mViewPage) {
        if (null != mViewPage && null != bottomSheetBehavior) {
            mViewPage.post(new Runnable() {
                @Override
                public void run() {
                    bottomSheetBehavior.updateScrollingChild();
                }
            });
        }
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.fine_recommend_content_bottom_sheet, this, true);
        mNearFilterTabParent = findViewById(R.id.llayout_tab);
        view_shape = findViewById(R.id.view_shape);
        img_auto_show = findViewById(R.id.img_auto_show);
        llContentBottomSheet = findViewById(R.id.ll_content_bottom_sheet);
        mViewpager = (ViewPager) findViewById(R.id.v4_main_viewpager);
        arrowAnimationView = (ArrowAnimationView) findViewById(R.id.arrowAnimationView);
        arrowAnimationView.setWidth(DisplayUtils.dip2px(mContext, 35));
        arrowAnimationView.setHeight(DisplayUtils.dip2px(mContext, 12));
        arrowAnimationView.setBackColor("#E5E5E5");
        arrowAnimationView.setStrokeWidth(4);
        // -1 is the value onSlide produces at slideOffset 0, so the arrow starts as if the sheet
        // were collapsed.
        arrowAnimationView.setOffsetYPercentage(-1);
        tabLayout = findViewById(R.id.my_tablayout);
        mTabTop = findViewById(R.id.rly_top);

        int screenHight = getResources().getDisplayMetrics().heightPixels; // 屏幕高度
        // The sheet is three quarters of the screen height, so 1920 px gives 1440 px. This is read
        // once at construction.
        llContentBottomSheet.getLayoutParams().height = screenHight * 3 / 4;
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(llContentBottomSheet);

    }

    private void initData() {
        lists = new ArrayList<View>();
        titleLists = new ArrayList<String>();
        // Starts at 0 so that nothing is added for the header until setPeekHeight supplies a
        // non-zero size.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override

            public void onStateChanged(View bottomSheetView, int newState, int slideOffset) {

                // Only COLLAPSED and EXPANDED reach onBottomSheetCallback, which receives the
                // state constant itself. HIDDEN only hides the overlay, and DRAGGING and SETTLING
                // only log.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("ccccccccc", "STATE_COLLAPSED");
                        view_shape.setVisibility(GONE);
                        if (null != onBottomSheetCallback) {
                            onBottomSheetCallback.onBottomSheetCallback(newState);
                        }

                        break;

                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("ccccccccc", "STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("ccccccccc", "STATE_EXPANDED");
                        view_shape.setVisibility(View.VISIBLE);
                        // Tapping the overlay collapses the sheet. The listener is set again on
                        // each expansion and replaces the previous one.
                        view_shape.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        });
                        if (null != onBottomSheetCallback) {
                            onBottomSheetCallback.onBottomSheetCallback(newState);
                        }
                        break;

                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("ccccccccc", "STATE_SETTLING");
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("ccccccccc", "STATE_HIDDEN");
                        view_shape.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.e("slideOffset", "slideOffset===" + 100 * slideOffset);
                // Maps slideOffset 0..1 onto -1..1 for the arrow: 0 gives -1, 0.5 gives 0 and 1
                // gives 1.
                arrowAnimationView.setOffsetYPercentage((slideOffset - 0.5f) * 2);
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageChange(mViewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header expands the sheet from any state other than EXPANDED,
                // including a drag or settle in progress, and collapses an expanded sheet.
                if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState()) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        img_auto_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag for the current mapId, then reads it back to pick the
                // icon. The check icon appears when the not-auto-show flag is false.
                SharedPreferencesUtil.getInstance().saveIsNotAutoShow(mapId,!SharedPreferencesUtil.getInstance().getIsNotAutoShow(mapId));
                    if (!SharedPreferencesUtil.getInstance().getIsNotAutoShow(mapId)) {
                        img_auto_show.setImageResource(R.drawable.icon_map_fine_recommend_check);
                    } else {
                        img_auto_show.setImageResource(R.drawable.icon_map_fine_recommend_normal);
                    }
            }
        });

    }

    /**
     * 顶部筛选隐藏
     *
     */
    public void setTabVisibility(int isGone) {
        if (mNearFilterTabParent != null) {
            mNearFilterTabParent.setVisibility(View.GONE);
        }
    }

    public void setPeekHeight(final int size) {
        mTabTop.post(new Runnable() {
            @Override
            public void run() {
                int peekHeight = size;
                // Posted so that mTabTop has been measured. A non-zero size gets the header height
                // added, so 200 with a 120 px header gives 320, while 0 is passed through
                // unchanged.
                if (peekHeight != 0) {
                    peekHeight = peekHeight + mTabTop.getHeight();
                }
                bottomSheetBehavior.setPeekHeight(peekHeight);
            }
        });
    }

    public void setMinHeight(final int hight) {
        mTabTop.post(new Runnable() {
            @Override
            public void run() {
                // Same rule as setPeekHeight, applied to the minimum height: non-zero values
                // include the header height, and 0 is left as is.
                int hightValue = hight;
                if (hightValue != 0) {
                    hightValue = hightValue + mTabTop.getHeight();
                }
                bottomSheetBehavior.setMinHeight(hightValue);
            }
        });

    }

    //设置数据并初始化Tab

    public void setData(List<BottomBean.ShowStoreSetting> showSettings) {
        lists = new ArrayList<View>();
        titleLists = new ArrayList<String>();
        // Each call drops the previous pages and collapses the sheet before rebuilding.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        for (BottomBean.ShowStoreSetting showSetting : showSettings) {
            // Only settings with list type 3 produce a page and every other type is skipped, so
            // the pager can end up with no pages.
            if (3 == showSetting.getListType()) {
                // The shop view comes from an implementation looked up through ImplerControl and
                // starts with an empty list; its stores arrive later through setPostionValue. When
                // no implementation is found, a toast is shown instead.
                IOpenSmartECommHome purchase = (IOpenSmartECommHome) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
                if (purchase != null) {
                    ArrayList<GetStoreListDto> list = new ArrayList<>();
                    bottomFineRecommendView = purchase.getSmartMapRecommendShopView(mContext, list);
                } else {
                    BaseToast.getInstance(mContext, "暂不支持功能").show();
                }
                lists.add((View) bottomFineRecommendView);
                titleLists.add("优质");

            }
        }
        mPagerAdapter = new NearVPAdapter();
        mPagerAdapter.setData(titleLists, lists);
        mViewpager.setAdapter(mPagerAdapter);
        // Builds the tabs from the adapter just set on the pager, so tabs and pages stay in step.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public synchronized void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public synchronized void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ViewUtils.setTabWidth(tabLayout, 10, 16, 16);
    }


    /**
     * 重置数据
     */
    public void setPostionValue(List<GetStoreListDto> getStoreListDtoList) {
        // Does nothing before setData has created a recommend view.
        if (bottomFineRecommendView != null) {
            bottomFineRecommendView.resetData(getStoreListDtoList);
        }
    }

    /**
     * 重置tabs
     */
    public void resetView() {
        // Selects the first tab when any tabs exist; with no pages there is nothing to select.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }
    }

    public void setOnBottomSheetCallback(OnBottomSheetCallback onBottomSheetCallback) {
        this.onBottomSheetCallback = onBottomSheetCallback;
    }

    /**
     * The int passed is the sheet state constant, COLLAPSED or EXPANDED, not an offset.
     */
    public interface OnBottomSheetCallback {
        void onBottomSheetCallback(int offSet);
    }
    /**
     * Passes a BottomSheetBehavior state constant straight to the behavior.
     */
    public void setScrollerState(int state){
        bottomSheetBehavior.setState(state);
    }


    /**
     * 设置地图id
     * @param mapId
     */
    public void setMapId(String mapId) {
        this.mapId = mapId;
        // Syncs the toggle icon with the flag stored for this map id, using the same icon rule as
        // the toggle's click handler.
        if (!SharedPreferencesUtil.getInstance().getIsNotAutoShow(mapId)) {
            img_auto_show.setImageResource(R.drawable.icon_map_fine_recommend_check);
        } else {
            img_auto_show.setImageResource(R.drawable.icon_map_fine_recommend_normal);
        }
    }
}
