/*
 * Shows keyword search results as rows with a name, an address and a distance. The search text set
 * through setSearchText is used to color the first match inside each store name. The raw distance
 * string is turned into a metre or kilometre label. The last row gets the long divider and the
 * others the short one; taps go to the registered OnItemClick with the item and its position.
 */
package com.jh.amapcomponent.supermap.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.mode.response.ResGetConfigMapKeywords;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.pelmedor.commonlib.amapcomponent.R;

import java.text.DecimalFormat;
import java.util.List;

public class MapSearchResultAdapter extends BaseRecycleAdapter<ResGetConfigMapKeywords.ContentDTO> {

    private OnItemClick onItemClick;
    /**
     * Text to highlight in store names. Set it before rows bind, since getStoreName passes it to
     * contains and indexOf.
     */
    private String searchText;

    public MapSearchResultAdapter(Context context, List<ResGetConfigMapKeywords.ContentDTO> list, int itemLayout) {
        super(context, list, itemLayout);
    }

    @Override
    protected void onBindData(BaseRecycleHolder holder, final ResGetConfigMapKeywords.ContentDTO searchModel, final int position) {
        // Both divider views are set in each branch because rows are recycled; in a list of four,
        // only position 3 shows view_line_long.
        if (position == datas.size() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
            holder.getView(R.id.view_line_long).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_line_long).setVisibility(View.GONE);
        }
        TextView tvAddress = holder.getView(R.id.tv_address, TextView.class);
        tvAddress.setText(searchModel.getAddress());
        TextView tvDistance = holder.getView(R.id.tv_distance, TextView.class);
        tvDistance.setText(getDistance(searchModel.getDistance()));
        TextView tvName = holder.getView(R.id.tv_name_1, TextView.class);
        tvName.setText(getStoreName(searchModel.getStoreName()));
        holder.getItemView().setOnClickListener(new PbClickListener(200) {
            @Override
            public void onClickView(View view) {
                if (onItemClick != null) {
                    onItemClick.onClick(searchModel, position);
                }
            }
        });
    }

    /**
     * Parses the distance as metres. Under 1000 it is rounded to a whole number with 米, so "532.7"
     * gives "533米". From 1000 up it is divided by 1000, shown with one decimal and 公里, so "2380"
     * gives "2.4公里". Null or empty input, and text that fails to parse, give "0米".
     */
    private String getDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "0米";
        } else {
            try {
                double v = Double.parseDouble(distance);
                if (v < 1000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    String format = decimalFormat.format(v);
                    return format + "米";
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    String format = decimalFormat.format(v / 1000);
                    return format + "公里";
                }
            } catch (Exception e) {
                return "0米";
            }
        }
    }

    /**
     * Colors only the first occurrence of searchText. For the name "Central Pharmacy" and the
     * search "Pharm", indices 8 to 13 are colored. A null or empty name gives an empty span, and a
     * name without the search text comes back uncolored.
     */
    private SpannableString getStoreName(String storeName) {
        if (TextUtils.isEmpty(storeName) || !storeName.contains(searchText)) {
            return new SpannableString(storeName == null ? "" : storeName);
        } else {
            int start = storeName.indexOf(searchText);
            SpannableString spannableString = new SpannableString(storeName);
            // SPAN_EXCLUSIVE_INCLUSIVE also colors text inserted right after the match; the color
            // is read from resources on each bind.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_1377E3)), start, start + searchText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableString;
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public interface OnItemClick {
        void onClick(ResGetConfigMapKeywords.ContentDTO item, int position);
    }
}
