package com.jh.publicintelligentsupersion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout: each row is bound by onBindData.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {
	protected Context context;
	protected List<T> datas;
	protected int layoutId;
	private int itemWidth;
	private int itemHeight;

	public BaseRecycleAdapter(Context context, List<T> datas, int layoutId) {
		this.context = context;
		// A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
		this.datas = datas == null ? new ArrayList<T>() : datas;
		this.layoutId = layoutId;
	}

	/** Shows these rows instead; null shows none. */
	public void setData(List<T> datas) {
		this.datas = datas == null ? new ArrayList<T>() : datas;
		notifyDataSetChanged();
	}

	/** Gives every row this width and height (layout params values); 0 keeps the layout's own. */
	public void setItemWidthAndHeight(int width, int height) {
		this.itemWidth = width;
		this.itemHeight = height;
	}

	@Override
	public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but without attaching gives the view the parent's layout
		// params; RecyclerView adds the view itself.
		View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A size is applied only when the view has layout params and the value is not 0. It takes
		// effect only for rows created afterwards, since rows already made keep their size.
		if (params != null && itemWidth != 0) {
			params.width = itemWidth;
		}
		if (params != null && itemHeight != 0) {
			params.height = itemHeight;
		}
		return new BaseRecycleHolder(view);
	}

	@Override
	public void onBindViewHolder(BaseRecycleHolder holder, int position) {
		onBindData(holder, datas.get(position), position);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	protected abstract void onBindData(BaseRecycleHolder holder, T item, int position);
}
