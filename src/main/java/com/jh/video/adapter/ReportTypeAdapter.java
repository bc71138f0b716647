/*
 * Vertical list of report type strings in which one position can be highlighted. setSelectPosition
 * stores the index and rebinds, and binding that row paints it black and also fires
 * ReportTypeItemClick, the same callback a tap on any row sends. The listener therefore hears
 * about a selection made in code as well as one made by touch.
 */
package com.jh.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.monitor.R;

import java.util.List;

public class ReportTypeAdapter extends RecyclerView.Adapter  {

	private Context mContext;
	private List<String> mDatas;
	/**
	 * -1 highlights no row, so binding never fires the callback.
	 */
	private int selectPosition = -1;
	private ReportTypeItemClick classItemClick;

	public interface ReportTypeItemClick {
		void onTypeItemClick(int position);
	}

	public ReportTypeAdapter(Context mContext, List<String> mDatas) {
		super();
		this.mContext = mContext;
		this.mDatas = mDatas;
	}

	public void setClassItemClick(ReportTypeItemClick classItemClick) {
		this.classItemClick = classItemClick;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_auto_select_report, parent, false);
		return new VH(v);
	}

	class VH extends RecyclerView.ViewHolder {
		public TextView tv;

		public VH(View itemView) {
			super(itemView);

			tv = (TextView) itemView.findViewById(R.id.tv);
		}

	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		VH vh = (VH) holder;
		// This runs on every bind, so the callback fires again whenever the highlighted row is
		// rebound, for example after each setSelectPosition.
		if (selectPosition == position) {
			vh.tv.setTextColor(mContext.getResources().getColor(R.color.black));
			if (classItemClick != null) {
				classItemClick.onTypeItemClick(position);
			}
		} else {
			vh.tv.setTextColor(mContext.getResources().getColor(R.color.text_unable));
		}
		// A null entry keeps its slot but hides the row, so the positions of later entries do not
		// shift.
		if (mDatas.get(position) == null) {
			vh.itemView.setVisibility(View.INVISIBLE);
		} else {
			vh.itemView.setVisibility(View.VISIBLE);
			vh.tv.setText(mDatas.get(position));
		}
		vh.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap only reports the position; the highlight moves only if the listener calls
				// setSelectPosition.
				if (classItemClick != null) {
					classItemClick.onTypeItemClick(position);
				}
			}
		});
	}

	public void setSelectPosition(int position) {
		this.selectPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}
}
