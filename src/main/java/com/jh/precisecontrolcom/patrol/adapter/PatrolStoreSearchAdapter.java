/*
 * Binds search-history keywords into a list whose last row is drawn differently: it shows the
 * delete-all view and hides the normal search content view. Taps on a row's delete icon and on the
 * row itself are forwarded to the OnItemClick set by the caller, with the entry and its bind-time
 * position.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

/**
 * 搜索
 */

public class PatrolStoreSearchAdapter extends BaseRecycleAdapter<SearchHistoryBean> {

    private OnItemClick onItemClick;

    public PatrolStoreSearchAdapter(Context context, List<SearchHistoryBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    protected void onBindData(BaseRecycleHolder holder, final SearchHistoryBean searchModel, final int postion) {
        // Only the final entry of datas takes the delete-all layout; in a single-entry list that
        // entry is the only row and shows only the delete-all view.
        if (postion == datas.size() - 1) {
            holder.getView(R.id.text_del_all_patrol, View.class).setVisibility(View.VISIBLE);
            holder.getView(R.id.search_content_patrol, View.class).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.text_del_all_patrol, View.class).setVisibility(View.GONE);
            holder.getView(R.id.search_content_patrol, View.class).setVisibility(View.VISIBLE);
        }
        // Listeners are set anew on each bind, capturing this entry and position; with no
        // OnItemClick set, taps do nothing.
        holder.setOnclickListioner(R.id.image_view_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onDelete(searchModel, postion);
                }
            }
        });


        // An empty string is the fallback text passed for the keyword.
        TextUtil.setTextViewValue(holder.getView(R.id.text_title_patrol, TextView.class),
                searchModel.getKeyWord(), "");
        holder.getItemView().setOnClickListener(new PbClickListener(200) {
            @Override
            public void onClickView(View view) {
                if (onItemClick != null)
                    onItemClick.onClick(searchModel, postion);
            }
        });

    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for row taps (onClick) and delete-icon taps (onDelete); both receive the position
     * the row had when it was bound.
     */
    public interface OnItemClick {
        void onClick(SearchHistoryBean item, int position);

        void onDelete(SearchHistoryBean item, int position);
    }
}
