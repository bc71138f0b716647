/*
 * Builds the filter panel of the map screen as a drawer layout whose pager always holds a
 * map-filter page and, only when the cached project data for the uuid has event entries, a second
 * event-filter page. onCreateView finds the views, builds the pager, wires clicks and fills the
 * map list from MapProjectDataList. Picking a map in that list, or toggling an event in its footer
 * grid, updates the isDefault flags on the shared data beans and reports to
 * OnFillterSureListenter. Event toggles also rebuild the pager. A filter page asking for a choice
 * makes onSelct put a chooser in the right-hand drawer and open it.
 */
package com.jh.amapcomponent.supermap.filter.fragments;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.amapcomponent.supermap.adapters.AmapFillterTemplateAdapter;
import com.jh.amapcomponent.supermap.filter.adapter.AmapEventWithMapSelectMapAdapter;
import com.jh.amapcomponent.supermap.filter.adapter.AmapSelectRadioAdapter;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.filter.inter.OnSelectMostListener;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.publicintelligentsupersion.views.NoScrollViewPager;
import com.pelmedor.commonlib.amapcomponent.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 事项地图筛选条件面板
 */
public class AmapFillterFragment extends Fragment implements View.OnClickListener, OnSelectMostListener {
    private DrawerLayout drawerLayout;
    private RelativeLayout llAmapFillter;
    private RelativeLayout llEventFillter;
    private TextView tvAmapFillter;
    private TextView tvEventFillter;
    private View vAmapFillter;
    private View vEventFillter;
    private FrameLayout frameChoose;
    private TextView tvResetView;
    private TextView tvFillterSure;
    private NoScrollViewPager vpFillterContent;
    private LinearLayout ll_select_map_head;//选择事件地图view
    private TextView tv_amap_change;//选择事件地图
    private TextView tv_map_name;//事件地图，真实名称
    private RecyclerView rlv_map_type;//选择地图列表

    /**
     * Index of the tab and pager page being shown: 0 is the map filter, 1 is the event filter;
     * loadPager puts it back to 0.
     */
    private int mCurrentState = 0;

    private AmapFillterTemplateAdapter mAdapter;
    private List<Fragment> mFragments;
    private AmapSelectRadioAdapter mMapAdapter;
    private List<String> mTitles;
    /**
     * Map-filter page, built with type 0 and replaced on every loadPager call.
     */
    private AmapEventFillterFragment mAmapEventFiterFragment;
    /**
     * Event-filter page, built with type 1 only when isShowEventTab is true.
     */
    private AmapEventFillterFragment mAmapEventFiterFragment1;
    private OnFillterSureListenter mOnFillterSureListener;
    private String uuid;
    private LinearLayout mTabs;
    private View title_line;

    public AmapFillterFragment() {
    }

    /**
     * hasEventMap is stored as "isMapCanChange" and read by setMapCanChange; uuid selects the
     * project data this panel reads from MapProjectDataList.
     */
    public static AmapFillterFragment getInstance( boolean hasEventMap,String uuid){
        AmapFillterFragment mAmapFillterFragment = new AmapFillterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMapCanChange",hasEventMap);
        bundle.putString("uuid",uuid);
        mAmapFillterFragment.setArguments(bundle);
        return mAmapFillterFragment;
    }

