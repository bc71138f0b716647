/*
 * Builds a vertical list of filter views for one map project. The map type and uuid arrive as
 * arguments. After the activity is created, the fragment asks AMapDecoratePresenter to load filter
 * data for the uuid and then reads the project from MapProjectDataList: type 0 uses the project's
 * single map info, and type 1 merges the columns of all its event maps. initContentView picks a
 * view class for each column source type and puts a thin divider between views. Area, unit and
 * building selections come back through onSelct, which stores them in FilterDataCache and forwards
 * them to the outer listener.
 */
package com.jh.amapcomponent.supermap.filter.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jh.amapcomponent.supermap.filter.FilterDataCache;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.filter.inter.OnSelectMostListener;
import com.jh.amapcomponent.supermap.filter.singleview.BussinessView;
import com.jh.amapcomponent.supermap.filter.singleview.ClientBussinessView;
import com.jh.amapcomponent.supermap.filter.singleview.DeviceTypeView;
import com.jh.amapcomponent.supermap.filter.singleview.NormalView;
import com.jh.amapcomponent.supermap.filter.singleview.RectSelectView;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.presenter.AMapDecoratePresenter;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class AmapEventFillterFragment extends Fragment implements OnSelectMostListener {
    /**
     * Argument keys written by getInstance and read in onCreateView.
     */
    public static final String MAP_TYPE = "MapType";
    public static final String MAP_UUID = "uuid";
    private TabLayout tabs;
    private RecyclerView rvAmapState;
    private LinearLayout linearLayout;
    private String uuid;
    private Context context;
    /**
     * Built filter views in display order, used by reset. It is null before the first build and
     * after the view is destroyed.
     */
    private List<AFilterView> mContentViews;
    private int mMapType;
    private OnSelectMostListener onSelectMostListener;

    /**
     * Type and uuid go into the fragment arguments rather than fields, so they are read back when
     * the view is created.
     */
    public static AmapEventFillterFragment getInstance(int type,String uuid){
        AmapEventFillterFragment fragment = new AmapEventFillterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MAP_TYPE,type);
        bundle.putString(MAP_UUID,uuid);
        fragment.setArguments(bundle);
       return fragment;
    }

    public OnSelectMostListener getOnSelectMostListener() {
        return onSelectMostListener;
    }

    public void setOnSelectMostListener(OnSelectMostListener onSelectMostListener) {
        this.onSelectMostListener = onSelectMostListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fillter_amap,container,false );
        tabs = view.findViewById(R.id.tab_event_head);
        linearLayout = view.findViewById(R.id.llayout_content);
        // Without arguments, the map type stays 0 and the uuid stays null.
        Bundle bundle = getArguments();
        if (bundle != null){
            mMapType = bundle.getInt(MAP_TYPE);
            uuid = bundle.getString(MAP_UUID);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading starts here, after onCreateView has set linearLayout.
        super.onActivityCreated(savedInstanceState);
        setMapFillterDatas();
    }

    /**
     * Removes the old views first, then rebuilds when the presenter reports back. A network error
     * or a failure shows a toast and builds nothing, and map types other than 0 and 1 also build
     * nothing.
     */
    public void setMapFillterDatas(){
        if (mContentViews != null){
            mContentViews.clear();
        }
       if (linearLayout != null){
           linearLayout.removeAllViews();
       }
       AMapDecoratePresenter.getFilterMapAndSet(new AMapDecoratePresenter.OnFilterState() {
            @Override
            public void onState(boolean success, boolean netErr) {
                if (netErr){
                    JHToastUtils.showShortToast("网络异常");
                    return;
                }
                if (success){
                    if (mMapType == 0){
                        setMapFillterData(MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean);
                    }else if (mMapType == 1){
                        setEventFilteData(MapProjectDataList.getInstance().getMapProjectData(uuid).mEventInfoListBean);
                    }
                }else {
                    JHToastUtils.showShortToast("获取筛选项错误");
                }

            }
        },uuid);
    }

    private void setMapFillterData(CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean){
        // Builds nothing if the map info, its filter data or its column list is null or empty;
        // views already cleared stay cleared.
        if (mapInfoListBean == null)return;
        ResMapFilterData.ColumnItemsBeanX columnItemsBeans =  mapInfoListBean.getMapFilterData();
        if (columnItemsBeans == null || columnItemsBeans.getColumnItems() == null)return;
        List<ResMapFilterData.ColumnItemsBean> items = columnItemsBeans.getColumnItems();
        if (items == null || items.size() <=0)return;
        initContentView(items);

    }

    public void setEventFilteData(List<CategoryMapData.ContentBean.MapInfoListBean> mapInfoListBeans){
        // Null maps and maps without columns are skipped. Example: maps with two and three columns
        // give one build of five views.
        if (mapInfoListBeans == null)return;
        // Columns of all event maps are gathered and passed to initContentView once, so every
        // map's columns remain visible and resettable.
        List<ResMapFilterData.ColumnItemsBean> tempItems = new ArrayList<>();
        for (int i = 0; i < mapInfoListBeans.size(); i++) {
            CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean = mapInfoListBeans.get(i);
            if (mapInfoListBean == null || mapInfoListBean.getMapFilterData() == null) continue;
            ResMapFilterData.ColumnItemsBeanX columnItemsBeans =  mapInfoListBean.getMapFilterData();
            if (columnItemsBeans == null  || columnItemsBeans.getColumnItems() == null) continue;
            List<ResMapFilterData.ColumnItemsBean> items = columnItemsBeans.getColumnItems();
            if (items == null || items.size() <=0)continue;
            tempItems.addAll(items);

        }
        if (tempItems.size() > 0) initContentView(tempItems);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 初始化筛选器
     * @param columnItemsBeans
     */
    private synchronized void initContentView(List<ResMapFilterData.ColumnItemsBean> columnItemsBeans){
        // A new list is created on every call, so views from an earlier build are no longer reset.
        mContentViews = new ArrayList<>();
        AFilterView  fillterView = null;
        if ( linearLayout != null){
            linearLayout.removeAllViews();
        }


        for (int i = 0; i < columnItemsBeans.size(); i++) {
            ResMapFilterData.ColumnItemsBean content = columnItemsBeans.get(i);
            if (content == null)continue;
            int type = content.getColumn_SourceType();
            if (type == 20 || type == 31 || type ==32) {// 区域筛选，单位筛选，建筑物筛选
                fillterView = new RectSelectView(context,true, false,true, 2,type);
                ((RectSelectView) fillterView).setOnSelectMost(this);
                // Stores the two titles on the column itself. AmapChooseFillterFragment later
                // shows nextChooseName as its heading.
                if (type == 20){
                    content.chooseName = "选择区域";
                    content.nextChooseName = "按区域筛选";
                }else if (type == 31){
                    content.chooseName = "选择单位";
                    content.nextChooseName = "按使用单位筛选";
                }else if (type == 32){
                    content.chooseName = "选择建筑";
                    content.nextChooseName = "按建筑筛选";
                }
            }else if (type == 11 || type == 50){ // 客户业务归类
                fillterView = new ClientBussinessView(context);
            }else if (type == 60){ // 文本类
                fillterView = new NormalView(context);
            }else if(type == 10 || type == 51){// 业务类型
                fillterView = new BussinessView(context);
            }else if (type == 70){//设备状态
                fillterView = new DeviceTypeView(context,type);
            }else {
                fillterView = new RectSelectView(context,true,true,false,1,type);
            }
            // Data is set before the view is listed and added.
            fillterView.setData(content);
            if (mContentViews != null)mContentViews.add(fillterView);
            // A divider goes before every view except the first. Three views give five children:
            // view, divider, view, divider, view. Each divider is 0.5dp high with 12dp side
            // margins.
            if (linearLayout != null && linearLayout.getChildCount() != 0){
                View view = new View(context);
                view.setBackgroundResource(R.color.color_E5E5E5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dip2px(context,0.5f)
                );
                params.setMargins(DisplayUtils.dip2px(context,12f),0,DisplayUtils.dip2px(context,12f),0);
                view.setLayoutParams(params);
                linearLayout.addView(view);
            }
            if (linearLayout != null){
                linearLayout.addView(fillterView);
            }
        }
    }

    /**
     * 重置所有筛选视图
     */
    public void tranSelectParamsTrue(boolean isSuc){
        // The flag is ignored. This does nothing before the first build or after the view is
        // destroyed.
        if (mContentViews == null)return;
        for (AFilterView item: mContentViews
             ) {
            item.resetView();
        }
    }

    @Override
    public void onSelct(ResMapFilterData.ColumnItemsBean items, AFilterView AFilterView) {
        // The cache is updated before the outer listener is called, so the listener sees the new
        // selection.
        FilterDataCache.getInstance().setFilterData(items);
        if (onSelectMostListener != null){
            onSelectMostListener.onSelct(items,AFilterView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (linearLayout != null)linearLayout.removeAllViews();
        // Setting the list to null makes reset a no-op until the next build.
        if (mContentViews != null){
            mContentViews.clear();
            mContentViews = null;
        }
    }
}
