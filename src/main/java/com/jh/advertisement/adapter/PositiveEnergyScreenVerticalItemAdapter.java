/*
 * Binds advertisement rows with a circular icon, an HTML-formatted name, a subtitle and a receive
 * label, using one of two layouts chosen by the type given to the constructor. Icon size is
 * derived from the base width on each bind, and clicks report the item's list index to an
 * OnItemClickCallBack. Looping is off until setCanLoop(true) makes the count Integer.MAX_VALUE,
 * and positions wrap by modulo. refreshData either adopts or appends a list and redraws.
 */
package com.jh.advertisement.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.List;

public class PositiveEnergyScreenVerticalItemAdapter extends RecyclerView.Adapter<PositiveEnergyScreenVerticalItemAdapter.ItemViewHolder> {

    private Context mContext;
    private List<AdvertiseResponseDTO> mData;
    private int width;
    /**
     * 2 selects the half-screen layout and the smaller icon; any other value selects the
     * full-screen layout.
     */
    private int layType;
    private OnItemClickCallBack mOnItemClickCallBack;
    // 是否无限轮播
    private boolean isCanLoop = false;

    public PositiveEnergyScreenVerticalItemAdapter(Context context, List<AdvertiseResponseDTO> data, double baseWidth, int type) {
        this.mContext = context;
        this.mData = data;
        this.width = (int) baseWidth;
        this.layType = type;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (layType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_vertical_item_half_screen, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_vertical_item_full_screen, parent, false);
        }
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Wraps the position so looping mode can reuse the same items.
        AdvertiseResponseDTO item = mData.get(position % mData.size());
        ViewGroup.LayoutParams layoutParams2 = holder.iv_img.getLayoutParams();
        // With a base width of 1000 the icon is 128 pixels square for type 2 and 210 pixels
        // otherwise.
        if (layType == 2) {
            layoutParams2.width = (int) (width * 0.128);
            layoutParams2.height = (int) (width * 0.128);
        } else {
            layoutParams2.width = (int) (width * 0.21);
            layoutParams2.height = (int) (width * 0.21);
        }
        holder.iv_img.setLayoutParams(layoutParams2);
        JHImageLoader.with(mContext)
                .url(item.getADIcon())
                .asCircle()
                .error(R.drawable.img_positive_energy_default)
                .placeHolder(R.drawable.img_positive_energy_default)
                .scale(2)
                .into(holder.iv_img);
        String contentName = item.getRichContentName();
        // An empty or null name leaves the view's current text as it was; otherwise the name is
        // parsed as HTML.
        if (!TextUtils.isEmpty(contentName)) {
            holder.tv_good_name.setText(Html.fromHtml(contentName));
        }
        holder.tv_reward_tip.setText(item.getSubheading());
        // Items that can be received show the normal button text; the others show the gray-state
        // text.
        if (item.isCanReceiveState()) {
            holder.tv_receive.setText(item.getButtonDesc());
        } else {
            holder.tv_receive.setText(item.getButtonGrayDesc());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickCallBack != null) {
                    // The callback gets the wrapped index into the data list: in looping mode,
                    // position 11 of a four-item list reports 3.
                    mOnItemClickCallBack.onItemClick(position % mData.size());
                }
            }
        });
    }

    /**
     * Measures the text with a Paint set to 12 sp converted to pixels, and returns the width of
     * its bounding box in pixels.
     */
    private int getTextWidth(Context context, String text) {
        Paint p = new Paint();
        p.setTextSize(sp2px(context, 12));
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        int width = rect.width();
        int height = rect.height();
        return width;
    }

    @Override
    public int getItemCount() {
        // When looping over a non-empty list, the count is Integer.MAX_VALUE.
        return isCanLoop && mData.size() > 0 ? Integer.MAX_VALUE : mData.size();
    }

    private int sp2px(Context context, float spVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 sp at a scaled density of
        // 1.3 is 15.6, plus 0.5 gives 16.1, which truncates to 16.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void refreshData(List<AdvertiseResponseDTO> list) {
        // When the current list is null or empty, the given list object itself becomes the data;
        // otherwise its items are appended to the current list, which is also what getData
        // returns.
        if (mData == null || mData.size() == 0) {
            mData = list;
        } else {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<AdvertiseResponseDTO> getData() {
        return mData;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private TextView tv_receive;
        private TextView tv_reward_tip;
        private TextView tv_good_name;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_receive = itemView.findViewById(R.id.tv_receive);
            tv_reward_tip = itemView.findViewById(R.id.tv_reward_tip);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
        }
    }

    private int dip2px(Context context, float dipVal) {
        // Uses the same rounding as sp2px but with density: 10 dp at density 1.5 gives 15.5, which
        // truncates to 15.
        return (int) (dipVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.mOnItemClickCallBack = onItemClickCallBack;
    }

    public void setCanLoop(boolean canLoop) {
        // Changing the mode refreshes the whole list because the item count switches between the
        // list size and Integer.MAX_VALUE.
        this.isCanLoop = canLoop;
        notifyDataSetChanged();
    }

    public boolean isCanLoop() {
        return isCanLoop;
    }

    public interface OnItemClickCallBack {
        void onItemClick(int position);
    }
}