    public void setOnFillterSureListener(OnFillterSureListenter onFillterSureListener) {
        mOnFillterSureListener = onFillterSureListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The drawer layout is returned even if a step inside the try fails; that exception is
        // only printed, so the panel can come up partly wired.
        drawerLayout = (DrawerLayout) inflater.inflate(R.layout.fragment_fillter_template,container,false) ;
        try {
        Bundle bundle = getArguments();
        uuid = bundle.getString("uuid");
        // A transparent scrim leaves the map visible while the chooser drawer is open. Locking it
        // closed stops swipe gestures, so the drawer opens only through openDrawer in onSelct and
        // closes through closeDrawer.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvResetView = (TextView) drawerLayout.findViewById(R.id.tv_fillter_reset);
        tvFillterSure = (TextView) drawerLayout.findViewById(R.id.tv_fillter_sure);
        mTabs = (LinearLayout) drawerLayout.findViewById(R.id.tab_event_head);
        title_line = drawerLayout.findViewById(R.id.title_line);
        frameChoose = (FrameLayout) drawerLayout.findViewById(R.id.frame_choose);
        llAmapFillter = (RelativeLayout) drawerLayout.findViewById(R.id.ll_amap_fillter);
        llEventFillter = (RelativeLayout) drawerLayout.findViewById(R.id.ll_event_fillter);
        tvAmapFillter = (TextView) drawerLayout.findViewById(R.id.tv_amap_fillter);
        tvEventFillter = (TextView) drawerLayout.findViewById(R.id.tv_event_fillter);
        vAmapFillter = drawerLayout.findViewById(R.id.v_amap_fillter);
        vEventFillter = drawerLayout.findViewById(R.id.v_event_fillter);
        ll_select_map_head = (LinearLayout) drawerLayout.findViewById(R.id.ll_select_map_head);
        tv_amap_change = (TextView) drawerLayout.findViewById(R.id.tv_amap_change);
        tv_map_name = (TextView) drawerLayout.findViewById(R.id.tv_map_name);
        rlv_map_type = (RecyclerView) drawerLayout.findViewById(R.id.rlv_map_type);

        vpFillterContent = (NoScrollViewPager) drawerLayout.findViewById(R.id.vp_fillter_content);
        vpFillterContent.setNoScroll(true);
        vpFillterContent.setCurrentItem(mCurrentState);
        loadPager();
        llAmapFillter.setOnClickListener(this);
        llEventFillter.setOnClickListener(this);
        tvResetView.setOnClickListener(this);
        tvFillterSure.setOnClickListener(this);
        ll_select_map_head.setOnClickListener(this);
        // setMapCanChange runs last, so the head's enabled state and label visibility override the
        // defaults set by the steps above.
        initMapRecycler();
            setMapCanChange();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawerLayout;
    }

    /**
     * When "isMapCanChange" is false, the switch label is hidden and the head is disabled, and a
     * disabled view does not deliver clicks to onClick, so the map list cannot be opened.
     */
    public void setMapCanChange() {
        Bundle bundle = getArguments();
        boolean hasEventMap = bundle.getBoolean("isMapCanChange");
        tv_amap_change.setVisibility(hasEventMap? View.VISIBLE : View.GONE);
        //标题不可切换
        ll_select_map_head.setEnabled(hasEventMap);
    }
    /**
     *  设置地图类型adapter
     */
    private void initMapRecycler() {
        mMapAdapter = new AmapSelectRadioAdapter(null);
        rlv_map_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlv_map_type.setAdapter(mMapAdapter);
        rlv_map_type.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the map that is already default does nothing. Otherwise every flag is
                // cleared before the chosen one is set to 1, so exactly one map in the list is
                // default.
                List<CategoryMapData.ContentBean.MapInfoListBean> adapterData = mMapAdapter.getData();
                int isDefault = adapterData.get(position).getIsDefault();
                if (isDefault==1){//选中
                    return;
                }
                for (int i=0;i<adapterData.size();i++){
                    adapterData.get(i).setIsDefault(0);
                }
                adapterData.get(position).setIsDefault(1);
                // The flags are set before this call because setHeadSelectStatus closes the list
                // and calls setRecyclerData, and setDefaultMapInfo then reads the new default to
                // update the map title.
                setHeadSelectStatus(false);
                if (mOnFillterSureListener!=null){
                    mOnFillterSureListener.onMapSelected();
                }
                if (mAmapEventFiterFragment!=null){
                    mAmapEventFiterFragment.setMapFillterDatas();
                }
            }
        });

        setRecyclerData();
    }

    /**
     * 设置类型数据
     */
    private void setRecyclerData() {
        // Reads the category data cached for this uuid. The map list is replaced only when it
        // holds at least one entry, so an empty list leaves the old rows in place.
        CategoryMapData mCategoryMapData = MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData;
        if (mCategoryMapData!=null && mCategoryMapData.getContent()!=null && mMapAdapter!=null){
            if (mCategoryMapData.getContent().getMapInfoList() != null && mCategoryMapData.getContent().getMapInfoList().size() > 0) {
                //如果获取到地图列表
                setDefaultMapInfo(mCategoryMapData.getContent().getMapInfoList());
                mMapAdapter.setNewData(mCategoryMapData.getContent().getMapInfoList());

            }
            if (mCategoryMapData.getContent().getEventInfoList()!=null){
                if (mCategoryMapData.getContent().getEventInfoList().size()>0){
                    //显示专题图
                    View view = View.inflate(getActivity(), R.layout.layout_amap_selectmap_spel_event, null);
                    RecyclerView  rlv_event =  view.findViewById(R.id.rlv_event_list);
                    rlv_event.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rlv_event.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
                    rlv_event.setHasFixedSize(true);
                    AmapEventWithMapSelectMapAdapter mEventAdapter = new AmapEventWithMapSelectMapAdapter(mCategoryMapData.getContent().getEventInfoList());
                    rlv_event.setAdapter(mEventAdapter);
                    rlv_event.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Unlike the map list, event items toggle on their own: 1 becomes 0
                            // and anything else becomes 1, so several events can be selected at
                            // once.
                            List<CategoryMapData.ContentBean.MapInfoListBean> data = mEventAdapter.getData();
                            CategoryMapData.ContentBean.MapInfoListBean item = data.get(position);
                            int selectNumber = item.getIsDefault() == 1 ? 0 : 1;
                            item.setIsDefault(selectNumber);
                            mEventAdapter.notifyDataSetChanged();
                            if (mOnFillterSureListener != null) {
                                mOnFillterSureListener.onEventSelected(position);
                            }
                            // The pager is rebuilt after the toggle so the event tab is shown or
                            // hidden again from the current mEventInfoListBean. This also resets
                            // the panel to the map tab.
                            loadPager();
                        }
                    });
                    // The old footer is removed first, because setRecyclerData runs on every head
                    // toggle and map pick, and the footers would otherwise pile up.
                    mMapAdapter.removeAllFooterView();
                    mMapAdapter.addFooterView(view);
                }
            }
        }
    }

    /**
     * 获取默认地图名称
     * @param mapInfoListBeans
     */
    private void setDefaultMapInfo(List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoListBeans) {
        // Only the first item flagged 1 is used. A blank name leaves the title text as it was, and
        // if no item is flagged the title is not changed.
        for (CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean:mapInfoListBeans){
            if (mapInfoListBean.getIsDefault()!= 1){
                continue;
            }
            if (tv_map_name!= null){
                if (!TextUtils.isEmpty(mapInfoListBean.getName())) {
                    tv_map_name.setText(mapInfoListBean.getName());
                }
            }
            break;
        }
    }

    /**
     * 设置ViewPager数据
     */
    private void loadPager() {
        // Each call builds new page fragments, titles and a new adapter, and resets the tab,
        // tab-bar visibility and pager to index 0.
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mAmapEventFiterFragment = AmapEventFillterFragment.getInstance(0,uuid);
        mAmapEventFiterFragment.setOnSelectMostListener(this);
        mFragments.add(mAmapEventFiterFragment);
        mTitles.add("地图筛选");
        if (isShowEventTab()){
            mTitles.add("事件筛选");
            mAmapEventFiterFragment1 = AmapEventFillterFragment.getInstance(1,uuid);
            mFragments.add(mAmapEventFiterFragment1);
            mTabs.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.VISIBLE);
        } else {
            mTabs.setVisibility(View.GONE);
            title_line.setVisibility(View.GONE);
        }

        mCurrentState = 0;
        selectTabIndex(mCurrentState);
        vpFillterContent.setCurrentItem(mCurrentState);

        mAdapter =  new AmapFillterTemplateAdapter(getChildFragmentManager(), mTitles,
                mFragments);
        // 删除fragment dialog 重复先加载的fragment
        if(vpFillterContent.getAdapter()!= null){
            Class clazz = getChildFragmentManager().getClass();
            try {
                Field field = clazz.getDeclaredField("mAdded");
                field.setAccessible(true);
                ArrayList<Fragment> mAdded = (ArrayList<Fragment>) field.get(getChildFragmentManager());
                mAdded.clear();

                Field field1 = clazz.getDeclaredField("mActive");
                field1.setAccessible(true);
                SparseArray<Fragment> mActive = (SparseArray<Fragment>) field1.get(getChildFragmentManager());
                mActive.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        vpFillterContent.setAdapter(mAdapter);
    }

    /**
     * True only when the cached project data for uuid has a non-null, non-empty event list.
     */
    private boolean isShowEventTab() {
        return MapProjectDataList.getInstance().getMapProjectData(uuid).mEventInfoListBean != null
                && MapProjectDataList.getInstance().getMapProjectData(uuid).mEventInfoListBean.size() > 0 ;
    }

    /**
     * 埋点
     * @param operType
     */

    private void collectPageData(String operType) {
        // System name and service type are fixed for this screen; only the operation type changes
        // per button.
        CollectLocationDto collectLocationDto = new CollectLocationDto()  ;
        collectLocationDto.setSys_name("module_shouye");
        collectLocationDto.setService_type("page_xinzongheditu");
        collectLocationDto.setOper_type(operType);
        JHCollectUtils.collectData(collectLocationDto);
    }


    @Override
    public void onClick(View v) {
        // Reset calls tranSelectParamsTrue(true) on each event-filter page that exists. Confirm
        // only tells the listener. Both buttons then log a collect event.
        if(v.getId()== R.id.tv_fillter_reset){
            if(mAmapEventFiterFragment!= null){
                mAmapEventFiterFragment.tranSelectParamsTrue(true);
            }
            if(mAmapEventFiterFragment1!= null){
                mAmapEventFiterFragment1.tranSelectParamsTrue(true);
            }
            collectPageData("clk_btn_yetaineichongzhi");
        }else if(v.getId()== R.id.tv_fillter_sure){
            if(mOnFillterSureListener!= null){
                mOnFillterSureListener.onFillterSure();
            }
            collectPageData("clk_btn_yetaineiqueding");
        }else if(v.getId()== R.id.ll_amap_fillter){
            // Clicking the tab that is already current returns early, so the tab colours and pager
            // are not reset.
            if(mCurrentState== 0){
                return;
            }
            mCurrentState= 0;
            selectTabIndex(mCurrentState);
            vpFillterContent.setCurrentItem(mCurrentState);
        }else if(v.getId()== R.id.ll_event_fillter){
            if(mCurrentState== 1){
                return;
            }
            mCurrentState= 1;
            selectTabIndex(mCurrentState);
            vpFillterContent.setCurrentItem(mCurrentState);
        }else if(R.id.ll_select_map_head == v.getId()){
            //标题点击，切换地图
            setHeadSelectStatus(!ll_select_map_head.isSelected());
        }
    }

    /**
     * Selected means the map list is expanded ("收起" label, list visible); unselected collapses it
     * ("切换" label, list gone). Either way the list data and footer are reloaded from the cached
     * project data.
     */
    private void setHeadSelectStatus(boolean isSelect) {
        ll_select_map_head.setSelected(isSelect);
        tv_amap_change.setText(isSelect? "收起" : "切换");
        if (null!=rlv_map_type){
            rlv_map_type.setVisibility(isSelect? View.VISIBLE : View.GONE);
        }
        setRecyclerData();
    }


    /**
     * Spreads spacing across the columns so each gap between neighbours adds up to the full
     * spacing, using integer division. The first row also gets a top gap, and every item gets a
     * bottom gap.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges included, spanCount 3 and spacing 30: column 0 gets left 30 and right
                // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each inner gap is
                // 10+20=30, and the outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 30: column 0 gets left 0 and right 20,
                // column 1 gets 10 and 10, and column 2 gets 20 and 0. Each inner gap is still 30,
                // and the outer edges are 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            }
        }
    }

    /**
     * 选中保存，切换tab，选择筛选
     */
    private void selectTabIndex(int index){
        // Highlights the active tab's text colour and underline. The other underline is set
        // INVISIBLE rather than GONE so the layout does not shift. Indexes other than 0 and 1
        // change nothing.
        if(index== 0){
            tvAmapFillter.setTextColor(getResources().getColor(R.color.color_1377E3));
            tvEventFillter.setTextColor(getResources().getColor(R.color.color_353638));
            vAmapFillter.setVisibility(View.VISIBLE);
            vEventFillter.setVisibility(View.INVISIBLE);
        }else if(index== 1){
            tvAmapFillter.setTextColor(getResources().getColor(R.color.color_353638));
            tvEventFillter.setTextColor(getResources().getColor(R.color.color_1377E3));
            vEventFillter.setVisibility(View.VISIBLE);
            vAmapFillter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSelct(ResMapFilterData.ColumnItemsBean columnItemsBean, AFilterView aFilterView) {
        // Each request makes a new chooser that replaces whatever is in frame_choose.
        // commitAllowingStateLoss lets this run even after state is saved. The chooser's onDismiss
        // closes the right drawer.
        AmapChooseFillterFragment mAmapChooseFillterFragment = AmapChooseFillterFragment.getInstance();
        mAmapChooseFillterFragment.setOnEventCallBack(new AmapChooseFillterFragment.OnEventCallBack() {
            @Override
            public void onDismiss() {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.frame_choose,mAmapChooseFillterFragment).commitAllowingStateLoss();
        mAmapChooseFillterFragment.setAFilterView(aFilterView);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("wlj","---fragment--onDestoryView");
        // The pager is set back to page 0 and emptied, and the page and adapter references are
        // dropped. The next onCreateView builds them again through loadPager.
        if (vpFillterContent!=null){
            vpFillterContent.setCurrentItem(0);
            vpFillterContent.removeAllViews();
            vpFillterContent = null;
        }
        if (mAmapEventFiterFragment!=null){
            mAmapEventFiterFragment = null;
        }
        if (mAmapEventFiterFragment1!=null){
            mAmapEventFiterFragment1 = null;
        }
        if (mAdapter!=null){
            mAdapter=null;
        }

    }

    public void refrushData() {
    }

    /**
     * 地图筛选确定监听器
     */
    public interface OnFillterSureListenter {
        /**
         * onFillterSure fires on the confirm button, onEventSelected on each event toggle with its
         * grid position, and onMapSelected when a different map becomes default.
         */
        void onFillterSure();
        void onEventSelected(int position);
        void onMapSelected();
    }
}
