/*
 * Shows the map templates and the event entries for one uuid as two 3-column grids, filled from
 * the category data cached in MapProjectDataList. The grids and adapters are set up only after the
 * template grid is laid out, because item width comes from its measured width. Clicks on either
 * grid are passed on through OnMapConfigListener.
 */
package com.jh.amapcomponent.supermap.filter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.adapters.AmapEventAdapter;
import com.jh.amapcomponent.supermap.adapters.AmapTemplateMapAdapter;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * 地图模板切换
 */
public class AmapTemplateChangeFragment extends Fragment implements AmapEventAdapter.OnMapEventListener,AmapTemplateMapAdapter.OnAmapTemplateListener{
    private View rootView;
    private RecyclerView rvAmapTemplate;
    private RecyclerView rvAmapEvent;
    private FrameLayout flRootLayout;
    private int mItemWidth;
    private AmapTemplateMapAdapter mAmapTemplateAdapter;
    private AmapEventAdapter mAmapEventAdapter;
    private String uuid;
    private TextView tvEventNick;
    private OnMapConfigListener mOnMapConfigListener;

    public AmapTemplateChangeFragment() {

    }

    /**
     * The uuid is read back in onCreateView to look up this fragment's project data.
     */
    public static AmapTemplateChangeFragment getInsance(String uuid){
        AmapTemplateChangeFragment amapTemplateChangeFragment = new AmapTemplateChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid",uuid);
        amapTemplateChangeFragment.setArguments(bundle);
        return amapTemplateChangeFragment;
    }

    public void setmOnMapConfigListener(OnMapConfigListener mOnMapConfigListener) {
        this.mOnMapConfigListener = mOnMapConfigListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_change,container,false);
        rvAmapTemplate = (RecyclerView) rootView.findViewById(R.id.rv_map_template);
        rvAmapEvent = (RecyclerView) rootView.findViewById(R.id.rv_amap_event);
        flRootLayout = (FrameLayout) rootView.findViewById(R.id.rl_popup_root);
        tvEventNick = (TextView) rootView.findViewById(R.id.tv_event_nick);
        Bundle bundle = getArguments();
        uuid = bundle.getString("uuid");
        initAdapter();
        return rootView;
    }

    /**
     * An empty or null map list leaves the template adapter as it was. The event caption is shown
     * only when there are events to list.
     */
    private void setmCategoryMapData(CategoryMapData mCategoryMapData) {
        if(mCategoryMapData.getContent()!= null){
            if(mCategoryMapData.getContent().getMapInfoList()!= null && mCategoryMapData.getContent().getMapInfoList().size()>0){
                mAmapTemplateAdapter.setData(mCategoryMapData.getContent().getMapInfoList());
            }
            if(mCategoryMapData.getContent().getEventInfoList()!= null && mCategoryMapData.getContent().getEventInfoList().size()>0){
                tvEventNick.setVisibility(View.VISIBLE);
                mAmapEventAdapter.setData(mCategoryMapData.getContent().getEventInfoList());
            }else {
                tvEventNick.setVisibility(View.GONE);
            }
        }
    }

    private void initAdapter() {
        // Posting waits until the grid has been laid out, since getWidth returns 0 before then.
        // The adapters exist only after this runs, so setmCategoryMapData must stay inside it.
        rvAmapTemplate.post(new Runnable() {
            @Override
            public void run() {
                // The 16dp side padding is taken off before splitting the width into 3 columns.
                // For example, 1080 px wide at density 3: (1080 - 48) / 3 = 344 px per item. Both
                // grids use this same width.
                int itemWidth = (rvAmapTemplate.getWidth() - TextUtil.dp2px(getActivity(), 16.0F)) / 3;
                rvAmapTemplate.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mAmapTemplateAdapter = new AmapTemplateMapAdapter(getActivity(), null, R.layout.layout_amap_template);
                mAmapTemplateAdapter.setItemWidthAndHeight(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                mAmapTemplateAdapter.setmOnAmapTemplateListener(AmapTemplateChangeFragment.this);
                rvAmapTemplate.setAdapter(mAmapTemplateAdapter);

                rvAmapEvent.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mAmapEventAdapter = new AmapEventAdapter(getActivity(), null, R.layout.layout_amap_event);
                mAmapEventAdapter.setmOnMapEventListener(AmapTemplateChangeFragment.this);
                mAmapEventAdapter.setItemWidthAndHeight(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                rvAmapEvent.setAdapter(mAmapEventAdapter);

                setmCategoryMapData(MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData);
            }
        });
    }

    @Override
    public void onEventClick(int position) {
        if(mOnMapConfigListener!= null){
            mOnMapConfigListener.onEventCallBack(position);
        }
    }

    @Override
    public void onMapClick(int position, int subPosition) {
        if(mOnMapConfigListener!= null){
            mOnMapConfigListener.onMapCallBack(true);
        }
    }

    /**
     * onEventCallBack gets the clicked event's position; onMapCallBack is called with true for any
     * template click.
     */
    public interface OnMapConfigListener{
        void onEventCallBack(int position);
        void onMapCallBack(boolean isOpenNew);
    }
}
