/*
 * Shows two lists taken from the project's CategoryMapData: a horizontal row of map templates and
 * a three-column grid of events. It is built through `getInsance`, which stores `uuid` in the
 * arguments. `onCreateView` reads `uuid` back and postpones adapter setup until the template list
 * has been laid out. Template and event taps only notify OnMapConfigListener.
 */
package com.jh.amapcomponent.supermap.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.adapters.AmapEventAdapter;
import com.jh.amapcomponent.supermap.adapters.AmapTemplateMapAdapter;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.pelmedor.commonlib.amapcomponent.R;

public class AmapTemplateChangeFragment extends Fragment implements AmapEventAdapter.OnMapEventListener, AmapTemplateMapAdapter.OnAmapTemplateListener {

    private RecyclerView rvAmapTemplate, rvAmapEvent;
    private AmapTemplateMapAdapter mAmapTemplateAdapter;
    private int mItemWidth;
    private AmapEventAdapter mAmapEventAdapter;
    private String uuid;
    private FrameLayout flRootLayout;
    private OnMapConfigListener mOnMapConfigListener;
    private TextView tvEventNick;
    private View rootView;

    /**
     * Putting `uuid` in the arguments lets a recreated fragment find its project again;
     * `onCreateView` depends on it being present.
     */
    public static AmapTemplateChangeFragment getInsance(String uuid) {
        AmapTemplateChangeFragment amapTemplateChangeFragment = new AmapTemplateChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        amapTemplateChangeFragment.setArguments(bundle);
        return amapTemplateChangeFragment;
    }

    public void setmOnMapConfigListener(OnMapConfigListener mOnMapConfigListener) {
        this.mOnMapConfigListener = mOnMapConfigListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `getArguments()` is only non-null when the instance came from `getInsance`.
        uuid = getArguments().getString("uuid");
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_change, container, false);
        rvAmapTemplate = rootView.findViewById(R.id.rv_map_template);
        rvAmapEvent = rootView.findViewById(R.id.rv_amap_event);
        flRootLayout = rootView.findViewById(R.id.rl_popup_root);
        tvEventNick = rootView.findViewById(R.id.tv_event_nick);
        initAdapter();
        return rootView;
    }

    private void setmCategoryMapData(CategoryMapData mCategoryMapData) {
        // With null content nothing changes. An empty or missing template list leaves the template
        // adapter as it was, and the event heading is hidden unless there are events.
        if (mCategoryMapData.getContent() != null) {
            if (mCategoryMapData.getContent().getMapInfoList() != null && mCategoryMapData.getContent().getMapInfoList().size() > 0) {
                mAmapTemplateAdapter.setData(mCategoryMapData.getContent().getMapInfoList());
            }
            if (mCategoryMapData.getContent().getEventInfoList() != null && mCategoryMapData.getContent().getEventInfoList().size() > 0) {
                tvEventNick.setVisibility(View.VISIBLE);
                mAmapEventAdapter.setData(mCategoryMapData.getContent().getEventInfoList());
            } else {
                tvEventNick.setVisibility(View.GONE);
            }

        }
    }



    private void initAdapter() {
        // Posting defers the work until after layout, so `getWidth()` returns the real width; for
        // example, 1080px gives `mItemWidth` = 360.
        rvAmapTemplate.post(new Runnable() {
            @Override
            public void run() {
                mItemWidth = rvAmapTemplate.getWidth() / 3;
                rvAmapTemplate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                mAmapTemplateAdapter = new AmapTemplateMapAdapter(getActivity(), null, AmapTemplateChangeFragment.this);
                rvAmapTemplate.setAdapter(mAmapTemplateAdapter);
                rvAmapEvent.setLayoutManager(new GridLayoutManager(getContext(), 3));
                mAmapEventAdapter = new AmapEventAdapter(getActivity(), null, AmapTemplateChangeFragment.this);
                rvAmapEvent.setAdapter(mAmapEventAdapter);
                // Data is loaded last because `setmCategoryMapData` writes into both adapters
                // created just above.
                setmCategoryMapData(MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData);
            }
        });
    }

    /**
     * event点击
     * @param position
     */
    @Override
    public void onEventClick(int position) {
        if (mOnMapConfigListener != null) {
            // The tapped grid position is passed on as the event type.
            mOnMapConfigListener.onEventCallBack(position);
        }
    }

    /**
     * 地图模板切换
     * @param position
     */
    @Override
    public void onMapClick(int position,int coordinateSystem) {
        // Only tells the listener that a template was picked; neither the position nor the
        // coordinate system is passed on.
        if (mOnMapConfigListener != null) {
            mOnMapConfigListener.onMapCallBack();
        }
    }

    public interface OnMapConfigListener {
        void onEventCallBack(int mEventType);

        void onMapCallBack();
    }
}
