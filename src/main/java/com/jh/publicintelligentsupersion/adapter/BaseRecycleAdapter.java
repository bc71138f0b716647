package com.jh.publicintelligentsupersion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

	public BaseRecycleAdapter(Context context, List<T> datas, int layoutId) {
		this.context = context;
		this.datas = datas == null ? new ArrayList<T>() : datas;
		this.layoutId = layoutId;
	}

	/** Shows these rows instead; null shows none. */
	public void setData(List<T> datas) {
		this.datas = datas == null ? new ArrayList<T>() : datas;
		notifyDataSetChanged();
	}

	@Override
	public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BaseRecycleHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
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
