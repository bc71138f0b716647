/*
 * Binds advertisement records to the rows of a vertical RecyclerView, sizing each row's icons as
 * fractions of a width given once to the constructor. onBindViewHolder loads the round icon and
 * the coin icon through JHImageLoader, fills the name, and builds a coloured reward line. When the
 * line carries a positive reward, it waits for the row's text container to be laid out, so its
 * real pixel width can be compared with the text widths measured by getTextWidth. Clicking a row
 * sends the record to AdvertiseOperateManager, and refreshData swaps in a new list and redraws
 * every row.
 */
package com.jh.advertisement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.util.SpanUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.List;

public class PositiveEnergyVerticalItemAdapter extends RecyclerView.Adapter<PositiveEnergyVerticalItemAdapter.ItemViewHolder> {
    private Context mContext;
    private List<AdvertiseResponseDTO> mData;
    /**
     * Reference width in pixels, cut to an int in the constructor; every icon size in
     * onBindViewHolder is a fraction of it.
     */
    private int width;

    public PositiveEnergyVerticalItemAdapter(Context context, List<AdvertiseResponseDTO> data, double width) {
        this.mContext = context;
        this.mData = data;
        this.width = (int) width;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_vertical_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        final AdvertiseResponseDTO dto = mData.get(i);
        ViewGroup.LayoutParams layoutParams;

        layoutParams = itemViewHolder.iv_img.getLayoutParams();
        // The icon is a square of 12.8% of the width, e.g. width 1000 gives 128 x 128 px.
        layoutParams.height = (int) (width * 0.128);
        layoutParams.width = (int) (width * 0.128);
        itemViewHolder.iv_img.setLayoutParams(layoutParams);
        JHImageLoader.with(mContext).url(dto.getADIcon()).asCircle().error(R.drawable.img_positive_energy_default)
                .placeHolder(R.drawable.img_positive_energy_default).scale(2).into(itemViewHolder.iv_img);

        layoutParams = itemViewHolder.iv_get_money.getLayoutParams();
        // The coin icon is 8.8% wide and 11.5% high, e.g. 88 x 115 px for width 1000.
        layoutParams.height = (int) (width * 0.115);
        layoutParams.width = (int) (width * 0.088);
        itemViewHolder.iv_get_money.setLayoutParams(layoutParams);

        itemViewHolder.tv_good_name.setText(dto.getTypeName());
        // Only a non-empty description and an amount above zero get the reward segment; otherwise
        // only the subheading is shown.
        if (!TextUtils.isEmpty(dto.getTypeDesc()) && !TextUtils.isEmpty(dto.getClickRewardAmount())
                && !(Double.parseDouble(dto.getClickRewardAmount()) <= 0d)) {
            // The container's width is 0 until layout has run, so the measurement is put off until
            // the first global layout pass.
            itemViewHolder.ll_lay2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself at once so that a single bind measures only
                    // once, even though layout passes repeat.
                    itemViewHolder.ll_lay2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lay2Width = itemViewHolder.ll_lay2.getWidth();
                    // If the subheading alone already fills the container, no explicit break is
                    // added and the text view wraps on its own.
                    if (getTextWidth(mContext, dto.getSubheading()) >= lay2Width) {
                        SpanUtils.with(itemViewHolder.tv_reward_tip).append(dto.getSubheading() + dto.getTypeDesc()).setForegroundColor(Color.parseColor("#666666"))
                                .appendImage(R.drawable.icon_positive_energy_money)
                                .append(dto.getClickRewardAmount() + "元").setForegroundColor(Color.parseColor("#f4621d")).create();
                    } else {
                        // The full line plus 14dp is checked against the width; if it does not
                        // fit, a newline after the subheading moves the description and amount to
                        // a second line.
                        if (getTextWidth(mContext, dto.getSubheading() + dto.getTypeDesc() + dto.getClickRewardAmount() + "元") + dip2px(mContext, 14) >= lay2Width) {
                            SpanUtils.with(itemViewHolder.tv_reward_tip).append(dto.getSubheading() + "\n" + dto.getTypeDesc()).setForegroundColor(Color.parseColor("#666666"))
                                    .appendImage(R.drawable.icon_positive_energy_money)
                                    .append(dto.getClickRewardAmount() + "元").setForegroundColor(Color.parseColor("#f4621d")).create();
                        } else {
                            SpanUtils.with(itemViewHolder.tv_reward_tip).append(dto.getSubheading() + dto.getTypeDesc()).setForegroundColor(Color.parseColor("#666666"))
                                    .appendImage(R.drawable.icon_positive_energy_money)
                                    .append(dto.getClickRewardAmount() + "元").setForegroundColor(Color.parseColor("#f4621d")).create();
                        }
                    }
                }
            });
        } else {
            SpanUtils.with(itemViewHolder.tv_reward_tip).append(dto.getSubheading()).setForegroundColor(Color.parseColor("#666666")).create();
        }

        if (TextUtils.isEmpty(dto.getGoldIcon())) {
            itemViewHolder.iv_get_money.setImageDrawable(mContext.getDrawable(R.drawable.img_positive_energy_get_money));
        } else {
            JHImageLoader.with(mContext).url(dto.getGoldIcon()).error(R.drawable.img_positive_energy_get_money)
                    .placeHolder(R.drawable.img_positive_energy_get_money).scale(2).into(itemViewHolder.iv_get_money);
        }

        itemViewHolder.ll_lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product type must parse as an int, and the extra click type is always 0 for
                // this list.
                clickManage(Integer.parseInt(dto.getAdProductType()), 0, dto);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void clickManage(int productType, int addType, AdvertiseResponseDTO advertiseDTO) {
        AdvertiseOperateManager.getInstance().clickAdvertiseNew2(mContext, advertiseDTO, productType, addType, true, null);
    }

    /**
     * Measures the tight pixel bounds of str when drawn at 12sp, the size these width checks
     * assume for the reward line.
     */
    private int getTextWidth(Context context, String str) {
        int width = 0;
        int height = 0;
        Paint paint = new Paint();
        paint.setTextSize(sp2px(context, 12));
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        width = rect.width();
        height = rect.height();
        return width;
    }

    //sp转px
    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 12sp at scaledDensity
        // 2.0 gives 24.5, stored as 24.
        return (int) (spValue * fontScale + 0.5f);
    }

    //dp转化成为px
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way, e.g. 14dp at density 3.0 gives 42.5, stored as 42.
        return (int) (dpValue * scale + 0.5f);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private TextView tv_good_name;
        private TextView tv_reward_tip;
        private ImageView iv_get_money;
        private LinearLayout ll_lay1;
        private LinearLayout ll_lay2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_reward_tip = itemView.findViewById(R.id.tv_reward_tip);
            iv_get_money = itemView.findViewById(R.id.iv_get_money);
            ll_lay1 = itemView.findViewById(R.id.ll_lay1);
            ll_lay2 = itemView.findViewById(R.id.ll_lay2);
        }
    }

    /**
     * The list is replaced rather than merged, and notifyDataSetChanged rebinds every visible row.
     */
    public void refreshData(List<AdvertiseResponseDTO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
