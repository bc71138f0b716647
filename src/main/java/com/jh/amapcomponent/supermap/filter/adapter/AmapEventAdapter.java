package com.jh.amapcomponent.supermap.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;

import java.util.List;

/**
 * The grid of the category's theme (event) maps on the map switch page: the super map's adapter of the same name, its listener
 * set after it is made and its cells sized to the grid's columns.
 */
public class AmapEventAdapter extends com.jh.amapcomponent.supermap.adapters.AmapEventAdapter {
    private final Forward mForward;
    private int mItemWidth;
    private int mItemHeight;

    public AmapEventAdapter(Context context, List<CategoryMapData.ContentBean.MapInfoListBean> data, int layoutId) {
        this(context, data, new Forward());
    }

    private AmapEventAdapter(Context context, List<CategoryMapData.ContentBean.MapInfoListBean> data, Forward forward) {
        super(context, data, forward);
        mForward = forward;
    }

    public void setmOnMapEventListener(OnMapEventListener listener) {
        mForward.listener = listener;
    }

    public void setItemWidthAndHeight(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (mItemWidth > 0) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = mItemWidth;
                    params.height = mItemHeight;
                    view.setLayoutParams(params);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    private static class Forward implements OnMapEventListener {
        OnMapEventListener listener;

        @Override
        public void onEventClick(int position) {
            if (listener != null) {
                listener.onEventClick(position);
            }
        }
    }
}
