/*
 * Shows a read-only list of link strings. A tap on a row opens its non-empty link in the in-app
 * web view.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

public class LinkAdapter extends MyBaseAdapter<String> {

    public LinkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.layout_link;
    }

    @Override
    public void handleItem(int position, int itemViewType, final String item, ViewHolder viewHolder, boolean isLast) {
        TextUtil.setTextViewValue(viewHolder.get(R.id.tv_link, TextView.class), item, "");
        // The delete icon from the shared link layout is hidden, so these rows cannot be removed.
        viewHolder.get(R.id.iv_link_del).setVisibility(View.GONE);
        viewHolder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or null links do nothing when tapped.
                if(!TextUtils.isEmpty(item)){
                    JHWebViewData jhWebViewData = new JHWebViewData();
                    jhWebViewData.setUrl(item);
                    // The web view data carries only the URL and this flag set to true.
                    jhWebViewData.setNonAppendJhParams(true);

                    JHWebReflection.startJHWebview(mContext, jhWebViewData);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the one view type and layout.
        return 0;
    }
}
