/*
 * Feeds an image carousel that can scroll without end: with two or more advertisements it reports
 * Integer.MAX_VALUE items and maps every position back into the list by modulo. Each bound image
 * fills the width at the fixed height given to the constructor. A click reports the wrapped list
 * index to the listener set through setmOnItemClickListener, so callers can look the item up in
 * getData.
 */
package com.jh.advertisement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.List;

public class PositiveEnergyLoopAdapter extends RecyclerView.Adapter<PositiveEnergyLoopAdapter.PositiveEnergyStoreDetailViewHolder> {
    private List<AdvertiseResponseDTO> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    /**
     * Pixel height applied to every image; the width always fills the parent.
     */
    private int height;

    public PositiveEnergyLoopAdapter(List<AdvertiseResponseDTO> list, Context context, int height) {
        mList = list;
        mContext = context;
        this.height = height;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PositiveEnergyStoreDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.lay_positive_energy_loop_item, parent, false);
        return new PositiveEnergyStoreDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PositiveEnergyStoreDetailViewHolder holder, int position) {
        // Modulo lets positions past the list end wrap around.
        final AdvertiseResponseDTO responseDTO = mList.get(position % mList.size());
        ViewGroup.LayoutParams layoutParams = holder.iv_img.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.iv_img.setLayoutParams(layoutParams);
        // An empty or null image URL skips the loader and shows the default drawable directly.
        if (!TextUtils.isEmpty(responseDTO.getImageUrl())) {
            JHImageLoader.with(mContext)
                    .url(responseDTO.getImageUrl())
                    .rectRoundCorner(6)
                    .scale(1)
                    .error(R.drawable.back_positive_energy_loop_default)
                    .into(holder.iv_img);
        } else {
            holder.iv_img.setImageResource(R.drawable.back_positive_energy_loop_default);
        }
        // The listener is read at click time, so one set after binding still receives clicks, and
        // with no listener clicks are ignored. The reported index is position modulo size:
        // position 7 in a three-item list reports 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position % mList.size());
                }
            }
        });
    }

    class PositiveEnergyStoreDetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_img;

        public PositiveEnergyStoreDetailViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    @Override
    public int getItemCount() {
        // More than one image gives a virtually endless count; a single image reports 1 and an
        // empty list reports 0, so nothing is bound.
        return mList.size() > 1 ? Integer.MAX_VALUE : mList.size();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the list passed to the constructor, the one the wrapped click indices refer to.
     */
    public List<AdvertiseResponseDTO> getData() {
        return mList;
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }
}
