/*
 * Binds search history keywords into a list whose last row acts as a "delete all" footer. That row
 * shows text_del_all and hides the normal content, the row before it gets the long divider, and
 * every row writes its keyword into text_title. Taps go to an OnItemClick registered through
 * setOnItemClick, along with the bound item and its position.
 */
package com.jh.amapcomponent.supermap.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class MapSearchAdapter extends BaseRecycleAdapter<SearchHistoryBean> {

    private OnItemClick onItemClick;

    public MapSearchAdapter(Context context, List<SearchHistoryBean> list, int itemLayout) {
        super(context, list, itemLayout);
    }

    @Override
    protected void onBindData(BaseRecycleHolder holder, final SearchHistoryBean searchModel, final int postion) {
        // datas is the adapter's list. With three items, position 2 is the footer, position 1
        // shows view_line_long and position 0 shows view_line. Each branch sets both views because
        // recycled rows may still carry the other state.
        if (postion == datas.size() - 1) {
            holder.getView(R.id.text_del_all,View.class).setVisibility(View.VISIBLE);
            holder.getView(R.id.search_content,View.class).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.text_del_all,View.class).setVisibility(View.GONE);
            holder.getView(R.id.search_content,View.class).setVisibility(View.VISIBLE);
            if (postion == datas.size() - 2) {
                holder.getView(R.id.view_line).setVisibility(View.GONE);
                holder.getView(R.id.view_line_long).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                holder.getView(R.id.view_line_long).setVisibility(View.GONE);
            }
        }
        // Runs for every row, the footer included.
        TextUtil.setTextViewValue(holder.getView(R.id.text_title, TextView.class), searchModel.getKeyWord(), "");
        // A new listener replaces the old one on each bind, so a reused row reports the item it
        // now shows; the position is the one captured at bind time.
        holder.getItemView().setOnClickListener(new PbClickListener(200) {
            @Override
            public void onClickView(View view) {
                // With no listener registered, taps are ignored.
                if (onItemClick != null) {
                    onItemClick.onClick(searchModel, postion);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(SearchHistoryBean item, int position);
    }
}
