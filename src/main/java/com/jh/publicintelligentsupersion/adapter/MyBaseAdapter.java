package com.jh.publicintelligentsupersion.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over mData: each row's layout comes from getItemLayoutId and is bound by
 * handleItem.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
	protected Context mContext;
	/**
	 * Starts empty, so the adapter can be shown before setData is called.
	 */
	protected List<T> mData = new ArrayList<>();

	public MyBaseAdapter(Context context) {
		this.mContext = context;
	}

	/** Shows these rows instead; null shows none. */
	public void setData(List<T> data) {
		mData = data == null ? new ArrayList<T>() : data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change whenever rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ListView hands back a recycled row of the same view type, so its tag is a holder made
		// for that layout.
		int viewType = getItemViewType(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
			holder = new ViewHolder(convertView);
			// The holder rides on the row's tag, so a reused row skips findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// isLast is worked out on every bind, since a reused row can move to or away from the end.
		handleItem(viewType, position, getItem(position), holder, position == getCount() - 1);
		return convertView;
	}

	/** The row layout of a view type. */
	public abstract int getItemLayoutId(int viewType);

	/** Binds a row; isLast tells whether it is the last one. */
	public abstract void handleItem(int viewType, int position, T item, ViewHolder holder, boolean isLast);

	/** Finds the views of a row by id, once each. */
	public static class ViewHolder {
		private final View view;
		private final SparseArray<View> views = new SparseArray<>();

		public ViewHolder(View view) {
			this.view = view;
		}

		public View getView() {
			return view;
		}

		public View get(int id) {
			View child = views.get(id);
			if (child == null) {
				child = view.findViewById(id);
				views.put(id, child);
			}
			return child;
		}

		public <V extends View> V get(int id, Class<V> type) {
			return type.cast(get(id));
		}
	}
}
