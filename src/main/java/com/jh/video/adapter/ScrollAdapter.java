/*
 * Strip of event classification tabs bound to GetClassifiEventBean.DataBean entries, showing each
 * name with an optional active icon. setSelectPosition marks one tab and rebinds, and binding that
 * tab turns its text white and fires ClassItemClick, the same callback a tap sends. The owner
 * therefore reacts in the same way to a selection made in code and to one made by touch.
 */
package com.jh.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.video.model.res.GetClassifiEventBean;
import com.video.monitor.R;

import java.util.ArrayList;

public class ScrollAdapter extends RecyclerView.Adapter {

	private Context mContext;
	private ArrayList<GetClassifiEventBean.DataBean> mDatas;
	/**
	 * -1 leaves every tab grey and keeps binding from firing the callback.
	 */
	private int selectPosition = -1;
	private ClassItemClick classItemClick;

	public interface ClassItemClick {
		void onItemClick(int position);
	}

	public ScrollAdapter(Context mContext, ArrayList<GetClassifiEventBean.DataBean> mDatas) {
		super();
		this.mDatas = mDatas;
		this.mContext = mContext;
	}

	public void setClassItemClick(ClassItemClick classItemClick) {
		this.classItemClick = classItemClick;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_auto_select_h, parent, false);
		return new VH(v);
	}

	class VH extends RecyclerView.ViewHolder {
		public TextView tv;
		public ImageView iv_classify_active_icon;

		public VH(View itemView) {
			super(itemView);
			tv = (TextView) itemView.findViewById(R.id.tv);
			iv_classify_active_icon = itemView.findViewById(R.id.iv_classify_active_icon);
		}

	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The holder is marked non-recyclable just below, so icon visibility set for one tab is
		// not carried over to another.
		VH vh = (VH) holder;
//禁止复用该条目
		vh.setIsRecyclable(false);
		if (selectPosition == position) {
			vh.tv.setTextColor(mContext.getResources().getColor(R.color.white));
			if (classItemClick != null) {
				classItemClick.onItemClick(position);
			}
		} else {
			vh.tv.setTextColor(mContext.getResources().getColor(R.color.text_unable));
		}
		// Null entries keep their slot as an invisible tab, so indices stay aligned with mDatas.
		if (mDatas.get(position) == null) {
			vh.itemView.setVisibility(View.INVISIBLE);
		} else {
			vh.itemView.setVisibility(View.VISIBLE);
			vh.tv.setText(mDatas.get(position).getClassifyName());
			// The icon is loaded only for classifications whose active flag is set; the rest hide
			// it but keep its space.
			if (mDatas.get(position).isClassifyIsOpenActiveIcon()) {
				JHImageLoader.with(mContext)
						.url(R.mipmap.icon_active)
						.into(vh.iv_classify_active_icon);
			} else {
				vh.iv_classify_active_icon.setVisibility(View.INVISIBLE);
			}
		}
		vh.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap reports the position without changing selectPosition, so the owner must
				// call setSelectPosition to move the highlight.
				if (classItemClick != null) {
					classItemClick.onItemClick(position);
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
