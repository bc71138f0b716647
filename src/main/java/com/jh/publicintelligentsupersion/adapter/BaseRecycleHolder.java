package com.jh.publicintelligentsupersion.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a BaseRecycleAdapter row: finds the row's views by id, once each.
 */
public class BaseRecycleHolder extends RecyclerView.ViewHolder {
	private final SparseArray<View> views = new SparseArray<>();

	public BaseRecycleHolder(View itemView) {
		super(itemView);
	}

	public View getItemView() {
		return itemView;
	}

	public View getView(int id) {
		// findViewById runs once per id. A missing id caches null, which is looked up again on the
		// next call.
		View view = views.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			views.put(id, view);
		}
		return view;
	}

	public <T extends View> T getView(int id, Class<T> type) {
		// Throws ClassCastException when the view is not of type, and returns null when no view
		// has this id.
		return type.cast(getView(id));
	}

	public void setOnclickListioner(int id, View.OnClickListener listener) {
		// Throws NullPointerException when the row has no view with this id.
		getView(id).setOnClickListener(listener);
	}
}
