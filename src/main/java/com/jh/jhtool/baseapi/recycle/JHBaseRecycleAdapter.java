package com.jh.jhtool.baseapi.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with a row layout per view type: the row of type n is layoutIds[n] (a subclass
 * picks the type through getItemViewType), and onBindData fills it, told which layout it is.
 */
public abstract class JHBaseRecycleAdapter<T> extends RecyclerView.Adapter<JHBaseRecycleHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int[] layoutIds;

    public JHBaseRecycleAdapter(Context context, List<T> datas, int[] layoutIds) {
        this.mContext = context;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.layoutIds = layoutIds;
    }

    public void setData(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public JHBaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType indexes layoutIds, so getItemViewType must stay within 0 to layoutIds.length -
        // 1. The default type 0 uses layoutIds[0].
        return new JHBaseRecycleHolder(LayoutInflater.from(mContext).inflate(layoutIds[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(JHBaseRecycleHolder holder, int position) {
        // The layout id is passed rather than the view type, so onBindData tells rows apart by
        // their layout.
        onBindData(holder, mDatas.get(position), layoutIds[getItemViewType(position)]);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void onBindData(JHBaseRecycleHolder holder, T obj, int layoutId);
}
