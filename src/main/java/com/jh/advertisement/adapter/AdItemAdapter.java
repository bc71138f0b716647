/*
 * Binds a list of advertisements into rows, each with a rounded icon, texts, an optional reward
 * price and an optional action button. The activity passes the icon size, row height and divider
 * width as doubles. The constructor truncates them once, and onBindViewHolder applies them to
 * every row on each bind. Pressing the action button parses the item's product type and hands the
 * item to AdvertiseOperateManager through clickManage. The ViewHolder finds the row's views once
 * at inflation, so later binds only update them.
 */
package com.jh.advertisement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.List;

public class AdItemAdapter extends RecyclerView.Adapter<AdItemAdapter.ItemViewHolder> {

    private Context mContext;
    private List<AdvertiseResponseDTO> mData;
    private int imageSize;
    private int rowHeight;
    private int lineWidth;

    /**
     * Casting to int drops the fraction, so 308.57 becomes 308; the sizes do not change after
     * construction.
     */
    public AdItemAdapter(Context context, List<AdvertiseResponseDTO> data, double imageSize, double rHeight, double lWidth){
        this.mContext = context;
        this.mData = data;
        this.imageSize = (int)imageSize;
        this.rowHeight = (int)rHeight;
        this.lineWidth = (int)lWidth;
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lay_advertise_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AdvertiseResponseDTO item = mData.get(position);
        // Sizes are set again on every bind, so each row, new or recycled, gets the same
        // dimensions.
        ViewGroup.LayoutParams layoutParams = holder.rl_lay1.getLayoutParams();
        layoutParams.height = rowHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.rl_lay1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = holder.iv_img.getLayoutParams();
        layoutParams2.height = imageSize;
        layoutParams2.width = imageSize;
        holder.iv_img.setLayoutParams(layoutParams2);
        JHImageLoader.with(mContext)
                .url(item.getADIcon())
                .rectRoundCorner(5)
                .error(R.drawable.ic_ad_dialog_store_icon_defult)
                .placeHolder(R.drawable.ic_ad_dialog_store_icon_defult)
                .scale(2)
                .into(holder.iv_img);

        // The icon's container gets the icon's height and stretches across the whole row.
        ViewGroup.LayoutParams layoutParams3 = holder.rl_lay.getLayoutParams();
        layoutParams3.height = imageSize;
        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.rl_lay.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = holder.v_line1.getLayoutParams();
        layoutParams4.height = 1;
        layoutParams4.width = lineWidth;
        holder.v_line1.setLayoutParams(layoutParams4);

        holder.tv_reward_tip.setText(item.getSubheading());
        holder.tv_desc.setText(item.getAdSlogan());
        holder.tv_good_name.setText(item.getTypeName());
        holder.tv_reward_name.setText(item.getTypeDesc());
        // A row whose item has no reward shows no price.
        if (item.isExistReward()) {
            // The reward amount is shown with the currency character 元 appended, using Java's
            // default string conversion of the amount.
            holder.tv_reward_price.setText(item.getBrowseRewardAmount() + "元");
        } else {
            holder.tv_reward_price.setText("");
        }
        // Empty or null button text hides the button with INVISIBLE, which keeps the space it
        // takes in the layout.
        if (TextUtils.isEmpty(item.getButtonDesc())) {
            holder.tv_go.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_go.setVisibility(View.VISIBLE);
            holder.tv_go.setText(item.getButtonDesc());
            holder.tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdProductType must hold an integer string, or Integer.parseInt throws
                    // NumberFormatException inside the click; the view position is always passed
                    // as 0.
                    clickManage(Integer.parseInt(item.getAdProductType()), 0, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list object given to the constructor, so changes the caller
        // makes to that list appear after notifyDataSetChanged.
        return mData.size();
    }
    /**
     * 点击管理
     *
     * @param index
     * @param viewPosition
     */
    private void clickManage(int index, int viewPosition, AdvertiseResponseDTO result) {
        // Delegates to the shared AdvertiseOperateManager instance, passing index as the parsed
        // product type, the given view position, true and null.
        AdvertiseOperateManager.getInstance().clickAdvertiseNew2(mContext, result, index, viewPosition, true, null);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_desc;
        private TextView tv_good_name;
        private TextView tv_reward_name;
        private TextView tv_reward_price;
        private TextView tv_reward_tip;
        private TextView tv_go;
        private ImageView iv_img;
        private RelativeLayout rl_lay;
        private RelativeLayout rl_lay1;
        private View v_line1;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_good_name = (TextView) itemView.findViewById(R.id.tv_good_name);
            tv_reward_name = (TextView) itemView.findViewById(R.id.tv_reward_name);
            tv_reward_price = (TextView) itemView.findViewById(R.id.tv_reward_price);
            tv_reward_tip = (TextView) itemView.findViewById(R.id.tv_reward_tip);
            tv_go = (TextView) itemView.findViewById(R.id.tv_go);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            rl_lay = (RelativeLayout) itemView.findViewById(R.id.rl_lay);
            rl_lay1 = (RelativeLayout) itemView.findViewById(R.id.rl_lay1);
            v_line1 = itemView.findViewById(R.id.v_line1);
        }


    }
}
