package com.jh.jhtool.baseapi.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: each row is the given layout, and onBindData fills it through a
 * ViewHolder that finds and keeps the row's views.
 */
public abstract class JHBaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;
    private int mItemWidth;
    private int mItemHeight;

    public JHBaseListAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // A null list becomes an empty one, so getCount never meets null.
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutId = layoutId;
    }

    /** The views of one row. */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<View>();

        ViewHolder(View convertView) {
            this.convertView = convertView;
            // The holder is kept as the row's tag, and getView takes it back from a recycled row.
            convertView.setTag(this);
        }

        public View getConvertView() {
            return convertView;
        }

        /**
         * The id is searched in the row only until a view is found, then served from views. A view
         * of another type than type makes cast throw ClassCastException.
         */
        public <V extends View> V getView(int id, Class<V> type) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return type.cast(view);
        }
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row's tag is taken as its ViewHolder, so the row must come from this adapter.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        onBindData(holder, getItem(position), position, position == getCount() - 1);
        // This applies only after setItemSize gave a positive width. Then both sizes replace the
        // layout's: setItemSize(300, 300) makes every row 300 x 300 pixels.
        if (mItemWidth > 0) {
            ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
            params.width = mItemWidth;
            params.height = mItemHeight;
            holder.getConvertView().setLayoutParams(params);
        }
        return holder.getConvertView();
    }

    /** Shows these rows in place of the ones shown. */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Gives every row this size in pixels (a grid's cells, computed from the grid's width). */
    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        notifyDataSetChanged();
    }

    /** Fills one row; isLastPos tells whether it is the last. */
    public abstract void onBindData(ViewHolder holder, T item, int position, boolean isLastPos);
}
